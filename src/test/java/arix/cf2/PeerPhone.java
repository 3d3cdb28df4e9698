package arix.cf2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * A plain stand-in for the other phone of a Bluetooth match: a device that cannot be had here. It
 * plays the other phone through Robolectric's Bluetooth shadows: it answers the
 * app's request to enable Bluetooth, joins the app's host (the listening server socket) or accepts
 * the app's join (the device DeviceList returns, whose socket is ShadowBluetoothDevice's shared
 * one), writes the other phone's frames into the link and collects the frames the app writes.
 * Java's pipes behind the shadow sockets need living threads at both ends: one writer thread and
 * one drain thread stay alive until close(). Shared by the runner (Play) and the tests.
 */
class PeerPhone {
	static final String ADDRESS = "00:11:22:33:44:55";
	final BluetoothDevice device;
	private BluetoothSocket socket;
	/**
	 * One daemon thread does every write, so the pipe always has a living writer, and a stuck
	 * write never keeps the JVM alive.
	 */
	private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "PeerPhone-writer");
		t.setDaemon(true);
		return t;
	});
	private final ByteArrayOutputStream got = new ByteArrayOutputStream();
	/**
	 * Volatile so the drain thread sees close().
	 */
	private volatile boolean closed;

	/** This phone's Bluetooth starts off; the other phone is paired with it. */
	PeerPhone() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// Bluetooth starts off, so the app has to ask to enable it (btResult).
		shadowOf(adapter).setEnabled(false);
		device = adapter.getRemoteDevice(ADDRESS);
		shadowOf(device).setName("Other phone");
		// Paired, so the adapter reports this device among its bonded devices.
		shadowOf(adapter).setBondedDevices(Collections.singleton(device));
	}

	/** Answers the app's request to enable Bluetooth (ok: the user allowed it). */
	boolean btResult(Activity activity, boolean ok) {
		ShadowActivity.IntentForResult req = shadowOf(activity).getNextStartedActivityForResult();
		// The request is taken off the queue even when it is not the enable request.
		if (req == null || !BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(req.intent.getAction())) return false;
		// Enabled before the result is delivered, so the app sees the adapter on when it handles
		// RESULT_OK.
		if (ok) shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		shadowOf(activity).receiveResult(req.intent, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
		return true;
	}

	/**
	 * The other phone joins the app's host, or, when the app has started DeviceList to join, picks
	 * this phone there, hands the result back and accepts the app's connection. False when the app
	 * neither listens nor joins.
	 */
	boolean connect(Activity activity) throws IOException {
		// Peeked, not taken, so a request that is not for DeviceList stays queued.
		ShadowActivity.IntentForResult req = shadowOf(activity).peekNextStartedActivityForResult();
		if (req != null && req.intent.getComponent() != null
				&& req.intent.getComponent().getClassName().equals(DeviceList.class.getName())) {
			shadowOf(activity).getNextStartedActivityForResult();
			DeviceList list = Robolectric.buildActivity(DeviceList.class, req.intent).setup().get();
			ListView rows = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
			for (int i = 0; i < rows.getCount(); i++)
				if (String.valueOf(rows.getItemAtPosition(i)).endsWith(ADDRESS)) rows.performItemClick(null, i, i);
			Intent data = shadowOf(list).getResultIntent();
			shadowOf(activity).receiveResult(req.intent, shadowOf(list).getResultCode(), data);
			socket = device.createRfcommSocketToServiceRecord(BlueToothIO.MY_UUID);
		} else {
			BlueToothIO io = CrashFighter2Activity.mBlueToothService;
			// False when the app has no Bluetooth service or no listening socket.
			if (io == null || io.mServerSocket == null) return false;
			socket = shadowOf(io.mServerSocket).deviceConnected(device);
		}
		// Started only once the socket exists, since drain reads from it.
		Thread drain = new Thread(this::drain, "PeerPhone-drain");
		drain.setDaemon(true);
		drain.start();
		return true;
	}

	/** Collects what the app writes; a pipe whose last writer thread ended is retried. */
	private void drain() {
		InputStream in = shadowOf(socket).getOutputStreamSink();
		byte[] buf = new byte[1024];
		while (!closed) {
			try {
				int n = in.read(buf);
				if (n < 0) return;
				synchronized (got) { got.write(buf, 0, n); }
			} catch (IOException e) {
				// The pipe fails a read when its last writer thread has ended; reading again after
				// 20 ms waits for the next writer instead of giving up.
				try { Thread.sleep(20); } catch (InterruptedException x) { return; }
			}
		}
	}

	/** One frame from the other phone, written by the writer thread that outlives it. */
	void send(byte[] frame) throws Exception {
		OutputStream out = shadowOf(socket).getInputStreamFeeder();
		// get() waits for the write, so frames arrive in order and a failed write throws here.
		writer.submit(() -> { out.write(frame); out.flush(); return null; }).get();
	}

	/** The frames the app wrote since the last read. */
	List<byte[]> read() {
		byte[] all;
		synchronized (got) { all = got.toByteArray(); got.reset(); }
		List<byte[]> frames = new ArrayList<>();
		int at = 0;
		while (at + 2 <= all.length) {
			// The 16-bit length comes low byte first and counts its own two bytes: an 11-byte
			// frame starts 0B 00.
			int len = (all[at] & 0xFF) | (all[at + 1] & 0xFF) << 8;
			// Fewer than 3 bytes cannot hold a code; a frame not fully arrived stops the split.
			if (len < 3 || at + len > all.length) break;
			byte[] f = new byte[len];
			System.arraycopy(all, at, f, 0, len);
			frames.add(f);
			at += len;
		}
		// The unsplit tail goes back in front of whatever drain added meanwhile, so byte order is
		// kept for the next read.
		if (at < all.length) synchronized (got) {
			byte[] rest = got.toByteArray();
			got.reset();
			got.write(all, at, all.length - at);
			got.write(rest, 0, rest.length);
		}
		return frames;
	}

	/** The other phone goes away: the app's read of the link ends. */
	void close() {
		closed = true;
		if (socket != null) {
			// Closed from the writer thread, the pipe's writer, so the app's read of the link
			// ends.
			try { writer.submit(() -> { shadowOf(socket).getInputStreamFeeder().close(); return null; }).get(); }
			catch (Exception e) { }
		}
		writer.shutdown();
	}

	/** A frame from its code and body in hex ("10 22000000 1F000000"), its length put in front. */
	static byte[] frame(String hex) {
		hex = hex.replaceAll("\\s+", "");
		// "10 22000000 1F000000" is 9 bytes of hex; with the 2 length bytes the frame is 11.
		byte[] f = new byte[hex.length() / 2 + 2];
		// Frame byte i is hex pair i - 2.
		for (int i = 2; i < f.length; i++) f[i] = (byte) Integer.parseInt(hex.substring(2 * i - 4, 2 * i - 2), 16);
		f[0] = (byte) f.length;
		f[1] = (byte) (f.length >> 8);
		return f;
	}

	/** A frame as its code's name, then its code and body in hex. */
	static String describe(byte[] f) {
		int code = f[2] & 0xFF;
		Protocol.ProtocolType[] t = Protocol.ProtocolType.values();
		// The name loses its first three characters; a code beyond the enum prints "?".
		StringBuilder b = new StringBuilder(code < t.length ? t[code].name().substring(3) : "?");
		// Spaces go before the code and before the body: the frame above reads "<name> 10
		// 220000001F000000".
		for (int i = 2; i < f.length; i++) b.append(i == 2 || i == 3 ? " " : "").append(String.format("%02X", f[i]));
		return b.toString();
	}
}
