package arix.cf2;

public class User {
    int m_cDir;       // 캐릭터 방향 ( Right, Left )
    int m_cAttackType;       // 현재 공격방법
    int m_cDamageType;       // 현재 받고 있는 공격방법
    int m_iBADAKY;           // 현재 Y축 위치
    int m_iLifeTime;           // 불사 시간
    float m_fX = 120.0F;           // X 축 위치
    float m_fY = 250.0F;           // Y 축 위치
    int m_iAIRandom; // 랜덤값
    int m_iAIMove; // AI 이동값

    boolean m_bMoveFlag; // 이동 플래그
    boolean m_bJumpFlag; // 점프중
    boolean m_bBackDashFlag;// 백대시
    boolean m_bGuardFlag;// 가드 플래그
    boolean m_bSkyFlag;// 공중 플래그
    boolean m_bDashFlag; // 대시중 플래그
    float m_fJump; // 점프 정도
    float m_fGravity; // 중력
    float m_fTempJumpPower; // 임시 점프 파워
    float m_fTempGravity; // 임시 중력


    int m_iDamageCount = 0;

    long m_lPunchCountDelay;

    AniMgr _PlayerAni = new AniMgr();

    int m_iAniNumber = 0;

    // 사운드 재생
    void PlayWave(String szWaveFile)
    {
        SoundManager.getInstance().PlaySound(szWaveFile);
    }

    // 공격후 상대의 상태 변화
    void CheckEnemyAfter(boolean bJaphiki)
    {
        // 공격 종류에 따라 진동
        if (m_cAttackType == 11 || m_cAttackType == 11) {
            CrashFighter2Activity.StartVibrator(50);
        }
        if (m_cAttackType == 18) {
            CrashFighter2Activity.StartVibrator(100);
        }

        // 공격회수를 한번 더 추가해서 '추가타'로 계산
        AddAttackCount();

        // 공격후 최소한의 딜레이를 위해 현재 프레임 타이머 설정
        m_lPunchCountDelay = System.currentTimeMillis();
    }


    // 때릴 조건 확인 및 처리
    boolean CheckCrash(int x1, int y1, int x2, int y2, int iBadaKy, boolean bDir, int cAttackType, int iPower) {
        int iWidth	= 30;
        int iHeight	= 100;

        // A hit is ignored while the damage type is 5 or more, after more than 10 counted hits, or
        // while invulnerability time remains.
        if( m_cDamageType >= 5
                || m_iDamageCount > 10 || m_iLifeTime > 0 )
            return false;

        // The hurt box is 60 wide and 100 tall with its bottom edge at m_fY. The depth test is
        // strict, so the attacker's iBadaKy must be within 9 of m_iBADAKY. A gap of exactly 10
        // misses.
        if (Define.GetInstance().HITCHECK( x1, y1, x2, y2, m_fX - iWidth, m_fY - iHeight, m_fX + iWidth, m_fY )
                && (iBadaKy + 10 > m_iBADAKY && iBadaKy - 10 < m_iBADAKY))
        {
            // 체력소모
            if (GetPlayerType() == 1){
                // Player type 1 takes damage from the enemy slot and any other type from the user
                // slot. HP at 0 or below turns the hit into a heavy one (type 2).
                GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP-= iPower;
                // HP 가 0 이하일때
                if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP <= 0)
                    cAttackType = 2;
            } else {
                GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fHP-= iPower;
                // HP 가 0 이하일때
                if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fHP <= 0)
                    cAttackType = 2;
            }

            // bDir true faces the character as 1, otherwise 2.
            m_cDir = 2;
            if( bDir ) m_cDir = 1;

            // 공격 종류별 피격 사운드
            String[] szDamageEffect = {"damage1", "damage2", "damage3", "damage3", "damage2", "damage1"};

            // cAttackType indexes szDamageEffect starting at 1, so it must be 1 to 6 here. 0 or
            // anything above 6 throws ArrayIndexOutOfBoundsException. A knockout has already
            // forced it to 2 by this point.
            SoundManager.getInstance().PlaySound(szDamageEffect[cAttackType - 1]);

            m_iDamageCount++;

            // From the sixth counted hit on, every hit becomes heavy. Heavy hits add a second
            // increment, so the count passes the limit of 10 checked above sooner.
            if (m_iDamageCount>5)
                cAttackType = 2;

            if (cAttackType == 1) {
                // 바닥에 서 있고 이동/점프 중이 아닐 때만 가벼운 피격
                if( !(m_fY < GetBadak()) && m_cDamageType < 2
                        && !m_bDashFlag && !m_bSkyFlag && !m_bJumpFlag && !m_bBackDashFlag && !m_bJumpFlag )
                    SetDamage( 0, m_cDir, 0.0F, false, 0 );
                else {
                    // A light hit taken while airborne, dashing, jumping, back-dashing or already
                    // staggered counts double and uses the heavy reaction.
                    m_iDamageCount++;
                    SetDamage( 1, m_cDir, 0.0F, false, 0 );
                }
            }
            if (cAttackType == 2) {
                m_iDamageCount++;
                SetDamage( 1, m_cDir, 0.0F, false, 0 );
            }

