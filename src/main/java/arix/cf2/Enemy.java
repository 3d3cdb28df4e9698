package arix.cf2;

public class Enemy {
	long	m_lLiveTime;
	int 	m_iPower;
	boolean m_bHitTime;
	long	m_lHitTime;
	long	m_lHitTimeDelay;
	int		m_iX,m_iY;
	boolean m_bDir;
	int		m_iType;
	int		m_iAction;
	int		m_iIndex;
	int		m_iHP;
	int		m_iHPMAX;
	int		m_iMove=0,m_iDistance,m_iDamageTime=0,m_iAttackWait=0;
	boolean m_bMoveFlag=false,m_bLive,m_bAttackFlag=false;
	int		m_iBADAKY,m_iBADAKY2,m_iBADAKX,m_iDistance1,m_iDistance2;
	long	m_lLiveDelay;
	boolean m_bJumpFlag;
	float	m_fJX,m_fJY;
	int		m_cLife,m_cLifeTime;
	boolean	m_bHPView=false,m_bHPView2=false;
	long	m_lFlashTime;
	int		m_iWaitType;
	int		m_iFaceIndex;
	boolean	m_bDamageFlag=true;
	boolean m_bShieldFlag=false;
	int		m_iMoveCount,m_iMoveRandom,m_iMoveOrder;
	public	static final	int 		_ENEMY_01				= 0;
	public	static final	int 		_ENEMY_02				= 1;
	public	static final	int 		_ENEMY_03				= 2;
	public	static final	int 		_ENEMY_04				= 3;
	public	static final	int 		_ENEMY_05				= 4;
	public	static final	int 		_ENEMY_06				= 5;
	public	static final	int 		_ENEMY_07				= 6;
	public	static final	int 		_ENEMY_08				= 7;
	public	static final	int 		_ENEMY_09				= 8;
	public	static final	int 		_ENEMY_10				= 9;
	public	static final	int 		_ENEMY_11				= 10;
	public	static final	int 		_ENEMY_12				= 11;
	public	static final	int 		_ENEMY_13				= 12;
	public	static final	int 		_ENEMY_14				= 13;
	public	static final	int 		_BOSS_01				= 14;
	public	static final	int 		_BOSS_02				= 15;
	public	static final	int 		_BOSS_03				= 16;
	public	static final	int 		_BOSS_04				= 17;
	public	static final	int 		_BOSS_05				= 18;

	public	static final	int 		_ACTION_STAND			= 0;
	public	static final	int 		_ACTION_WALK			= 1;
	public	static final	int 		_ACTION_ATTACK1			= 2;
	public	static final	int 		_ACTION_ATTACK2			= 3;
	public	static final	int 		_ACTION_ATTACK3			= 4;
	public	static final	int 		_ACTION_ATTACK4			= 5;
	public	static final	int 		_ACTION_DASH_READY		= 6;
	public	static final	int 		_ACTION_DASH			= 7;
	public	static final	int 		_ACTION_DAMAGE1			= 8;
	public	static final	int 		_ACTION_DAMAGE1_2		= 9;
	public	static final	int 		_ACTION_DAMAGE2			= 10;
	public	static final	int 		_ACTION_DAMAGE2_2		= 11;
	public	static final	int 		_ACTION_DAMAGE2_3		= 12;
	public	static final	int 		_ACTION_DAMAGE2_4		= 13;
	public	static final	int 		_ACTION_DAMAGE3			= 14;
	public	static final	int 		_ACTION_DAMAGE3_2		= 15;
	public	static final	int 		_ACTION_NOOPKI			= 16;
	public	static final	int 		_ACTION_STANDUP			= 17;
	public	static final	int 		_ACTION_JAPKI			= 18;
	public	static final	int 		_ACTION_DEFENSE			= 19;
	public	static final	int 		_ACTION_JUMP_READY		= 20;
	public	static final	int 		_ACTION_JUMP_ATTACK		= 21;


