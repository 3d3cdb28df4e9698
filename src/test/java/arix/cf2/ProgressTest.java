package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A lost and then a won VS match each grant exp and count the result (also per fighter), handler 15
 * writes it to the CF2 preferences, and the next start reads it back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ProgressTest {
	GameHost host = new GameHost();
	/**
	 * The second start, stopped in tearDown as well.
	 */
	GameHost next;
	GameMain g = GameMain.GetInstance();

	@After
	public void tearDown() {
		host.stop();
		if (next != null) next.stop();
	}

	/** A VS match with fighter 1, both rounds decided by knock-outs on one side, through to its exp. */
	void vsMatch(boolean won) {
		host.press(200, 150);
		host.press(300, 130);
		host.press(200, 132);
		assertTrue(host.stepUntil(20000, () -> Select.GetInstance().m_iAlpha >= 255));
		host.press(50, 62);
		host.press(50, 62);
		// Two rounds decide the match.
		for (int round = 0; round < 2; round++) {
			assertTrue(host.stepUntil(60000, () -> g.m_iGameView == GameMain._ROUND_FIGHT));
			// Taking MAX_HP from the losing side knocks it out at once.
			if (won) g.SubEnemyHP(GameMain.MAX_HP); else g.SubPlayerHP(GameMain.MAX_HP);
		}
		assertTrue(host.stepUntil(60000, () -> g.m_iGameView == GameMain._ROUND_GAMEFINISH && g.m_bExpView));
	}

	@Test
	public void resultsAndExpAreSavedAndReadAtTheNextStart() throws Exception {
		host.startHeld();
		vsMatch(false);
		// The title must be fully shown before the second match's presses.
		assertTrue(host.stepUntil(60000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE && g.m_iTitleAlpha >= 255));
		vsMatch(true);
		int exp = g.m_iCharacterExp[1];
		assertTrue(exp > 0);
		// One loss, then one win: each counter is "1".
		assertEquals("1", host.prefs().getString("win", ""));
		assertEquals("1", host.prefs().getString("lose", ""));
		assertEquals(String.valueOf(g.m_iExp), host.prefs().getString("exp", ""));
		assertEquals(String.valueOf(exp), host.prefs().getString("exp_1", ""));
		// A first fighter's threshold is 100: neither match raised its level.
		assertEquals("0", host.prefs().getString("level_1", ""));
		assertEquals("100", host.prefs().getString("nextexp_1", ""));

		// The next start: a fresh process would hold nothing, so the values are cleared first.
		int playerExp = g.m_iExp;
		// Cleared so the asserts below can only pass if the start reads the preferences.
		g.m_iWin = g.m_iLose = g.m_iExp = 0;
		Arrays.fill(g.m_iCharacterExp, 0);
		Arrays.fill(g.m_iCharacterNextExp, 0);
		// The new host's start loads into the same GameMain that g holds.
		next = new GameHost().start();
		assertEquals(1, g.m_iWin);
		assertEquals(1, g.m_iLose);
		assertEquals(playerExp, g.m_iExp);
		assertEquals(exp, g.m_iCharacterExp[1]);
		assertEquals(0, g.m_iCharacterLevel[1]);
		assertEquals(100, g.m_iCharacterNextExp[1]);
		assertTrue(host.errors.isEmpty());
	}
}
