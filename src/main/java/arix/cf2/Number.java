/*
 * Draws an integer as a row of digit images on the shared canvas, one image per decimal digit from
 * left to right, each at alpha 150 and scaled by fZoom.
 */
package arix.cf2;

import android.graphics.drawable.Drawable;

public class Number {
	private static Number m_Instance = new Number();	
	
	public static Number GetInstance()
	{
		return m_Instance;
	}
	
	void PutCombo(int x, int y,int inum,float fZoom)
	{
		String chScore="";
		byte[] t;
		int i;
		
		chScore = Integer.toString(inum);
		t = chScore.getBytes();

		int iNumSpr[] = 
			{ 
				R.drawable.combo_0,
				R.drawable.combo_1,
				R.drawable.combo_2,
				R.drawable.combo_3,
				R.drawable.combo_4,
				R.drawable.combo_5,
				R.drawable.combo_6,
				R.drawable.combo_7,
				R.drawable.combo_8,
				R.drawable.combo_9
			};
		
		float iWidth = 30;
		float iHeight = 35;

		Drawable img = null;
		for (i = 0; i < chScore.length(); i++)
		{
			// Each character of the decimal string is parsed back to 0–9 to index iNumSpr; for
			// inum 42, digit 4 is bounded at x..x+30 and digit 2 at x+30..x+60.
			String a = new String(t, i, 1);
			
			img = GameView.mContext.getResources().getDrawable(iNumSpr[Integer.parseInt(a)]);
			img.setAlpha(150);
			img.setBounds((int)iWidth * i + x, y, (int)iWidth * i + x + (int)iWidth, (int)(y + iHeight));
			
			// Saving and restoring around the scale keeps the zoom, pivoted at (x, y), from
			// leaking into later drawing on the shared canvas.
			int isave = Define.GetInstance().canvas.save();
			
			Define.GetInstance().canvas.scale(fZoom, fZoom, x, y);
			
			img.draw(Define.GetInstance().canvas);

			Define.GetInstance().canvas.restoreToCount(isave);
		}
	}
	
}
