package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** VS against the CPU, round by round up the ladder (m_iStage), the ending after the last, then the title. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class VsTest {
	GameHost host = new GameHost();
	GameMain g = GameMain.GetInstance();

	@After
	public void tearDown() { host.stop(); }

	void toFight() {
		assertTrue(host.stepUntil(60000, () -> g.m_iGameView == GameMain._ROUND_FIGHT));
	}

	void toView(int view) {
		assertTrue(host.stepUntil(60000, () -> g.m_iGameView == view));
	}

	@Test
	public void climbsTheLadderRoundByRoundToTheEndingAndTheTitle() throws Exception {
		host.startHeld();
		// The second press, at 300,130, picks VS; the team test presses 100,165 there.
		host.press(200, 150);
		host.press(300, 130);
		host.press(200, 132);
		assertEquals(GameMain.STATE_SELECT, GameMain.m_iGameState);
		assertTrue(host.stepUntil(20000, () -> Select.GetInstance().m_iAlpha >= 255));
		// In VS one pick, pressed twice, starts the game at once, with no VS screen to wait for.
		host.press(50, 62);
		host.press(50, 62);
		assertEquals(GameMain.STATE_GAME, GameMain.m_iGameState);
		assertEquals(1, g.m_pUser[0].m_cCharacterType);
		assertEquals(g.m_iStage[0], g.m_pEnemy[0].m_cCharacterType);
		// Win counts are checked relative to this value, so they don't rest on m_iWin's starting
		// value.
		int wins = g.m_iWin;

		// Round 1: the player's own A blows knock out the opponent (left at 1 HP).
		toFight();
		// At 1 HP the first blow that lands is the knock-out.
		g.m_pEnemy[0].m_fHP = 1;
		// A is held 3 frames and released for 5, at most 1000 times, until the fight view ends.
		for (int i = 0; i < 1000 && g.m_iGameView == GameMain._ROUND_FIGHT; i++) {
			host.down(0, 264, 170);
			host.frames(3);
			host.up(0, 264, 170);
			host.frames(5);
		}
		assertEquals(GameMain._ROUND_GAMEEND, g.m_iGameView);
		assertEquals(1, g.m_iPlayerWin);
		// Round 2 lost, round 3 won, by the knock-outs that hits deal.
		toView(GameMain._ROUND_FADEOUT3);
		toFight();
		// HP is back to full at every round's start.
		assertEquals(GameMain.MAX_HP, (int) g.m_pUser[0].m_fHP);
		g.SubPlayerHP(GameMain.MAX_HP);
		assertEquals(1, g.m_iEnemyWin);
		toView(GameMain._ROUND_FADEOUT3);
		toFight();
		g.SubEnemyHP(GameMain.MAX_HP);
		// Two rounds out of three won end the stage.
		toView(GameMain._ROUND_GAMEFINISH);
		assertEquals(R.drawable.winner, g.m_iFinishSpr);
		toView(GameMain._ROUND_WINNER);
		assertEquals(wins + 1, g.m_iWin);
		assertEquals(1, g.m_iStageCount);
		toView(GameMain._ROUND_FADEOUT1);
		assertEquals(g.m_iStage[1], g.m_pEnemy[0].m_cCharacterType);

		// The last stage (as if the ones between were won): two rounds, then the ending and the title.
		g.m_iStageCount = 11;
		toFight();
		g.SubEnemyHP(GameMain.MAX_HP);
		toView(GameMain._ROUND_FADEOUT3);
		toFight();
		g.SubEnemyHP(GameMain.MAX_HP);
		assertTrue(host.stepUntil(60000, () -> GameMain.m_iGameState == GameMain.STATE_ENDING));
		assertEquals(wins + 2, g.m_iWin);
		// This places the ending's scroll far past its end, so a single press returns to the
		// title.
		Ending.GetInstance().m_fEndingY = -10000;
		host.press(200, 150);
		assertEquals(GameMain.STATE_TITLE, GameMain.m_iGameState);
		assertTrue(host.errors.isEmpty());
	}
}
