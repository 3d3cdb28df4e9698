package arix.cf2;

/**
 * Player-side fighter state. ProcAttack drives one frame of the current attack, chosen first by
 * m_cAttackType and then, for most attack types, by m_cCharacterType.
 */
public class User
{
	int			m_cCharacterType;
	int			m_cAttackType;

	boolean		m_bAttackFlag;
	int			m_iAttackCount = 0;
	long		m_lAttackDelay;
	int			m_iAttackSun = 0;

	AniMgr		_PlayerAni		= new AniMgr();
	float		m_fX			= 120;
	float		m_fY			= 250;

	int			m_iAniNumber	= 0;

	float		m_fJump;
	int			m_iSpecialCount = 0;

	/**
	 * Called once per frame. It does nothing unless m_bAttackFlag is set, so every branch that
	 * calls ClearFlag ends the attack on that frame. Attack types with no case here, such as 4, 5
	 * or any value above 18, run no code at all and never clear the flag from this method.
	 */
	void ProcAttack()
	{
		if( m_bAttackFlag )
		{
			switch( m_cAttackType )
			{
				// Types 0 and 6 share one body, as do 1 and 7. Each ends the attack when the
				// motion finishes, but CheckEnemy still runs on that final frame, so the last
				// frame can still hit.
				case 0 :
				case 6 :
					if( _PlayerAni._end_motion(m_iAniNumber) )
						ClearFlag();

					CheckEnemy();
					break;
				case 1 :
				case 7 :
					if(_PlayerAni._end_motion(m_iAniNumber))
						ClearFlag();

					CheckEnemy();
					break;
				// Type 2 is the only base attack that also moves the fighter, 0.5 per frame toward
				// GetDir(), where direction 1 means positive X.
				case 2 :
					if(_PlayerAni._end_motion(m_iAniNumber))
						ClearFlag();

					// The shift runs even on the frame the motion ends, after ClearFlag has been
					// called.
					if( GetDir() == 1 )
						AddX(0.5f);
					else
						AddX(-0.5f);

					CheckEnemy();
					break;
				case 3 :
					if(_PlayerAni._end_motion(m_iAniNumber))
						ClearFlag();

					CheckEnemy();
					break;
				// Types 8 and 9 share each character's body. Type 8 gives the lower SetJang speed
				// and 9 the higher, usually 3 against 5. The Y offset, such as m_fY-30, sets the
				// launch height for that character's sprite.
				case 8 :
				case 9 :
					switch( m_cCharacterType )
					{
						case 0 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							// A projectile is spawned only on the first tick of one key motion
							// frame, Ani_cnt == 0, so it fires once per attack and not on every
							// tick that frame is shown. Changing the frame number moves when the
							// shot leaves the hand.
							if( _PlayerAni.GetNow_Motion() == 3 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-30, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-30, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						// The braces only scope the case. This body ignores the result of
						// _end_motion, and the attack ends only when ProcJumpChuri decides it
						// does.
						case 1	:
							{
								_PlayerAni._end_motion(m_iAniNumber);
								ProcJumpChuri(2, 0.f);
								CheckEnemy();
								break;
							}
						case 2 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 6 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-62, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-62, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 3 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 4 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-62, 2.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-62, 4.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 4	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 6 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY, 2.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY, 4.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 5 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 3 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-56, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-56, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 6	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 6 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						// Character 7 chains up to four stages through m_iAttackCount. Each stage
						// clears the flag when it ends, so the next stage runs only when the
						// attack is set again. The counter stays at 1, 2 or 3 between presses and
						// goes back to 0 only after stage 3. m_lAttackDelay is stamped at the end
						// of stage 0, likely for a combo timeout checked elsewhere.
						case 7 :
							if( m_iAttackCount == 0 )
							{
								// The second argument of _end_motion is a frame index. For
								// example, 12 ends stage 0 at frame 12 instead of at the end of
								// the whole animation, and stages 1 and 2 stop at 26 and 32.
								if( _PlayerAni._end_motion(m_iAniNumber, 12) )
								{
									m_iAttackCount++;
									m_lAttackDelay = System.currentTimeMillis();
									ClearFlag();
								}

								ProcAddX(2.f);
							}
							else if( m_iAttackCount == 1 )
							{
								if( _PlayerAni._end_motion(m_iAniNumber, 26) )
								{
									m_iAttackCount++;
									ClearFlag();
								}

								ProcAddX(4.f);
							}
							else if( m_iAttackCount == 2 )
							{
								// From stage 2 onward the end of the stage comes from the jump
								// helper, not the animation. The animation is still advanced after
								// the helper so that it keeps moving.
								if( ProcJumpChuri3(30, 3.5f) )
								{
									ClearFlag();
									m_iAttackCount++;
								}

								_PlayerAni._end_motion(m_iAniNumber, 32);
							}
							else if( m_iAttackCount == 3 )
							{
								if( ProcJumpChuri3(37, 3.f) )
								{
									ClearFlag();
									m_iAttackCount = 0;
								}

								_PlayerAni._end_motion(m_iAniNumber);
							}

							CheckEnemy();
							break;
						case 8 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 8 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-75, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-75, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 9	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 7 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-70, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-70, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 10 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 5 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-90, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-90, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 11 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 4 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 12 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 11 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-66, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-66, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 13 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 3 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 14	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 5 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-60, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-60, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 15	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 5 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-54, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-54, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 16	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 8 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-71, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-71, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 17	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 7 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-70, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-70, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 18 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 3 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-63, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-63, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 19	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 2 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}

							break;
						// Character 21 has no projectile. Like character 1, it is a jump attack
						// that ProcJumpChuri ends.
						case 21	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(28, 3.5f);
							CheckEnemy();
							break;
						// Characters 23 and 28 both fire a projectile and run CheckEnemy, so they
						// also deal melee contact damage. Most other projectile cases do not call
						// CheckEnemy.
						case 23	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 6 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}

							CheckEnemy();
							break;
						case 25 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 7 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-69, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-69, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 27	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 6 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-61, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-61, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 28	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 6 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-70, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-70, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}

							CheckEnemy();
							break;
						case 29	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 3 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-48, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-48, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 30	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 11 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-68, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-68, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 31	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 5 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY, 4.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY, 6.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						// Characters 31 to 33 use faster projectiles here, 4/6 or 5/7, compared
						// with the common 3/5.
						case 32 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 4 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY, 5.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY, 7.f, 0.f, 230, GetDir(), 0, 0.f );
							}

