package arix.cf2;

// 玩家角色：按键输入与移动处理
public class User {

    // 播放器动画
    AniMgr _PlayerAni = new AniMgr();

    // ============================= 标记信息 ============================
    //xml-m_bAttackFlag 攻击标记
    //xml-m_bDamageFlag 被击标记
    //xml-m_bGuardFlag  防御标记
    //xml-m_bJumpFlag   跳跃标记
    //xml-m_bMoveFlag   移动标记
    //xml-m_bDownFlag   倒地标记
    //xml-m_bDashFlag   奔跑标记
    //xml-m_bBackDashFlag   后退标记

    boolean m_bAttackFlag = false;
    boolean m_bDamageFlag = false;
    boolean m_bGuardFlag = false;
    boolean m_bJumpFlag = false;
    boolean m_bMoveFlag = false;
    boolean m_bDownFlag = false;
    boolean m_bDashFlag = false;
    boolean m_bBackDashFlag = false;

    //xml-m_cJumpBan    跳跃禁止
    int m_cJumpBan = 0;

    // ============================= 控制状态 ============================
    // 按键状态
    boolean AKey = false;
    boolean BKey = false;
    boolean CKey = false;
    boolean DKey = false;
    boolean SpecialKey = false;

    //xml-m_lMoveDelay 移动延迟
    long m_lMoveDelay = 0;

    // 指向
    boolean dn = false;
    boolean lt = false;
    boolean rt = false;
    boolean up = false;

    // 技能力度类型
    int m_iPowerType = 0;
    // 必杀技气力
    int m_iSpecialKi = 0;
    // 当前动画编号
    int m_iAniNumber = 0;

    // 坐标
    float m_fX = 120.0F;
    float m_fY = 250.0F;

    // ============================= 移动指令相关变量 ============================
    // 跳跃速度
    float   m_fJump = 0.0f;
    // 重力
    float   m_fGravity = 0.0f;
    // GetJumpPower() 取得的跳跃参数
    float   m_fTempJumpPower;
    float   m_fTempGravity;
    // 当前移动指令
    short   m_sMove = 0;
    //xml-m_sMove2  上次发送的移动指令
    short   m_sMove2 = 0;
    //xml-m_iBADAKY 起跳时的地面Y坐标
    int		m_iBADAKY = 0;


    // 设置跳跃参数并开始跳跃
    void SetJumpPower( float fJumpPower , float fGravity , int cJumpBan )
    {
        // Only mode 1 records the ground Y at takeoff. It is the same m_iBADAKY that is passed to
        // every CheckRange call below.
        if( GameMain.GetInstance().m_iGameMode == 1 )
            m_iBADAKY = (int)m_fY;

        m_bJumpFlag = true;
        m_bMoveFlag = true;
        m_fJump = fJumpPower;
        m_fGravity = fGravity;
        // The animation restarts so the jump animation plays from its first frame.
        _PlayerAni._Init();
        m_cJumpBan = cJumpBan;
    }

