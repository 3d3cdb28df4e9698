/*
 * Singleton that plays one looping background track at a time; BgmPlay rebuilds the player only
 * when asked for a different resource id, and Release stops and frees the current player.
 */
package arix.cf2;

import android.media.MediaPlayer;

public class MusicPlayer {
	private static MusicPlayer _Instance = new MusicPlayer();
	MediaPlayer mp=null;
	int g_iBGM = 1; //1: music on 0: music off 
	int m_iNowBGM = -1; 
	int m_iSaveBGM = -1; 
	
	public static MusicPlayer getInstance()
	{
		return _Instance;
	}
	
	public void BgmPlay(int iBGM)
	{
		if(g_iBGM == 0)
			return;
		
		if(m_iNowBGM != iBGM)
		{
			Release();
			mp = MediaPlayer.create(GameView.mContext, iBGM);
			mp.seekTo(0);
			mp.setLooping(true);
			mp.start();
			mp.setVolume(1.0f, 1.0f);
			
			m_iNowBGM = iBGM;
			m_iSaveBGM = iBGM;
		}
		
		
	}
	
	public void BgmStop()
	{
		// Clearing the current id lets a later BgmPlay with the same track rebuild the player
		// instead of returning early.
		m_iNowBGM = -1;
		if(mp != null)
		{
			mp.stop();
		}
	}
	
	public void Release()
	{
		BgmStop();
		if(mp != null)
		{
			mp.release();
			mp = null;
		}
	}
	
}
