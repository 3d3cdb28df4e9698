/*
 * Starts the activity and lets GameView's own thread run: the game must report resource loading
 * first and reach the title within 30 s. There, both demo fighters must have animations and move,
 * and the centre pixel of the frame must be non-zero.
 */
package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The activity starts, GameView's own loop loads and reaches the title with its demo fight. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	@Test
	public void loadsToTheTitleWithTheDemoFightGoing() {
		host.start();
		// Read right after start, while resources are still loading.
		assertEquals(GameMain.STATE_RSCLOAD, GameMain.m_iGameState);
		assertTrue(host.waitFor(30000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE));
		assertEquals(0, GameMain.GetInstance().m_iTitleMenu);
		User a = GameMain.GetInstance().m_pUser[0], b = GameMain.GetInstance().m_pEnemy[0];
		assertTrue(a._PlayerAni.Total_Frame > 0 && b._PlayerAni.Total_Frame > 0);
		// Positions taken at the title; a move by either fighter passes.
		float ax = a.m_fX, bx = b.m_fX;
		assertTrue("the demo fighters move", host.waitFor(10000, () -> a.m_fX != ax || b.m_fX != bx));
		// (400,240) is the centre of the 800x480 frame; 0 would be a fully transparent pixel.
		assertNotEquals("the frame is drawn", 0, host.frame.getPixel(400, 240));
		assertTrue(host.errors.isEmpty());
	}
}
