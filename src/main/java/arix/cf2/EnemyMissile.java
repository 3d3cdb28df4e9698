/*
 * Models one enemy projectile. Init picks its animation frames by type, and CheckPlayer tests its
 * hit box against items and the user. ProcMissile moves it sideways and retires it off screen, and
 * DrawMissile draws it only on its matching depth row. Every method returns at once when m_bLife
 * is false, so a dead missile stays inert until its owner drops it. Positions are world
 * coordinates: drawing and the screen bounds subtract Map's m_iMONX.
 */
package arix.cf2;

public class EnemyMissile {
	public static final int	_KNIFE		= 0;
	public static final int	_DALSHIM_FIRE = 1;
	public static final int	_BOSS4_FIRE	= 2;
	public static final int	_BOSS4_BIGFIRE	= 3;
	public static final int	_BOSS5_FIRE	= 4;

	boolean	m_bLife;
	int 		m_fX, m_fY;
	/**
	 * Depth value passed to every collision check; shifted right by four, it also picks the draw
	 * row.
	 */
	int			m_iBADAKY;
	int 		m_iType;
	/**
	 * false moves the missile toward larger x and true toward smaller x; it is also passed to
	 * CheckCrash and DrawSpr.
	 */
	boolean  m_bDir;
	
	Animation	_Ani = new Animation();			// 미사일 애니매이션..
	
	void Init( int x, int y, int badaky, int iType, boolean bDir  )
	{
		m_fX = x;
		m_fY = y;
		m_iBADAKY = badaky;
		m_iType		= iType;
		m_bLife   =  true;
		m_bDir		= bDir;
		// Each type adds its own frame set before _Ani.Init. A value outside the five constants
		// gets no frames, and CheckPlayer and ProcMissile then leave that missile unchanged.
		if ( m_iType == _KNIFE )
		{
			_Ani.Add(R.drawable.en10_knife, 3,  0,   0 , 0 );
			_Ani.Init() ;
		}
		if ( m_iType ==  _DALSHIM_FIRE )
		{
			_Ani.Add(R.drawable.boss3_fire1, 6, -32, -8, 0);
			_Ani.Add(R.drawable.boss3_fire2, 6, -32, -8, 0);
			_Ani.Init();
		}
		if ( m_iType ==  _BOSS4_FIRE )
		{
			_Ani.Add(R.drawable.boss4_fire1, 6, -31 , -14, 0);
			_Ani.Add(R.drawable.boss4_fire2, 6, -27 , -13, 0);
			_Ani.Init();
		}
		if ( m_iType ==  _BOSS4_BIGFIRE  )
		{
			_Ani.Add(R.drawable.boss4_bigfire1, 6, -41 , -52, 0);
			_Ani.Add(R.drawable.boss4_bigfire2, 6, -38 , -63, 0);
			_Ani.Add(R.drawable.boss4_bigfire3, 6, -31 , -31, 0);
			_Ani.Init();
		}
		if ( m_iType ==  _BOSS5_FIRE  )
		{
			_Ani.Add(R.drawable.boss5_fire1, 6, -49 , -58, 0);
			_Ani.Add(R.drawable.boss5_fire2, 6, -53 , -58, 0);
			_Ani.Init();
		}
		
	}


	
	/**
	 * For every type the same box is tested against items first and then the user. A hit in either
	 * clears m_bLife, but both tests still run in the same call.
	 */
	void CheckPlayer( User pUser )
	{
		if ( m_bLife == false ) return;
		if ( m_iType ==_KNIFE )
		{
			// The knife box starts at the anchor point and is 23 wide and 9 tall. The fire types
			// use boxes centred on x, and the boss5 box lies wholly above y, from y-40 to y.
			if ( itemmanager.GetInstance().CheckItem(m_fX, m_fY, m_fX + 23, m_fY + 9, m_iBADAKY ) )  m_bLife = false;
			if ( pUser.CheckCrash(m_fX, m_fY, m_fX+23, m_fY+9, m_iBADAKY, m_bDir, 2, 5) ) m_bLife = false;
		}
		if ( m_iType == _DALSHIM_FIRE )
		{

			if ( itemmanager.GetInstance().CheckItem(m_fX-15, m_fY-10, m_fX + 15, m_fY + 10, m_iBADAKY ) )  m_bLife = false;
			if ( pUser.CheckCrash(m_fX-15, m_fY-10, m_fX+15, m_fY+10, m_iBADAKY, m_bDir, 1, 5) ) m_bLife = false;
		}
		
		if ( m_iType == _BOSS4_FIRE  )
		{
			if ( itemmanager.GetInstance().CheckItem(m_fX-15, m_fY-10, m_fX + 15, m_fY + 10, m_iBADAKY ) )  m_bLife = false;
			if ( pUser.CheckCrash(m_fX-15, m_fY-10, m_fX+15, m_fY+10, m_iBADAKY, m_bDir, 1, 5) ) m_bLife = false;
		}
		if ( m_iType == _BOSS4_BIGFIRE  )
		{
			if ( itemmanager.GetInstance().CheckItem(m_fX-35, m_fY-50, m_fX + 35, m_fY + 50, m_iBADAKY ) )  m_bLife = false;
			if ( pUser.CheckCrash(m_fX-35, m_fY-50, m_fX+35, m_fY+50, m_iBADAKY, m_bDir, 2, 15) ) m_bLife = false;
		}
		if ( m_iType == _BOSS5_FIRE  )
		{
			if ( itemmanager.GetInstance().CheckItem(m_fX-24, m_fY-40, m_fX + 24, m_fY, m_iBADAKY ) )  m_bLife = false;
			if ( pUser.CheckCrash(m_fX-24, m_fY-40, m_fX+24, m_fY, m_iBADAKY, m_bDir, 2, 20) ) m_bLife = false;
		}
	}
	
