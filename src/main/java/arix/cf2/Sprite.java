package arix.cf2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws drawables by resource id, and bitmaps, on Define.canvas in logical 400x300 coordinates.
 * Drawables live in drawable-nodpi, so their intrinsic size is their pixel size.
 */
public class Sprite {
	/**
	 * Created eagerly; every caller shares this one instance and its m_Paint.
	 */
	private static Sprite m_Instance = new Sprite();

	// Own paint for bitmaps: GameValue.paint may carry a colour filter left by PutText.
	private Paint m_Paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public static Sprite GetInstance()
	{
		return m_Instance;
	}

	/**
	 * Top-left at (x, y).
	 */
	void PutSprite(float x, float y, int res, int alpha)
	{
		PutSprite(x, y, res, alpha, false, false, false, false);
	}

	/**
	 * bCenterX/bCenterY centre the image on x/y, otherwise x/y is its top-left. bFlipX mirrors
	 * about x, so an uncentred image ends at x; bFlipY mirrors about y the same way.
	 */
	void PutSprite(float x, float y, int res, int alpha, boolean bFlipX, boolean bCenterX, boolean bFlipY, boolean bCenterY)
	{
		Canvas canvas = Define.GetInstance().canvas;
		Drawable img = GameView.mContext.getResources().getDrawable(res);

		int iWidth = img.getIntrinsicWidth();
		int iHeight = img.getIntrinsicHeight();

		int ix = (int)x;
		int iy = (int)y;

		// Integer halving: a 31 px wide image centred on x 100 spans 85 to 116, so the odd pixel
		// falls to the right.
		int iLeft = bCenterX ? ix - iWidth / 2 : ix;
		int iTop = bCenterY ? iy - iHeight / 2 : iy;

		img.setAlpha(alpha);
		img.setBounds(iLeft, iTop, iLeft + iWidth, iTop + iHeight);

		// Saved before the flips so they end at restoreToCount and never reach later draws.
		int isave = canvas.save();

		// The bounds were set unflipped, so mirroring about ix moves an uncentred image from
		// ix..ix+w to ix-w..ix, while a centred one stays about ix.
		if(bFlipX) canvas.scale(-1, 1, ix, 0);
		if(bFlipY) canvas.scale(1, -1, 0, iy);

		img.draw(canvas);
		canvas.restoreToCount(isave);
	}

	/**
	 * Centred on (x, y), scaled by fZoom and rotated by fAngle degrees about the centre.
	 */
	void PutSpriteZoomRotate(float x, float y, int res, int alpha, float fZoom, float fAngle)
	{
		Canvas canvas = Define.GetInstance().canvas;

		int isave = canvas.save();

		// Both pivot on (x, y), so the centred image keeps its centre there whatever fZoom and
		// fAngle are.
		canvas.rotate(fAngle, x, y);
		canvas.scale(fZoom, fZoom, x, y);
		PutSprite(x, y, res, alpha, false, true, false, true);

		canvas.restoreToCount(isave);
	}

	/**
	 * Centred on (x, y) and scaled by fZoom; d 2 mirrors it, any other d draws it normally.
	 */
	void PutSpriteZoom(float x, float y, int res, int d, int alpha, float fZoom)
	{
		Canvas canvas = Define.GetInstance().canvas;

		int isave = canvas.save();

		// A negative x scale mirrors the image about x while zooming it; the y scale is never
		// negative.
		canvas.scale(d == 2 ? -fZoom : fZoom, fZoom, x, y);
		PutSprite(x, y, res, alpha, false, true, false, true);

		canvas.restoreToCount(isave);
	}

	/**
	 * Copies the source rectangle (sl,st)-(sr,sb) of the image onto the destination (dx, dy)
	 * sized dw x dh. An empty source or destination draws nothing. bFlag is false at every call
	 * site and is not used.
	 */
	void PutSpriteHP(int sl, int st, int sr, int sb, int res, int dx, int dy, int dw, int dh, boolean bFlag)
	{
		// This also keeps both scale factors below finite and positive.
		if(sr <= sl || sb <= st || dw <= 0 || dh <= 0)
		{
			return;
		}

		Canvas canvas = Define.GetInstance().canvas;
		Drawable img = GameView.mContext.getResources().getDrawable(res);

		img.setAlpha(255);
		// Bounds at the origin make canvas coordinates equal to image pixels, which is how the
		// source rectangle is given.
		img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());