	Animation			_Wait1Ani = new Animation();
	Animation			_Wait2Ani = new Animation();
	Animation			_Wait3Ani = new Animation();
	Animation			_StandAni = new Animation();
	Animation			_WalkAni = new Animation();
	Animation          _Attack1Ani = new Animation();
	Animation          _Attack2Ani = new Animation();
	Animation          _Attack3Ani = new Animation();
	Animation          _Attack4Ani = new Animation();
	Animation          _JumpAttackReadyAni = new Animation();
	Animation          _JumpAttackAni = new Animation();
	Animation          _DashReadyAni = new Animation();
	Animation          _DashAni = new Animation();
	Animation          _Damage1Ani = new Animation();
	Animation          _Damage2Ani = new Animation();
	Animation          _Damage3Ani = new Animation();
	Animation          _NoopkiAni = new Animation();
	Animation          _StandUpAni = new Animation();
	Animation          _JapkiAni = new Animation();
	Animation          _DefenseAni = new Animation();
	col					m_pCol = new col();
	/**
	 * Leaves flags and m_iAction untouched. Unlike ResetAction, it also clears _JapkiAni. The
	 * wait, stand and walk animations are kept in both.
	 */
	void ResetAni()
	{
		_Attack1Ani.Clear();
		_Attack2Ani.Clear();
		_Attack3Ani.Clear();
		_Attack4Ani.Clear();
		_JumpAttackReadyAni.Clear();
		_JumpAttackAni.Clear();
		_Damage1Ani.Clear();
		_Damage2Ani.Clear();
		_Damage3Ani.Clear();
		_NoopkiAni.Clear();
		_StandUpAni.Clear();
		_JapkiAni.Clear();
		_DashReadyAni.Clear();
		_DashAni.Clear();
		_DefenseAni.Clear();
	}
	/**
	 * Drops any attack, move or jump in progress and returns to standing.
	 */
	void ResetAction()
	{
		m_bAttackFlag=false;
		m_bMoveFlag = false;
		m_bJumpFlag = false;
		_Attack1Ani.Clear();
		_Attack2Ani.Clear();
		_Attack3Ani.Clear();
		_Attack4Ani.Clear();
		_JumpAttackReadyAni.Clear();
		_JumpAttackAni.Clear();
		_Damage1Ani.Clear();
		_Damage2Ani.Clear();
		_Damage3Ani.Clear();
		_NoopkiAni.Clear();
		_StandUpAni.Clear();
		_DashReadyAni.Clear();
		_DashAni.Clear();
		_DefenseAni.Clear();
		m_iAction = _ACTION_STAND;
	}
	/**
	 * Records the current y as the floor line (m_iBADAKY) that ProcJY lands on. It is skipped
	 * while already in an airborne damage or Japki state, and for _ENEMY_13 during its Attack3
	 * jump, so the floor is not raised mid-flight.
	 */
	void SetBadak()
	{
		boolean bSetBadak = true;
		if(m_iAction == _ACTION_DAMAGE2 || m_iAction == _ACTION_DAMAGE2_2 || m_iAction == _ACTION_DAMAGE3
				|| m_iAction == _ACTION_DAMAGE2_3 || m_iAction == _ACTION_JAPKI)
			bSetBadak = false;
		if(m_iType == _ENEMY_13 && m_iAction == _ACTION_ATTACK3)
			bSetBadak = false;
		if(bSetBadak)
			m_iBADAKY = m_iY;
	}
	/**
	 * Each call first clears the jump flag and the action animations. Only the branches matching
	 * iaction and m_iType then set flags and launch speeds. m_fJY and m_fJX are left unchanged
	 * when no branch sets them.
	 */
	void SetAction(int iaction)
	{
		m_bJumpFlag = false;
		ResetAni();
		if(iaction == _ACTION_NOOPKI)
			m_bMoveFlag = true;
		if(iaction == _ACTION_DAMAGE2)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			// SetBadak runs before m_iAction is overwritten, so it checks the previous action. A
			// hit landing while already knocked into the air keeps the floor line recorded at the
			// first hit instead of using the mid-air y.
			SetBadak();
			m_fJY = 7.0F;
		}
		if(iaction == _ACTION_DAMAGE2_2)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			SetBadak();
			// A negative start speed means this knockdown falls straight away with no rise.
			m_fJY = -7.0F;
		}
		if(iaction == _ACTION_DAMAGE2_3)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			SetBadak();
			m_fJY = 8.0F;
		}
		// Unlike the Damage2 variants, Damage3 does not call SetBadak, so it lands on whatever
		// floor line was last recorded.
		if(iaction == _ACTION_DAMAGE3)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			m_fJY = 4.0F;
		}
		if(iaction == _ACTION_DAMAGE3_2)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			m_fJY = 6.0F;
		}
		if(iaction == _ACTION_JAPKI || iaction == _ACTION_DAMAGE2_4)
			m_bJumpFlag = true;
		m_iAction = iaction;
		if(iaction == _ACTION_ATTACK3)
		{
			if(m_iType == _ENEMY_07 || m_iType == _ENEMY_14 || m_iType == _BOSS_01)
			{
				m_bShieldFlag = false;
				m_bJumpFlag = true;
				m_fJY = 6.0F;
			}
			if(m_iType == _ENEMY_10 || m_iType == _BOSS_02 || m_iType == _BOSS_03)
				m_fJX = 10.0F;
			if(m_iType == _ENEMY_13)
			{
				m_bJumpFlag = true;
				m_fJY = 8.0F;
			}
		}
		if(iaction == _ACTION_ATTACK4)
		{
			m_bAttackFlag = true;
			m_bMoveFlag = false;
			if(m_iType == _BOSS_01)
				m_fJX = 10.0F;
			if(m_iType == _BOSS_02)
			{
				m_bJumpFlag = true;
				m_fJY = 9.0F;
			}
		}
		if(iaction == _ACTION_DEFENSE)
		{
			// Defense runs its own movement sequence, starting from step 0 with a count of 15.
			m_bMoveFlag = true;
			m_iMoveOrder = 0;
			m_iMoveCount = 15;
		}
		if(iaction == _ACTION_ATTACK1 || iaction == _ACTION_ATTACK2 || iaction == _ACTION_ATTACK3)
		{
			m_bAttackFlag = true;
			m_bMoveFlag = false;
			if(iaction == _ACTION_ATTACK2 && m_iType == _ENEMY_11)
			{
				m_bJumpFlag = true;
				m_fJY = 8.0F;
			}
			if(iaction == _ACTION_ATTACK3 && m_iType == _ENEMY_11)
				m_fJX = 5.0F;
		}
		if(iaction == _ACTION_JUMP_READY)
		{
			m_bJumpFlag = true;
			m_fJY = 6.0F;
		}
		if(iaction == _ACTION_JUMP_ATTACK)
			m_bJumpFlag = true;
		// A dash locks onto the player's x and floor line at the moment it starts, not where the
		// player moves to later.
		if(iaction == _ACTION_DASH)
		{
			SoundManager.getInstance().PlaySound("eattack");
			User pUser = GameMain.GetInstance().GetUser();
			m_iBADAKX = (int)pUser.m_fX;
			m_iBADAKY2 = pUser.m_iBADAKY;
		}
		// Forwards the new action after all state is set, so the receiver sees the final flags.
		SendAction(m_iAction);
	}
	/**
	 * Same state changes as SetAction, but this version does not call SendAction.
	 */
	void SetAction2(int iaction)
	{
		m_bJumpFlag = false;
		ResetAni();
		if(iaction == _ACTION_NOOPKI)
			m_bMoveFlag = true;
		if(iaction == _ACTION_DAMAGE2)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			SetBadak();
			m_fJY = 7.0F;
		}
		if(iaction == _ACTION_DAMAGE2_2)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			SetBadak();
			m_fJY = -7.0F;
		}
		if(iaction == _ACTION_DAMAGE2_3)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			SetBadak();
			m_fJY = 8.0F;
		}
		if(iaction == _ACTION_DAMAGE3)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			m_fJY = 4.0F;
		}
		if(iaction == _ACTION_DAMAGE3_2)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			m_fJY = 6.0F;
		}
		if(iaction == _ACTION_JAPKI || iaction == _ACTION_DAMAGE2_4)
			m_bJumpFlag = true;
		m_iAction = iaction;
		if(iaction == _ACTION_ATTACK3)
		{
			if(m_iType == _ENEMY_07 || m_iType == _ENEMY_14 || m_iType == _BOSS_01)
			{
				m_bShieldFlag = false;
				m_bJumpFlag = true;
				m_fJY = 6.0F;
			}
			if(m_iType == _ENEMY_10 || m_iType == _BOSS_02 || m_iType == _BOSS_03)
				m_fJX = 10.0F;
			if(m_iType == _ENEMY_13)
			{
				m_bJumpFlag = true;
				m_fJY = 8.0F;
			}
		}
		if(iaction == _ACTION_ATTACK4)
		{
			m_bAttackFlag = true;
			m_bMoveFlag = false;
			if(m_iType == _BOSS_01)
				m_fJX = 10.0F;
			if(m_iType == _BOSS_02)
			{
				m_bJumpFlag = true;
				m_fJY = 9.0F;
			}
		}
		if(iaction == _ACTION_DEFENSE)
		{
			m_bMoveFlag = true;
			m_iMoveOrder = 0;
			m_iMoveCount = 15;
		}
		if(iaction == _ACTION_ATTACK1 || iaction == _ACTION_ATTACK2 || iaction == _ACTION_ATTACK3)
		{
			m_bAttackFlag = true;
			m_bMoveFlag = false;
			if(iaction == _ACTION_ATTACK2 && m_iType == _ENEMY_11)
			{
				m_bJumpFlag = true;
				m_fJY = 8.0F;
			}
			if(iaction == _ACTION_ATTACK3 && m_iType == _ENEMY_11)
				m_fJX = 5.0F;
		}
		if(iaction == _ACTION_JUMP_READY)
		{
			m_bJumpFlag = true;
			m_fJY = 6.0F;
		}
		if(iaction == _ACTION_JUMP_ATTACK)
			m_bJumpFlag = true;
		if(iaction == _ACTION_DASH)
		{
			SoundManager.getInstance().PlaySound("eattack");
			User pUser = GameMain.GetInstance().GetUser();
			m_iBADAKX = (int)pUser.m_fX;
			m_iBADAKY2 = pUser.m_iBADAKY;
		}
	}
	// knock back away from the facing direction; step back out if blocked by an item
	void AddDamageX(int ix)
	{
		if(!m_bDir)
		{
			m_iX -= ix;
			// The blocking test uses a box 50 wide centred on m_iX at the current y and floor
			// line. Stepping back 2 past the original position leaves room so the next frame does
			// not re-collide.
			if(itemmanager.GetInstance().CheckRange(m_iX-25, m_iY, m_iX+25, m_iY, m_iBADAKY))
				m_iX += ix+2;
		}
		else
		{
			m_iX += ix;
			if(itemmanager.GetInstance().CheckRange(m_iX-25, m_iY, m_iX+25, m_iY, m_iBADAKY))
				m_iX -= ix+2;
		}
	}
	void AddXY(int x, int y)
	{
		m_iX += x;
		m_iY += y;
		// undo the move (plus a small margin) when it runs into an item
		if(itemmanager.GetInstance().CheckRange(m_iX-25, m_iY, m_iX+25, m_iY, m_iBADAKY))
		{
			// Each axis is undone separately, and a zero delta is left alone. For example, x=+4
			// into an item moves back 6, ending 2 left of the start.
			if(x > 0)
				m_iX -= x+2;
			else if(x < 0)
				m_iX += Math.abs(x)+2;
			if(y > 0)
				m_iY -= y+2;
			else if(y < 0)
				m_iY += Math.abs(y)+2;
		}
	}
	// move forward in the facing direction; step back out if blocked by an item
	void AddAttackX(int ix)
	{
		if(!m_bDir)
		{
			m_iX += ix;
			if(itemmanager.GetInstance().CheckRange(m_iX-25, m_iY, m_iX+25, m_iY, m_iBADAKY))
				m_iX -= ix+2;
		}
		else
		{
			m_iX -= ix;
			if(itemmanager.GetInstance().CheckRange(m_iX-25, m_iY, m_iX+25, m_iY, m_iBADAKY))
				m_iX += ix+2;
		}
	}
	// returns true once the falling enemy lands back on its floor line
	boolean ProcJY(float jy)
	{
		// Positive m_fJY moves up, because screen y shrinks. For example, with m_fJY=7 and jy=1
		// the enemy rises 7, 6, 5 and so on, peaks, then falls. It lands only once the speed is
		// negative and y has passed m_iBADAKY, and y is then snapped back to the floor.
		m_iY = (int)(m_iY - m_fJY);
		m_fJY -= jy;
		if(m_iY > m_iBADAKY && m_fJY < 0.0F)
		{
			m_iY = m_iBADAKY;
			return true;
		}
		return false;
	}
	// returns true once the horizontal speed has run out
	boolean ProcJX(float jx)
	{
		if(!m_bDir)
		{
			// When blocked, this moves back by the speed plus 2, as AddXY does, truncated to an
			// int.
			m_iX = (int)(m_iX + m_fJX);
			if(itemmanager.GetInstance().CheckRange(m_iX-25, m_iY, m_iX+25, m_iY, m_iBADAKY))
				m_iX = (int)(m_iX - (m_fJX + 2.0F));
		}
		else
		{
			m_iX = (int)(m_iX - m_fJX);
			if(itemmanager.GetInstance().CheckRange(m_iX-25, m_iY, m_iX+25, m_iY, m_iBADAKY))
				m_iX = (int)(m_iX + (m_fJX + 2.0F));
		}
		// Horizontal speed decays by jx each frame and is clamped at 0. For example, 10 with jx=3
		// gives 7, 4, 1, then -2, which clamps to 0 and returns true.
		m_fJX -= jx;
		if(m_fJX < 0.0F)
		{
			m_fJX = 0.0F;
			return true;
		}
		return false;
	}
}
