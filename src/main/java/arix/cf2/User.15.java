package arix.cf2;

public class User {
    boolean m_bBackDashFlag;
    boolean m_bDashFlag;
    boolean m_bGuardFlag;
    boolean m_bJangLife;
    boolean m_bJumpFlag;
    boolean m_bMujukFlag = false;
    boolean m_bSkyFlag;
    int m_cDir;
    int m_cDamageType;
    int m_iAniNumber = 0;
    int m_iDamageCount = 0;
    float m_fJangX;
    float m_fJangY;
    float m_fX = 120.0f;
    float m_fY = 250.0f;

    /**
     * HP is reduced through GameMain before the sound and effects. The damage sound comes from
     * m_szDamage of the m_pEnemy entry at m_iEnemySun.
     */
    void CheckPlayerHP(float fPower) {
        GameMain.GetInstance().SubPlayerHP(fPower);
        SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_szDamage);
        // The hit effect is placed at a random spot near the body: x from m_fX-32 to m_fX+27, and
        // y from m_fY-100 to m_fY-1, if GetRandom(n) returns 0..n-1. One effect of type 1 is
        // added, then five of type 2.
        int ix = GameValue.GetInstance().GetRandom(60) + ((int) this.m_fX) - 32;
        int iy = GameValue.GetInstance().GetRandom(100) + ((int) this.m_fY) - 100;
        EffectManager.GetInstance().AddEffect(1, ix, iy, false);
        for (int ii = 0; ii < 5; ii++) {
            ix = GameValue.GetInstance().GetRandom(60) + ((int) this.m_fX) - 32;
            iy = GameValue.GetInstance().GetRandom(100) + ((int) this.m_fY) - 100;
            EffectManager.GetInstance().AddEffect(2, ix, iy, false);
        }
    }

    void CheckEnemyCrash2() {
        // Hits are skipped once m_iDamageCount goes past 10 or m_cDamageType reaches 5. They are
        // also skipped on animation 25, while the attacker's m_bDamageFlag is set, or while this
        // user has m_bMujukFlag.
        if (this.m_cDamageType < 5 && this.m_iDamageCount <= 10 && this.m_iAniNumber != 25 && !GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bDamageFlag && !this.m_bMujukFlag) {
            int AttackX1;
            int AttackX2;
            int AttackY1;
            int AttackY2;
            int iAni = GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAniNumber;
            int iNowMotion = GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerAni.GetNow_Motion();
            // When the attacker faces the other way (GetDir() != 1), the attack box is mirrored
            // about the attacker's m_fX. AX2 is subtracted for the left edge and AX1 for the right
            // edge, so X1 stays at or below X2 when AX1 <= AX2.
            if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir() == 1) {
                AttackX1 = ((int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX) + GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAX1(iAni, iNowMotion);
                AttackX2 = ((int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX) + GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAX2(iAni, iNowMotion);
                AttackY1 = ((int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY) + GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAY1(iAni, iNowMotion);
                AttackY2 = ((int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY) + GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAY2(iAni, iNowMotion);
            } else {
                AttackX1 = ((int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX) - GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAX2(iAni, iNowMotion);
                AttackX2 = ((int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX) - GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAX1(iAni, iNowMotion);
                AttackY1 = ((int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY) + GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAY1(iAni, iNowMotion);
                AttackY2 = ((int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY) + GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAY2(iAni, iNowMotion);
            }
            int Attack = GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetATT(iAni, iNowMotion);
            // Hurtbox is 84 wide and 100 tall, standing on m_fY: from m_fX-42 to m_fX+42 and from
            // m_fY-100 to m_fY. For example, at the start position (120, 250) it spans x 78..162
            // and y 150..250.
            if (Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, this.m_fX - 42.0f, this.m_fY - 100.0f, this.m_fX + 42.0f, this.m_fY) && Attack > 0) {
                // The hit data for this animation frame is cleared as soon as it connects, so the
                // same frame cannot register again on the next check. The clear runs before the
                // guard test, so a blocked attack is consumed as well.
                GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.SetATTClear(iAni, iNowMotion);
                // A guard only blocks when this user faces a different way from the attacker. With
                // both m_cDir values equal the hit lands even while m_bGuardFlag is set.
                if (!this.m_bGuardFlag || this.m_cDir == GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir) {
                    // Attack values 2 to 5 always increment m_iDamageCount and map to SetDamage
                    // types 1 to 4. Any other positive value applies no damage, but still sets
                    // both hit times.
                    switch (Attack) {
                        case 1:
                            CheckEnemyHP(10.0f);
                            // A light hit (Attack 1) counts toward m_iDamageCount and uses damage
                            // type 1 when the target is airborne, dashing or back-dashing, already
                            // in a type 2+ reaction, or the m_pEnemy entry at m_iEnemySun has no
                            // HP left. Otherwise it uses type 0 and the count stays the same.
                            if (this.m_fY < ((float) GetBadak()) || this.m_cDamageType >= 2 || this.m_bDashFlag || this.m_bSkyFlag || this.m_bJumpFlag || this.m_bBackDashFlag || this.m_bJumpFlag || GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP <= 0.0f) {
                                this.m_iDamageCount++;
                                // The second SetDamage argument is 2 when the attacker's GetDir()
                                // is 1, and 1 otherwise.
                                if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir() == 1) {
                                    SetDamage(1, 2, 0.0f, true, 0);
                                    break;
                                } else {
                                    SetDamage(1, 1, 0.0f, true, 0);
                                    break;
                                }
                            } else if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir() == 1) {
                                SetDamage(0, 2, 0.0f, true, 0);
                                break;
                            } else {
                                SetDamage(0, 1, 0.0f, true, 0);
                                break;
                            }
                        case 2:
                            CheckEnemyHP(10.0f);
                            this.m_iDamageCount++;
                            if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir() == 1) {
                                SetDamage(1, 2, 0.0f, true, 0);
                                break;
                            } else {
                                SetDamage(1, 1, 0.0f, true, 0);
                                break;
                            }
                        case 3:
                            CheckEnemyHP(10.0f);
                            this.m_iDamageCount++;
                            if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir() == 1) {
                                SetDamage(2, 2, 0.0f, true, 0);
                                break;
                            } else {
                                SetDamage(2, 1, 0.0f, true, 0);
                                break;
                            }
                        case 4:
                            CheckEnemyHP(10.0f);
                            this.m_iDamageCount++;
                            if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir() == 1) {
                                SetDamage(3, 2, 0.0f, true, 0);
                                break;
                            } else {
                                SetDamage(3, 1, 0.0f, true, 0);
                                break;
                            }
                        case 5:
                            CheckEnemyHP(10.0f);
                            this.m_iDamageCount++;
                            if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir() == 1) {
                                SetDamage(4, 2, 0.0f, true, 0);
                                break;
                            } else {
                                SetDamage(4, 1, 0.0f, true, 0);
                                break;
                            }
                    }
                    // A landed hit sets hit time 200 on both sides. The guarded branch below uses
                    // 150.
                    GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(200);
                    SetHitTime(200);
                } else {
                    PlayWave("defense");
                    int ix = GameValue.GetInstance().GetRandom(60) + ((int) this.m_fX) - 32;
                    int iy = GameValue.GetInstance().GetRandom(100) + ((int) this.m_fY) - 100;
                    EffectManager.GetInstance().AddEffect(3, ix, iy, false);
                    GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(150);
                    SetHitTime(150);
                    SendGuard((char) 1);
                }
            }
            // This reuses the Attack* locals for the attacker's m_fJang box, 60 wide and 32 tall
            // around m_fJangX and m_fJangY. This check runs whether or not the melee check above
            // hit.
            if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife) {
                AttackX1 = ((int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangX) - 30;
                AttackX2 = ((int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangX) + 30;
                AttackY1 = ((int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangY) - 16;
                AttackY2 = ((int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangY) + 16;
                if (Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, this.m_fX - 42.0f, this.m_fY - 100.0f, this.m_fX + 42.0f, this.m_fY)) {
                    if (!this.m_bGuardFlag || this.m_cDir == GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir) {
                        CheckEnemyHP(10.0f);
                        if (this.m_bJumpFlag || this.m_bDashFlag || this.m_bSkyFlag || this.m_cDamageType >= 2 || this.m_bBackDashFlag || GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP <= 0.0f) {
                            this.m_iDamageCount++;
                            // For m_fJang hits the direction argument follows m_cJangBan, not the
                            // attacker's GetDir(). The damage passed is m_fJangPower instead of 0.
                            if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cJangBan == 1) {
                                SetDamage(1, 2, GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangPower, true, 0);
                            } else {
                                SetDamage(1, 1, GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangPower, true, 0);
                            }
                        } else {
                            if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cJangBan == 1) {
                                SetDamage(0, 2, GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangPower, true, 0);
                            } else {
                                SetDamage(0, 1, GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangPower, true, 0);
                            }
                        }
                        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(200);
                        SetHitTime(200);
                    } else {
                        // A guarded m_fJang hit sets no hit times, unlike a guarded melee hit.
                        PlayWave("defense");
                        int ix = GameValue.GetInstance().GetRandom(60) + ((int) this.m_fX) - 32;
                        int iy = GameValue.GetInstance().GetRandom(100) + ((int) this.m_fY) - 100;
                        EffectManager.GetInstance().AddEffect(3, ix, iy, false);
                        SendGuard((char) 0);
                    }
                    // The attacker's m_bJangLife is cleared on any contact, whether the hit landed
                    // or was guarded.
                    GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife = false;
                    SendJangCrash((char) 0);
                }
                // AttackX1..AttackY2 still hold the attacker's m_fJang box here, so this tests it
                // against this user's own m_fJang box, 60 wide and 112 tall. The test still runs
                // after the attacker's m_bJangLife was cleared just above, and on a match both are
                // cleared.
                if (this.m_bJangLife && Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, this.m_fJangX - 30.0f, this.m_fJangY - 56.0f, this.m_fJangX + 30.0f, this.m_fJangY + 56.0f)) {
                    SoundManager.getInstance().PlaySound("jangcrash");
                    GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife = false;
                    this.m_bJangLife = false;
                    SendJangCrash((char) 1);
                }
            }
        }
    }
}
