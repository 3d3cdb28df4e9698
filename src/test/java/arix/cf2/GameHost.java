package arix.cf2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the phone's part for the game under Robolectric: a display whose holder hands GameView a
 * canvas over a bitmap, audio that MediaPlayer can open, and touches and keys in the game's 400x300
 * coordinates. The game itself runs on GameView's own GameThread.
 */
class GameHost {
	/**
	 * Sized to the view once laid out; see start for the fallback.
	 */
	CrashFighter2Activity activity;
	GameView view;
	Bitmap frame;
	SurfaceHolder holder;
	final List<Throwable> errors = new ArrayList<>();
	private final float[][] pointers = new float[2][];
	private long downTime;

	GameHost() {
		// A day long: each completion of a looping track doubles ShadowMediaPlayer's queued events (OOM in minutes).
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
		// Errors on any thread, the game thread included, land here, so each test can end by
		// asserting the list is empty.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			synchronized (errors) { errors.add(e); }
			e.printStackTrace();
		});
	}

	/** A CF2 preference, written before the activity starts. */
	void pref(String key, String value) {
		RuntimeEnvironment.getApplication().getSharedPreferences("CF2", 0).edit().putString(key, value).commit();
	}

	SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("CF2", 0);
	}

	/** Creates the activity with its layout, then lets the surface appear: GameView starts its loop. */
	GameHost start() {
		activity = Robolectric.buildActivity(CrashFighter2Activity.class).setup().get();
		view = find(activity.getWindow().getDecorView());
		// The view may not be measured yet and report 0, so the display's size stands in and the
		// bitmap is never 0 wide or high.
		int w = view.getWidth() > 0 ? view.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
		int h = view.getHeight() > 0 ? view.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
		frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		holder = new BitmapHolder();
		// GameView locks this holder rather than its own, so every frame ends up in the bitmap.
		view.mHolder = holder;
		// Must follow the holder swap: surfaceCreated starts the loop, which locks mHolder
		// straight away.
		view.surfaceCreated(holder);
		return this;
	}

	private static GameView find(View v) {
		if (v instanceof GameView) return (GameView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				GameView g = find(((ViewGroup) v).getChildAt(i));
				if (g != null) return g;
			}
		}
		return null;
	}

	/** Lets the game run for ms of real time; main-looper messages (dialogs, toasts) run as they come due. */
	void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			// idleFor moves the main looper's clock by 10 ms so delayed messages come due, and
			// sleep lets the game thread run in real time meanwhile.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			sleep(10);
		}
		// Runs what came due in the last slice.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits up to ms of real time for the condition; true once it holds. */
	boolean waitFor(long ms, java.util.function.BooleanSupplier condition) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			// The condition is checked before the deadline, so one that holds only at the very end
			// still returns true.
			if (System.currentTimeMillis() > end) return false;
			waitMs(20);
		}
		return true;
	}

	private static void sleep(long ms) {
		try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
	}

	void down(int p, float x, float y) { touch(p, x, y, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN); }
	void move(int p, float x, float y) { touch(p, x, y, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE); }
	void up(int p, float x, float y) { touch(p, x, y, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP); }

	/** A tap held for a few frames, so the game sees both the press and the release. */
	void tap(float x, float y) {
		down(0, x, y);
		waitMs(50);
		up(0, x, y);
		waitMs(50);
	}

	private void touch(int p, float x, float y, int single, int multi) {
		// With the other pointer down, this one's press or release is a POINTER_DOWN or POINTER_UP
		// carrying its index.
		boolean other = pointers[1 - p] != null;
		// The gesture's downTime is set only by the first pointer down and kept for every later
		// event.
		if (single == MotionEvent.ACTION_DOWN && !other) downTime = SystemClock.uptimeMillis();
		// From 400x300 game coordinates to bitmap pixels: on an 800x480 bitmap, (200,150) becomes
		// (400,240).
		pointers[p] = new float[] { x * frame.getWidth() / 400f, y * frame.getHeight() / 300f };
		List<Integer> ids = new ArrayList<>();
		// Ids in ascending order, so a pointer's index is its place among those still down.
		for (int i = 0; i < 2; i++) if (pointers[i] != null) ids.add(i);
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[ids.size()];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.size()];
		int index = 0;
		for (int i = 0; i < ids.size(); i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = ids.get(i);
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = pointers[ids.get(i)][0];
			coords[i].y = pointers[ids.get(i)][1];
			if (ids.get(i) == p) index = i;
		}
		// The index goes in the action's upper bits: index 1 on POINTER_DOWN is 5 | (1 << 8) =
		// 261.
		int action = other ? multi | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : single;
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, ids.size(), props, coords,
				0, 0, 1f, 1f, 0, 0, 0, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
		// Cleared only after dispatch, so the UP event still carries the lifted pointer's
		// coordinates.
		if (single == MotionEvent.ACTION_UP) pointers[p] = null;
		shadowOf(Looper.getMainLooper()).idle();
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses the button labelled text on the dialog showing; false when there is none. */
	boolean button(String text) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if (d == null || !d.isShowing()) return false;
		// Only the dialog's three standard buttons are searched.
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
			Button b = d.getButton(which);
			// contentEquals, as getText gives a CharSequence.
			if (b != null && text.contentEquals(b.getText())) {
				b.performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return true;
			}
		}
		return false;
	}

	/** Text into the edit box, then its action key. */
	void type(String text) {
		TextView edit = activity.findViewById(R.id.keyboardedit);
		edit.setText(text);
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void shot(String path) throws Exception {
		Bitmap copy;
		// frame() draws under this same lock, so the copy never holds half of one of its frames.
		synchronized (holder) { copy = frame.copy(Bitmap.Config.ARGB_8888, false); }
		try (FileOutputStream out = new FileOutputStream(path)) {
			copy.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	String dialogMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? String.valueOf(shadowOf(d).getMessage()) : null;
	}

	String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Ends the game thread as the surface going away does. */
	void stop() {
		// Does nothing when no thread is alive, so tearDown after hold, takeOver or a test that
		// never started is harmless.
		if (view != null && view.mThread != null && view.mThread.isAlive()) view.surfaceDestroyed(holder);
	}

	/** Waits for the title's logo, then taps into the main menu (menu 1); true once it is open. */
	boolean openMainMenu() {
		if (!waitFor(30000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE && GameMain.GetInstance().m_iTitleAlpha >= 255)) return false;
		tap(200, 150);
		return titleMenu(1);
	}

	/** Waits for title menu m, then past the menus' 300 ms button delay; true once it is open. */
	boolean titleMenu(int m) {
		boolean open = waitFor(5000, () -> GameMain.GetInstance().m_iTitleMenu == m);
		// Waits out the delay even when the menu never opened.
		waitMs(350);
		return open;
	}

	/** From the main menu into a VS fight against the CPU: VS, single play, fighter 0 previewed and confirmed. */
	boolean startVsFight() {
		tap(300, 132);
		if (!titleMenu(3)) return false;
		tap(200, 132);
		// Taps before the select screen has faded in fully would not count.
		if (!waitFor(10000, () -> GameMain.m_iGameState == GameMain.STATE_SELECT && Select.GetInstance().m_iAlpha >= 255)) return false;
		return waitFor(10000, () -> {
			// Taps again on each check until the fight starts: the first tap previews fighter 0, a
			// later one confirms.
			if (GameMain.m_iGameState == GameMain.STATE_SELECT) tap(20, 62);
			return GameMain.m_iGameState == GameMain.STATE_GAME;
		});
	}

	/** Starts the activity, lets its thread load to the title, then holds it once the logo is in (taps count from there). */
	GameHost startHeld() throws InterruptedException {
		start();
		if (!waitFor(60000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE)) throw new AssertionError("no title");
		hold();
		if (!stepUntil(20000, () -> GameMain.GetInstance().m_iTitleAlpha >= 255)) throw new AssertionError("no logo");
		return this;
	}

	/** Ends the game thread without pausing the game: from here the test runs its frames (frames, stepUntil). */
	void hold() throws InterruptedException {
		// The thread's loop ends on canRun false; join makes sure it has stopped before this
		// thread calls GameProc itself.
		GameView.canRun = false;
		view.mThread.join();
	}

	private long drawn;

	/** n frames as the game thread runs them: GameProc each, main-looper messages after each; GameDraw after the last. */
	void frames(int n) {
		for (int i = 0; i < n; i++) frame(i == n - 1);
	}

	/** One frame; drawn when asked or when 50 ms have passed since the last drawing (the thread skips drawing when behind). */
	private void frame(boolean draw) {
		synchronized (holder) {
			GameMain.GetInstance().GameProc();
			// Draws at least every 50 ms of real time, as the thread does when frames fall behind.
			if (draw || System.currentTimeMillis() - drawn >= 50) {
				// The game draws on Define's canvas only while it is set; clearing it after
				// GameDraw leaves no canvas outside drawing.
				Define.GetInstance().canvas = holder.lockCanvas();
				GameMain.GetInstance().GameDraw();
				Define.GetInstance().canvas = null;
				drawn = System.currentTimeMillis();
			}
		}
		// Main-looper messages run after the lock is released.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs frames until the condition holds, up to ms of real time (some phases wait on the clock); true once it holds. */
	boolean stepUntil(long ms, java.util.function.BooleanSupplier condition) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) return false;
			frame(false);
			// Lets the clock move between frames for phases that wait on it.
			sleep(1);
		}
		return true;
	}

	/** A tap while the test runs the frames; then frames for 350 ms, past the menus' 300 ms between taps. */
	void press(float x, float y) {
		down(0, x, y);
		frames(2);
		up(0, x, y);
		long end = System.currentTimeMillis() + 350;
		// Ends after 350 ms; the 60 s bound is never reached.
		stepUntil(60000, () -> System.currentTimeMillis() > end);
	}

	/** Ends the game thread and unpauses, so that a test can run the frames itself with step. */
	void takeOver() {
		stop();
		GameMain.GetInstance().m_bPause = false;
	}

	/** Runs n frames on this thread at the game's pace (its timers read the clock), drawing none. */
	void step(int n) {
		for (int i = 0; i < n; i++) {
			Define.GetInstance().canvas = null;
			GameMain.GetInstance().GameProc();
			// One frame's length of sleep per step, so timers that read the clock see the game's
			// own pace.
			sleep(GameTimer.GetInstance().m_lMillisecPerFrame);
		}
	}

	/** Steps frames until the condition holds, at most max of them; true once it holds. */
	boolean stepFramesUntil(int max, java.util.function.BooleanSupplier condition) {
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) step(1);
		// Checked once more, so a condition that the last step made true still counts.
		return condition.getAsBoolean();
	}

	/** The display: every locked canvas draws into the same bitmap. */
	class BitmapHolder implements SurfaceHolder {
		/**
		 * A new Canvas on each lock, all over the one bitmap.
		 */
		public Canvas lockCanvas() { return new Canvas(frame); }
		public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		public void unlockCanvasAndPost(Canvas canvas) { }
		public void addCallback(Callback callback) { }
		public void removeCallback(Callback callback) { }
		public boolean isCreating() { return false; }
		public void setType(int type) { }
		public void setFixedSize(int width, int height) { }
		public void setSizeFromLayout() { }
		public void setFormat(int format) { }
		public void setKeepScreenOn(boolean screenOn) { }
		public Surface getSurface() { return null; }
		public Rect getSurfaceFrame() { return new Rect(0, 0, frame.getWidth(), frame.getHeight()); }
	}
}
