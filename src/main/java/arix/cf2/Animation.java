package arix.cf2;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * A list of drawable frames built in code with Add, played one tick at a time. Each frame is a
 * StrMotion: Motion is the drawable id, Ani_Time the ticks it lasts, JX/JY the top-left offset
 * from the anchor and BAN the unused flag.
 */
public class Animation {
	private ArrayList<StrMotion> m_FrameList = new ArrayList<StrMotion>();

	private int m_iNowAni = 0;		// current frame
	private int m_iNowDelay = 0;		// ticks already spent in the current frame, 0 on its first tick
	private boolean m_bStart = true;	// no tick yet since the last rewind
	private int m_iFlash = 0;		// DrawSprFlash2 call counter

	Animation()
	{
	}

	/**
	 * Appends a frame. A delay below 1 lasts one tick like 1. flag is stored but never read.
	 */
	void Add(int res, int delay, int jx, int jy, int flag)
	{
		StrMotion pMotion = new StrMotion();

		pMotion.Motion = res;
		pMotion.Ani_Time = delay;
		pMotion.JX = jx;
		pMotion.JY = jy;
		pMotion.BAN = flag;

		m_FrameList.add(pMotion);
	}

	/**
	 * Rewinds to frame 0.
	 */
	void Init()
	{
		Clear();
	}

	/**
	 * Rewinds playback to frame 0 with the counter at 0. The frames are kept.
	 */
	void Clear()
	{
		m_iNowAni = 0;
		m_iNowDelay = 0;
		m_bStart = true;
	}

	/**
	 * One tick, looping back to frame 0 after the last frame.
	 */
	void doAni()
	{
		Tick(true);
	}

	/**
	 * One tick, holding on the last frame. True once the last frame has had all its ticks, and on
	 * every call after that until a rewind.
	 */
	boolean EndAni()
	{
		return Tick(false);
	}

	/**
	 * The first tick after a rewind is frame 0's first tick. Later ticks count up and move to the
	 * next frame (counter 0) once the frame's delay is used up. Returns true when a non-looping
	 * animation has run past its last frame.
	 */
	private boolean Tick(boolean bLoop)
	{
		if(m_FrameList.isEmpty())
		{
			return true;
		}

		if(m_bStart)
		{
			m_bStart = false;
			return false;
		}

		if(m_iNowDelay + 1 < m_FrameList.get(m_iNowAni).Ani_Time)
		{
			m_iNowDelay++;
			return false;
		}

		if(m_iNowAni + 1 < m_FrameList.size())
		{
			m_iNowAni++;
			m_iNowDelay = 0;
			return false;
		}

		if(bLoop)
		{
			m_iNowAni = 0;
			m_iNowDelay = 0;
			return false;
		}

		// Holds on the last frame; the counter stays put so GetNowDelay does not report a new
		// frame.
		return true;
	}

	int GetNowAni()
	{
		return m_iNowAni;
	}

	int GetNowDelay()
	{
		return m_iNowDelay;
	}

	/**
	 * Jumps to frame i with the counter at 0. An index out of range is ignored.
	 */
	void SetNowAni(int i)
	{
		if(i < 0 || i >= m_FrameList.size())
		{
			return;
		}

		m_iNowAni = i;
		m_iNowDelay = 0;
	}

	/**
	 * The current frame's image width; 0 with no frames.
	 */
	int GetWidth()
	{
		if(m_FrameList.isEmpty())
		{
			return 0;
		}

		return Sprite.GetInstance().GetSpriteWidth(m_FrameList.get(m_iNowAni).Motion);
	}

	/**
	 * The current frame's image height; 0 with no frames.
	 */
	int GetHeight()
	{
		if(m_FrameList.isEmpty())
		{
			return 0;
		}

		return Sprite.GetInstance().GetSpriteHeight(m_FrameList.get(m_iNowAni).Motion);
	}

	/**
	 * The current frame's x offset; 0 with no frames.
	 */
	Integer GetJX()
	{
		if(m_FrameList.isEmpty())
		{
			return 0;
		}

		return m_FrameList.get(m_iNowAni).JX;
	}

	/**
	 * The current frame's y offset; 0 with no frames.
	 */
	Integer GetJY()
	{
		if(m_FrameList.isEmpty())
		{
			return 0;
		}

		return m_FrameList.get(m_iNowAni).JY;
	}

	/**
	 * Draws the current frame with its top-left at (x + JX, y + JY). bMirror mirrors it about x.
	 * Nothing is drawn with no frames.
	 */
	void DrawSpr(float x, float y, boolean bMirror)
	{
		if(m_FrameList.isEmpty())
		{
			return;
		}

		StrMotion pMotion = m_FrameList.get(m_iNowAni);
		Canvas canvas = Define.GetInstance().canvas;
		Drawable img = GameView.mContext.getResources().getDrawable(pMotion.Motion);

		int ix = (int)x + pMotion.JX;
		int iy = (int)y + pMotion.JY;

		img.setAlpha(255);
		img.setBounds(ix, iy, ix + img.getIntrinsicWidth(), iy + img.getIntrinsicHeight());

		int isave = canvas.save();

		if(bMirror) canvas.scale(-1, 1, (int)x, 0);

		img.draw(canvas);
		canvas.restoreToCount(isave);
	}

	/**
	 * Flashing draw for a hit box: the current frame is drawn on every other call only.
	 */
	void DrawSprFlash2(int x, int y, boolean bMirror)
	{
		m_iFlash++;

		if((m_iFlash & 1) == 0)
		{
			DrawSpr(x, y, bMirror);
		}
	}
}
