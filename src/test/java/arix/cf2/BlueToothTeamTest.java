package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Bluetooth team, joining: join through DeviceList, three picks a side, the master's start, the fight, a lost link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BlueToothTeamTest extends BlueToothSteps {
	@Test
	public void joinsPicksATeamFightsAndLosesTheLink() throws Exception {
		toBlueToothMenu(100, 165, 5, 163);
		// Joining opens DeviceList for a result; the test's peer connects in its place.
		tapTo(200, 192, () -> shadowOf(host.activity).peekNextStartedActivityForResult() != null);
		// The joining side is not the master.
		assertEquals(0, g.m_iMaster);
		assertTrue(peer.connect(host.activity));
		assertTrue(host.waitFor(10000, () -> "Connection success !!".equals(host.toast())));
		assertTrue(got("VERSION 10 2200000033000000"));
		// The peer echoes the version frame it got.
		send("10 22000000 33000000");

		// The other phone (the master) fills the user team, this phone the enemy team
		send("15 0000 0300");
		send("15 0100 0400");
		send("15 0200 0500");
		Select s = Select.GetInstance();
		assertTrue(host.waitFor(10000, () -> s.m_bPlayerSelectComplete && s.m_iAlpha >= 255));
		assertEquals(5, g.m_iUserCharacter[2]);
		// After the first slot, each fighter is tapped twice: once to pick it, once to confirm it.
		tapTo(20, 62, () -> s.m_iEnemySelectCount == 1);
		tapTo(50, 62, () -> g.m_iEnemyCharacter[1] == 1);
		tapTo(50, 62, () -> s.m_iEnemySelectCount == 2);
		tapTo(80, 62, () -> g.m_iEnemyCharacter[2] == 2);
		tapTo(80, 62, () -> s.m_bEnemySelectComplete);
		assertTrue(got("TEAMSELECT 15 02000200"));
		// The earlier picks must have gone out too. On failure, every frame read is printed.
		assertTrue(frames.toString(), frames.contains("TEAMSELECT 15 00000000") && frames.contains("TEAMSELECT 15 01000100"));
		send("16 0300");
		assertTrue(host.waitFor(10000, () -> GameMain.m_iGameState == GameMain.STATE_BLUETOOTHGAME));
		assertEquals(GameMain.TEAM_MODE, g.m_iGameMode);

		// The other phone's fighter takes a hit it reports
		assertTrue(host.waitFor(20000, () -> g.m_iGameView == GameMain._ROUND_FIGHT));
		send("06 6400 FA00 00 00 01");
		// The reported hit costs our fighter exactly 10 HP.
		assertTrue(host.waitFor(10000, () -> g.m_pUser[0].m_fHP == GameMain.MAX_HP - 10));

		// The other phone goes away
		peer.close();
		assertTrue(host.waitFor(10000, () -> "Connection has been lost.".equals(host.dialogMessage())));
		// After the lost link, the service is back at state 1.
		assertTrue(host.waitFor(10000, () -> CrashFighter2Activity.mBlueToothService.getState() == 1));
		assertTrue(host.errors.isEmpty());
	}
}
