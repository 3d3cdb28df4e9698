package arix.cf2;

//////////////////////////  유저   /////////////////////////////

public class User {
    int			m_cCharacterType;

    short		m_sMove;
    short		m_sMove2;			// 나갔는지 확인
    
    int			m_cSaveBan;
    long		m_dSaveBanTime;
    int 		m_cAttackType;
    String		m_szDamage = "";
    
    boolean 	m_bAttackFlag;
    boolean		m_bDashFlag;
    boolean		m_bBackDashFlag;
    boolean		m_bJumpFlag;
    boolean		m_bSkyFlag;
    
    float		m_fJangPower;	// 장풍 대미지
    float		m_fPower;		// 근접공격 대미지 및 장풍 대미지
    float		m_fPlusPower;	// 유저 파워

    float		m_fJump;	
    float		m_fGravity;     
    float		m_fTempJumpPower;
    float		m_fTempGravity;
    float		m_fDashSpeed;
    float		m_fDashGravity;
    
    int			m_cJumpBan;
    
    AniMgr		_PlayerAni = new AniMgr();			// 유저 애니메이션 객체
    
    int 		m_iDashSoundCount = 0;
	float	 	m_fY	  = 250;
	int			m_iAniNumber = 0;

    void ProcJump() {
	if (m_bJumpFlag) {

	    // Y grows downward, so subtracting m_fJump raises the character while m_fJump is positive.
	    // Gravity then lowers m_fJump each frame. For example, with m_fJump = 6 and m_fGravity =
	    // 0.4 the rise stops after 15 frames.
	    m_fY -= m_fJump;
	    m_fJump -= m_fGravity;

	    if (GameMain.GetInstance().m_iGameMode == 1) {
		CheckEnemy();
	    }

	    // Landing is checked only while the jump velocity is negative, so the first frames of a
	    // jump that start below the floor line are not snapped back down. The position is clamped
	    // to GetBadak() before the landing sound and ClearFlag() run.
	    if (m_fY > GetBadak() && m_fJump < 0) {
		m_fY = GetBadak();
		SoundManager.getInstance().PlaySound("badak");
		ClearFlag();
	    }


	    // The horizontal drift during a jump is set by m_cJumpBan. A value of 1 moves right and 2
	    // moves left, at dash speed if the jump began from a dash. Any other value is a straight
	    // vertical jump.
	    if (m_cJumpBan == 1) { 
		if (m_bDashFlag) 
			AddX(GetDashSpeed());
		else 
			AddX(GetWalkSpeed());
	    } else if (m_cJumpBan == 2) { 
		if (m_bDashFlag) 
			AddX(-GetDashSpeed());
		else 
			AddX(-GetWalkSpeed());
	    }
		
	    // An attack already running in the air blocks every further jump-attack input until the
	    // flags are cleared.
	    if (m_bAttackFlag == true)
	    	return;
	    /// 점프 공격 방향키 조건 ///
	    if (GameMain.GetInstance().m_iGameMode == 2
		|| GameMain.GetInstance().m_iGameMode == 3
			|| GameMain.GetInstance().m_iGameMode == 4) {
		// When Bluetooth is on, a device handles input only for its own player. Master reads
		// player type 0 and the other side reads type 1.
		if (GameMain.GetInstance().m_bBlueToothFlag)
		{
		if (GameMain.GetInstance().m_iMaster == 1)
		{
			if (GetPlayerType() == 0)
			{
				if (KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())
				{
				    // The animation-number guard makes sure a held button sends the jump attack
				    // once per jump, not once every frame.
				    if (m_iAniNumber != 13) {
		    			m_iAniNumber = 13;
					SendJumpAttack();
				    }					
				}
				if (KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())
				{
				    if (m_iAniNumber != 14) {
		    			m_iAniNumber = 14;
					if (m_cCharacterType == 1)
					{
						if (KeyCommand.GetInstance().DNKey())
							SetAttack(14, true);						
						else
							SendJumpAttack();						
					}
					else if (m_cCharacterType == 20)
					{
						if (KeyCommand.GetInstance().DNKey())
						{
						    // Character type 20 with down held uses animation 19 and attack 16
						    // instead of the usual 14.
						    m_iAniNumber = 19;
							SetAttack(16, true);						
						}
						else
							SendJumpAttack();
					}
					else
						SendJumpAttack();
				    }
				}
				
			}
		}
		else
		{
			if (GetPlayerType() == 1)
			{
				if (KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())
				{
				    if (m_iAniNumber != 13) {
		    			m_iAniNumber = 13;
					SendJumpAttack();
				    }					
				}
				if (KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())
				{
				    if (m_iAniNumber != 14) {
		    			m_iAniNumber = 14;
					if (m_cCharacterType == 1)
					{
						if (KeyCommand.GetInstance().DNKey())
							SetAttack(14, true);						
						else
							SendJumpAttack();						
					}
					else if (m_cCharacterType == 20)
					{
						if (KeyCommand.GetInstance().DNKey())
						{
						    m_iAniNumber = 19;
							SetAttack(16, true);						
						}
						else
							SendJumpAttack();
					}
					else
						SendJumpAttack();
				    }
				}				
				
			}
		}
		}
		else
		{
			if ((KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey()))
			{
			    if (m_iAniNumber != 13) {
	    	 		m_iAniNumber = 13;
				SendJumpAttack();
			    }
			}
			if ((KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey()))
			{
			    if (m_iAniNumber != 14) {
	    	 		m_iAniNumber = 14;
				if (m_cCharacterType == 1)
				{
					if (KeyCommand.GetInstance().DNKey())
						SetAttack(14, true);						
					else
						SendJumpAttack();						
				}
				else if (m_cCharacterType == 20)
				{
					if (KeyCommand.GetInstance().DNKey())
					{
					    m_iAniNumber = 19;
						SetAttack(16, true);						
					}
					else
						SendJumpAttack();
				}
				else
					SendJumpAttack();
			    }
			}		    
		}
		}
		else		
		{
		if (GameMain.GetInstance().m_bBlueToothFlag)
		{
			if (GameMain.GetInstance().m_iMaster == 1)
			{
				if (GetPlayerType() == 0 && KeyCommand.GetInstance().AKey())
				{
				    if (m_iAniNumber != 14) {
					m_iAniNumber = 14;
					SendJumpAttack();
				    }
				}
			}
			else
			{
				if (GetPlayerType() == 1 && KeyCommand.GetInstance().AKey())
				{
				    if (m_iAniNumber != 14) {
					m_iAniNumber = 14;
					SendJumpAttack();
				    }
				}
			}
		}
		else
		{
		if (KeyCommand.GetInstance().AKey())
		{
		    if (m_iAniNumber != 14) {
			m_iAniNumber = 14;
			SendJumpAttack();
		    }
		}
		}
		}

	}
    }

