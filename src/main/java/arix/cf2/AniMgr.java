/*
 * Loads a table of animation frames, each holding a list of motions (sprite index, offsets, tick
 * time and BAN), from either a comma-separated raw resource or a binary asset. It then steps
 * through that table and draws the current motion. Now2 picks the frame and Now_Motion picks the
 * motion within it. The stepping methods advance Now_Motion, using Ani_cnt as a tick counter, and
 * reset to motion 0 when asked for a different frame. The drawing methods all read GetMotion(), so
 * they draw nothing until a load has filled m_FrameList and Now2/Now_Motion point at a stored
 * motion.
 */
package arix.cf2;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AniMgr {
	/**
	 * One StrFrame per frame, indexed by frame number. Its m_MotionList holds only the kept slots
	 * (id >= 0 or -2), so motion indices are compacted and can differ from slot positions in the
	 * data.
	 */
	private ArrayList<StrFrame> m_FrameList = new ArrayList();

	int Total_Frame = 0;

	/**
	 * Number of motion slots per frame in the data, including slots that are dropped at load.
	 */
	int LoadAni;

	int Now_Motion;

	int Now_Frame = 0;

	/**
	 * Ticks spent on the current motion; compared against that motion's Ani_Time by the stepping
	 * methods.
	 */
	int Ani_cnt = 0;

	/**
	 * Frame index used by GetMotion(); the stepping methods set it when called with another frame.
	 */
	int Now2 = 0;
	int JUMP = 0;

	AniMgr()
	{
	}
	
	StrMotion GetMotion()
	{
		return GetMotion(Now2, Now_Motion);
	}

	/**
	 * Returns null for an out-of-range frame or motion index, or for a stored motion with a
	 * negative id (the -2 entries), so every drawing method silently skips those.
	 */
	StrMotion GetMotion(int p_iFrame, int p_iMotion)
	{
		StrMotion pObject = null;

		if(p_iFrame < 0 || p_iFrame >= m_FrameList.size())
		{
			return null;
		}

		if(p_iMotion < 0 || p_iMotion >= m_FrameList.get(p_iFrame).m_MotionList.size())
		{
			return null;
		}

		pObject = m_FrameList.get(p_iFrame).m_MotionList.get(p_iMotion);

		if(pObject.Motion < 0)
			return null;

		return pObject;
	}

	/**
	 * The clear() call leaves the table empty; Total_Frame, Now2 and Now_Motion keep their old
	 * values.
	 */
	void Release()
	{
		for(int ii=0; ii < m_FrameList.size(); ii++)
		{
			m_FrameList.remove(ii);
		}
		m_FrameList.clear();
	}

	// Comma-separated data: frame count, motions per frame, then motion ids,
	// last motion per frame, offsets (JX, JX2, JY), times and BAN values.
	void AniLoad(int iRawIndex)
	{
		// Called first so that frames from an earlier load do not stay in the list.
		Release();

		String szRsc = FileIO.GetInstance().GetRawString(iRawIndex);

		// An empty resource leaves the table empty and the header fields unchanged.
		if(szRsc.length() > 0)
		{
			int iCount = 0;
			int iTotalFrameCount = 0;
			int iLoadAniCount = 0;
			int iLoadSun = 0;
			int iTempCount = 0;
			int[][] iSlotIndex = null;

			// Tokens are consumed strictly in order: iCount handles the two header values, then
			// iLoadSun selects the section (0 ids, 1 Ani_Last, 2 offsets, 3 times, 4 BAN).
			String[] szParset = szRsc.split(",");

			for(int i=0; i < szParset.length; i++)
			{
				if(iCount == 0)
				{
					Total_Frame = Integer.parseInt(szParset[i]);
					iCount++;
					for(int c=0; c < Total_Frame; c++)
					{
						StrFrame pObject = new StrFrame();
						m_FrameList.add(pObject);
					}
				}
				else if(iCount == 1)
				{
					LoadAni = Integer.parseInt(szParset[i]);
					// Maps each data slot to its position in m_MotionList, or to -1 when the slot
					// was dropped. The later sections carry one value per slot, so this map routes
					// each value to the right motion.
					iSlotIndex = new int[Total_Frame][LoadAni];
					iCount++;
				}
				else if(iLoadSun == 0)
				{
					int iMotion = Integer.parseInt(szParset[i]);

					iSlotIndex[iTotalFrameCount][iLoadAniCount] = -1;
					// Example: with LoadAni 3 and ids 5,-1,7 in frame 0, the slots map to 0,-1,1.
					// The dropped slot's later offset, time and BAN tokens are still consumed but
					// not stored.
					if(iMotion >= 0 || iMotion == -2)
					{
						StrMotion pObject = new StrMotion();

						pObject.Motion = iMotion;

						iSlotIndex[iTotalFrameCount][iLoadAniCount] = m_FrameList.get(iTotalFrameCount).m_MotionList.size();
						m_FrameList.get(iTotalFrameCount).m_MotionList.add(pObject);
					}

					iLoadAniCount++;

					if(iLoadAniCount >= LoadAni)
					{
						iLoadAniCount = 0;
						iTotalFrameCount++;

						if(iTotalFrameCount >= Total_Frame)
						{
							iTotalFrameCount = 0;
							iLoadSun = 1;
						}
					}
				}
				else if(iLoadSun == 1)
				{
					m_FrameList.get(iTotalFrameCount).Ani_Last = Integer.parseInt(szParset[i]);

					iTotalFrameCount++;

					if(iTotalFrameCount >= Total_Frame)
					{
						iLoadSun = 2;
						iTotalFrameCount = 0;
						iLoadAniCount = 0;
					}
				}
				else if(iLoadSun == 2)
				{
					// Three tokens per slot, in the order JX, JX2, JY. iLoadAniCount only moves
					// after the JY token.
					if(iTempCount == 0)
					{
						iTempCount = 1;
						if(iSlotIndex[iTotalFrameCount][iLoadAniCount] >= 0)
						{
							m_FrameList.get(iTotalFrameCount).m_MotionList.get(iSlotIndex[iTotalFrameCount][iLoadAniCount]).JX = Integer.parseInt(szParset[i]);
						}
					}
					else if(iTempCount == 1)
					{
						iTempCount = 2;
						if(iSlotIndex[iTotalFrameCount][iLoadAniCount] >= 0)
						{
							m_FrameList.get(iTotalFrameCount).m_MotionList.get(iSlotIndex[iTotalFrameCount][iLoadAniCount]).JX2 = Integer.parseInt(szParset[i]);
						}
					}
					else if(iTempCount == 2)
					{
						iTempCount = 0;
						if(iSlotIndex[iTotalFrameCount][iLoadAniCount] >= 0)
						{
							m_FrameList.get(iTotalFrameCount).m_MotionList.get(iSlotIndex[iTotalFrameCount][iLoadAniCount]).JY = Integer.parseInt(szParset[i]);
						}
						iLoadAniCount++;
					}

					// Checked after every token, but it only fires after a JY token because that
					// is the only point where iLoadAniCount changes.
					if(iLoadAniCount >= LoadAni)
					{
						iLoadAniCount = 0;
						iTotalFrameCount++;

						if(iTotalFrameCount >= Total_Frame)
						{
							iLoadSun = 3;
							iTotalFrameCount = 0;
						}
					}
				}
				else if(iLoadSun == 3)
				{
					if(iSlotIndex[iTotalFrameCount][iLoadAniCount] >= 0)
					{
						m_FrameList.get(iTotalFrameCount).m_MotionList.get(iSlotIndex[iTotalFrameCount][iLoadAniCount]).Ani_Time = Integer.parseInt(szParset[i]);
					}

					iLoadAniCount++;

					if(iLoadAniCount >= LoadAni)
					{
						iLoadAniCount = 0;
						iTotalFrameCount++;

						if(iTotalFrameCount >= Total_Frame)
						{
							iLoadSun = 4;
							iTotalFrameCount = 0;
						}
					}
				}
				else if(iLoadSun == 4)
				{
					if(iSlotIndex[iTotalFrameCount][iLoadAniCount] >= 0)
					{
						m_FrameList.get(iTotalFrameCount).m_MotionList.get(iSlotIndex[iTotalFrameCount][iLoadAniCount]).BAN = Integer.parseInt(szParset[i]);
					}

					iLoadAniCount++;

					if(iLoadAniCount >= LoadAni)
					{
						iLoadAniCount = 0;
						iTotalFrameCount++;
					}
				}
			}
		}
	}

	/**
	 * Restarts the current frame at its first motion; Now2 is not touched.
	 */
	void _Init()
	{
		Now_Motion = 0; Ani_cnt = 0;
	}

	void _Init(int istart)
	{
		Now_Motion = istart; Ani_cnt = 0;
	}

	/**
	 * d 1 draws at fPosX+JX and d 2 draws mirrored at fPosX-JX, so the offset mirrors with the
	 * sprite. JY is subtracted, so a positive JY raises the sprite. Any other d draws nothing.
	 */
	void _Put(float fPosX, float fPosY, int d, SprMgr sp, int iSprIndex)
	{
		StrMotion pMotion = GetMotion();

		if(pMotion == null)
		{
			return;
		}
		
		switch(d)
		{
			case 1: sp.Draw( fPosX+pMotion.JX,fPosY-pMotion.JY, pMotion.Motion, iSprIndex); break;
			case 2: sp.DrawFlip(fPosX-pMotion.JX,fPosY-pMotion.JY, pMotion.Motion, iSprIndex); break;
		}
	}

	void _Put(float fPosX, float fPosY, int d, SprMgr sp, Bitmap bitmap)
	{
		StrMotion pMotion = GetMotion();

		if(pMotion == null)
		{
			return;
		}
		
		switch(d)
		{
			case 1: sp.Draw( fPosX+pMotion.JX,fPosY-pMotion.JY, pMotion.Motion, bitmap); break;
			case 2: sp.DrawFlip(fPosX-pMotion.JX,fPosY-pMotion.JY, pMotion.Motion, bitmap); break;
		}
	}

	/**
	 * The x offset sign is the reverse of the float overloads: with fPosX 100 and JX 10, d 1 gives
	 * 90 and d 2 gives 110. Any other d draws with no x offset, and d is passed on to SprMgr.Put.
	 */
	void _Put(int fPosX,int fPosY,int d,SprMgr sp)
	{
		StrMotion pMotion = GetMotion();

		if(pMotion == null)
		{
			return;
		}

		int iJX = 0;

		switch(d)
		{
		case 1:iJX = -pMotion.JX;break;
		case 2:iJX = pMotion.JX;break;
		}

		sp.Put(fPosX+iJX,fPosY-pMotion.JY,pMotion.Motion, d);
	}

	/**
	 * Same offset rule as _Put(int,...), plus independent x and y zoom factors.
	 */
	void _PutZoom(int fPosX,int fPosY,int d,SprMgr sp,float fZoomX,float fZoomY)
	{
		StrMotion pMotion = GetMotion();

		if(pMotion == null)
		{
			return;
		}

		int iJX = 0;

		switch(d)
		{
		case 1:iJX = -pMotion.JX;break;
		case 2:iJX = pMotion.JX;break;
		}

		sp.PutZoom(fPosX+iJX,fPosY-pMotion.JY,pMotion.Motion, d,fZoomX,fZoomY);
	}

	void _PutZoom2(int fPosX,int fPosY,int d,SprMgr sp,float fZoomX,float fZoomY)
	{
		StrMotion pMotion = GetMotion();
		
		if(pMotion == null)
		{
			return;
		}
		
		int iJX = 0;
		
		switch(d)
		{
		case 1:iJX = -pMotion.JX;break;
		case 2:iJX = pMotion.JX;break;
		}
		
		sp.PutZoom2(fPosX+iJX,fPosY-pMotion.JY,pMotion.Motion, d,fZoomX,fZoomY);
	}
	
	/**
	 * Same offset rule as _Put(int,...), with alpha and zoom passed through.
	 */
	void _PutZoomCenter(int fPosX,int fPosY,int d,SprMgr sp,int iAlpha,float fZoomX,float fZoomY)
	{
		StrMotion pMotion = GetMotion();

		if(pMotion == null)
		{
			return;
		}

		int iJX = 0;

		switch(d)
		{
		case 1:iJX = -pMotion.JX;break;
		case 2:iJX = pMotion.JX;break;
		}

		sp.PutZoomCenter(fPosX+iJX,fPosY-pMotion.JY,pMotion.Motion, d, iAlpha, fZoomX,fZoomY);
	}

	void _PutZoom2Center(int fPosX,int fPosY,int d,SprMgr sp,float fZoomX,float fZoomY)
	{
		StrMotion pMotion = GetMotion();

		if(pMotion == null)
		{
			return;
		}

		int iJX = 0;

		switch(d)
		{
		case 1:iJX = -pMotion.JX;break;
		case 2:iJX = pMotion.JX;break;
		}

		sp.PutZoom2Center(fPosX+iJX,fPosY-pMotion.JY,pMotion.Motion, d, fZoomX,fZoomY);
	}
	
	/**
	 * The drawable resource id is sp.m_iSprIndex plus the motion id, so the sprite resources are
	 * addressed as one consecutive id range. The bounds always use -JX.
	 */
	void DrawSpr(int fPosX,int fPosY,int d,SprMgr sp,int iAlpha)
	{
		StrMotion pMotion = GetMotion();

		if(pMotion == null)
		{
			return;
		}

		int iJX = 0;

		switch(d)
		{
		case 1:iJX = -pMotion.JX;break;
		case 2:iJX = pMotion.JX;break;
		}

		int iJX1 = -pMotion.JX;
		int iJY = -pMotion.JY;

		Drawable img = GameView.mContext.getResources().getDrawable(sp.m_iSprIndex + pMotion.Motion);

		int iSpriteX = img.getIntrinsicWidth();
		int iSpriteY = img.getIntrinsicHeight();

		img.setAlpha(iAlpha);
		img.setBounds(fPosX+iJX1, fPosY+iJY, fPosX+iSpriteX+iJX1, fPosY+iSpriteY+iJY);

		switch(d)
		{
		case 1:
			img.draw(Define.GetInstance().canvas);
			break;
		// Mirrors the canvas about x = fPosX; restoreToCount undoes the flip so later draws are
		// unaffected.
		case 2:
			int isave = Define.GetInstance().canvas.save();
			Define.GetInstance().canvas.scale(-1, 1, fPosX, 0);
			img.draw(Define.GetInstance().canvas);
			Define.GetInstance().canvas.restoreToCount(isave);
			break;
		}
	}

	int GetNow_Motion()
	{
		return Now_Motion;
	}

	void AddNowMotion()
	{
		Now_Motion++;
	}

	void SetNowMotion(int inow)
	{
		Now_Motion = inow;
	}

	/**
	 * Sets Now_Motion one below Ani_Last, for example 4 when Ani_Last is 5, so the next advance
	 * lands on the last motion. Now is not range-checked.
	 */
	void SetLastMotion(int Now)
	{
		Now_Motion = m_FrameList.get(Now).Ani_Last-1;
	}

	void _SetNow2(int iani)
	{
		Now2 = iani;
	}

	int _GetNow2()
	{
		return Now2;
	}

	/**
	 * Loops the frame: Ani_Last is the highest motion index in the cycle, and stepping past it
	 * wraps to 0. Because of the post-increment, a motion with Ani_Time 2 advances on the 4th call
	 * (the counter reaches 3 > 2), so each motion lasts Ani_Time+2 calls.
	 */
	void _Ani(int Now)
	{
		if(Now < 0 || Now >= m_FrameList.size())
			return;

		if(Now_Motion > m_FrameList.get(Now).Ani_Last)
		{
			Now_Motion=0;
		}
		if(Now_Motion >= 0 && Now_Motion < m_FrameList.get(Now).m_MotionList.size())
		{
			if(Now2!=Now)
			{
				Now2=Now; _Init();
			}

			if((Ani_cnt++) > m_FrameList.get(Now).m_MotionList.get(Now_Motion).Ani_Time)
			{
				Ani_cnt = 0; Now_Motion++;
				if(Now_Motion > m_FrameList.get(Now).Ani_Last)
				{
					Now_Motion=0;
				}
			}
		}
	}

	/**
	 * Same timing as _Ani, but instead of wrapping it holds at Ani_Last. It returns true on each
	 * call that tries to step past Ani_Last, and false otherwise or for an out-of-range frame or
	 * motion.
	 */
	boolean _end_motion(int Now)
	{
		if(Now < 0 || Now >= m_FrameList.size())
			return false;

		if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size())
			return false;

		if(Now2!=Now)
		{
			Now2=Now; _Init();
		}

		if((Ani_cnt++) > m_FrameList.get(Now).m_MotionList.get(Now_Motion).Ani_Time)
		{
			Ani_cnt = 0; Now_Motion++;
			if(Now_Motion > m_FrameList.get(Now).Ani_Last)
			{
				Now_Motion = m_FrameList.get(Now).Ani_Last;
				return true;
			}
		}

		return false;
	}

	/**
	 * Ignores Ani_Time and advances every second call: the counter 0 fails the test and 1 passes
	 * it.
	 */
	void _AniFast(int Now)
	{
		if(Now < 0 || Now >= m_FrameList.size())
			return;

		if(Now_Motion > m_FrameList.get(Now).Ani_Last)
		{
			Now_Motion = 0;
		}
		if(Now_Motion >= 0 && Now_Motion < m_FrameList.get(Now).m_MotionList.size())
		{
 			if(Now2!=Now)
 			{
 				Now2=Now; _Init();
 			}

 			if((Ani_cnt++) > 0)
 			{
 				Ani_cnt = 0; Now_Motion++;
 				if(Now_Motion > m_FrameList.get(Now).Ani_Last)
 				{
 					Now_Motion = 0;
 				}
 			}
		}
	}

	boolean _end_motion_fast(int Now)
	{
		if(Now < 0 || Now >= m_FrameList.size())
			return false;

		if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size())
			return false;

		if(Now2!=Now)
		{
			Now2=Now; _Init();
		}

		if((Ani_cnt++) > 0)
		{
			Ani_cnt = 0; Now_Motion++;
			if(Now_Motion > m_FrameList.get(Now).Ani_Last)
			{
				Now_Motion = m_FrameList.get(Now).Ani_Last;
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks position only, with no tick. It returns true once Now_Motion has reached Ani_Last,
	 * and it compares against frame Now even when Now2 differs.
	 */
	boolean IsEndMotion(int Now)
	{
		if(Now < 0 || Now >= m_FrameList.size())
			return false;

		if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size())
			return false;

		if(Now_Motion >= m_FrameList.get(Now).Ani_Last)
		{
			return true;
		}

		return false;
	}

	/**
	 * Like _end_motion(int), but stops and holds at the caller's iendmotion instead of Ani_Last.
	 */
	boolean _end_motion(int Now,int iendmotion)
	{
		if(Now < 0 || Now >= m_FrameList.size())
			return false;

		if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size())
			return false;

		if(Now2!=Now)
		{
			Now2=Now; _Init();
		}

		if((Ani_cnt++) > m_FrameList.get(Now).m_MotionList.get(Now_Motion).Ani_Time)
		{
			Ani_cnt = 0; Now_Motion++;
			if(Now_Motion > iendmotion)
			{
				Now_Motion = iendmotion;
				return true;
			}
		}

		return false;
	}

	// Binary asset of 16-bit values in the same order as the text format, without BAN values.
	void AniLoad(String szFileName)
	{

		Release();
		
		AssetManager assetMgr = GameView.mContext.getResources().getAssets();  
		InputStream fos;
		try {
			fos = assetMgr.open(szFileName);
			// available() is taken as the whole asset size, and a single read fills the buffer.
			long filesize = fos.available();
			byte[] tempdata = new byte[(int) filesize];
			
			fos.read(tempdata);
			fos.close();
			
			int idx = 0;
			
			// Every value takes 2 bytes. Example: with Total_Frame 2 and LoadAni 3, ids sit at
			// bytes 4-15, Ani_Last at 16-19, offsets at 20-55 and times at 56-67.
			Total_Frame = Parse.GetInstance().GetShort(tempdata, idx); idx+=2;
			LoadAni = Parse.GetInstance().GetShort(tempdata, idx); idx+=2;
			int[][] iSlotIndex = new int[Total_Frame][LoadAni];
			
			for(int c=0; c < Total_Frame; c++)
			{
				StrFrame pObject = new StrFrame();
				m_FrameList.add(pObject);
			}
			
			for(int i=0; i < Total_Frame; i++)
			{
				for(int j=0; j < LoadAni; j++)
				{
					int iMotion = Parse.GetInstance().GetShort(tempdata, idx); idx+=2;
					iSlotIndex[i][j] = -1;
					if(iMotion >= 0 || iMotion == -2)
					{
						StrMotion pObject = new StrMotion();
						pObject.Motion = iMotion;
						iSlotIndex[i][j] = m_FrameList.get(i).m_MotionList.size();
						m_FrameList.get(i).m_MotionList.add(pObject);
					}
				}
			}
			
			for(int i=0; i < Total_Frame; i++)
			{
				m_FrameList.get(i).Ani_Last = Parse.GetInstance().GetShort(tempdata, idx); idx+=2;
			}
			
			for(int i=0; i < Total_Frame; i++)
			{
				for(int j=0; j < LoadAni; j++)
				{
					int ijx = Parse.GetInstance().GetShort(tempdata, idx); idx+=2;
					int ijx2 = Parse.GetInstance().GetShort(tempdata, idx); idx+=2;
					int ijy = Parse.GetInstance().GetShort(tempdata, idx); idx+=2;

					if(iSlotIndex[i][j] >= 0)
					{
						m_FrameList.get(i).m_MotionList.get(iSlotIndex[i][j]).JX = ijx;	
						m_FrameList.get(i).m_MotionList.get(iSlotIndex[i][j]).JX2 = ijx2;
						m_FrameList.get(i).m_MotionList.get(iSlotIndex[i][j]).JY = ijy;
					}
				}
			}

			for(int i=0; i < Total_Frame; i++)
			{
				for(int j=0; j < LoadAni; j++)
				{
					int ianitime = Parse.GetInstance().GetShort(tempdata, idx); idx+=2;

					if(iSlotIndex[i][j] >= 0)
					{
						m_FrameList.get(i).m_MotionList.get(iSlotIndex[i][j]).Ani_Time = ianitime;
					}
				}
			}
			
			
		} catch (IOException e) {
			// On an I/O error the stack trace is printed and the table keeps whatever was built
			// before the failure.
			e.printStackTrace();
		}
		
	}


	/**
	 * Passes the motion id with no offset and no direction, so JX and JY are ignored here.
	 */
	void PutSpriteZoom(int fPosX,int fPosY,SprMgr sp,int iAlpha,float fZoom)
	{
		StrMotion pMotion = GetMotion();

		if(pMotion == null)
		{
			return;
		}

		sp.PutSpriteZoom(fPosX, fPosY, pMotion.Motion, iAlpha, fZoom);
	}
}
