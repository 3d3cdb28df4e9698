package arix.cf2;

public class User {
    AniMgr _PlayerAni = new AniMgr();
    col[] _Col = new col[3];

    boolean dn;
    boolean lt;

    boolean m_bAttackFlag;
    boolean m_bBackDashFlag;

    boolean m_bDamageFlag;
    boolean m_bDashFlag;
    boolean m_bDownFlag;
    boolean m_bGuardFlag;
    boolean m_bJangLife;
    boolean m_bJumpFlag;
    boolean m_bMoveFlag;
    int m_cJangBan;
    float m_fJangPower;
    float m_fJangX;
    float m_fJangY;
    float m_fTempGravity;
    float m_fTempJumpPower;
    float m_fX = 120.0F;
    float m_fY = 250.0F;

    int m_iAniNumber = 0;
    short m_sMove;
    boolean rt;
    boolean up;


    void CheckUserCrashGroup(int ipnum, int ienum) {
        int ipsun = GameMain.GetInstance().m_iPlayerSun;
        int iesun = GameMain.GetInstance().m_iEnemySun;
        if(ipnum > -1)
            ipsun = ipnum;
        if(ienum > -1)
            iesun = ienum;
        // Runs only while the target is below damage type 5, has taken at most 10 counted hits, is
        // not in animation 25, and this fighter is not itself being hit. The counter check limits
        // how long a combo can keep juggling the same target.
        if(GameMain.GetInstance().m_pUser[ipsun].m_cDamageType < 5 && GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount <= 10 && GameMain.GetInstance().m_pUser[ipsun].m_iAniNumber != 25 && !m_bDamageFlag) {
            int iAni = m_iAniNumber;
            int iNowMotion = _PlayerAni.GetNow_Motion();
            int AttackX1;
            int AttackX2;
            int AttackY1;
            int AttackY2;
            // Hit boxes are authored for direction 1. For the other direction they are mirrored
            // about m_fX, so AX2 and AX1 swap roles to keep AttackX1 <= AttackX2. For example,
            // with m_fX=120, AX1=10 and AX2=50, the box spans 70..110 instead of 130..170.
            if(GetDir() == 1) {
                AttackX1 = (int)m_fX + _Col[ipsun].GetAX1(iAni, iNowMotion);
                AttackX2 = (int)m_fX + _Col[ipsun].GetAX2(iAni, iNowMotion);
                AttackY1 = (int)m_fY + _Col[ipsun].GetAY1(iAni, iNowMotion);
                AttackY2 = (int)m_fY + _Col[ipsun].GetAY2(iAni, iNowMotion);
            } else {
                AttackX1 = (int)m_fX - _Col[ipsun].GetAX2(iAni, iNowMotion);
                AttackX2 = (int)m_fX - _Col[ipsun].GetAX1(iAni, iNowMotion);
                AttackY1 = (int)m_fY + _Col[ipsun].GetAY1(iAni, iNowMotion);
                AttackY2 = (int)m_fY + _Col[ipsun].GetAY2(iAni, iNowMotion);
            }
            int Attack = _Col[ipsun].GetATT(iAni, iNowMotion);
            // The target's body box is 84 wide centred on its m_fX and reaches 100 up from its
            // m_fY, so m_fY acts as the feet position.
            if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pUser[ipsun].m_fX - 42F, GameMain.GetInstance().m_pUser[ipsun].m_fY - 100F, GameMain.GetInstance().m_pUser[ipsun].m_fX + 42F, GameMain.GetInstance().m_pUser[ipsun].m_fY) && Attack > 0) {
                // The ATT value for this animation frame is cleared on the first contact. A single
                // frame therefore lands at most once, instead of hitting again on every update
                // while the boxes overlap.
                _Col[ipsun].SetATTClear(iAni, iNowMotion);
                // A guard blocks only when the target faces a different way from m_pEnemy[iesun].
                // A guarding target that faces the same way as that fighter still takes the hit.
                if(GameMain.GetInstance().m_pUser[ipsun].m_bGuardFlag && GameMain.GetInstance().m_pUser[ipsun].m_cDir != GameMain.GetInstance().m_pEnemy[iesun].m_cDir) {
                    PlayWave("defense");
                    // The spark lands at a random spot, up to 60 across and 100 above the target's
                    // feet.
                    int ix = GameValue.GetInstance().GetRandom(60) + (int)GameMain.GetInstance().m_pUser[ipsun].m_fX - 32;
                    int iy = GameValue.GetInstance().GetRandom(100) + (int)GameMain.GetInstance().m_pUser[ipsun].m_fY - 100;
                    EffectManager.GetInstance().AddEffect(3, ix, iy, false);
                    // Both fighters receive the same hit time so that they pause together. A block
                    // pauses them for 150, a clean melee hit for 200.
                    SetHitTime(150L);
                    GameMain.GetInstance().m_pUser[ipsun].SetHitTime(150L);
                } else {
                    switch(Attack) {
                    case 1:
                        // Attack value 1 becomes a counted hit of type 1 only when the target is
                        // airborne, dashing, already in damage type 2 or higher, or out of HP.
                        // Otherwise it is a type 0 hit, which does not raise m_iDamageCount.
                        if(GameMain.GetInstance().m_pUser[ipsun].m_fY < (float)GetBadak() || GameMain.GetInstance().m_pUser[ipsun].m_cDamageType >= 2 || GameMain.GetInstance().m_pUser[ipsun].m_bDashFlag || GameMain.GetInstance().m_pUser[ipsun].m_bSkyFlag || GameMain.GetInstance().m_pUser[ipsun].m_bJumpFlag || GameMain.GetInstance().m_pUser[ipsun].m_bBackDashFlag || GameMain.GetInstance().m_pUser[ipsun].m_bJumpFlag || GameMain.GetInstance().m_pUser[ipsun].m_fHP <= 0.0F) {
                            GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
                            // The second SetDamage argument is the push direction. Direction 1 of
                            // the attacker maps to 2, and any other direction maps to 1.
                            if(GetDir() == 1)
                                GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 2, 0.0F, true, iesun);
                            else
                                GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 1, 0.0F, true, iesun);
                        } else
                        if(GetDir() == 1)
                            GameMain.GetInstance().m_pUser[ipsun].SetDamage(0, 2, 0.0F, true, iesun);
                        else
                            GameMain.GetInstance().m_pUser[ipsun].SetDamage(0, 1, 0.0F, true, iesun);
                        break;

                    // Attack values 2 to 5 always add to the counter and map to damage types 1 to
                    // 4. Any other attack value deals no damage but still sets the 200 hit time
                    // below.
                    case 2:
                        GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
                        if(GetDir() == 1)
                            GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 2, 0.0F, true, iesun);
                        else
                            GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 1, 0.0F, true, iesun);
                        break;

                    case 3:
                        GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
                        if(GetDir() == 1)
                            GameMain.GetInstance().m_pUser[ipsun].SetDamage(2, 2, 0.0F, true, iesun);
                        else
                            GameMain.GetInstance().m_pUser[ipsun].SetDamage(2, 1, 0.0F, true, iesun);
                        break;

                    case 4:
                        GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
                        if(GetDir() == 1)
                            GameMain.GetInstance().m_pUser[ipsun].SetDamage(3, 2, 0.0F, true, iesun);
                        else
                            GameMain.GetInstance().m_pUser[ipsun].SetDamage(3, 1, 0.0F, true, iesun);
                        break;

                    case 5:
                        GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
                        if(GetDir() == 1)
                            GameMain.GetInstance().m_pUser[ipsun].SetDamage(4, 2, 0.0F, true, iesun);
                        else
                            GameMain.GetInstance().m_pUser[ipsun].SetDamage(4, 1, 0.0F, true, iesun);
                        break;
                    }
                    SetHitTime(200L);
                    GameMain.GetInstance().m_pUser[ipsun].SetHitTime(200L);
                }
            }
            // Projectile hit check against the target and against the target's own projectile
            if(m_bJangLife) {
                // The projectile box is a fixed 60 by 32 around m_fJangX and m_fJangY. These
                // bounds are reused below for the projectile-against-projectile check.
                AttackX1 = (int)m_fJangX - 30;
                AttackX2 = (int)m_fJangX + 30;
                AttackY1 = (int)m_fJangY - 16;
                AttackY2 = (int)m_fJangY + 16;
                if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pUser[ipsun].m_fX - 42F, GameMain.GetInstance().m_pUser[ipsun].m_fY - 100F, GameMain.GetInstance().m_pUser[ipsun].m_fX + 42F, GameMain.GetInstance().m_pUser[ipsun].m_fY)) {
                    // The projectile hit uses m_fJangPower as damage and m_cJangBan for the push
                    // direction instead of GetDir(), so the push follows the way the projectile
                    // travels.
                    if(GameMain.GetInstance().m_pUser[ipsun].m_bGuardFlag && GameMain.GetInstance().m_pUser[ipsun].m_cDir != GameMain.GetInstance().m_pEnemy[iesun].m_cDir) {
                        PlayWave("defense");
                        GameMain.GetInstance().m_pUser[ipsun].SetHitTime(50L);
                        int ix = GameValue.GetInstance().GetRandom(60) + (int)GameMain.GetInstance().m_pUser[ipsun].m_fX - 32;
                        int iy = GameValue.GetInstance().GetRandom(100) + (int)GameMain.GetInstance().m_pUser[ipsun].m_fY - 100;
                        EffectManager.GetInstance().AddEffect(3, ix, iy, false);
                    } else {
                        if(GameMain.GetInstance().m_pUser[ipsun].m_bJumpFlag || GameMain.GetInstance().m_pUser[ipsun].m_bDashFlag || GameMain.GetInstance().m_pUser[ipsun].m_bSkyFlag || GameMain.GetInstance().m_pUser[ipsun].m_cDamageType >= 2 || GameMain.GetInstance().m_pUser[ipsun].m_bBackDashFlag || GameMain.GetInstance().m_pUser[ipsun].m_fHP <= 0.0F) {
                            GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
                            if(m_cJangBan == 1)
                                GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 2, m_fJangPower, true, iesun);
                            else
                                GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 1, m_fJangPower, true, iesun);
                        } else
                        if(m_cJangBan == 1)
                            GameMain.GetInstance().m_pUser[ipsun].SetDamage(0, 2, m_fJangPower, true, iesun);
                        else
                            GameMain.GetInstance().m_pUser[ipsun].SetDamage(0, 1, m_fJangPower, true, iesun);
                        GameMain.GetInstance().m_pUser[ipsun].SetHitTime(50L);
                    }
                    // A projectile is used up on its first body contact, whether it was blocked or
                    // not.
                    m_bJangLife = false;
                }
                // The target's projectile box here is 112 tall, compared with 32 for this one,
                // which makes mid-air clashes easier. Both projectiles are destroyed on contact.
                if(GameMain.GetInstance().m_pUser[ipsun].m_bJangLife && Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pUser[ipsun].m_fJangX - 30F, GameMain.GetInstance().m_pUser[ipsun].m_fJangY - 56F, GameMain.GetInstance().m_pUser[ipsun].m_fJangX + 30F, GameMain.GetInstance().m_pUser[ipsun].m_fJangY + 56F)) {
                    SoundManager.getInstance().PlaySound("jangcrash");
                    m_bJangLife = false;
                    GameMain.GetInstance().m_pUser[ipsun].m_bJangLife = false;
                }
            }
        }
    }


    void KeyProcMiniGame() {
        // The direction states are cleared every frame. The idle check at the end relies on them
        // showing only this frame's input.
        lt = false;
        rt = false;
        dn = false;
        up = false;
        // A dash ends as soon as no direction key is held, but only while on the ground and not
        // attacking.
        if(m_bDashFlag && !m_bJumpFlag && !m_bAttackFlag && !KeyCommand.GetInstance().RTKey() && !KeyCommand.GetInstance().LTKey() && !KeyCommand.GetInstance().DNKey() && !KeyCommand.GetInstance().UPKey())
            ClearFlag();
        // When any committed action is already running, new input is ignored.
        if(m_bMoveFlag || m_bGuardFlag || m_bBackDashFlag || m_bAttackFlag || m_bDamageFlag) {
            return;
        }
        // Plain left is taken only when neither diagonal is held, because the diagonals are
        // handled as jumps below.
        if(KeyCommand.GetInstance().LTKey() && !KeyCommand.GetInstance().DNLTKey() && !KeyCommand.GetInstance().UPLTKey()) {
            SetDir(2);
            // A completed dash command starts a dash. Otherwise the fighter walks by
            // GetWalkSpeed() this frame.
            if(KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_DASH")) {
                m_bMoveFlag = true;
                m_bDashFlag = true;
                m_iAniNumber = 4;
            } else {
                lt = true;
                m_iAniNumber = 1;
                AddX(-GetWalkSpeed());
                SetSaveBan(2);
            }
        }
        if(KeyCommand.GetInstance().RTKey() && !KeyCommand.GetInstance().DNRTKey() && !KeyCommand.GetInstance().UPRTKey()) {
            SetDir(1);
            if(KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_DASH")) {
                m_bMoveFlag = true;
                m_bDashFlag = true;
                m_iAniNumber = 4;
            } else {
                rt = true;
                m_iAniNumber = 1;
                AddX(GetWalkSpeed());
                SetSaveBan(4);
            }
        }
        if(KeyCommand.GetInstance().UPKey()) {
            up = true;
            m_iAniNumber = 3;
            // GetJumpPower() fills m_fTempJumpPower and m_fTempGravity before SetJumpPower reads
            // them. The third argument selects a straight jump (0), a jump to the right (1), or a
            // jump to the left (2).
            GetJumpPower();
            SetJumpPower(m_fTempJumpPower, m_fTempGravity, 0);
        }
        if(KeyCommand.GetInstance().UPRTKey()) {
            up = true;
            m_iAniNumber = 3;
            GetJumpPower();
            SetJumpPower(m_fTempJumpPower, m_fTempGravity, 1);
        }
        if(KeyCommand.GetInstance().UPLTKey()) {
            up = true;
            m_iAniNumber = 3;
            GetJumpPower();
            SetJumpPower(m_fTempJumpPower, m_fTempGravity, 2);
        }
        // With no action running and no input this frame, the fighter returns to idle animation 0
        // and guard is dropped.
        if(!m_bJumpFlag && !m_bDashFlag && !m_bDownFlag && !m_bBackDashFlag && !up && !dn && !lt && !rt) {
            SetSaveBan(0);
            m_iAniNumber = 0;
            m_bGuardFlag = false;
            m_sMove = 0;
        }
    }
}
