/*
 * Runs one enemy. Init loads its type's stats, collision table and animations, ProcEnemy updates
 * it each frame, and DrawEnemy paints it for one depth row. m_iAction is the core state: SetAction
 * switches it and presets flags, floor and jump or slide speed, and ProcEnemy's action switch
 * plays it out, chaining hits through launch, bounce, lying and death. Player hits arrive through
 * CheckCrash, CheckCrashOne and CheckCrashThrow, and the enemy's own strikes leave through
 * CheckPlayer. With m_bBlueToothFlag set, ProcAi makes decisions on the master side only, and the
 * Send* methods pass each decision to the peer.
 */
package arix.cf2;

public class Enemy {
	/**
	 * Start time, taken from System.currentTimeMillis() in Init.
	 */
	long	m_lLiveTime;
	/**
	 * Damage value that CheckPlayer passes to a player's CheckCrash. Init sets it per type, for
	 * example 10 for types 0 to 4 and 100 for type 8; a type that matches no branch keeps 0.
	 */
	int 	m_iPower;
	/**
	 * Hit-stop timer. SetHitTime arms it with a start time and a delay in milliseconds. While
	 * ProcHitTime reports it active, ProcEnemy skips all movement, AI and action processing for
	 * this enemy.
	 */
	boolean m_bHitTime;
	long	m_lHitTime;
	long	m_lHitTimeDelay;
	/**
	 * World position. m_iY grows downward. m_iX is in map coordinates, because DrawEnemy and the
	 * screen clamp subtract Map's m_iMONX scroll offset to get the screen X.
	 */
	int		m_iX,m_iY;
	/**
	 * Facing. With false the enemy faces +X: AddAttackX adds and AddDamageX subtracts. With true
	 * it faces −X. ProcEnemy sets it to true whenever the target is to the left.
	 */
	boolean m_bDir;
	int		m_iType;
	/**
	 * Current _ACTION_* state. The switches in ProcEnemy and DrawEnemy and the death checks
	 * compare raw numbers, for example 10 for _ACTION_DAMAGE2 and 18 for _ACTION_JAPKI, so these
	 * constants must not be renumbered.
	 */
	int		m_iAction;
	/**
	 * Identifier written into every Send* packet right after the message type byte.
	 */
	int		m_iIndex;
	/**
	 * m_iHP can go below zero after a hit. Only the Bluetooth branch of ProcEnemy's death check
	 * clamps it back to 0.
	 */
	int		m_iHP;
	int		m_iHPMAX;
	/**
	 * m_iMove is 0 while the enemy stands in its idle pose and 1 once it is activated.
	 * m_iDamageTime is set to 40 by a hit and drops by one per frame; new AI decisions wait until
	 * it reaches 0. m_iAttackWait counts the qualifying frames an attack rule must pass.
	 */
	int		m_iMove=0,m_iDistance,m_iDamageTime=0,m_iAttackWait=0;
	/**
	 * m_bMoveFlag marks a running move order, or a lying or standing-up state that must not take
	 * new orders. m_bAttackFlag marks an attack in progress. Either flag blocks the AI's next
	 * decision.
	 */
	boolean m_bMoveFlag=false,m_bLive,m_bAttackFlag=false;
	/**
	 * m_iBADAKY is the floor line: jumps and falls land on it, the shadow is drawn at it, and lane
	 * checks compare it with the target's. m_iBADAKX and m_iBADAKY2 hold the target X and floor
	 * sampled when a dash starts. m_iDistance1 and m_iDistance2 are the horizontal gaps to the two
	 * players, and m_iDistance is the chosen one.
	 */
	int		m_iBADAKY,m_iBADAKY2,m_iBADAKX,m_iDistance1,m_iDistance2;
	long	m_lLiveDelay;
	boolean m_bJumpFlag;
	/**
	 * Vertical and horizontal speeds in pixels per frame. SetAction presets them, and ProcJY and
	 * ProcJX consume them, lowering them by a per-call amount.
	 */
	float	m_fJX,m_fJY;
	/**
	 * Life stage. m_cLife is 1 while alive, 3 once the death check fires, 2 while the body lies
	 * and blinks, and 0 when the enemy is gone and neither updated nor drawn. m_cLifeTime counts
	 * the frames spent in stage 2.
	 */
	int		m_cLife,m_cLifeTime;
	/**
	 * One flag per attacker kind: m_bHPView for player type 0 and m_bHPView2 for any other type.
	 * Each frame ProcEnemy calls SetFace or SetFace2 on BackGround while its flag is set, and
	 * clears the flag when the call returns true.
	 */
	boolean	m_bHPView=false,m_bHPView2=false;
	/**
	 * Start of the current 200 ms blink cycle that DrawEnemy uses while m_cLife is 2.
	 */
	long	m_lFlashTime;
	/**
	 * Idle pose before activation: 1 to 3 select _Wait1Ani to _Wait3Ani, and any other value
	 * selects _StandAni.
	 */
	int		m_iWaitType;
	int		m_iFaceIndex;
	/**
	 * Cleared by every accepted hit in the CheckCrash methods, which refuse further hits until
	 * something sets it true again.
	 */
	boolean	m_bDamageFlag=true;
	/**
	 * While set, a type 8 enemy blocks every hit except a grab in CheckCrash, and a type 12 enemy
	 * switches to _ACTION_DEFENSE when its damage animation ends. Airborne damage states, some
	 * jumping attacks and the end of a move order clear it.
	 */
	boolean m_bShieldFlag=false;
	/**
	 * m_iMoveOrder selects the movement pattern in ProcEnemy's move switch. m_iMoveCount is the
	 * number of frames left before ProcMoveCount ends that pattern. m_iMoveRandom is the AI's roll
	 * for choosing a new pattern.
	 */
	int		m_iMoveCount,m_iMoveRandom,m_iMoveOrder;
	/**
	 * Values of m_iType. They also index the 19-entry move-chance tables in ProcAi and ProcEnemy,
	 * so a new type needs an entry there as well as a branch in Init.
	 */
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

	/**
	 * Values of m_iAction. ProcEnemy, DrawEnemy and the death checks use the same numbers as
	 * literals.
	 */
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


	/**
	 * One animation per state. Init fills only the ones the type uses. ResetAni and ResetAction
	 * clear the attack and damage ones on every action change.
	 */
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
	/**
	 * Per-type collision table loaded by Init. CheckPlayer reads attack boxes and attack values
	 * from it by animation number and frame index.
	 */
	col					m_pCol = new col();
	/**
	 * Clears the attack, damage, JAPKI, dash and defense animations. It leaves the stand, walk and
	 * wait animations untouched.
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
	 * Returns the enemy to _ACTION_STAND and drops the attack, move and jump flags, so the AI may
	 * choose again on the next frame. Unlike SetAction it sends no packet. It also leaves
	 * _JapkiAni as it is, while ResetAni clears it.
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
	 * Records the current Y as the floor, except while the enemy is already in an airborne damage
	 * state or JAPKI, or while a type 12 enemy is in attack 3. SetAction calls it before m_iAction
	 * changes, so the test sees the previous action: a second launch in mid-air keeps the ground
	 * floor instead of taking the mid-air Y, and the fall still lands on the ground.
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
	 * Switches to a new action. It clears the jump state and animations, presets flags and speeds
	 * for that action and enemy type, stores m_iAction, and finally broadcasts the change with
	 * SendAction. Actions with no branch below, such as stand, walk and damage 1, get only the
	 * reset.
	 */
	void SetAction(int iaction)
	{
		// Every action starts grounded. The branches below set the jump flag again for the states
		// that move vertically.
		m_bJumpFlag = false;
		ResetAni();
		// While lying, m_bMoveFlag is set so that the AI issues no move order.
		if(iaction == _ACTION_NOOPKI)
			m_bMoveFlag = true;
		// Launch: the shield drops, the floor is fixed and the body rises at 7 px per frame. With
		// the 0.3 gravity that ProcEnemy passes to ProcJY, it stays up for roughly 47 frames.
		if(iaction == _ACTION_DAMAGE2)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			SetBadak();
			m_fJY = 7.0F;
		}
		// This starts with a downward speed. From a standing floor, the first ProcJY call moves Y
		// down 7 past the floor while m_fJY is negative, so it lands at once.
		if(iaction == _ACTION_DAMAGE2_2)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			SetBadak();
			m_fJY = -7.0F;
		}
		// Higher launch at 8 px per frame.
		if(iaction == _ACTION_DAMAGE2_3)
		{
			m_bShieldFlag = false;
			m_bJumpFlag = true;
			SetBadak();
			m_fJY = 8.0F;
		}
		// Bounce after a landing. SetBadak is not called here, so the fall ends on the floor
		// recorded at the launch.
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
		// These two set no speed here. Case 18 of ProcEnemy assigns m_fJY = 7 right after
		// switching to _ACTION_DAMAGE2_4.
		if(iaction == _ACTION_JAPKI || iaction == _ACTION_DAMAGE2_4)
			m_bJumpFlag = true;
		// m_iAction is stored only after the damage branches, so SetBadak above still saw the
		// previous action.
		m_iAction = iaction;
		// Attack 3 by type: types 6, 13 and 14 hop at 6 px per frame, and types 9, 15 and 16 slide
		// forward with m_fJX 10. Type 12 hops at 8 px per frame, and SetBadak keeps its old floor
		// if it is hit during the hop.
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
		// Attack 4: type 14 slides with m_fJX 10 and type 15 jumps at 9 px per frame. Case 5 of
		// ProcEnemy consumes these speeds.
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
		// For types other than 12, case 19 holds the defense until ProcMoveCount spends this count
		// of 15. Because the old value is compared before the decrement, that happens on the 17th
		// frame.
		if(iaction == _ACTION_DEFENSE)
		{
			m_bMoveFlag = true;
			m_iMoveOrder = 0;
			m_iMoveCount = 15;
		}
		// Attacks 1 to 3 mark an attack and stop any move order. For type 10, attack 2 is a jump
		// at 8 px per frame and attack 3 a slide starting at 5 px per frame. Case 4 brakes the
		// slide by 0.1 per frame, so it lasts about 50 frames.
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
		// Jump start at 6 px per frame. _ACTION_JUMP_ATTACK only sets the flag, so switching to it
		// mid-air keeps the current m_fJY and continues the same arc.
		if(iaction == _ACTION_JUMP_READY)
		{
			m_bJumpFlag = true;
			m_fJY = 6.0F;
		}
		if(iaction == _ACTION_JUMP_ATTACK)
			m_bJumpFlag = true;
		// The dash aims at the position of the user returned by GetUser() at the moment it starts.
		// That is not necessarily the nearer target chosen in ProcEnemy, and case 7 does not
		// update m_iBADAKX or m_iBADAKY2 afterwards.
		if(iaction == _ACTION_DASH)
		{
			SoundManager.getInstance().PlaySound("eattack");
			User pUser = GameMain.GetInstance().GetUser();
			m_iBADAKX = (int)pUser.m_fX;
			m_iBADAKY2 = pUser.m_iBADAKY;
		}
		// Broadcasts the new action with the current X, Y and HP, only when m_bBlueToothFlag is
		// set.
		SendAction(m_iAction);
	}
	/**
	 * Applies the same state setup as SetAction, including the dash sound and sampling, but ends
	 * without calling SendAction, so no packet leaves.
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
			// Tests the 50 px span m_iX−25 to m_iX+25 on the current row. When it is blocked, the
			// move is undone plus 2 more px: a push of 4 from X 300 to 296 that hits an item ends
			// at 302.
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
			// Example: AddXY(3, -1) from (100, 240) reaches (103, 239). If that is blocked, X
			// moves back by 5 and Y by 3, ending at (98, 242).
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
			// Same back-off as AddDamageX, in the opposite direction: false moves +X.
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
		// Y grows downward, so a positive m_fJY lifts the enemy. The cast truncates the new Y: 240
		// − 6.7 = 233.3 becomes 233.
		m_iY = (int)(m_iY - m_fJY);
		// jy acts as gravity per frame. ProcEnemy passes 0.3 for every jump and fall.
		m_fJY -= jy;
		// Landing needs both a Y below the floor and a downward speed, so the rising frames never
		// count. Y is then snapped exactly to m_iBADAKY.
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
		// Moves m_fJX px in the facing direction, with the same item back-off as AddXY, then
		// brakes by jx. Starting at 10 with a jx of 0.4, it slides about 25 frames before
		// returning true. m_fJX is left at 0, so later calls move nothing and return true again.
		if(!m_bDir)
		{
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
		m_fJX -= jx;
		if(m_fJX < 0.0F)
		{
			m_fJX = 0.0F;
			return true;
		}
		return false;
	}

    	
/**
 * Called once per spawn, before ProcEnemy or DrawEnemy. It stores the index, type, position and
 * facing, clamps Y and takes it as the floor, and sets HP. It then loads the type's power, face
 * image, collision table and animations. A type outside 0 to 18 matches no branch and loads
 * nothing.
 */