    /**
     * Reads the current key state once per frame and turns it into movement, jump, guard, dash and
     * button-skill state, sending the move code whenever it changes.
     */
    void KeyProc ()
    {
        // The four direction flags describe this frame only. The idle check further down treats
        // "all four false" as no direction held.
        lt = false;
        rt = false;
        dn = false;
        up = false;

        // A dash ends as soon as no direction key is held, unless the player is jumping or
        // attacking.
        if(m_bDashFlag &&
                (m_bJumpFlag == false) &&
                (m_bAttackFlag == false) &&
                (KeyCommand.GetInstance().RTKey() == false) &&
                (KeyCommand.GetInstance().LTKey() == false) &&
                (KeyCommand.GetInstance().DNKey() == false) &&
                (KeyCommand.GetInstance().UPKey() == false) )
        {
            ClearFlag();
        }
        // While attacking, move codes are not sent. The first frame after the attack sends the
        // code if it changed in the meantime.
        if( m_bAttackFlag == false && m_sMove2 != m_sMove )
        {
            m_sMove2 = m_sMove;
            SendMove();
        }

        // ProcSpecial() is only called when none of the move, guard, back-dash, attack or damage
        // flags is set, because the && chain stops early. Keys are not read at all while any of
        // those states is active.
        if( m_bMoveFlag == false &&
                m_bGuardFlag == false &&
                m_bBackDashFlag == false &&
                m_bAttackFlag == false &&
                m_bDamageFlag == false &&
                ProcSpecial() == false)
        {
            // 对战模式(2/3/4)且画面为6时只复位待机状态
            if( ( GameMain.GetInstance().m_iGameMode != 2
                    && GameMain.GetInstance().m_iGameMode != 3
                    && GameMain.GetInstance().m_iGameMode != 4 )
                    || GameMain.GetInstance().m_iGameView != 6 )
            {
                // 左键
                if( KeyCommand.GetInstance().LTKey() && !KeyCommand.GetInstance().DNLTKey() && !KeyCommand.GetInstance().UPLTKey() )
                {
                    // In mode 1 pressing left also turns to face direction 2, so the dash check
                    // below always takes the forward-dash path. In other modes facing is kept, and
                    // a left dash while facing right becomes a back dash.
                    if( GameMain.GetInstance().m_iGameMode == 1 )
                        SetDir(2);
                    // 冲左
                    if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_DASH") )
                    {
                        if( GetDir() == 2 )
                        {
                            m_bMoveFlag = true;
                            m_bDashFlag = true;
                            m_iAniNumber = 4;
                            m_sMove = 3;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                        }
                        else
                        {
                            // 后退
                            m_sMove = 14;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            m_bMoveFlag = true;
                            m_bBackDashFlag = true;
                            m_iAniNumber = 5;
                            _PlayerAni._Init();
                            SetBackDash();
                            // Clears the command state after a back dash starts.
                            KeyCommand.GetInstance().InitCommand();
                        }
                    }
                    else	// 普通移动
                    {
                        lt = true;
                        if(GetDir() == 2)
                            m_iAniNumber = 1;
                        else
                            m_iAniNumber = 2;

                        if( GameMain.GetInstance().m_iGameMode != 2 &&
                                GameMain.GetInstance().m_iGameMode != 3 && GameMain.GetInstance().m_iGameMode != 4 )
                        {
                            lt = true;

                            // Walking is held back until more than 200 ms have passed since
                            // m_lMoveDelay. If m_lMoveDelay is still 0, the elapsed time is large
                            // and walking is not delayed.
                            if(System.currentTimeMillis() - m_lMoveDelay > 200)
                            {
                                m_sMove = 1;
                                if(m_sMove2 != m_sMove)
                                {
                                    m_sMove2 = m_sMove;
                                    SendMove();
                                }
                                AddX( -GetWalkSpeed() );
                                // The argument passed to SetSaveBan follows the horizontal
                                // direction of the move: 2 with leftward movement, 4 with
                                // rightward, and 0 for straight up, straight down or idle.
                                SetSaveBan(2);
                            }
                        }
                        else
                        {
                            m_sMove = 1;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            AddX( -GetWalkSpeed() );

                            // With the BlueTooth flag on, only one side checks guard: player type
                            // 0 when m_iMaster is 1, otherwise player type 1. Each side compares
                            // against the other side's current character.
                            if( GameMain.GetInstance().m_bBlueToothFlag == true )
                            {
                                if( GameMain.GetInstance().m_iMaster == 1)
                                {
                                    if( GetPlayerType() == 0 )
                                    {
                                        if(GameMain.GetInstance().m_iGameMode == 2 ||
                                                GameMain.GetInstance().m_iGameMode == 3 ||
                                                GameMain.GetInstance().m_iGameMode == 4 )
                                        {
                                            // Guard is raised when walking left while the opponent
                                            // faces direction 2.
                                            if( GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 2 )
                                            {
                                                SetGuard();
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    if( GetPlayerType() == 1 )
                                    {
                                        if(GameMain.GetInstance().m_iGameMode == 2 ||
                                                GameMain.GetInstance().m_iGameMode == 3 ||
                                                GameMain.GetInstance().m_iGameMode == 4 )
                                        {
                                            if( GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir() == 2 )
                                            {
                                                SetGuard();
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                // Without BlueTooth, guard is always judged against the current
                                // enemy.
                                if(GameMain.GetInstance().m_iGameMode == 2 ||
                                        GameMain.GetInstance().m_iGameMode == 3 ||
                                        GameMain.GetInstance().m_iGameMode == 4 )
                                {
                                    if( GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 2 )
                                    {
                                        SetGuard();
                                    }
                                }
                            }
                        }
                    }
                }

                if( KeyCommand.GetInstance().RTKey() && !KeyCommand.GetInstance().DNRTKey() && !KeyCommand.GetInstance().UPRTKey()  )
                {
                    if( GameMain.GetInstance().m_iGameMode == 1 )
                        SetDir(1);

                    // 冲右
                    if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_DASH") )
                    {
                        if( GetDir() == 1 )
                        {
                            m_bMoveFlag = true;
                            m_bDashFlag = true;
                            m_iAniNumber = 4;
                            m_sMove = 3;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                        }
                        else
                        {
                            m_sMove = 14;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            m_bMoveFlag = true;
                            m_bBackDashFlag = true;
                            m_iAniNumber = 5;
                            SetBackDash();
                            _PlayerAni._Init();
                            KeyCommand.GetInstance().InitCommand();
                        }
                    }
                    else	// 普通移动
                    {
                        rt = true;
                        if(GetDir() == 1 )
                            m_iAniNumber = 1;
                        else
                            m_iAniNumber = 2;

                        // Right movement checks the versus modes first, the reverse of the left
                        // branch. The behaviour matches: versus modes walk without the 200 ms
                        // delay.
                        if( GameMain.GetInstance().m_iGameMode == 2 ||
                                GameMain.GetInstance().m_iGameMode == 3 ||
                                GameMain.GetInstance().m_iGameMode == 4 )
                        {
                            m_sMove = 2;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            AddX( GetWalkSpeed() );

                            if( GameMain.GetInstance().m_bBlueToothFlag == true )
                            {
                                if( GameMain.GetInstance().m_iMaster == 1)
                                {
                                    if( GetPlayerType() == 0 )
                                    {
                                        if(GameMain.GetInstance().m_iGameMode == 2 ||
                                                GameMain.GetInstance().m_iGameMode == 3 ||
                                                GameMain.GetInstance().m_iGameMode == 4 )
                                        {
                                            // Guard is raised when walking right while the
                                            // opponent faces direction 1.
                                            if( GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 1 )
                                            {
                                                SetGuard();
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    if( GetPlayerType() == 1 )
                                    {
                                        if(GameMain.GetInstance().m_iGameMode == 2 ||
                                                GameMain.GetInstance().m_iGameMode == 3 ||
                                                GameMain.GetInstance().m_iGameMode == 4 )
                                        {
                                            if( GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir() == 1 )
                                            {
                                                SetGuard();
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                if(GameMain.GetInstance().m_iGameMode == 2 ||
                                        GameMain.GetInstance().m_iGameMode == 3 ||
                                        GameMain.GetInstance().m_iGameMode == 4 )
                                {
                                    if( GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 1 )
                                    {
                                        SetGuard();
                                    }
                                }
                            }
                        }
                        else
                        {
                            rt = true;

                            if(System.currentTimeMillis() - m_lMoveDelay > 200)
                            {
                                m_sMove = 2;
                                if(m_sMove2 != m_sMove)
                                {
                                    m_sMove2 = m_sMove;
                                    SendMove();
                                }
                                AddX( GetWalkSpeed() );
                                SetSaveBan(4);
                            }
                        }
                    }
                }

                ////////////// 上 ///////////
                if( KeyCommand.GetInstance().UPKey() )
                {
                    if( GameMain.GetInstance().m_iGameMode == 2 ||
                            GameMain.GetInstance().m_iGameMode == 3 ||
                            GameMain.GetInstance().m_iGameMode == 4 )
                    {
                        // Setting m_sMove2 to -1 makes the comparison below always true, so code 8
                        // is sent on every frame the key is held. Most other moves are sent only
                        // when the code changes.
                        m_sMove = 8;
                        m_sMove2 = -1;
                        if(m_sMove2 != m_sMove)
                        {
                            m_sMove2 = m_sMove;
                            SendMove();
                        }
                        up = true;
                        m_iAniNumber = 3;
                        // GetJumpPower() fills m_fTempJumpPower and m_fTempGravity. It must run
                        // before SetJumpPower reads them, or the values from the previous jump
                        // would be used.
                        GetJumpPower();

                        // The third argument becomes m_cJumpBan: 0 for up, 1 for up-right and 2
                        // for up-left.
                        SetJumpPower( m_fTempJumpPower,
                                m_fTempGravity,
                                0  );
                    }
                    else
                    {
                        up = true;

                        if(System.currentTimeMillis() - m_lMoveDelay > 200)
                        {
                            SetSaveBan(0);
                            m_iAniNumber = 1;
                            m_sMove = 18;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            // Vertical steps move half the walk speed, so diagonals move X at full
                            // speed and Y at half speed.
                            AddY( -GetWalkSpeed() / 2 );
                        }
                        // CheckRange tests a box 50 wide and 8 tall just above the feet. At m_fX
                        // 120 and m_fY 250 the box is (95,242)-(145,250). If it reports true, the
                        // vertical step is undone.
                        if(itemmanager.GetInstance().CheckRange(((int)m_fX - 25),
                                ((int)m_fY - 8),
                                ((int)m_fX + 25),
                                ((int)m_fY),
                                m_iBADAKY) == true)
                        {
                            AddY( GetWalkSpeed() / 2 );
                        }
                    }
                }

                ///////////// 上右 /////////////
                if( KeyCommand.GetInstance().UPRTKey() )
                {
                    if( GameMain.GetInstance().m_iGameMode == 2 ||
                            GameMain.GetInstance().m_iGameMode == 3 ||
                            GameMain.GetInstance().m_iGameMode == 4 )
                    {
                        m_sMove = 9;

                        // Forces a send of code 9 every frame, in the same way as the straight-up
                        // jump.
                        m_sMove2 = -1;
                        if(m_sMove2 != m_sMove)
                        {
                            m_sMove2 = m_sMove;
                            SendMove();
                        }
                        up = true;
                        m_iAniNumber = 3;
                        GetJumpPower();

                        SetJumpPower( m_fTempJumpPower,
                                m_fTempGravity,
                                1  );
                    }
                    else
                    {
                        up = true;

                        if(System.currentTimeMillis() - m_lMoveDelay > 200)
                        {

                            m_sMove = 19;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }

                            SetSaveBan(4);
                            SetDir(1);

                            m_iAniNumber = 1;

                            AddX( GetWalkSpeed() );
                            AddY( -GetWalkSpeed() / 2 );

                            // The same check as moving up. Both the X and Y parts of the diagonal
                            // step are undone together.
                            if(itemmanager.GetInstance().CheckRange(((int)m_fX - 25),
                                    ((int)m_fY - 8),
                                    ((int)m_fX + 25),
                                    ((int)m_fY),
                                    m_iBADAKY) == true)
                            {
                                AddX( -GetWalkSpeed() );
                                AddY( GetWalkSpeed() / 2 );
                            }
                        }
                    }
                }

                /////////////// 上左 ////////////////
                if( KeyCommand.GetInstance().UPLTKey() )
                {
                    if( GameMain.GetInstance().m_iGameMode == 2 ||
                            GameMain.GetInstance().m_iGameMode == 3 ||
                            GameMain.GetInstance().m_iGameMode == 4 )
                    {
                        m_sMove = 10;

                        // Forces a send of code 10 every frame, in the same way as the straight-up
                        // jump.
                        m_sMove2 = -1;
                        if(m_sMove2 != m_sMove)
                        {
                            m_sMove2 = m_sMove;
                            SendMove();
                        }
                        up = true;
                        m_iAniNumber = 3;
                        GetJumpPower();

                        SetJumpPower( m_fTempJumpPower,
                                m_fTempGravity,
                                2  );
                    }
                    else
                    {
                        up = true;

                        if(System.currentTimeMillis() - m_lMoveDelay > 200)
                        {

                            m_sMove = 17;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }

                            SetSaveBan(2);
                            SetDir(2);

                            m_iAniNumber = 1;

                            AddX( -GetWalkSpeed() );
                            AddY( -GetWalkSpeed() / 2 );

                            if(itemmanager.GetInstance().CheckRange(((int)m_fX - 25),
                                    ((int)m_fY - 8),
                                    ((int)m_fX + 25),
                                    ((int)m_fY),
                                    m_iBADAKY) == true)
                            {
                                AddX( GetWalkSpeed() );
                                AddY( GetWalkSpeed() / 2 );
                            }
                        }

                    }
                }

                ////////////////// 下右 /////////////////////
                if( GameMain.GetInstance().m_iGameMode == 1 )
                {
                    if( KeyCommand.GetInstance().DNRTKey() )
                    {
                        dn = true;

                        if(System.currentTimeMillis() - m_lMoveDelay > 200)
                        {
                            SetSaveBan(4);
                            SetDir(1);
                            m_iAniNumber = 1;
                            m_sMove = 23;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            AddX( GetWalkSpeed() );
                            AddY( GetWalkSpeed() / 2 );
                        }
                        // Downward moves test the 8-pixel band just below the feet instead, for
                        // example (95,250)-(145,258) at m_fX 120 and m_fY 250.
                        if(itemmanager.GetInstance().CheckRange(((int)m_fX - 25),
                                ((int)m_fY),
                                ((int)m_fX + 25),
                                ((int)m_fY + 8),
                                m_iBADAKY) == true)
                        {
                            AddX( -GetWalkSpeed() );
                            AddY( -GetWalkSpeed() / 2 );
                        }
                    }

                    ///////////////// 下左  //////////////////////////
                    if( KeyCommand.GetInstance().DNLTKey() )
                    {
                        dn = true;

                        if(System.currentTimeMillis() - m_lMoveDelay > 200)
                        {
                            SetSaveBan(2);
                            SetDir(2);
                            m_iAniNumber = 1;
                            m_sMove = 21;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            AddX( -GetWalkSpeed() );
                            AddY( GetWalkSpeed() / 2 );
                        }
                        if(itemmanager.GetInstance().CheckRange(((int)m_fX - 25),
                                ((int)m_fY),
                                ((int)m_fX + 25),
                                ((int)m_fY + 8),
                                m_iBADAKY) == true)
                        {
                            AddX( GetWalkSpeed() );
                            AddY( -GetWalkSpeed() / 2 );
                        }
                    }

                    ///////////////// 下  //////////////////////////
                    if( KeyCommand.GetInstance().DNKey() )
                    {
                        dn = true;

                        if(System.currentTimeMillis() - m_lMoveDelay > 200)
                        {
                            SetSaveBan(0);
                            m_iAniNumber = 1;
                            m_sMove = 22;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            AddY( GetWalkSpeed() / 2 );
                        }
                        if(itemmanager.GetInstance().CheckRange(((int)m_fX - 25),
                                ((int)m_fY),
                                ((int)m_fX + 25),
                                ((int)m_fY + 8),
                                m_iBADAKY) == true)
                        {
                            AddY( -GetWalkSpeed() / 2 );
                        }
                    }
                }

                // Idle reset and button skills are only handled while not jumping, dashing, down
                // or back-dashing.
                if( !m_bJumpFlag && !m_bDashFlag && !m_bDownFlag && !m_bBackDashFlag )
                {
                    // 没有方向键时回到待机状态
                    if( !up && !dn && !lt && !rt )
                    {
                        // With no direction key this frame, the state returns to standing:
                        // animation 0, guard off, move code 0.
                        SetSaveBan(0);
                        m_iAniNumber = 0;

                        m_bGuardFlag = false;

                        m_sMove = 0;
                    }

                    ///////////////// 按钮技能 //////////////////////////
                    if( GameMain.GetInstance().m_iGameMode == 1 )
                    {
                        // The AKey field latches the press, so the skill fires once per press
                        // rather than on every frame it is held. The same pattern is used for the
                        // other buttons.
                        if( KeyCommand.GetInstance().AKey2() )
                        {
                            if(!AKey)
                            {
                                AKey = true;

                                A_ButtonSkill();
                            }
                        }
                        else
                        {
                            AKey = false;
                        }
                    }
                    else
                    {
                        if( KeyCommand.GetInstance().AKey() )
                        {
                            if(!AKey)
                            {
                                AKey = true;

                                m_iPowerType = 1;
                                A_ButtonSkill();
                            }
                        }
                        else
                        {
                            AKey = false;
                        }

                        /////////////////////// 必杀技键 /////////////////////
                        if( KeyCommand.GetInstance().SpecialKey() )
                        {
                            if(!SpecialKey)
                            {
                                SpecialKey = true;

                                // The special move needs at least 149 ki. Ki is reset to 0 before
                                // the attack starts, so a held key cannot trigger it twice.
                                if( m_iSpecialKi >= 149 )
                                {
                                    m_iSpecialKi = 0;
                                    m_iAniNumber = 25;
                                    SetAttack(18, true);
                                }

                            }
                        }
                        else
                        {
                            SpecialKey = false;
                        }
                    }

                    // C and D share the A and B skill routines but use power type 2.
                    if( KeyCommand.GetInstance().CKey() )
                    {
                        if(!CKey)
                        {
                            CKey = true;

                            m_iPowerType = 2;
                            A_ButtonSkill();
                        }
                    }
                    else
                    {
                        CKey = false;
                    }

                    if( GameMain.GetInstance().m_iGameMode == 1 )
                    {
                        if( KeyCommand.GetInstance().BKey2() )
                        {
                            if(!BKey)
                            {
                                BKey = true;

                                B_ButtonSkill();
                            }
                        }
                        else
                        {
                            BKey = false;
                        }
                    }
                    else
                    {
                        if( KeyCommand.GetInstance().BKey() )
                        {
                            if(!BKey)
                            {
                                BKey = true;

                                m_iPowerType = 1;
                                B_ButtonSkill();
                            }
                        }
                        else
                        {
                            BKey = false;
                        }
                    }

                    if( KeyCommand.GetInstance().DKey() )
                    {
                        if(!DKey)
                        {
                            DKey = true;

                            m_iPowerType = 2;
                            B_ButtonSkill();
                        }
                    }
                    else
                    {
                        DKey = false;
                    }
                }
            }
            else if( !m_bJumpFlag && !m_bDashFlag && !m_bDownFlag && !m_bBackDashFlag &&
                    !up && !dn && !lt && !rt )
            {
                SetSaveBan(0);
                m_iAniNumber = 0;

                m_bGuardFlag = false;

                m_sMove = 0;
            }
        }
    }
}