            // The effects are scattered around the character with random x and y offsets. The -32
            // and -100 shift the spread so it sits over the 60x100 body instead of starting at its
            // feet.
            int ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
            int iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;

            EffectManager.GetInstance().AddEffect(1, ix, iy, false);

            for(int ii=0;ii < 5;ii++) {
                ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
                iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
                EffectManager.GetInstance().AddEffect(2, ix, iy, false);
            }

            return true;
        }
        return false;
    }

    /**
     * This maps an AI command code to a movement state and animation. Codes not listed only store
     * m_iAIRandom and leave the previous state in place.
     */
    void AIProc2(int iAIRandom) {
        m_iAIRandom = iAIRandom;
        switch (m_iAIRandom) {
            case 0:
                ClearFlag();
                m_bMoveFlag = false;
                m_iAIMove = 0;
                break;
            case 1:
                m_bMoveFlag		= true;

                // In game mode 1, walking always uses animation 1 whatever the facing. Otherwise
                // the animation depends on whether the step moves toward or away from the facing
                // direction.
                if(GameMain.GetInstance().m_iGameMode == 1) {
                    m_iAIMove		= 1;
                    m_iAniNumber    = 1;
                } else if (GetDir() == 2) {
                    m_iAIMove		= 1;
                    m_iAniNumber    = 1;
                } else {
                    m_iAIMove		= 1;
                    m_iAniNumber    = 2;
                }
                break;
            case 2:
                m_bMoveFlag		= true;

                if(GameMain.GetInstance().m_iGameMode == 1) {
                    m_iAIMove		= 2;
                    m_iAniNumber    = 1;
                } else if (GetDir() == 1) {
                    m_iAIMove		= 2;
                    m_iAniNumber    = 1;
                } else {
                    m_iAIMove		= 2;
                    m_iAniNumber    = 2;
                }
                break;
            case 3:
                // A dash cancels any attack and any jump in progress, so no leftover jump velocity
                // carries into the dash.
                m_cAttackType	= -1;
                m_bMoveFlag		= true;
                m_bDashFlag 		= true;
                m_bJumpFlag		= false;
                m_fJump			= 0;
                m_fGravity		= 0;
                if( this.GetDir() == 1) {
                    m_iAIMove	= 4;
                } else {
                    m_iAIMove	= 3;
                }
                m_iAniNumber    = 4;
                break;
            case 8:
                m_iAniNumber    = 3;
                m_bJumpFlag		= true;
                m_bMoveFlag		= true;
                // GetJumpPower fills m_fTempJumpPower and m_fTempGravity, and SetJumpPower reads
                // them. Keep this order.
                GetJumpPower();
                SetJumpPower(m_fTempJumpPower, m_fTempGravity, 0);
                m_iAIMove		= 5;

                _PlayerAni._Init();
                break;
            case 9:
                m_iAniNumber    = 3;
                m_bJumpFlag		= true;
                m_bMoveFlag		= true;
                GetJumpPower();
                SetJumpPower(m_fTempJumpPower, m_fTempGravity, 1);
                m_iAIMove		= 5;
                _PlayerAni._Init();
                break;
            case 10:
                m_iAniNumber    = 3;
                m_bJumpFlag		= true;
                m_bMoveFlag		= true;
                GetJumpPower();
                SetJumpPower(m_fTempJumpPower, m_fTempGravity, 2);
                m_iAIMove		= 5;
                _PlayerAni._Init();
                break;
            case 14:
                m_bMoveFlag		= true;
                m_bBackDashFlag = true;
                m_iAniNumber    = 5;
                SetBackDash();
                _PlayerAni._Init();
                m_iAIMove		= 6;

                break;
            case 15:
                m_bMoveFlag		= true;
                m_bGuardFlag	= true;
                m_iAIMove		= 7;
                m_iAniNumber    = 6;
                _PlayerAni._Init();
                m_iAIMove		= 7;

                break;
            case 17:	// 좌측 위 대각선
                m_bMoveFlag		= true;
                m_iAIMove		= 10;
                m_iAniNumber    = 1;
                break;
            case 18:		// 위로
                m_bMoveFlag		= true;
                m_iAIMove		= 11;
                m_iAniNumber    = 1;
                break;
            case 19:	// 우측 위 대각선
                m_bMoveFlag		= true;
                m_iAIMove		= 12;
                m_iAniNumber    = 1;
                break;
            case 21:				// 좌측 아래 대각선
                m_bMoveFlag		= true;
                m_iAIMove		= 13;
                m_iAniNumber    = 1;
                break;
            case 22:					// 아래로
                m_bMoveFlag		= true;
                m_iAIMove		= 14;
                m_iAniNumber    = 1;
                break;
            case 23:			// 우측 아래 대각선
                m_bMoveFlag		= true;
                m_iAIMove		= 15;
                m_iAniNumber    = 1;
                break;
        }
    }
    // AI : 동작처리
    void AIMove2()
    {
        // This applies one step of the state chosen in AIProc2. States without a case here, such
        // as 5 and 6, do nothing in this method.
        switch( m_iAIMove )
        {
            case 0:	// 지정된 동작없으면 대기상태
                m_iAniNumber    = 0;
                break;
            case 1:		// 왼쪽으로
                AddX( -GetWalkSpeed() );
                break;
            case 2: 	// 오른쪽으로
                AddX( GetWalkSpeed() );
                break;
            case 3: // 대시 중 점프 상태 해제
                m_bJumpFlag	= false;
                m_fJump	= 0;
                m_fGravity = 0;
                break;
            case 4: // 대시 중 점프 상태 해제
                m_bJumpFlag	= false;
                m_fJump	= 0;
                m_fGravity = 0;
                break;
            case 7: // 가드처리: 상대가 공격을 멈추면 가드 해제
                if( GetPlayerType() == 0 )
                {
                    // Guard holds as long as the opponent is attacking or its m_bJangLife is set.
                    // It drops only when both are false.
                    if( !GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag
                            && !GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife )
                    {
                        m_bMoveFlag		= false;
                        m_bGuardFlag	= false;

                    }
                }
                else
                {
                    if( !GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag
                            && !GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife ) {
                        m_bMoveFlag		= false;
                        m_bGuardFlag	= false;
                    }
                }
                break;
            case 10:		// 좌측 위 대각선, 막히면 되돌림
                m_cDir			= 2;
                AddX( -GetWalkSpeed() );
                // Vertical movement runs at half the walk speed.
                AddY( -GetWalkSpeed()/2 );

                // The probe is 50 wide and covers the 8 pixels above the feet. If it overlaps an
                // item at this depth, the same amounts are added back, undoing the step.
                if( itemmanager.GetInstance().CheckRange((int)m_fX-25,((int)m_fY)-8,
                        (int)m_fX+25,((int)m_fY),m_iBADAKY) )
                {
                    AddX( GetWalkSpeed() );
                    AddY( GetWalkSpeed()/2 );
                }
                break;
            case 11:		// 위로, 막히면 되돌림
                AddY( -GetWalkSpeed()/2 );

                if( itemmanager.GetInstance().CheckRange((int)m_fX-25,((int)m_fY)-8,
                        (int)m_fX+25,((int)m_fY),m_iBADAKY) )
                {
                    AddY( GetWalkSpeed()/2 );
                }
                break;
            case 12:		// 우측 위 대각선, 막히면 되돌림
                m_cDir			= 1;
                AddX( GetWalkSpeed() );
                AddY( -GetWalkSpeed()/2 );

                if( itemmanager.GetInstance().CheckRange((int)m_fX-25,((int)m_fY)-8,
                        (int)m_fX+25,((int)m_fY),m_iBADAKY) )
                {
                    AddX( -GetWalkSpeed() );
                    AddY( GetWalkSpeed()/2 );
                }
                break;
            case 13:				// 좌측 아래 대각선, 막히면 되돌림
                m_cDir			= 2;
                AddX( -GetWalkSpeed() );
                AddY( GetWalkSpeed()/2 );

                // When moving downward, the probe covers the 8 pixels below the feet instead.
                if( itemmanager.GetInstance().CheckRange((int)m_fX-25,((int)m_fY),
                        (int)m_fX+25,((int)m_fY)+8,m_iBADAKY) )
                {
                    AddX( GetWalkSpeed() );
                    AddY( -GetWalkSpeed()/2 );
                }
                break;
            case 14:					// 아래로, 막히면 되돌림
                AddY( GetWalkSpeed()/2 );

                if( itemmanager.GetInstance().CheckRange((int)m_fX-25,((int)m_fY),
                        (int)m_fX+25,((int)m_fY)+8,m_iBADAKY) )
                {
                    AddY( -GetWalkSpeed()/2 );
                }
                break;
            case 15:			// 우측 아래 대각선, 막히면 되돌림
                m_cDir			= 1;
                AddX( GetWalkSpeed() );
                AddY( GetWalkSpeed()/2 );

                if( itemmanager.GetInstance().CheckRange((int)m_fX-25,((int)m_fY),
                        (int)m_fX+25,((int)m_fY)+8,m_iBADAKY) )
                {
                    AddX( -GetWalkSpeed() );
                    AddY( -GetWalkSpeed()/2 );
                }
                break;
        }
    }
    // 적 타격한 후 상대의 상태 변화
    void CheckEnemyHP( float fPower )
    {
        //// 상대 체력 감소
        if( fPower == 0 ) // 0이면 플레이어의 power로, 아니면 주어진 값으로 감소
        {
            GameMain.GetInstance().SubEnemyHP(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fPower);
        }
        else
        {
            GameMain.GetInstance().SubEnemyHP( fPower );
        }

        //// 때릴때 사운드 생성
        SoundManager.getInstance().PlaySound( GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_szDamage );

        //// 때릴때 이펙트 생성
        int ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
        int iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;

        EffectManager.GetInstance().AddEffect(1, ix, iy, false);

        for(int ii=0;ii < 5;ii++) {
            ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
            iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
            EffectManager.GetInstance().AddEffect(2, ix, iy, false);
        }
    }


}
