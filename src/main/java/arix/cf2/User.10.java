package arix.cf2;

// This file is an excerpt of the User class. It holds the collision checks between
// a player and the opposing side, plus the guard-setting routine. The listed members
// below are declared in other parts of the class.
//   int GetBadak()
//   int GetPlayerType()
//   int GetDir()
//   void ClearFlag()
//   void SetHitTime(long dTime)
//   void SendMove()
//   void SetSaveBan(int cKey)
//   void PlayWave(String str)
public class User {
	float m_fX = 120, m_fY = 250;
	boolean m_bAttackFlag;
	int m_cAttackType;
	int m_cDamageType;
	
	int m_cJangBan;
	float m_fJangPower;
	float m_fJangX, m_fJangY;
	boolean m_bJangLife;

	short 	m_sMove;
	short 	m_sMove2;
	
	boolean m_bDamageFlag;
	boolean m_bGuardFlag;
	boolean m_bMoveFlag;
	
	AniMgr _PlayerAni = new AniMgr();
	col _PlayerCol = new col();
	
	int m_iAniNumber = 0;
	/**
	 * Tests this object's attack box and its m_bJangLife projectile against m_pEnemy[isun]. An
	 * ipnum or ienum of -1 or less falls back to GameMain's m_iPlayerSun or m_iEnemySun. Any early
	 * return below skips both the body check and the projectile check.
	 */
	void CheckEnemyCrash(int ipnum, int ienum) {
		
		int ipsun, isun;
		ipsun = GameMain.GetInstance().m_iPlayerSun;
		isun = GameMain.GetInstance().m_iEnemySun;
		if(ipnum>-1) ipsun = ipnum;
		if(ienum>-1) isun = ienum;
		
		// The target can't be hit at all while any of these gates hold. Raising the m_iDamageCount
		// limit of 10 lets more hits land in one run of counted hits.
		if(GameMain.GetInstance().m_pEnemy[isun].m_cDamageType>=5) return;
		if(GameMain.GetInstance().m_pEnemy[isun].m_iLifeTime>0) return;
		if(GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount>10) return;
		if(GameMain.GetInstance().m_pEnemy[isun].m_iAniNumber == 25) return;
		if(GameMain.GetInstance().m_pEnemy[isun].m_bMujukFlag) return;
		if(m_bDamageFlag) return;
		
		
		int AttackX1, AttackX2;
		int AttackY1, AttackY2;
		int MX = m_iAniNumber;
		int MY = _PlayerAni.GetNow_Motion();
		
		// When facing the other way the X offsets are negated and swapped so that X1 stays at or
		// below X2. With GetAX1 10, GetAX2 40 and m_fX 120, direction 1 gives 130..160 and the
		// other direction gives 80..110.
		if(GetDir() == 1)
		{
			AttackX1 = (int)m_fX + _PlayerCol.GetAX1(MX, MY);
			AttackX2 = (int)m_fX + _PlayerCol.GetAX2(MX, MY);
			AttackY1 = (int)m_fY + _PlayerCol.GetAY1(MX, MY);
			AttackY2 = (int)m_fY + _PlayerCol.GetAY2(MX, MY);
		}
		else
		{
			AttackX1 = (int)m_fX - _PlayerCol.GetAX2(MX, MY);
			AttackX2 = (int)m_fX - _PlayerCol.GetAX1(MX, MY);
			AttackY1 = (int)m_fY + _PlayerCol.GetAY1(MX, MY);
			AttackY2 = (int)m_fY + _PlayerCol.GetAY2(MX, MY);
		}
		
		// An attack value of 0 marks a frame with no hit, and the overlap test below then does
		// nothing.
		int Attack = _PlayerCol.GetATT(MX, MY);
		
		// The target box is 84 wide and 100 tall, with its bottom at m_fY. A target at (200, 250)
		// spans 158..242 in X and 150..250 in Y.
		if (Define.GetInstance().HITCHECK((int) AttackX1, (int) AttackY1, (int) AttackX2, (int) AttackY2, GameMain.GetInstance().m_pEnemy[isun].m_fX - 42, GameMain.GetInstance().m_pEnemy[isun].m_fY - 100,
				GameMain.GetInstance().m_pEnemy[isun].m_fX + 42, GameMain.GetInstance().m_pEnemy[isun].m_fY) && Attack > 0){
			// The frame's attack entry is cleared as soon as the boxes overlap, before the guard
			// decision, so it is spent whether the hit is blocked or not.
			_PlayerCol.SetATTClear(MX, MY);
			if (GameMain.GetInstance().m_pEnemy[isun].m_bGuardFlag) {
				// A guard only blocks when the two sides' m_cDir differ. A guarding target whose
				// m_cDir matches falls through to the same damage as an unguarded one.
				if (GameMain.GetInstance().m_pUser[ipsun].m_cDir != GameMain.GetInstance().m_pEnemy[isun].m_cDir) //정면을 보고 있으면 
				{
					PlayWave("defense");
					// The spark is scattered around the target using GetRandom(60) minus 32 in X
					// and GetRandom(100) minus 100 in Y. The Y range therefore stays at or above
					// the target's m_fY.
					int ix = (int) GameMain.GetInstance().m_pEnemy[isun].m_fX + GameValue.GetInstance().GetRandom(60) - 32;
					int iy = (int) GameMain.GetInstance().m_pEnemy[isun].m_fY + GameValue.GetInstance().GetRandom(100) - 100;
					EffectManager.GetInstance().AddEffect(3, ix, iy, false);
					// A blocked hit holds both sides for 150, shorter than the 200 a landed hit
					// gives.
					SetHitTime(150);
					GameMain.GetInstance().m_pEnemy[isun].SetHitTime(150);
				} else {
					// The Attack values 1 to 5 map to SetDamage first arguments: 1 gives 0 or 1,
					// then 2 to 5 give 1 to 4. The second argument is 2 when GetDir() is 1 and 1
					// otherwise. Any other value deals no damage and still sets the 200 hit time
					// below.
					switch (Attack) {
					case 1:
						GameMain.GetInstance().AddCombo();
						// With attack 1, m_iDamageCount rises only on this airborne, moving, down
						// or already-hit branch. A plain grounded hit leaves the count alone. This
						// test reads the attacker's own m_cDamageType, while the projectile test
						// reads the target's.
						if (GameMain.GetInstance().m_pEnemy[isun].m_fY < GetBadak() || m_cDamageType >= 4 || GameMain.GetInstance().m_pEnemy[isun].m_bSkyFlag || GameMain.GetInstance().m_pEnemy[isun].m_bDashFlag ||
								GameMain.GetInstance().m_pEnemy[isun].m_bBackDashFlag || GameMain.GetInstance().m_pEnemy[isun].m_bJumpFlag || GameMain.GetInstance().m_pEnemy[isun].m_fHP <= 0) {
							GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;
							if (GetDir() == 1) {
								GameMain.GetInstance().m_pEnemy[isun].SetDamage(1, 2, 0, true, ipsun);
							} else {
								GameMain.GetInstance().m_pEnemy[isun].SetDamage(1, 1, 0, true, ipsun);
							}
						} else {
							if (GetDir() == 1) {
								GameMain.GetInstance().m_pEnemy[isun].SetDamage(0, 2, 0, true, ipsun);
							} else {
								GameMain.GetInstance().m_pEnemy[isun].SetDamage(0, 1, 0, true, ipsun);
							}
						}
						break;
					case 2:
						GameMain.GetInstance().AddCombo();
						GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;
						if (GetDir() == 1) {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(1, 2, 0, true, ipsun);
						} else {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(1, 1, 0, true, ipsun);
						}
						break;
					case 3:
						GameMain.GetInstance().AddCombo();
						GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;
						if (GetDir() == 1) {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(2, 2, 0, true, ipsun);
						} else {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(2, 1, 0, true, ipsun);
						}
						break;
					case 4:
						GameMain.GetInstance().AddCombo();
						GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;
						if (GetDir() == 1) {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(3, 2, 0, true, ipsun);
						} else {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(3, 1, 0, true, ipsun);
						}
						break;
					case 5:
						GameMain.GetInstance().AddCombo();
						GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;
						if (GetDir() == 1) {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(4, 2, 0, true, ipsun);
						} else {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(4, 1, 0, true, ipsun);
						}
						break;
					}
					SetHitTime(200);
					GameMain.GetInstance().m_pEnemy[isun].SetHitTime(200);
				}
			} else {
				// This branch has the same table as the guarded but unblocked branch above. Any
				// change to one should be made in both.
				switch (Attack) {
				case 1:
					GameMain.GetInstance().AddCombo();
					if (GameMain.GetInstance().m_pEnemy[isun].m_fY < GetBadak() || m_cDamageType >= 4 || GameMain.GetInstance().m_pEnemy[isun].m_bSkyFlag || GameMain.GetInstance().m_pEnemy[isun].m_bDashFlag ||
							GameMain.GetInstance().m_pEnemy[isun].m_bBackDashFlag || GameMain.GetInstance().m_pEnemy[isun].m_bJumpFlag || GameMain.GetInstance().m_pEnemy[isun].m_fHP <= 0) {
						GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;
						if (GetDir() == 1) {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(1, 2, 0, true, ipsun);
						} else {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(1, 1, 0, true, ipsun);
						}
					} else {
						if (GetDir() == 1) {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(0, 2, 0, true, ipsun);
						} else {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(0, 1, 0, true, ipsun);
						}
					}
					break;
				case 2:
					GameMain.GetInstance().AddCombo();
					GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;
					if (GetDir() == 1) {
						GameMain.GetInstance().m_pEnemy[isun].SetDamage(1, 2, 0, true, ipsun);
					} else {
						GameMain.GetInstance().m_pEnemy[isun].SetDamage(1, 1, 0, true, ipsun);
					}
					break;
				case 3:
					GameMain.GetInstance().AddCombo();
					GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;
					if (GetDir() == 1) {
						GameMain.GetInstance().m_pEnemy[isun].SetDamage(2, 2, 0, true, ipsun);
					} else {
						GameMain.GetInstance().m_pEnemy[isun].SetDamage(2, 1, 0, true, ipsun);
					}
					break;
				case 4:
					GameMain.GetInstance().AddCombo();
					GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;
					if (GetDir() == 1) {
						GameMain.GetInstance().m_pEnemy[isun].SetDamage(3, 2, 0, true, ipsun);
					} else {
						GameMain.GetInstance().m_pEnemy[isun].SetDamage(3, 1, 0, true, ipsun);
					}
					break;
				case 5:
					GameMain.GetInstance().AddCombo();
					GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;
					if (GetDir() == 1) {
						GameMain.GetInstance().m_pEnemy[isun].SetDamage(4, 2, 0, true, ipsun);
					} else {
						GameMain.GetInstance().m_pEnemy[isun].SetDamage(4, 1, 0, true, ipsun);
					}
					break;
				}
				SetHitTime(200);
				GameMain.GetInstance().m_pEnemy[isun].SetHitTime(200);
			}
		}

		// The projectile box is 60 by 32, centred on m_fJangX and m_fJangY. Unlike the body hit,
		// there is no Attack value or SetATTClear here.
		if (m_bJangLife) {
			AttackX1 = (int) m_fJangX - 30;
			AttackX2 = (int) m_fJangX + 30;
			AttackY1 = (int) m_fJangY - 16;
			AttackY2 = (int) m_fJangY + 16;

			if (Define.GetInstance().HITCHECK((int) AttackX1, (int) AttackY1, (int) AttackX2, (int) AttackY2, GameMain.GetInstance().m_pEnemy[isun].m_fX - 42, GameMain.GetInstance().m_pEnemy[isun].m_fY - 100,
					GameMain.GetInstance().m_pEnemy[isun].m_fX + 42, GameMain.GetInstance().m_pEnemy[isun].m_fY)) {
				// Only the target's hit time is set for a projectile, at 50. The thrower is not
				// held.
				if (GameMain.GetInstance().m_pEnemy[isun].m_bGuardFlag
						&& GameMain.GetInstance().m_pUser[ipsun].m_cDir != GameMain.GetInstance().m_pEnemy[isun].m_cDir) //정면을 보고 있으면 
				{
					PlayWave("defense");
					GameMain.GetInstance().m_pEnemy[isun].SetHitTime(50);
					int ix = (int) GameMain.GetInstance().m_pEnemy[isun].m_fX + GameValue.GetInstance().GetRandom(60) - 32;
					int iy = (int) GameMain.GetInstance().m_pEnemy[isun].m_fY + GameValue.GetInstance().GetRandom(100) - 100;
					EffectManager.GetInstance().AddEffect(3, ix, iy, false);
				} else {
					GameMain.GetInstance().AddCombo();
					// The projectile's knock direction comes from m_cJangBan rather than GetDir().
					// Its power comes from m_fJangPower, where body hits pass 0.
					if (GameMain.GetInstance().m_pEnemy[isun].m_bJumpFlag || GameMain.GetInstance().m_pEnemy[isun].m_bDashFlag || GameMain.GetInstance().m_pEnemy[isun].m_bSkyFlag || GameMain.GetInstance().m_pEnemy[isun].m_cDamageType >= 2 || GameMain.GetInstance().m_pEnemy[isun].m_bBackDashFlag || GameMain.GetInstance().m_pEnemy[isun].m_fHP <= 0) {
						GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;
						if (m_cJangBan == 1) {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(1, 2, m_fJangPower, true, ipsun);
						} else {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(1, 1, m_fJangPower, true, ipsun);
						}
					} else {
						if (m_cJangBan == 1) {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(0, 2, m_fJangPower, true, ipsun);
						} else {
							GameMain.GetInstance().m_pEnemy[isun].SetDamage(0, 1, m_fJangPower, true, ipsun);
						}
					}
					GameMain.GetInstance().m_pEnemy[isun].SetHitTime(50);
				}
				// The projectile is spent on any overlap, whether blocked or landed.
				m_bJangLife = false;
			}
			// This check reuses the projectile box computed above and runs even when line 243 has
			// just cleared m_bJangLife. A hit on the target and a clash with the target's
			// projectile can therefore happen in the same call. The other projectile's box is 60
			// by 112.
			if ((GameMain.GetInstance().m_pEnemy[isun].m_bJangLife == true)) {
				if (Define.GetInstance().HITCHECK((int) AttackX1, (int) AttackY1, (int) AttackX2, (int) AttackY2, GameMain.GetInstance().m_pEnemy[isun].m_fJangX - 30, GameMain.GetInstance().m_pEnemy[isun].m_fJangY - 56,
						GameMain.GetInstance().m_pEnemy[isun].m_fJangX + 30, GameMain.GetInstance().m_pEnemy[isun].m_fJangY + 56)) {
					SoundManager.getInstance().PlaySound("jangcrash");
					// Both projectiles are cleared together, so neither can land afterwards.
					m_bJangLife = false;
					GameMain.GetInstance().m_pEnemy[isun].m_bJangLife = false;
				}
			}
		}
		
	}

