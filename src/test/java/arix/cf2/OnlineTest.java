/*
 * Drives one player from the title through login to the lobby against a local server process, then
 * a quick join into an empty room where the game brings in an NPC opponent. The game's singletons
 * (GameMain, GameSocket2, WaitRoom) are read directly while the host's game thread runs, so each
 * check follows a blocking helper or polls with waitFor.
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

/** Online, alone: through the stand-in server to the lobby, a room of one's own, and the local NPC battle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OnlineTest {
	GameHost host = new GameHost();
	/**
	 * Stays null if startServer throws, so tearDown skips destroy.
	 */
	Process server;

	@After
	public void tearDown() {
		// The game stops before its server process is destroyed.
		host.stop();
		if (server != null) server.destroy();
	}

	@Test
	public void reachesTheLobbyAndFightsTheNpcWhenNobodyJoins() throws Exception {
		server = Online.startServer();
		// Set before start, since the next assertion shows start copies it into the socket's first
		// server slot.
		host.pref("server", "127.0.0.1");
		host.start();
		assertEquals("127.0.0.1", GameSocket2.GetInstance().m_szGameServer[0]);
		Online.toLobby(host, "alice");
		GameMain g = GameMain.GetInstance();
		assertTrue("logged in with an index from the server", g.m_iMyIndex >= 1);
		// The UDP port is 8750 plus the login index: index 1 gives 8751.
		assertEquals(8750 + g.m_iMyIndex, g.m_iMyUDPPort);
		assertEquals(-1, g.m_iMyRoom);
		assertEquals(1, g.m_iTotalUser);
		assertEquals(0, g.m_iTotalRoom);

		// Presses until the server assigns a room, so m_iMyRoom leaves -1.
		Online.press(host, 200, 230, () -> g.m_iMyRoom >= 0);
		// The room number's remainder by 10 must be 0, e.g. 20 passes and 21 fails.
		assertEquals("quick join with no room waiting makes one", 0, g.m_iMyRoom % 10);
		assertEquals(1, g.m_iMaster);
		assertTrue("an NPC 5 s later", host.waitFor(30000, () -> g.m_bNPCMode));
		assertTrue(host.waitFor(60000, () -> GameSocket2.GetInstance().m_bUDPUserConnect));
		WaitRoom w = WaitRoom.GetInstance();
		int[] picks = { 3, 9, 14 };
		for (int i = 0; i < 3; i++) {
			// Copies into effectively final locals for the lambdas; each pick waits until its
			// character fills its slot and the select count reaches slot + 1.
			int slot = i, c = picks[i];
			Online.pick(host, c, () -> g.m_iUserCharacter[slot] == c, () -> w.m_iPlayerSelectCount == slot + 1);
		}
		assertTrue("TEAMMODESTART comes back from the server", host.waitFor(120000,
				() -> GameMain.m_iGameState == GameMain.STATE_BLUETOOTHGAME));
		assertTrue(g.m_bNPCMode);
		assertEquals(3, g.m_iGameMode);
		// The second pick, 9, is still in slot 1 once the battle starts.
		assertEquals(9, g.m_iUserCharacter[1]);
		assertTrue(host.errors.isEmpty());
	}
}
