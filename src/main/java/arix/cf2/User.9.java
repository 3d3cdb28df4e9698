package arix.cf2;

public class User {

	boolean m_bAttackFlag, m_bDownFlag, m_bJumpFlag, m_bGuardFlag,
			m_bDamageFlag,  m_bSkyFlag, m_bDashFlag, m_bBackDashFlag,
			m_bJangLife, m_bMoveFlag;

	boolean m_bMujukFlag = false;
	long m_lMujukDelay;

	int m_cAttackType, m_cDamageType, m_iDamageCount = 0;
	
	float m_fGravity, m_fJump, m_fDashSpeed, m_fPower;
	
	float m_fHP;
	
    AniMgr _PlayerAni = new AniMgr();
    col _PlayerCol = new col();
	int m_iPowerType = 0;
	
	float m_fX = 120, m_fY = 250, m_fJangX, m_fJangY, m_fJangPower;

	int m_iBADAKY, m_iAniNumber = 0, m_iLifeTime, m_iAICount, m_iAIMove, m_iAIRandom;
	    
    /**
     * HP is clamped at 0; reaching it forces damage type 1, so the knockout reaction is used
     * whatever hit caused it.
     */
    void SubHP(float fpower)
	{
		m_fHP -= fpower;
		if(m_fHP <= 0) {
			m_fHP = 0;
			m_cDamageType = 1;	
		}
	}
	    
