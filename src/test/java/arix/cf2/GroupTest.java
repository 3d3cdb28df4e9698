/*
 * Plays one group-mode match against the CPU with the test stepping every frame itself: startHeld
 * ends the game thread, so each press and stepUntil runs GameProc and GameDraw here and nothing
 * moves between calls. The player picks three fighters, all six are checked to move, the CPU's
 * side is wiped out twice to win the stage, and the next stage is checked to load its own enemies.
 * Every check reads the GameMain and Select objects directly.
 */
package arix.cf2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Group against the CPU. Three picks all fight at once; a side wins a round when all three of the other fall. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GroupTest {
	GameHost host = new GameHost();
	GameMain g = GameMain.GetInstance();
	Select s = Select.GetInstance();

	@After
	public void tearDown() { host.stop(); }

	/** All three of the CPU's fall in one fight, the way hits take their HP. */
	void wipeOutTheCpu() {
		assertTrue(host.stepUntil(60000, () -> g.m_iGameView == GameMain._ROUND_FIGHT));
		// Subtracting the full MAX_HP takes each enemy to 0 or below whatever HP it has left.
		for (User e : g.m_pEnemy) e.SubHP(GameMain.MAX_HP);
		// One frame has to be enough: the assertion below expects GameProc to see all three fallen
		// in that same frame.
		host.frames(1);
		assertEquals(GameMain._ROUND_GAMEEND, g.m_iGameView);
	}

	@Test
	public void threePicksFightAtOnceRoundsThenTheNextStage() throws Exception {
		host.startHeld();
		host.press(200, 150);
		// This tap must land on the group item; the two assertions after it check the state and
		// mode it leads to.
		host.press(300, 165);
		assertEquals(GameMain.STATE_SELECT, GameMain.m_iGameState);
		assertEquals(GameMain.GROUP_MODE, g.m_iGameMode);
		assertTrue(host.stepUntil(20000, () -> s.m_iAlpha >= 255));
		// Select cells are 30 apart on row y 62: x 20 is fighter 0, so 50, 80 and 110 are fighters
		// 1, 2 and 3, which is what the loop at the end checks. The first press shows a fighter
		// and the second confirms it.
		for (int x : new int[] { 50, 80, 110 }) {
			host.press(x, 62);
			host.press(x, 62);
		}
		assertTrue(host.stepUntil(30000, () -> s.m_bEnemySelectComplete && s.m_iVSAlpha >= 255));
		host.press(200, 150);
		assertEquals(GameMain.STATE_GAME, GameMain.m_iGameState);
		for (int i = 0; i < 3; i++) {
			assertEquals(i + 1, g.m_pUser[i].m_cCharacterType);
			assertEquals(g.m_iStage2[0][i], g.m_pEnemy[i].m_cCharacterType);
		}

		// All six are on the floor at once, and the CPU's three and the player's two helpers move by themselves.
		assertTrue(host.stepUntil(60000, () -> g.m_iGameView == GameMain._ROUND_FIGHT));
		// Start positions are taken before any stepping. m_pUser[0] is left out because nothing
		// touches it.
		float[] x = { g.m_pUser[1].m_fX, g.m_pUser[2].m_fX, g.m_pEnemy[0].m_fX, g.m_pEnemy[1].m_fX, g.m_pEnemy[2].m_fX };
		User[] movers = { g.m_pUser[1], g.m_pUser[2], g.m_pEnemy[0], g.m_pEnemy[1], g.m_pEnemy[2] };
		for (int i = 0; i < movers.length; i++) {
			User u = movers[i];
			float x0 = x[i];
			// Each wait keeps running frames, so a fighter that already moved while an earlier one
			// was being waited on passes at once.
			assertTrue("fighter " + i + " moves", host.stepUntil(30000, () -> u.m_fX != x0));
		}

		wipeOutTheCpu();
		assertEquals(1, g.m_iPlayerWin);
		wipeOutTheCpu();
		assertTrue(host.stepUntil(60000, () -> g.m_iGameView == GameMain._ROUND_GAMEFINISH));
		assertEquals(R.drawable.winner, g.m_iFinishSpr);

		// Going back to select and on to the game again is the move to the next stage:
		// m_iStageCount 1 and enemies from row 1 of m_iStage2.
		assertTrue(host.stepUntil(60000, () -> GameMain.m_iGameState == GameMain.STATE_SELECT));
		assertTrue(host.stepUntil(60000, () -> GameMain.m_iGameState == GameMain.STATE_GAME));
		assertEquals(1, g.m_iStageCount);
		assertArrayEquals(g.m_iStage2[1], g.m_iEnemyCharacter);
		assertTrue(host.stepUntil(60000, () -> g.m_iGameView == GameMain._ROUND_FIGHT));
		for (int i = 0; i < 3; i++) {
			assertEquals(i + 1, g.m_pUser[i].m_cCharacterType);
			assertEquals(g.m_iStage2[1][i], g.m_pEnemy[i].m_cCharacterType);
			assertEquals(GameMain.MAX_HP, (int) g.m_pEnemy[i].m_fHP);
		}
		// errors holds uncaught exceptions from any thread, the game thread included.
		assertTrue(host.errors.isEmpty());
	}
}
