package arix.cf2;

/**
 * One enemy on the scrolling stage. ProcEnemy is its per-frame update: it picks a target, wakes
 * up, runs AI, moves, clamps its position and advances the animation for the current action.
 * m_cLife is 0 when gone (nothing runs), 2 while the lying animation plays out, and 3 once death
 * has started. Only 1 reaches the deferred-death branch in action 16.
 */
public class Enemy 
{
	int 		m_iX;
	int			m_iY;
	int			m_iBADAKY;
	int			m_iBADAKX;
	int			m_iBADAKY2;
	boolean		m_bDir;
	int			m_iAction;
	int			m_cLife;
	int			m_cLifeTime;
	float		m_fJY;
	int			m_iDistance;
	int			m_iDistance1;
	int			m_iDistance2;
	int			m_iHP;
	int			m_iHPMAX;
	
	int			m_iType;

	int			m_iMove = 0;

	int			m_iWaitType;
	boolean		m_bJumpFlag;
	int			m_iDamageTime = 0;
	int			m_iFaceIndex;
	
	int			m_iAttackWait = 0;

	boolean		m_bMoveFlag = false;
	boolean		m_bAttackFlag = false;
	boolean		m_bHPView = false;
	boolean		m_bHPView2 = false;

	boolean		m_bShieldFlag = false;

	int			m_iMoveRandom;
	int			m_iMoveOrder;

	Animation	_Wait1Ani = new Animation();
	Animation	_Wait2Ani = new Animation();
	Animation	_Wait3Ani = new Animation();
	Animation	_StandAni = new Animation();
	Animation	_WalkAni = new Animation();
	Animation	_Attack1Ani = new Animation();
	Animation	_Attack2Ani = new Animation();
	Animation	_Attack3Ani = new Animation();
	Animation	_Attack4Ani = new Animation();
	Animation	_JumpAttackReadyAni = new Animation();
	Animation	_JumpAttackAni = new Animation();
	Animation	_DashReadyAni = new Animation();
	Animation	_DashAni = new Animation();
	Animation	_Damage1Ani = new Animation();
	Animation	_Damage2Ani = new Animation();
	Animation	_Damage3Ani = new Animation();
	Animation	_NoopkiAni = new Animation();
	Animation	_StandUpAni = new Animation();
	Animation	_JapkiAni = new Animation();
	Animation	_DefenseAni = new Animation();
	
	/**
	 * Per-frame update. The order matters: target selection, then death check, then AI, then
	 * movement, then clamping, then the action switch. The action switch reads the facing and
	 * m_iBADAKY set just before it.
	 */
	void ProcEnemy()
	{
		// The target defaults to the player. Every later check (lane window, distance, facing)
		// goes against pUser, so this enemy may chase the other enemy instead.
		User pUser = GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun];
		
