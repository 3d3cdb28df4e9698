/*
 * Singleton owning the shared bitmaps: Init decodes the stick images and the black overlays,
 * LoadBG replaces the background bitmap and DrawBG draws it. Release recycles every bitmap and
 * also releases the music and sound singletons.
 */
package arix.cf2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Rsc {

	
	private static Rsc m_Instance = new Rsc();
	
    Bitmap m_pStickOuter=null;
    Bitmap m_pStickInner=null;
    Bitmap m_pBlack=null;
    Bitmap m_pBG=null;
    Bitmap m_pBlack800x400=null;
    
    
    public static Rsc GetInstance()
    {
    	return m_Instance;
    }
    
    
	void Init()
	{
		m_pStickOuter = BitmapFactory.decodeResource(GameView.mContext.getResources(), R.drawable.stick_inner2);
		m_pStickInner = BitmapFactory.decodeResource(GameView.mContext.getResources(), R.drawable.stick_inner);
		m_pBlack = BitmapFactory.decodeResource(GameView.mContext.getResources(), R.drawable.black);
		m_pBlack800x400 = BitmapFactory.decodeResource(GameView.mContext.getResources(), R.drawable.black_800x400);
		
	}	
	
	void LoadBG(int ispr)
	{
		// Recycling the old background before decoding the next keeps at most one background
		// bitmap held.
		if(m_pBG != null)
		{
			m_pBG.recycle();
			m_pBG = null;
		}
		
		m_pBG = BitmapFactory.decodeResource(GameView.mContext.getResources(), ispr);
	}
	
	void DrawBG(int x, int y,int ialpha)
	{
		Sprite.GetInstance().PutSpriteRect(m_pBG, x, y,ialpha);
	}
	
	void Release()
	{
		// Each bitmap is nulled after recycling, so a second Release or a later LoadBG skips it.
		if(m_pStickOuter != null){
			m_pStickOuter.recycle();
			m_pStickOuter = null;
		}
		
		
		if(m_pStickInner != null){
			m_pStickInner.recycle();
			m_pStickInner = null;
		}
		
		if(m_pBlack != null){
			m_pBlack.recycle();
			m_pBlack = null;
		}
		
		if(m_pBG != null){
			m_pBG.recycle();
			m_pBG = null;
		}
		
		if(m_pBlack800x400 != null){
			m_pBlack800x400.recycle();
			m_pBlack800x400 = null;
		}
		
		MusicPlayer.getInstance().Release();
		SoundManager.getInstance().Release();
	} 
   

}
