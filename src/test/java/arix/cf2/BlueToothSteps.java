package arix.cf2;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;

/** Steps the Bluetooth tests share: the app through GameHost, the other phone through PeerPhone. */
abstract class BlueToothSteps {
	GameHost host = new GameHost();
	PeerPhone peer = new PeerPhone();
	List<String> frames = new ArrayList<>();
	GameMain g = GameMain.GetInstance();

	@After
	public void tearDown() { host.stop(); peer.close(); }

	/**
	 * A tap held for some frames once the game's 300 ms button delay has passed, then waits for its effect;
	 * tapped again if a busy machine let the game drop it (a screen still fading in ignores taps).
	 */
	void tapTo(float x, float y, BooleanSupplier effect) {
		// At most three taps. The last failure is reported with its coordinates.
		for (int i = 0; i < 3; i++) {
			// 400 ms is past the game's 300 ms delay since the last tap.
			host.waitMs(400);
			host.down(0, x, y);
			// Held 150 ms so several frames see it down.
			host.waitMs(150);
			host.up(0, x, y);
			if (host.waitFor(5000, effect)) return;
		}
		assertTrue("tap " + x + "," + y, effect.getAsBoolean());
	}

	/** From the start to the Bluetooth screen of the mode at (x, y) of the main menu, Bluetooth enabled. */
	void toBlueToothMenu(float x, float y, int menu, float btY) {
		host.start();
		assertTrue(host.waitFor(30000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE && g.m_iTitleAlpha >= 255));
		tapTo(200, 150, () -> g.m_iTitleMenu == 1);
		tapTo(x, y, () -> g.m_iTitleMenu == menu);
		tapTo(200, btY, () -> peer.btResult(host.activity, true));
		// The Bluetooth screen is menu * 10 + 1, so menu 4 gives 41.
		assertTrue(host.waitFor(10000, () -> CrashFighter2Activity.mBlueToothService != null && g.m_iTitleMenu == menu * 10 + 1));
	}

	/** Waits for a frame from the app whose description starts with start. */
	boolean got(String start) {
		return host.waitFor(15000, () -> {
			// frames keeps every frame read so far, so a later call can match an earlier frame;
			// callers clear it to look only at new ones.
			for (byte[] f : peer.read()) frames.add(PeerPhone.describe(f));
			return frames.stream().anyMatch(f -> f.startsWith(start));
		});
	}

	void send(String hex) throws Exception {
		peer.send(PeerPhone.frame(hex));
	}
}
