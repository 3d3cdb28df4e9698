package arix.cf2;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/** For the online tests: the stand-in game server (stubs/server) as a process, and the way to the lobby. */
class Online {
	/** Starts `java stubs/server/GameServer.java` and waits until it takes connections on 127.0.0.1:18725. */
	static Process startServer() throws Exception {
		// A connection here means the port is taken; ConnectException means it is free.
		try (Socket s = new Socket("127.0.0.1", 18725)) {
			throw new IllegalStateException("a game server already runs on 127.0.0.1:18725; stop it first");
		} catch (java.net.ConnectException free) { }
		// The JVM running the tests launches the source file directly; its output goes to
		// target/gameserver.log.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/GameServer.java")
				.redirectErrorStream(true).redirectOutput(new File("target/gameserver.log")).start();
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			try (Socket s = new Socket("127.0.0.1", 18725)) {
				return p;
			} catch (Exception e) {
				// Gives up once the process has died or 60 s have passed.
				if (!p.isAlive() || System.currentTimeMillis() > end) throw new IllegalStateException("no stand-in server", e);
				Thread.sleep(200);
			}
		}
	}

	/** Title → ONLINE → "Connect" on the warning dialog → touch → nick: the client logs in and enters the lobby. */
	static void toLobby(GameHost host, String nick) {
		assertTrue(host.waitFor(60000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE));
		host.waitMs(2500);
		press(host, 200, 150, () -> GameMain.GetInstance().m_iTitleMenu == 1);
		press(host, 100, 82, () -> host.dialogMessage() != null);
		assertTrue(host.button("Connect"));
		assertTrue(host.waitFor(10000, () -> GameMain.m_iGameState == GameMain.STATE_LOGIN));
		press(host, 200, 150, () -> GameMain.GetInstance().m_bKeyboardView);
		host.type(nick);
		assertTrue("in the lobby", host.waitFor(30000, () -> GameMain.m_iGameState == GameMain.STATE_WAITROOM));
	}

	/** A touch held until the game has seen it (controls that act on the press), then released (on the release). */
	static void press(GameHost host, float x, float y, BooleanSupplier seen) {
		host.down(0, x, y);
		// Not asserted: controls that act on the release show nothing until up.
		host.waitFor(3000, seen);
		host.up(0, x, y);
		assertTrue("touch at " + x + "," + y + " seen", host.waitFor(20000, seen));
	}

	/** Picks fighter c on the room's select grid: the first touch shows it, the second confirms it. */
	static void pick(GameHost host, int c, BooleanSupplier shown, BooleanSupplier confirmed) {
		// Grid of 13 columns 30 wide from x 8 and rows 30 high from y 50, touched 12 into the
		// cell: fighter 14 is at (50,92).
		float x = 8 + 30 * (c % 13) + 12, y = 50 + 30 * (c / 13) + 12;
		press(host, x, y, shown);
		assertTrue(host.waitFor(5000, () -> !Player.getInstance().m_bKeyDown)); // the release seen
		press(host, x, y, confirmed);
		assertTrue(host.waitFor(5000, () -> !Player.getInstance().m_bKeyDown));
	}
}
