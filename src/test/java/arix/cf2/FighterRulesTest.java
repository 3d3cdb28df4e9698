package arix.cf2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the CPU fights rest on: a fighter's step has the same length either way, and skills of types 8/9 deal their power. */
@RunWith(RobolectricTestRunner.class)
public class FighterRulesTest {

	@Test
	public void aStepLeftIsAsLongAsAStepRight() {
		GameMain.GetInstance().m_iGameMode = GameMain.VS_MODE;
		User u = new User();
		u.AddX(3);
		assertEquals(3, u.GetSpeed(), 0);
		u.AddX(-3);
		assertEquals(3, u.GetSpeed(), 0);
	}

	@Test
	public void typesEightAndNineSetTheBlowsPowerAsWellAsTheProjectiles() {
		User u = new User();
		u.m_fPlusPower = 3;
		for (int type : new int[] { 8, 9 }) {
			u.m_fPower = 0;
			u.m_cAttackType = type;
			u.SetPower();
			assertEquals(15, u.m_fPower, 0);
			assertEquals(15, u.m_fJangPower, 0);
		}
	}
}