	////////////// 이동 속도 설정 ////////////////
	void SetDashSpeed(float fDashSpeed, float fGravity) {
		m_fDashSpeed = fDashSpeed;
		m_fDashGravity = fGravity;
	}
	
	////////////// 이동 속도 처리 ///////////////
	void ProcDashSpeed() {
		// 점프 중에는 처리하지 않음
		if (!m_bJumpFlag)
		{
			if (GetDir() == 1) {
				AddX(m_fDashSpeed);
			} else {
				AddX(-m_fDashSpeed);
			}

			// Dash speed drops by m_fDashGravity each frame and is clamped to 0, so a slide ends
			// and never reverses. For example, speed 5 with a drop of 1 stops after 5 frames.
			m_fDashSpeed -= m_fDashGravity;
			if (m_fDashSpeed < 0){
				m_fDashSpeed = 0;
			}
		}
	}
	/////////////////////////////////////////////
	
	///////////// 점프시 방향 셋팅//////////////////////
	int GetSaveBan() {
		return m_cSaveBan;
	}

	////////////////////////////////////////////////////
    void SetSaveBan(int cKey) { 
		// The timestamp lets ProcSaveBan forget the stored direction once 500 ms have passed.
		m_cSaveBan = cKey; 
		m_dSaveBanTime = System.currentTimeMillis();
		}

    void ProcSaveBan() {
	long dNowTime = System.currentTimeMillis();

	// After half a second with no refresh, the saved direction resets to 0, and a later B/D jump
	// in mode 1 goes straight up.
	if (dNowTime - m_dSaveBanTime >= 500)
	    m_cSaveBan = 0;
    }