							break;
						case 33 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 3 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-89, 5.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-89, 7.f, 0.f, 230, GetDir(), 0, 0.f );
							}

							break;
						// Character 34 places a zero-speed object 150 units ahead instead of
						// launching one. The clamps compare the constant 150 with 380 and 20, so
						// as written they never trigger, and the spawn X is always m_fX±150.
						case 34 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 6 && _PlayerAni.Ani_cnt == 0 )
							{
								float fx;
								if( GetDir() == 1 )
								{
									fx = 150;
									if( fx > 380 )
										fx = 380-m_fX;

									SetJang( (m_fX+fx), m_fY, 0.f, 0.f, 230, GetDir(), 0, 0.f );
								}
								else
								{
									fx = 150;
									if( fx < 20 )
										fx = m_fX-20;

									SetJang( (m_fX-fx), m_fY, 0.f, 0.f, 230, GetDir(), 0, 0.f );
								}
							}

							break;
						case 35 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 3 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-49, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-49, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}

							break;
						case 36 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 5 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-67, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-67, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 38	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 6 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-63, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-63, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 40 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 4 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-72, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-72, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						// Any character without its own case just plays the motion to its end and
						// checks hits.
						default:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							CheckEnemy();
							break;
					}
					break;
				// For types 10 and 11, most characters use a jump attack. The first argument of
				// ProcJumpChuri differs for each character, and the second looks like a horizontal
				// speed, where 0 means an attack in place. The animation's end result is ignored
				// here, so only the jump helper can end the attack.
				case 10 :
				case 11 :
					switch( m_cCharacterType )
					{
						case 0 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(4, 3.5f);
							CheckEnemy();
							break;
						case 2 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(2, 1.5f);
							CheckEnemy();
							break;
						case 3 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(4, 1.5f);
							CheckEnemy();
							break;
						case 4 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 1.5f);
							CheckEnemy();
							break;
						case 5 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(6, 4.5f);
							CheckEnemy();
							break;
						case 6	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 1.5f);
							CheckEnemy();
							break;
						case 7 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(1, 2.f);
							CheckEnemy();
							break;
						case 8 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(2, 1.5f);
							CheckEnemy();
							break;
						case 9	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 0.f);
							CheckEnemy();
							break;
						case 10 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(5, 3.f);
							CheckEnemy();
							break;
						case 11 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(2, 1.f);
							CheckEnemy();
							break;
						case 12 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 3.5f);
							CheckEnemy();
							break;
						case 13 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(5, 1.5f);
							CheckEnemy();
							break;
						case 14 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(4, 0.f);
							CheckEnemy();
							break;
						case 15 :
							_PlayerAni._end_motion(m_iAniNumber);
							// Character 15 adds 3 units of forward movement on every frame where
							// the jump helper returns false.
							if( !ProcJumpChuri(5, 2.f) )
								ProcAddX(3);

							CheckEnemy();
							break;
						case 16 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 3.f);
							CheckEnemy();
							break;
						case 18 :
							_PlayerAni._end_motion(m_iAniNumber);

							ProcJumpChuri(4, 2.5f);
							CheckEnemy();
							break;
						case 19 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(10, 1.5f);
							CheckEnemy();
							break;
						case 20	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(4, 1.5f);
							CheckEnemy();
							break;
						case 22 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(4, 1.5f);
							CheckEnemy();
							break;
						case 24 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(1, 1.5f);
							CheckEnemy();
							break;
						case 25	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 2.5f);
							CheckEnemy();
							break;
						case 26	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(4, 2.5f);
							CheckEnemy();
							break;
						case 27	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(2, 3.f);
							CheckEnemy();
							break;
						case 28	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(0, 3.f);
							CheckEnemy();
							break;
						case 29	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(4, 2.f);
							CheckEnemy();
							break;
						case 30	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(2, 3.f);
							CheckEnemy();
							break;
						case 31	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(4, 3.f);
							CheckEnemy();
							break;
						// Character 32 is the only type 10/11 case that fires a projectile, using
						// the 1 flag and a speed of 6 or 8. Its speed still tests for type 8, so
						// with types 10 and 11 the else branch, speed 8, is always taken.
						case 32 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 14 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY, 6.f, 0.f, 230, GetDir(), 1, 0.f );
								else
									SetJang( m_fX, m_fY, 8.f, 0.f, 230, GetDir(), 1, 0.f );
							}

							break;
						case 33 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(4, 3.f);
							CheckEnemy();
							break;
						case 35 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 1.5f);
							CheckEnemy();
							break;
						case 36 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(5, 2.5f);
							CheckEnemy();
							break;
						case 37 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(1, 3.5f);
							CheckEnemy();
							break;
						case 38	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(4, 1.5f);
							CheckEnemy();
							break;
						case 39	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 3.5f);
							CheckEnemy();
							break;
						case 40 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 3.f);
							CheckEnemy();
							break;
						default:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							CheckEnemy();
							break;
					}
					break;
				// In types 12 and 13, type 12 is the weaker version wherever the two are told
				// apart, as in characters 15, 16 and 18. The projectile in character 5 tests for
				// type 8, so it always gets speed 5 here.
				case 12 :
				case 13 :
					switch( m_cCharacterType )
					{
						case 0 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							CheckEnemy();
							break;
						case 1 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(8, 2.f);
							CheckEnemy();
							break;
						case 2	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							CheckEnemy();
							break;
						case 3	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							CheckEnemy();
							break;
						case 4 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(2, 3.f);
							CheckEnemy();
							break;
						case 5 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							if( _PlayerAni.GetNow_Motion() == 3 && _PlayerAni.Ani_cnt == 0 )
							{
								if( m_cAttackType == 8 )
									SetJang( m_fX, m_fY-50, 3.f, 0.f, 230, GetDir(), 0, 0.f );
								else
									SetJang( m_fX, m_fY-50, 5.f, 0.f, 230, GetDir(), 0, 0.f );
							}
							break;
						case 6	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(2, 4.5f);
							CheckEnemy();
							break;
						case 7 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							CheckEnemy();
							break;
						case 8 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							CheckEnemy();
							break;
						case 9	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(1, 2.5f);
							CheckEnemy();
							break;
						case 10 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(2, 4.5f);
							CheckEnemy();
							break;
						case 11 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(0, 4.5f);
							CheckEnemy();
							break;
						case 12 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 4.5f);
							CheckEnemy();
							break;
						// This is a three-stage chain like character 7's earlier, with stage ends
						// at frames 5 and 10, and it resets after stage 2.
						case 13 :
							if(m_iAttackCount == 0)
							{
								if(_PlayerAni._end_motion(m_iAniNumber, 5))
								{
									m_iAttackCount++;
									m_lAttackDelay = System.currentTimeMillis();
									ClearFlag();
								}

								ProcAddX(3.f);
							}
							else if(m_iAttackCount == 1)
							{
								if(_PlayerAni._end_motion(m_iAniNumber, 10))
								{
									m_iAttackCount++;
									ClearFlag();
								}

								ProcAddX(5.f);
							}
							else if(m_iAttackCount == 2)
							{
								if(ProcJumpChuri3(11, 4.5f))
								{
									ClearFlag();
									m_iAttackCount = 0;
								}

								_PlayerAni._end_motion(m_iAniNumber);
							}
							CheckEnemy();
							break;
						case 14	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(0, 3.f);
							CheckEnemy();
							break;
						case 15	:
							_PlayerAni._end_motion(m_iAniNumber);
							if( m_cAttackType == 12 )
								ProcJumpChuri(3, 3.f);
							else
								ProcJumpChuri(3, 4.f);

							CheckEnemy();
							break;
						case 16	:
							_PlayerAni._end_motion(m_iAniNumber);
							if( m_cAttackType == 12 )
								ProcJumpChuri(2, 4.f);
							else
								ProcJumpChuri(2, 5.f);

							CheckEnemy();
							break;
						case 17	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							CheckEnemy();
							break;
						case 18	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							// The forward push applies only during motion frames 7 to 20
							// inclusive.
							if( _PlayerAni.GetNow_Motion() >= 7 && _PlayerAni.GetNow_Motion() <= 20 )
							{
								if( m_cAttackType == 12 )
									ProcAddX(3.f);
								else
									ProcAddX(4.5f);
							}

							CheckEnemy();
							break;
						case 19 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							ProcJumpChuri5(0, 4.5f);
							CheckEnemy();
							break;
						case 20	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 3.5f);
							CheckEnemy();
							break;
						case 22 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(1, 0.f);
							CheckEnemy();
							break;
						case 24 :
							_PlayerAni._end_motion(m_iAniNumber);
							// The horizontal speed is 0, so forward movement comes only from
							// ProcAddX while m_fJump is negative. Which phase a negative value
							// means depends on the sign convention of ProcJumpChuri.
							ProcJumpChuri(0, 0.f);
							if( m_fJump < 0 )
								ProcAddX(4.f);

							CheckEnemy();
							break;
						case 25 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(0, 4.5f);
							CheckEnemy();
							break;
						case 26	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(4, 0.f);
							CheckEnemy();
							break;
						case 27	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(18, 4.f);
							CheckEnemy();
							break;
						case 28	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							// This runs only while m_iAttackSun is 1. That value must be set
							// elsewhere when the attack starts. The value 2 stops it from running
							// again, so the dash starts once.
							if( m_iAttackSun == 1 )
							{
								if( ProcJumpChuri5(0, -4.f) )
								{
									m_iAttackSun = 2;
									SetDashSpeed(13.f, 0.3f);
								}
							}

							CheckEnemy();
							break;
						case 30	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(7, 4.f);
							CheckEnemy();
							break;
						case 33	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(1, 3.f);
							CheckEnemy();
							break;
						case 36 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(5, 4.5f);
							CheckEnemy();
							break;
						case 37	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(0, 2.5f);
							CheckEnemy();
							break;
						case 38	:
							_PlayerAni._end_motion(m_iAniNumber);
							// When the jump finishes on type 13, the attack moves into type 15
							// with animation 18. m_iAniNumber must be set before SetAttack.
							if( ProcJumpChuri2(0, 1, 0.f) )
							{
								if( m_cAttackType == 13 )
								{
									m_iAniNumber = 18;
									SetAttack(15, false);
								}
							}

							CheckEnemy();
							// The dash starts on the first tick of motion frame 2, after the hit
							// check for that frame.
							if( _PlayerAni.GetNow_Motion() == 2 && _PlayerAni.Ani_cnt == 0 )
								SetDashSpeed(8.f, 0.2f);

							break;
						case 40 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(1, 4.8f);
							CheckEnemy();
							break;
						case 41	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(2, 2.f);
							CheckEnemy();
							break;
						default:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							CheckEnemy();
							break;
					}
					break;
				case 14 :
				case 15 :
					switch( m_cCharacterType )
					{
						// Unlike the other cases, this one calls _Ani rather than _end_motion.
						case 1 :
							_PlayerAni._Ani(m_iAniNumber);
							ProcJumpChuri(0, 5.f);
							CheckEnemy();
							break;
						case 5 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(2, 3.5f);
							CheckEnemy();
							break;
						case 6	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(6, 4.5f);
							CheckEnemy();
							break;
						case 7 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(0, 4.5f);
							CheckEnemy();
							break;
						case 9	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri4(0, 1, 3.5f);
							CheckEnemy();
							break;
						case 13	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(4, 4.5f);
							CheckEnemy();
							break;
						case 18	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(9, 2.5f);
							CheckEnemy();
							break;
						case 26	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(0, 4.f);
							CheckEnemy();
							break;
						case 27	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(2, 3.5f);
							CheckEnemy();
							break;
						case 29	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(0, 3.5f);
							CheckEnemy();
							break;
						case 30	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(0, 5.f);
							CheckEnemy();
							break;
						case 31	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();

							// This projectile uses 530 where the others use 230, and it fires once
							// on motion frame 16.
							if( _PlayerAni.GetNow_Motion() == 16 && _PlayerAni.Ani_cnt == 0 )
								SetJang( m_fX, m_fY-65, 10.f, 0, 530, GetDir(), 1, 0.f );

							break;
						case 35 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri2(0, 3, -4.5f);
							CheckEnemy();
							if( _PlayerAni.GetNow_Motion() == 3 && _PlayerAni.Ani_cnt == 0 )
								SetDashSpeed(12.f, 0.2f);

							break;
						case 36 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 4.5f);
							CheckEnemy();
							break;
						case 37	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();

							ProcJumpChuri5(0, 0.f);
							CheckEnemy();
							break;
						default:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							CheckEnemy();
							break;
					}
					break;
				case 16 :
				case 17 :
					switch( m_cCharacterType )
					{
						case 1 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(3, 1.f);
							CheckEnemy();
							break;
						case 6 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri2(0, 7, 3.5f);
							CheckEnemy();
							break;
						case 12	:
						case 13	:
						case 18	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							CheckEnemy();
							break;
						case 16	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(2, 5.f);
							CheckEnemy();
							break;
						case 20	:
							_PlayerAni._Ani(m_iAniNumber);
							ProcJumpChuri(0, 5.f);
							CheckEnemy();
							break;
						case 26	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(12, 3.f);
							CheckEnemy();
							break;
						case 27	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(0, 3.5f);
							CheckEnemy();
							break;
						case 29	:
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(0, 1.5f);
							CheckEnemy();
							break;
						case 33	:
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();
							
							if( _PlayerAni.GetNow_Motion() == 6 && _PlayerAni.Ani_cnt == 0 )
								SetJang( m_fX, m_fY-87, 10.f, 0, 230, GetDir(), 1, 0.f );
							
							break;
						case 35 :
							if( _PlayerAni._end_motion(m_iAniNumber) )
								ClearFlag();

							CheckEnemy();
							// Forward movement stops from motion frame 8 onward.
							if( _PlayerAni.GetNow_Motion() < 8 )
								ProcAddX(3.f);
							
							break;
						case 40 :
							_PlayerAni._end_motion(m_iAniNumber);
							ProcJumpChuri(0, 4.5f);
							CheckEnemy();
							break;
						default:
							if( _PlayerAni._end_motion(m_iAniNumber) )
							{
								ClearFlag();
							}

							CheckEnemy();
							break;
					}
					break;
				// Type 18 waits for the motion to end, then vibrates for 1000 ms and clears the
				// flag. Some characters then chain straight into type 17 with animation 19 or type
				// 15 with animation 18. The others set m_iSpecialCount to 2, 3 or 4. ClearFlag
				// runs before SetAttack, so the follow-up attack is not cleared on the same frame.
				case 18 :
					if(_PlayerAni._end_motion(m_iAniNumber))
					{
						CrashFighter2Activity.StartVibrator(1000L);
						ClearFlag();

						switch( m_cCharacterType )
						{
							case 13 :
							case 16 :
							case 32 :
							case 33 :
							case 41 :
								m_iAniNumber = 19;
								SetAttack(17, true);
								break;
							case 15 :
							case 17 :
							case 25 :
							case 28 :
							case 31	:
							case 34	:
								m_iAniNumber = 18;
								SetAttack(15, true);
								break;

							case 0 :
								m_iSpecialCount = 2;
								break;

							case 7 :
								m_iSpecialCount = 4;
								break;

							case 4 :
							case 14 :
							case 20 :
							case 37 :
							case 38 :
								m_iSpecialCount = 3;
								break;

							default :
								m_iSpecialCount = 2;
								break;
						}
					}
					break;
			}
		}
	}
}
