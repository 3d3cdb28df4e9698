package arix.cf2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * One character's sprite set: its images are consecutive drawables from m_iSprIndex, and a
 * motion id picks image m_iSprIndex + motion. d 2 draws mirrored, any other d normally.
 */
public class SprMgr {
	int m_iSprIndex = 0;

	SprMgr()
	{
	}

	/**
	 * baseRes is the character's first image (its _000 drawable).
	 */
	void InitSprIndex(int baseRes)
	{
		m_iSprIndex = baseRes;
	}

	/**
	 * Top-left at (x, y). iSprIndex is not used: the image is always m_iSprIndex + motion.
	 */
	void Draw(float x, float y, int motion, int iSprIndex)
	{
		Sprite.GetInstance().PutSprite(x, y, m_iSprIndex + motion, 255);
	}

	/**
	 * Mirrored about x, so the image ends at x. iSprIndex is not used, as in Draw.
	 */
	void DrawFlip(float x, float y, int motion, int iSprIndex)
	{
		Sprite.GetInstance().PutSprite(x, y, m_iSprIndex + motion, 255, true, false, false, false);
	}

	/**
	 * Draws the given bitmap itself, top-left at (x, y); motion is not used.
	 */
	void Draw(float x, float y, int motion, Bitmap bitmap)
	{
		Sprite.GetInstance().PutSpriteRect(bitmap, x, y, 255);
	}

	/**
	 * The bitmap mirrored about x, so it ends at x; motion is not used.
	 */
	void DrawFlip(float x, float y, int motion, Bitmap bitmap)
	{
		Canvas canvas = Define.GetInstance().canvas;

		int isave = canvas.save();

		canvas.scale(-1, 1, x, 0);
		Sprite.GetInstance().PutSpriteRect(bitmap, x, y, 255);

		canvas.restoreToCount(isave);
	}

	/**
	 * Top-left at (x, y); d 2 mirrors about x so the image ends at x.
	 */
	void Put(int x, int y, int motion, int d)
	{
		Sprite.GetInstance().PutSprite(x, y, m_iSprIndex + motion, 255, d == 2, false, false, false);
	}

	/**
	 * Top-left at (x, y), scaled about (x, y); d 2 mirrors about x.
	 */
	void PutZoom(int x, int y, int motion, int d, float fZoomX, float fZoomY)
	{
		Canvas canvas = Define.GetInstance().canvas;

		int isave = canvas.save();

		canvas.scale(d == 2 ? -fZoomX : fZoomX, fZoomY, x, y);
		Sprite.GetInstance().PutSprite(x, y, m_iSprIndex + motion, 255);

		canvas.restoreToCount(isave);
	}

	/**
	 * Same as PutZoom.
	 */
	void PutZoom2(int x, int y, int motion, int d, float fZoomX, float fZoomY)
	{
		PutZoom(x, y, motion, d, fZoomX, fZoomY);
	}

	/**
	 * Centred on (x, y) and scaled about it; d 2 mirrors.
	 */
	void PutZoomCenter(int x, int y, int motion, int d, int iAlpha, float fZoomX, float fZoomY)
	{
		Canvas canvas = Define.GetInstance().canvas;

		int isave = canvas.save();

		canvas.scale(d == 2 ? -fZoomX : fZoomX, fZoomY, x, y);
		Sprite.GetInstance().PutSprite(x, y, m_iSprIndex + motion, iAlpha, false, true, false, true);

		canvas.restoreToCount(isave);
	}

	/**
	 * PutZoomCenter at full opacity.
	 */
	void PutZoom2Center(int x, int y, int motion, int d, float fZoomX, float fZoomY)
	{
		PutZoomCenter(x, y, motion, d, 255, fZoomX, fZoomY);
	}

	/**
	 * Centred on (x, y) and scaled by fZoom, not mirrored.
	 */
	void PutSpriteZoom(int x, int y, int motion, int iAlpha, float fZoom)
	{
		Sprite.GetInstance().PutSpriteZoom(x, y, m_iSprIndex + motion, 1, iAlpha, fZoom);
	}
}
