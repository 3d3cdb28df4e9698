package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The pause button (180,45)-(220,85) stops a fight and resumes it; the next fight starts unpaused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PauseTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	static String fight() {
		User a = GameMain.GetInstance().m_pUser[0], b = GameMain.GetInstance().m_pEnemy[0];
		// A snapshot of the view and of both fighters' place and animation frame; the same string
		// 1.5 s apart means nothing moved.
		return GameMain.GetInstance().m_iGameView + " " + a.m_fX + " " + a.m_fY + " " + a._PlayerAni.Now_Frame + " " + b.m_fX + " "
				+ b.m_fY + " " + b._PlayerAni.Now_Frame;
	}

	@Test
	public void pauseStopsAndResumesTheFight() {
		host.start();
		assertTrue(host.openMainMenu());
		assertTrue(host.startVsFight());
		assertTrue(host.waitFor(20000, () -> GameMain.GetInstance().m_iGameView == GameMain._ROUND_FIGHT));
		// The first tap after the touch that started the fight pauses it once.
		host.tap(200, 65);
		// Gives the game thread time to handle the tap before the flag is read.
		host.waitMs(300);
		assertTrue(GameMain.GetInstance().m_bPause);
		String frozen = fight();
		host.waitMs(1500);
		assertEquals(frozen, fight());
		host.tap(200, 65);
		// Resuming shows as the snapshot changing, which can take several frames.
		assertTrue(host.waitFor(10000, () -> !fight().equals(frozen)));
		assertFalse(GameMain.GetInstance().m_bPause);

		// A fight left while paused: the next one starts unpaused.
		host.tap(200, 65);
		assertTrue(host.waitFor(3000, () -> GameMain.GetInstance().m_bPause));
		// Leaves the fight while m_bPause is still true, so the next assert shows a new fight
		// clears it.
		host.back();
		assertTrue(host.button("Yes"));
		assertTrue(host.openMainMenu());
		assertTrue(host.startVsFight());
		assertFalse(GameMain.GetInstance().m_bPause);
		assertTrue(host.errors.isEmpty());
	}
}
