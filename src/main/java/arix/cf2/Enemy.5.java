package arix.cf2;

public class Enemy {

	int		m_iBADAKY;

	long	m_lHitTime;
	long	m_lHitTimeDelay;

	int		m_iX;
	int		m_iY;
	int		m_iMove			= 0;	// 0이면 대기 애니메이션
	long	m_lFlashTime;				// 깜빡일 시간
	int		m_iDamageTime	= 0;

	int		m_iPower;

	boolean	m_bDir;

	int		m_cLife;

	int		m_iHP;
	boolean	m_bMoveFlag		= false;	// 움직였니?.. 공격할때 정지할라고.
	boolean	m_bHPView		= false;	// 1P 에너미 체력그어수지
	boolean	m_bHPView2		= false;	// 2P 에너미 체력그어수지
	boolean	m_bDamageFlag	= true;		// 한번의 공격으로 한번만 맞아야한다. false면안맞음
	boolean	m_bShieldFlag	= false;	// true 면 실드가 쳐졌다. 안맞게

	boolean	m_bHitTime;
	int		m_iType;
	int		m_iAction;
	boolean	m_bJumpFlag;
	int		m_iWaitType;

	Animation	_Wait1Ani		= new Animation();
	Animation	_Wait2Ani		= new Animation();
	Animation	_Wait3Ani		= new Animation();
	Animation	_StandAni		= new Animation();
	Animation	_WalkAni		= new Animation();
	Animation	_Attack1Ani		= new Animation();
	Animation	_Attack2Ani		= new Animation();
	Animation	_Attack3Ani		= new Animation();
	Animation	_Attack4Ani		= new Animation();
	Animation	_JumpAttackReadyAni = new Animation();
	Animation	_JumpAttackAni	= new Animation();
	Animation	_DashReadyAni	= new Animation();
	Animation	_DashAni		= new Animation();
	Animation	_Damage1Ani		= new Animation();
	Animation	_Damage2Ani		= new Animation();
	Animation	_Damage3Ani		= new Animation();
	Animation	_NoopkiAni		= new Animation();
	Animation	_StandUpAni		= new Animation();
	Animation	_JapkiAni		= new Animation();
	Animation	_DefenseAni		= new Animation();

	col			m_pCol			= new col();

	//***********************************
	// DrawEnemyType
	//***********************************
	void DrawEnemyType(int idir) {
	}

	//***********************************
	// DrawEnemy
	//***********************************
	void DrawEnemy(int iy) {
		if (m_cLife == 0)
			return;

		// 시작점-맨왼쪽을 0 으로 잡고
		// 화면에 안그려지는 공간.
		if ((m_iX - Map.GetInstance().m_iMONX) > 450)
			return;

		// Drawn only on the pass whose row equals the ground line divided by 16, so the caller
		// sorts depth by stepping through rows; an enemy is drawn at most once per row pass.
		if (iy == (int) (m_iBADAKY >> 4)) {
			Sprite.GetInstance().PutSprite(m_iX - Map.GetInstance().m_iMONX, m_iBADAKY, R.drawable.enemyshadow,
					255, false, true, false, true);

			if (m_iMove == 0) {
				if (m_iWaitType == 1)
					_Wait1Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
				else if (m_iWaitType == 2)
					_Wait2Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
				else if (m_iWaitType == 3)
					_Wait3Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
				else
					_StandAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
			} else {
				if (m_cLife == 2) {
					// 2 폼 일때 - 누운 채로 깜빡임
					m_iAction = 16;
					// In form 2 the sprite is hidden for the first 100 ms after m_lFlashTime and
					// shown from 100 to 200 ms, then the timer restarts, giving a 200 ms blink.
					if (System.currentTimeMillis() - m_lFlashTime < 100)
						return;
					else if (System.currentTimeMillis() - m_lFlashTime > 200)
						m_lFlashTime = System.currentTimeMillis();
				}
				switch (m_iAction) {
					case 0: // STAND
						_StandAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 1: // WALK
						_WalkAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 2: // ATTACK 1
						_Attack1Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 3: // ATTACK 2
						_Attack2Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 4: // ATTACK 3
						_Attack3Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 5: // ATTACK 4
						_Attack4Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 6: // Dash Ready
						_DashReadyAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 7: // Dash Ani
						_DashAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 8: // Damage 1
					case 9:
						_Damage1Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 10: // Damage 2
					case 11:
					case 12:
					case 13:
						_Damage2Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 14: // Damage 3
					case 15:
						_Damage3Ani.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 16: // 녹아웃
						_NoopkiAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 17: // 일어서기
						_StandUpAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 18: // 잡기
						_JapkiAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 19: // 막기
						_DefenseAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 20: // 점프 어택 준비
						_JumpAttackReadyAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
					case 21: // 점프 어택
						_JumpAttackAni.DrawSpr(m_iX - Map.GetInstance().m_iMONX, m_iY, m_bDir);
						break;
				} // end of switch
			}
		}
	}

