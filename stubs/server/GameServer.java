// A plain stand-in for the game's online server, which cannot be had: it logs clients in, pairs them in
// rooms and passes on their picks, fight frames and results, no more, on this machine only
// (127.0.0.1: TCP 18725, UDP 8750 and the room ports 8750+10*(room%10)). Start it with
// `java stubs/server/GameServer.java` (JDK 11+).
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {
	static final int TCP_PORT = 18725, UDP_PORT = 8750, GAME_VERSION = 34;
	// Protocol.ProtocolType ordinals
	static final int TEAMSELECT = 21, TEAMMODESTART = 22, GAMELOG = 26, LOG = 28, UDPLOG = 29, ROOMIN = 31,
			MAKEROOM = 34, WINNER = 36, ROOMEXIT = 37, UDPGAME = 40, MYKILL = 48, QUICKJOIN = 65,
			UDPCONNECT_COMPLETE = 66, ROOMEND = 68;
	static final InetAddress HOST = InetAddress.getLoopbackAddress();

	static class User {
		int idx;
		OutputStream out;
		String nick = "";
		InetSocketAddress udp; // from UDPLOG
		InetSocketAddress game; // from UDPGAME on the room port
		Room room;
	}

	static class Room {
		int no;
		boolean inGame;
		final List<User> members = new ArrayList<>(); // members.get(0) is the master
	}

	static final Object lock = new Object();
	static final List<User> users = new ArrayList<>();
	static final List<Room> rooms = new ArrayList<>();
	static final Map<Integer, DatagramSocket> udpSockets = new HashMap<>();
	static int nextIndex = 1, nextRoom = 10;

	public static void main(String[] args) throws IOException {
		ServerSocket server = new ServerSocket(TCP_PORT, 50, HOST);
		udp(UDP_PORT);
		System.out.println("GameServer on " + HOST.getHostAddress() + " TCP " + TCP_PORT + " UDP " + UDP_PORT);
		while (true) {
			Socket s = server.accept();
			new Thread(() -> serve(s)).start();
		}
	}

	/** A frame: u16 len | u8 code | body, little-endian; strings are i16 byte count + bytes. */
	static class Frame {
		final ByteArrayOutputStream b = new ByteArrayOutputStream();
		Frame(int code) { b.write(0); b.write(0); b.write(code); }
		Frame i8(int v) { b.write(v); return this; }
		Frame i16(int v) { b.write(v); b.write(v >> 8); return this; }
		Frame i32(int v) { i16(v); return i16(v >> 16); }
		Frame str(String s) { byte[] d = s.getBytes(StandardCharsets.UTF_8); i16(d.length); b.write(d, 0, d.length); return this; }
		byte[] bytes() { byte[] d = b.toByteArray(); d[0] = (byte) d.length; d[1] = (byte) (d.length >> 8); return d; }
	}

	static int i16(byte[] d, int i) { return (short) ((d[i] & 0xFF) | (d[i + 1] & 0xFF) << 8); }
	static int i32(byte[] d, int i) { return (i16(d, i) & 0xFFFF) | i16(d, i + 2) << 16; }
	static String str(byte[] d, int i) { return new String(d, i + 2, i16(d, i), StandardCharsets.UTF_8); }

	static void send(User u, byte[] frame) {
		try {
			synchronized (u) { u.out.write(frame); u.out.flush(); }
		} catch (IOException e) { }
	}

	static void sendUdp(int port, InetSocketAddress to, byte[] frame) {
		try { udp(port).send(new DatagramPacket(frame, frame.length, to)); } catch (IOException e) { }
	}

	static User other(User u) {
		for (User m : u.room.members) if (m != u) return m;
		return null;
	}

	static int roomPort(Room r) { return UDP_PORT + 10 * (r.no % 10); }

	/** One TCP client: frames in, answers out; a close counts as leaving. */
	static void serve(Socket s) {
		User u = new User();
		try {
			u.out = s.getOutputStream();
			DataInputStream in = new DataInputStream(s.getInputStream());
			while (true) {
				int len = in.readUnsignedByte() | in.readUnsignedByte() << 8;
				if (len < 3) continue;
				byte[] d = new byte[len];
				d[0] = (byte) len;
				d[1] = (byte) (len >> 8);
				in.readFully(d, 2, len - 2);
				synchronized (lock) { tcp(u, d); }
			}
		} catch (IOException e) {
		} finally {
			synchronized (lock) {
				if (u.room != null) leave(u);
				users.remove(u);
			}
			try { s.close(); } catch (IOException e) { }
		}
	}

	static void tcp(User u, byte[] d) {
		int code = d[2];
		System.out.println("tcp " + u.idx + " code " + code);
		Room r = u.room;
		switch (code) {
		case GAMELOG:
			u.idx = nextIndex++;
			users.add(u);
			send(u, new Frame(GAMELOG).i16(u.idx).i16(GAME_VERSION).bytes());
			break;
		case QUICKJOIN:
			Room wait = null;
			for (Room w : rooms) if (w.members.size() == 1 && !w.inGame) wait = w;
			u.game = null;
			if (wait == null) {
				r = new Room();
				r.no = nextRoom;
				nextRoom += 10;
				r.members.add(u);
				rooms.add(r);
				u.room = r;
				udp(roomPort(r));
				send(u, new Frame(MAKEROOM).i8(1).i16(r.no).i16(u.idx).bytes());
			} else {
				User m = wait.members.get(0);
				wait.members.add(u);
				u.room = wait;
				send(u, roomIn(u, wait, 0));
				send(u, roomIn(m, wait, 1));
				send(m, roomIn(u, wait, 0));
				send(u, new Frame(UDPGAME).bytes());
				send(m, new Frame(UDPGAME).bytes());
			}
			break;
		case TEAMSELECT:
		case UDPCONNECT_COMPLETE:
			if (r != null && other(u) != null) send(other(u), d);
			break;
		case TEAMMODESTART:
			if (r != null) {
				r.inGame = true;
				for (User m : r.members) send(m, d);
			}
			break;
		case MYKILL:
			if (r != null) {
				r.inGame = false;
				for (User m : r.members) send(m, new Frame(WINNER).i16(u.idx).bytes());
			}
			break;
		case ROOMEND: // the local NPC battle is over
			if (r != null) r.inGame = false;
			break;
		case ROOMEXIT:
			if (r != null) leave(u);
			break;
		}
	}

	static byte[] roomIn(User who, Room r, int master) {
		return new Frame(ROOMIN).i8(1).i16(who.idx).i16(r.no).i8(0).i8(master).i32(0).i32(0).str(who.nick).bytes();
	}

	static void leave(User u) {
		Room r = u.room;
		byte[] exit = new Frame(ROOMEXIT).i16(u.idx).bytes();
		for (User m : r.members) send(m, exit);
		r.members.remove(u);
		u.room = null;
		u.game = null;
		if (r.members.isEmpty()) rooms.remove(r);
		else r.inGame = false;
	}

	/** The UDP socket on a port, opened with its receiving thread on first use. */
	static DatagramSocket udp(int port) {
		synchronized (udpSockets) {
			DatagramSocket ds = udpSockets.get(port);
			if (ds == null) {
				try { ds = new DatagramSocket(new InetSocketAddress(HOST, port)); } catch (IOException e) { throw new RuntimeException(e); }
				udpSockets.put(port, ds);
				DatagramSocket sock = ds;
				new Thread(() -> receive(sock, port)).start();
			}
			return ds;
		}
	}

	static void receive(DatagramSocket ds, int port) {
		byte[] buf = new byte[2048];
		while (true) {
			DatagramPacket p = new DatagramPacket(buf, buf.length);
			try { ds.receive(p); } catch (IOException e) { return; }
			InetSocketAddress from = (InetSocketAddress) p.getSocketAddress();
			for (int i = 0; i + 3 <= p.getLength(); ) {
				int len = i16(buf, i) & 0xFFFF;
				if (len < 3 || i + len > p.getLength()) break;
				byte[] d = new byte[len];
				System.arraycopy(buf, i, d, 0, len);
				synchronized (lock) { udpFrame(port, from, d); }
				i += len;
			}
		}
	}

	static void udpFrame(int port, InetSocketAddress from, byte[] d) {
		int code = d[2];
		if (code == UDPLOG) {
			User u = byIndex(i32(d, 3));
			if (u == null || u.udp != null) return;
			System.out.println("udp " + u.idx + " code " + code);
			u.udp = from;
			u.nick = str(d, 7 + (i16(d, 7) & 0xFFFF) + 2);
			sendUdp(port, from, new Frame(LOG).i16(users.size()).i16(rooms.size()).str(from.getAddress().getHostAddress()).bytes());
		} else if (code == UDPGAME) {
			User u = byIndex(i32(d, 3));
			if (u == null || u.room == null) return;
			boolean fresh = !from.equals(u.game);
			u.game = from;
			User o = other(u);
			if (o == null || o.game == null) return;
			System.out.println("udp " + u.idx + " code " + code);
			sendUdp(port, from, peer(o));
			if (fresh) sendUdp(port, o.game, peer(u));
		} else { // relayed peer frames
			for (User u : users) {
				if (u.room != null && (from.equals(u.game) || from.equals(u.udp))) {
					User o = other(u);
					if (o != null && o.game != null) sendUdp(port, o.game, d);
					return;
				}
			}
		}
	}

	static byte[] peer(User o) {
		String ip = o.game.getAddress().getHostAddress();
		return new Frame(UDPGAME).str(ip).str(ip).i32(o.game.getPort()).i32(o.game.getPort()).bytes();
	}

	static User byIndex(int idx) {
		for (User u : users) if (u.idx == idx) return u;
		return null;
	}
}