	/**
	 * Distance per call depends on type: 7 for the knife, boss4 fire and boss5 fire, 4 for the
	 * dalshim fire and 10 for the big fire. Example: a knife at x 100 with m_bDir false moves to
	 * 107, then 114.
	 */
	void ProcMissile()
	{
		if ( m_bLife == false )		return;		// 오브젝트 끝..
		if ( m_iType == _KNIFE )
		{
			_Ani.doAni();
			if ( m_bDir == false ) m_fX += 7;
			   else m_fX -= 7;
			// Past -50 or 450 across the screen (map x minus m_iMONX), or outside 0..300 down, the
			// missile dies; only x changes, so only the x test can trip after spawn.
			if ( m_fX - Map.GetInstance().m_iMONX < -50 || m_fY < 0 || m_fX - Map.GetInstance().m_iMONX > 450 || m_fY > 300 ) m_bLife = false;
		}
		if ( m_iType == _DALSHIM_FIRE )
		{
			_Ani.doAni();
			if ( m_bDir == false ) m_fX += 4;
			   else m_fX -= 4;
			if ( m_fX - Map.GetInstance().m_iMONX < -50 || m_fY < 0 || m_fX - Map.GetInstance().m_iMONX > 450 || m_fY > 300 ) m_bLife = false;
		}
		if ( m_iType == _BOSS4_FIRE )
		{
			_Ani.doAni();
			if ( m_bDir == false ) m_fX += 7;
			   else m_fX -= 7;
			if ( m_fX - Map.GetInstance().m_iMONX < -50 || m_fY < 0 || m_fX - Map.GetInstance().m_iMONX > 450 || m_fY > 300 ) m_bLife = false;
		}
		if ( m_iType == _BOSS4_BIGFIRE  )
		{
			_Ani.doAni();
			if ( m_bDir == false ) m_fX += 10;
			   else m_fX -= 10;
			if ( m_fX - Map.GetInstance().m_iMONX < -50 || m_fY < 0 || m_fX - Map.GetInstance().m_iMONX > 450 || m_fY > 300 ) m_bLife = false;
		}
		if ( m_iType == _BOSS5_FIRE   )
		{
			_Ani.doAni();
			if ( m_bDir == false ) m_fX += 7;
			   else m_fX -= 7;
			if ( m_fX - Map.GetInstance().m_iMONX < -50 || m_fY < 0 || m_fX - Map.GetInstance().m_iMONX > 450 || m_fY > 300 ) m_bLife = false;
		}
	}
	
	/**
	 * iy must equal m_iBADAKY >> 4. For example, a depth of 100 draws only when iy is 6, since 100
	 * / 16 rounds down to 6.
	 */
	void DrawMissile( int iy )
	{
		if ( m_bLife == false  )  return;
		if ( iy != ( m_iBADAKY >> 4  ) ) return;
		
		_Ani.DrawSpr(m_fX - Map.GetInstance().m_iMONX , m_fY, m_bDir);
	}

}
