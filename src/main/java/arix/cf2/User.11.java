package arix.cf2;

public class User {
	int											m_cPlayerType;			// 플레이어 타입		플레이어 설정..0==플레이어 1==적.
	int											m_cCharacterType;		// 캐릭터 타입
	boolean										m_bJumpFlag;				// 점프 정보
	boolean 									m_bAttackFlag;				// 공격 정보
	boolean 									m_bMoveFlag;				// 이동 정보
	boolean 									m_bGuardFlag;				// 가드 정보
	boolean 									m_bDamageFlag;				// 데미지 정보
	boolean 									m_bBackDashFlag;				// 백대시정보
	boolean 									m_bDashFlag;				// 대시정보
	boolean 									m_bSkyFlag;
	boolean 									m_bJangLife;					// 장풍
	
	int												m_cAttackType;
	int   	m_iSpecialKi = 0;
	float 										m_fGravity;			// 중력
	float 										m_fJump;				// 점프
	float 							m_fX = 120.0F;					// X좌표
	float 							m_fY = 250.0F;					// Y 좌표
	int 								m_iAniNumber = 0;		// 에니메이션 번호
	AniMgr							_PlayerAni = new AniMgr();			// 에니메이션
	
	int 											m_iDistance;
	int											m_iComboType = -1;
	int											m_iComboCount = 0;

	void ProcGuard()
	{
		// Guard release only runs while guarding. It releases when the direction key is no longer
		// held or the opponent has stopped threatening.
		if(m_bGuardFlag==false)return;
		
        // Without Bluetooth, only units that are not type 1 are handled here. With Bluetooth, the
        // master handles type 0 and the other side handles type 1, each against the opposite
        // array.
        if(GameMain.GetInstance().m_bBlueToothFlag || m_cPlayerType != 1)
        {
    		if(GameMain.GetInstance().m_bBlueToothFlag )
    		{
    			if(GameMain.GetInstance().m_iMaster == 1)
    			{
    				if(m_cPlayerType == 0)	// 플레이어
    				{
    					if(GetDir() == 1)		// 좌로 가드
    					{
    						if(	(KeyCommand.GetInstance().LTKey() != true) 
    								|| (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag == false 
    										&& GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife == false))
    						{
    							ClearFlag();
    						}
    					}
    					else								// 우 로  가드
    					{
    
    						if((KeyCommand.GetInstance().RTKey() != true) 
    								|| (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag == false 
    										&& GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife == false))
    						{
    							ClearFlag();
    						}
    					}
    				}
    			}
    			else
    			{
    				if(m_cPlayerType == 1)
    				{
    					if(GetDir() == 1)		// 좌로 가드
    					{
    						if((KeyCommand.GetInstance().LTKey() != true) 
    								|| (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag == false 
    										&& GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife == false))
    						{
    							ClearFlag();
    						}
    					}
    					else								// 우 로  가드
    					{
    
    						if((KeyCommand.GetInstance().RTKey() != true) 
    								|| (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag == false 
    										&& GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife == false))
    						{
    							ClearFlag();
    						}
    					}
    				}
    			}
    			
    			
    		}
    		else
    		{
    			if(GetDir() == 1)		// 좌로 가드
    			{
    				if((KeyCommand.GetInstance().LTKey() != true) 
    						|| (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag == false 
    								&& GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife == false))
    				{
    					ClearFlag();
    				}
    			}
    			else								// 우 로  가드
    			{
    
    			
    				if((KeyCommand.GetInstance().RTKey() != true) 
    						|| (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag == false 
    								&& GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife == false))
    				{
    					ClearFlag();
    				}
    			}
    		}
        }
		
	}
	
	
	int					m_iAICount;
	int					m_iAIRandom;
	int					m_iAIMove;
	
