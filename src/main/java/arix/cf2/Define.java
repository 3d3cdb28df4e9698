package arix.cf2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Screen model: the game works in a logical 400x300 space. SetResize scales the frame canvas to
 * it, and GetWidth/GetHeight turn touch coordinates into it.
 */
public class Define {
	private static Define m_Instance = new Define();

	private static final int LOGIC_W = 400;
	private static final int LOGIC_H = 300;

	/**
	 * The frame's canvas. GameView sets it from lockCanvas before GameDraw and nulls it between
	 * frames.
	 */
	Canvas canvas = null;

	// Real screen size in pixels; 0 until SetScreen (or the first SetResize) has run.
	private int m_iScreenW = 0;
	private int m_iScreenH = 0;

	public static Define GetInstance()
	{
		return m_Instance;
	}

	/**
	 * Takes the screen size from the display metrics. Runs on the game thread before any canvas
	 * exists; SetResize later replaces it with the real canvas size.
	 */
	void SetScreen()
	{
		if(GameView.mContext == null)
		{
			return;
		}

		DisplayMetrics dm = GameView.mContext.getResources().getDisplayMetrics();
		m_iScreenW = dm.widthPixels;
		m_iScreenH = dm.heightPixels;
	}

	/**
	 * Scales the frame canvas so the logical 400x300 space fills it. The matrix is reset first, so
	 * the scale never compounds across frames.
	 */
	void SetResize()
	{
		if(canvas == null)
		{
			return;
		}

		m_iScreenW = canvas.getWidth();
		m_iScreenH = canvas.getHeight();

		canvas.setMatrix(null);
		canvas.scale((float)m_iScreenW / LOGIC_W, (float)m_iScreenH / LOGIC_H);
	}

	/**
	 * Factor from a screen x in pixels to a logical x. Touches can arrive during loading, so the
	 * display metrics are read here when SetScreen has not run yet.
	 */
	float GetWidth()
	{
		if(m_iScreenW <= 0)
		{
			SetScreen();
		}

		if(m_iScreenW <= 0)
		{
			return 1.0f;
		}

		return (float)LOGIC_W / m_iScreenW;
	}

	/**
	 * Factor from a screen y in pixels to a logical y.
	 */
	float GetHeight()
	{
		if(m_iScreenH <= 0)
		{
			SetScreen();
		}

		if(m_iScreenH <= 0)
		{
			return 1.0f;
		}

		return (float)LOGIC_H / m_iScreenH;
	}

	/**
	 * Mouse values are already logical, so a logical x needs no conversion.
	 */
	int GetScreenPosX(int x)
	{
		return x;
	}

	int GetScreenPosY(int y)
	{
		return y;
	}

	int GetScreenX()
	{
		return LOGIC_W;
	}

	/**
	 * Inclusive overlap of rectangle (x1,y1)-(x2,y2) with (rx1,ry1)-(rx2,ry2). A zero-size
	 * rectangle is a point, so it also serves taps.
	 */
	boolean HITCHECK(float x1, float y1, float x2, float y2, float rx1, float ry1, float rx2, float ry2)
	{
		return x1 <= rx2 && rx1 <= x2 && y1 <= ry2 && ry1 <= y2;
	}

	/**
	 * True once per release inside the box; the release is consumed.
	 */
	boolean CheckButtonUp(int ptr, int x1, int y1, int x2, int y2)
	{
		return Player.getInstance().CheckButton2(ptr, x1, y1, x2, y2);
	}

	/**
	 * Draws with the shared paint, whose colour filter the caller may have set. y is the baseline.
	 */
	void PutText(int x, int y, String s, int size, int argb, boolean center)
	{
		Paint paint = GameValue.GetInstance().paint;

		paint.setColor(argb);
		paint.setTextSize(size);
		paint.setTextAlign(center ? Paint.Align.CENTER : Paint.Align.LEFT);
		canvas.drawText(s, x, y, paint);
	}

	/**
	 * Like PutText, right-aligned so the text ends at x.
	 */
	void PutTextRear(int x, int y, String s, int size, int argb)
	{
		Paint paint = GameValue.GetInstance().paint;

		paint.setColor(argb);
		paint.setTextSize(size);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(s, x, y, paint);
	}

	void DebugLog(String s)
	{
		Log.d("CrashFighter2", s);
	}
}
