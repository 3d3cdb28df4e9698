package arix.cf2;

import android.app.Dialog;
import android.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the game in Robolectric, played from a script (README): `mvn -q test -Dtest=Play -Dplay=FILE`.
 * Not a test: the test command leaves it out. One command a line, in the game's 400x300 coordinates:
 * wait MS, tap X Y, down|move|up P X Y, back, button TEXT, type TEXT, pref KEY VALUE, shot NAME, state, options.
 * Two runner processes (online play): signal NAME, await NAME MS; repeat N CMD; CMD; ... (the commands N times).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	GameHost host = new GameHost();
	/**
	 * Toasts and dialogs already printed, so state() prints only new ones.
	 */
	int toastsSeen, dialogsSeen;

	@Test
	public void play() throws Exception {
		List<String> lines = Files.readAllLines(new File(System.getProperty("play")).toPath());
		// Holds the shots and the signal files.
		new File("target/play").mkdirs();
		try {
			for (String line : lines) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				System.out.println("> " + line);
				run(line);
				// A game thread error is printed and cleared after each command, so the script
				// goes on.
				for (Throwable e : host.errors) System.out.println("  game thread died: " + e);
				host.errors.clear();
			}
		} finally {
			host.stop();
		}
	}

	/** One command of the script. */
	void run(String line) throws Exception {
		// Command and the rest; the rest keeps its spaces for button, type and pref.
		String[] a = line.split("\\s+", 2);
		String rest = a.length > 1 ? a[1] : "";
		String[] n = rest.split("\\s+");
		// The first command that is not pref starts the game, so pref lines before it are read by
		// that start.
		if (!a[0].equals("pref") && host.activity == null) host.start();
		switch (a[0]) {
		// The value is everything after the key, spaces included.
		case "pref": host.pref(n[0], rest.substring(n[0].length()).trim()); break;
		case "wait": host.waitMs(Long.parseLong(n[0])); break;
		case "tap": host.tap(Float.parseFloat(n[0]), Float.parseFloat(n[1])); break;
		case "down": host.down(Integer.parseInt(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2])); break;
		case "move": host.move(Integer.parseInt(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2])); break;
		case "up": host.up(Integer.parseInt(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2])); break;
		case "back": host.back(); break;
		case "button": if (!host.button(rest)) System.out.println("  no button " + rest); break;
		case "type": host.type(rest); break;
		case "shot": host.shot("target/play/" + rest + ".png"); System.out.println("  target/play/" + rest + ".png"); break;
		case "state": state(); break;
		case "arcade": arcade(); break;
		case "options": options(); break;
		// "ok" allows Bluetooth; any other word declines.
		case "bt-result": if (!peer.btResult(host.activity, n[0].equals("ok"))) System.out.println("  no request to enable Bluetooth"); break;
		case "peer": peer(n); break;
		// Creates the file another runner's await is watching for.
		case "signal": new File("target/play/" + rest + ".signal").createNewFile(); break;
		case "await": await(n[0], Long.parseLong(n[1])); break;
		case "repeat":
			// "repeat 3 tap 1 2; wait 100" runs the tap and then the wait three times.
			for (int i = Integer.parseInt(n[0]); i > 0; i--)
				for (String c : rest.substring(n[0].length()).split(";")) run(c.trim());
			break;
		default: System.out.println("  unknown command " + a[0]);
		}
	}

	void state() {
		GameMain g = GameMain.GetInstance();
		System.out.println("  state " + GameMain.m_iGameState + " menu " + g.m_iTitleMenu + " mode " + g.m_iGameMode
				+ " view " + g.m_iGameView);
		System.out.println("  user " + side(g.m_pUser, g.m_iUserCharacter) + " enemy " + side(g.m_pEnemy, g.m_iEnemyCharacter));
		if (ShadowToast.shownToastCount() > toastsSeen) System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
		toastsSeen = ShadowToast.shownToastCount();
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// Every shown dialog is counted, but only AlertDialogs print their message.
		for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
			Dialog d = dialogs.get(dialogsSeen);
			if (d instanceof AlertDialog) System.out.println("  dialog " + shadowOf((AlertDialog) d).getMessage());
		}
	}

	/** The options as the game holds them, the pause flag, and the options kept in the CF2 preferences. */
	void options() {
		GameMain g = GameMain.GetInstance();
		MusicPlayer m = MusicPlayer.getInstance();
		System.out.println("  music " + m.g_iBGM + (m.mp != null && m.mp.isPlaying() ? " playing" : " silent") + " sound "
				+ SoundManager.getInstance().g_iSOUNDFLAG + " vibrator " + CrashFighter2Activity.m_szVibrator + " difficulty "
				+ g.m_iDifficult + " pause " + g.m_bPause);
		System.out.println("  kept: music " + host.prefs().getString("music", "") + " sound " + host.prefs().getString("sound", "")
				+ " vibrator " + host.prefs().getString("vibrator", ""));
	}

	/** The arcade: stage, panel, scroll, the player's place and HP, lives, score, enemies and their HP. */
	void arcade() {
		BackGround b = BackGround.GetInstance();
		Stage s = Stage.GetInstance();
		User u = GameMain.GetInstance().m_pUser[0];
		StringBuilder e = new StringBuilder();
		// A copy is walked, not the game's live list.
		for (Enemy en : new java.util.ArrayList<>(EnemyManager.GetInstance()._EnemyList))
			e.append(' ').append(en.m_iType).append('@').append(en.m_iX).append(':').append(en.m_iHP);
		System.out.println("  state " + GameMain.m_iGameState + " stage " + b.m_iStage + " panel " + b.m_iStageCount
				+ " bgx " + b.m_iBGX + (b.m_bScrollStop ? " stopped" : "") + " x " + (int) u.m_fX + " y " + (int) u.m_fY
				+ " hp " + (int) u.m_fHP + " life " + s.m_iPlayerLife + " score " + s.m_iScore
				+ (s.m_bGameOver ? " GAME OVER" : "") + " enemies" + e);
	}

	/** Lets the game run until another runner process gives the signal NAME (then consumed), at most ms. */
	void await(String name, long ms) {
		File f = new File("target/play/" + name + ".signal");
		if (!host.waitFor(ms, f::exists)) System.out.println("  no signal " + name);
		// Deleted after a timeout too, so the same signal can be given again.
		f.delete();
	}

	/**
	 * One entry per fighter, its character then its HP when it has a User: "[3 hp 120, 9]".
	 */
	static String side(User[] users, int[] chars) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < users.length; i++) {
			b.append(i == 0 ? "[" : ", ").append(chars[i]);
			if (users[i] != null) b.append(" hp ").append((int) users[i].m_fHP);
		}
		return b.append("]").toString();
	}

	/** The other phone of a Bluetooth match (PeerPhone): peer connect, peer send HEX, peer read. */
	PeerPhone peer = new PeerPhone();

	void peer(String[] n) throws Exception {
		if (n[0].equals("connect")) {
			if (!peer.connect(host.activity)) System.out.println("  the app neither listens nor joins");
		} else if (n[0].equals("send")) {
			// The hex tokens are joined, so spaces inside the hex do not matter.
			peer.send(PeerPhone.frame(String.join("", java.util.Arrays.copyOfRange(n, 1, n.length))));
		} else if (n[0].equals("read")) {
			for (byte[] f : peer.read()) System.out.println("  frame " + PeerPhone.describe(f));
		} else System.out.println("  unknown peer command " + n[0]);
	}
}
