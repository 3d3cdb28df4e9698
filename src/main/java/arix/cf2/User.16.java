package arix.cf2;

public class User {

	boolean m_bMujukFlag = false;
	boolean m_bSkyFlag;
	boolean m_bGuardFlag;
	boolean m_bJumpFlag;
	boolean m_bJangLife;
	boolean m_bDashFlag;
	boolean m_bBackDashFlag;

	int m_iDamageCount = 0;

	int m_cDir;
	int m_cDamageType;

	float m_fX = 120;
	float m_fY = 250;

	float m_fJangX;
	float m_fJangY;

	int m_iAniNumber = 0;

	/**
	 * Checks the current enemy's attack box and projectile against this user's box and applies
	 * damage, guard or projectile-cancel results. Runs only while m_cDamageType is below 5,
	 * m_iDamageCount is at most 10, m_iAniNumber is not 25, the enemy's m_bDamageFlag is false and
	 * m_bMujukFlag is false.
	 */
	void CheckUserCrash2() {
		int i;
		int j;
		int a1;
		int a2;
		int b1;
		int b2;
		if (this.m_cDamageType < 5) {
			if (this.m_iDamageCount > 10) {
				return;
			}
			if (m_iAniNumber != 25) {
				if ((!GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bDamageFlag)
						&& (!this.m_bMujukFlag)) {

					int iAni = GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAniNumber;
					int iNowMotion = GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerAni
							.GetNow_Motion();
					// When the enemy faces the other way, its box is mirrored about its m_fX, so
					// AX2 and AX1 swap roles to keep a1 as the left edge and a2 as the right edge.
					if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 1) {
						a1 = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX
								+ GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol
										.GetAX1(iAni, iNowMotion);
						a2 = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX
								+ GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol
										.GetAX2(iAni, iNowMotion);
						b1 = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY
								+ GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol
										.GetAY1(iAni, iNowMotion);
						b2 = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY
								+ GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol
										.GetAY2(iAni, iNowMotion);
					} else {
						a1 = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX
								- GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol
										.GetAX2(iAni, iNowMotion);
						a2 = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX
								- GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol
										.GetAX1(iAni, iNowMotion);
						b1 = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY
								+ GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol
										.GetAY1(iAni, iNowMotion);
						b2 = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY
								+ GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol
										.GetAY2(iAni, iNowMotion);
					}
					int iAttack = GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol.GetATT(
							iAni, iNowMotion);
					// half width of the user's hit box
					int _t = 42;
					// The user's box spans m_fX - 42 to m_fX + 42 horizontally and m_fY - 100 to
					// m_fY vertically, so m_fY is the bottom edge; at the starting position (120,
					// 250) that is x 78..162, y 150..250.
					if (Define.GetInstance().HITCHECK(a1, b1, a2, b2, this.m_fX - _t, this.m_fY - 100, this.m_fX + _t,
							this.m_fY)) {
						// An attack value of zero or less means the current frame has no active
						// hit.
						if (iAttack <= 0) {
						} else {
							// The frame's attack is cleared before damage is applied, so one frame
							// hits at most once even though this check runs again on later calls.
							GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol
									.SetATTClear(iAni, iNowMotion);
							// A guard blocks only when the user faces a different direction from
							// the enemy; guarding while facing the same way still takes the hit.
							if ((!this.m_bGuardFlag)
									|| (this.m_cDir == GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cDir)) {
								switch (iAttack) {
								case 1:
								case 2:
									switch (iAttack) {
									case 1:
										CheckPlayerHP(10);
										// A light hit (type 1) becomes the stronger reaction, and
										// counts toward m_iDamageCount, when the user is airborne,
										// dashing, already in a damage state of 2 or more, or out
										// of HP; otherwise it uses reaction 0 and leaves the count
										// unchanged. m_bJumpFlag is tested twice, which changes
										// nothing.
										if ((this.m_fY < GetBadak()) || (this.m_cDamageType >= 2) || (this.m_bDashFlag)
												|| (this.m_bSkyFlag) || (this.m_bJumpFlag) || (this.m_bBackDashFlag)
												|| (this.m_bJumpFlag)
												|| (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fHP <= 0)) {
											// Once m_iDamageCount passes 10, this method returns
											// at its start, so further hits are ignored.
											this.m_iDamageCount += 1;
											if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]
													.GetDir() == 1) {
												// The second argument follows the enemy's direction:
												// 2 when GetDir() is 1, otherwise 1.
												SetDamage(1, 2, 0.0F, true, 0);
											} else {
												SetDamage(1, 1, 0.0F, true, 0);
											}
										} else if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]
												.GetDir() == 1) {
											SetDamage(0, 2, 0.0F, true, 0);
										} else {
											SetDamage(0, 1, 0.0F, true, 0);
										}
										break;
									case 2:
										CheckPlayerHP(10);
										this.m_iDamageCount += 1;
										if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]
												.GetDir() == 1) {
											SetDamage(1, 2, 0.0F, true, 0);
										} else {
											SetDamage(1, 1, 0.0F, true, 0);
										}
										break;
									}

									break;
								case 3:
									CheckPlayerHP(10);
									this.m_iDamageCount += 1;
									if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 1) {
										SetDamage(2, 2, 0.0F, true, 0);
									} else {
										SetDamage(2, 1, 0.0F, true, 0);
									}
									break;
								case 4:
									CheckPlayerHP(10);
									this.m_iDamageCount += 1;
									if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 1) {
										SetDamage(3, 2, 0.0F, true, 0);
									} else {
										SetDamage(3, 1, 0.0F, true, 0);
									}
									break;
								case 5:
									CheckPlayerHP(10);
									this.m_iDamageCount += 1;
									if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 1) {
										SetDamage(4, 2, 0.0F, true, 0);
									} else {
										SetDamage(4, 1, 0.0F, true, 0);
									}
									break;
								}

								GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]
										.SetHitTime(200);
								SetHitTime(200);
							} else {
								PlayWave("defense");
								// The guard spark is placed at a random point in a 60 by 100 area
								// starting at m_fX - 32 and m_fY - 100.
								i = GameValue.GetInstance().GetRandom(60) + (int) this.m_fX - 32;
								j = GameValue.GetInstance().GetRandom(100) + (int) this.m_fY - 100;
								EffectManager.GetInstance().AddEffect(3, i, j, false);

								GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]
										.SetHitTime(150);
								SetHitTime(150);

								// Argument 1 marks a guarded melee hit and 0 a guarded projectile.
								SendGuard((char) 1);
							}
						}

					}

					// The enemy projectile box is 60 by 32, centered on m_fJangX and m_fJangY.
					if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife) {
						a1 = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangX - 30;
						a2 = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangX + 30;
						b1 = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangY - 16;
						b2 = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangY + 16;
						if (Define.GetInstance().HITCHECK(a1, b1, a2, b2, this.m_fX - _t, this.m_fY - 100, this.m_fX
								+ _t, this.m_fY)) {
							if ((this.m_bGuardFlag)
									&& (this.m_cDir != GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cDir)) {
								PlayWave("defense");
								i = GameValue.GetInstance().GetRandom(60) + (int) this.m_fX - 32;
								j = GameValue.GetInstance().GetRandom(100) + (int) this.m_fY - 100;
								EffectManager.GetInstance().AddEffect(3, i, j, false);

								SendGuard((char) 0);
							} else {
								CheckPlayerHP(10);
								// Unlike melee type 1, m_fY compared with GetBadak() is not part
								// of this test.
								if ((this.m_bJumpFlag) || (this.m_bDashFlag) || (this.m_bSkyFlag)
										|| (this.m_cDamageType >= 2) || (this.m_bBackDashFlag)
										|| (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fHP <= 0)) {
									this.m_iDamageCount += 1;
									// The direction argument comes from the projectile's
									// m_cJangBan rather than the enemy's current facing, so it
									// stays correct after the enemy turns.
									if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cJangBan == 1) {
										SetDamage(1, 2,
												GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangPower,
												true, 0);
									} else {
										SetDamage(
												1,
												1,
												GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangPower,
												true, 0);
									}
								} else if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cJangBan == 1) {
									SetDamage(0, 2,
											GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangPower,
											true, 0);
								} else {
									SetDamage(0, 1,
											GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangPower,
											true, 0);
								}

								GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]
										.SetHitTime(200);
								SetHitTime(200);
							}
							// The enemy projectile is removed whether it was guarded or hit.
							GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife = false;

							SendJangCrash((char) 0);
						}
						// a1..b2 still hold the enemy projectile box at this point, so the two
						// projectiles are compared with each other. This user's projectile box is
						// 60 by 112, taller than the enemy's 60 by 32. If the enemy projectile
						// already hit the user above, its m_bJangLife is false, but this test
						// still runs on the same box.
						if (this.m_bJangLife) {
							if (Define.GetInstance().HITCHECK(a1, b1, a2, b2, this.m_fJangX - 30.0F,
									this.m_fJangY - 56.0F, this.m_fJangX + 30.0F, this.m_fJangY + 56.0F)) {
								SoundManager.getInstance().PlaySound("jangcrash");
								GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife = false;

								this.m_bJangLife = false;

								SendJangCrash((char) 1);
							}
						}
					}
				}
			}
		}
	}

}