	float 										m_fTempGravity;			// 중력
	float 										m_fTempJumpPower;				// 점프력
	void AIProc(int ipnum, int ienum)
	{
		// The AI only chooses a new action when no action is in progress. m_bGuardFlag is tested
		// twice; the second test has no effect.
		if(m_bMoveFlag || m_bDamageFlag || m_bAttackFlag || m_bGuardFlag || m_bJumpFlag || m_bGuardFlag || m_bBackDashFlag || m_bDashFlag) return;
		// Airborne units get no new decision. A smaller m_fY than GetBadak() means the unit is
		// above the floor.
		if(m_fY < GetBadak() ) return;

		int ipsun = GameMain.GetInstance().m_iPlayerSun;
		int iesun = GameMain.GetInstance().m_iEnemySun;
		
		// An index of -1 or lower keeps the shared index from GameMain. Any value of 0 or more
		// overrides it for this call.
		if(ipnum > -1) ipsun = ipnum;
		if(ienum > -1) iesun = ienum;
		
		// Player type 0 measures the distance against the enemy array, and any other type against
		// the user array. The positions are truncated to int before subtraction, so 120.9 and 10.2
		// give |10 - 120| = 110.
		if(GetPlayerType() == 0)
		{
			m_iDistance = Math.abs((int)GameMain.GetInstance().m_pEnemy[iesun].m_fX - (int)m_fX);
		}
		else m_iDistance = Math.abs((int)GameMain.GetInstance().m_pUser[ipsun].m_fX - (int)m_fX);
		m_iAIMove = 0;
		m_iAniNumber = 0;
		m_cAttackType = -1;
		
		// A true return from ProcSpecial ends the decision for this tick. m_iAIMove, m_iAniNumber
		// and m_cAttackType have already been reset to idle at this point.
		if(ProcSpecial())
		{
			return;
		}
		int idifficult2 = GameMain.GetInstance().m_iDifficult;
		
		if(GameMain.m_iGameState == 2 
				|| GameMain.m_iGameState == 1
				|| GameMain.m_iGameState == 4)
		{
			// The range passed to GetRandom scales how often the AI acts. Each later "== 1" check
			// fires at about 1 in N, so a difficulty of 17 acts far more often than 150.
			m_iAIRandom = GameValue.GetInstance().GetRandom(17);
		}
		else
		{

			// m_iAIRandom is drawn from the difficulty before the overrides below. Any value that
			// no case handles falls through the switch as idle.
			m_iAIRandom = GameValue.GetInstance().GetRandom(idifficult2);
		}
		
		// These overrides only change idifficult2 for the checks that follow. The m_iAIRandom
		// drawn above is left alone.
		if(GameMain.m_iGameState == 3)
		{
			if(m_cCharacterType == 34)
			{
				idifficult2 = 17;
			}
			
		}
		if(GameSocket2.GetInstance().m_bConnect)
		{
			idifficult2 = 17;
		}
		// Both bounds are exclusive, so distances of exactly 180 and 240 skip this band. A
		// distance of 180 also skips the close band below, because that needs < 180.
		if(m_iDistance > 180 && m_iDistance < 240)
		{
			if(GameValue.GetInstance().GetRandom(idifficult2) == 1)
			{
				if(GetDir() ==  1)
				{
					if(GameValue.GetInstance().GetProbabilty(0.7))
					{
						// GetRandom(2) + 2 gives 2 or 3, which is a rightward walk or a dash.
						m_iAIRandom = GameValue.GetInstance().GetRandom(2) + 2;
					}
					else m_iAIRandom = 1;
				}
				else
				{
					if(GameValue.GetInstance().GetProbabilty(0.7))
					{
						int[] choices = {1, 3};
						// This picks 1 or 3, a leftward walk or a dash, when facing the other way.
						m_iAIRandom =  choices[GameValue.GetInstance().GetRandom(choices.length)];
					}
					else m_iAIRandom = 2;
				}
				
			}
		}
		if(m_iDistance > 240)
		{
	
			if(GameValue.GetInstance().GetRandom(idifficult2) == 1)
			{
				if(GameValue.GetInstance().GetProbabilty(0.7))
				{
					if(GameValue.GetInstance().GetProbabilty(0.5))
					{
						m_iAIRandom = 3;
					}
					else
					{
						// 일부 캐릭터는 장풍, 나머지는 대쉬
						if(m_cCharacterType == 0
								|| m_cCharacterType == 3
								|| m_cCharacterType == 2
								|| m_cCharacterType == 4
								|| m_cCharacterType == 5)
						{
							// A projectile is only chosen while m_bJangLife is false. Otherwise
							// the AI dashes instead.
							if(!m_bJangLife)
							{
								m_iAIRandom = 9;
							
							}
							else
							{
								m_iAIRandom = 3;
							}
						}
						else
						{
							m_iAIRandom = 3;
						}
						
					}
				}
				else
				{
					m_iAIRandom = 3;
				}
				
			}
		}
		


		if(m_iDistance < 180)
		{
			if(GetPlayerType() == 0)
			{
				if(GameMain.GetInstance().m_pEnemy[iesun].m_bSkyFlag)
				{
					if(GameValue.GetInstance().GetRandom(idifficult2) == 1)
					{
						// GetRandom(3) gives 0 to 2. A 2 leaves m_iAIRandom unchanged, so about
						// one in three rolls adds nothing.
						int i =GameValue.GetInstance().GetRandom(3); 
						if(i == 0)
						{
							m_iAIRandom = 10;
						}
						if(i == 1)
						{
							m_iAIRandom = 14;
						}
					}
				}
			}
			else
			{
				if(GameMain.GetInstance().m_pUser[ipsun].m_bSkyFlag)
				{
					if(GameValue.GetInstance().GetRandom(idifficult2) == 1)
					{
						int i =GameValue.GetInstance().GetRandom(3); 
						if(i == 0)
						{
							m_iAIRandom = 10;
						}
						if(i == 1)
						{
							m_iAIRandom = 14;
						}
					}
				}
			}
			
			
			// 이후 공격..
			if(m_iComboCount <= 0)
			{
				if(GameValue.GetInstance().GetRandom(idifficult2) == 1)
				{
					if(GameValue.GetInstance().GetRandom(50) == 5)
					{
						m_iComboType = GameValue.GetInstance().GetRandom(4);
						m_iComboCount = 3;
					}
				
				}
			}
			else
			{
				switch(m_iComboType)
				{
				case 0:
					switch(m_iComboCount)
					{
					case 3:
						m_iComboCount--;
						m_iAIRandom = 9;
						break;
					case 2:
						m_iComboCount--;
						m_iAIRandom = 3;
						break;
					case 1:
						m_iComboCount=0;
						m_iAIRandom = 10;
						break;
					}
					break;
				case 1:
					switch(m_iComboCount)
					{
					case 3:
						m_iComboCount--;

						m_iAIRandom = 11;
						break;
					case 2:
						m_iComboCount=0;
						m_iAIRandom = 10;
						break;
					}
					break;
				case 2:
					switch(m_iComboCount)
					{
					case 3:
						m_iComboCount--;
						m_iAIRandom = 3;
						
						break;
					case 2:
						m_iComboCount=0;
						m_iAIRandom = 10;
						break;
					}
					break;
				case 3:
					switch(m_iComboCount)
					{
					case 3:
						m_iComboCount--;
						m_iAIRandom = 3;
						break;
					case 2:
						m_iComboCount=0;
						m_iAIRandom = 10;
						break;
					}
					break;
				}
				
			}
		}
		// This reaction can overwrite any earlier choice, including a combo step, with a guard
		// (13). The chance is 1% by default, and 5%, 10% or 20% for difficulties 150, 50 and 17.
		// Any other difficulty value keeps 1%.
		if(GetPlayerType() == 0)
		{
			
			if(GameMain.GetInstance().m_pEnemy[iesun].m_bAttackFlag || GameMain.GetInstance().m_pEnemy[iesun].m_bJangLife)
			{
				double d  = 0.01;
				if(idifficult2 == 150)
				{
					d = 0.05;
					
				}
				if(idifficult2 == 50)
				{
					d = 0.1;
				}
				if(idifficult2 == 17)
				{
					d = 0.2;
				}
				if(GameValue.GetInstance().GetProbabilty(d))
				{
					m_iAIRandom = 13;
				}
			}
		}
		else
		{
			if(GameMain.GetInstance().m_pUser[ipsun].m_bAttackFlag || GameMain.GetInstance().m_pUser[ipsun].m_bJangLife)
			{
				double d  = 0.01;
				if(idifficult2 == 150)
				{
					d = 0.05;
					
				}
				if(idifficult2 == 50)
				{
					d = 0.1;
				}
				if(idifficult2 == 17)
				{
					d = 0.2;
				}
				if(GameValue.GetInstance().GetProbabilty(d))
				{
					m_iAIRandom = 13;
				}
			}
		}
		
		
		
		// During a special view in game state 3, the AI is forced to idle and cleared. This comes
		// after every other choice so nothing can override it.
		if(GameMain.GetInstance().m_iGameView >= 6)		// 스페셜에 들어가면 정지..
		{
			if(GameMain.GetInstance().m_iGameState == 3)
			{
				m_iAIRandom = 0;
				ClearFlag();
			}
		}
		
		
		switch(m_iAIRandom)
		{
		case 0:	// 대기
			break;
		case 1:	// 왼쪽걸음
			m_bMoveFlag = true;
			// The walk lasts 30 to 69 ticks, and guard and dash last 100 to 139, assuming
			// GetRandom(n) returns 0 to n-1.
			m_iAICount = GameValue.GetInstance().GetRandom(40) + 30;
			m_iAIMove = 1;
			// The walk animation depends on facing. Moving toward the facing side uses 1 and
			// moving away uses 2. AIMove only switches to a guard when the animation is 2.
			if(GetDir() == 2)m_iAniNumber = 1;
			else m_iAniNumber = 2;
			break;
		case 2: // 오른쪽걸음
			m_bMoveFlag = true;
			m_iAICount = GameValue.GetInstance().GetRandom(40) + 30;
			m_iAIMove = 2;
			if(GetDir() == 1)m_iAniNumber = 1;
			else m_iAniNumber = 2;
			break;
		case 3:	// 대쉬
			// A dash cancels any jump in progress and zeroes vertical motion so the unit stays on
			// the ground.
			m_cAttackType = -1;
			m_bMoveFlag = true;
			m_bDashFlag = true;
			
			
			m_bJumpFlag = false;
			m_fJump = 0;
			m_fGravity = 0;
			m_iAICount = GameValue.GetInstance().GetRandom(40) + 100;
			if(GetDir() == 1)
			{
				

				m_iAIMove = 4;
			}
			else
			{
				m_iAIMove = 3;
			}
			m_iAniNumber = 4;
			break;
		case 4: // 펀치		
			
			
			m_iAniNumber = 7;
			SetAttack(0, false);
			break;
		case 5: // 킥		

			m_iAniNumber = 9;
			SetAttack(1, false);
			break;
		case 6: // 변신펀치
			m_iAniNumber = 8;
			SetAttack(2, false);
			break;
			
		case 7: // 변신킥

			m_iAniNumber = 10;
			SetAttack(3, false);
	
			break;
		case 8: // 점프
			// 땅일때만...
			if(m_fY >= GetBadak())
			{
				// The check against 5 stops a jump from restarting while the previous jump move is
				// still set.
				if(m_iAIMove != 5)
				{
				
					ClearFlag();
					
					// The large count keeps the jump from timing out in AIMove before it lands.
					m_iAICount = 1000;
					m_iAniNumber = 3;
					m_bJumpFlag = true;
					m_bMoveFlag = true;
					int iRandom = GameValue.GetInstance().GetRandom(3);  
					
					// GetJumpPower fills m_fTempJumpPower and m_fTempGravity. It must run before
					// SetJumpPower reads them. The last argument is a random 0, 1 or 2.
					GetJumpPower();
					if(iRandom == 1)	
					{
						SetJumpPower(m_fTempJumpPower, m_fTempGravity, 1);
					}
					else if(iRandom == 2)
					{
						SetJumpPower(m_fTempJumpPower, m_fTempGravity,2);
					}
					else
					{
						SetJumpPower(m_fTempJumpPower, m_fTempGravity,0);
					}
					
					m_iAIMove = 5;
					_PlayerAni._Init();
				}
			}
			
			break;
		
		case 9: // 장풍

			// Both branches are identical, so the roll has no effect on the result.
			if(GameValue.GetInstance().GetRandom(2) == 1)
			{
				
				m_iAniNumber = 15;
				SetAttack(9, false);
	
			}
			else
			{				

				m_iAniNumber = 15;
				SetAttack(9, false);
			}
			break;
		case 10: // 에너지파
			// 하늘로 날아서...
			m_bSkyFlag = true;
			
			
			
			if(GameValue.GetInstance().GetRandom(2) == 1)
			{
				
				m_iAniNumber = 16;
				SetAttack(11, false);

			}
			else
			{				

				m_iAniNumber = 16;
				SetAttack(11, false);

			}
			break;
		
		case 11: // 자이로드랍
			// 하늘로 날아서...
			m_bSkyFlag = true;
			
			if(GameValue.GetInstance().GetRandom(2) == 1)
			{
				m_iAniNumber = 17;
				SetAttack(12, false);

			}
			else
			{				
				m_iAniNumber = 17;
				SetAttack(12, false);

			}
			break;
		case 12:	// 샤이닝브레이커
			// Only the listed character types use this move. For the others the case does nothing
			// and the tick stays idle.
			if(m_cCharacterType == 4
					|| m_cCharacterType == 3
					
					|| m_cCharacterType == 5
					|| m_cCharacterType == 7
					|| m_cCharacterType == 12
					|| m_cCharacterType == 18
					|| m_cCharacterType == 19
					|| m_cCharacterType == 26
					|| m_cCharacterType == 27
					|| m_cCharacterType == 30
					|| m_cCharacterType == 33
					|| m_cCharacterType == 35
					|| m_cCharacterType == 36)
			{
				m_bSkyFlag = true;
				
				if(GameValue.GetInstance().GetRandom(2) == 1)
				{
					m_iAniNumber = 18;
					SetAttack(14, false);

				}
				else
				{				
					m_iAniNumber = 18;
					SetAttack(14, false);
				}
			}
			break;
			
			
			
		case 13: // 가드
			if(m_fY >= GetBadak())
			{

				m_bMoveFlag = true;
				m_bGuardFlag = true;
				m_iAICount = GameValue.GetInstance().GetRandom(40) + 100;
				
				
					
				m_iAIMove = 7;
				
				m_iAniNumber = 6;
				_PlayerAni._Init();
			}
			break;
		case 14: // 백대쉬
			m_bMoveFlag = true;
			m_bBackDashFlag = true;
			
			m_iAniNumber = 5;
			SetBackDash();
			_PlayerAni._Init();
			break;
		case 15: // 태양권
			// 하늘로 날아서...
			if(m_cCharacterType == 1
					|| m_cCharacterType == 12
					|| m_cCharacterType == 18
					|| m_cCharacterType == 26
					|| m_cCharacterType == 27
					|| m_cCharacterType == 35
					|| m_cCharacterType == 36)
			{
				m_bSkyFlag = true;
				
				if(GameValue.GetInstance().GetRandom(2) == 1)
				{
					
					m_iAniNumber = 19;
					SetAttack(16, false);

				}
				else
				{				

					m_iAniNumber = 19;
					SetAttack(16, false);

				}
			}
			break;
		case 16: // 스페셜 공격 (기가 찼을 때만)
			// This needs at least 149 ki, and using the move spends all of it.
			if(m_iSpecialKi >= 149)
			{
				m_iSpecialKi = 0;
				m_iAniNumber = 25;
				SetAttack(18, false);
			}

			break;
		}
		
	
	}	
	void AIMove(int ipnum, int ienum)
	{
		// Movement only runs while a move is active and the unit is not hit, attacking,
		// back-dashing or in a sky move.
		if(m_bMoveFlag && !m_bDamageFlag 
				&& !m_bAttackFlag && !m_bBackDashFlag && !m_bSkyFlag)
		{
			int ipsun = GameMain.GetInstance().m_iPlayerSun;
			int iesun = GameMain.GetInstance().m_iEnemySun;
			if(ipnum > -1) ipsun = ipnum;
			if(ienum > -1) iesun = ienum;
			
			if(GetPlayerType() == 0)	// 플레이어 (컴퓨터의 반대)
			{
				m_iDistance = Math.abs((int)GameMain.GetInstance().m_pEnemy[iesun].m_fX - (int)m_fX);
			}
			else m_iDistance = Math.abs((int)GameMain.GetInstance().m_pUser[ipsun].m_fX - (int)m_fX);
			
			switch(m_iAIMove)
			{
			case 0:
				m_iAniNumber = 0;
				break;
			case 1:
				if(GetPlayerType() == 0)	// 플레이어 (컴퓨터의 반대)
				{
					
					if(GameMain.GetInstance().m_pEnemy[iesun].m_bAttackFlag 
							|| GameMain.GetInstance().m_pEnemy[iesun].m_bJangLife)
					{
						if(m_iAniNumber == 2)
						{
							m_bMoveFlag = true;
							m_bGuardFlag = true;
							m_iAICount = GameValue.GetInstance().GetRandom(40) + 100;
							m_iAIMove = 7;
							
							m_iAniNumber = 6;
						}
					}
					else
					{
						// When walking left, the AI attacks within 60 units. When walking right,
						// it attacks within 100. The unit still moves by the walk speed on the
						// same tick.
						if(m_iDistance < 60)
						{
							if(GameValue.GetInstance().GetRandom(2) == 1)
							{
								m_iAniNumber = 7;
								SetAttack(0, false);
							}
							else
							{				
								m_iAniNumber = 9;
								SetAttack(1, false);
							}
						}	
					}
				}
				else
				{
					if(GameMain.GetInstance().m_pUser[ipsun].m_bAttackFlag 
							|| GameMain.GetInstance().m_pUser[ipsun].m_bJangLife)
					{
						if(m_iAniNumber == 2)
						{
							m_bMoveFlag = true;
							m_bGuardFlag = true;
							m_iAICount = GameValue.GetInstance().GetRandom(40) + 100;
							m_iAIMove = 7;
							
							m_iAniNumber = 6;
						}
					}
					else
					{
						if(m_iDistance < 60)
						{
							if(GameValue.GetInstance().GetRandom(2) == 1)
							{
								m_iAniNumber = 7;
								SetAttack(0, false);
							}
							else
							{				
								m_iAniNumber = 9;
								SetAttack(1, false);
							}
						}	
					}
				}
				
				AddX(-GetWalkSpeed());					
				break;
			case 2:
				
				if(GetPlayerType() == 0)	// 플레이어 (컴퓨터의 반대)
				{
					if(GameMain.GetInstance().m_pEnemy[iesun].m_bAttackFlag 
							|| GameMain.GetInstance().m_pEnemy[iesun].m_bJangLife)
					{
						if(m_iAniNumber == 2)
						{
							m_bMoveFlag = true;
							m_bGuardFlag = true;
							m_iAICount = GameValue.GetInstance().GetRandom(40) + 100;
							m_iAIMove = 7;
							m_iAniNumber = 6;
						}
					}
					else
					{
						if(m_iDistance < 100)	// 거리체크해서 때리자.
						{
							if(GameValue.GetInstance().GetRandom(2) == 1)
							{
								m_iAniNumber = 7;
								SetAttack(0, false);
							}
							else
							{				
								m_iAniNumber = 9;
								SetAttack(1, false);
							}
						}	
					}
				}
				else
				{
					if(GameMain.GetInstance().m_pUser[ipsun].m_bAttackFlag 
							|| GameMain.GetInstance().m_pUser[ipsun].m_bJangLife)
					{
						if(m_iAniNumber == 2)
						{
							m_bMoveFlag = true;
							m_bGuardFlag = true;
							m_iAICount = GameValue.GetInstance().GetRandom(40) + 100;
							m_iAIMove = 7;
							m_iAniNumber = 6;
						}
					}
					else
					{
						if(m_iDistance < 100)	// 거리체크해서 때리자.
						{
							if(GameValue.GetInstance().GetRandom(2) == 1)
							{
								m_iAniNumber = 7;
								SetAttack(0, false);
							}
							else
							{				
								m_iAniNumber = 9;
								SetAttack(1, false);
							}
						}	
					}
				}
				
				AddX(GetWalkSpeed());
				break;
			case 3:
				m_bJumpFlag = false;
				m_fJump = 0;
				m_fGravity = 0;
				
				if(m_iDistance < 100)	// 거리체크해서 때리자.
				{
					
					if(GameValue.GetInstance().GetRandom(2) == 1)
					{
						m_iAniNumber = 11;
						// GetDashPower runs before SetAttack in one branch and after m_iAniNumber
						// in the other. Both branches call it before SetAttack.
						GetDashPower(0);
						SetAttack(6, false);
					}
					else
					{	
						GetDashPower(1);
						m_iAniNumber = 12;
						SetAttack(7, false);
					}
				}
				break;
			case 4:
				m_bJumpFlag = false;
				m_fJump = 0;
				m_fGravity = 0;
				
				if(m_iDistance < 100)	// 거리체크해서 때리자.
				{
					
					if(GameValue.GetInstance().GetRandom(2) == 1)
					{
						m_iAniNumber = 11;
						GetDashPower(0);
						SetAttack(6, false);

					}
					else
					{			
						GetDashPower(1);
	
						m_iAniNumber = 12;
						SetAttack(7, false);

					}
				}
				break;
			case 5:
				// 점프 중 공격
				if(m_iDistance < 100)
				{
					
					// m_bAttackFlag is set directly here instead of through SetAttack, so
					// m_cAttackType stays at -1 for the jump attacks.
					m_bAttackFlag = true;
					if(GameValue.GetInstance().GetRandom(2) == 1)
					{
						m_iAniNumber = 13;
						
						if(m_cCharacterType == 0)
						{
							SoundManager.getInstance().PlaySound("sword_baram");
							SetDamageSound(1);
				
						}
						else
						{
							SoundManager.getInstance().PlaySound("baram");
							SetDamageSound(0);
						}
						m_cAttackType = -1;
						
						_PlayerAni._SetNow2( m_iAniNumber);
						
						_PlayerAni._Init();
					}
					else 
					{
						
						m_iAniNumber = 14;
						SoundManager.getInstance().PlaySound("baram");
						SetDamageSound(0);
						
						_PlayerAni._SetNow2( m_iAniNumber);
						_PlayerAni._Init();
						m_cAttackType = -1;
					}	
				}
				break;
			case 7: // 방어
				{
					// 상대가 공격을 멈추면 방어 해제
					User pTarget = (GetPlayerType() == 0)
							? GameMain.GetInstance().m_pEnemy[iesun]
							: GameMain.GetInstance().m_pUser[ipsun];
					// The guard ends as soon as the target is neither attacking nor has a live
					// projectile, without waiting for m_iAICount.
					if(!pTarget.m_bAttackFlag 
							&& !pTarget.m_bJangLife)
					{
						m_bMoveFlag = false;
						m_bGuardFlag = false;
					}
				}
				
				break;
			}

			// Post-decrement: the check sees the old value, so a count of N ends the action after
			// N+2 ticks, once the counter has gone below zero. ClearFlag runs before the two
			// explicit resets. Both resets still apply whatever ClearFlag does.
			if(m_iAICount-- < 0)
			{
				ClearFlag();
				m_bGuardFlag = false;
				m_bMoveFlag = false;
			}
		}
	}
	
}
