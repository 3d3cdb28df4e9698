/*
 * Acts as the second client next to the game: its own TCP connection and UDP socket to the server
 * process that Online starts. Reader threads queue each received frame while the game logs in
 * through its own UI. Frames are little-endian: a 2-byte total length, a code byte, then fields.
 * Order matters: the peer logs in and makes the room before the game starts, the UDP endpoints are
 * traded and connected, both sides pick, the peer starts the match as master, then the peer's
 * DAMAGE frames end each round.
 */
package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Online, two clients: the game joins the room of a second client (a stand-in peer here, speaking
 * the game's frames through the stand-in server), both pick, fight with frames over UDP, the peer's
 * team falls and the game wins; back in the room, out of it, and the server going away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OnlineBattleTest {
	/**
	 * Each value is the code byte at offset 2 of a frame.
	 */
	static final int TEAMSELECT = 21, TEAMMODESTART = 22, GAMELOG = 26, LOG = 28, UDPLOG = 29, ROOMIN = 31,
			MAKEROOM = 34, WINNER = 36, ROOMEXIT = 37, UDPGAME = 40, MYKILL = 48, USERCONNECT = 49,
			UDPCONNECT_COMPLETE = 66, MOVE = 0, DAMAGE = 6;
	GameHost host = new GameHost();
	Process server;
	Socket tcp;
	DatagramSocket udp;
	/**
	 * The reader threads fill these queues and next drains them.
	 */
	final BlockingQueue<ByteBuffer> tcpIn = new LinkedBlockingQueue<>(), udpIn = new LinkedBlockingQueue<>();
	InetSocketAddress game; // the game's UDP endpoint, from the server
	/**
	 * The index the server returns in its GAMELOG reply.
	 */
	int me;

	@After
	public void tearDown() throws Exception {
		// The game thread stops first, then the sockets close; a closed socket makes a reader's
		// blocked read throw, and that thread ends quietly.
		host.stop();
		if (tcp != null) tcp.close();
		if (udp != null) udp.close();
		if (server != null) server.destroy();
	}

	/**
	 * Example: frame(TEAMMODESTART, (short) 0) writes 2 bytes of length, 1 of code and 2 of field,
	 * so position 5, and 5 goes into the first two bytes. A string is written as a short byte
	 * count followed by the bytes in the default charset. Going past 512 bytes throws
	 * BufferOverflowException.
	 */
	static ByteBuffer frame(int code, Object... fields) {
		ByteBuffer b = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0).put((byte) code);
		for (Object f : fields) {
			if (f instanceof Byte) b.put((Byte) f);
			else if (f instanceof Short) b.putShort((Short) f);
			else if (f instanceof Integer) b.putInt((Integer) f);
			else { byte[] s = ((String) f).getBytes(); b.putShort((short) s.length).put(s); }
		}
		// The length counts the two length bytes as well.
		b.putShort(0, (short) b.position());
		return b;
	}

	void sendTcp(int code, Object... fields) throws Exception {
		ByteBuffer b = frame(code, fields);
		OutputStream out = tcp.getOutputStream();
		// Both the test thread and the UDP reader send on this stream, so writes are serialised to
		// keep frames from interleaving.
		synchronized (this) { out.write(b.array(), 0, b.position()); }
	}

	void sendUdp(InetSocketAddress to, int code, Object... fields) throws Exception {
		ByteBuffer b = frame(code, fields);
		udp.send(new DatagramPacket(b.array(), b.position(), to));
	}

	/** The next frame with this code (others are passed over), positioned after its code. */
	ByteBuffer next(BlockingQueue<ByteBuffer> in, int code) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			ByteBuffer b = in.poll(20, TimeUnit.MILLISECONDS);
			// Non-matching frames are dropped for good; position 3 skips the length and code
			// bytes.
			if (b != null && b.get(2) == code) return (ByteBuffer) b.position(3);
			// When the queue is empty, the main looper runs, so the game's dialogs and handlers go
			// on while this waits.
			if (b == null) host.waitMs(20);
		}
		throw new AssertionError("no frame " + code);
	}

	/**
	 * Reads the length-prefixed string form that frame writes.
	 */
	static String str(ByteBuffer b) {
		byte[] s = new byte[b.getShort()];
		b.get(s);
		return new String(s);
	}

	/** The second client: logs in and makes the room the game will join. */
	int peerMakesRoom() throws Exception {
		tcp = new Socket("127.0.0.1", 18725);
		new Thread(() -> {
			try {
				DataInputStream in = new DataInputStream(tcp.getInputStream());
				while (true) {
					// readShort is big-endian. Bytes 05 00 read as 0x0500, and reversing gives 5.
					byte[] d = new byte[Short.reverseBytes(in.readShort()) & 0xFFFF];
					// The body goes in from offset 2, and the length bytes are rewritten
					// little-endian so that a queued frame has the same layout as a sent one.
					in.readFully(d, 2, d.length - 2);
					d[0] = (byte) d.length;
					d[1] = (byte) (d.length >> 8);
					tcpIn.add(ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN));
				}
			} catch (Exception e) { }
		}).start();
		sendTcp(GAMELOG, "peer", "127.0.0.1");
		me = next(tcpIn, GAMELOG).getShort();
		udp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
		new Thread(() -> {
			try {
				while (true) {
					DatagramPacket p = new DatagramPacket(new byte[2048], 2048);
					udp.receive(p);
					ByteBuffer b = ByteBuffer.wrap(p.getData(), 0, p.getLength()).order(ByteOrder.LITTLE_ENDIAN);
					// The reader answers USERCONNECT at once, which is why sendTcp locks.
					if (b.get(2) == USERCONNECT) sendTcp(UDPCONNECT_COMPLETE);
					udpIn.add(b);
				}
			} catch (Exception e) { }
		}).start();
		InetSocketAddress server = new InetSocketAddress("127.0.0.1", 8750);
		// UDP login to port 8750 with index, IP and nick; the server answers with LOG.
		sendUdp(server, UDPLOG, me, "127.0.0.1", "bob");
		next(udpIn, LOG);
		// The reply to this field-less frame is MAKEROOM: a byte that must be 1, then the room
		// number.
		sendTcp(65); // QUICKJOIN
		ByteBuffer made = next(tcpIn, MAKEROOM);
		assertEquals(1, made.get());
		return made.getShort();
	}

	@Test
	public void joinsTheRoomFightsOverUdpWinsAndLeaves() throws Exception {
		server = Online.startServer();
		int room = peerMakesRoom();
		host.pref("server", "127.0.0.1");
		host.start();
		Online.toLobby(host, "alice");
		GameMain g = GameMain.GetInstance();
		assertEquals(2, g.m_iTotalUser);
		assertEquals(1, g.m_iTotalRoom);

		// Quick join: the game joins the peer's room as the non-master; its team is the enemy side.
		Online.press(host, 200, 230, () -> g.m_iMyRoom == room);
		assertEquals(0, g.m_iMaster);
		assertEquals("bob", g.m_pUser[0].m_szNick);
		assertEquals("alice", g.m_pEnemy[0].m_szNick);
		ByteBuffer in = next(tcpIn, ROOMIN);
		// A leading byte is skipped; the game's index follows.
		in.get();
		assertEquals(g.m_iMyIndex, in.getShort());
		next(tcpIn, UDPGAME);
		// Each room has its own UDP port: room 3 gives 8750 + 30 = 8780.
		InetSocketAddress roomPort = new InetSocketAddress("127.0.0.1", 8750 + 10 * (room % 10));
		sendUdp(roomPort, UDPGAME, me);
		ByteBuffer peer = next(udpIn, UDPGAME);
		String ip = str(peer);
		// The second string is not used; the int after it is the game's UDP port.
		str(peer);
		game = new InetSocketAddress(ip, peer.getInt());
		assertEquals(g.m_iMyUDPPort, game.getPort());
		// USERCONNECT is sent again every 200 ms until the game marks the link up, since one
		// datagram can be lost.
		while (!GameSocket2.GetInstance().m_bUDPUserConnect) {
			sendUdp(game, USERCONNECT, (short) me);
			host.waitMs(200);
		}
		next(tcpIn, UDPCONNECT_COMPLETE);
		assertTrue(host.waitFor(10000, () -> GameSocket2.GetInstance().m_bUDPUserConnectComplete));

		// Three picks a side, exchanged through the server; the master (the peer) starts.
		WaitRoom w = WaitRoom.GetInstance();
		int[] mine = { 3, 9, 14 }, his = { 20, 21, 22 };
		for (int i = 0; i < 3; i++) {
			int slot = i, c = mine[i];
			// pick places fighter c at column c % 13 and row c / 13. For c = 14 that is x 50 and y
			// 92. The game's picks land in m_iEnemyCharacter because it plays the enemy side.
			Online.pick(host, c, () -> g.m_iEnemyCharacter[slot] == c, () -> w.m_iEnemySelectCount == slot + 1);
			ByteBuffer sel = next(tcpIn, TEAMSELECT);
			assertEquals(g.m_iMyIndex, sel.getShort());
			assertEquals(slot, sel.getShort());
			assertEquals(c, sel.getShort());
			// The peer's pick: its index, slot, fighter, then a zero short.
			sendTcp(TEAMSELECT, (short) me, (short) slot, (short) his[i], (short) 0);
		}
		assertTrue(host.waitFor(20000, () -> w.m_bPlayerSelectComplete && g.m_iUserCharacter[2] == 22));
		sendTcp(TEAMMODESTART, (short) 0);
		next(tcpIn, TEAMMODESTART);
		assertTrue(host.waitFor(20000, () -> GameMain.m_iGameState == GameMain.STATE_BLUETOOTHGAME));
		assertTrue(!g.m_bNPCMode && g.m_iGameMode == 3);

		// The fight: the game's moves reach the peer over UDP; the peer's fighters take DAMAGE to 0.
		for (int i = 0; i < 3; i++) {
			int slot = i;
			// m_iPlayerSun follows the round, one slot per round.
			assertTrue(host.waitFor(60000, () -> g.m_iGameView == GameMain._ROUND_FIGHT && g.m_iPlayerSun == slot));
			if (slot == 0) {
				// In the first round only, a drag left makes the game send a MOVE datagram
				// carrying its index.
				host.down(0, 68, 230);
				host.move(0, 30, 230);
				assertEquals(g.m_iMyIndex, next(udpIn, MOVE).getShort());
				host.up(0, 30, 230);
			}
			sendUdp(game, DAMAGE, (short) me, (short) 150, (short) 250, (byte) 1, (byte) 0, (byte) 1, (short) 0);
			// Each DAMAGE frame has to bring that round's m_pUser fighter, the peer's side, to 0
			// HP.
			assertTrue(host.waitFor(10000, () -> g.m_pUser[slot].m_fHP == 0));
		}
		assertTrue(host.waitFor(10000, () -> g.m_bGameFinish));
		sendTcp(MYKILL);
		// The WINNER frame has to carry the index the server gave this client at login.
		assertEquals(me, next(tcpIn, WINNER).getShort());
		assertTrue(host.waitFor(10000, () -> g.m_iFinishSpr == R.drawable.winner));
		assertTrue("exp 3 s later", host.waitFor(20000, () -> g.m_iBattleWin == 1));
		for (int i = 0; i < 3; i++) {
			// Experience is checked per fighter: the game's three gain some, the peer's three stay
			// at zero.
			assertTrue("own fighter credited", g.m_iCharacterLevel[mine[i]] + g.m_iCharacterExp[mine[i]] > 0);
			assertEquals("the other's fighter not", 0, g.m_iCharacterLevel[his[i]] + g.m_iCharacterExp[his[i]]);
		}
		assertTrue("back in the room", host.waitFor(20000, () -> GameMain.m_iGameState == GameMain.STATE_WAITROOM));
		assertEquals(room, g.m_iMyRoom);

		// Back leaves the room (ROOMEXIT to both), then the server going away is reported.
		Online.press(host, 30, 20, () -> g.m_iMyRoom == -1);
		assertEquals(g.m_iMyIndex, next(tcpIn, ROOMEXIT).getShort());
		// Killing the server process drops the game's connection, and the game reports it in a
		// dialog.
		server.destroy();
		assertTrue(host.waitFor(20000, () -> "Connection to the server has been lost.".equals(host.dialogMessage())));
		assertTrue(host.errors.isEmpty());
	}
}
