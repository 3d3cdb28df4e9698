package arix.cf2;

public class User 
{
	int m_iBADAKY= 0;

	int		m_iDamageCount = 0;

	float	m_fX = 120,		m_fY = 250;
	float 	m_fJangX,		m_fJangY;

	int		m_cDir;
	int		m_cDamageType;

	boolean	m_bDashFlag;
	boolean	m_bBackDashFlag;
	boolean	m_bJumpFlag;
	boolean	m_bSkyFlag;
 
	boolean	m_bGuardFlag;

	boolean m_bJangLife;

	/**
	 * Checks the current enemy's melee hitbox and its projectile against this user. It also checks
	 * that projectile against this user's own projectile. This user's hurtbox is 84 wide and 100
	 * tall, with its bottom edge at m_fY.
	 */
	void CheckUserCrash3()
	{
		// Skips all checks once this user is in damage type 5 or above, has taken more than 10
		// counted hits, or the enemy is itself being damaged.
		if(m_cDamageType >= 5 || m_iDamageCount > 10 || GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bDamageFlag) return;
		
		int iAni	 = GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iAniNumber;
		int iNowMotion = GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerAni.GetNow_Motion();
		
		int AttackX1,AttackX2,AttackY1,AttackY2;
		
		// Facing 1 adds the frame's attack offsets to the enemy position. Any other facing mirrors
		// the box by subtracting them, swapping AX2 and AX1 so that X1 stays the left edge. With
		// m_fX 300, AX1 10 and AX2 50, that gives 310..350 or 250..290.
		if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 1) {
			AttackX1 = (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX + GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol.GetAX1(iAni, iNowMotion);  
		    AttackX2 = (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX + GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol.GetAX2(iAni, iNowMotion);
			AttackY1 = (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY + GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol.GetAY1(iAni, iNowMotion);  
			AttackY2 = (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY + GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol.GetAY2(iAni, iNowMotion);  
		}
		else {
			AttackX1 = (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX - GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol.GetAX2(iAni, iNowMotion);  
		    AttackX2 = (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX - GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol.GetAX1(iAni, iNowMotion);
			AttackY1 = (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY + GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol.GetAY1(iAni, iNowMotion);  
			AttackY2 = (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY + GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol.GetAY2(iAni, iNowMotion);  
		}
		
		int Attack =  GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol.GetATT(iAni, iNowMotion);

		// The same hurtbox is tested against the projectile below, so any change to its size must
		// be made in both places.
		if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX - 42, m_fY - 100, m_fX + 42, m_fY)) {

			if(Attack > 0) {
				// Hits only land when the two ground lines are within 19 units of each other. This
				// stops attacks from connecting across different depth lanes.
				if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iBADAKY < m_iBADAKY + 20 && GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iBADAKY > m_iBADAKY - 20) {
					// Clears the frame's attack value so that one attack frame cannot hit again on
					// later calls.
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]._PlayerCol.SetATTClear(iAni, iNowMotion);
					
					// Guarding only blocks an attack when this user faces a different way from the
					// enemy.
					if(m_bGuardFlag && m_cDir!=GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cDir)
					{
						PlayWave("defense");
						
						int ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
						int iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
						
						EffectManager.GetInstance().AddEffect(3, ix, iy, false);
						
						GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetHitTime(150);
						SetHitTime(150);
						SendGuard((char)1);

					}			
					else {
						// Attack values 2 to 5 map to damage types 1 to 4. Value 1 gives type 0 on
						// the ground, or type 1 when the user is airborne, dashing, already in
						// type 2 or above, or out of HP. Values outside 1..5 apply no damage but
						// still set the hit time below. The knockback side passed is 2 when the
						// enemy faces 1, and 1 otherwise.
						switch(Attack)
						{
						case 1:
							CheckPlayerHP(10.0f);
							// Light hit only when standing on the ground in a neutral state
							if(m_fY < GetBadak() || m_cDamageType >= 2 || m_bDashFlag || m_bSkyFlag || m_bJumpFlag || m_bBackDashFlag || m_bJumpFlag || GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fHP <= 0)
							{
								m_iDamageCount++;
								if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir()==1)
								{						
									SetDamage(1, 2, 0, true, 0); 
								}
								else
								{
									SetDamage(1, 1, 0, true, 0); 
								}
							}
							else
							{
								if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir()==1)
								{
									SetDamage(0, 2, 0, true, 0); 
								}
								else
								{
									SetDamage(0, 1, 0, true, 0); 
								}
							}
							break;
							
						case 2:
							CheckPlayerHP(10.0f);
							m_iDamageCount++;
							if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir()==1)
							{						
								SetDamage(1, 2,0, true, 0); 
							}
							else
							{
								SetDamage(1, 1,0, true, 0); 
							}
							break;
						case 3:
							CheckPlayerHP(10.0f);
							m_iDamageCount++;
							if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir()==1)
							{						
								SetDamage(2, 2,0, true, 0); 
							}
							else
							{
								SetDamage(2, 1, 0, true, 0); 
							} 
							break;
						case 4:
							CheckPlayerHP(10.0f);
							m_iDamageCount++;
							if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir()==1)
							{						
								SetDamage(3, 2,0, true, 0); 
							}
							else
							{
								SetDamage(3, 1,0, true, 0); 
							} 
							break;
						case 5:
							CheckPlayerHP(10.0f);
							m_iDamageCount++;
							if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir()==1)
							{						
								SetDamage(4, 2,0, true, 0); 
							}
							else
							{
								SetDamage(4, 1,0, true, 0); 
							}
							break;
						}
							
						// Both fighters get the same hit time, so the two of them pause together.
						GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetHitTime(200);
						SetHitTime(200);
					}
						
				}	
			}	
		}
		
		if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife)
		{
			// The enemy projectile box is 60 wide and 32 tall, centred on its position. These
			// coordinates are reused below for the projectile clash test.
			AttackX1	= (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangX - 30;	
			AttackX2	= (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangX + 30;
			AttackY1	= (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangY - 16;
			AttackY2	= (int)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangY + 16;

			if(Define.GetInstance().HITCHECK(AttackX1,AttackY1, AttackX2, AttackY2, m_fX - 42, m_fY - 100, m_fX + 42, m_fY)) {
				if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iBADAKY < m_iBADAKY + 20 && GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iBADAKY > m_iBADAKY - 20) {
				
					if(m_bGuardFlag && m_cDir!=GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cDir)
					{
						PlayWave("defense");
						
						int ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
						int iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
						
						EffectManager.GetInstance().AddEffect(3, ix, iy, false);
						SendGuard((char)0);
					}
					else {
						CheckPlayerHP(10.0f);
						// This is the inverse of the light-hit condition above. Only a grounded,
						// neutral user takes the weaker type 0 without adding to the hit count.
						if(!m_bJumpFlag && !m_bDashFlag && !m_bSkyFlag && m_cDamageType < 2 && !m_bBackDashFlag && !(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fHP <= 0))
						{	
							// The knockback side follows m_cJangBan rather than the enemy's
							// facing, because the projectile can travel independently of the
							// enemy.
							if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cJangBan == 1)
							{
								SetDamage(0, 2, GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangPower, true, 0); 
							}
							else
							{
								SetDamage(0, 1, GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangPower, true, 0); 
							}
						}
						else
						{
							m_iDamageCount++;
							if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_cJangBan == 1)
							{
								SetDamage(1, 2, GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangPower, true, 0);  
							}
							else
							{
								SetDamage(1, 1, GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fJangPower, true, 0); 
							}
						}
						
						
						GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].SetHitTime(200);
						SetHitTime(200);		
					}
					
					// The enemy projectile is used up whether it was guarded or landed.
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife = false;
					
					SendJangCrash((char)0);
				}
			}
			
			// This user's projectile box is 112 tall, much taller than the enemy box, so clashes
			// trigger over a wider vertical range. This block runs only while the enemy projectile
			// still exists, so it is skipped if the projectile was just used up above.
			if(m_bJangLife)
			{
				if(Define.GetInstance().HITCHECK(AttackX1,AttackY1, AttackX2, AttackY2, m_fJangX - 30, m_fJangY - 56, m_fJangX + 30, m_fJangY + 56)) {
					if(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iBADAKY < m_iBADAKY + 20 && GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_iBADAKY > m_iBADAKY - 20) {
						
						SoundManager.getInstance().PlaySound("jangcrash");
						// Both projectiles are removed together, and the clash is sent with code 1
						// to tell it apart from a hit on the user, which uses code 0.
						m_bJangLife = false;
						GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife = false;
						SendJangCrash((char)1);
					}
				}
			}
		}

	}
}
