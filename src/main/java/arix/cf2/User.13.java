package arix.cf2;

public class User {

    boolean m_bJangLife;
    int m_cCharacterType;
    float m_fTempGravity;
    float m_fTempJumpPower;
    short m_sMove;
    short m_sMove2;

    int m_iPowerType = 0;
    int m_iAniNumber = 0;

    void B_ButtonSkill()
    {
        // Outside game modes 2, 3 and 4 the skill button makes the character jump
        if( GameMain.GetInstance().m_iGameMode != 2 && GameMain.GetInstance().m_iGameMode != 3 && GameMain.GetInstance().m_iGameMode != 4 )
        {
            // The jump animation number is set first, so it is already in place when SendMove and
            // SetJumpPower run.
            m_iAniNumber = 3;

            // This runs before SetJumpPower, which reads m_fTempJumpPower and m_fTempGravity, so
            // those fields hold this call's values when the jump starts.
            GetJumpPower();

            // The order matters. A result of 4 is checked before 2, and any other value falls
            // through to the default jump, with move 8 and type 0.
            if(GetSaveBan() == 4)
            {
                m_sMove = 9;
                m_sMove2 = -1;
                // m_sMove2 was set to -1 just above, so this test always passes and SendMove
                // always runs for this jump.
                if( m_sMove2 != m_sMove )
                {
                    // m_sMove2 mirrors the last move value passed to SendMove, so it must be
                    // updated before the call.
                    m_sMove2 = m_sMove;
                    SendMove();
                }
                // The last argument chooses the jump variant: 1 goes with move 9, 2 with move 10
                // and 0 with move 8. Keep each pair matched if a branch changes.
                SetJumpPower( m_fTempJumpPower, m_fTempGravity, 1 );
                return;
            }
            if(GetSaveBan() == 2)
            {
                m_sMove = 10;
                m_sMove2 = -1;
                if( m_sMove2 != m_sMove )
                {
                    m_sMove2 = m_sMove;
                    SendMove();
                }
                SetJumpPower( m_fTempJumpPower, m_fTempGravity, 2 );
                return;
            }
            m_sMove = 8;
            m_sMove2 = -1;
            if( m_sMove2 != m_sMove )
            {
                m_sMove2 = m_sMove;
                SendMove();
            }
            SetJumpPower( m_fTempJumpPower, m_fTempGravity, 0 );
            return;
        }

        // From here on the game mode is 2, 3 or 4, and the button attacks instead of jumping. Each
        // character type has its own table of commands and animations. Every matched branch
        // returns at once, so only one attack starts per press. If no branch matches, the code
        // after the switch starts the plain attack.
        switch( m_cCharacterType )
        {
            case 1:

                // The skill animations and attacks always come in fixed pairs: 15 with attack 8 or
                // 9, 16 with 10 or 11, 17 with 12 or 13, 18 with 14 or 15, 19 with 16 or 17. The
                // lower attack number is used only when m_iPowerType is 1.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" )&&GetDir()==2 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                break;

            case 5:
                // This type uses the opposite facing from most types: LEFT_SKILL1 needs direction
                // 2. It also needs m_bJangLife to be false. If it is true, the skill-1 commands
                // fall through to SKILL3 or the plain attack.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" ) &&GetDir()==2&&m_bJangLife==false)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" )&&GetDir()==1&&m_bJangLife==false)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                break;

            case 6:

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" )&&GetDir()==2 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                // For this type, skill 2 pairs LEFT with direction 2 and RIGHT with direction 1,
                // which is the reverse of skill 1 just above.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" )&&GetDir()==1 )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );

                    return;
                }

                break;

            case 7:

                // Type 7 has no SKILL3 entry, so that command ends in the plain attack.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );

                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                break;

            case 9:
                // The same two commands are tested again below with the opposite direction.
                // Direction decides between animation 17 and animation 18.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==1)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                break;

            // Types 12 and 40 share this whole table.
            case 12:
            case 40:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==1)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                break;

