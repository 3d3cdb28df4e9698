/*
 * Starts the arcade, checks the bonus-life threshold through AddScore, then takes the first player
 * through two full-HP hits. Frames are stepped with stepFramesUntil until each expected state
 * holds, so the order of the checks follows the game's own timing.
 */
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

/** Arcade lives: a bonus life every 20000 points (Stage.AddScore); the last one lost ends the game (User.ProcDamage). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ArcadeLivesTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	@Test
	public void everyTwentyThousandPointsGiveALifeAndLosingTheLastLifeEndsTheGame() {
		ArcadeTest.startArcade(host);
		Stage stage = Stage.GetInstance();
		User u = GameMain.GetInstance().m_pUser[0];
		// 19990 stays under 20000, so the starting 9 lives hold; the next 20 crosses the
		// threshold.
		stage.AddScore(19990);
		assertEquals(9, stage.m_iPlayerLife);
		stage.AddScore(20);
		assertEquals("the bonus life, with its sound", 10, stage.m_iPlayerLife);
		assertEquals(0, stage.m_iBonusScore);

		// No enemies are left, so only the scripted hits below hurt the player.
		EnemyManager.GetInstance().Release();
		// With one life, the first loss takes the count to 0 while play goes on; the second ends
		// the game.
		stage.m_iPlayerLife = 1;
		for (int i = 0; i < 2; i++) {
			// Waits for m_iLifeTime 0 and no damage under way, so the next hit is not swallowed by
			// a running one.
			assertTrue(host.stepFramesUntil(200, () -> u.m_iLifeTime == 0 && !u.m_bDamageFlag));
			// 400 damage matches the HP the player is given back after a life is spent.
			u.CheckCrash((int) u.m_fX - 10, (int) u.m_fY - 50, (int) u.m_fX + 10, (int) u.m_fY, u.m_iBADAKY, true, 2, 400);
			if (i == 0) {
				assertTrue("a life is spent", host.stepFramesUntil(600, () -> stage.m_iPlayerLife == 0));
				assertEquals(400, (int) u.m_fHP);
				assertFalse(stage.m_bGameOver);
			}
		}
		assertTrue("the last one lost, it is game over", host.stepFramesUntil(600, () -> stage.m_bGameOver));
		// The game-over flag comes first; the state still stays in the arcade until the title
		// follows.
		assertEquals(GameMain.STATE_ARCADEGAME, GameMain.m_iGameState);
		assertTrue("then the title", host.stepFramesUntil(400, () -> GameMain.m_iGameState == GameMain.STATE_TITLE));
		assertTrue(host.errors.isEmpty());
	}
}