	//***********************************
	// CheckCrash - 때리기
	//***********************************
	boolean CheckCrash(int ix1, int iy1, int ix2, int iy2, int iAttackType, int power,
					   User pUser) {
		// 공격체크해서 부딪치면 .. 맞는 에니메이션 하구..
		if (iAttackType <= 0)
			return false;

		// Type 12 in action 19 is immune here; the other hit checks and CheckCrashOne keep no such
		// exemption.
		if ((m_iType == 12) && (m_iAction == 19))
			return false;

		// Actions 14-17 are the downed states (Damage 3, knockout, standing up); an enemy in them
		// takes no hit at all.
		if ((m_iAction == 14) || (m_iAction == 15) || (m_iAction == 16) || (m_iAction == 17))
			return false;

		if (m_iHP <= 0)
			return false;

		int ikx = _StandAni.GetWidth() / 2;
		int iky = _StandAni.GetHeight();

		// 히트 체크
		if ((Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2, m_iX - ikx, m_iY - iky, m_iX + ikx,
				m_iY)) && ((pUser.m_iBADAKY < m_iBADAKY + 20) && pUser.m_iBADAKY > m_iBADAKY - 20)
				&& m_bDamageFlag) {

			// Combo 계산
			if ((GameMain.GetInstance().m_iMaster == 1) && pUser.GetPlayerType() == 0)
				GameMain.GetInstance().AddCombo();
			if ((GameMain.GetInstance().m_iMaster == 0) && pUser.GetPlayerType() == 1)
				GameMain.GetInstance().AddCombo();

			if (pUser.GetPlayerType() == 0)
				m_bHPView = true;
			else
				m_bHPView2 = true;

			m_iMove = 1; // 이동멈추고 때린넘쪽으로 방향잡고...
			// The shield blocks every attack type except the grab (6), and only for type 8. A
			// blocked hit costs no HP, leaves m_bDamageFlag set and returns false.
			if ((m_bShieldFlag) && (iAttackType != 6) && (m_iType == 8)) {
				// 실드 상태면 Defense 발동

				SoundManager.getInstance().PlaySound("defense");

				// The spark lands at a random point inside the attack box, e.g. box x 100..140
				// gives x in 100 + GetRandom(40).
				int ix = GameValue.GetInstance().GetRandom(ix2 - ix1) + ix1;
				int iy = GameValue.GetInstance().GetRandom(iy2 - iy1) + iy1;
				EffectManager.GetInstance().AddEffect(3, ix, iy, false);

				pUser.CheckEnemyAfter(true); // 잠시기다려!!

				SetAction(19); // 막기 발동

				SetHitTime(1);
				pUser.SetHitTime(1);

				return false;
			}

			m_iHP -= power;
			Stage.GetInstance().AddScore(power);

			m_iDamageTime = 40;
			// Cleared so one swing registers only once; it must be set again elsewhere before this
			// enemy can be hit.
			m_bDamageFlag = false; // 더이상 안맞게

			m_bMoveFlag = false;

			// 때린넘쪽으로 방향을
			m_bDir = false;
			// Direction 1 of the hitter makes us face true; every other value leaves false.
			if (pUser.m_cDir == 1)
				m_bDir = true;

			SoundManager.getInstance().PlaySound(pUser.m_szDamage);

			// Reset before SetAction so the new damage animation starts from its first frame.
			ResetAni(); // 모든 얘니 레센..

			// Attack types set the hit-stop for both sides: 1 and 5 give 100 ms, 2-4 give 200 ms,
			// the grab gives 250 ms. Action 8 is a plain hit, switched to 10 when airborne.
			if (iAttackType == 1) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				if (m_bJumpFlag) {
					// 점프상태면 damage2 로
					SetAction(10);
				} else {
					SetAction(8);
				}
			}

