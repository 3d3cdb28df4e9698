/*
 * Seeds the mini game's stored best time with "1", checks that a start reads it, plays one round
 * until hit using MiniGameTest's helpers, then checks that the longer time becomes the best both
 * in memory and in the minigame_dung preference. A second start then reads it back.
 */
package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The mini game's best time goes through handler 15 to the CF2 preferences and is read at the next start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MiniGameBestTimeTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	@Test
	public void aBetterTimeIsSavedAndReadBackAtTheNextStart() {
		minigame mg = minigame.GetInstance();
		// A stored best of 1 lets any played time above 1 count as better.
		host.pref("minigame_dung", "1");
		host.start();
		assertEquals(1, mg.m_iTotalTime);
		assertTrue(host.waitFor(60000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE));
		MiniGameTest.enter(host);
		MiniGameTest.choose(host);
		MiniGameTest.playUntilHit(host);
		int best = mg.m_iGameTime;
		assertTrue(best > 1);
		assertEquals(best, mg.m_iTotalTime);
		// The preference is written later on the main looper, so this waits, and waitFor keeps
		// that looper running.
		assertTrue(host.waitFor(60000, () -> String.valueOf(best).equals(host.prefs().getString("minigame_dung", ""))));

		host.stop();
		// Clearing the field first means the next assertion can only pass if start reads the
		// preference.
		mg.m_iTotalTime = 0; // a new process starts with none
		host.start();
		assertEquals(best, mg.m_iTotalTime);
		assertTrue(host.errors.isEmpty());
	}
}