    void ProcDash() {
		if (m_bDashFlag) {
			/// 대시 모션 중 일정 프레임마다 대시 사운드 재생 ///
		    if (m_iAniNumber == 4
			&& m_cCharacterType != 34 && m_cCharacterType != 30 && m_cCharacterType != 39) {			
				// The post-increment means the sound plays on every 12th frame of dash animation
				// 4. Character types 34, 30 and 39 never play it.
				if (m_iDashSoundCount++ > 10) {
					m_iDashSoundCount = 0;
					SoundManager.getInstance().PlaySound("dash");		    	
				}
		    }
			
		    if (!m_bJumpFlag) {
				if (GetDir() == 1) {
					// Only mode 1 records the dash direction, 4 for right and 2 for left. The B/D
					// jump reads it later to choose the jump direction.
					if (GameMain.GetInstance().m_iGameMode == 1)
						SetSaveBan(4);

					AddX(GetDashSpeed());
				} else {
					if (GameMain.GetInstance().m_iGameMode == 1)
						SetSaveBan(2);

					AddX(-GetDashSpeed());
				}
		    }

		    if (GameMain.GetInstance().m_iGameMode == 2
			|| GameMain.GetInstance().m_iGameMode == 3
			|| GameMain.GetInstance().m_iGameMode == 4) {
				
				if (KeyCommand.GetInstance().UPKey()
					&& m_bJumpFlag == false
					&& m_bAttackFlag == false) {

					if (GameMain.GetInstance().m_iGameMode == 2
					|| GameMain.GetInstance().m_iGameMode == 3
						|| GameMain.GetInstance().m_iGameMode == 4) {
					m_iAniNumber = 3;
					
			
					// GetJumpPower() has to run before SetJumpPower, because it fills
					// m_fTempJumpPower and m_fTempGravity.
					GetJumpPower();
			
					if (GetDir() == 1) {
						// m_sMove2 is forced to -1 just before the comparison, so SendMove()
						// always runs here. The comparison never filters anything out.
						m_sMove = 9;
						m_sMove2 = -1;
			
						if(m_sMove2 != m_sMove)
						{
							m_sMove2= m_sMove;
							SendMove();
						}
						SetJumpPower(m_fTempJumpPower,
								 m_fTempGravity,
							 1);
					} else {
						m_sMove = 10;			
						m_sMove2 = -1;
						
						if(m_sMove2 != m_sMove)
						{
							m_sMove2= m_sMove;
							SendMove();
						}							
						SetJumpPower(m_fTempJumpPower,
							     m_fTempGravity,
							     2);			    
					}
					}
			    }
		    
		    if (KeyCommand.GetInstance().UPRTKey()
			&& !m_bJumpFlag
			&& !m_bAttackFlag) {
				
			    m_sMove = 9;
			    m_sMove2 = -1;
				if(m_sMove2 != m_sMove)
				{
					m_sMove2= m_sMove;
					SendMove();
				}
				
			m_iAniNumber = 3;
			
			GetJumpPower();
			SetJumpPower(m_fTempJumpPower,
				     m_fTempGravity,
				     1); 
		    }
		    if (KeyCommand.GetInstance().UPLTKey()
			&& !m_bJumpFlag
			&& !m_bAttackFlag) {
				
			    m_sMove = 10;
			    m_sMove2 = -1;
				if(m_sMove2 != m_sMove)
				{
					m_sMove2= m_sMove;
					SendMove();
				}
			m_iAniNumber = 3;
			
			GetJumpPower();
			SetJumpPower(m_fTempJumpPower,
				     m_fTempGravity,
				     2); 
		    }
			}

		    // Dash attacks and the mode-1 dash jump are allowed only while the character is
		    // grounded and not already attacking.
		    if (m_bAttackFlag == false && m_bJumpFlag == false) {

				if (GameMain.GetInstance().m_bBlueToothFlag)
				{
					if(GameMain.GetInstance().m_iMaster == 1)
					{
						if(GetPlayerType() == 0)
						{
							if ((KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())) {
							    m_iAniNumber = 11;
							    GetDashPower(0);
								SetAttack(6, true);
							}		
							if ((KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())) {
								if (GameMain.GetInstance().m_iGameMode == 1)
								{
									m_iAniNumber = 3;							
									
									GetJumpPower();
									// A saved direction of 4 maps to jump direction 1 (right), and
									// 2 maps to jump direction 2 (left). Anything else jumps in
									// place.
									if (GetSaveBan() == 4)
										SetJumpPower(m_fTempJumpPower,
											m_fTempGravity,
											1);
									else if (GetSaveBan() == 2)
										SetJumpPower(m_fTempJumpPower,
											m_fTempGravity,
											2);
									else
										SetJumpPower(m_fTempJumpPower,
											m_fTempGravity,
											0);								
								}
								else
								{
									GetDashPower(1);
									m_iAniNumber = 12;						
									SetAttack(7, true);
								}
					
							}
						}
					}
					else
					{
						if(GetPlayerType() == 1)
						{
							if ((KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())) {
							    m_iAniNumber = 11;
							    GetDashPower(0);
								SetAttack(6, true);
							}		
							if ((KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())) {
								if (GameMain.GetInstance().m_iGameMode == 1)
								{
									m_iAniNumber = 3;							
									
									GetJumpPower();
									if (GetSaveBan() == 4)
										SetJumpPower(m_fTempJumpPower,
											m_fTempGravity,
											1);
									else if (GetSaveBan() == 2)
										SetJumpPower(m_fTempJumpPower,
											m_fTempGravity,
											2);
									else
										SetJumpPower(m_fTempJumpPower,
											m_fTempGravity,
											0);								
								}
								else
								{
									GetDashPower(1);
									m_iAniNumber = 12;						
									SetAttack(7, true);
								}
					
							}								
						}
					}
				}
				else
				{
					if ((KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())) {
					    m_iAniNumber = 11;
					    GetDashPower(0);
						SetAttack(6, true);
					}		
					if ((KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())) {
						if (GameMain.GetInstance().m_iGameMode == 1)
						{
							m_iAniNumber = 3;							
							
							GetJumpPower();
							if (GetSaveBan() == 4)
								SetJumpPower(m_fTempJumpPower,
									m_fTempGravity,
									1);
							else if (GetSaveBan() == 2)
								SetJumpPower(m_fTempJumpPower,
									m_fTempGravity,
									2);
							else
								SetJumpPower(m_fTempJumpPower,
									m_fTempGravity,
									0);								
						}
						else
						{
							GetDashPower(1);
							m_iAniNumber = 12;						
							SetAttack(7, true);
						}
			
					}								
				}
		    }
		}    
    }