    /**
     * Sets the hit reaction: clears attack, dash and guard state, applies HP and effects by game
     * mode and side, then picks animation and launch values from the damage type. isun indexes the
     * attacker's array and is used only in mode 4.
     */
    void SetDamage(int cDamageType, int cDir, float fPower, boolean bSend, int isun)
	{
		m_iPowerType = 0;

		m_bAttackFlag = false;
		m_bDownFlag = false;
		m_bDashFlag = false;
		m_bBackDashFlag = false;
		m_bDamageFlag = false;
		m_bGuardFlag = false;

		m_bSkyFlag = true;
		m_fDashSpeed = 0;
		m_bJumpFlag = false;
		m_bMoveFlag = true;

		m_bDamageFlag = true;
		m_cDamageType = cDamageType;
		SetDir(cDir);

		// In mode 1 a standing hit (type 0) on a fighter above the floor is turned into knock-up
		// type 1, so no one takes a standing-hit reaction in mid air.
		if (GameMain.GetInstance().m_iGameMode == 1) {
			Player.getInstance().ResetAttackCount();
			
			if (cDamageType == 0) {
				if (m_fY < GetBadak()) {
					cDamageType = 1;
					m_cDamageType = 1;
				}
			}
		}

		m_iAIRandom = 0;
		
		if (GameMain.GetInstance().m_iGameMode == 4) {
			if (GetPlayerType() == 0) {
				GameMain.GetInstance().m_pEnemy[isun].AddSpecialKi();
				
				// Only types 0 to 4 cost HP and play the hit sound; types 5 to 7 are state changes
				// fed back from ProcDamage. A power of 0 means the attacker's own m_fPower.
				if (cDamageType == 0
		                ||cDamageType == 1
		                ||cDamageType == 2
		                ||cDamageType == 3
		                ||cDamageType == 4) {
					if (fPower == 0) {
						SubHP(GameMain.GetInstance().m_pEnemy[isun].m_fPower);
					} else {
						SubHP(fPower);
					}	                				                		
	                SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pEnemy[isun].m_szDamage);                		                		
	            }

				int ix, iy;
	            // Hit sparks fall randomly about the body: x from m_fX-32 to m_fX+27, y from
	            // m_fY-100 to m_fY-1.
	            ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
				iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
				EffectManager.GetInstance().AddEffect(1, ix, iy, false);

				for (int ii = 0; ii < 5; ii++) {
					ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
					iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
					EffectManager.GetInstance().AddEffect(2, ix, iy, false);
				}
			} else {
				GameMain.GetInstance().m_pUser[isun].AddSpecialKi();
				
				if (cDamageType == 0
		                ||cDamageType == 1
		                ||cDamageType == 2
		                ||cDamageType == 3
		                ||cDamageType == 4) {
					if (fPower == 0) {
						SubHP(GameMain.GetInstance().m_pUser[isun].m_fPower);
					} else {
						SubHP(fPower);						
					}					
	                SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pUser[isun].m_szDamage);
	            }

				int ix, iy;
				ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
				iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
				EffectManager.GetInstance().AddEffect(1, ix, iy, false);

				for (int ii = 0; ii < 5; ii++) {
					ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
					iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
					EffectManager.GetInstance().AddEffect(2, ix, iy, false);
				}
			}
		} else {
			if (GetPlayerType() == 0) {
				if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag) {
					// Near either stage edge (x at most 20 or at least 380) an attacking opponent
					// is moved 8 back toward the middle.
					if (m_fX <= 20) {
						GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].AddX(8);
					}
					if (m_fX >= 380) {
						GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].AddX(-8);
					}
				}
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].AddSpecialKi();
				
				// In local play damage is always applied; over Bluetooth only when the socket is
				// connected and NPC mode is on, otherwise HP is left to the peer's message.
				if (!GameMain.GetInstance().m_bBlueToothFlag || (GameSocket2.GetInstance().m_bConnect 
						&& GameMain.GetInstance().m_bNPCMode)) {
					if (cDamageType == 0
			                ||cDamageType == 1
			                ||cDamageType == 2
			                ||cDamageType == 3
			                ||cDamageType == 4) {
						if (fPower == 0) {
							GameMain.GetInstance().SubPlayerHP(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fPower);
						} else {
							GameMain.GetInstance().SubPlayerHP(fPower);
						}                		                		
		                SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_szDamage);                		                		
					
						int ix, iy;
			            ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
						iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
						EffectManager.GetInstance().AddEffect(1, ix, iy, false);

						for (int ii = 0; ii < 5; ii++) {
							ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
							iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
							EffectManager.GetInstance().AddEffect(2, ix, iy, false);
						}
					}
				}
			} else {
				if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag) {
					if (m_fX <= 20) {
						GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].AddX(8);
					}
					if (m_fX >= 380) {
						GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].AddX(-8);
					}
				}
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].AddSpecialKi();
				
				if (!GameMain.GetInstance().m_bBlueToothFlag || (GameSocket2.GetInstance().m_bConnect 
						&& GameMain.GetInstance().m_bNPCMode)) {
					if (cDamageType == 0
			                ||cDamageType == 1
			                ||cDamageType == 2
			                ||cDamageType == 3
			                ||cDamageType == 4) {
						if (fPower == 0) {
							GameMain.GetInstance().SubEnemyHP(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fPower);
						} else {
							GameMain.GetInstance().SubEnemyHP(fPower);						
						}
	                							
		                SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_szDamage);                		                		
					
						int ix, iy;
			            ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
						iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
						EffectManager.GetInstance().AddEffect(1, ix, iy, false);

						for (int ii = 0; ii < 5; ii++) {
							ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
							iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
							EffectManager.GetInstance().AddEffect(2, ix, iy, false);
						}
					}
				}
			}	        	
			
		}
		// This fighter gains special ki on every hit, even when no HP is taken.
		AddSpecialKi();
				
		// Sets the reaction from m_cDamageType, which may have been raised from 0 to 1 above. A
		// negative m_fJump (types 3 and 4) means the body starts falling at once.
		switch(m_cDamageType)
		{
		case 0:
			CrashFighter2Activity.StartVibrator(10);
			if (m_fY < GetBadak()) {
				m_iAniNumber = 21;
				m_fJump = 5.5f;
				m_fGravity = 0.4f;
			} else {
				m_iAniNumber = 20;
			}				
			break;
		case 1:
			CrashFighter2Activity.StartVibrator(50);
			m_iAniNumber = 21;
			m_fJump = 5.5f;
			m_fGravity = 0.4f;
			break;
		case 2:
			CrashFighter2Activity.StartVibrator(50);
			m_iAniNumber = 21;
			m_fJump = 7.0f;
			m_fGravity = 0.3f;
			break;
		case 3:
			CrashFighter2Activity.StartVibrator(50);
			m_iAniNumber = 22;
			m_fJump = -7.0f;
			m_fGravity = 0.3f;
			break;
		case 4:
			CrashFighter2Activity.StartVibrator(50);
			m_iAniNumber = 22;
			m_fJump = -2.0f;
			m_fGravity = 0.3f;
			break;
		case 5:
			m_iAniNumber = 22;
			m_fJump = 3.0f;
			m_fGravity = 0.5f;
			break;
		case 6:
			SetSpeed(0);
			m_iDamageCount = 0;
			m_iAniNumber = 23;
			break;
		case 7:
			SetSpeed(0);
			m_iDamageCount = 0;
			m_iAniNumber = 24;
			break;
		}
		
		// The animation restarts on every call, including the re-entries from ProcDamage.
		_PlayerAni._SetNow2(m_iAniNumber);
		_PlayerAni._Init();

		// Only sent when bSend is true and the call is not the connected NPC-mode case, so
		// reactions received from the peer are not echoed back.
		if (!GameSocket2.GetInstance().m_bConnect || !GameMain.GetInstance().m_bNPCMode) {
			if (bSend) {
				SendDamage();
			}
		}
	}

    void ProcDamage()
	{
		if(!m_bDamageFlag) return;
		switch(m_cDamageType)
		{
		case 0:		
			if (GetDir() == 1)
				AddX(-3);
			else
				AddX(3);

			if (_PlayerAni._end_motion(m_iAniNumber))
			{
				if (GameMain.m_iGameState == 6) {
					m_iAniNumber = 0;
				}
                ClearFlag();
			}
			break;

		case 1:
		case 2:
		case 3:
			if (GetDir() == 1)
				AddX(-3);
			else
				AddX(3);

			m_fY -= m_fJump;
			m_fJump -= m_fGravity;			
			// Vertical step: m_fY grows downward, so subtracting m_fJump rises while it is
			// positive; gravity then drains it until the body falls. Example: jump 5.5, gravity
			// 0.4 gives about 14 rising frames.
			if (m_fY > GetBadak() && m_fJump < 0) {
				
				GameMain.GetInstance().InitShake();
				// Landing re-enters SetDamage as type 5 with bSend false and power 0, so the
				// bounce is neither sent again nor charged HP; this resets flags and the animation
				// before m_fY is snapped to the floor.
				SetDamage(5, GetDir(), 0, false, 0);
				m_fY = GetBadak();
				PlayWave("koong");				
			}
			_PlayerAni._end_motion(m_iAniNumber);
			break;

		case 4:
			if (GetDir() == 1)
				AddX(-10);
			else
				AddX(10);
			
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;			
			if (m_fY > GetBadak() && m_fJump < 0) {
				
				GameMain.GetInstance().InitShake();
				SetDamage(5, GetDir(), 0, false, 0);
				m_fY = GetBadak();
				PlayWave("koong");				
			}
			_PlayerAni._end_motion(m_iAniNumber);
			break;
			
		case 5:
			if (GetDir() == 1)
				AddX(-2);
			else
				AddX(2);
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;

			// The type 5 bounce ends in type 6 (lying down) with no shake or sound; the fall only
			// counts as landed once below GetBadak() and moving down.
			if (m_fY > GetBadak() && m_fJump < 0) {
				SetDamage(6, GetDir(), 0, false, 0);
				m_fY = GetBadak();
			}
			_PlayerAni._end_motion(m_iAniNumber);
			break;

		case 6:
			// While down, nothing happens until the lying animation finishes; then the branch
			// below decides between getting up (type 7), spending a life, or game over.
			if (_PlayerAni._end_motion(m_iAniNumber))
			{
				// 패배후 recovery된 플레이어
				m_iDamageCount = 0;
				if(GameMain.GetInstance().m_iGameMode == 1)
				{
					// In mode 1 this tests the HP of m_pUser[m_iPlayerSun], not this object's own
					// HP; if it is still positive every downed fighter gets up.
					if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fHP > 0)
					{
						SetDamage(7, GetDir(), 0, false, 0);
						return;
					}
					if(GetPlayerType() == 0)
					{
						// Each branch spends one stage life, restores HP to 400, makes the fighter
						// get up and calls SetDead on the enemy manager; the player's own lives
						// are tried first, then the enemy's.
						if(Stage.GetInstance().m_iPlayerLife > 0)
						{
							GameTimer.GetInstance().InitFrame(GameMain.GetInstance().m_iGameSpeed);

							Stage.GetInstance().m_iPlayerLife = Stage.GetInstance().m_iPlayerLife - 1;
							m_fHP = 400;
							m_iLifeTime = 50;
							SetDamage(7, GetDir(), 0, false, 0);	
							EnemyManager.GetInstance().SetDead();
						}
						else if(Stage.GetInstance().m_iEnemyLife > 0
								&& GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bLife)
						{
							GameTimer.GetInstance().InitFrame(GameMain.GetInstance().m_iGameSpeed);
							Stage.GetInstance().m_iEnemyLife = Stage.GetInstance().m_iEnemyLife - 1;
							m_fHP = 400;
							m_iLifeTime = 50;
							
							SetDamage(7, GetDir(), 0, false, 0);	
							EnemyManager.GetInstance().SetDead();
						}
						else
						{	
							// Guarded by m_bGameOver so InitGameOver and its sound run once, even
							// though this branch is reached again on later frames.
							if(Stage.GetInstance().m_bGameOver == false)
							{
								Stage.GetInstance().InitGameOver();
								SoundManager.getInstance().PlaySound("gameover");
							}
						}
					}
					else
					{
						if(Stage.GetInstance().m_iEnemyLife > 0)
						{
							GameTimer.GetInstance().InitFrame(GameMain.GetInstance().m_iGameSpeed);
							Stage.GetInstance().m_iEnemyLife = Stage.GetInstance().m_iEnemyLife - 1;
							m_fHP = 400;
							m_iLifeTime = 50;	
							SetDamage(7, GetDir(), 0, false, 0);
							EnemyManager.GetInstance().SetDead();
						}	
						else if(Stage.GetInstance().m_iPlayerLife > 0)
						{
							GameTimer.GetInstance().InitFrame(GameMain.GetInstance().m_iGameSpeed);
							Stage.GetInstance().m_iPlayerLife = Stage.GetInstance().m_iPlayerLife - 1;
							m_fHP = 400;
							m_iLifeTime = 50;
							SetDamage(7, GetDir(), 0, false, 0);
							
							EnemyManager.GetInstance().SetDead();
						}
						else
						{
							if(Stage.GetInstance().m_bGameOver == false)
							{
								Stage.GetInstance().InitGameOver();
								SoundManager.getInstance().PlaySound("gameover");
							}
						}
					}
				}
				else
				{
					if(GameMain.m_iGameState == 4 || GameMain.m_iGameState == 2)
					{
						SetDamage(7, GetDir(), 0, false, 0);
					}
					else if (GameMain.GetInstance().m_iGameMode == 4) {
						if (m_fHP > 0) {
							SetDamage(7, GetDir(), 0, false, 0);
						}
					} else {
						if (GameMain.GetInstance().m_iGameView < 6) {
							SetDamage(7, GetDir(), 0, false, 0);
						} else {
							if (m_fHP > 0) {
								SetDamage(7, GetDir(), 0, false, 0);
							}
						}
					}
				}				
			}
			break;
		case 7:
			
			if (_PlayerAni._end_motion(m_iAniNumber))
			{
				// Only while GameSocket2 is connected, getting up starts a timed m_bMujukFlag
				// window measured from currentTimeMillis.
				if (GameSocket2.GetInstance().m_bConnect) {
					m_bMujukFlag = true;
					m_lMujukDelay = System.currentTimeMillis();
				}
								
				ClearFlag();
				m_iDamageCount = 0;
				m_iAniNumber = 0;	
				if(GameMain.GetInstance().m_iGameMode == 1)
				{
					m_iLifeTime = 50;
				}
				else
				{
					// A single-device game with m_iDifficult not 250 and no practice makes a
					// recovering type 1 fighter guard and sets its AI counter to 150 to 189.
					if (!GameMain.GetInstance().m_bBlueToothFlag && GameMain.GetInstance().m_iDifficult != 250 && !GameMain.GetInstance().m_bPractice) {
						if(GetPlayerType() == 1)
						{
							m_bMoveFlag = true;
							m_bGuardFlag = true;

							
							m_iAICount = GameValue.GetInstance().GetRandom(40) + 150;
							m_iAIMove = 7;
							m_iAniNumber = 6;
							
						}
					}					
				}
				
			}
			break;
		}	
	}
    
    /**
     * Melee hit test; does nothing in modes 2, 3 and 4. The box is mirrored on x when GetDir() is
     * not 1, so AX2 becomes the left edge.
     */
    void CheckEnemy()
	{
		if(GameMain.GetInstance().m_iGameMode == 2) return;
		if(GameMain.GetInstance().m_iGameMode == 3) return;
		if(GameMain.GetInstance().m_iGameMode == 4) return;
	
	
		int AttackType;
		int AttackX1,AttackX2,AttackY1,AttackY2;
		int Attack;

		
        User pUser;
        		
        if(GetPlayerType() == 1)
        {
        	pUser = GameMain.GetInstance().m_pEnemy[0];
        }
        else
        {
        	pUser = GameMain.GetInstance().m_pUser[0];        	
        }		
		
        AttackType = m_iAniNumber;
        int Motion = _PlayerAni.GetNow_Motion();
        
		{
			if(GetDir() == 1)
			{
				AttackX1 = (int)m_fX + _PlayerCol.GetAX1(AttackType,Motion);
				AttackX2 = (int)m_fX + _PlayerCol.GetAX2(AttackType,Motion);
				AttackY1 = (int)m_fY + _PlayerCol.GetAY1(AttackType,Motion);
				AttackY2 = (int)m_fY + _PlayerCol.GetAY2(AttackType,Motion);
			}
			else
			{
				AttackX1 = (int)m_fX - _PlayerCol.GetAX2(AttackType,Motion);
				AttackX2 = (int)m_fX - _PlayerCol.GetAX1(AttackType,Motion);
				AttackY1 = (int)m_fY + _PlayerCol.GetAY1(AttackType,Motion);
				AttackY2 = (int)m_fY + _PlayerCol.GetAY2(AttackType,Motion);
			}

			Attack = _PlayerCol.GetATT(AttackType,Motion);
			if(Attack > 0)
			{
				itemmanager.GetInstance().CheckItem(AttackX1, AttackY1, AttackX2, AttackY2, m_iBADAKY);
				            
				// The enemy manager's damage flag is set again only on the first tick of a frame,
				// so one frame hits once.
				if (_PlayerAni.Ani_cnt == 0) {
					EnemyManager.GetInstance().SetDamageFlag(true);
				}
				
				if(EnemyManager.GetInstance().CheckEnemy(AttackX1, AttackY1, AttackX2, AttackY2, Attack, (int)m_fPower, pUser))
				{
					if (m_cAttackType == 11 || m_cAttackType == 11) {
						CrashFighter2Activity.StartVibrator(50);
					}

					if (m_cAttackType == 18) {
						CrashFighter2Activity.StartVibrator(100);
					}
					
					AddAttackCount();
				}				
			}
		}		
	}
    
    /**
     * Projectile hit test with a box of 30 on each side of the jang position; hitting an item uses
     * up the projectile before enemies are checked.
     */
    void CheckEnemyJang()
	{
		if(!m_bJangLife) return;
		int JAttackX1,JAttackX2,JAttackY1,JAttackY2;

		
        User pUser;
        		
        if(GetPlayerType() == 1)
        {
        	pUser = GameMain.GetInstance().m_pEnemy[0];
        }
        else
        {
        	pUser = GameMain.GetInstance().m_pUser[0];        	
        }		
		
		JAttackX1 = (int)m_fJangX - 30;
		JAttackX2 = (int)m_fJangX + 30;
		JAttackY1 = (int)m_fJangY - 30;
		JAttackY2 = (int)m_fJangY + 30;

		
		if (m_bJangLife) {
			if(itemmanager.GetInstance().CheckItem(JAttackX1, JAttackY1, JAttackX2, JAttackY2, m_iBADAKY) == true) {
				m_bJangLife = false;
			}
		}
		
		
		if (m_bJangLife) {
			if(EnemyManager.GetInstance().CheckEnemy(JAttackX1, JAttackY1, JAttackX2, JAttackY2, 1, (int)m_fJangPower, pUser))
			{
				m_bJangLife = false;
			}
		}

	}
}