	/**
	 * This mirrors CheckEnemyCrash with m_pUser[ipsun] as the target, and iesun is passed to
	 * SetDamage as the source. It never calls AddCombo and has no m_iLifeTime gate. The index
	 * defaults and early-return gates otherwise match.
	 */
	void CheckUserCrash(int ipnum, int ienum)
	{
		int ipsun, iesun;
		ipsun = GameMain.GetInstance().m_iPlayerSun;
		iesun = GameMain.GetInstance().m_iEnemySun;
		if (ipnum > -1) ipsun = ipnum;
		if (ienum > -1) iesun = ienum;
		
		if(GameMain.GetInstance().m_pUser[ipsun].m_cDamageType>=5) return;
		if(GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount>10) return;
		if(GameMain.GetInstance().m_pUser[ipsun].m_iAniNumber == 25) return;
		if(GameMain.GetInstance().m_pUser[ipsun].m_bMujukFlag) return;
		if(m_bDamageFlag) return;
		
		int AttackX1, AttackX2;
		int AttackY1, AttackY2;
		int MX = m_iAniNumber;
		int MY = _PlayerAni.GetNow_Motion();
		
		// This uses the same mirroring as CheckEnemyCrash. With offsets 10..40 and m_fX 120, the
		// result is 130..160 or 80..110.
		if(GetDir()==1)
		{
			AttackX1 = (int)m_fX + _PlayerCol.GetAX1(MX, MY);
			AttackX2 = (int)m_fX + _PlayerCol.GetAX2(MX, MY);
			AttackY1 = (int)m_fY + _PlayerCol.GetAY1(MX, MY);
			AttackY2 = (int)m_fY + _PlayerCol.GetAY2(MX, MY);
		}
		else
		{
			AttackX1 = (int)m_fX - _PlayerCol.GetAX2(MX, MY);
			AttackX2 = (int)m_fX - _PlayerCol.GetAX1(MX, MY);
			AttackY1 = (int)m_fY + _PlayerCol.GetAY1(MX, MY);
			AttackY2 = (int)m_fY + _PlayerCol.GetAY2(MX, MY);
		}
		int Attack = _PlayerCol.GetATT(MX, MY);
		// The target box is 84 by 100 with its bottom at m_fY, and it needs Attack above 0, as in
		// CheckEnemyCrash.
		if (Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2,
				GameMain.GetInstance().m_pUser[ipsun].m_fX - 42,
				GameMain.GetInstance().m_pUser[ipsun].m_fY - 100,
				GameMain.GetInstance().m_pUser[ipsun].m_fX + 42,
				GameMain.GetInstance().m_pUser[ipsun].m_fY) && Attack > 0) {
			_PlayerCol.SetATTClear(MX, MY);
			if (GameMain.GetInstance().m_pUser[ipsun].m_bGuardFlag) {
				// The block compares the target's m_cDir with m_pEnemy[iesun].m_cDir.
				if (GameMain.GetInstance().m_pUser[ipsun].m_cDir != GameMain.GetInstance().m_pEnemy[iesun].m_cDir) //정면을 보고 있으면 
				{
					PlayWave("defense");
					int ix = (int) GameMain.GetInstance().m_pUser[ipsun].m_fX + GameValue.GetInstance().GetRandom(60) - 32;
					int iy = (int) GameMain.GetInstance().m_pUser[ipsun].m_fY + GameValue.GetInstance().GetRandom(100) - 100;
					EffectManager.GetInstance().AddEffect(3, ix, iy, false);
					SetHitTime(150);
					GameMain.GetInstance().m_pUser[ipsun].SetHitTime(150);
				} else {
					// This table matches CheckEnemyCrash's table: 1 gives 0 or 1, 2 to 5 give 1 to
					// 4, and GetDir() 1 gives side 2. There is no combo counting here.
					switch (Attack) {
					case 1:
						// This test reads the target's own m_cDamageType of 2 or more, not the
						// attacker's.
						if (GameMain.GetInstance().m_pUser[ipsun].m_fY < GetBadak() || GameMain.GetInstance().m_pUser[ipsun].m_cDamageType >= 2 || GameMain.GetInstance().m_pUser[ipsun].m_bDashFlag || GameMain.GetInstance().m_pUser[ipsun].m_bSkyFlag || GameMain.GetInstance().m_pUser[ipsun].m_bJumpFlag ||
								GameMain.GetInstance().m_pUser[ipsun].m_bBackDashFlag || GameMain.GetInstance().m_pUser[ipsun].m_bJumpFlag || GameMain.GetInstance().m_pUser[ipsun].m_fHP <= 0) {
							GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
							if (GetDir() == 1) {
								GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 2, 0, true, iesun);
							} else {
								GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 1, 0, true, iesun);
							}
						} else {
							if (GetDir() == 1) {
								GameMain.GetInstance().m_pUser[ipsun].SetDamage(0, 2, 0, true, iesun);
							} else {
								GameMain.GetInstance().m_pUser[ipsun].SetDamage(0, 1, 0, true, iesun);
							}
						}
						break;
					case 2:
						GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
						if (GetDir() == 1) {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 2, 0, true, iesun);
						} else {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 1, 0, true, iesun);
						}
						break;
					case 3:
						GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
						if (GetDir() == 1) {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(2, 2, 0, true, iesun);
						} else {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(2, 1, 0, true, iesun);
						}
						break;
					case 4:
						GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
						if (GetDir() == 1) {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(3, 2, 0, true, iesun);
						} else {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(3, 1, 0, true, iesun);
						}
						break;
					case 5:
						GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
						if (GetDir() == 1) {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(4, 2, 0, true, iesun);
						} else {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(4, 1, 0, true, iesun);
						}
						break;
					}
					SetHitTime(200);
					GameMain.GetInstance().m_pUser[ipsun].SetHitTime(200);
				}
			}else{
				// This unguarded branch copies the table above and must be kept in step with it.
				switch (Attack) {
				case 1:
					if (GameMain.GetInstance().m_pUser[ipsun].m_fY < GetBadak() || GameMain.GetInstance().m_pUser[ipsun].m_cDamageType >= 2 || GameMain.GetInstance().m_pUser[ipsun].m_bDashFlag || GameMain.GetInstance().m_pUser[ipsun].m_bSkyFlag || GameMain.GetInstance().m_pUser[ipsun].m_bJumpFlag ||
							GameMain.GetInstance().m_pUser[ipsun].m_bBackDashFlag || GameMain.GetInstance().m_pUser[ipsun].m_bJumpFlag || GameMain.GetInstance().m_pUser[ipsun].m_fHP <= 0) {
						GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
						if (GetDir() == 1) {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 2, 0, true, iesun);
						} else {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 1, 0, true, iesun);
						}
					} else {
						if (GetDir() == 1) {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(0, 2, 0, true, iesun);
						} else {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(0, 1, 0, true, iesun);
						}
					}
					break;
				case 2:
					GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
					if (GetDir() == 1) {
						GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 2, 0, true, iesun);
					} else {
						GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 1, 0, true, iesun);
					}
					break;
				case 3:
					GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
					if (GetDir() == 1) {
						GameMain.GetInstance().m_pUser[ipsun].SetDamage(2, 2, 0, true, iesun);
					} else {
						GameMain.GetInstance().m_pUser[ipsun].SetDamage(2, 1, 0, true, iesun);
					}
					break;
				case 4:
					GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
					if (GetDir() == 1) {
						GameMain.GetInstance().m_pUser[ipsun].SetDamage(3, 2, 0, true, iesun);
					} else {
						GameMain.GetInstance().m_pUser[ipsun].SetDamage(3, 1, 0, true, iesun);
					}
					break;
				case 5:
					GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
					if (GetDir() == 1) {
						GameMain.GetInstance().m_pUser[ipsun].SetDamage(4, 2, 0, true, iesun);
					} else {
						GameMain.GetInstance().m_pUser[ipsun].SetDamage(4, 1, 0, true, iesun);
					}
					break;
				}
				SetHitTime(200);
				GameMain.GetInstance().m_pUser[ipsun].SetHitTime(200);
			}
		}
		
		// The projectile box is 60 by 32 and is spent on any overlap, with a 50 hit time on the
		// target only.
		if(m_bJangLife)
		{
			AttackX1 = (int)m_fJangX-30;
			AttackX2 = (int)m_fJangX+30;
			AttackY1 = (int)m_fJangY-16;
			AttackY2 = (int)m_fJangY+16;
			
			if (Define.GetInstance().HITCHECK((int) AttackX1, (int) AttackY1, (int) AttackX2, (int) AttackY2,
					GameMain.GetInstance().m_pUser[ipsun].m_fX - 42,
					GameMain.GetInstance().m_pUser[ipsun].m_fY - 100,
					GameMain.GetInstance().m_pUser[ipsun].m_fX + 42,
					GameMain.GetInstance().m_pUser[ipsun].m_fY)) {
				if (GameMain.GetInstance().m_pUser[ipsun].m_bGuardFlag
						&& GameMain.GetInstance().m_pUser[ipsun].m_cDir != GameMain.GetInstance().m_pEnemy[iesun].m_cDir) //정면을 보고 있으면 
				{
					PlayWave("defense");
					GameMain.GetInstance().m_pUser[ipsun].SetHitTime(50);
					int ix = (int) GameMain.GetInstance().m_pUser[ipsun].m_fX + GameValue.GetInstance().GetRandom(60) - 32;
					int iy = (int) GameMain.GetInstance().m_pUser[ipsun].m_fY + GameValue.GetInstance().GetRandom(100) - 100;
					EffectManager.GetInstance().AddEffect(3, ix, iy, false);
				} else {
					if (GameMain.GetInstance().m_pUser[ipsun].m_bJumpFlag || GameMain.GetInstance().m_pUser[ipsun].m_bDashFlag || GameMain.GetInstance().m_pUser[ipsun].m_bSkyFlag || GameMain.GetInstance().m_pUser[ipsun].m_cDamageType >= 2 || GameMain.GetInstance().m_pUser[ipsun].m_bBackDashFlag
							|| GameMain.GetInstance().m_pUser[ipsun].m_fHP <= 0) {
						GameMain.GetInstance().m_pUser[ipsun].m_iDamageCount++;
						if (m_cJangBan == 1) {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 2, m_fJangPower, true, iesun);
						} else {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(1, 1, m_fJangPower, true, iesun);
						}
					} else {
						if (m_cJangBan == 1) {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(0, 2, m_fJangPower, true, iesun);
						} else {
							GameMain.GetInstance().m_pUser[ipsun].SetDamage(0, 1, m_fJangPower, true, iesun);
						}
					}
					GameMain.GetInstance().m_pUser[ipsun].SetHitTime(50);
				}
				m_bJangLife = false;
			}

			// The clash with the target's projectile may run after line 456 has already cleared
			// this projectile, and it still clears both.
			if (GameMain.GetInstance().m_pUser[ipsun].m_bJangLife) {
				if (Define.GetInstance().HITCHECK((int) AttackX1, (int) AttackY1, (int) AttackX2, (int) AttackY2,
						GameMain.GetInstance().m_pUser[ipsun].m_fJangX - 30,
						GameMain.GetInstance().m_pUser[ipsun].m_fJangY - 56,
						GameMain.GetInstance().m_pUser[ipsun].m_fJangX + 30,
						GameMain.GetInstance().m_pUser[ipsun].m_fJangY + 56)) {
					SoundManager.getInstance().PlaySound("jangcrash");
					m_bJangLife = false;
					GameMain.GetInstance().m_pUser[ipsun].m_bJangLife = false;
				}
			}
		}
	}
	
	/**
	 * Puts this object into guard when the opposing side is attacking or has a live projectile.
	 * Nothing happens while this object is itself attacking.
	 */
	void SetGuard()
	{
		if (m_bAttackFlag) return;
		// Player type 0 watches m_pEnemy at m_iEnemySun, and any other type watches m_pUser at
		// m_iPlayerSun. The attack branch and the projectile branch run identical steps.
		if(GetPlayerType() == 0)
		{if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag == true)
			{
				// ClearFlag runs first so that earlier state is reset before m_bGuardFlag and
				// m_bMoveFlag are set. Setting the flags first would let ClearFlag undo them.
				ClearFlag();
				m_cAttackType = -1;
				m_bMoveFlag = true;
				m_bGuardFlag = true;
				SetSaveBan(0);
				// Animation 6 is ended and then re-initialised, so the guard motion starts from
				// its beginning each time this branch runs.
				m_iAniNumber = 6;
				_PlayerAni._end_motion(m_iAniNumber);
				_PlayerAni._Init();
				// Move code 15 is sent only when it differs from m_sMove2. Repeated calls while
				// guarding therefore send it once.
				m_sMove = 15;
				if(m_sMove2 != m_sMove)
				{
					m_sMove2 = m_sMove;
					SendMove();
				}
			}
			else if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife == true)
			{
				ClearFlag();
				m_cAttackType = -1;
				m_bMoveFlag = true;
				m_bGuardFlag = true;
				SetSaveBan(0);
				m_iAniNumber = 6;
				_PlayerAni._end_motion(m_iAniNumber);
				_PlayerAni._Init();
				m_sMove = 15;
				if(m_sMove2 != m_sMove)
				{
					m_sMove2 = m_sMove;
					SendMove();
				}
			}
			
		}
		else
		{
			if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag)
			{
				ClearFlag();
				m_cAttackType = -1;
				m_bMoveFlag = true;
				m_bGuardFlag = true;
				SetSaveBan(0);
				m_iAniNumber = 6;
				_PlayerAni._end_motion(m_iAniNumber);
				_PlayerAni._Init();
				m_sMove = 15;
				if(m_sMove2 != m_sMove)
				{
					m_sMove2 = m_sMove;
					SendMove();
				}
			}
			else if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife == true)
			{
				ClearFlag();
				m_cAttackType = -1;
				m_bMoveFlag = true;
				m_bGuardFlag = true;
				SetSaveBan(0);
				m_iAniNumber = 6;
				_PlayerAni._end_motion(m_iAniNumber);
				_PlayerAni._Init();
				m_sMove = 15;
				if(m_sMove2 != m_sMove)
				{
					m_sMove2 = m_sMove;
					SendMove();
				}
			}
		}
	}
	
}