    void SetBackDash() {
		// A back dash is a short hop: an upward speed of 6 with gravity 0.4, marked as airborne
		// through m_bSkyFlag.
		m_fJump = 6;
		m_fGravity = 0.4F;
		m_bSkyFlag = true;
		SoundManager.getInstance().PlaySound("backdash");
    }

    void ProcBackDash() {
		if (m_bBackDashFlag) {
		    // A back dash moves against the facing direction, so facing right (1) moves left.
		    if (GetDir() == 1) {
		    	AddX(-GetDashSpeed());
		    
		    } else {			    
		    	AddX(GetDashSpeed());
		    }
		    _PlayerAni._end_motion(m_iAniNumber);    
		    ProcJumpChuri(0, 0);
		}
    }

	
    /**
     * Damage is the base value for the attack type plus m_fPlusPower. Attack types 8 and 9 set the
     * projectile damage m_fJangPower and leave m_fPower unchanged. Both branches of the
     * character-type check give the same value.
     */
    void SetPower() {
		switch(m_cAttackType) {
			case 0:
			case 1:
				if(m_cCharacterType == 0)
					m_fPower = 5 + m_fPlusPower;
				else
					m_fPower = 5 + m_fPlusPower;
				break;
	
			case 2:
			case 3:
				if(m_cCharacterType == 0)
					m_fPower = 7 + m_fPlusPower;
				else
					m_fPower = 7 + m_fPlusPower;
				break;
	
			case 6:
			case 7:
				if(m_cCharacterType == 0)
					m_fPower = 10 + m_fPlusPower;
				else
					m_fPower = 10 + m_fPlusPower;
				break;
	
			case 8:
				// With m_fPlusPower = 3, an attack of type 8 deals 15.
				m_fJangPower = 12 + m_fPlusPower;
				break;
	
			case 9:
				if(m_cCharacterType == 0)
					m_fJangPower = 12 + m_fPlusPower;
				else
					m_fJangPower = 12 + m_fPlusPower;
				break;
	
			case 10:
			case 11:
				if(m_cCharacterType == 0)
					m_fPower = 20 + m_fPlusPower;
				else
					m_fPower = 20 + m_fPlusPower;
				break;
	
			case 12:
			case 13:
				if(m_cCharacterType == 0)
					m_fPower = 9 + m_fPlusPower;
				else
					m_fPower = 9 + m_fPlusPower;
				break;
	
			case 14:
			case 15:
				if(m_cCharacterType == 0)
					m_fPower = 9 + m_fPlusPower;
				else
					m_fPower = 9 + m_fPlusPower;
				break;
			
			case 16:
			case 17:
				if(m_cCharacterType == 0)
					m_fPower = 9 + m_fPlusPower;
				else
					m_fPower = 9 + m_fPlusPower;
				break;		
	
			default:
				if(m_cCharacterType == 0)
					m_fPower = 5 + m_fPlusPower;
				else
					m_fPower = 5 + m_fPlusPower;
				break;
		}
    }

    /**
     * Type 0 picks one of three plain hit sounds and type 1 picks one of three sword hit sounds.
     * Any other type leaves the previous m_szDamage in place.
     */
    void SetDamageSound(int itype) {
		if (itype == 0) {
			String[] szText = {"damage1",
					   "damage2", 
					   "damage3"};
				// GetRandom(3) is used as the index, so the array must keep exactly three entries.
				m_szDamage = szText[GameValue.GetInstance().GetRandom(3)];
				} else if (itype == 1) {	
			String[] szText = {"sword_damage1",
					"sword_damage2",
					"sword_damage3"};	
					m_szDamage = szText[GameValue.GetInstance().GetRandom(3)];
		    }
    }
}
