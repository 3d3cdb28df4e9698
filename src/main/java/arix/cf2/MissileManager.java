/*
 * Owns the list of live missiles in a shared instance and steps, checks, draws and shifts them as
 * a group. Dead missiles stay in the list until ProcMissile removes them.
 */
package arix.cf2;

import java.util.ArrayList;

public class MissileManager 
{
	private static MissileManager m_Instance     = new MissileManager();
	
	public static MissileManager GetInstance()
	{
		return m_Instance;
	}	
	 
	ArrayList<Missile> _MissileList = new ArrayList<>();    //무기 리스트
	
	MissileManager()
	{
		
	}
	
	//모두제거하기
	void Release()
	{
		if(_MissileList.isEmpty() == false)
		{
			_MissileList.clear();
		}	
	}
	
	//무기 추가하기.
	void AddMissile(float x,float y,int itype, float gx, float gy)
	{
	    Missile pObject = new Missile();
	  
        pObject.Init(x,y,itype,gx,gy);
 
       _MissileList.add(pObject);
	}
	
	void ProcMissile()
	{
		if(_MissileList.isEmpty() == false)
		{
			for(int i=0;i<_MissileList.size();i++)
			{
				Missile pObject = _MissileList.get(i);
				
				// Removes one dead missile and returns, so the missiles after it wait until the
				// next call; removal before ProcMissile means a missile that dies this frame is
				// removed only on a later call.
				if(pObject.m_bLife == false)
				{
					
					_MissileList.remove(i);
					return ;
				}
				pObject.ProcMissile();
			}
		}
	}
	
	void CheckEnemy()
	{
		if(_MissileList.isEmpty() == false)
		{
			for(int i=0;i<_MissileList.size();i++)
			{
				Missile pObject = _MissileList.get(i);
				
				if(pObject.m_bLife == false) continue;
				
				pObject.CheckEnemy();
			}
		}	
	}
	
	void DrawMissile()
	{
		if(_MissileList.isEmpty() == false)
		{
			for(int i=0;i<_MissileList.size();i++)
			{
				Missile pObject = _MissileList.get(i);
				// Dead missiles are passed on too; Missile returns early for them.
				pObject.DrawMissile();
			}
		}	
	}
	
	// 좌표를바꾼다.
	void AddX(float x)
	{
		if(_MissileList.isEmpty() == false)
		{
			for(int i=0;i<_MissileList.size();i++)
			{
				Missile pObject = _MissileList.get(i);
				// Shifts every missile, dead ones included, by the same x.
				pObject.m_fX+=x;
			}
		}	
	}
}
