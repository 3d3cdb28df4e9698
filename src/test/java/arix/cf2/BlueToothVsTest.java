package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Bluetooth VS, hosting: host, the other phone joins, picks, the fight with frames both ways, its end, again, leave. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BlueToothVsTest extends BlueToothSteps {
	void damageRound() throws Exception {
		// Wins are read before the round, so only a rise of one counts.
		int wins = g.m_iPlayerWin;
		assertTrue(host.waitFor(30000, () -> g.m_iGameView == GameMain._ROUND_FIGHT));
		// Forty identical hit frames come from the peer; the assertion then needs this side's win
		// count to go up.
		for (int i = 0; i < 40; i++) send("06 2C01 FA00 00 00 02");
		assertTrue(host.waitFor(20000, () -> g.m_iPlayerWin == wins + 1));
	}

	@Test
	public void hostsPicksFightsToTheEndAgainAndLeaves() throws Exception {
		toBlueToothMenu(300, 130, 3, 163);
		// Hosting within the discoverable window after a join (m_iMaster 0) still makes this side the master
		g.m_iMaster = 0;
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
		tapTo(200, 132, () -> "Waiting for connection ...".equals(String.valueOf(host.dialogMessage())));
		assertEquals(1, g.m_iMaster);

		assertTrue(peer.connect(host.activity));
		assertTrue(host.waitFor(10000, () -> "Connection success !!".equals(host.toast())));
		assertEquals(GameMain.STATE_SELECT, GameMain.m_iGameState);
		assertTrue(got("VERSION 10 220000001F000000"));
		send("10 22000000 1F000000");
		send("03 0D00");
		assertTrue(host.waitFor(10000, () -> Select.GetInstance().m_iAlpha >= 255 && Select.GetInstance().m_bReady[1]));
		tapTo(20, 62, () -> GameMain.m_iGameState == GameMain.STATE_BLUETOOTHGAME);
		assertTrue(got("SELECT 03 0000"));
		assertTrue(got("VSSTART 04"));
		User enemy = g.m_pEnemy[0];
		assertEquals(13, enemy.m_cCharacterType);

		// The other phone's moves land on its fighter; our attack goes out
		assertTrue(host.waitFor(30000, () -> g.m_iGameView == GameMain._ROUND_FIGHT));
		send("00 0000 02 F401 FA00");
		// The move puts the peer's fighter 500 px right of BackGround's m_fX, within a pixel.
		assertTrue(host.waitFor(10000, () -> Math.abs(enemy.m_fX - BackGround.GetInstance().m_fX - 500) < 1));
		// tapTo repeats the tap on A until an ATTACK 01 frame is read.
		tapTo(289, 194, () -> got("ATTACK 01"));
		// A type 18 chain runs on the remote copy without being sent back to its owner
		frames.clear();
		send("01 2C01 FA00 02 1200 1400 0000");
		assertTrue(host.waitFor(10000, () -> enemy.m_cAttackType == 17));
		// Half a second for any echo to arrive before the last read.
		host.waitMs(500);
		for (byte[] f : peer.read()) frames.add(PeerPhone.describe(f));
		assertFalse(frames.toString(), frames.stream().anyMatch(f -> f.startsWith("ATTACK")));

		// Its end: two rounds lost by the other phone, then "Again Battle ?"
		damageRound();
		damageRound();
		assertTrue(host.waitFor(20000, () -> "Again Battle ?".equals(host.dialogMessage())));
		// Cleared so got must see a new VSSTART, not the first match's.
		frames.clear();
		assertTrue(host.button("Continue"));
		assertTrue(got("VSSTART 04"));
		assertEquals(0, g.m_iPlayerWin);

		// The other phone leaves: the link stops and the title comes back
		send("0A");
		assertTrue(host.waitFor(10000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE));
		assertTrue(host.waitFor(10000, () -> CrashFighter2Activity.mBlueToothService.getState() == 0));
		assertTrue(host.errors.isEmpty());
	}
}
