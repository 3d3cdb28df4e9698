package arix.cf2;

/**
 * Holds one player character's combat state; A_ButtonSkill turns the current key command into an
 * animation number and an attack index through m_iAniNumber and SetAttack.
 */
public class User
{
	int m_iPowerType = 0;

	int m_cCharacterType;

	long m_lPunchCountDelay = 0;

	boolean m_bJangLife;

	int m_iPunchCount = 0;
	int m_iAniNumber = 0;

	/**
	 * Runs when the A button is pressed. At most one attack is started per call: every matched
	 * branch sets m_iAniNumber, calls SetAttack and returns, and the fallthrough paths start
	 * exactly one attack as well.
	 */
	void A_ButtonSkill()
	{
		// 1. 게임 모드 2, 3, 4
		if (GameMain.GetInstance().m_iGameMode == 2
				|| GameMain.GetInstance().m_iGameMode == 3
				|| GameMain.GetInstance().m_iGameMode == 4)
		{
			// Character types with no case of their own, including 37, go to default. Cases that
			// match no command break out of the switch and reach the basic attack below.
			switch (m_cCharacterType)
			{
				// Across the character cases, m_iPowerType == 1 picks the even attack index and
				// any other value picks the next odd one, e.g. 8/9, 10/11, 12/13, 14/15.
				case 1:
					// 방향키 + A입력
					if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_SKILL3"))
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}

					// Type 1 does not check m_bJangLife on its SKILL1 branches and has no SKILL2
					// branch; SKILL3 is tested first.
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1")) && GetDir() == 2)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}

					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					break;
				case 3:
				case 4:
					// 방향키 + A입력
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 2
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 1
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL2"))
							&& GetDir() == 2)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL2"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}

					if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_SKILL3"))
					{
						m_iAniNumber = 18;
						if (m_iPowerType == 1)
							SetAttack(14, true);
						else
							SetAttack(15, true);
						return;
					}
					break;
				case 5:
					// 방향키 + A입력
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 2
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 1
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL2"))
							&& GetDir() == 2)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL2"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					break;
				case 6:
					// 방향키 + A입력
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 2
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 1
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL2"))
							&& GetDir() == 2)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL2"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					// The SKILL1 checks that match with the matching direction (LEFT with 2, RIGHT
					// with 1) are tested first and also require !m_bJangLife. These later checks
					// pair the command with the opposite direction, so they are reached only when
					// those earlier checks fail.
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 18;
						if (m_iPowerType == 1)
							SetAttack(14, true);
						else
							SetAttack(15, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 2)
					{
						m_iAniNumber = 18;
						if (m_iPowerType == 1)
							SetAttack(14, true);
						else
							SetAttack(15, true);
						return;
					}
					break;
				case 7:
					// 방향키 + A입력
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 2
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 1
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL2"))
							&& GetDir() == 2)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL2"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}

					if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_SKILL3"))
					{
						m_iAniNumber = 17;
						if (m_iPowerType == 1)
							SetAttack(12, true);
						else
							SetAttack(13, true);
						return;
					}
					break;
				case 8:
					// 방향키 + A입력
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 2
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 1
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL2"))
							&& GetDir() == 2)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL2"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					// Same pattern for type 8 using SKILL2: the same-direction SKILL2 branches
					// above return first, so only the opposite-direction press reaches this one.
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL2"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 18;
						if (m_iPowerType == 1)
							SetAttack(14, true);
						else
							SetAttack(15, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL2"))
							&& GetDir() == 2)
					{
						m_iAniNumber = 18;
						if (m_iPowerType == 1)
							SetAttack(14, true);
						else
							SetAttack(15, true);
						return;
					}
					break;
				case 9:
					// 방향키 + A입력
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 2
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 1
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL2"))
							&& GetDir() == 2)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL2"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					break;
				case 13:
					// 방향키 + A입력
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 2
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 1
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL2"))
							&& GetDir() == 2)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL2"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 17;
						if (m_iPowerType == 1)
							SetAttack(12, true);
						else
							SetAttack(13, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 2)
					{
						// For type 13, RIGHT_SKILL1 facing dir 2 plays animation 15 while using
						// attacks 12/13, unlike LEFT_SKILL1 facing dir 1, which pairs animation 17
						// with the same attacks. Keep this in mind before merging the two
						// branches.
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(12, true);
						else
							SetAttack(13, true);
						return;
					}

					if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_SKILL3"))
					{
						m_iAniNumber = 18;
						if (m_iPowerType == 1)
							SetAttack(14, true);
						else
							SetAttack(15, true);
						return;
					}
					break;
				case 27:
					// 방향키 + A입력
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 2
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 1
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL2"))
							&& GetDir() == 2)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL2"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 17;
						if (m_iPowerType == 1)
							SetAttack(12, true);
						else
							SetAttack(13, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 2)
					{
						m_iAniNumber = 17;
						if (m_iPowerType == 1)
							SetAttack(12, true);
						else
							SetAttack(13, true);
						return;
					}
					break;
				case 32:
					// 방향키 + A입력
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 2
							&& !m_bJangLife)
					{
						// For type 32, power type 1 plays animation 15 with attack 8. Any other
						// power type overwrites the animation with 16 and uses attack 11, so the
						// 15 set just above lasts only on the power-type-1 path.
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
						{
							m_iAniNumber = 16;
							SetAttack(11, true);
						}
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 1
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
						{
							m_iAniNumber = 16;
							SetAttack(11, true);
						}
						return;
					}

					if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_SKILL3"))
					{
						// For type 32, SKILL3 ignores m_iPowerType and always uses attack 13.
						m_iAniNumber = 17;
						SetAttack(13, true);
						return;
					}
					break;
				default:
					// 방향키 + A입력
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL1"))
							&& GetDir() == 2
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL1"))
							&& GetDir() == 1
							&& !m_bJangLife)
					{
						m_iAniNumber = 15;
						if (m_iPowerType == 1)
							SetAttack(8, true);
						else
							SetAttack(9, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_LEFT_SKILL2"))
							&& GetDir() == 2)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
							"_COMMAND_RIGHT_SKILL2"))
							&& GetDir() == 1)
					{
						m_iAniNumber = 16;
						if (m_iPowerType == 1)
							SetAttack(10, true);
						else
							SetAttack(11, true);
						return;
					}
					// Inside default, only type 37 gets the SKILL3 attack; every other type that
					// lands in default falls through to the basic attack below.
					if (m_cCharacterType == 37)
					{
						if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
								"_COMMAND_SKILL3"))
						{
							m_iAniNumber = 18;
							if (m_iPowerType == 1)
								SetAttack(14, true);
							else
								SetAttack(15, true);
							return;
						}
					}
					break;
			}

			// 기본 공격
			if (m_iPowerType == 1)
			{
				m_iAniNumber = 7;
				SetAttack(0, true);
			}
			else
			{
				m_iAniNumber = 8;
				SetAttack(2, true);

			}
		}
		// 2. 그 외 모드
		else
		{
			// 방향키 + A입력
			if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
					"_COMMAND_LEFT_SKILL1"))
					&& GetDir() == 2
					&& !m_bJangLife)
			{
				// In the other modes, SKILL1 attacks ignore m_iPowerType. Type 41 gets animation
				// 18 with attack 14, and everyone else gets animation 15 with attack 9.
				if (m_cCharacterType == 41)
				{
					m_iAniNumber = 18;
					SetAttack(14, true);
				}
				else
				{
					m_iAniNumber = 15;
					SetAttack(9, true);
				}
			}
			else if ((KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand(
					"_COMMAND_RIGHT_SKILL1"))
					&& GetDir() == 1
					&& !m_bJangLife)
			{
				if (m_cCharacterType == 41)
				{
					m_iAniNumber = 18;
					SetAttack(14, true);
				}
				else
				{
					m_iAniNumber = 15;
					SetAttack(9, true);
				}
			}
			else if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_SKILL3"))
			{
				// Types 5, 13, 7, 30 and 36 share attack 15 on SKILL3, type 41 swaps to attack 8,
				// and all remaining types use attack 12.
				if (m_cCharacterType == 5 || m_cCharacterType == 13 || m_cCharacterType == 7
						|| m_cCharacterType == 30 || m_cCharacterType == 36)
				{
					m_iAniNumber = 18;
					SetAttack(15, true);
				}
				else if (m_cCharacterType == 41)
				{
					m_iAniNumber = 15;
					SetAttack(8, true);
				}
				else
				{
					m_iAniNumber = 17;
					SetAttack(12, true);
				}
			}
			else
			{
				// 콤보 유지 시간이 지나면 카운트를 초기화한다.
				long nTickCount = System.currentTimeMillis();

				// Combo window check: if 800 ms or more have passed since m_lPunchCountDelay, the
				// chain restarts from the first hit. For example, a press at 10,900 after a stamp
				// of 10,000 gives 900 >= 800, so m_iPunchCount becomes 0. The stamp is never
				// written in this method, so the timing only works if the caller updates it after
				// each hit.
				if (nTickCount - m_lPunchCountDelay >= 800)
				{
					m_iPunchCount = 0;
				}

				// 기본 공격 모션을 취한다.

				// A 1타
				if (m_iPunchCount == 0)
				{
					m_iAniNumber = 7;
					SetAttack(0, true);
				}
				// A 2타
				else if (m_iPunchCount == 1)
				{
					m_iAniNumber = 7;
					SetAttack(0, true);
				}
				// A 3타
				else if (m_iPunchCount == 2)
				{
					m_iAniNumber = 9;
					SetAttack(1, true);
				}
				// A 4타
				else if (m_iPunchCount >= 3)
				{
					// The fourth hit resets the count here, but the count is never incremented in
					// this method. m_iPunchCount only moves past 0 if other code advances it after
					// each SetAttack.
					m_iPunchCount = 0;
					// Types 32 and 41 end the combo with attack 12; all others end it with attack
					// 10.
					if (m_cCharacterType == 32 || m_cCharacterType == 41)
					{
						m_iAniNumber = 17;
						SetAttack(12, true);
					}
					else
					{
						m_iAniNumber = 16;
						SetAttack(10, true);
					}
				}
			}
		}
	}
}