		m_iDistance1 = Math.abs(m_iX - (int)GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX);
		if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bLife)
		{
			m_iDistance2 = Math.abs(m_iX - (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX);
		}
		else
		{
			// When the other enemy is dead, 10000 is larger than any screen distance, so the
			// player is always the target.
			m_iDistance2 = 10000;
		}
		// Strictly greater, so a tie goes to the player.
		if(m_iDistance1 > m_iDistance2)
		{
			pUser = GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun];
			m_iDistance = m_iDistance2;
		}
		else
		{
			m_iDistance = m_iDistance1;
		}
		
		// Waking up only happens while the background is scrolling. m_iMove is never set back to 0
		// here, so an enemy that has woken stays active.
		if(BackGround.GetInstance().m_bScrollStop == false)
		{
			if(m_iMove == 0)
			{
				// The wake radius is random each frame. GetRandom(70) gives 0..69, so the
				// threshold is 70..139 pixels.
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
			// The face/HP display is retried every frame until SetFace reports it has been taken,
			// then the request is cleared.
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
				if(m_cLife == 2)
				{
					// Lying animation after death. Starting from 0, the post-increment compare
					// clears m_cLife on the 102nd frame (old value 101 > 100), which removes the
					// enemy.
					_NoopkiAni.doAni();
					if((m_cLifeTime++) > 100)
							m_cLife = 0;
				}
				else
				{
					// While hit time is running, the whole AI, movement and action step is skipped
					// for this frame. This gives the hit-stop freeze.
					if(ProcHitTime() == false)
					{
						///////////////////////////////////////////////////////////////////////////////////////////////////////
						// HP 가 최저가되면 죽는다.
						///////////////////////////////////////////////////////////////////////////////////////////////////////
						if(GameMain.GetInstance().m_bBlueToothFlag == false)
						{
							// Death is deferred while the enemy is airborne or on the ground
							// (actions 10-16 and 18). Otherwise it would jump straight into action
							// 10 mid-fall. A deferred death is picked up later by action 16
							// through the m_cLife == 1 branch.
							if(m_iHP <= 0 && m_cLife != 3 && m_cLife != 0 &&
								m_iAction != 10 && m_iAction != 18 &&
								m_iAction != 11 && m_iAction != 12 && 
								m_iAction != 13 && m_iAction != 14 && 
								m_iAction != 15 && m_iAction != 16)
							{
								// Types 14-18 report to EnemyManager on death. Other types do not.
								if(m_iType == 14 || m_iType == 15 || m_iType == 16 || m_iType == 17 || m_iType == 18)
									EnemyManager.GetInstance().SetDead();
								// m_cLife 3 blocks this check from firing again on later frames.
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
									// GetRandom(2) gives 0 or 1, matching the two sound names.
									SoundManager.getInstance().PlaySound(szText[GameValue.GetInstance().GetRandom(2)]);
								}
							}
						}
						else
						{
							// The Bluetooth branch applies the same death rule, but first clamps
							// negative HP to 0, even when death is deferred.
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

						// While m_iDamageTime is above 0, the normal movement block below is
						// skipped.
						if(m_iDamageTime > 0)
							m_iDamageTime--;
						///////////////////////////////////////////////////////////////////////////////////////////////////////
						// 이동루틴
						///////////////////////////////////////////////////////////////////////////////////////////////////////
						if(GameMain.GetInstance().m_bBlueToothFlag == false)
						{
							// Shield chance applies only on the ground. Each check is a separate
							// 1-in-20 draw per frame while the player or the other enemy is
							// attacking. Types 8 and 12 only, and never while this enemy is
							// attacking.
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
								// iTemp is indexed by m_iType, so it must hold an entry for every
								// type in use (19 entries, types 0-18). m_iMoveRandom falls in
								// 1..iTemp[type], and the branches below react to only a few of
								// those values. Example: type 12 has 10, so a given move starts
								// with a 1-in-10 chance per idle frame. Type 0 has 200, a 1-in-200
								// chance.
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
									// Lane window for type 7 is inclusive: target Y from 4 above
									// to 9 below this enemy's base line. Outside it, only order 1
									// (vertical alignment) can start.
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
									// Four-way pattern. Orders 1-2 and 3-4 start only when facing
									// left (m_bDir true), and orders 7-8 and 9-10 only when facing
									// right. GetRandom(2) picks one of each pair.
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
										// Type 9 picks a diagonal dodge (2 or 3) with 0.6
										// probability, otherwise a straight approach (1).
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
										// Type 10 always walks toward the target: order 2 moves
										// left, order 1 moves right.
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
											// Type 11 walks toward the target with 0.6 probability
											// and away from it otherwise.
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
								// Attacks are only considered while pUser.IsAttack() holds. All
								// the attack checks below share the lane window (4 above, 9 below,
								// exclusive).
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
										// Type 5 splits 50/50 between actions 2 and 3. Types 6 and
										// 13 pick evenly among 2, 3 and 4.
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
										// Type 9 picks its attack by distance band: under 80 melee
										// (2), 80-130 action 4, 130-190 jump attack (20), over 200
										// action 3. Distances of exactly 80, 130, or 190-200 match
										// none of them.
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
										// The type 10 dash (action 7) at 120-250 has no lane
										// check, so it can start from any depth. The dash then
										// corrects Y itself.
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
										// Type 11 enters dash-ready (action 6) from 120-250, also
										// without a lane check.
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
										// Type 12 uses action 4 at mid range. Action 4 for type 12
										// is a forward leap that lands through ProcJY.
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
										// Boss-type ranges are wider. For example, type 16 attacks
										// up close under 200 and fires a missile (action 5) from
										// 200-450.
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
											// The else-if chain on 0..2 always matches, since
											// GetRandom(3) gives only 0, 1 or 2.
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
							// Executes the current move order each frame while m_bMoveFlag is set.
							// ProcMoveCount is assumed to end the move after its duration. Orders
							// that do not call it end only through their own SetMoveOff or
							// SetMoveOrder.
							if(m_iType == 7)
							{
								switch(m_iMoveOrder)
								{
								case 1:
									{
										// Order 1 steps 2 pixels vertically toward the target's
										// base line and stops once inside the lane window.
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
								case 1:
									AddXY(-2, 0);
									// Approach from the right stops 30 pixels before the target's
									// X.
									if(m_iX < pUser.m_fX + 30)
										SetMoveOff();
									ProcMoveCount();
									break;
								case 2:
									AddXY(1, 0);
									ProcMoveCount();
									break;
								case 3:
									AddXY(-2, -1);
									// Diagonal up-left until the top bound 207 or past the target,
									// then order 5 comes back down to the target's lane. Orders
									// 4/6 mirror this against the bottom bound 275.
									if(m_iY < 207 || m_iX < pUser.m_fX)
										SetMoveOrder(5);
									ProcMoveCount();
									break;
								case 4:
									AddXY(-2, 1);
									if(m_iY > 275)
										SetMoveOrder(6);
									ProcMoveCount();
									break;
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
									if(m_iX < pUser.m_fX + 30)
										SetMoveOff();
									ProcMoveCount();
									break;
								case 8:
									AddXY(-1, 0);
									ProcMoveCount();
									break;
								case 9:
									AddXY(2, -1);
									// Orders 9 and 10 are the right-facing versions of 3 and 4 and
									// hand off to 11 and 12.
									if(m_iY < 207 || m_iX > pUser.m_fX)
										SetMoveOrder(11);
									break;
								case 10:
									AddXY(2, 1);
									if(m_iY > 275 || m_iX > pUser.m_fX)
										SetMoveOrder(12);
									break;
								case 11:
									AddXY(2, -1);
									if(m_iY > pUser.m_iBADAKY)
										SetMoveOff();
									ProcMoveCount();
									break;
								case 12:
									AddXY(2, 1);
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
								switch(m_iMoveOrder)
								{
								case 1:
									AddXY(2, 0);
									// While walking, type 9 also drifts 1 pixel per frame toward
									// the target's lane until inside the window.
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
								switch(m_iMoveOrder)
								{
								case 1:
									AddXY(2, 0);
									ProcMoveCount();
									break;
								case 2:
									AddXY(-2, -1);
									// Default pattern: diagonal up until past the target or at the
									// top bound, then switch to the downward diagonal for the rest
									// of the move.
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
						
						
						// Facing and the 207..275 depth clamp are skipped while jumping, attacking
						// or grabbed (action 18). Airborne Y can leave the floor band, and the
						// enemy does not turn mid-attack.
						if(m_bJumpFlag == false && m_bAttackFlag == false && m_iAction != 18)
						{
							m_bDir = false;
							// m_bDir true means facing left, toward a target with smaller X. The
							// missile offsets below are negated for this.
							if(m_iX > pUser.m_fX)
								m_bDir = true;
							if(m_iY < 207)
								m_iY = 207;
							if(m_iY > 275)
								m_iY = 275;
						}

						// Keeps the enemy at most one sprite width outside the 400-pixel-wide view
						// on either side. m_iMONX is the view's left edge in map X.
						if(m_iX - Map.GetInstance().m_iMONX < -_StandAni.GetWidth())
							m_iX = -_StandAni.GetWidth() + Map.GetInstance().m_iMONX;

						if(m_iX - Map.GetInstance().m_iMONX > 400 + _StandAni.GetWidth())
							m_iX = 400 + _StandAni.GetWidth() + Map.GetInstance().m_iMONX;

						// Per-action step. Actions that plant the enemy copy m_iY into m_iBADAKY
						// so the lane checks use the current depth.
						switch(m_iAction)
						{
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
						case 2:
							{
								m_iBADAKY = m_iY;
								// ResetAction runs before the hit check, so the last frame can
								// still test a hit after the action has been reset.
								if(_Attack1Ani.EndAni() == true)
									ResetAction();
								// The hit test runs only on the first tick of each animation frame
								// (delay 0), so each frame hits at most once.
								if(_Attack1Ani.GetNowDelay() == 0)
									CheckPlayer(2, _Attack1Ani.GetNowAni());
							}
							break;
						case 3:
							{
								// The type 10 action 3 is a hop that ends on landing (ProcJY), not
								// at animation end. Forward motion runs every frame.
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
										// Type 9 releases missile 0 on frame 2, 50 pixels ahead on
										// the facing side and 77 pixels up.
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
								if(m_iType == 10)
								{
									m_iBADAKY = m_iY;
									_Attack3Ani.EndAni();
									// Type 10 action 4 follows a dash and ends when the horizontal
									// jump ends. The hit test runs every tick, not just at delay
									// 0.
									if(ProcJX(0.1f))
										ResetAction();
									CheckPlayer(5, _Attack3Ani.GetNowAni());
								}
								else if(m_iType == 12)
								{
									_Attack3Ani.EndAni();
									// Type 12 leaps forward from frame 1 and only starts falling
									// from frame 4. Its hit test runs every tick.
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
									if(_Attack3Ani.EndAni() == true)
										ResetAction();
									AddAttackX(1);
									if(_Attack3Ani.GetNowDelay() == 0)
										CheckPlayer(4, _Attack3Ani.GetNowAni());
								}
								else
								{
									if(m_iType == 6 || m_iType == 13 || m_iType == 14)
									{
										_Attack3Ani.EndAni();
										if(ProcJY(0.3f))
											ResetAction();
										AddAttackX(2);
									}
									if(m_iType == 9 || m_iType == 15 || m_iType == 16)
									{
										_Attack3Ani.EndAni();
										if(_Attack3Ani.GetNowAni() >= 1)
										{
											if(ProcJX(0.4f))
												ResetAction();
										}
									}
									// Type 15 tests hits on every tick. The others test once per
									// frame.
									if(m_iType == 15)
										CheckPlayer(4, _Attack3Ani.GetNowAni());
									else if(_Attack3Ani.GetNowDelay() == 0)
										CheckPlayer(4, _Attack3Ani.GetNowAni());
								}
							}
							break;
						case 5:
							{
								if(m_iType == 14)
								{
									if(_Attack4Ani.EndAni() == true)
										ResetAction();
									// Type 14 moves horizontally only during frames 0-2 of action
									// 5.
									if(_Attack4Ani.GetNowAni() <= 2)
										ProcJX(0.4f);
									if(_Attack4Ani.GetNowDelay() == 0)
										CheckPlayer(5, _Attack4Ani.GetNowAni());
								}
								else if(m_iType == 15)
								{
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
											EnemyMissileManager.GetInstance().AddEnemyMissile(4, m_iX + ix, m_iY, m_iBADAKY, m_bDir);
										}
									}
								}
							}
							break;
						case 6:
							{
								if(_DashReadyAni.EndAni() == true)
									SetAction(7);
							}
							break;
						case 7:
							{
								m_iBADAKY = m_iY;
								_DashAni.doAni();
								AddAttackX(4);
								// The dash steers 1 pixel per frame toward m_iBADAKY2 and aims at
								// m_iBADAKX. Both are read here and set elsewhere.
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
								m_iBADAKY = m_iY;
								m_iMoveOrder = 0;
								// After a light hit, a shielded type 12 goes straight into
								// defense. SetAction(19) must come after ResetAction or it would
								// be overwritten.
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
								// Knock-back: pushed 4 pixels per frame until the hit animation
								// ends.
								AddDamageX(4);
								m_iBADAKY = m_iY;
								m_iMoveOrder = 0;
								if(_Damage1Ani.EndAni() == true)
								{
									ResetAction();
								}
							}
							break;
						case 10:
							{
								int ii = 0;
								int i = 0;
								int i1 = 0;
								
								AddDamageX(2);
								m_iMoveOrder = 0;
								// Actions 10-13 are airborne knockdowns. The jump flag holds off
								// the floor clamp and facing, and the death check skips these
								// actions until landing.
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
									// Action 10 lands into 14, action 11 into 15 with a screen
									// shake. Both then lie down through 16.
									SetAction(14);
								}
							}
							break;
						case 11:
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
									// 흔들기
									BackGround.GetInstance().InitShake();
									SoundManager.getInstance().PlaySound("koong");
									SetAction(15);
								}
							}
							break;
						case 12:
							{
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
								int ii = 0;
								int i = 0;
								int i1 = 0;
								
								AddDamageX(3);
								m_iMoveOrder = 0;
								m_bJumpFlag = true;
								_Damage2Ani.EndAni();
								if(ProcJY(0.3f))
								{
									// A thrown enemy takes 10 damage on landing, and the HP
									// display is requested.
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
									// While flying, a thrown enemy tests items and other enemies
									// in an 80x40 box around itself. A hit on another enemy also
									// freezes this one for 250 ms.
									itemmanager.GetInstance().CheckItem(m_iX-40, m_iY-20, m_iX+40, m_iY+20, m_iBADAKY);
									if(EnemyManager.GetInstance().CheckEnemyThrow(m_iX - 40, m_iY - 20, m_iX + 40, m_iY + 20, 2, 2, m_bDir, pUser) == true)
										SetHitTime(250L);
								}
							}
							break;
						case 14:
						case 15:
							{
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
								// Setting m_bMoveFlag while down blocks new AI moves until an
								// order runs.
								m_bMoveFlag = true;
								m_iMoveOrder = 0;
								m_iBADAKY = m_iY;
								if(_NoopkiAni.EndAni() == true)
								{
									// Alive enemies stand up. A death deferred during the fall
									// (m_cLife still 1) plays its effects here instead, and both
									// paths switch to the lying state 2.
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
								m_bMoveFlag = true;
								m_iMoveOrder = 0;
								m_iBADAKY = m_iY;
								if(_StandUpAni.EndAni() == true)
									ResetAction();
							}
							break;
						case 18:
							{
								m_bJumpFlag = true;
								if(_JapkiAni.EndAni() == true)
								{
									// When the grab animation ends, the enemy becomes a thrown
									// body (13). It is placed at the animation's end offset plus
									// 50 pixels on the facing side, with an upward start speed of
									// 7.
									EnemyManager.GetInstance().SetDamageFlag(true);
									SetAction(13);
									if(m_bDir == false)
										m_iX += _JapkiAni.GetJX().intValue() - 50;
									else
										m_iX += _JapkiAni.GetJX().intValue() + 50;
									m_iY += _JapkiAni.GetJY().intValue() / 3;
									m_fJY = 7.0f;
								}
							}
							break;
						case 19:
							{
								if(m_iType == 12)
								{
									if(_DefenseAni.EndAni() == true)
										SetMoveOff();
									// A defending type 12 slides back 2 pixels per frame during
									// frames 0-4.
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
								_JumpAttackReadyAni.EndAni();
								if(ProcJY(0.3f))
									ResetAction();
								AddAttackX(6);
								// The jump ready switches into the jump attack (21) only when the
								// target is in lane and within 25 pixels in X. Otherwise it lands
								// and resets.
								if(pUser.m_iBADAKY > m_iBADAKY-4 && pUser.m_iBADAKY < m_iBADAKY+9)
								{
									if(pUser.m_fX > m_iX-25 && pUser.m_fX < m_iX+25)
										SetAction(21);
								}
							}
							break;
						case 21:
							{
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
}
