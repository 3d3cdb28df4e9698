package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Bluetooth arcade: Back stops the link, host again, ARCADESTART, enemies kept in step, the co-op's second player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BlueToothArcadeTest extends BlueToothSteps {
	@Test
	public void hostsAnArcadeCoOpAfterLeavingTheBlueToothScreen() throws Exception {
		toBlueToothMenu(100, 133, 4, 170);
		// State 1 while hosting. Back brings it to 0, and hosting again brings it back to 1.
		assertEquals(1, CrashFighter2Activity.mBlueToothService.getState());
		// Back stops the listening link (message 7); hosting again listens anew
		tapTo(200, 252, () -> g.m_iTitleMenu == 1 && CrashFighter2Activity.mBlueToothService.getState() == 0);
		tapTo(100, 133, () -> g.m_iTitleMenu == 4);
		tapTo(200, 170, () -> g.m_iTitleMenu == 41);
		tapTo(200, 132, () -> CrashFighter2Activity.mBlueToothService.getState() == 1);
		assertTrue(peer.connect(host.activity));
		assertTrue(got("VERSION 10 2200000029000000"));
		// The peer answers the VERSION frame with the same values.
		send("10 22000000 29000000");
		send("03 0500");
		assertTrue(host.waitFor(10000, () -> Select.GetInstance().m_iAlpha >= 255 && Select.GetInstance().m_bReady[1]));
		tapTo(20, 62, () -> GameMain.m_iGameState == GameMain.STATE_ARCADEGAME);
		assertTrue(got("ARCADESTART 05"));
		assertEquals(5, g.m_pEnemy[0].m_cCharacterType);

		// Enemies: sent to the other phone, their doubled HP within the maximum, a death from it applied
		assertTrue(got("ENEMYACTION"));
		Enemy e = EnemyManager.GetInstance()._EnemyList.get(0);
		assertEquals(e.m_iHPMAX, e.m_iHP);
		// The enemy's own index goes in as two hex digits: index 3 gives "11 03000000".
		send(String.format("11 %02X000000", e.m_iIndex));
		assertTrue(host.waitFor(10000, () -> e.m_cLife == 3));

		// The second player, down with no HP left while the first has some, spends a life
		host.stop();
		g.m_bPause = false;
		User p2 = g.m_pEnemy[0];
		p2.m_fHP = 0;
		p2.SetDamage(6, p2.GetDir(), 0, false, 0);
		// At most 300 frames for the second player's life count to drop from 9.
		for (int i = 0; i < 300 && Stage.GetInstance().m_iEnemyLife == 9; i++) g.GameProc();
		assertEquals(8, Stage.GetInstance().m_iEnemyLife);
		assertEquals(400, (int) p2.m_fHP);

		// Started again in the same process while the link object stands, and closed before any Bluetooth use
		Robolectric.buildActivity(CrashFighter2Activity.class).setup().destroy();
		assertTrue(host.errors.isEmpty());
	}
}