			if (iAttackType == 2) {
				SetHitTime(200);
				pUser.SetHitTime(200);

				SetAction(10);
			}

			if (iAttackType == 3) {
				SetHitTime(200);
				pUser.SetHitTime(200);

				SetAction(11);
			}

			if (iAttackType == 4) {
				SetHitTime(200);
				pUser.SetHitTime(200);

				SetAction(12);
			}

			if (iAttackType == 5) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				SetAction(9);
			}

			// 06 - 잡기 한방
			if (iAttackType == 6) {
				SetHitTime(250);
				pUser.SetHitTime(250);

				// A grab snaps the enemy onto the player's position, and the manager-wide damage
				// flag is cleared.
				m_iX = (int) pUser.m_fX;
				m_iY = (int) pUser.m_fY;

				SetAction(18);

				EnemyManager.GetInstance().SetDamageFlag(false);

				m_bDir = false;
				// Facing for the grab uses direction 2, the opposite test from the normal hit
				// above.
				if (pUser.m_cDir == 2)
					m_bDir = true;
			}

			int ix = GameValue.GetInstance().GetRandom(ix2 - ix1) + ix1;
			int iy = GameValue.GetInstance().GetRandom(iy2 - iy1) + iy1;
			EffectManager.GetInstance().AddEffect(1, ix, iy, false);

			// The grab gets one spark but no scatter of five debris effects.
			if (iAttackType != 6) {
				for (int ii = 0; ii < 5; ii++) {
					// Debris x spans two sprite widths starting half a width left of m_iX. The y
					// range covers half the height from the top, e.g. height 80 gives m_iY-80 ..
					// m_iY-41.
					ix = GameValue.GetInstance().GetRandom(_StandAni.GetWidth() * 2) + m_iX
							- (_StandAni.GetWidth() / 2);
					iy = GameValue.GetInstance().GetRandom(_StandAni.GetHeight() / 2) + m_iY
							- (_StandAni.GetHeight());
					EffectManager.GetInstance().AddEffect(2, ix, iy, false);
				}
			}

			boolean bJaphiki = false;
			// bJaphiki is true only when the enemy survives in life form 1; the player's follow-up
			// depends on it.
			if ((m_cLife == 1) && (m_iHP > 0))
				bJaphiki = true;

			pUser.CheckEnemyAfter(bJaphiki);
			return true;
		}

		return false;
	}

	//***********************************
	// CheckCrashOne - 때리기 ( 실드 체크 안하기 )
	//***********************************
	boolean CheckCrashOne(int ix1, int iy1, int ix2, int iy2, int iAttackType, int power,
						  User pUser) {
		// 공격체크해서 부딪치면 .. 맞는 에니메이션 하구..
		if (iAttackType <= 0)
			return false;

		// There is no shield or type-12 defence here, and no combo or grab-follow-up call. Types 3
		// and 4 map to actions 12 and 11, the swap of CheckCrash, and every type gets 100 ms.
		if ((m_iAction == 14) || (m_iAction == 15) || (m_iAction == 16) || (m_iAction == 17))
			return false;

		if (m_iHP <= 0)
			return false;

		int ikx = _StandAni.GetWidth() / 2;
		int iky = _StandAni.GetHeight();

		// 히트 체크
		if ((Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2, m_iX - ikx, m_iY - iky, m_iX + ikx,
				m_iY)) && ((pUser.m_iBADAKY < m_iBADAKY + 20) && pUser.m_iBADAKY > m_iBADAKY - 20)
				&& m_bDamageFlag) {

			m_iHP -= power;
			Stage.GetInstance().AddScore(power);

			m_iDamageTime = 40;

			if (pUser.GetPlayerType() == 0)
				m_bHPView = true;
			else
				m_bHPView2 = true;

			m_iMove = 1; // 이동멈추고 때린넘쪽으로 방향잡고...

			m_bDamageFlag = false; // 더이상 안맞게

			m_bMoveFlag = false;

			// 때린넘쪽으로 방향을
			m_bDir = false;
			if (pUser.m_cDir == 1)
				m_bDir = true;

			SoundManager.getInstance().PlaySound(pUser.m_szDamage);

			ResetAni(); // 모든 얘니 레센..

			if (iAttackType == 1) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				if (m_bJumpFlag) {
					// 점프상태면 damage2 로
					SetAction(10);
				} else {
					SetAction(8);
				}
			}

			if (iAttackType == 2) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				SetAction(10);
			}

			if (iAttackType == 3) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				SetAction(12);
			}

			if (iAttackType == 4) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				SetAction(11);
			}

			if (iAttackType == 5) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				SetAction(9);
			}

			// 06 - 잡기 한방
			if (iAttackType == 6) {
				SetHitTime(100);
				pUser.SetHitTime(100);

				m_iX = (int) pUser.m_fX;
				m_iY = (int) pUser.m_fY;

				SetAction(18);

				EnemyManager.GetInstance().SetDamageFlag(false);

				m_bDir = false;
				if (pUser.m_cDir == 2)
					m_bDir = true;
			}

			int ix = GameValue.GetInstance().GetRandom(ix2 - ix1) + ix1;
			int iy = GameValue.GetInstance().GetRandom(iy2 - iy1) + iy1;
			EffectManager.GetInstance().AddEffect(1, ix, iy, false);

			if (iAttackType != 6) {
				for (int ii = 0; ii < 5; ii++) {
					ix = GameValue.GetInstance().GetRandom(_StandAni.GetWidth() * 2) + m_iX
							- (_StandAni.GetWidth() / 2);
					iy = GameValue.GetInstance().GetRandom(_StandAni.GetHeight() / 2) + m_iY
							- (_StandAni.GetHeight());
					EffectManager.GetInstance().AddEffect(2, ix, iy, false);
				}
			}

			return true;
		}

		return false;
	}

	//***********************************
	// SetHitTime, ProcHitTime
	//***********************************
	void SetHitTime(long lDelay) {
		m_bHitTime = true;
		m_lHitTime = System.currentTimeMillis();
		m_lHitTimeDelay = lDelay;
	}

	/**
	 * Returns true for the whole hit-stop, including the frame on which it ends; callers treat
	 * true as "freeze this frame".
	 */
	boolean ProcHitTime() {
		if (m_bHitTime) {
			long lNow = System.currentTimeMillis();

			// The end time is measured from when SetHitTime was called, so a second call restarts
			// the delay and does not add to it.
			if (lNow - m_lHitTime >= m_lHitTimeDelay)
				m_bHitTime = false;

			return true;
		}
		return false;
	}

	//***********************************
	// CheckCrashThrow - 던지기
	//***********************************
	boolean CheckCrashThrow(int ix1, int iy1, int ix2, int iy2, int iAttackType, int power, boolean bDir,
							User pUser) {
		// 공격체크해서 부딪치면 .. 맞는 에니메이션 하구..
		if (iAttackType <= 0)
			return false;

		// A thrown enemy cannot be hit again while already flying (10-12) or lying down (14-17).
		if ((m_iAction == 10) || (m_iAction == 11) || (m_iAction == 12) // 던져지다
				|| (m_iAction == 14) || (m_iAction == 15)
				|| (m_iAction == 16) || (m_iAction == 17)) // 눕는다.
			return false;

		if (m_iHP <= 0)
			return false;

		int ikx = _StandAni.GetWidth() / 2;
		int iky = _StandAni.GetHeight();

		// 히트 체크
		if ((Define.GetInstance().HITCHECK(ix1, iy1, ix2, iy2, m_iX - ikx, m_iY - iky, m_iX + ikx,
				m_iY)) && ((pUser.m_iBADAKY < m_iBADAKY + 20) && pUser.m_iBADAKY > m_iBADAKY - 20)
				&& m_bDamageFlag) {

			m_iHP -= power;
			Stage.GetInstance().AddScore(power);

			m_iDamageTime = 40;

			if (pUser.GetPlayerType() == 0)
				m_bHPView = true;
			else
				m_bHPView2 = true;

			m_iMove = 1; // 이동멈추고 때린넘쪽으로 방향잡고...

			m_bDamageFlag = false; // 더이상 안맞게

			m_bMoveFlag = false;

			// 던져진 방향으로
			m_bDir = bDir;

			SoundManager.getInstance().PlaySound("throw");

			ResetAni(); // 모든 얘니 레센..

			// Only type 2 sets an action and hit-stop; other positive types deal damage without
			// any change of animation.
			if (iAttackType == 2) {
				SetAction(10);
				SetHitTime(250);
			}

			int ix = GameValue.GetInstance().GetRandom(ix2 - ix1) + ix1;
			int iy = GameValue.GetInstance().GetRandom(iy2 - iy1) + iy1;
			EffectManager.GetInstance().AddEffect(1, ix, iy, false);

			if (iAttackType != 6) {
				for (int ii = 0; ii < 5; ii++) {
					ix = GameValue.GetInstance().GetRandom(_StandAni.GetWidth() * 2) + m_iX
							- (_StandAni.GetWidth() / 2);
					iy = GameValue.GetInstance().GetRandom(_StandAni.GetHeight() / 2) + m_iY
							- (_StandAni.GetHeight());
					EffectManager.GetInstance().AddEffect(2, ix, iy, false);
				}
			}

			return true;
		}

		return false;
	}

	//***********************************
	// CheckPlayer
	//***********************************
	void CheckPlayer(int iAni, int iNowMotion) {
		int AttackX1, AttackY1, AttackX2, AttackY2;

		// When facing is true, the collision box is mirrored around m_iX by negating and swapping
		// the X offsets, e.g. offsets 10..40 become m_iX-40..m_iX-10.
		if (m_bDir == false) {
			AttackX1 = m_iX + m_pCol.GetAX1(iAni, iNowMotion);
			AttackX2 = m_iX + m_pCol.GetAX2(iAni, iNowMotion);
			AttackY1 = m_iY + m_pCol.GetAY1(iAni, iNowMotion);
			AttackY2 = m_iY + m_pCol.GetAY2(iAni, iNowMotion);
		} else {
			AttackX1 = m_iX - m_pCol.GetAX2(iAni, iNowMotion);
			AttackX2 = m_iX - m_pCol.GetAX1(iAni, iNowMotion);
			AttackY1 = m_iY + m_pCol.GetAY1(iAni, iNowMotion);
			AttackY2 = m_iY + m_pCol.GetAY2(iAni, iNowMotion);
		}

		int Attack = m_pCol.GetATT(iAni, iNowMotion); // 공격력 체크

		// A frame with attack power 0 has no active hitbox, so items and targets are not tested.
		if (Attack > 0) {
			// 아이템 체크
			itemmanager.GetInstance().CheckItem(AttackX1, AttackY1, AttackX2, AttackY2, m_iBADAKY);

			// 내부적으로 알아서 충돌 계산하게 만듬
			GameMain.GetInstance().m_pUser[0].CheckCrash(AttackX1, AttackY1, AttackX2, AttackY2,
					m_iBADAKY, m_bDir, Attack, m_iPower);

			// Only player slot 0 and enemy slot 0 are checked, and the enemy slot only while it is
			// alive.
			if (GameMain.GetInstance().m_pEnemy[0].m_bLife)
				GameMain.GetInstance().m_pEnemy[0].CheckCrash(AttackX1, AttackY1, AttackX2,
						AttackY2, m_iBADAKY, m_bDir, Attack, m_iPower);
		}
	}
}
