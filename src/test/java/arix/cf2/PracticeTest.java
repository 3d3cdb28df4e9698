/*
 * Steps the game frame by frame from the title into practice, walks fighter 1 to the dummy,
 * strikes until the dummy's damage flag is set, then checks that its HP and both special gauges
 * stay unchanged. Back then returns to the select screen.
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

/** Practice. Hits land but take no HP, the gauges stay full, Back returns to the select screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PracticeTest {
	GameHost host = new GameHost();
	GameMain g = GameMain.GetInstance();

	@After
	public void tearDown() { host.stop(); }

	@Test
	public void hitsTakeNoHpGaugesStayFullBackReturnsToSelect() throws Exception {
		host.startHeld();
		host.press(200, 150);
		host.press(200, 193);
		assertEquals(GameMain.STATE_SELECT, GameMain.m_iGameState);
		assertTrue(host.stepUntil(20000, () -> Select.GetInstance().m_iAlpha >= 255));
		host.press(50, 62);
		// Two presses at the same point are needed before the state becomes practice.
		host.press(50, 62);
		assertEquals(GameMain.STATE_PRACTICE, GameMain.m_iGameState);
		User me = g.m_pUser[0], dummy = g.m_pEnemy[0];
		assertEquals(1, me.m_cCharacterType);

		// Walk up to the dummy with the stick held right, then strike with A until a blow lands.
		host.down(0, 110, 230);
		// Stops once the gap between them is under 80.
		assertTrue(host.stepUntil(30000, () -> dummy.m_fX - me.m_fX < 80));
		host.up(0, 110, 230);
		boolean hit = false;
		// Up to 100 strikes, each held 8 frames and released for 4; the flag is read every frame,
		// so both loops end on the first frame a blow lands.
		for (int i = 0; i < 100 && !hit; i++) {
			host.down(0, 264, 170);
			for (int f = 0; f < 8 && !hit; f++) {
				host.frames(1);
				hit = dummy.m_bDamageFlag;
			}
			host.up(0, 264, 170);
			host.frames(4);
		}
		assertTrue("a blow lands", hit);
		// 30 more frames give any HP loss time to show.
		host.frames(30);
		assertEquals(GameMain.MAX_HP, (int) dummy.m_fHP);
		assertEquals(149, me.m_iSpecialKi);
		assertEquals(149, dummy.m_iSpecialKi);

		// A press at the top-left corner is Back.
		host.press(20, 20);
		assertEquals(GameMain.STATE_SELECT, GameMain.m_iGameState);
		assertTrue(host.errors.isEmpty());
	}
}