void Init(int index, int ix,int iy,int itype,int ihp,int imove,int iwaittype,boolean bDir)
{

	 
    m_lLiveTime = System.currentTimeMillis(); 
    
     m_iIndex=index;
	
     m_iType=itype;
     m_iX=ix ;  
     m_iY=iy ;
	//바닥 Y 범위 제한
	if( m_iY<217)m_iY=217;
	if(m_iY>265)m_iY=265;
	m_iBADAKY=  m_iY;
	m_iHP=ihp;
	
	if(GameMain.GetInstance( ).m_bBlueToothFlag )
	{
		// With the flag set, starting HP is twice ihp, and m_iHPMAX below follows it.
		m_iHP+= ihp;	
	}
	 
	m_iHPMAX=m_iHP;
	m_bDir=bDir; 
    // Alive. ProcEnemy's death check and its lying case later move this to 3 or 2.
    m_cLife = 1; 
    
    m_cLifeTime=0;
    
	// An imove of 0 spawns the enemy idle, waiting for the target to come near. Any other value
	// starts it active.
	m_iMove=imove;

	// Only types 4, 5, 6 and 13 load all three wait poses, and types 7 and 8 load the first two.
	m_iWaitType=iwaittype;
	// Type 0 gets the basic set: stand, walk, one attack, the damage states, lying, standing up
	// and JAPKI. The AI rules for types 0 to 4 only ever start attack 1.
	if(itype==0)//악동
	{
		m_iPower=10;
		m_iFaceIndex=R.drawable.en01_face;
		  
		 	// The collision table must match these animations, because CheckPlayer looks it up by
		 	// animation number and frame index.
		 	m_pCol.ColLoad(R.raw.en01_col);
		// _StandAni also sizes the enemy. The CheckCrash methods use its width and height as the
		// hurt box, and ProcEnemy uses its width for the screen clamp.
		_StandAni.Add(R.drawable.en01_0, 0, -19, -89,0 );//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en01_1, 3, -19, -89,0);//걷기
		_WalkAni.Add(R.drawable.en01_2, 3, -25, -87,0);
		
		_WalkAni.Add(R.drawable.en01_1, 3, -19, -89,0);//걷기
		_WalkAni.Add(R.drawable.en01_0, 3, -19, -90,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en01_2, 3, -25, -87,0);//공격
		_Attack1Ani.Add(R.drawable.en01_3, 3, -26, -83,0);
		_Attack1Ani.Add(R.drawable.en01_4, 3, -29, -99,1);
		_Attack1Ani.Add(R.drawable.en01_3, 3, -26, -83,0);
		_Attack1Ani.Init();
		
		 
		_Damage1Ani.Add(R.drawable.en01_5, 3, -26, -84,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en01_0, 3, -19, -90,0);
		_Damage1Ani.Init();


		_Damage2Ani.Add(R.drawable.en01_6, 3, -15, -74,0);
		_Damage2Ani.Add(R.drawable.en01_7, 3, -37, -65,0);
		_Damage2Ani.Add(R.drawable.en01_8, 3, -41, -62,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en01_7, 3, -37, -65,0);
		_Damage3Ani.Add(R.drawable.en01_8, 3, -41, -62,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en01_9, 15, -48, -24,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en01_9, 7, -48, -24,0);
		_StandUpAni.Add(R.drawable.en01_10, 4, -32, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en01_12, 4, -30, -48,0);
		_StandUpAni.Add(R.drawable.en01_11, 4, -31, -49,0);
		_StandUpAni.Add(R.drawable.en01_12, 4, -30, -48,0);
		_StandUpAni.Add(R.drawable.en01_10, 4, -32, -49,0);
		_StandUpAni.Add(R.drawable.en01_12, 4, -30, -48,0);
		_StandUpAni.Add(R.drawable.en01_11, 4, -31, -49,0);
		_StandUpAni.Init(); 
		
		_JapkiAni.Add(R.drawable.en01_13, 3, 17, -94,0);//잡힘
		_JapkiAni.Add(R.drawable.en01_14, 3, -29, -113,0);
		_JapkiAni.Add(R.drawable.en01_14, 3, -44, -116,0);
		_JapkiAni.Add(R.drawable.en01_14, 3, -65, -116,0);
		_JapkiAni.Add(R.drawable.en01_15, 3, -56, -141,0);
		_JapkiAni.Add(R.drawable.en01_15, 3, -76, -130,0);
		_JapkiAni.Init();

	}
	
	
	// Types 1 and 2 are built the same way, each from its own resources.
	if(itype==1)//함졎
	{
		m_iPower=10;
		m_iFaceIndex=R.drawable.en02_face;
		 
		m_pCol.ColLoad(R.raw.en02_col);
		_StandAni.Add(R.drawable.en02_0, 0, -15, -84,0 );//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en02_0, 3, -15, -84,0 );//걷기
		_WalkAni.Add(R.drawable.en02_1, 3, -25, -84,0 );
		
		_WalkAni.Add(R.drawable.en02_2, 3, -25, -83,0 );
		_WalkAni.Add(R.drawable.en02_1, 3, -25, -84,0 );
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en02_3, 3, -26, -76,0 );//공격
		_Attack1Ani.Add(R.drawable.en02_4, 3, -32, -72,0 );
		_Attack1Ani.Add(R.drawable.en02_3, 3, -26, -76,1 );
		_Attack1Ani.Init();
		

		_Damage1Ani.Add(R.drawable.en02_5, 3, -29, -85,0 );//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en02_0, 3, -14, -85,0 );
		_Damage1Ani.Init();


		_Damage2Ani.Add(R.drawable.en02_6, 3, -13, -74,0 );
		_Damage2Ani.Add(R.drawable.en02_7, 3, -44, -62,0 );
		_Damage2Ani.Add(R.drawable.en02_8, 3, -44, -62,0 );
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en02_7, 3, -44, -62,0 );
		_Damage3Ani.Add(R.drawable.en02_8, 3, -44, -62,0 );
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en02_9, 15, -53, -24,0 );
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en02_9, 7, -53, -24,0 );
		_StandUpAni.Add(R.drawable.en02_10, 4, -22, -50,0 );//일어나기
		_StandUpAni.Add(R.drawable.en02_11, 4, -22, -50,0 );//일어나기
		_StandUpAni.Add(R.drawable.en02_10, 4, -22, -50,0 );//일어나기
		_StandUpAni.Add(R.drawable.en02_11, 4, -22, -50,0 );//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en02_12, 3, 10, -90,0 );//잡힘
		_JapkiAni.Add(R.drawable.en02_13, 3, 10, -110,0 );
		_JapkiAni.Add(R.drawable.en02_13, 3, 1, -116,0 );
		_JapkiAni.Add(R.drawable.en02_13, 3, -19, -121,0 );
		_JapkiAni.Add(R.drawable.en02_14, 3, -71, -139,0 );
		_JapkiAni.Add(R.drawable.en02_14, 3, -89, -132,0 );
		_JapkiAni.Init();

	
	}
	
	
	if(itype==2)//함졎
	{
		m_iPower=10;
		m_iFaceIndex=R.drawable.en03_face;
		 
		m_pCol.ColLoad(R.raw.en03_col);
		_StandAni.Add(R.drawable.en03_0, 0, -15, -84,0 );//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en03_0, 3, -15, -84,0 );//걷기
		_WalkAni.Add(R.drawable.en03_1, 3, -25, -84,0 );
		
		_WalkAni.Add(R.drawable.en03_2, 3, -25, -83,0 );
		_WalkAni.Add(R.drawable.en03_1, 3, -25, -84,0 );
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en03_3, 3, -26, -76,0 );//공격
		_Attack1Ani.Add(R.drawable.en03_4, 3, -32, -72,0 );
		_Attack1Ani.Add(R.drawable.en03_3, 3, -26, -76,1 );
		_Attack1Ani.Init();
		

		_Damage1Ani.Add(R.drawable.en03_5, 3, -29, -83,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en03_0, 3, -14, -85,0);
		_Damage1Ani.Init();


		_Damage2Ani.Add(R.drawable.en03_6, 3, -13, -74,0);
		_Damage2Ani.Add(R.drawable.en03_7, 3, -44, -62,0);
		_Damage2Ani.Add(R.drawable.en03_8, 3, -44, -62,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en03_7, 3, -44, -62,0);
		_Damage3Ani.Add(R.drawable.en03_8, 3, -44, -62,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en03_9, 15, -53, -24,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en03_9, 7, -53, -24,0);
		_StandUpAni.Add(R.drawable.en03_10, 4, -22, -50,0);//일어나기
		_StandUpAni.Add(R.drawable.en03_11, 4, -22, -50,0);//일어나기
		_StandUpAni.Add(R.drawable.en03_10, 4, -22, -50,0);//일어나기
		_StandUpAni.Add(R.drawable.en03_11, 4, -22, -50,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en03_12, 3, 10, -90,0);//잡힘
		_JapkiAni.Add(R.drawable.en03_13, 3, 10, -110,0);
		_JapkiAni.Add(R.drawable.en03_13, 3, 1, -116,0);
		_JapkiAni.Add(R.drawable.en03_13, 3, -19, -121,0);
		_JapkiAni.Add(R.drawable.en03_14, 3, -71, -139,0);
		_JapkiAni.Add(R.drawable.en03_14, 3, -89, -132,0);
		_JapkiAni.Init();

	
	}
	// Type 3 adds a second attack animation to the basic set.
	if(itype==3)//두목
	{
		m_iPower=10;
		m_iFaceIndex=R.drawable.en04_face;
		
		m_pCol.ColLoad(R.raw.en04_col);
		 	
		_StandAni.Add(R.drawable.en04_0, 0, -31, -92,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en04_0, 3, -31, -92,0);//걷기
		_WalkAni.Add(R.drawable.en04_1, 3, -16, -93,0);
		
		_WalkAni.Add(R.drawable.en04_2, 3, -20, -93,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en04_3, 3, -45, -95,0);//공격
		_Attack1Ani.Add(R.drawable.en04_4, 3, -35, -91,0);
		_Attack1Ani.Add(R.drawable.en04_3, 3, -45, -95,1);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en04_5, 3, -36, -90,0);//공격
		_Attack2Ani.Add(R.drawable.en04_6, 3, -40, -122,0);
		_Attack2Ani.Add(R.drawable.en04_5, 3, -36, -90,1);
		_Attack2Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en04_7, 3, -47, -88,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en04_0, 3, -31, -92,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en04_8, 3,  -23, -81,0);
		_Damage2Ani.Add(R.drawable.en04_9, 3, -53, -83,0);
		_Damage2Ani.Add(R.drawable.en04_10, 3, -53, -68,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en04_9, 3, -53, -83,0);
		_Damage3Ani.Add(R.drawable.en04_10, 3, -53, -68,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en04_11, 15, -54, -33,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en04_11, 7, -54, -33,0);
		_StandUpAni.Add(R.drawable.en04_12, 4, -37, -56,0);//일어나기
		_StandUpAni.Add(R.drawable.en04_13, 4, -38, -59,0);//일어나기
		_StandUpAni.Add(R.drawable.en04_12, 4, -37, -56,0);//일어나기
		_StandUpAni.Add(R.drawable.en04_13, 4, -38, -59,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en04_14, 3, 1, -94,0);//잡힘
		_JapkiAni.Add(R.drawable.en04_15, 3, 11, -160,0);
		_JapkiAni.Add(R.drawable.en04_15, 3, -5, -160,0);
		_JapkiAni.Add(R.drawable.en04_15, 3, -30, -162,0);
		_JapkiAni.Add(R.drawable.en04_16, 3, -75, -140,0);
		_JapkiAni.Add(R.drawable.en04_16, 3, -91, -133,0);
		_JapkiAni.Init();

	
	}
	// Type 4 adds the three wait poses that m_iWaitType 1 to 3 select before activation.
	if(itype==4)//보바
	{
		m_iPower=10;
		m_iFaceIndex=R.drawable.en05_face;
		 
		m_pCol.ColLoad(R.raw.en05_col);
		 	
		_StandAni.Add(R.drawable.en05_0, 0, -22, -88,0);//대기
		_StandAni.Init(); 
	 
		_WalkAni.Add(R.drawable.en05_2, 3, -37, -87,0);//걷기
		_WalkAni.Add(R.drawable.en05_3, 3, -44, -88,0);
		_WalkAni.Add(R.drawable.en05_0, 3, -25, -89,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en05_4, 3, -37, -87,0);//공격
		_Attack1Ani.Add(R.drawable.en05_5, 3, -36, -89,0);
		_Attack1Ani.Add(R.drawable.en05_4, 3, -37, -87,0);
		_Attack1Ani.Init();
		
		 
		_Damage1Ani.Add(R.drawable.en05_6, 3, -31, -88,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en05_0, 3, -22, -88,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en05_7, 3,  -24, -74,0);
		_Damage2Ani.Add(R.drawable.en05_8, 3, -51, -64,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en05_8, 3, -51, -64,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en05_9, 15, -63, -22,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en05_9, 7, -63, -22,0);
		_StandUpAni.Add(R.drawable.en05_10, 4, -37, -54,0);//일어나기
		_StandUpAni.Add(R.drawable.en05_11, 4, -38, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en05_12, 4, -38, -52,0);//일어나기
		_StandUpAni.Add(R.drawable.en05_11, 4, -38, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en05_10, 4, -37, -54,0);//일어나기
		_StandUpAni.Add(R.drawable.en05_11, 4, -38, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en05_12, 4, -38, -52,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en05_13, 3, 2, -89,0);//잡힘
		_JapkiAni.Add(R.drawable.en05_13, 3, 4, -92,0);
		_JapkiAni.Add(R.drawable.en05_14, 3, -7, -127,0);
		_JapkiAni.Add(R.drawable.en05_14, 3, -31, -131,0);
		_JapkiAni.Add(R.drawable.en05_15, 3, -84, -132,0);
		_JapkiAni.Add(R.drawable.en05_15, 3, -101, -135,0);
		_JapkiAni.Init();
		
		_Wait1Ani.Add(R.drawable.en05_16, 3, -27, -88,0);//기다림
		_Wait1Ani.Init();
		
		_Wait2Ani.Add(R.drawable.en05_17, 3, -33, -48,0);
		_Wait2Ani.Init();
		
		_Wait3Ani.Add(R.drawable.en05_18, 3, -25, -74,0);
		_Wait3Ani.Init();
	}
	// Type 5 has two attacks, and the AI picks between them with GetProbabilty(0.5).
	if(itype==5)//보스
	{
		m_iPower=12;
		m_iFaceIndex=R.drawable.en06_face;
		 
		m_pCol.ColLoad(R.raw.en06_col);
		 	
		_StandAni.Add(R.drawable.en06_0, 0, -22, -87,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en06_2, 3, -34, -88,0);//걷기
		_WalkAni.Add(R.drawable.en06_1, 3, -23, -89,0);
		
		_WalkAni.Add(R.drawable.en06_4, 3, -41, -88,0);
		_WalkAni.Add(R.drawable.en06_5, 3, -40, -87,0);
		_WalkAni.Add(R.drawable.en06_1, 3, -24, -89,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en06_6, 3, -34, -88,0);//공격
		_Attack1Ani.Add(R.drawable.en06_7, 3, -35, -90,0);
		_Attack1Ani.Add(R.drawable.en06_6, 3, -34, -88,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en06_8, 3, -29, -92,0);//공격
		_Attack2Ani.Add(R.drawable.en06_9, 3, -18, -92,0);
		_Attack2Ani.Add(R.drawable.en06_8, 3, -29, -92,0);
		_Attack2Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en06_10, 3, -28, -89,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en06_0, 3, -22, -88,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en06_11, 3,  -25, -77,0);
		_Damage2Ani.Add(R.drawable.en06_12, 3, -51, -72,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en06_12, 3, -51, -72,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en06_13, 15, -66, -23,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en06_13, 7, -66, -23,0);
		_StandUpAni.Add(R.drawable.en06_14, 4, -34, -51,0);//일어나기
		_StandUpAni.Add(R.drawable.en06_15, 4, -33, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en06_16, 4, -31, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en06_15, 4, -38, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en06_14, 4, -34, -51,0);//일어나기
		_StandUpAni.Add(R.drawable.en06_15, 4, -33, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en06_16, 4, -31, -49,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en06_17, 3, 5, -87,0);//잡힘
		_JapkiAni.Add(R.drawable.en06_17, 3, 5, -89,0);
		_JapkiAni.Add(R.drawable.en06_18, 3, -2, -130,0);
		_JapkiAni.Add(R.drawable.en06_18, 3, -26, -130,0);
		_JapkiAni.Add(R.drawable.en06_19, 3, -82, -138,0);
		_JapkiAni.Add(R.drawable.en06_19, 3, -100, -128,0);
		_JapkiAni.Init();
		
		_Wait1Ani.Add(R.drawable.en06_20, 3, -25, -86,0);
		_Wait1Ani.Init();
		
		_Wait2Ani.Add(R.drawable.en06_21, 3, -29, -49,0);
		_Wait2Ani.Init();
		
		_Wait3Ani.Add(R.drawable.en06_22, 3, -25, -72,0);
		_Wait3Ani.Init();
	}
	// Type 6 has three attacks. Attack 3 is a hop at 6 px per frame, and case 4 moves it 2 px
	// forward each frame until it lands.
	if(itype==6)//요괴
	{
		m_iPower=20;
		m_iFaceIndex=R.drawable.en07_face;
		 
		m_pCol.ColLoad(R.raw.en07_col);
		
		_StandAni.Add(R.drawable.en07_0, 0, -33, -88,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en07_0, 3, -33, -88,0);//걷기
		_WalkAni.Add(R.drawable.en07_1, 3, -37, -89,0);
		
		_WalkAni.Add(R.drawable.en07_2, 3, -20, -90,0);
		_WalkAni.Add(R.drawable.en07_3, 3,  -37, -90,0);
		_WalkAni.Add(R.drawable.en07_4, 3, -40, -90,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en07_6, 3, -33, -88,0);//공격
		_Attack1Ani.Add(R.drawable.en07_7, 3, -33, -88,0);
		_Attack1Ani.Add(R.drawable.en07_6, 3, -33, -88,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en07_8, 3, -25, -92,0);//공격
		_Attack2Ani.Add(R.drawable.en07_9, 3, -14, -92,0);
		_Attack2Ani.Add(R.drawable.en07_8, 3, -25, -92,0);
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.en07_10, 15, -32, -69,0);//공격
		_Attack3Ani.Add(R.drawable.en07_11, 7, -32, -69,0);
		_Attack3Ani.Add(R.drawable.en07_10, 3, -32, -69,0);
		_Attack3Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en07_12, 3, -28, -89,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en07_2, 3, -19, -89,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en07_13, 3,  -24, -74,0);
		_Damage2Ani.Add(R.drawable.en07_14, 3, -51, -66,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en07_14, 3, -51, -66,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.en07_15, 15, -59, -23,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en07_15, 7, -59, -23,0);
		_StandUpAni.Add(R.drawable.en07_17, 4, -32, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en07_18, 4, -32, -52,0);//일어나기
		_StandUpAni.Add(R.drawable.en07_17, 4, -32, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en07_16, 4, -32, -54,0);//일어나기
		_StandUpAni.Add(R.drawable.en07_17, 4, -32, -49,0);//일어나기
		_StandUpAni.Add(R.drawable.en07_18, 4, -32, -52,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en07_19, 3, 13, -86,0);//잡힘
		_JapkiAni.Add(R.drawable.en07_19, 3, 9, -92,0);
		_JapkiAni.Add(R.drawable.en07_20, 3, -2, -129,0);
		_JapkiAni.Add(R.drawable.en07_20, 3, -26, -132,0);
		_JapkiAni.Add(R.drawable.en07_21, 3, -86, -136,0);
		_JapkiAni.Add(R.drawable.en07_21, 3, -100, -134,0);
		_JapkiAni.Init();
		
		_Wait1Ani.Add(R.drawable.en07_22, 3, -25, -90,0);
		_Wait1Ani.Init();
	
		_Wait2Ani.Add(R.drawable.en07_23, 3, -32, -50,0);
		_Wait2Ani.Init();
		
		_Wait3Ani.Add(R.drawable.en07_24, 3, -24, -75,0);
		_Wait3Ani.Init();

		
	}
	
	// Type 7 has one attack and its own move orders 1 to 3, which seek the target's lane.
	if(itype==7)//마귀
	{
		m_iPower=13;
		m_iFaceIndex=R.drawable.en08_face;
		
		m_pCol.ColLoad(R.raw.en08_col);
	
		
		_StandAni.Add(R.drawable.en08_0, 0, -23, -88,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en08_0, 3, -23, -88,0);//걷기
		_WalkAni.Add(R.drawable.en08_2, 3, -37, -88,0);
		
		_WalkAni.Add(R.drawable.en08_0, 3, -23, -88,0);
		_WalkAni.Add(R.drawable.en08_1, 3, -20, -89,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en08_3, 3, -33, -86,0);//공격
		_Attack1Ani.Add(R.drawable.en08_4, 3, -33, -85,0);
		_Attack1Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en08_5, 3, -27, -89,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en08_0, 3, -23, -88,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en08_6, 3, -28, -81,0);
		_Damage2Ani.Add(R.drawable.en08_7, 3, -53, -63,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en08_7, 3, -53, -63,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.en08_8, 15, -60, -21,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en08_8, 7, -60, -21,0);
		_StandUpAni.Add(R.drawable.en08_9, 4, -28, -51,0);//일어나기
		
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en08_10, 3, 14, -90,0);//잡힘
		_JapkiAni.Add(R.drawable.en08_10, 3, 9, -100,0);
		_JapkiAni.Add(R.drawable.en08_11, 3, 0, -127,0);
		_JapkiAni.Add(R.drawable.en08_11, 3, -25, -124,0);
		_JapkiAni.Add(R.drawable.en08_12, 3, -91, -137,0);
		_JapkiAni.Add(R.drawable.en08_12, 3, -104, -134,0);
		_JapkiAni.Init();
		
		_Wait1Ani.Add(R.drawable.en08_13, 3, -34, -61,0);
		_Wait1Ani.Init();
	
		_Wait2Ani.Add(R.drawable.en08_14, 3, -32, -63,0);
		_Wait2Ani.Init();
		
	}
	
	// Type 8 hits hardest (m_iPower 100) and loads _DefenseAni for the shield block in CheckCrash.
	if(itype==8)//거북
	{
		m_iPower=100;
		m_iFaceIndex=R.drawable.en09_face;
		
		m_pCol.ColLoad(R.raw.en09_col);
	
		_StandAni.Add(R.drawable.en09_0, 0, -29, -98,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en09_0, 3, -29, -98,0);//걷기
		_WalkAni.Add(R.drawable.en09_1, 3, -32, -96,0);
		
		_WalkAni.Add(R.drawable.en09_2, 3, -36, -95,0);
		_WalkAni.Add(R.drawable.en09_3, 3,  -29, -96,0);
		_WalkAni.Add(R.drawable.en09_4, 3, -29, -96,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en09_5, 7, -31, -103,0);//공격
		_Attack1Ani.Add(R.drawable.en09_6, 7, -31, -113,0);
		_Attack1Ani.Add(R.drawable.en09_7, 7, -31, -87,0);//공격
		_Attack1Ani.Add(R.drawable.en09_8, 7, -31, -83,0);
		
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en09_9, 8, -17, -91,0);//공격
		_Attack2Ani.Add(R.drawable.en09_10, 7, -23, -85,0);
		_Attack2Ani.Add(R.drawable.en09_9, 7, -17, -91,0);//공격
		
		_Attack2Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en09_11, 3, -33, -99,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en09_0, 3, -29, -98,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en09_12, 3, -26, -84,0);
		_Damage2Ani.Add(R.drawable.en09_13, 3,-56, -73,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en09_13, 3, -56, -73,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.en09_14, 15, -61, -23,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en09_14, 7, -61, -23,0);
		_StandUpAni.Add(R.drawable.en09_15, 4, -29, -52,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en09_16, 3, 11, -93,0);//잡힘
		_JapkiAni.Add(R.drawable.en09_16, 3, 13, -99,0);
		_JapkiAni.Add(R.drawable.en09_17, 3, -6, -132,0);
		_JapkiAni.Add(R.drawable.en09_17, 3, -31, -131,0);
		_JapkiAni.Add(R.drawable.en09_18, 3, -81, -138,0);
		_JapkiAni.Add(R.drawable.en09_18, 3, -92, -134,0);
		_JapkiAni.Init();
		
		_Wait1Ani.Add(R.drawable.en09_19, 3, -24, -100,0);
		_Wait1Ani.Init();
	
		_Wait2Ani.Add(R.drawable.en09_20, 3, -32, -62,0);
		_Wait2Ani.Init();
		
		_DefenseAni.Add(R.drawable.en09_21, 3, -28, -89,0);
		_DefenseAni.Init();
		
	}
	// Type 9 carries a ranged set: attack 2 launches missile 0 on frame 2, attack 3 slides, and
	// the jump-ready and jump-attack animations serve actions 20 and 21.
	if(itype==9)//송이
	{
		m_iPower=30;
		m_iFaceIndex=R.drawable.en10_face;
		 
		m_pCol.ColLoad(R.raw.en10_col);
		 	
		_StandAni.Add(R.drawable.en10_1, 0, -26, -90,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en10_1, 3, -26, -90,0);//걷기
		_WalkAni.Add(R.drawable.en10_2, 3, -30, -90,0);
		
		_WalkAni.Add(R.drawable.en10_1, 3, -25, -90,0);
		_WalkAni.Add(R.drawable.en10_0, 3, -27, -91,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en10_4, 3, -30, -87,0);//공격
		_Attack1Ani.Add(R.drawable.en10_5, 3, -34, -83,0);
		_Attack1Ani.Add(R.drawable.en10_4, 3, -30, -87,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en10_6, 7, -65, -95,0);//공격
		_Attack2Ani.Add(R.drawable.en10_7, 5, -23, -94,0);
		_Attack2Ani.Add(R.drawable.en10_8, 10, -36, -90,0);//공격
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.en10_9, 10, -27, -60,0);//공격
		_Attack3Ani.Add(R.drawable.en10_10, 3, -63, -37,0);
		_Attack3Ani.Init();
		
		_JumpAttackReadyAni.Add(R.drawable.en10_11, 3, -41, -72,0);//공격
		_JumpAttackReadyAni.Add(R.drawable.en10_12, 3, -52, -95,0);
		_JumpAttackReadyAni.Init();
		
		_JumpAttackAni.Add(R.drawable.en10_13, 3, -25, -127,0);//공격
		_JumpAttackAni.Add(R.drawable.en10_14, 3, -38, -127,0);
		_JumpAttackAni.Init();
		
		_Damage1Ani.Add(R.drawable.en10_15, 3, -34, -94,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en10_0, 3, -27, -92,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en10_16, 3,  -22, -78,0);
		_Damage2Ani.Add(R.drawable.en10_17, 3, -52, -71,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en10_17, 3, -52, -71,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en10_18, 15,  -58, -19,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en10_18, 7, -58, -19,0);
		_StandUpAni.Add(R.drawable.en10_9, 4, -23, -60,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en10_19, 3, 13, -84,0);//잡힘
		_JapkiAni.Add(R.drawable.en10_19, 3, 6, -92,0);
		_JapkiAni.Add(R.drawable.en10_20, 3, -3, -131,0);
		_JapkiAni.Add(R.drawable.en10_20, 3, -25, -130,0);
		_JapkiAni.Add(R.drawable.en10_21, 3, -82, -136,0);
		_JapkiAni.Add(R.drawable.en10_21, 3, -95, -134,0);
		_JapkiAni.Init();
		
	}
	
	// Type 10 uses attack 2 as a hop and _DashAni for action 7. Attack 3 is the slide started when
	// a dash comes within 70 px of its sampled target X.
	if(itype==10)//은행
	{
		m_iPower=50;
		m_iFaceIndex=R.drawable.en11_face;
		 
		m_pCol.ColLoad(R.raw.en11_col);
		 	
		_StandAni.Add(R.drawable.en11_1, 0, -20, -110,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en11_0, 3, -36, -110,0);//걷기
		_WalkAni.Add(R.drawable.en11_1, 3, -20, -110,0);
		
		_WalkAni.Add(R.drawable.en11_2, 3, -28, -110,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en11_9, 3, -38, -107,0);//공격
		_Attack1Ani.Add(R.drawable.en11_10, 3, -33, -109,0);
		_Attack1Ani.Add(R.drawable.en11_9, 3, -38, -107,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en11_3, 10, -24, -94,0);//기모으기
		_Attack2Ani.Add(R.drawable.en11_4, 3, -25, -96,0);
		_Attack2Ani.Init();
		
		_DashAni.Add(R.drawable.en11_5, 3, -55, -106,0);//대쉬
		_DashAni.Add(R.drawable.en11_6, 3, -35, -104,0);
		_DashAni.Add(R.drawable.en11_7, 3, -52, -106,0);//대쉬
		_DashAni.Add(R.drawable.en11_6, 3, -35, -104,0);
		_DashAni.Init();
		
		_Attack3Ani.Add(R.drawable.en11_8, 0, -32, -110,0);//드릴어택
		_Attack3Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en11_11, 3, -34, -89,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en11_1, 3, -20, -110,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en11_12, 3,  -43, -75,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en11_12, 3, -43, -75,0);
		_Damage3Ani.Init();
		
		
		_NoopkiAni.Add(R.drawable.en11_13, 15, -63, -25,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en11_13, 7, -63, -25,0);
		_StandUpAni.Add(R.drawable.en11_3, 4, -24, -94,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en11_14, 3, 17, -93,0);//잡힘
		_JapkiAni.Add(R.drawable.en11_14, 3, 12, -103,0);
		_JapkiAni.Add(R.drawable.en11_15, 3, -1, -143,0);
		_JapkiAni.Add(R.drawable.en11_15, 3, -25, -144,0);
		_JapkiAni.Add(R.drawable.en11_16, 3, -83, -152,0);
		_JapkiAni.Add(R.drawable.en11_16, 3, -100, -143,0);
		_JapkiAni.Init();
		
	}
	
	
	// Type 11 plays _DashReadyAni for action 6, then _DashAni for action 7, which ends within 25
	// px of the sampled target X.
	if(itype==11)//구계장
	{
		m_iPower=60;
		m_iFaceIndex=R.drawable.en12_face;
		
		m_pCol.ColLoad(R.raw.en12_col);
		 	
		_StandAni.Add(R.drawable.en12_0, 0, -36, -89,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en12_0, 3, -36, -89,0);//걷기
		_WalkAni.Add(R.drawable.en12_1, 3, -31, -89,0);
		
		_WalkAni.Add(R.drawable.en12_2, 3, -31, -89,0);
		_WalkAni.Add(R.drawable.en12_3, 3, -31, -89,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en12_4, 3, -40, -92,0);//기모으기
		_Attack1Ani.Add(R.drawable.en12_5, 3, -32, -100,0);
		_Attack1Ani.Add(R.drawable.en12_4, 3, -40, -92,0);//기모으기
		_Attack1Ani.Init();
		
		_DashReadyAni.Add(R.drawable.en12_6, 10, -43, -87,0);//대쉬
		_DashReadyAni.Init();
		
		_DashAni.Add(R.drawable.en12_7, 3, -47, -69,0);//대쉬
		_DashAni.Add(R.drawable.en12_8, 3, -30, -69,0);
		_DashAni.Add(R.drawable.en12_9, 3, -36, -69,0);
		_DashAni.Add(R.drawable.en12_10, 3, -28, -69,0);
		_DashAni.Init();
		
		_Damage1Ani.Add(R.drawable.en12_11, 3, -36, -81,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en12_0, 3, -36, -89,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en12_12, 3,  -30, -84,0);
		_Damage2Ani.Add(R.drawable.en12_13, 3, -47, -74,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en12_13, 3, -47, -74,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.en12_14, 15, -55, -31,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en12_14, 7, -55, -31,0);
		_StandUpAni.Add(R.drawable.en12_15, 4, -54, -33,0);//일어나기
		_StandUpAni.Add(R.drawable.en12_16, 4, -32, -53,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en12_17, 3, 25, -93,0);//잡힘
		_JapkiAni.Add(R.drawable.en12_17, 3, 19, -103,0);
		_JapkiAni.Add(R.drawable.en12_18, 3, -2, -137,0);
		_JapkiAni.Add(R.drawable.en12_18, 3, -24, -133,0);
		_JapkiAni.Add(R.drawable.en12_19, 3, -86, -139,0);
		_JapkiAni.Add(R.drawable.en12_19, 3, -102, -131,0);
		_JapkiAni.Init();
		
	}
	
	
	// Type 12's attack 3 is a leap combo. Its _DefenseAni plays when a damage animation ends with
	// the shield raised, and CheckCrash refuses hits during it.
	if(itype==12)//나스비
	{
		m_iPower=30;
		m_iFaceIndex=R.drawable.en13_face;
		 
		m_pCol.ColLoad(R.raw.en13_col);
		 	
		_StandAni.Add(R.drawable.en13_0, 0, -22, -89,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en13_0, 3, -22, -89,0);//걷기
		_WalkAni.Add(R.drawable.en13_1, 3, -16, -89,0);
		
		_WalkAni.Add(R.drawable.en13_2, 3, -16, -89,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en13_3, 3, -45, -95,0);//손걸음
		_Attack1Ani.Add(R.drawable.en13_4, 3, -32, -80,0);
		_Attack1Ani.Add(R.drawable.en13_5, 3, -32, -79,0);//공격
		_Attack1Ani.Add(R.drawable.en13_4, 3, -32, -80,0);
		_Attack1Ani.Add(R.drawable.en13_3, 3, -45, -95,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en13_6, 3, -25, -89,0);//공격
		_Attack2Ani.Add(R.drawable.en13_7, 3, -29, -83,0);
		_Attack2Ani.Add(R.drawable.en13_6, 3, -25, -89,0);//공격
		
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.en13_8, 3, -20, -58,0);//공격
		_Attack3Ani.Add(R.drawable.en13_9, 3, -63, -77,0);
		_Attack3Ani.Add(R.drawable.en13_10, 3, -64, -90,0);//공격
		
		_Attack3Ani.Add(R.drawable.en13_11, 3, -77, -104,0);
		_Attack3Ani.Add(R.drawable.en13_12, 3, -31, -59,0);
		_Attack3Ani.Add(R.drawable.en13_13, 3, -39, -40,0);
		_Attack3Ani.Add(R.drawable.en13_14, 3, -26, -53,0);
		_Attack3Ani.Add(R.drawable.en13_15, 3, -35, -54,0);
		_Attack3Ani.Init();
		
		_DefenseAni.Add(R.drawable.en13_16, 5, -35, -72,0);//방어
		_DefenseAni.Add(R.drawable.en13_17, 5, -35, -90,0);
		_DefenseAni.Add(R.drawable.en13_11, 5, -82, -103,0);
		_DefenseAni.Add(R.drawable.en13_10, 5, -56, -84,0);
		_DefenseAni.Add(R.drawable.en13_9, 5, -50, -72,0);
		_DefenseAni.Add(R.drawable.en13_8, 10, -24, -58,0);
		_DefenseAni.Init();
		
		_Damage1Ani.Add(R.drawable.en13_18, 3, -20, -86,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en13_2, 3, -11, -91,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en13_19, 3,  -20, -89,0);
		_Damage2Ani.Add(R.drawable.en13_20, 3, -50, -62,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en13_20, 3, -50, -62,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.en13_21, 15, -53, -15,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en13_21, 7, -53, -15,0);
		_StandUpAni.Add(R.drawable.en13_8, 7, -20, -58,0);//일어나기
		
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en13_22, 3, 15, -99,0);//잡힘
		_JapkiAni.Add(R.drawable.en13_22, 3, 10, -102,0);
		_JapkiAni.Add(R.drawable.en13_23, 3, -1, -116,0);
		_JapkiAni.Add(R.drawable.en13_23, 3, -24, -117,0);
		_JapkiAni.Add(R.drawable.en13_24, 3, -75, -131,0);
		_JapkiAni.Add(R.drawable.en13_24, 3, -92, -127,0);
		_JapkiAni.Init();
		
	}
	
	
	// Type 13 has three attacks; attack 3 hops at 6 px per frame like type 6.
	if(itype==13)//실실초딩
	{
		m_iPower=20;
		m_iFaceIndex=R.drawable.en14_face;
		
		m_pCol.ColLoad(R.raw.en14_col);
		 	
		_StandAni.Add(R.drawable.en14_0, 0, -22, -88,0);//대기
		_StandAni.Init(); 
		
		_WalkAni.Add(R.drawable.en14_0, 3, -22, -88,0);//걷기
		_WalkAni.Add(R.drawable.en14_1, 3, -39, -88,0);
		
		_WalkAni.Add(R.drawable.en14_2, 3, -35, -88,0);
		_WalkAni.Add(R.drawable.en14_1, 3,  -39, -88,0);
		_WalkAni.Add(R.drawable.en14_3, 3, -39, -88,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.en14_4, 3, -30, -91,0);//때리기
		_Attack1Ani.Add(R.drawable.en14_5, 3, -23, -91,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.en14_8, 3, -36, -89,0);//발길질
		_Attack2Ani.Add(R.drawable.en14_9, 3, -34, -90,0);
			
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.en14_6, 15, -31, -67,0);//주문거는 모션.
		_Attack3Ani.Add(R.drawable.en14_7, 7, -31, -67,0);
		_Attack3Ani.Add(R.drawable.en14_6, 3, -31, -67,0);
		
		_Attack3Ani.Init();
		
		_Damage1Ani.Add(R.drawable.en14_10, 3, -31, -89,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.en14_0, 3, -22, -88,0);
		_Damage1Ani.Init();

		_Damage2Ani.Add(R.drawable.en14_11, 3,  -27, -74,0);
		_Damage2Ani.Add(R.drawable.en14_12, 3, -58, -64,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.en14_12, 3, -58, -64,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.en14_13, 15, -67, -23,0);
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.en14_13, 7, -67, -23,0);//일어나서 기절.
		_StandUpAni.Add(R.drawable.en14_14, 7, -37, -54,0);
		_StandUpAni.Add(R.drawable.en14_15, 7, -37, -49,0);
		_StandUpAni.Add(R.drawable.en14_16, 7, -37, -52,0);
		_StandUpAni.Add(R.drawable.en14_15, 7, -37, -49,0);
		_StandUpAni.Add(R.drawable.en14_14, 7, -37, -54,0);
		_StandUpAni.Add(R.drawable.en14_15, 7, -37, -49,0);
		_StandUpAni.Add(R.drawable.en14_16, 7, -37, -52,0);
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.en14_17, 3, 12, -83,0);//잡힘
		_JapkiAni.Add(R.drawable.en14_17, 3, 11, -91,0);
		_JapkiAni.Add(R.drawable.en14_18, 3, -3, -125,0);
		_JapkiAni.Add(R.drawable.en14_18, 3, -24, -127,0);
		_JapkiAni.Add(R.drawable.en14_19, 3, -82, -136,0);
		_JapkiAni.Add(R.drawable.en14_19, 3, -98, -133,0);
		_JapkiAni.Init();
		
		_Wait1Ani.Add(R.drawable.en14_20, 3, -25, -89,0);
		_Wait1Ani.Init();
		
		_Wait2Ani.Add(R.drawable.en14_21, 3, -31, -50,0);
		_Wait2Ani.Init();
		
		_Wait3Ani.Add(R.drawable.en14_22, 3, -26, -74,0);
		_Wait3Ani.Init(); 
		
	}
	
	//여기부터는 보스다.
	
	
	if(itype==14)//레인져스
	{
		// Types 14 to 18 are the _BOSS_* types. Each has four attacks, and when one dies,
		// ProcEnemy, SetDead or the lying case also calls EnemyManager.SetDead.
		m_iPower=40;
		m_iFaceIndex=R.drawable.boss1_face;
		 
		m_pCol.ColLoad(R.raw.boss1_col);
		 	
		  
		_StandAni.Add(R.drawable.boss1_0, 3, -33, -105,0);
		_StandAni.Add(R.drawable.boss1_1, 3, -33, -104,0);
		_StandAni.Add(R.drawable.boss1_2, 3, -33, -103,0);
		_StandAni.Add(R.drawable.boss1_3, 3, -33, -102,0);
		_StandAni.Add(R.drawable.boss1_2, 3, -33, -103,0);
		_StandAni.Add(R.drawable.boss1_1, 3, -33, -104,0);
		_StandAni.Init(); 

		_WalkAni.Add(R.drawable.boss1_4, 3, -33, -103,0);
		_WalkAni.Add(R.drawable.boss1_5, 3, -33, -102,0);
		_WalkAni.Add(R.drawable.boss1_6, 3, -33, -104,0);
		_WalkAni.Add(R.drawable.boss1_7, 3, -33, -103,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.boss1_8, 3, -33, -105,0);
		_Attack1Ani.Add(R.drawable.boss1_9, 3, -33, -103,0);
		_Attack1Ani.Add(R.drawable.boss1_8, 3, -33, -105,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.boss1_10, 3, -33, -96,0);
		_Attack2Ani.Add(R.drawable.boss1_11, 3, -33, -91,0);
		_Attack2Ani.Add(R.drawable.boss1_12, 3, -33, -126,0);
		_Attack2Ani.Add(R.drawable.boss1_11, 3, -33, -91,0);
		_Attack2Ani.Add(R.drawable.boss1_10, 3, -33, -96,0);
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.boss1_13, 1, -33, -89,0);
		_Attack3Ani.Add(R.drawable.boss1_14, 1, -25, -98,0);
		_Attack3Ani.Add(R.drawable.boss1_15, 1, -24, -98,0);
		_Attack3Ani.Add(R.drawable.boss1_16, 1, -24, -98,0);
		_Attack3Ani.Add(R.drawable.boss1_17, 1, -21, -111,0);
		_Attack3Ani.Add(R.drawable.boss1_18, 5, -22, -111,0);
		_Attack3Ani.Add(R.drawable.boss1_19, 1, -21, -111,0);
		_Attack3Ani.Add(R.drawable.boss1_16, 1, -25, -98,0);
		_Attack3Ani.Init();
		
		
		_Attack4Ani.Add(R.drawable.boss1_20, 7, -47, -100,0);
		_Attack4Ani.Add(R.drawable.boss1_21, 3, -53, -101,0);
		_Attack4Ani.Add(R.drawable.boss1_22, 3, -74, -89,0);
		_Attack4Ani.Add(R.drawable.boss1_23, 3, -33, -104,0);
		
		_Attack4Ani.Init();
		
		_Damage1Ani.Add(R.drawable.boss1_24, 3, -38, -94,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.boss1_0, 3, -33, -105,0);
		_Damage1Ani.Init();
		
		_Damage2Ani.Add(R.drawable.boss1_24, 3, -38, -94,0);//쳐맞음^^
		_Damage2Ani.Add(R.drawable.boss1_25, 3, -34, -92,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.boss1_25, 3, -34, -92,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.boss1_26, 15, -53, -31,0);//기절
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.boss1_26, 7, -53, -31,0);
		_StandUpAni.Add(R.drawable.boss1_27, 7, -52, -42,0);//일어나기
		_StandUpAni.Add(R.drawable.boss1_28, 7, -49, -50,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.boss1_29, 3, 16, -96,0);//잡힘
		_JapkiAni.Add(R.drawable.boss1_29, 3, 8, -103,0);
		_JapkiAni.Add(R.drawable.boss1_30, 3, 1, -163,0);
		_JapkiAni.Add(R.drawable.boss1_30, 3, -26, -167,0);
		_JapkiAni.Add(R.drawable.boss1_31, 3, -81, -154,0);
		_JapkiAni.Add(R.drawable.boss1_31, 3, -97, -151,0);
		_JapkiAni.Init();
		
	}
	// Type 15: attack 3 slides with m_fJX 10, and attack 4 is a jump at 9 px per frame.
	if(itype==15)//레인져스2
	{
		m_iPower=40;
		m_iFaceIndex=R.drawable.boss2_face;
		 
		m_pCol.ColLoad(R.raw.boss2_col);
		 	
		  
		_StandAni.Add(R.drawable.boss2_0, 3, -43, -105,0);
		_StandAni.Add(R.drawable.boss2_1, 3, -43, -103,0);
		_StandAni.Add(R.drawable.boss2_2, 3, -43, -102,0);
		_StandAni.Add(R.drawable.boss2_1, 3, -43, -103,0);
		_StandAni.Init(); 

		_WalkAni.Add(R.drawable.boss2_3, 3, -43, -101,0);
		_WalkAni.Add(R.drawable.boss2_4, 3, -41, -107,0);
		_WalkAni.Add(R.drawable.boss2_5, 3, -41, -112,0);
		_WalkAni.Add(R.drawable.boss2_6, 3, -41, -115,0);
		_WalkAni.Add(R.drawable.boss2_5, 3, -41, -112,0);
		_WalkAni.Add(R.drawable.boss2_4, 3, -41, -107,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.boss2_7, 3, -43, -88,0);
		_Attack1Ani.Add(R.drawable.boss2_8, 3, -43, -80,0);
		_Attack1Ani.Add(R.drawable.boss2_9, 3, -43, -73,0);
		_Attack1Ani.Add(R.drawable.boss2_8, 3, -43, -80,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.boss2_10, 3, -43, -80,0);
		_Attack2Ani.Add(R.drawable.boss2_11, 3, -57, -58,0);
		_Attack2Ani.Add(R.drawable.boss2_12, 3, -52, -94,0);
		_Attack2Ani.Add(R.drawable.boss2_13, 3, -46, -91,0);
		
		_Attack2Ani.Add(R.drawable.boss2_14, 3, -55, -76,0);
		_Attack2Ani.Add(R.drawable.boss2_15, 3, -43, -69,0);
		_Attack2Ani.Add(R.drawable.boss2_16, 3, -43, -66,0);
		_Attack2Ani.Add(R.drawable.boss2_17, 3, -43, -69,0);
		_Attack2Ani.Add(R.drawable.boss2_18, 3, -43, -87,0);
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.boss2_19, 10, -43, -49,0);
		_Attack3Ani.Add(R.drawable.boss2_20, 7, -43, -47,0);
		_Attack3Ani.Add(R.drawable.boss2_21, 3, -43, -53,0);
		_Attack3Ani.Add(R.drawable.boss2_22, 3, -53, -52,0);
		_Attack3Ani.Add(R.drawable.boss2_23, 3, -44, -60,0);
		_Attack3Ani.Init();
		
		
		_Attack4Ani.Add(R.drawable.boss2_23, 3, -44, -60,0);
		_Attack4Ani.Add(R.drawable.boss2_24, 25, -18, -115,0);
		_Attack4Ani.Add(R.drawable.boss2_25, 3, -73, -70,0);
		_Attack4Ani.Init();
		
		_Damage1Ani.Add(R.drawable.boss2_26, 3, -48, -88,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.boss2_0, 3, -42, -105,0);
		_Damage1Ani.Init();
		
		_Damage2Ani.Add(R.drawable.boss2_26, 3, -48, -88,0);//쳐맞음^^
		_Damage2Ani.Add(R.drawable.boss2_27, 3, -55, -87,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.boss2_27, 3, -55, -87,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.boss2_28, 15, -57, -35,0);//기절
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.boss2_28, 7, -57, -35,0);
		_StandUpAni.Add(R.drawable.boss2_29, 7, -53, -55,0);//일어나기
		_StandUpAni.Add(R.drawable.boss2_30, 7, -41, -63,0);//일어나기
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.boss2_31, 3, 2, -99,0);//잡힘
		_JapkiAni.Add(R.drawable.boss2_31, 3, -4, -104,0);
		_JapkiAni.Add(R.drawable.boss2_32, 3, -3, -136,0);
		_JapkiAni.Add(R.drawable.boss2_32, 3, -26, -140,0);
		_JapkiAni.Add(R.drawable.boss2_33, 3, -77, -150,0);
		_JapkiAni.Add(R.drawable.boss2_33, 3, -91, -148,0);
		_JapkiAni.Init(); 
		
	}
	
	// Type 16: attack 3 slides, and attack 4 launches missile 1 on frame 5.
	if(itype==16)//밍글
	{
		m_iPower=40;
		m_iFaceIndex=R.drawable.boss3_face;
		 
		m_pCol.ColLoad(R.raw.boss3_col);
		 	
		  
		_StandAni.Add(R.drawable.boss3_0, 7, -38, -93,0);
		_StandAni.Add(R.drawable.boss3_1, 7, -38, -88,0);
		_StandAni.Add(R.drawable.boss3_2, 7, -38, -87,0);
		_StandAni.Add(R.drawable.boss3_3, 7, -38, -91,0);
		
		_StandAni.Add(R.drawable.boss3_4, 7, -38, -97,0);
		_StandAni.Add(R.drawable.boss3_5, 7, -38, -97,0);
		_StandAni.Init(); 

		_WalkAni.Add(R.drawable.boss3_6, 6, -38, -95,0);
		_WalkAni.Add(R.drawable.boss3_7, 6, -44, -92,0);
		_WalkAni.Add(R.drawable.boss3_6, 6, -37, -95,0);
		_WalkAni.Add(R.drawable.boss3_8, 6, -37, -98,0);
		_WalkAni.Add(R.drawable.boss3_9, 6, -37, -97,0);
		_WalkAni.Add(R.drawable.boss3_10, 6, -37, -95,0);
		_WalkAni.Add(R.drawable.boss3_11, 6, -37, -94,0);
		_WalkAni.Add(R.drawable.boss3_10, 6, -37, -95,0);
		_WalkAni.Add(R.drawable.boss3_9, 6, -37, -97,0);
		_WalkAni.Add(R.drawable.boss3_8, 6, -37, -98,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.boss3_12, 5, -47, -97,0);
		_Attack1Ani.Add(R.drawable.boss3_13, 5, -38, -75,0);
		_Attack1Ani.Add(R.drawable.boss3_14, 5, -38, -44,0);
		_Attack1Ani.Add(R.drawable.boss3_15, 5, -38, -44,0);
		_Attack1Ani.Add(R.drawable.boss3_14, 5, -38, -44,0);
		_Attack1Ani.Add(R.drawable.boss3_13, 5, -38, -75,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.boss3_16, 5, -38, -95,0);
		_Attack2Ani.Add(R.drawable.boss3_17, 5, -38, -105,0);
		_Attack2Ani.Add(R.drawable.boss3_18, 5, -38, -103,0);
		_Attack2Ani.Add(R.drawable.boss3_19, 5, -38, -101,0);
		_Attack2Ani.Add(R.drawable.boss3_20, 5, -38, -106,0);
		_Attack2Ani.Add(R.drawable.boss3_19, 5, -38, -101,0);
		_Attack2Ani.Add(R.drawable.boss3_21, 5, -38, -90,0);
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.boss3_22, 10, -38, -60,0);
		_Attack3Ani.Add(R.drawable.boss3_23, 7, -74, -40,0);
		_Attack3Ani.Init();
		
		
		_Attack4Ani.Add(R.drawable.boss3_24, 6, -38, -92,0);
		_Attack4Ani.Add(R.drawable.boss3_25, 6, -47, -94,0);
		_Attack4Ani.Add(R.drawable.boss3_26, 6, -63, -94,0);
		_Attack4Ani.Add(R.drawable.boss3_27, 6, -38, -92,0);
		_Attack4Ani.Add(R.drawable.boss3_28, 6, -38, -86,0);
		_Attack4Ani.Add(R.drawable.boss3_29, 16, -38, -90,0);
		_Attack4Ani.Init();
		
		_Damage1Ani.Add(R.drawable.boss3_24, 3, -38, -92,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.boss3_0, 3, -38, -93,0);
		_Damage1Ani.Init();
		
		_Damage2Ani.Add(R.drawable.boss3_30, 3, -53, -61,0);//쳐맞음^^
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.boss3_30, 3, -53, -61,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.boss3_31, 15, -104, -28,0);//기절
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.boss3_31, 7, -104, -28,0);
		_StandUpAni.Add(R.drawable.boss3_32, 7, -95, -44,0);//일어나기
		_StandUpAni.Add(R.drawable.boss3_33, 7, -89, -68,0);//일어나기
		_StandUpAni.Add(R.drawable.boss3_34, 7, -57, -99,0);
		_StandUpAni.Add(R.drawable.boss3_0, 7, -38, -93,0);
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.boss3_35, 3, -5, -93,0);//잡힘
		_JapkiAni.Add(R.drawable.boss3_35, 3, -6, -96,0);
		_JapkiAni.Add(R.drawable.boss3_36, 3, 3, -117,0);
		_JapkiAni.Add(R.drawable.boss3_36, 3, -19, -117,0);
		_JapkiAni.Add(R.drawable.boss3_37, 3, -72, -150,0);
		_JapkiAni.Add(R.drawable.boss3_37, 3, -84, -147,0);
		_JapkiAni.Init();
		
		
		
	}
	
	
	// Type 17: attack 3 launches missile 2 on frame 3, and attack 4 launches missile 3 on frame 2.
	if(itype==17)//프리지아수장
	{
		m_iPower=40;
		m_iFaceIndex=R.drawable.boss4_face;
		 
		m_pCol.ColLoad(R.raw.boss4_col);
		 	
		  
		_StandAni.Add(R.drawable.boss4_0, 7, -25, -108,0);
		_StandAni.Add(R.drawable.boss4_1, 7, -25, -106,0);
		_StandAni.Add(R.drawable.boss4_2, 7, -25, -105,0);
		_StandAni.Add(R.drawable.boss4_1, 7, -25, -106,0);
		_StandAni.Init(); 

		_WalkAni.Add(R.drawable.boss4_3, 3, -35, -106,0);
		_WalkAni.Add(R.drawable.boss4_0, 3, -25, -108,0);
		_WalkAni.Add(R.drawable.boss4_4, 3, -15, -111,0);
		_WalkAni.Add(R.drawable.boss4_0, 3, -25, -108,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.boss4_5, 5, -30, -96,0);
		_Attack1Ani.Add(R.drawable.boss4_6, 5, -41, -81,0);
		_Attack1Ani.Add(R.drawable.boss4_7, 5, -40, -85,0);
		_Attack1Ani.Add(R.drawable.boss4_6, 5, -41, -81,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.boss4_8, 5, -35, -99,0);
		_Attack2Ani.Add(R.drawable.boss4_9, 5, -33, -106,0);
		_Attack2Ani.Add(R.drawable.boss4_10, 5, -49, -111,0);
		_Attack2Ani.Add(R.drawable.boss4_11, 5, -44, -116,0);
		_Attack2Ani.Add(R.drawable.boss4_12, 5, -35, -103,0);
		
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.boss4_13, 7, -57, -138,0);
		_Attack3Ani.Add(R.drawable.boss4_14, 7, -51, -106,0);
		_Attack3Ani.Add(R.drawable.boss4_15, 7, -28, -104,0);
		_Attack3Ani.Add(R.drawable.boss4_16, 7, -28, -103,0);
		_Attack3Ani.Add(R.drawable.boss4_17, 7, -28, -106,0);
		_Attack3Ani.Init();
		
		
		_Attack4Ani.Add(R.drawable.boss4_20, 20, -48, -119,0);
		_Attack4Ani.Add(R.drawable.boss4_21, 7, -54, -104,0);
		_Attack4Ani.Add(R.drawable.boss4_22, 7, -30, -96,0);
		_Attack4Ani.Init();
		
		
		_Damage1Ani.Add(R.drawable.boss4_23, 3, -35, -105,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.boss4_0, 3, -25, -108,0);
		_Damage1Ani.Init();
		
		_Damage2Ani.Add(R.drawable.boss4_24, 3, -37, -102,0);//쳐맞음^^
		_Damage2Ani.Add(R.drawable.boss4_25, 3, -52, -90,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.boss4_25, 3, -52, -90,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.boss4_26, 15, -73, -24,0);//기절
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.boss4_26, 7, -73, -24,0);
		_StandUpAni.Add(R.drawable.boss4_27, 7, -45, -65,0);//일어나기
		_StandUpAni.Add(R.drawable.boss4_28, 7, -35, -62,0);
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.boss4_29, 3, 3, -103,0);//잡힘
		_JapkiAni.Add(R.drawable.boss4_29, 3, -2, -108,0);
		_JapkiAni.Add(R.drawable.boss4_30, 3, -20, -112,0);
		_JapkiAni.Add(R.drawable.boss4_30, 3, -44, -117,0);
		_JapkiAni.Add(R.drawable.boss4_31, 3, -70, -159,0);
		_JapkiAni.Add(R.drawable.boss4_31, 3, -80, -150,0);
		_JapkiAni.Init();
		
		
		
	}
	
	// Type 18: attack 3 advances 1 px per frame, and attack 4 launches missile 4 at foot height on
	// frame 2.
	if(itype==18)//더블엑스
	{
		m_iPower=50;
		m_iFaceIndex=R.drawable.boss5_face;
		 
		m_pCol.ColLoad(R.raw.boss5_col);
		 	
		  
		_StandAni.Add(R.drawable.boss5_0, 7, -30, -104,0);
		_StandAni.Add(R.drawable.boss5_1, 7, -30, -103,0);
		_StandAni.Add(R.drawable.boss5_2, 7, -30, -102,0);
		_StandAni.Add(R.drawable.boss5_1, 7, -30, -103,0);
		_StandAni.Init(); 

		_WalkAni.Add(R.drawable.boss5_5, 3, -30, -107,0);
		_WalkAni.Add(R.drawable.boss5_3, 3, -30, -107,0);
		_WalkAni.Add(R.drawable.boss5_4, 3, -29, -109,0);
		_WalkAni.Add(R.drawable.boss5_3, 3, -30, -107,0);
		_WalkAni.Init();

		_Attack1Ani.Add(R.drawable.boss5_6, 3, -31, -106,0);
		_Attack1Ani.Add(R.drawable.boss5_7, 3, -31, -106,0);
		_Attack1Ani.Add(R.drawable.boss5_6, 3, -31, -106,0);
		_Attack1Ani.Init();
		
		_Attack2Ani.Add(R.drawable.boss5_8, 5, -36, -99,0);
		_Attack2Ani.Add(R.drawable.boss5_9, 5, -18, -107,0);
		_Attack2Ani.Add(R.drawable.boss5_10, 5, -27, -109,0);
		_Attack2Ani.Add(R.drawable.boss5_9, 5, -18, -107,0);
		
		_Attack2Ani.Init();
		
		_Attack3Ani.Add(R.drawable.boss5_11, 5, -36, -104,0);
		_Attack3Ani.Add(R.drawable.boss5_12, 5, -55, -103,0);
		_Attack3Ani.Add(R.drawable.boss5_13, 5, -26, -110,0);
		_Attack3Ani.Add(R.drawable.boss5_14, 5, -25, -106,0);
		_Attack3Ani.Add(R.drawable.boss5_15, 5, -24, -107,0);
		_Attack3Ani.Add(R.drawable.boss5_16, 5, -27, -101,0);
		_Attack3Ani.Add(R.drawable.boss5_17, 5, -30, -90,0);
		_Attack3Ani.Init();
		
		
		_Attack4Ani.Add(R.drawable.boss5_18, 7, -35, -127,0);
		_Attack4Ani.Add(R.drawable.boss5_19, 7, -34, -87,0);
		_Attack4Ani.Add(R.drawable.boss5_20, 7, -65, -144,0);
		_Attack4Ani.Add(R.drawable.boss5_21, 7, -25, -102,0);
		_Attack4Ani.Init();
		
		_Damage1Ani.Add(R.drawable.boss5_22, 3, -30, -86,0);//쳐맞음^^
		_Damage1Ani.Add(R.drawable.boss5_0, 3, -30, -104,0);
		_Damage1Ani.Init();
		
		_Damage2Ani.Add(R.drawable.boss5_23, 3, -40, -109,0);//쳐맞음^^
		_Damage2Ani.Add(R.drawable.boss5_24, 3, -54, -83,0);
		_Damage2Ani.Init();
		
		_Damage3Ani.Add(R.drawable.boss5_24, 3, -54, -83,0);
		_Damage3Ani.Init();
		
		_NoopkiAni.Add(R.drawable.boss5_25, 15, -58, -25,0);//기절
		_NoopkiAni.Init();
		
		_StandUpAni.Add(R.drawable.boss5_25, 7, -58, -25,0);
		_StandUpAni.Add(R.drawable.boss5_26, 7, -39, -52,0);//일어나기
		_StandUpAni.Add(R.drawable.boss5_27, 7, -30, -62,0);
		_StandUpAni.Add(R.drawable.boss5_28, 7, -29, -88,0);
		_StandUpAni.Init();
		
		_JapkiAni.Add(R.drawable.boss5_29, 3, 19, -88,0);//잡힘
		_JapkiAni.Add(R.drawable.boss5_29, 3, 13, -98,0);
		_JapkiAni.Add(R.drawable.boss5_30, 3, -1, -109,0);
		_JapkiAni.Add(R.drawable.boss5_30, 3, -24, -110,0);
		_JapkiAni.Add(R.drawable.boss5_31, 3, -86, -149,0);
		_JapkiAni.Add(R.drawable.boss5_31, 3, -97, -147,0);
		_JapkiAni.Init();
		
		
		
	}
	

}

   /**
    * Starts the dying sequence from outside ProcEnemy. It does nothing while the enemy is already
    * dying or gone, or airborne, lying or held (actions 10 to 16 and 18). Otherwise it notifies
    * EnemyManager for boss types, sets m_cLife to 3, launches the body with action 10 and plays a
    * cry. Unlike ProcEnemy's check, it does not test HP.
    */
   void SetDead() {
      if (this.m_cLife != 3 && this.m_cLife != 0 && this.m_iAction != 10 && this.m_iAction != 18 && this.m_iAction != 11 && this.m_iAction != 12 && this.m_iAction != 13 && this.m_iAction != 14 && this.m_iAction != 15 && this.m_iAction != 16) {
         if (this.m_iType == 14 || this.m_iType == 15 || this.m_iType == 16 || this.m_iType == 17 || this.m_iType == 18) {
            EnemyManager.GetInstance().SetDead();
         }

         this.m_cLife = 3;
         this.SetAction(10);
         // Type 12 has its own cry; every other type picks one of two at random.
         if (this.m_iType == 12) {
            SoundManager.getInstance().PlaySound("womanak");
         } else {
            String[] szText = new String[]{"u_ak", "u_ak2"};
            SoundManager.getInstance().PlaySound(szText[GameValue.GetInstance().GetRandom(2)]);
         }
      }

   }

   /**
    * Ends a timed move order. The count is compared before the decrement, so a count of 30 ends on
    * the 32nd call: the enemy returns to stand and drops the move and shield flags. With HP at 0
    * or less, the count is not touched.
    */
   void ProcMoveCount() {
      if (this.m_iHP > 0 && this.m_iMoveCount-- < 0) {
         this.ResetAction();
         this.m_bMoveFlag = false;
         this.m_bShieldFlag = false;
      }

   }

   /**
    * Ends a move order at once, for example when a seeking move reaches the target's lane. It uses
    * the same HP guard as ProcMoveCount.
    */
   void SetMoveOff() {
      if (this.m_iHP > 0) {
         this.ResetAction();
         this.m_bMoveFlag = false;
         this.m_bShieldFlag = false;
      }

   }

   /**
    * Starts move pattern imove for 30 plus GetRandom(30) frames in the walk action. It sends an
    * action packet through SetAction and then a move packet. Called mid-move, as several move
    * cases do, it restarts the count.
    */
   void SetMoveOrder(int imove) {
      this.m_bMoveFlag = true;
      this.m_iMoveOrder = imove;
      this.m_iMoveCount = GameValue.GetInstance().GetRandom(30) + 30;
      this.SetAction(1);
      this.SendEenemyMove();
   }

   /**
    * Applies a move order with a given count and start position and sends no move packet.
    * SetAction(1) still sends the action packet when the Bluetooth flag is set.
    */
   void SetMoveOrder(int imove, int icount, int sx, int sy) {
      this.m_bMoveFlag = true;
      this.m_iX = sx;
      this.m_iY = sy;
      this.m_iMoveOrder = imove;
      this.m_iMoveCount = icount;
      this.SetAction(1);
   }

   /**
    * Packet layout shared by every Send* method: bytes 0 and 1 hold the used length, written last
    * once it is known. Then come a one-byte message type taken from the enum ordinal and the int
    * index. Each Parse setter returns the number of bytes it wrote, which advances len. The whole
    * 512-byte buffer goes to sendMessage2.
    */
   void SendEenemyShield() {
      if (GameMain.GetInstance().m_bBlueToothFlag) {
         // len starts at 2 to leave room for the length field.
         int len = 2;
         byte[] data = new byte[512];
         len += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_ENEMYSHIELD.ordinal(), data, len);
         len += Parse.GetInstance().SetInteger(this.m_iIndex, data, len);
         Parse.GetInstance().SetShort((short)len, data, 0);
         CrashFighter2Activity.sendMessage2(data);
      }
   }

   /**
    * Same layout, with MC_ENEMYDEAD and only the index.
    */
   void SendEnemyDead() {
      if (GameMain.GetInstance().m_bBlueToothFlag) {
         int len = 2;
         byte[] data = new byte[512];
         len += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_ENEMYDEAD.ordinal(), data, len);
         len += Parse.GetInstance().SetInteger(this.m_iIndex, data, len);
         Parse.GetInstance().SetShort((short)len, data, 0);
         CrashFighter2Activity.sendMessage2(data);
      }
   }

   /**
    * Appends X, Y, move order and count as shorts. The casts keep only the low 16 bits, which hold
    * any value within ±32767 unchanged.
    */
   void SendEenemyMove() {
      if (GameMain.GetInstance().m_bBlueToothFlag) {
         int len = 2;
         byte[] data = new byte[512];
         len += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_ENEMYMOVE.ordinal(), data, len);
         len += Parse.GetInstance().SetInteger(this.m_iIndex, data, len);
         len += Parse.GetInstance().SetShort((short)this.m_iX, data, len);
         len += Parse.GetInstance().SetShort((short)this.m_iY, data, len);
         len += Parse.GetInstance().SetShort((short)this.m_iMoveOrder, data, len);
         len += Parse.GetInstance().SetShort((short)this.m_iMoveCount, data, len);
         Parse.GetInstance().SetShort((short)len, data, 0);
         CrashFighter2Activity.sendMessage2(data);
      }
   }

   /**
    * Appends X, Y, the action and HP as shorts. A negative HP keeps its sign in the short.
    */
   void SendAction(int iaction) {
      if (GameMain.GetInstance().m_bBlueToothFlag) {
         int len = 2;
         byte[] data = new byte[512];
         len += Parse.GetInstance().SetChar((byte)Protocol.ProtocolType.MC_ENEMYACTION.ordinal(), data, len);
         len += Parse.GetInstance().SetInteger(this.m_iIndex, data, len);
         len += Parse.GetInstance().SetShort((short)this.m_iX, data, len);
         len += Parse.GetInstance().SetShort((short)this.m_iY, data, len);
         len += Parse.GetInstance().SetShort((short)iaction, data, len);
         len += Parse.GetInstance().SetShort((short)this.m_iHP, data, len);
         Parse.GetInstance().SetShort((short)len, data, 0);
         CrashFighter2Activity.sendMessage2(data);
      }
   }

   /**
    * AI for Bluetooth mode. Both devices refresh the target and distance here. Only the master
    * (m_iMaster 1) rolls shields, move orders and attacks, and these reach the peer through
    * SendEenemyShield, SetMoveOrder and SetAction. The decision rules match the single-device AI
    * in ProcEnemy.
    */
   void ProcAi() {
      if (GameMain.GetInstance().m_bBlueToothFlag) {
         // Target whichever of the two players is nearer
         User pUser = GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun];
         this.m_iDistance1 = Math.abs(this.m_iX - (int)GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX);
         // The second player counts only while its m_bLife is set. Otherwise a distance of 10000
         // makes the first player win every comparison.
         if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bLife) {
            this.m_iDistance2 = Math.abs(this.m_iX - (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX);
         } else {
            this.m_iDistance2 = 10000;
         }

         // A tie goes to the first player.
         if (this.m_iDistance1 > this.m_iDistance2) {
            pUser = GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun];
            this.m_iDistance = this.m_iDistance2;
         } else {
            this.m_iDistance = this.m_iDistance1;
         }

         // Only the master side decides enemy behaviour
         if (GameMain.GetInstance().m_iMaster == 1) {
            // Types 8 and 12 may raise a shield when either player is attacking, on a
            // GetRandom(20) == 1 roll, but only on the ground and not while attacking themselves.
            if (!this.m_bJumpFlag) {
               if ((GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag || GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag) && GameValue.GetInstance().GetRandom(20) == 1 && this.m_iType == 8 && !this.m_bAttackFlag) {
                  this.m_bShieldFlag = true;
                  this.SendEenemyShield();
               }

               if ((GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag || GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag) && GameValue.GetInstance().GetRandom(20) == 1 && this.m_iType == 12 && !this.m_bAttackFlag) {
                  this.m_bShieldFlag = true;
                  this.SendEenemyShield();
               }
            }

            // A new decision is made only when the enemy is free: no move order, damage timer at
            // 0, on the ground and not attacking.
            if (!this.m_bMoveFlag && this.m_iDamageTime <= 0 && !this.m_bJumpFlag && !this.m_bAttackFlag) {
               if (this.m_iHP > 0) {
                  // Per-type move chance. m_iMoveRandom is 1 plus GetRandom of the entry, and only
                  // rolls of 1 to 7 start a move, so a larger entry moves less often. Type 12's
                  // entry of 10 is the smallest.
                  int[] iRandom = new int[]{200, 100, 150, 100, 200, 150, 100, 50, 50, 50, 200, 150, 10, 150, 50, 50, 50, 50, 50};
                  this.m_iMoveRandom = GameValue.GetInstance().GetRandom(iRandom[this.m_iType]) + 1;
                  int iRand;
                  // Common pattern. A roll of 1 starts order 1, a walk toward +X. A roll of 2
                  // climbs diagonally toward the target: order 2 (toward −X) when facing −X, order
                  // 4 (toward +X) when facing +X.
                  if (this.m_iType == 0 || this.m_iType == 1 || this.m_iType == 2 || this.m_iType == 3 || this.m_iType == 4 || this.m_iType == 5 || this.m_iType == 6 || this.m_iType == 13 || this.m_iType == 14 || this.m_iType == 16 || this.m_iType == 18) {
                     if (this.m_iMoveRandom == 1 && this.m_bDir) {
                        this.SetMoveOrder(1);
                     }

                     if (this.m_iMoveRandom == 1 && !this.m_bDir) {
                        this.SetMoveOrder(1);
                     }

                     if (this.m_iMoveRandom == 2 && this.m_bDir) {
                        this.SetMoveOrder(2);
                     }

                     if (this.m_iMoveRandom == 2 && !this.m_bDir) {
                        this.SetMoveOrder(4);
                     }
                  }

                  // Type 7 closes the lane first. With the target's floor within −4..+9 of its
                  // own, it strafes with orders 2 and 3, chosen by its own facing and the target's
                  // m_cDir. Otherwise a roll of 1 starts order 1, which steps vertically toward
                  // the target's floor.
                  if (this.m_iType == 7) {
                     if (pUser.m_iBADAKY >= this.m_iBADAKY - 4 && pUser.m_iBADAKY <= this.m_iBADAKY + 9) {
                        if (this.m_iMoveRandom == 2 && !this.m_bDir && pUser.m_cDir == 2) {
                           this.SetMoveOrder(2);
                        }

                        if (this.m_iMoveRandom == 3 && !this.m_bDir && pUser.m_cDir == 2) {
                           this.SetMoveOrder(3);
                        }

                        if (this.m_iMoveRandom == 4 && this.m_bDir && pUser.m_cDir == 1) {
                           this.SetMoveOrder(3);
                        }

                        if (this.m_iMoveRandom == 5 && this.m_bDir && pUser.m_cDir == 1) {
                           this.SetMoveOrder(2);
                        }

                        if (this.m_iMoveRandom == 6 && !this.m_bDir && pUser.m_cDir == 1) {
                           this.SetMoveOrder(3);
                        }

                        if (this.m_iMoveRandom == 7 && this.m_bDir && pUser.m_cDir == 2) {
                           this.SetMoveOrder(2);
                        }
                     } else if (this.m_iMoveRandom == 1) {
                        this.SetMoveOrder(1);
                     }
                  }

                  // Types 8, 12, 15 and 17 flank. Facing −X they pick order 1 or 2 (straight) or 3
                  // or 4 (diagonal); facing +X they pick the mirrored orders 7 to 10.
                  if (this.m_iType == 8 || this.m_iType == 12 || this.m_iType == 15 || this.m_iType == 17) {
                     if (this.m_iMoveRandom == 1 && this.m_bDir) {
                        this.SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 1);
                     }

                     if (this.m_iMoveRandom == 2 && this.m_bDir) {
                        this.SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 3);
                     }

                     if (this.m_iMoveRandom == 3 && !this.m_bDir) {
                        this.SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 7);
                     }

                     if (this.m_iMoveRandom == 4 && !this.m_bDir) {
                        this.SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 9);
                     }
                  }

                  // Type 9 reacts to the target's m_cDir as well as its own facing. With
                  // probability 0.6 it takes a diagonal order instead of a straight one.
                  if (this.m_iType == 9) {
                     if (this.m_iMoveRandom == 1 && pUser.m_cDir == 1 && !this.m_bDir) {
                        this.SetMoveOrder(1);
                     }

                     if (this.m_iMoveRandom == 2 && pUser.m_cDir == 2 && !this.m_bDir) {
                        if (GameValue.GetInstance().GetProbabilty(0.6000000238418579)) {
                           this.SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 2);
                        } else {
                           this.SetMoveOrder(1);
                        }
                     }

                     if (this.m_iMoveRandom == 3 && pUser.m_cDir == 2 && this.m_bDir) {
                        this.SetMoveOrder(4);
                     }

                     if (this.m_iMoveRandom == 4 && pUser.m_cDir == 1 && this.m_bDir) {
                        if (GameValue.GetInstance().GetProbabilty(0.6000000238418579)) {
                           this.SetMoveOrder(GameValue.GetInstance().GetRandom(2) + 5);
                        } else {
                           this.SetMoveOrder(4);
                        }
                     }
                  }

                  // Type 10 walks toward the target: order 2 moves −X and order 1 moves +X.
                  if (this.m_iType == 10 && this.m_iMoveRandom == 1) {
                     if (pUser.m_fX < (float)this.m_iX) {
                        this.SetMoveOrder(2);
                     } else {
                        this.SetMoveOrder(1);
                     }
                  }

                  // Type 11 walks toward the target with probability 0.6 and away otherwise, using
                  // order 2 (up toward −X) or order 1 (+X).
                  if (this.m_iType == 11 && this.m_iMoveRandom == 1) {
                     if (pUser.m_fX < (float)this.m_iX) {
                        if (GameValue.GetInstance().GetProbabilty(0.6)) {
                           this.SetMoveOrder(2);
                        } else {
                           this.SetMoveOrder(1);
                        }
                     } else if (GameValue.GetInstance().GetProbabilty(0.6)) {
                        this.SetMoveOrder(1);
                     } else {
                        this.SetMoveOrder(2);
                     }
                  }

                  // Attacks are tried only while the chosen target's IsAttack() returns true. Each
                  // rule needs a distance window, the lane check (target floor within −3..+8 of
                  // this floor) and m_iAttackWait past its limit.
                  if (pUser.IsAttack()) {
                     // m_iAttackWait++ sits last in the &&, so it counts only frames where the
                     // other conditions hold. Because the old value is compared, a limit of 50
                     // first fires on the 52nd such frame, and the counter then restarts at 0.
                     if ((this.m_iType == 0 || this.m_iType == 1 || this.m_iType == 2 || this.m_iType == 3 || this.m_iType == 4) && this.m_iDistance < 80 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 50) {
                        this.m_iAttackWait = 0;
                        this.SetAction(2);
                     }

                     // Types 5, 6 and 13: type 5 chooses attack 1 or 2 evenly, and types 6 and 13
                     // choose one of attacks 1 to 3.
                     if ((this.m_iType == 5 || this.m_iType == 6 || this.m_iType == 13) && this.m_iDistance < 80 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 50) {
                        this.m_iAttackWait = 0;
                        if (this.m_iType == 5) {
                           if (GameValue.GetInstance().GetProbabilty(0.5)) {
                              this.SetAction(2);
                           } else {
                              this.SetAction(3);
                           }
                        }

                        if (this.m_iType == 6) {
                           iRand = GameValue.GetInstance().GetRandom(3);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           } else {
                              this.SetAction(4);
                           }
                        }

                        if (this.m_iType == 13) {
                           iRand = GameValue.GetInstance().GetRandom(3);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           } else {
                              this.SetAction(4);
                           }
                        }
                     }

                     // Types 7 and 8 attack up close with a shorter wait of 10; type 8 chooses
                     // attack 1 or 2.
                     if ((this.m_iType == 7 || this.m_iType == 8) && this.m_iDistance < 80 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                        this.m_iAttackWait = 0;
                        if (this.m_iType == 7) {
                           this.SetAction(2);
                        }

                        if (this.m_iType == 8) {
                           iRand = GameValue.GetInstance().GetRandom(2);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           }
                        }
                     }

                     // Type 9 by distance: below 80 attack 1, 80 to 130 the attack 3 slide, 130 to
                     // 190 the jump (action 20), above 200 attack 2 with its missile. Exactly 80
                     // or 130, and 190 to 200, start nothing.
                     if (this.m_iType == 9) {
                        if (this.m_iDistance < 80 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           this.SetAction(2);
                        }

                        if (this.m_iDistance > 200 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 30) {
                           this.m_iAttackWait = 0;
                           this.SetAction(3);
                        }

                        if (this.m_iDistance > 80 && this.m_iDistance < 130 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 30) {
                           this.m_iAttackWait = 0;
                           this.SetAction(4);
                        }

                        if (this.m_iDistance > 130 && this.m_iDistance < 190 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 30) {
                           this.m_iAttackWait = 0;
                           this.SetAction(20);
                        }
                     }

                     // Type 10: below 80 attack 1, 80 to 120 the attack 2 hop, 120 to 250 the dash
                     // (action 7), which ProcEnemy turns into the attack 3 slide near the target.
                     // The first two rules are skipped while already dashing. The dash rule has no
                     // lane check.
                     if (this.m_iType == 10) {
                        if (this.m_iDistance < 80 && this.m_iAction != 7 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 50) {
                           this.m_iAttackWait = 0;
                           this.SetAction(2);
                        }

                        if (this.m_iDistance > 80 && this.m_iDistance < 120 && this.m_iAction != 7 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 30) {
                           this.m_iAttackWait = 0;
                           this.SetAction(3);
                        }

                        if (this.m_iDistance > 120 && this.m_iDistance < 250 && this.m_iAttackWait++ > 30) {
                           this.m_iAttackWait = 0;
                           this.SetAction(7);
                        }
                     }

                     // Type 11: below 80 attack 1, 120 to 250 the dash wind-up (action 6), again
                     // without a lane check.
                     if (this.m_iType == 11) {
                        if (this.m_iDistance < 80 && this.m_iAction != 7 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 50) {
                           this.m_iAttackWait = 0;
                           this.SetAction(2);
                        }

                        if (this.m_iDistance > 120 && this.m_iDistance < 250 && this.m_iAttackWait++ > 30) {
                           this.m_iAttackWait = 0;
                           this.SetAction(6);
                        }
                     }

                     // Type 12: below 80 attack 1 or 2 evenly, 80 to 150 the attack 3 leap.
                     if (this.m_iType == 12) {
                        if (this.m_iDistance < 80 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           if (GameValue.GetInstance().GetProbabilty(0.5)) {
                              this.SetAction(2);
                           } else {
                              this.SetAction(3);
                           }
                        }

                        if (this.m_iDistance > 80 && this.m_iDistance < 150 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           this.SetAction(4);
                        }
                     }

                     // Type 14: below 100 one of attacks 1 to 3, 100 to 250 the attack 4 slide.
                     if (this.m_iType == 14) {
                        if (this.m_iDistance < 100 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           iRand = GameValue.GetInstance().GetRandom(3);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           } else {
                              this.SetAction(4);
                           }
                        }

                        if (this.m_iDistance > 100 && this.m_iDistance < 250 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           this.SetAction(5);
                        }
                     }

                     // Type 15: below 100 actions 2, 3 or 5 (attacks 1, 2 and 4), 100 to 250
                     // action 4 (the attack 3 slide).
                     if (this.m_iType == 15) {
                        if (this.m_iDistance < 100 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           iRand = GameValue.GetInstance().GetRandom(3);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           } else if (iRand == 2) {
                              this.SetAction(5);
                           }
                        }

                        if (this.m_iDistance > 100 && this.m_iDistance < 250 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           this.SetAction(4);
                        }
                     }

                     // Type 16 works at longer range: below 200 one of attacks 1 to 3, 200 to 450
                     // the attack 4 missile.
                     if (this.m_iType == 16) {
                        if (this.m_iDistance < 200 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           iRand = GameValue.GetInstance().GetRandom(3);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           } else {
                              this.SetAction(4);
                           }
                        }

                        if (this.m_iDistance > 200 && this.m_iDistance < 450 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           this.SetAction(5);
                        }
                     }

                     // Type 17: below 100 attack 1 or 2, 100 to 450 one of its two missile
                     // attacks.
                     if (this.m_iType == 17) {
                        if (this.m_iDistance < 100 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           iRand = GameValue.GetInstance().GetRandom(2);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           }
                        }

                        if (this.m_iDistance > 100 && this.m_iDistance < 450 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           iRand = GameValue.GetInstance().GetRandom(2);
                           if (iRand == 0) {
                              this.SetAction(4);
                           } else if (iRand == 1) {
                              this.SetAction(5);
                           }
                        }
                     }

                     // Type 18: below 100 one of attacks 1 to 3, 100 to 450 the attack 4 missile.
                     if (this.m_iType == 18) {
                        if (this.m_iDistance < 100 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           iRand = GameValue.GetInstance().GetRandom(3);
                           if (iRand == 0) {
                              this.SetAction(2);
                           } else if (iRand == 1) {
                              this.SetAction(3);
                           } else if (iRand == 2) {
                              this.SetAction(4);
                           }
                        }

                        if (this.m_iDistance > 100 && this.m_iDistance < 450 && pUser.m_iBADAKY > this.m_iBADAKY - 4 && pUser.m_iBADAKY < this.m_iBADAKY + 9 && this.m_iAttackWait++ > 10) {
                           this.m_iAttackWait = 0;
                           this.SetAction(5);
                        }
                     }
                  }
               }
            }
         }

      }
   }
	
	/**
	 * Per-frame update. The order matters: target selection, then activation, then either the idle
	 * animation or the active path. The active path handles the HP display and the stage-2
	 * countdown, and, when no hit-stop runs, the death check, damage timer, single-device AI, move
	 * orders, facing, clamps and finally the action state machine.
	 */
	void ProcEnemy()
	{
		User pUser = GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun];
		
		m_iDistance1 = Math.abs(m_iX - (int)GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX);
		if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bLife)
		{
			m_iDistance2 = Math.abs(m_iX - (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX);
		}
		else
		{
			m_iDistance2 = 10000;
		}
		if(m_iDistance1 > m_iDistance2)
		{
			pUser = GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun];
			m_iDistance = m_iDistance2;
		}
		else
		{
			m_iDistance = m_iDistance1;
		}
		
		// Activation happens only while the background scrolls. An idle enemy starts when the
		// target is closer than 70 plus GetRandom(70) px, a threshold redrawn every frame. A hit
		// also sets m_iMove in the CheckCrash methods.
		if(BackGround.GetInstance().m_bScrollStop == false)
		{
			if(m_iMove == 0)
			{
				if(m_iDistance < GameValue.GetInstance().GetRandom(70) + 70)
				{
					m_iMove = 1;
				}
			}
		}

		///////////////////////////////////////////////////////////////////////////////////////////////////////
		// 대기 상태
		///////////////////////////////////////////////////////////////////////////////////////////////////////
		if(m_iMove == 0)
		{
			// Idle: only the chosen wait pose advances. No AI, movement or hit processing runs in
			// this state.
			if(m_iWaitType == 1)
				_Wait1Ani.doAni();
			else if(m_iWaitType == 2)
				_Wait2Ani.doAni();
			else if(m_iWaitType == 3)
				_Wait3Ani.doAni();
			else
				_StandAni.doAni();
		}
		///////////////////////////////////////////////////////////////////////////////////////////////////////
		// 움직임 상태일떄
		///////////////////////////////////////////////////////////////////////////////////////////////////////
		else
		{
			// The face and HP bar keep being pushed to BackGround every frame until it accepts
			// them.
			if(m_bHPView == true)
			{
				if(BackGround.GetInstance().SetFace(m_iFaceIndex, m_iHP, m_iHPMAX)==true)
					m_bHPView = false;
			}
			if(m_bHPView2 == true)
			{
				if(BackGround.GetInstance().SetFace2(m_iFaceIndex, m_iHP, m_iHPMAX)==true)
					m_bHPView2 = false;
			}
			if(m_cLife != 0)
			{
				// Stage 2: the body lies in _NoopkiAni and blinks, as drawn by DrawEnemy.
				// m_cLifeTime is compared before the increment, so from 0 it takes 102 frames to
				// reach stage 0.
				if(m_cLife == 2)
				{
					_NoopkiAni.doAni();
					if((m_cLifeTime++) > 100)
							m_cLife = 0;
				}
				else
				{
					// While a hit-stop runs, and on the frame it expires, the whole active update
					// is skipped, which freezes position and animations.
					if(ProcHitTime() == false)
					{
						///////////////////////////////////////////////////////////////////////////////////////////////////////
						// HP 가 최저가되면 죽는다.
						///////////////////////////////////////////////////////////////////////////////////////////////////////
						if(GameMain.GetInstance().m_bBlueToothFlag == false)
						{
							// Single-device death check. Actions 10 to 16 and 18 are excluded so
							// that a launched, lying or held body finishes its sequence first. If
							// that chain reaches the end of case 16 with HP gone and m_cLife still
							// 1, the death is handled there instead.
							if(m_iHP <= 0 && m_cLife != 3 && m_cLife != 0 &&
								m_iAction != 10 && m_iAction != 18 &&
								m_iAction != 11 && m_iAction != 12 && 
								m_iAction != 13 && m_iAction != 14 && 
								m_iAction != 15 && m_iAction != 16)
							{
								if(m_iType == 14 || m_iType == 15 || m_iType == 16 || m_iType == 17 || m_iType == 18)
									EnemyManager.GetInstance().SetDead();
								m_cLife = 3;
								SetAction(10);
								if(m_iType == 12)
									SoundManager.getInstance().PlaySound("womanak");
								else
								{
									String []szText = null;
									szText = new String[2];
									szText[0] = "u_ak";
									szText[1] = "u_ak2";
									SoundManager.getInstance().PlaySound(szText[GameValue.GetInstance().GetRandom(2)]);
								}
							}
						}
						else
						{
							// Bluetooth variant. It clamps HP to 0 first, so the action packet
							// sent by SetAction(10) carries 0 rather than a negative value.
							if(m_iHP <= 0 && m_cLife != 3 && m_cLife != 0)
							{
								m_iHP = 0;
								if(m_iAction != 10 && m_iAction != 18 &&
									m_iAction != 11 && m_iAction != 12 && 
									m_iAction != 13 && m_iAction != 14 && 
									m_iAction != 15 && m_iAction != 16)
								{
									if(m_iType == 14 || m_iType == 15 || m_iType == 16 || m_iType == 17 || m_iType == 18)
										EnemyManager.GetInstance().SetDead();
									m_cLife = 3;
									SetAction(10);
									if(m_iType == 12)
										SoundManager.getInstance().PlaySound("womanak");
									else
									{
										String []szText = null;
										szText = new String[2];
										szText[0] = "u_ak";
										szText[1] = "u_ak2";
										SoundManager.getInstance().PlaySound(szText[GameValue.GetInstance().GetRandom(2)]);
									}
								}
							}
						}

						// Counts the post-hit delay down to 0; AI decisions wait for it.
						if(m_iDamageTime > 0)
							m_iDamageTime--;
						///////////////////////////////////////////////////////////////////////////////////////////////////////
						// 이동루틴
						///////////////////////////////////////////////////////////////////////////////////////////////////////
						if(GameMain.GetInstance().m_bBlueToothFlag == false)
						{
							// Same shield and decision rules as ProcAi's master branch, evaluated
							// locally when there is no Bluetooth link. Here SetAction and
							// SetMoveOrder send nothing because the flag is off.
							if(m_bJumpFlag == false)
							{
								// 공격일시 특정적가 공격 방어 상태
								if((GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag || GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag) && 
									(GameValue.GetInstance().GetRandom(20) == 1) && (m_iType == 8) && (m_bAttackFlag == false))
								{
									m_bShieldFlag = true;
								}
								// 공격일시 특정적가 공격 방어 상태
								if((GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag || GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag) && 
									(GameValue.GetInstance().GetRandom(20) == 1) && (m_iType == 12) && (m_bAttackFlag == false))
								{
									m_bShieldFlag = true;
								}
							}
							// 일반이동
							if(m_bMoveFlag == false && m_iDamageTime <= 0 && m_bJumpFlag == false && m_bAttackFlag == false && m_iHP > 0)
							{
								// 기본이동패턴
								int []iTemp = {200, 100, 150, 100, 200, 150, 100, 50, 50, 50, 200, 150, 10, 150, 50, 50, 50, 50, 50};
								// Same per-type move-chance table as ProcAi; the two must be kept
								// in step.
								m_iMoveRandom = 1 + GameValue.GetInstance().GetRandom(iTemp[m_iType]);

								if(m_iType == 0 || m_iType == 1 || m_iType == 2 || m_iType == 3 || m_iType == 4 || m_iType == 5 || m_iType == 6)
								{
									if(m_iMoveRandom == 1 && m_bDir == true)
										SetMoveOrder(1);
									if(m_iMoveRandom == 1 && m_bDir == false)
										SetMoveOrder(1);
									if(m_iMoveRandom == 2 && m_bDir == true)
										SetMoveOrder(2);
									if(m_iMoveRandom == 2 && m_bDir == false)
										SetMoveOrder(4);
								}

								if(m_iType == 13 || m_iType == 14 || m_iType == 16 || m_iType == 18)
								{
									if(m_iMoveRandom == 1 && m_bDir == true)
										SetMoveOrder(1);
									if(m_iMoveRandom == 1 && m_bDir == false)
										SetMoveOrder(1);
									if(m_iMoveRandom == 2 && m_bDir == true)
										SetMoveOrder(2);
									if(m_iMoveRandom == 2 && m_bDir == false)
										SetMoveOrder(4);
								}
								///////////////////////////////////////////////////////////////////////////////////////////////////////
								// 조직직이 이동 패턴
								///////////////////////////////////////////////////////////////////////////////////////////////////////
								if(m_iType == 7)
								{
									if(pUser.m_iBADAKY >= m_iBADAKY-4 && 
										pUser.m_iBADAKY <= m_iBADAKY+9)
									{
										if(m_iMoveRandom == 2 && m_bDir == false && pUser.m_cDir == 2)
											SetMoveOrder(2);
										if(m_iMoveRandom == 3 && m_bDir == false && pUser.m_cDir == 2)
											SetMoveOrder(3);
										if(m_iMoveRandom == 4 && m_bDir == true && pUser.m_cDir == 1)
											SetMoveOrder(3);
										if(m_iMoveRandom == 5 && m_bDir == true && pUser.m_cDir == 1)
											SetMoveOrder(2);
										if(m_iMoveRandom == 6 && m_bDir == false && pUser.m_cDir == 1)
											SetMoveOrder(3);
										if(m_iMoveRandom == 7 && m_bDir == true && pUser.m_cDir == 2)
											SetMoveOrder(2);
									}
									else
									{
										if(m_iMoveRandom == 1)
											SetMoveOrder(1);
									}
								}
								///////////////////////////////////////////////////////////////////////////////////////////////////////
								// 땅꼬마 이동패턴
								///////////////////////////////////////////////////////////////////////////////////////////////////////
								if(m_iType == 8 || m_iType == 12 || m_iType == 15 || m_iType == 17)
								{
									if(m_iMoveRandom == 1 && m_bDir == true)
										SetMoveOrder(1 + GameValue.GetInstance().GetRandom(2));
									if(m_iMoveRandom == 2 && m_bDir == true)
										SetMoveOrder(3 + GameValue.GetInstance().GetRandom(2));
									if(m_iMoveRandom == 3 && m_bDir == false)
										SetMoveOrder(7 + GameValue.GetInstance().GetRandom(2));
									if(m_iMoveRandom == 4 && m_bDir == false)
										SetMoveOrder(9 + GameValue.GetInstance().GetRandom(2));
								}
										
								///////////////////////////////////////////////////////////////////////////////////////////////////////
								// 깡패계열 이동 패턴
								///////////////////////////////////////////////////////////////////////////////////////////////////////
								if(m_iType == 9)
								{
									if(m_iMoveRandom == 1 && pUser.m_cDir == 1 && m_bDir == false)
										SetMoveOrder(1);
									if(m_iMoveRandom == 2 && pUser.m_cDir == 2 && m_bDir == false)
									{
										if(GameValue.GetInstance().GetProbabilty(0.6f))
											SetMoveOrder(2 + GameValue.GetInstance().GetRandom(2));
										else
											SetMoveOrder(1);
									}
									if(m_iMoveRandom == 3 && pUser.m_cDir == 2 && m_bDir == true)
										SetMoveOrder(4);
									if(m_iMoveRandom == 4 && pUser.m_cDir == 1 && m_bDir == true)
									{
										if(GameValue.GetInstance().GetProbabilty(0.6f))
											SetMoveOrder(5 + GameValue.GetInstance().GetRandom(2));
										else
											SetMoveOrder(4);
									}
								}
								if(m_iType == 10)
								{
									if(m_iMoveRandom == 1)
									{
										if(pUser.m_fX < m_iX)
											SetMoveOrder(2);
										else
											SetMoveOrder(1);
									}
								}
								if(m_iType == 11)
								{
									if(m_iMoveRandom == 1)
									{
										if(pUser.m_fX < m_iX)
										{
											if(GameValue.GetInstance().GetProbabilty(0.6))
												SetMoveOrder(2);
											else
												SetMoveOrder(1);
										}
										else
										{
											if(GameValue.GetInstance().GetProbabilty(0.6))
												SetMoveOrder(1);
											else
												SetMoveOrder(2);
										}
									}
								}
								// Attack rules identical to ProcAi; see the distance windows
								// there.
								if(pUser.IsAttack())
								{
									///////////////////////////////////////////////////////////////////////////////
									// 1타입에 공격 패턴
									///////////////////////////////////////////////////////////////////////////////
									if((m_iType == 0 || m_iType == 1 || m_iType == 2 || m_iType == 3 || m_iType == 4) && 
										m_iDistance < 80 && pUser.m_iBADAKY > m_iBADAKY-4 && 
										pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 50)
									{
										m_iAttackWait = 0;
										SetAction(2);
									}
									///////////////////////////////////////////////////////////////////////////////
									// 2타입에 공격 패턴
									///////////////////////////////////////////////////////////////////////////////
									if((m_iType == 5 || m_iType == 6 || m_iType == 13) && 
										m_iDistance < 80 && pUser.m_iBADAKY > m_iBADAKY-4 && 
										pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 50)
									{
										m_iAttackWait = 0;
										if(m_iType == 5)
										{
											if(GameValue.GetInstance().GetProbabilty(0.5f))
												SetAction(2);
											else
												SetAction(3);
										}
										if(m_iType == 6)
										{
											int irandom = GameValue.GetInstance().GetRandom(3);
											if(irandom == 0)
												SetAction(2);
											else if(irandom == 1)
												SetAction(3);
											else
												SetAction(4);
										}
										if(m_iType == 13)
										{
											int irandom = GameValue.GetInstance().GetRandom(3);
											if(irandom == 0)
												SetAction(2);
											else if(irandom == 1)
												SetAction(3);
											else
												SetAction(4);
										}
									}
									///////////////////////////////////////////////////////////////////////////////
									// 이동형 공격 패턴
									///////////////////////////////////////////////////////////////////////////////
									if((m_iType == 7 || m_iType == 8) && 
										m_iDistance < 80 && pUser.m_iBADAKY > m_iBADAKY-4 && 
										pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
									{
										m_iAttackWait = 0;
										if(m_iType == 7)
											SetAction(2);
										if(m_iType == 8)
										{
											int irandom = GameValue.GetInstance().GetRandom(2);
											if(irandom == 0)
												SetAction(2);
											else if(irandom == 1)
												SetAction(3);
										}
									}
									///////////////////////////////////////////////////////////////////////////////
									// 깡패계열 공격 패턴
									///////////////////////////////////////////////////////////////////////////////
									if(m_iType == 9)
									{
										if(m_iDistance < 80 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											SetAction(2);
										}
										if(m_iDistance > 200 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 30)
										{
											m_iAttackWait = 0;
											SetAction(3);
										}
										if(m_iDistance > 80 && m_iDistance < 130 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 30)
										{
											m_iAttackWait = 0;
											SetAction(4);
										}
										if(m_iDistance > 130 && m_iDistance < 190 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 30)
										{
											m_iAttackWait = 0;
											SetAction(20);
										}
									}
									if(m_iType == 10)
									{
										if(m_iDistance < 80 && m_iAction != 7 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 50)
										{
											m_iAttackWait = 0;
											SetAction(2);
										}
										if(m_iDistance > 80 && m_iDistance < 120 && m_iAction != 7 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 30)
										{
											m_iAttackWait = 0;
											SetAction(3);
										}
										if(m_iDistance > 120 && m_iDistance < 250 && m_iAttackWait++ > 30)
										{
											m_iAttackWait = 0;
											SetAction(7);
										}
									}
									if(m_iType == 11)
									{
										if(m_iDistance < 80 && m_iAction != 7 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 50)
										{
											m_iAttackWait = 0;
											SetAction(2);
										}
										if(m_iDistance > 120 && m_iDistance < 250 && m_iAttackWait++ > 30)
										{
											m_iAttackWait = 0;
											SetAction(6);
										}
									}
									///////////////////////////////////////////////////////////////////////////////
									// 열쇠계열 공격 패턴
									///////////////////////////////////////////////////////////////////////////////
									if(m_iType == 12)
									{
										if(m_iDistance < 80 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											if(GameValue.GetInstance().GetProbabilty(0.5f))
												SetAction(2);
											else
												SetAction(3);
										}
										if(m_iDistance > 80 && m_iDistance < 150 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											SetAction(4);
										}
									}
									///////////////////////////////////////////////////////////////////////////////
									// 니킹이 공격
									///////////////////////////////////////////////////////////////////////////////
									if(m_iType == 14)
									{
										if(m_iDistance < 100 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											int irandom = GameValue.GetInstance().GetRandom(3);
											if(irandom == 0)
												SetAction(2);
											else if(irandom == 1)
												SetAction(3);
											else
												SetAction(4);
										}
										if(m_iDistance > 100 && m_iDistance < 250 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											SetAction(5);
										}
									}
									///////////////////////////////////////////////////////////////////////////////
									// 미트볼 부장
									///////////////////////////////////////////////////////////////////////////////
									if(m_iType == 15)
									{
										if(m_iDistance < 100 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											int irandom = GameValue.GetInstance().GetRandom(3);
											if(irandom == 0)
												SetAction(2);
											else if(irandom == 1)
												SetAction(3);
											else if(irandom == 2)
												SetAction(5);
										}
										if(m_iDistance > 100 && m_iDistance < 250 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											SetAction(4);
										}
									}
									///////////////////////////////////////////////////////////////////////////////
									// 김씨아저씨 공격
									///////////////////////////////////////////////////////////////////////////////
									if(m_iType == 16)
									{
										if(m_iDistance < 200 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											int irandom = GameValue.GetInstance().GetRandom(3);
											if(irandom == 0)
												SetAction(2);
											else if(irandom == 1)
												SetAction(3);
											else
												SetAction(4);
										}
										if(m_iDistance > 200 && m_iDistance < 450 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											SetAction(5);
										}
									}
									///////////////////////////////////////////////////////////////////////////////
									// 자동차 공격
									///////////////////////////////////////////////////////////////////////////////
									if(m_iType == 17)
									{
										if(m_iDistance < 100 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											int irandom = GameValue.GetInstance().GetRandom(2);
											if(irandom == 0)
												SetAction(2);
											else if(irandom == 1)
												SetAction(3);
										}
										if(m_iDistance > 100 && m_iDistance < 450 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											int irandom = GameValue.GetInstance().GetRandom(2);
											if(irandom == 0)
												SetAction(4);
											else if(irandom == 1)
												SetAction(5);
										}
									}
									///////////////////////////////////////////////////////////////////////////////
									// 수학여자
									///////////////////////////////////////////////////////////////////////////////
									if(m_iType == 18)
									{
										if(m_iDistance < 100 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											int irandom = GameValue.GetInstance().GetRandom(3);
											if(irandom == 0)
												SetAction(2);
											else if(irandom == 1)
												SetAction(3);
											else if(irandom == 2)
												SetAction(4);
										}
										if(m_iDistance > 100 && m_iDistance < 450 && pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9 && m_iAttackWait++ > 10)
										{
											m_iAttackWait = 0;
											SetAction(5);
										}
									}
								}
							}
						}
						
						///////////////////////////////////////////////////////////////////////////////////////////////////////
						// 조직직이 이동 패턴
						///////////////////////////////////////////////////////////////////////////////////////////////////////
						if(m_bMoveFlag == true)
						{
							// Move orders run whenever m_bMoveFlag is set, in either mode. Order
							// 0, which the lying and damage states set, matches no case and moves
							// nothing.
							if(m_iType == 7)
							{
								switch(m_iMoveOrder)
								{
								case 1:
									{
										// Steps 2 px per frame toward the target's floor and stops
										// as soon as the target is in lane. This order has no
										// frame limit.
										if(m_iBADAKY < pUser.m_iBADAKY)
											AddXY(0, 2);
										else
											AddXY(0, -2);
										if(pUser.m_iBADAKY > m_iBADAKY-4 && 
											pUser.m_iBADAKY < m_iBADAKY+9)
										{
											SetMoveOff();
										}
									}
									break;
								// Orders 2 and 3 strafe 3 px per frame for the random duration.
								case 2:
									AddXY(-3, 0);
									ProcMoveCount();
									break;
								case 3:
									AddXY(3, 0);
									ProcMoveCount();
									break;
								}
							}
							///////////////////////////////////////////////////////////////////////////////////////////////////////
							// 땅꼬마 이동패턴
							///////////////////////////////////////////////////////////////////////////////////////////////////////
							else if(m_iType == 8 || m_iType == 12 || m_iType == 15 || m_iType == 17)
							{
								switch(m_iMoveOrder)
								{
								// Approach from the right: stops when within 30 px of the target's
								// X, or when the count runs out.
								case 1:
									AddXY(-2, 0);
									if(m_iX < pUser.m_fX + 30)
										SetMoveOff();
									ProcMoveCount();
									break;
								case 2:
									AddXY(1, 0);
									ProcMoveCount();
									break;
								// Climbs diagonally until Y is above 207 or the enemy has passed
								// the target's X, then turns downward with order 5, which also
								// redraws the count.
								case 3:
									AddXY(-2, -1);
									if(m_iY < 207 || m_iX < pUser.m_fX)
										SetMoveOrder(5);
									ProcMoveCount();
									break;
								// Descends until Y passes 275, then climbs back with order 6.
								case 4:
									AddXY(-2, 1);
									if(m_iY > 275)
										SetMoveOrder(6);
									ProcMoveCount();
									break;
								// Orders 5 and 6 end once Y has crossed the target's floor, from
								// above or below respectively.
								case 5:
									AddXY(-2, 1);
									if(m_iY > pUser.m_iBADAKY)
										SetMoveOff();
									ProcMoveCount();
									break;
								case 6:
									AddXY(-2, -1);
									if(m_iY < pUser.m_iBADAKY)
										SetMoveOff();
									ProcMoveCount();
									break;
								case 7:
									AddXY(2, 0);
									// Approach from the left stops 30 pixels before the target's
									// X.
									if(m_iX > pUser.m_fX - 30)
										SetMoveOff();
									ProcMoveCount();
									break;
								// Orders 2 and 8 back off slowly, 1 px per frame, for the random
								// duration.
								case 8:
									AddXY(-1, 0);
									ProcMoveCount();
									break;
								case 9:
									AddXY(2, -1);
									// Orders 9 and 10 are the right-facing versions of 3 and 4 and
									// hand off to 11 and 12, the right-facing 5 and 6.
									if(m_iY < 207 || m_iX > pUser.m_fX)
										SetMoveOrder(11);
									break;
								// Neither 9 nor 10 calls ProcMoveCount, so their count is not
								// spent; they leave only through the switch to 11 or 12, which
								// redraws it.
								case 10:
									AddXY(2, 1);
									if(m_iY > 275 || m_iX > pUser.m_fX)
										SetMoveOrder(12);
									break;
								case 11:
									AddXY(2, 1);
									if(m_iY > pUser.m_iBADAKY)
										SetMoveOff();
									ProcMoveCount();
									break;
								case 12:
									AddXY(2, -1);
									if(m_iY < pUser.m_iBADAKY)
										SetMoveOff();
									ProcMoveCount();
									break;
								}
							}
							///////////////////////////////////////////////////////////////////////////////////////////////////////
							// 깡패계열 이동 패턴
							///////////////////////////////////////////////////////////////////////////////////////////////////////
							else if(m_iType == 9)
							{
								// Order 1 walks +X and, while the target is out of lane, also
								// steps 1 px toward its floor. Order 4 does the same toward −X.
								// Orders 2, 3, 5 and 6 are plain diagonals.
								switch(m_iMoveOrder)
								{
								case 1:
									AddXY(2, 0);
									if(pUser.m_iBADAKY>m_iBADAKY-4 && pUser.m_iBADAKY<m_iBADAKY+9)
									{}
									else
									{
										if(m_iBADAKY < pUser.m_iBADAKY)
											AddXY(0, 1);
										else
											AddXY(0, -1);
									}
									ProcMoveCount();
									break;
								case 2:
									AddXY(-2, -1);
									ProcMoveCount();
									break;
								case 3:
									AddXY(-2, 1);
									ProcMoveCount();
									break;
								case 4:
									AddXY(-2, 0);
									if(pUser.m_iBADAKY>m_iBADAKY-4 && pUser.m_iBADAKY<m_iBADAKY+9)
									{}
									else
									{
										if(m_iBADAKY < pUser.m_iBADAKY)
											AddXY(0, 1);
										else
											AddXY(0, -1);
									}
									ProcMoveCount();
									break;
								case 5:
									AddXY(2, -1);
									ProcMoveCount();
									break;
								case 6:
									AddXY(2, 1);
									ProcMoveCount();
									break;
								}
							}
							else if(m_iType == 10)
							{
								// Type 10 walks 2 px per frame toward ±X, drifting 1 px per frame
								// toward the target's floor until in lane.
								switch(m_iMoveOrder)
								{
								case 1:
									AddXY(2, 0);
									if(pUser.m_iBADAKY>m_iBADAKY-4 && pUser.m_iBADAKY<m_iBADAKY+9)
									{}
									else
									{
										if(m_iBADAKY < pUser.m_iBADAKY)
											AddXY(0, 1);
										else
											AddXY(0, -1);
									}
									ProcMoveCount();
									break;
								case 2:
									AddXY(-2, 0);
									if(pUser.m_iBADAKY>m_iBADAKY-4 && pUser.m_iBADAKY<m_iBADAKY+9)
									{}
									else
									{
										if(m_iBADAKY < pUser.m_iBADAKY)
											AddXY(0, 1);
										else
											AddXY(0, -1);
									}
									ProcMoveCount();
									break;
								}
							}
							else
							{
								// Shared patterns. Order 2 climbs toward −X until past the target
								// or above 207, then becomes order 3, a descent; order 4 mirrors
								// this into order 5. These switches assign m_iMoveOrder directly,
								// keeping the remaining count and sending nothing.
								switch(m_iMoveOrder)
								{
								case 1:
									AddXY(2, 0);
									ProcMoveCount();
									break;
								case 2:
									AddXY(-2, -1);
									if(m_iX < pUser.m_fX || m_iY < 207)
										m_iMoveOrder = 3;
									ProcMoveCount();
									break;
								case 3:
									AddXY(-2, 1);
									ProcMoveCount();
									break;
								case 4:
									AddXY(2, -1);
									if(m_iX > pUser.m_fX || m_iY < 207)
										m_iMoveOrder = 5;
									ProcMoveCount();
									break;
								case 5:
									AddXY(2, 1);
									ProcMoveCount();
									break;
								}
							}
						}
						
						
						// Facing and the vertical clamp apply only while the enemy is free: not
						// airborne, attacking or held. The band 207..275 is wider than Init's
						// spawn clamp of 217..265.
						if(m_bJumpFlag == false && m_bAttackFlag == false && m_iAction != 18)
						{
							m_bDir = false;
							if(m_iX > pUser.m_fX)
								m_bDir = true;
							if(m_iY < 207)
								m_iY = 207;
							if(m_iY > 275)
								m_iY = 275;
						}

						// Keeps the enemy within one sprite width of the 400 px view. With an
						// m_iMONX of 1000 and a width of 60, m_iX stays within 940..1460.
						if(m_iX - Map.GetInstance().m_iMONX < -_StandAni.GetWidth())
							m_iX = -_StandAni.GetWidth() + Map.GetInstance().m_iMONX;

						if(m_iX - Map.GetInstance().m_iMONX > 400 + _StandAni.GetWidth())
							m_iX = 400 + _StandAni.GetWidth() + Map.GetInstance().m_iMONX;

						// Action state machine. Each case advances its animation and decides the
						// next state. Cases that copy m_iY into m_iBADAKY treat the current Y as
						// the floor.
						switch(m_iAction)
						{
						// Stand and walk are on the ground, so Y is the floor.
						case 0:
							{
								m_iBADAKY = m_iY;
								m_bJumpFlag = false;
								_StandAni.doAni();
							}
							break;
						case 1:
							{
								m_iBADAKY = m_iY;
								m_bJumpFlag = false;
								_WalkAni.doAni();
							}
							break;
						// Ends on the animation's end. The attack box from table 2 is tested only
						// on ticks where GetNowDelay() returns 0.
						case 2:
							{
								m_iBADAKY = m_iY;
								if(_Attack1Ani.EndAni() == true)
									ResetAction();
								if(_Attack1Ani.GetNowDelay() == 0)
									CheckPlayer(2, _Attack1Ani.GetNowAni());
							}
							break;
						case 3:
							{
								// Type 10's hop: falls under gravity from frame 1 on, advances 1
								// px per frame and tests table 3 on delay 0.
								if(m_iType == 10)
								{
									_Attack2Ani.EndAni();
									if(_Attack2Ani.GetNowAni() >= 1)
									{
										if(ProcJY(0.3f))
											ResetAction();
									}
									AddAttackX(1);
									if(_Attack2Ani.GetNowDelay() == 0)
										CheckPlayer(3, _Attack2Ani.GetNowAni());
								}
								else if(m_iType == 15)
								{
									// Type 15 advances 1 px per frame through the whole attack 2.
									if(_Attack2Ani.EndAni() == true)
									{
										ResetAction();
									}
									AddAttackX(1);
									if(_Attack2Ani.GetNowDelay() == 0)
										CheckPlayer(3, _Attack2Ani.GetNowAni());
								}
								else
								{
									if(_Attack2Ani.EndAni() == true)
										ResetAction();
									if(_Attack2Ani.GetNowDelay() == 0)
									{
										CheckPlayer(3, _Attack2Ani.GetNowAni());
										// Missile 0 spawns 50 px ahead in the facing direction and
										// 77 px above the feet on frame 2.
										if(m_iType == 9 && _Attack2Ani.GetNowAni() == 2)
										{
											int ix = 50;
											if(m_bDir == true)
												ix = -50;
											EnemyMissileManager.GetInstance().AddEnemyMissile(0, m_iX + ix, m_iY-77, m_iBADAKY, m_bDir);
										}
									}
								}
							}
							break;
						case 4:
							{
								// Drill slide after a dash. The floor follows Y, the slide brakes
								// by 0.1 per frame from the 5 set in SetAction, and table 5 is
								// tested every frame rather than on delay 0.
								if(m_iType == 10)
								{
									m_iBADAKY = m_iY;
									_Attack3Ani.EndAni();
									if(ProcJX(0.1f))
										ResetAction();
									CheckPlayer(5, _Attack3Ani.GetNowAni());
								}
								else if(m_iType == 12)
								{
									// Leap combo: advances 1 px per frame from frame 1 and falls
									// from frame 4, using the m_fJY of 8 set at the start. ProcJY
									// is not called before frame 4, so the speed stays 8 until
									// then. Table 4 is tested every frame.
									_Attack3Ani.EndAni();
									if(_Attack3Ani.GetNowAni() >= 4)
									{
										if(ProcJY(0.3f))
											ResetAction();
									}
									if(_Attack3Ani.GetNowAni() >= 1)
										AddAttackX(1);
									CheckPlayer(4, _Attack3Ani.GetNowAni());
								}
								else if(m_iType == 17)
								{
									// Missile 2 spawns 65 px ahead and 69 px up on frame 3.
									if(_Attack3Ani.EndAni() == true)
										ResetAction();
									if(_Attack3Ani.GetNowDelay() == 0)
									{
										if(_Attack3Ani.GetNowAni() == 3)
										{
											int ix = 65;
											if(m_bDir == true)
												ix = -65;
											EnemyMissileManager.GetInstance().AddEnemyMissile(2, m_iX + ix, m_iY-69, m_iBADAKY, m_bDir);
										}
									}
								}
								else if(m_iType == 18)
								{
									// Type 18 advances 1 px per frame during attack 3.
									if(_Attack3Ani.EndAni() == true)
										ResetAction();
									AddAttackX(1);
									if(_Attack3Ani.GetNowDelay() == 0)
										CheckPlayer(4, _Attack3Ani.GetNowAni());
								}
								else
								{
									// Types 6, 13 and 14 hop forward 2 px per frame until they
									// land.
									if(m_iType == 6 || m_iType == 13 || m_iType == 14)
									{
										_Attack3Ani.EndAni();
										if(ProcJY(0.3f))
											ResetAction();
										AddAttackX(2);
									}
									// Types 9, 15 and 16 slide from frame 1 until m_fJX 10 runs
									// out at 0.4 per frame, about 25 frames.
									if(m_iType == 9 || m_iType == 15 || m_iType == 16)
									{
										_Attack3Ani.EndAni();
										if(_Attack3Ani.GetNowAni() >= 1)
										{
											if(ProcJX(0.4f))
												ResetAction();
										}
									}
									// Type 15 tests table 4 every frame; the others test it only
									// when GetNowDelay() is 0.
									if(m_iType == 15)
										CheckPlayer(4, _Attack3Ani.GetNowAni());
									else if(_Attack3Ani.GetNowDelay() == 0)
										CheckPlayer(4, _Attack3Ani.GetNowAni());
								}
							}
							break;
						case 5:
							{
								// Type 14's attack 4 slides during frames 0 to 2. The ProcJX
								// result is ignored, and the animation's end decides when the
								// attack stops.
								if(m_iType == 14)
								{
									if(_Attack4Ani.EndAni() == true)
										ResetAction();
									if(_Attack4Ani.GetNowAni() <= 2)
										ProcJX(0.4f);
									if(_Attack4Ani.GetNowDelay() == 0)
										CheckPlayer(5, _Attack4Ani.GetNowAni());
								}
								else if(m_iType == 15)
								{
									// Jump attack: rises from frame 1 at the 9 px per frame set in
									// SetAction and ends on landing, testing table 5 every frame.
									_Attack4Ani.EndAni();
									if(_Attack4Ani.GetNowAni() >= 1)
									{
										if(ProcJY(0.3f))
											ResetAction();
									}
									if(_Attack4Ani.GetNowAni() >= 1)
										AddAttackX(1);
									CheckPlayer(5, _Attack4Ani.GetNowAni());
								}
								else if(m_iType == 16)
								{
									if(_Attack4Ani.EndAni() == true)
										ResetAction();
									if(_Attack4Ani.GetNowDelay() == 0)
									{
										if(_Attack4Ani.GetNowAni() == 5)
										{
											// Missile 1 spawns 75 px ahead and 50 px up on frame
											// 5.
											int ix = 75;
											if(m_bDir == true)
												ix = -75;
											EnemyMissileManager.GetInstance().AddEnemyMissile(1, m_iX + ix, m_iY-50, m_iBADAKY, m_bDir);
										}
									}
								}
								// 자동차 공격
								else if(m_iType == 17)
								{
									if(_Attack4Ani.EndAni() == true)
										ResetAction();
									if(_Attack4Ani.GetNowDelay() == 0)
									{
										if(_Attack4Ani.GetNowAni() == 2)
										{
											int ix = 54;
											if(m_bDir == true)
												ix = -54;
											EnemyMissileManager.GetInstance().AddEnemyMissile(3, m_iX + ix, m_iY-60, m_iBADAKY, m_bDir);
										}
									}
								}
								else if(m_iType == 18)
								{
									if(_Attack4Ani.EndAni() == true)
										ResetAction();
									if(_Attack4Ani.GetNowDelay() == 0)
									{
										if(_Attack4Ani.GetNowAni() == 2)
										{
											int ix = 54;
											if(m_bDir == true)
												ix = -54;
											// Missile 4 spawns 54 px ahead at foot height, unlike
											// the other missiles, which start above the feet.
											EnemyMissileManager.GetInstance().AddEnemyMissile(4, m_iX + ix, m_iY, m_iBADAKY, m_bDir);
										}
									}
								}
							}
							break;
						case 6:
							{
								// Dash wind-up. SetAction(7) at its end samples the target
								// position for the dash.
								if(_DashReadyAni.EndAni() == true)
									SetAction(7);
							}
							break;
						case 7:
							{
								// Dash: 4 px forward per frame, drifting 1 px per frame in Y
								// toward the sampled floor until that floor is in lane. Type 10
								// leaves it within 70 px of the sampled X, and type 11 within 25
								// px.
								m_iBADAKY = m_iY;
								_DashAni.doAni();
								AddAttackX(4);
								if(m_iBADAKY2>m_iBADAKY-4 && m_iBADAKY2<m_iBADAKY+9)
								{}
								else
								{
									if(m_iBADAKY < m_iBADAKY2)
										m_iY++;
									else
										m_iY--;
								}
								// 질주
								if(m_iType == 10 && m_iBADAKX > m_iX-70 && m_iBADAKX < m_iX+70)
									SetAction(4);
								// 싸데기 날리기
								else if(m_iType == 11)
								{
									if(m_iBADAKX > m_iX-25 && m_iBADAKX < m_iX+25)
										ResetAction();
									else
									{
										if(_DashAni.GetNowDelay() == 0)
											CheckPlayer(4, _DashAni.GetNowAni());
									}
								}
							}
							break;
						case 8:
							{
								// Light hit: held in place until the animation ends. A shielded
								// type 12 then switches straight into defense.
								m_iBADAKY = m_iY;
								m_iMoveOrder = 0;
								if(_Damage1Ani.EndAni() == true)
								{
									ResetAction();
									if(m_iType == 12 && m_bShieldFlag == true)
									{
										SetAction(19);
									}
								}
							}
							break;
						case 9:
							{
								// Pushback: the same animation, drifting 4 px per frame away from
								// the facing direction.
								AddDamageX(4);
								m_iBADAKY = m_iY;
								m_iMoveOrder = 0;
								if(_Damage1Ani.EndAni() == true)
								{
									ResetAction();
								}
							}
							break;
						// Launch: drifts back 2 px per frame while ProcJY arcs. On landing it
						// plays the impact sound and bounces into _ACTION_DAMAGE3.
						case 10:
							{
								int ii = 0;
								int i = 0;
								int i1 = 0;
								
								AddDamageX(2);
								m_iMoveOrder = 0;
								m_bJumpFlag = true;
								_Damage2Ani.EndAni();
								if(ProcJY(0.3f))
								{
									for(ii = 0; ii < 5; ii++)
									{
										i = GameValue.GetInstance().GetRandom(_Damage2Ani.GetWidth()) + m_iX - _Damage2Ani.GetWidth()/2;
										i1 = GameValue.GetInstance().GetRandom(_Damage2Ani.GetHeight()) + m_iY - _Damage2Ani.GetHeight()/2;
									}
									SoundManager.getInstance().PlaySound("koong");
									SetAction(14);
								}
							}
							break;
						case 11:
							{
								// As case 10, but on landing it shakes the background and bounces
								// into _ACTION_DAMAGE3_2 at 6 px per frame.
								int ii = 0;
								int i = 0;
								int i1 = 0;
								
								AddDamageX(2);
								m_iMoveOrder = 0;
								m_bJumpFlag = true;
								_Damage2Ani.EndAni();
								if(ProcJY(0.3f))
								{
									for(ii = 0; ii < 5; ii++)
									{
										i = GameValue.GetInstance().GetRandom(_Damage2Ani.GetWidth()) + m_iX - _Damage2Ani.GetWidth()/2;
										i1 = GameValue.GetInstance().GetRandom(_Damage2Ani.GetHeight()) + m_iY - _Damage2Ani.GetHeight()/2;
									}
									// 흔들기
									BackGround.GetInstance().InitShake();
									SoundManager.getInstance().PlaySound("koong");
									SetAction(15);
								}
							}
							break;
						case 12:
							{
								// As case 10 with 1 px per frame of drift.
								int ii = 0;
								int i = 0;
								int i1 = 0;
								
								AddDamageX(1);
								m_iMoveOrder = 0;
								m_bJumpFlag = true;
								_Damage2Ani.EndAni();
								if(ProcJY(0.3f))
								{
									for(ii = 0; ii < 5; ii++)
									{
										i = GameValue.GetInstance().GetRandom(_Damage2Ani.GetWidth()) + m_iX - _Damage2Ani.GetWidth()/2;
										i1 = GameValue.GetInstance().GetRandom(_Damage2Ani.GetHeight()) + m_iY - _Damage2Ani.GetHeight()/2;
									}
									SoundManager.getInstance().PlaySound("koong");
									SetAction(14);
								}
							}
							break;
						case 13:
							{
								// Thrown after being held: pushed 3 px per frame. On landing it
								// loses another 10 HP, shows the HP bar and shakes the screen.
								// While airborne it calls CheckItem over an 80 by 40 box, and
								// starts a 250 ms hit-stop when CheckEnemyThrow returns true.
								int ii = 0;
								int i = 0;
								int i1 = 0;
								
								AddDamageX(3);
								m_iMoveOrder = 0;
								m_bJumpFlag = true;
								_Damage2Ani.EndAni();
								if(ProcJY(0.3f))
								{
									m_iHP -= 10;
									m_bHPView = true;
									for(ii = 0; ii < 5; ii++)
									{
										i = GameValue.GetInstance().GetRandom(_Damage2Ani.GetWidth()) + m_iX - _Damage2Ani.GetWidth()/2;
										i1 = GameValue.GetInstance().GetRandom(_Damage2Ani.GetHeight()) + m_iY - _Damage2Ani.GetHeight()/2;
									}
									// 흔들기
									BackGround.GetInstance().InitShake();
									SoundManager.getInstance().PlaySound("koong");
									SetAction(14);
								}
								else
								{
									itemmanager.GetInstance().CheckItem(m_iX-40, m_iY-20, m_iX+40, m_iY+20, m_iBADAKY);
									if(EnemyManager.GetInstance().CheckEnemyThrow(m_iX - 40, m_iY - 20, m_iX + 40, m_iY + 20, 2, 2, m_bDir, pUser) == true)
										SetHitTime(250L);
								}
							}
							break;
						case 14:
						case 15:
							{
								// Bounce: when it lands, the enemy lies down in _ACTION_NOOPKI.
								AddDamageX(2);
								m_iMoveOrder = 0;
								m_bJumpFlag = true;
								_Damage3Ani.EndAni();
								if(ProcJY(0.3f) == true)
									SetAction(16);
							}
							break;
						case 16:
							{
								// Lying: m_bMoveFlag blocks AI moves. When _NoopkiAni ends, a
								// living enemy stands up and a dead one moves to stage 2. Stage 1
								// here means HP ran out during the fall chain, when the death
								// check was skipped, so the boss notice and cry happen now; stage
								// 3 already had them.
								m_bMoveFlag = true;
								m_iMoveOrder = 0;
								m_iBADAKY = m_iY;
								if(_NoopkiAni.EndAni() == true)
								{
									if(m_iHP > 0)
										SetAction(17);
									else if(m_cLife == 1)
									{
										if(m_iType == 14 || m_iType == 15 || m_iType == 16 || m_iType == 17 || m_iType == 18)
											EnemyManager.GetInstance().SetDead();
										if(m_iType == 12)
											SoundManager.getInstance().PlaySound("womanak");
										else
										{
											String []szText=null;
											szText = new String[2];
											szText[0] = "u_ak";
											szText[1] = "u_ak2";
											SoundManager.getInstance().PlaySound(szText[GameValue.GetInstance().GetRandom(2)]);
										}
										m_cLife = 2;
									}
									else if(m_cLife == 3)
									{
										m_cLife = 2;
									}
								}
							}
							break;
						case 17:
							{
								// Standing up: still blocked from AI moves until the animation
								// ends.
								m_bMoveFlag = true;
								m_iMoveOrder = 0;
								m_iBADAKY = m_iY;
								if(_StandUpAni.EndAni() == true)
									ResetAction();
							}
							break;
						case 18:
							{
								// Held: the jump flag freezes facing and the clamps. When
								// _JapkiAni ends, damage is re-enabled through
								// EnemyManager.SetDamageFlag(true), undoing the false set in
								// CheckCrash. The enemy then switches to the throw and moves by
								// the animation's end offset minus or plus 50 px and by a third of
								// its Y offset.
								m_bJumpFlag = true;
								if(_JapkiAni.EndAni() == true)
								{
									EnemyManager.GetInstance().SetDamageFlag(true);
									SetAction(13);
									if(m_bDir == false)
										m_iX += _JapkiAni.GetJX().intValue() - 50;
									else
										m_iX += _JapkiAni.GetJX().intValue() + 50;
									m_iY += _JapkiAni.GetJY().intValue() / 3;
									// Must come after SetAction(13), which sets the jump flag but
									// no speed.
									m_fJY = 7.0f;
								}
							}
							break;
						case 19:
							{
								// Type 12 backs away 2 px per frame during the first five frames
								// and is released with SetMoveOff when the animation ends. Other
								// types hold in place until ProcMoveCount spends the 15 set by
								// SetAction.
								if(m_iType == 12)
								{
									if(_DefenseAni.EndAni() == true)
										SetMoveOff();
									if(_DefenseAni.GetNowAni() < 5)
									{
										if(m_bDir == false)
											AddXY(-2, 0);
										else
											AddXY(2, 0);
									}
								}
								else
								{
									m_iBADAKY = m_iY;
									ProcMoveCount();
								}
							}
							break;
						case 20:
							{
								// Jump wind-up: follows the 6 px per frame arc while moving 6 px
								// forward each frame. If the target is in lane and within 25 px
								// horizontally, it switches to the jump attack mid-arc.
								_JumpAttackReadyAni.EndAni();
								if(ProcJY(0.3f))
									ResetAction();
								AddAttackX(6);
								if(pUser.m_iBADAKY > m_iBADAKY-4 && pUser.m_iBADAKY < m_iBADAKY+9)
								{
									if(pUser.m_fX > m_iX-25 && pUser.m_fX < m_iX+25)
										SetAction(21);
								}
							}
							break;
						case 21:
							{
								// Jump attack: the same arc and forward speed, testing table 6
								// until it lands.
								_JumpAttackAni.doAni();
								if(ProcJY(0.3f))
									ResetAction();
								AddAttackX(6);
								if(_JumpAttackAni.GetNowDelay() == 0)
									CheckPlayer(6, _JumpAttackAni.GetNowAni());
							}
							break;
						}
					}
				}
			}
		}
	}

	//***********************************
	// DrawEnemyType
	//***********************************
	void DrawEnemyType(int idir) {
	}

	//***********************************
	// DrawEnemy
	//***********************************
	void DrawEnemy(int iy) {
		// Called once per depth row. Gone enemies and enemies more than 450 px right of the view
		// are skipped.
		if (m_cLife == 0)
			return;

		// 시작점-맨왼쪽을 0 으로 잡고
		// 화면에 안그려지는 공간.
		if ((m_iX - Map.GetInstance().m_iMONX) > 450)
			return;

		// Draws only on the row given by the floor divided by 16: a floor of 240 is drawn for row
		// 15, so a caller looping over rows paints enemies in floor order.
		if (iy == (m_iBADAKY >> 4)) {
			// The shadow sits on the floor line rather than at m_iY, so it stays on the ground
			// under a jump.
			Sprite.GetInstance().PutSprite(m_iX - Map.GetInstance().m_iMONX, m_iBADAKY, R.drawable.enemyshadow,
					255, false, true, false, true);

			// Before activation, the chosen idle pose is drawn.
			if (m_iMove == 0) {
				if (m_iWaitType == 1)
					_Wait1Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
				else if (m_iWaitType == 2)
					_Wait2Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
				else if (m_iWaitType == 3)
					_Wait3Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
				else
					_StandAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
			} else {
				// Blinking: hidden for the first 100 ms of each cycle and shown from 100 to 200
				// ms, after which the cycle restarts. m_iAction is forced to 16 so the lying frame
				// is drawn.
				if (m_cLife == 2) {
					// 2 폼 일때 - 누운 채로 깜빡임
					m_iAction = 16;
					if (System.currentTimeMillis() - m_lFlashTime < 100)
						return;
					else if (System.currentTimeMillis() - m_lFlashTime > 200)
						m_lFlashTime = System.currentTimeMillis();
				}
				// Actions 8–9, 10–13 and 14–15 each share one animation.
				switch (m_iAction) {
					case 0: // STAND
						_StandAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 1: // WALK
						_WalkAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 2: // ATTACK 1
						_Attack1Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 3: // ATTACK 2
						_Attack2Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 4: // ATTACK 3
						_Attack3Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 5: // ATTACK 4
						_Attack4Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 6: // Dash Ready
						_DashReadyAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 7: // Dash Ani
						_DashAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 8: // Damage 1
					case 9:
						_Damage1Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 10: // Damage 2
					case 11:
					case 12:
					case 13:
						_Damage2Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 14: // Damage 3
					case 15:
						_Damage3Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 16: // 녹아웃
						_NoopkiAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 17: // 일어서기
						_StandUpAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 18: // 잡기
						_JapkiAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 19: // 막기
						_DefenseAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 20: // 점프 어택 준비
						_JumpAttackReadyAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 21: // 점프 어택
						_JumpAttackAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
				} // end of switch
			}
		}
	}

	//***********************************
	// CheckCrash - 때리기
	//***********************************
	boolean CheckCrash(int ix1, int iy1, int ix2, int iy2, int iAttackType, int power,
					   User pUser) {
		// 공격체크해서 부딪치면 .. 맞는 에니메이션 하구..
		if (iAttackType <= 0)
			return false;

		// Player hit on this enemy; it returns true when the hit lands. Type 12 cannot be hit
		// while in _ACTION_DEFENSE.
		if ((m_iType == 12) && (m_iAction == 19))
			return false;

		// An enemy that is bouncing, lying or standing up (14 to 17) cannot be hit.
		if ((m_iAction == 14) || (m_iAction == 15) || (m_iAction == 16) || (m_iAction == 17))
			return false;

		if (m_iHP <= 0)
			return false;

		// Hurt box: the stand width centred on m_iX, from the stand height above the feet down to
		// m_iY. The attacker must also stand within 19 px of this floor, and m_bDamageFlag must be
		// set.
		int ikx = _StandAni.GetWidth() / 2;
		int iky = _StandAni.GetHeight();

		// 히트 체크
		if ((Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2, m_iX - ikx, m_iY - iky, m_iX + ikx,
				m_iY)) && ((pUser.m_iBADAKY < m_iBADAKY + 20) && pUser.m_iBADAKY > m_iBADAKY - 20)
				&& m_bDamageFlag) {

			// Combo 계산
			if ((GameMain.GetInstance().m_iMaster == 1) && pUser.GetPlayerType() == 0)
				GameMain.GetInstance().AddCombo();
			// The combo counts type 0 attackers on the master (m_iMaster 1) and type 1 attackers
			// on the other side.
			if ((GameMain.GetInstance().m_iMaster == 0) && pUser.GetPlayerType() == 1)
				GameMain.GetInstance().AddCombo();

			if (pUser.GetPlayerType() == 0)
				m_bHPView = true;
			else
				m_bHPView2 = true;

			m_iMove = 1; // 이동멈추고 때린넘쪽으로 방향잡고...
			// A shielded type 8 blocks every attack type except 6. It plays the defense sound and
			// effect and switches to _ACTION_DEFENSE.
			if ((m_bShieldFlag) && (iAttackType != 6) && (m_iType == 8)) {
				// 실드 상태면 Defense 발동

				SoundManager.getInstance().PlaySound("defense");

				int ix = GameValue.GetInstance().GetRandom(ix2 - ix1) + ix1;
				int iy = GameValue.GetInstance().GetRandom(iy2 - iy1) + iy1;
				EffectManager.GetInstance().AddEffect(3, ix, iy, false);

				// The block costs no HP and returns false, with a 1 ms hit-stop on both sides.
				pUser.CheckEnemyAfter(true); // 잠시기다려!!

				SetAction(19); // 막기 발동

				SetHitTime(1);
				pUser.SetHitTime(1);

				return false;
			}

			// Damage and score both use power. HP may go negative; the death check in ProcEnemy
			// handles it on the next frame.
			m_iHP -= power;
			Stage.GetInstance().AddScore(power);

			m_iDamageTime = 40;
			m_bDamageFlag = false; // 더이상 안맞게

			m_bMoveFlag = false;

			// 때린넘쪽으로 방향을
			m_bDir = false;
			// An attacker with m_cDir 1 sets m_bDir to true, and any other value sets it to false.
			if (pUser.m_cDir == 1)
				m_bDir = true;

			SoundManager.getInstance().PlaySound(pUser.m_szDamage);

			ResetAni(); // 모든 얘니 레센..

			// The attack type picks the reaction and the hit-stop for both sides: 1 gives
			// _ACTION_DAMAGE1 (or a launch if already airborne), 2 a launch, 3 _ACTION_DAMAGE2_2,
			// 4 _ACTION_DAMAGE2_3, 5 _ACTION_DAMAGE1_2, and 6 _ACTION_JAPKI.
			if (iAttackType == 1) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				if (m_bJumpFlag) {
					// 점프상태면 damage2 로
					SetAction(10);
				} else {
					SetAction(8);
				}
			}

			if (iAttackType == 2) {
				SetHitTime(200);
				pUser.SetHitTime(200);

				SetAction(10);
			}

			if (iAttackType == 3) {
				SetHitTime(200);
				pUser.SetHitTime(200);

				SetAction(11);
			}

			if (iAttackType == 4) {
				SetHitTime(200);
				pUser.SetHitTime(200);

				SetAction(12);
			}

			if (iAttackType == 5) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				SetAction(9);
			}

			// 06 - 잡기 한방
			if (iAttackType == 6) {
				SetHitTime(250);
				pUser.SetHitTime(250);

				// Attack type 6 snaps the enemy onto the attacker's position and calls
				// EnemyManager.SetDamageFlag(false) until case 18 ends.
				m_iX = (int) pUser.m_fX;
				m_iY = (int) pUser.m_fY;

				SetAction(18);

				EnemyManager.GetInstance().SetDamageFlag(false);

				m_bDir = false;
				if (pUser.m_cDir == 2)
					m_bDir = true;
			}

			// Hit effect at a random point in the attack box, plus five type-2 effects over the
			// body unless the attack was type 6.
			int ix = GameValue.GetInstance().GetRandom(ix2 - ix1) + ix1;
			int iy = GameValue.GetInstance().GetRandom(iy2 - iy1) + iy1;
			EffectManager.GetInstance().AddEffect(1, ix, iy, false);

			if (iAttackType != 6) {
				for (int ii = 0; ii < 5; ii++) {
					ix = GameValue.GetInstance().GetRandom(_StandAni.GetWidth() * 2) + m_iX
							- (_StandAni.GetWidth() / 2);
					iy = GameValue.GetInstance().GetRandom(_StandAni.GetHeight() / 2) + m_iY
							- (_StandAni.GetHeight());
					EffectManager.GetInstance().AddEffect(2, ix, iy, false);
				}
			}

			// Passes true to CheckEnemyAfter only when m_cLife is 1 and HP remains after this hit.
			boolean bJaphiki = false;
			if ((m_cLife == 1) && (m_iHP > 0))
				bJaphiki = true;

			pUser.CheckEnemyAfter(bJaphiki);
			return true;
		}

		return false;
	}

	//***********************************
	// CheckCrashOne - 때리기 ( 실드 체크 안하기 )
	//***********************************
	boolean CheckCrashOne(int ix1, int iy1, int ix2, int iy2, int iAttackType, int power,
						  User pUser) {
		// 공격체크해서 부딪치면 .. 맞는 에니메이션 하구..
		if (iAttackType <= 0)
			return false;

		// Variant with no shield or defense checks, no combo and no CheckEnemyAfter. Every
		// reaction gets a 100 ms hit-stop, and types 3 and 4 swap their reactions compared with
		// CheckCrash.
		if ((m_iAction == 14) || (m_iAction == 15) || (m_iAction == 16) || (m_iAction == 17))
			return false;

		if (m_iHP <= 0)
			return false;

		int ikx = _StandAni.GetWidth() / 2;
		int iky = _StandAni.GetHeight();

		// 히트 체크
		if ((Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2, m_iX - ikx, m_iY - iky, m_iX + ikx,
				m_iY)) && ((pUser.m_iBADAKY < m_iBADAKY + 20) && pUser.m_iBADAKY > m_iBADAKY - 20)
				&& m_bDamageFlag) {

			m_iHP -= power;
			Stage.GetInstance().AddScore(power);

			m_iDamageTime = 40;

			if (pUser.GetPlayerType() == 0)
				m_bHPView = true;
			else
				m_bHPView2 = true;

			m_iMove = 1; // 이동멈추고 때린넘쪽으로 방향잡고...

			m_bDamageFlag = false; // 더이상 안맞게

			m_bMoveFlag = false;

			// 때린넘쪽으로 방향을
			m_bDir = false;
			if (pUser.m_cDir == 1)
				m_bDir = true;

			SoundManager.getInstance().PlaySound(pUser.m_szDamage);

			ResetAni(); // 모든 얘니 레센..

			if (iAttackType == 1) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				if (m_bJumpFlag) {
					// 점프상태면 damage2 로
					SetAction(10);
				} else {
					SetAction(8);
				}
			}

			if (iAttackType == 2) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				SetAction(10);
			}

			if (iAttackType == 3) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				// Here type 3 gives _ACTION_DAMAGE2_3 and type 4 _ACTION_DAMAGE2_2, the reverse of
				// CheckCrash.
				SetAction(12);
			}

			if (iAttackType == 4) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				SetAction(11);
			}

			if (iAttackType == 5) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				SetAction(9);
			}

			// 06 - 잡기 한방
			if (iAttackType == 6) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				m_iX = (int) pUser.m_fX;
				m_iY = (int) pUser.m_fY;

				SetAction(18);

				EnemyManager.GetInstance().SetDamageFlag(false);

				m_bDir = false;
				if (pUser.m_cDir == 2)
					m_bDir = true;
			}

			int ix = GameValue.GetInstance().GetRandom(ix2 - ix1) + ix1;
			int iy = GameValue.GetInstance().GetRandom(iy2 - iy1) + iy1;
			EffectManager.GetInstance().AddEffect(1, ix, iy, false);

			if (iAttackType != 6) {
				for (int ii = 0; ii < 5; ii++) {
					ix = GameValue.GetInstance().GetRandom(_StandAni.GetWidth() * 2) + m_iX
							- (_StandAni.GetWidth() / 2);
					iy = GameValue.GetInstance().GetRandom(_StandAni.GetHeight() / 2) + m_iY
							- (_StandAni.GetHeight());
					EffectManager.GetInstance().AddEffect(2, ix, iy, false);
				}
			}

			return true;
		}

		return false;
	}

	//***********************************
	// SetHitTime, ProcHitTime
	//***********************************
	void SetHitTime(long lDelay) {
		// Arms the hit-stop. A new call restarts it from now even if one is already running.
		m_bHitTime = true;
		m_lHitTime = System.currentTimeMillis();
		m_lHitTimeDelay = lDelay;
	}

	boolean ProcHitTime() {
		// Reports true while armed, including the call that finds the delay has passed.
		// SetHitTime(100) therefore freezes ProcEnemy for at least 100 ms plus one frame.
		if (m_bHitTime) {
			long lNow = System.currentTimeMillis();

			if (lNow - m_lHitTime >= m_lHitTimeDelay)
				m_bHitTime = false;

			return true;
		}
		return false;
	}

	//***********************************
	// CheckCrashThrow - 던지기
	//***********************************
	boolean CheckCrashThrow(int ix1, int iy1, int ix2, int iy2, int iAttackType, int power, boolean bDir,
							User pUser) {
		// 공격체크해서 부딪치면 .. 맞는 에니메이션 하구..
		if (iAttackType <= 0)
			return false;

		// Hit by a thrown body. Besides the lying states, bodies already launched (10 to 12) are
		// skipped. The direction comes from the thrower's bDir, and only attack type 2 starts a
		// reaction, a launch with a 250 ms hit-stop. Other types cost HP and show effects but keep
		// the current action.
		if ((m_iAction == 10) || (m_iAction == 11) || (m_iAction == 12) // 던져지다
				|| (m_iAction == 14) || (m_iAction == 15)
				|| (m_iAction == 16) || (m_iAction == 17)) // 눕는다.
			return false;

		if (m_iHP <= 0)
			return false;

		int ikx = _StandAni.GetWidth() / 2;
		int iky = _StandAni.GetHeight();

		// 히트 체크
		if ((Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2, m_iX - ikx, m_iY - iky, m_iX + ikx,
				m_iY)) && ((pUser.m_iBADAKY < m_iBADAKY + 20) && pUser.m_iBADAKY > m_iBADAKY - 20)
				&& m_bDamageFlag) {

			m_iHP -= power;
			Stage.GetInstance().AddScore(power);

			m_iDamageTime = 40;

			if (pUser.GetPlayerType() == 0)
				m_bHPView = true;
			else
				m_bHPView2 = true;

			m_iMove = 1; // 이동멈추고 때린넘쪽으로 방향잡고...

			m_bDamageFlag = false; // 더이상 안맞게

			m_bMoveFlag = false;

			// 던져진 방향으로
			m_bDir = bDir;

			SoundManager.getInstance().PlaySound("throw");

			ResetAni(); // 모든 얘니 레센..

			// Attack type 2 is the only one that changes the action here.
			if (iAttackType == 2) {
				SetAction(10);
				SetHitTime(250);
			}

			int ix = GameValue.GetInstance().GetRandom(ix2 - ix1) + ix1;
			int iy = GameValue.GetInstance().GetRandom(iy2 - iy1) + iy1;
			EffectManager.GetInstance().AddEffect(1, ix, iy, false);

			if (iAttackType != 6) {
				for (int ii = 0; ii < 5; ii++) {
					ix = GameValue.GetInstance().GetRandom(_StandAni.GetWidth() * 2) + m_iX
							- (_StandAni.GetWidth() / 2);
					iy = GameValue.GetInstance().GetRandom(_StandAni.GetHeight() / 2) + m_iY
							- (_StandAni.GetHeight());
					EffectManager.GetInstance().AddEffect(2, ix, iy, false);
				}
			}

			return true;
		}

		return false;
	}

	//***********************************
	// CheckPlayer
	//***********************************
	void CheckPlayer(int iAni, int iNowMotion) {
		int AttackX1, AttackY1, AttackX2, AttackY2;

		// Builds this frame's attack box from the collision table. When facing −X, the X offsets
		// are mirrored and swapped so X1 stays left of X2: offsets 10..40 at an m_iX of 300 give
		// 310..340 facing +X and 260..290 facing −X.
		if (m_bDir == false) {
			AttackX1 = m_iX + m_pCol.GetAX1(iAni, iNowMotion);
			AttackX2 = m_iX + m_pCol.GetAX2(iAni, iNowMotion);
			AttackY1 = m_iY + m_pCol.GetAY1(iAni, iNowMotion);
			AttackY2 = m_iY + m_pCol.GetAY2(iAni, iNowMotion);
		} else {
			AttackX1 = m_iX - m_pCol.GetAX2(iAni, iNowMotion);
			AttackX2 = m_iX - m_pCol.GetAX1(iAni, iNowMotion);
			AttackY1 = m_iY + m_pCol.GetAY1(iAni, iNowMotion);
			AttackY2 = m_iY + m_pCol.GetAY2(iAni, iNowMotion);
		}

		// An attack value of 0 or less means this frame has no active hit.
		int Attack = m_pCol.GetATT(iAni, iNowMotion); // 공격력 체크

		// CheckItem, m_pUser[0] and, if alive, m_pEnemy[0] each test the box themselves. The
		// players receive the floor, facing, attack value and m_iPower. These lookups use index 0
		// rather than the m_iPlayerSun and m_iEnemySun indices used for targeting.
		if (Attack > 0) {
			// 아이템 체크
			itemmanager.GetInstance().CheckItem(AttackX1, AttackY1, AttackX2, AttackY2, m_iBADAKY);

			// 내부적으로 알아서 충돌 계산하게 만듬
			GameMain.GetInstance().m_pUser[0].CheckCrash(AttackX1, AttackY1, AttackX2, AttackY2,
					m_iBADAKY, m_bDir, Attack, m_iPower);

			if (GameMain.GetInstance().m_pEnemy[0].m_bLife)
				GameMain.GetInstance().m_pEnemy[0].CheckCrash(AttackX1, AttackY1, AttackX2,
						AttackY2, m_iBADAKY, m_bDir, Attack, m_iPower);
		}
	}
}
