/*
 * Starts the arcade and sets BackGround's stage and panel by hand, stepping frames to see when the
 * scroll stops and goes on. It then starts a shake and draws one frame onto a fresh canvas over a
 * magenta fill, reading a single pixel. m_iBGX tracks the scroll and m_bScrollStop the lock.
 */
package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Arcade view: the scroll stops for a wave and goes on once it is cleared; the shake (BackGround.ProcBackGround2, Map). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ArcadeScrollTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	@Test
	public void aClearedWaveLetsTheStageScrollOnStageElevenLocksTwiceAndLandingsShakeIt() {
		ArcadeTest.startArcade(host);
		BackGround bg = BackGround.GetInstance();
		User u = GameMain.GetInstance().m_pUser[0];
		// Stage 3 at panel 2 brings a wave of three enemies.
		bg.SetStage(3);
		bg.m_iStageCount = 2;
		host.step(1);
		assertTrue("the wave stops the scroll", bg.m_bScrollStop);
		assertEquals(3, EnemyManager.GetInstance().GetEnemyCount());
		u.m_fX = 300;
		ArcadeTest.holdRight(host);
		// Thirty frames of walking right with the wave alive leave m_iBGX at 0.
		host.step(30);
		assertTrue(bg.m_bScrollStop);
		assertEquals(0, bg.m_iBGX);
		EnemyManager.GetInstance().SetDead();
		assertTrue("the cleared wave lets it scroll on", host.stepFramesUntil(600, () -> !bg.m_bScrollStop));
		assertTrue(Stage.GetInstance().m_bGoFlag);
		assertTrue(host.stepFramesUntil(300, () -> bg.m_iBGX > 0));

		bg.SetStage(11);
		// Stage 11 locks at panels 2 and 4, and each lock is gone one frame later.
		for (int panel : new int[] { 2, 4 }) {
			bg.m_iStageCount = panel;
			host.step(1);
			assertTrue("stage 11 locks at panel " + panel, bg.m_bScrollStop);
			host.step(1);
			assertFalse(bg.m_bScrollStop);
		}

		bg.InitShake();
		assertTrue(host.stepFramesUntil(40, () -> bg.m_iShakeY > 0));
		// The magenta fill shows wherever GameDraw leaves a pixel untouched.
		host.frame.eraseColor(Color.MAGENTA);
		Define.GetInstance().canvas = new Canvas(host.frame);
		GameMain.GetInstance().GameDraw();
		// Pixel (400, 0) is the middle of the top row; it stays magenta only if the shake drew the
		// stage lower.
		assertEquals("a heavy landing shakes the view: the stage is drawn lower", Color.MAGENTA, host.frame.getPixel(400, 0));
		assertTrue(host.errors.isEmpty());
	}
}
