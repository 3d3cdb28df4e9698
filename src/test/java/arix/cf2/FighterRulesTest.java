package arix.cf2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the CPU fights rest on: a fighter's step has the same length either way, skills of types 8/9 deal their power, the command stream wraps when full, and a command fires for its keys pressed in their listed order. */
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
	public void twoDirectionsInOneFrameWrapTheFullCommandStream() {
		KeyCommand k = KeyCommand.GetInstance();
		Player p = Player.getInstance();
		k.InitKeyCommand();
		k.InitCommand();
		for (int i = 0; i < 29; i++) {
			p.m_i6KeyAlpha = 255;
			k.InputCommand();
			p.m_i6KeyAlpha = 0;
			k.InputCommand();
		}
		p.m_i4KeyAlpha = 255;
		p.m_i6KeyAlpha = 255;
		k.InputCommand();
		assertEquals(0, k._CommandCheck());
		assertEquals(4, k.CommandStream[0]);
	}

	@Test
	public void aCommandFiresForItsKeysInTheirListedOrder() {
		KeyCommand k = KeyCommand.GetInstance();
		Player p = Player.getInstance();
		k.InitKeyCommand();
		p.m_i4KeyAlpha = 0;
		p.m_i6KeyAlpha = 0;
		k.InputCommand();
		k.InitCommand();
		p.m_i6KeyAlpha = 255;
		k.InputCommand();
		p.m_i6KeyAlpha = 0;
		p.m_i2KeyAlpha = 255;
		k.InputCommand();
		assertEquals(k.GetCommand("_COMMAND_RIGHT_SKILL1"), k._CommandCheck());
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
