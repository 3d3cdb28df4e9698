/*
 * Walks the title menu's options screen, tapping each row at x 200 and checking its effect through
 * the music player, a Robolectric shadow of the SoundPool and the shadowed vibrator. Difficulty is
 * tapped four times and ends where it began. Music is then turned off, SaveGame writes all three
 * flags, the flags are switched back on in memory, and Init must read the off values back from
 * preferences.
 */
package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** Each option toggles and takes effect, difficulty cycles, and SaveGame keeps them for the next start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OptionsTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	/**
	 * A null player counts as silent.
	 */
	boolean music() { return MusicPlayer.getInstance().mp != null && MusicPlayer.getInstance().mp.isPlaying(); }

	void toggle(float y) {
		host.tap(200, y);
		// The 400 ms pause lets the game thread act on the tap before the next check.
		host.waitMs(400);
	}

	@Test
	public void optionsTakeEffectAndSaveGameKeepsThem() {
		host.start();
		assertTrue(host.openMainMenu());
		host.tap(200, 223);
		assertTrue(host.titleMenu(2));
		assertTrue(music());
		toggle(123);
		assertFalse("music stops", music());
		toggle(123);
		assertTrue("music plays again", host.waitFor(3000, this::music));

		// The pool sits in a private field, so it is read by reflection to reach its shadow.
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(SoundManager.getInstance(), "_SoundPool"));
		SoundManager.getInstance().PlaySound("fight");
		assertTrue(pool.wasResourcePlayed(R.raw.fight));
		toggle(152);
		// Clears the earlier play so the next check sees only what happens with sound off.
		pool.clearPlayed();
		SoundManager.getInstance().PlaySound("fight");
		assertFalse("sound off is silent", pool.wasResourcePlayed(R.raw.fight));

		CrashFighter2Activity.StartVibrator(4321);
		assertEquals(4321, shadowOf(CrashFighter2Activity.mVib).getMilliseconds());
		toggle(181);
		CrashFighter2Activity.StartVibrator(1234);
		// Only checks that 1234 never reached the vibrator; the shadow may still report the
		// earlier 4321.
		assertNotEquals("vibration off skips the vibrator", 1234, shadowOf(CrashFighter2Activity.mVib).getMilliseconds());

		// Starting from normal, the four taps give hard, very hard, easy and then normal again.
		int[] cycle = { GameMain._DIFFICULT_HARD, GameMain._DIFFICULT_VERYHARD, GameMain._DIFFICULT_EASY, GameMain._DIFFICULT_NORMAL };
		for (int d : cycle) {
			toggle(212);
			assertEquals(d, GameMain.GetInstance().m_iDifficult);
		}

		// What the exit dialog's Yes calls before quitting; the next start reads the keys back.
		toggle(123);
		GameMain.GetInstance().SaveGame();
		assertEquals("off", host.prefs().getString("music", ""));
		assertEquals("off", host.prefs().getString("sound", ""));
		assertEquals("off", host.prefs().getString("vibrator", ""));
		toggle(123);
		toggle(152);
		toggle(181);
		// All three flags are on in memory here, so an off value can only come from the saved
		// keys.
		host.activity.Init();
		assertEquals(0, MusicPlayer.getInstance().g_iBGM);
		assertEquals(0, SoundManager.getInstance().g_iSOUNDFLAG);
		assertEquals("off", CrashFighter2Activity.m_szVibrator);
		assertTrue(host.errors.isEmpty());
	}
}