		int isave = canvas.save();

		// Only the destination shows; the image is moved and scaled so the source lands on it.
		canvas.clipRect(dx, dy, dx + dw, dy + dh);
		// A source pixel px lands at dx + (px - sl) * dw / (sr - sl). With sl 10, sr 30 and dw 40,
		// px 10 lands at dx and px 30 at dx + 40.
		canvas.translate(dx, dy);
		canvas.scale((float)dw / (sr - sl), (float)dh / (sb - st));
		canvas.translate(-sl, -st);
		img.draw(canvas);

		canvas.restoreToCount(isave);
	}

	/**
	 * The bitmap stretched over the whole 400x300 screen, top-left at (x, y).
	 */
	void PutSpriteRectFull(Bitmap bitmap, float x, float y, int alpha)
	{
		if(bitmap == null)
		{
			return;
		}

		// m_Paint keeps its alpha between calls, so it is set every time.
		m_Paint.setAlpha(alpha);
		Define.GetInstance().canvas.drawBitmap(bitmap, null, new RectF(x, y, x + 400, y + 300), m_Paint);
	}

	/**
	 * The bitmap at its natural size, top-left at (x, y).
	 */
	void PutSpriteRect(Bitmap bitmap, float x, float y, int alpha)
	{
		if(bitmap == null)
		{
			return;
		}

		m_Paint.setAlpha(alpha);
		Define.GetInstance().canvas.drawBitmap(bitmap, x, y, m_Paint);
	}

	int GetSpriteWidth(int res)
	{
		return GameView.mContext.getResources().getDrawable(res).getIntrinsicWidth();
	}

	int GetSpriteHeight(int res)
	{
		return GameView.mContext.getResources().getDrawable(res).getIntrinsicHeight();
	}

	/**
	 * The leftmost len pixels of the image, top-left at (x, y); used for bars.
	 */
	void PutSpriteLength(float x, float y, int res, int len)
	{
		// A len above the image width shows the whole image, since the clip is then wider than the
		// bounds.
		if(len <= 0)
		{
			return;
		}

		Canvas canvas = Define.GetInstance().canvas;
		Drawable img = GameView.mContext.getResources().getDrawable(res);

		int iWidth = img.getIntrinsicWidth();
		int iHeight = img.getIntrinsicHeight();

		img.setAlpha(255);
		img.setBounds((int)x, (int)y, (int)x + iWidth, (int)y + iHeight);

		int isave = canvas.save();

		canvas.clipRect((int)x, (int)y, (int)x + len, (int)y + iHeight);
		img.draw(canvas);

		canvas.restoreToCount(isave);
	}

	/**
	 * The right-hand twin of PutSpriteLength: the same len pixels mirrored about x, so the bar
	 * ends at x and grows to the left.
	 */
	void PutSpriteReverse(float x, float y, int res, int len)
	{
		Canvas canvas = Define.GetInstance().canvas;

		int isave = canvas.save();

		// Mirrors about the same truncated x that PutSpriteLength uses, so the bar covers x - len
		// to x.
		canvas.scale(-1, 1, (int)x, 0);
		PutSpriteLength(x, y, res, len);

		canvas.restoreToCount(isave);
	}

	/**
	 * The image stretched over the whole 400x300 screen, top-left at (x, y).
	 */
	void PutScreenSize(float x, float y, int res, int alpha)
	{
		Drawable img = GameView.mContext.getResources().getDrawable(res);

		img.setAlpha(alpha);
		// Stretched to 400x300 whatever the image's intrinsic size.
		img.setBounds((int)x, (int)y, (int)x + 400, (int)y + 300);
		img.draw(Define.GetInstance().canvas);
	}

	/**
	 * Same as PutScreenSize.
	 */
	void PutScreenSize2(float x, float y, int res, int alpha)
	{
		PutScreenSize(x, y, res, alpha);
	}
}
