package arix.cf2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Team against the CPU. Three picks, fighters one after another on both sides, the match won when the
 * CPU's third falls even with the player on the third too, the next stage from m_iStage2; a fresh selection
 * afterwards starts the ladder over.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TeamTest {
	GameHost host = new GameHost();
	GameMain g = GameMain.GetInstance();
	Select s = Select.GetInstance();

	@After
	public void tearDown() { host.stop(); }

	/**
	 * From the title, three presses reach the team selection. The wait for full alpha (255) means
	 * the portrait presses that follow land on a fully faded-in screen.
	 */
	void toTeamSelect() {
		host.press(200, 150);
		host.press(100, 165);
		host.press(200, 132);
		assertEquals(GameMain.STATE_SELECT, GameMain.m_iGameState);
		assertEquals(GameMain.TEAM_MODE, g.m_iGameMode);
		assertTrue(host.stepUntil(20000, () -> s.m_iAlpha >= 255));
	}

	/** The active fighter of one side is knocked out, the way a hit does it; then the next fight's intro. */
	void knockOut(boolean enemy) {
		// The knock-out is dealt only once the fight view is up; MAX_HP takes any fighter down in
		// one call.
		assertTrue(host.stepUntil(60000, () -> g.m_iGameView == GameMain._ROUND_FIGHT));
		if (enemy) g.SubEnemyHP(GameMain.MAX_HP); else g.SubPlayerHP(GameMain.MAX_HP);
		assertTrue(host.stepUntil(60000, () -> g.m_iGameView != GameMain._ROUND_GAMEEND));
	}

	@Test
	public void threeAgainstThreeOneAfterAnotherStageAfterStage() throws Exception {
		host.startHeld();
		toTeamSelect();
		// Each portrait at x 50, 80 and 110 is pressed twice. The picks fill m_iUserCharacter in
		// press order, as characters 1, 2 and 3.
		for (int x : new int[] { 50, 80, 110 }) {
			host.press(x, 62);
			host.press(x, 62);
		}
		assertArrayEquals(new int[] { 1, 2, 3 }, g.m_iUserCharacter);
		// The game may be started only after the CPU has picked and the VS screen has fully faded
		// in.
		assertTrue(host.stepUntil(30000, () -> s.m_bEnemySelectComplete && s.m_iVSAlpha >= 255));
		assertArrayEquals(g.m_iStage2[0], g.m_iEnemyCharacter);
		host.press(200, 150);
		assertEquals(GameMain.STATE_GAME, GameMain.m_iGameState);
		assertEquals(g.m_iStage2[0][0], g.m_pEnemy[0].m_cCharacterType);

		knockOut(true);
		// A side's Sun counts its fallen fighters and is also the index of its active one: after
		// the first knock-out the CPU fights with m_pEnemy[1].
		assertEquals(0, g.m_iPlayerSun);
		assertEquals(1, g.m_iEnemySun);
		assertEquals(g.m_iStage2[0][1], g.m_pEnemy[1].m_cCharacterType);
		knockOut(false);
		knockOut(true);
		knockOut(false);
		assertEquals(2, g.m_iPlayerSun);
		assertEquals(2, g.m_iEnemySun);
		// At 2 to 2 the player is on the third pick, character 3.
		assertEquals(3, g.m_pUser[2].m_cCharacterType);
		// Both on their third: the CPU's third falls, and the match is the player's.
		knockOut(true);
		assertEquals(GameMain._ROUND_GAMEFINISH, g.m_iGameView);
		assertEquals(R.drawable.winner, g.m_iFinishSpr);

		// The next stage: the same team, the CPU picks m_iStage2[1], and it starts by itself.
		assertTrue(host.stepUntil(60000, () -> GameMain.m_iGameState == GameMain.STATE_SELECT));
		assertTrue(s.m_bNextGame);
		// The team stands: a portrait tapped now changes none of its members.
		assertTrue(host.stepUntil(20000, () -> s.m_iAlpha >= 255));
		// This portrait at x 140 is outside the team; the check on m_iUserCharacter after the
		// start shows the press changed nothing.
		host.press(140, 62);
		assertTrue(host.stepUntil(60000, () -> GameMain.m_iGameState == GameMain.STATE_GAME));
		// One match won moves the ladder to stage index 1.
		assertEquals(1, g.m_iStageCount);
		assertArrayEquals(new int[] { 1, 2, 3 }, g.m_iUserCharacter);
		assertArrayEquals(g.m_iStage2[1], g.m_iEnemyCharacter);
		assertEquals(g.m_iStage2[1][0], g.m_pEnemy[0].m_cCharacterType);

		// Left for the title; a fresh team selection starts the ladder over and waits for a touch.
		host.back();
		// Going back asks first; "Yes" confirms leaving for the title.
		assertTrue(host.button("Yes"));
		assertEquals(GameMain.STATE_TITLE, GameMain.m_iGameState);
		assertTrue(host.stepUntil(20000, () -> g.m_iTitleAlpha >= 255));
		toTeamSelect();
		assertFalse(s.m_bNextGame);
		assertFalse(s.m_bPlayerSelectComplete);
		assertEquals(0, g.m_iStageCount);
		assertTrue(host.errors.isEmpty());
	}
}
