/*
 * Keeps all enemy missiles in one shared list. AddEnemyMissile creates and initialises each one,
 * and ProcEnemyMissile collides and moves them once per call. DrawEnemyMissile draws one depth
 * row, and AddX shifts them all sideways.
 */
package arix.cf2;

import java.util.ArrayList;

//////////////////////////////////////////////////////////////////////////
//	Desc	:  오브젝트  매니저.  체크...기능들...등등...


public class EnemyMissileManager {
	private static EnemyMissileManager m_Instance = new EnemyMissileManager();
	ArrayList<EnemyMissile>	 _EnemyMissileList = new ArrayList<EnemyMissile>();
	
	public static EnemyMissileManager GetInstance() { return m_Instance; }

	void Release()
	{
		if ( _EnemyMissileList.isEmpty()) {
			 return;
			}else
			{
				for ( int i = 0; i < _EnemyMissileList.size(); i++ )
				 _EnemyMissileList.remove(i);
				_EnemyMissileList.clear();
			}
	}
	
	void AddEnemyMissile(int iType,  int x, int y, int badaky, boolean bDir )
	{
		EnemyMissile pObject = new  EnemyMissile();
		pObject.Init(x, y, badaky, iType, bDir );
		_EnemyMissileList.add( pObject );
	}
		
	void ProcEnemyMissile( User pUser )
	{
		 EnemyMissile pObject;
		 
		if ( _EnemyMissileList.isEmpty() ) return;
		for ( int i = 0; i < _EnemyMissileList.size(); i++ ) {
				pObject = _EnemyMissileList.get(i);
				// At the first dead missile found, the call removes it and returns. Missiles after
				// it are not checked or moved until the next call, and at most one dead missile is
				// dropped per call.
				if ( pObject.m_bLife == false ) {
					// 오브젝트는 제거한다.
					_EnemyMissileList.remove( i );
		
					return;
			}
			// Collision runs before the move, so it tests the position left by the previous call.
			pObject.CheckPlayer( pUser );
			pObject.ProcMissile();
		}
		
	}
	
	void DrawEnemyMissile( int iy)
	{
		EnemyMissile pObject;
		if ( _EnemyMissileList.isEmpty() ) return;
		for ( int i = 0; i < _EnemyMissileList.size(); i++ ) {
				pObject = _EnemyMissileList.get(i);
				pObject.DrawMissile(iy);
		}
	}
	
	/**
	 * Adds x to the world position of every missile, dead ones included.
	 */
	void AddX( int x)
	{
		EnemyMissile pObject;
		if ( _EnemyMissileList.isEmpty() ) return;
		for ( int i = 0; i < _EnemyMissileList.size(); i++ ) {
				pObject = _EnemyMissileList.get(i);
				pObject.m_fX += x;
			}
	}


}