            // Type 16 uses animation 18 for skill 1 and animation 17 for SKILL3, which swaps the
            // usual order.
            case 16:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                break;

            case 18:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==1)
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                break;

            case 19:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                break;

            case 20:
                // Type 20 alone uses animations 15 and 16 with attacks 8 to 11. The m_bJangLife
                // test applies only to this facing of skill 1.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" ) &&GetDir()==2&&m_bJangLife==false)
                {
                    m_iAniNumber = 15;
                    if(m_iPowerType==1)SetAttack( 8, true );
                    else SetAttack( 9, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==1&&m_bJangLife==false)
                {
                    m_iAniNumber = 15;
                    if(m_iPowerType==1)SetAttack( 8, true );
                    else SetAttack( 9, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 16;
                    if(m_iPowerType==1)SetAttack( 10, true );
                    else SetAttack( 11, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==1)
                {
                    m_iAniNumber = 16;
                    if(m_iPowerType==1)SetAttack( 10, true );
                    else SetAttack( 11, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                // The earlier skill-1 branches require direction 2 for LEFT, so these branches
                // handle the other facing. Here the same command gives animation 18 instead of 15.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                break;

            // Type 26 also splits skill 1 by facing. The m_bJangLife test applies only to the
            // second pair, so those two branches give animation 19 only while it is false.
            case 26:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                // This is reached only when the direction is 2 for LEFT, because direction 1
                // returned just above.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==2&&m_bJangLife==false )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" )&&GetDir()==1&&m_bJangLife==false )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                break;

            // Types 27 and 29 put animation 19 on skill 1, which is the reverse of the default
            // table.
            case 27:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                break;

            case 29:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==1)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                break;

            // Type 32 only has skill 1. SKILL2 and SKILL3 end in the plain attack.
            case 32:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                break;

            // Types 35 and 36 share this table.
            case 35:
            case 36:

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==1)
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }

                break;

            default:

                // Every type not listed above gets the common skill-1 mapping. Only the types
                // named below add a SKILL3 entry.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                // This condition has no braces, so it applies only to the SKILL3 check nested
                // under it. For any other type in the default case, SKILL3 falls through to the
                // plain attack.
                if( m_cCharacterType == 21 ||
                        m_cCharacterType == 24 ||
                        m_cCharacterType == 30 ||
                        m_cCharacterType == 33 ||
                        m_cCharacterType == 39 ||
                        m_cCharacterType == 41)
                    if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                    {
                        m_iAniNumber = 18;
                        if(m_iPowerType==1)SetAttack( 14, true );
                        else SetAttack( 15, true );
                        return;
                    }
                if( m_cCharacterType == 38)
                    if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                    {
                        m_iAniNumber = 19;
                        if(m_iPowerType==1)SetAttack( 16, true );
                        else SetAttack( 17, true );
                        return;
                    }
                if( m_cCharacterType == 22)
                    if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                    {
                        // Type 22 picks one of two SKILL3 attacks at random. Going by the name,
                        // the argument 0.5 gives an even chance of animation 18 or animation 19.
                        if(GameValue.GetInstance().GetProbabilty( 0.5 ) )
                        {
                            m_iAniNumber = 18;
                            if(m_iPowerType==1)SetAttack( 14, true );
                            else SetAttack( 15, true );
                            return;
                        }
                        else
                        {
                            m_iAniNumber = 19;
                            if(m_iPowerType==1)SetAttack( 16, true );
                            else SetAttack( 17, true );
                            return;
                        }
                    }
                break;
        }

        // This is the fallback when no skill command matched. With m_iPowerType equal to 1 it uses
        // animation 9 and attack 1; any other value uses animation 10 and attack 3.
        if(m_iPowerType==1)
        {

            m_iAniNumber = 9;
            SetAttack( 1, true );
        }
        else
        {
            m_iAniNumber = 10;
            SetAttack( 3, true );
        }
        return;


    }
}
