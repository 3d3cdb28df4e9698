package arix.cf2;

/**
 * Per-player fighter state. The flags, the jump and gravity values and the timestamps are set here
 * when an attack starts and are read elsewhere while it plays out.
 */
public class User {
	boolean m_bAttackFlag;
	boolean m_bDamageFlag;
	boolean m_bGuardFlag;
	boolean m_bMoveFlag;
	boolean m_bMujukFlag = false;
	boolean m_bSkyFlag;
	int m_cAttackType;
	int m_cCharacterType;
	int m_iAttackCount = 0;
	int m_iAttackSun = 0;
    AniMgr _PlayerAni = new AniMgr();
    col _PlayerCol = new col();
    col[] _Col = new col[3];
	float m_fGravity;
	float m_fJump;
	float m_fX = 120;
	float m_fY = 250;
	int m_iAniNumber = 0;
	long m_lAttackDelay;
	long m_lMoveDelay;
	long m_lMujukDelay;
    
	/**
	 * Starts attack cAttack for this player. The order is fixed: clear the state flags, restart
	 * the animation and the hit boxes, score the attack with SetPower, run the per-attack sound
	 * and motion setup, and only then call SendAttack. With bSend false the key command buffer is
	 * left alone and nothing is sent. Only the per-attack setup depends on cAttack and the
	 * character; everything before the outer switch runs for every value.
	 */
	void SetAttack(int cAttack, boolean bSend) 
	{
		// The move timer restarts from this attack, not from the last move.
		m_lMoveDelay = System.currentTimeMillis();

		// An attack takes over from a damage or guard state, so both flags are cleared before the
		// new state is set.
		m_bDamageFlag = false;
		m_bGuardFlag = false;
		m_bMoveFlag = true;
		m_bAttackFlag = true;

		m_cAttackType = cAttack;

		// The animation is chosen from m_iAniNumber as it stands now. If a case below assigns
		// m_iAniNumber, that value is not seen by this call and only applies to later calls.
		_PlayerAni._SetNow2(m_iAniNumber);
		_PlayerAni._Init();

		// Hit boxes are restored on every attack so that boxes used up by the last attack do not
		// carry over.
		_PlayerCol.Restore();
		// The three extra hit boxes are restored only in game mode 4. In that mode every slot of
		// _Col must hold an object first, because the array is created with all three slots empty.
		if(GameMain.GetInstance().m_iGameMode==4)
		{
			_Col[0].Restore();
			_Col[1].Restore();
			_Col[2].Restore();
		}

		// The command buffer is cleared only when the attack is also sent. If bSend is false,
		// pending input is kept.
		if (bSend)
		{
			KeyCommand.GetInstance().InitCommand();
		}

		// SetPower runs before the switch, so it always sees the m_cAttackType that was just
		// stored.
		SetPower();

		// Outer switch on the attack id. Ids 0 to 3 and 6 to 7 choose only a swing sound and a
		// damage sound. Ids 8 to 17 add special ki and may set jump, gravity or dash. Id 18 grants
		// invulnerability. Any other id, such as 4, 5 or 19 and up, does no per-attack setup, but
		// SendAttack still runs when bSend is true.
		switch (cAttack)
		{
		// For ids 0 and 1, characters 0 and 19 use the blade sound on id 0 only. Every other
		// character uses the plain sound on both ids.
		case 0:
		case 1:
			if(m_cCharacterType==0||m_cCharacterType==19)
			{
				if(cAttack==0)
				{
					SoundManager.getInstance().PlaySound("sword_baram");
					SetDamageSound(1);
				}
				else
				{
					SoundManager.getInstance().PlaySound("baram");
					SetDamageSound(0);
				}
			}
			else
			{
				SoundManager.getInstance().PlaySound("baram");
				SetDamageSound(0);
			}
			break;

		// For ids 2 and 3, characters 0, 17 and 23 use the blade sound only on id 2. Characters
		// 11, 19 and 21 use it on both ids. Everyone else uses the plain sound.
		case 2:
		case 3:
			if(m_cCharacterType==0||m_cCharacterType==17||m_cCharacterType==23)
			{
				if(cAttack==2)
				{
					SoundManager.getInstance().PlaySound("sword_baram");
					SetDamageSound(1);
				}
				else
				{
					SoundManager.getInstance().PlaySound("baram");
					SetDamageSound(0);
				}
			}
			else if(m_cCharacterType==11||m_cCharacterType==19||m_cCharacterType==21)
			{
				SoundManager.getInstance().PlaySound("sword_baram");
				SetDamageSound(1);
			}
			else
			{
				SoundManager.getInstance().PlaySound("baram");
				SetDamageSound(0);
			}
			break;
		
		// For ids 6 and 7, character 19 is the only one that splits by id. Characters 0, 11, 17,
		// 21 and 23 use the blade sound on both ids.
		case 6:
		case 7:
			if(m_cCharacterType==0||m_cCharacterType==11||m_cCharacterType==17||m_cCharacterType==21||m_cCharacterType==23)
			{
				SoundManager.getInstance().PlaySound("sword_baram");
				SetDamageSound(1);
			}
			else if(m_cCharacterType==19)
			{
				if(cAttack==6)
				{
					SoundManager.getInstance().PlaySound("sword_baram");
					SetDamageSound(1);
				}
				else
				{
					SoundManager.getInstance().PlaySound("baram");
					SetDamageSound(0);
				}
			}
			else
			{
				SoundManager.getInstance().PlaySound("baram");
				SetDamageSound(0);
			}
			break;
		
		case 8:
		case 9:
		{
			// Ids 8 to 17 all grant special ki before anything else. Id 18 does not.
			AddSpecialKi();

			// The damage sound defaults to 0 here. A case below that needs the blade damage sound
			// overrides it, and a character with no case keeps 0.
			SetDamageSound(0);

			// A character type missing from this switch plays no attack sound and gets no motion
			// change.
			switch (m_cCharacterType)
			{
			// genjuro
			case 0:		
				SoundManager.getInstance().PlaySound("genjuro_attack_1");
				break;

			// kim
			case 1:		
				// Ids 8 and 9 share one case. The id only changes the jump height: 6 for id 8 and
				// 8 for id 9, both with gravity 0.5.
				if(cAttack==8)
				{		
					m_fJump=6;
					m_fGravity = (float)(.5);
					m_bSkyFlag=true;
				}
				if(cAttack==9)
				{		
					m_fJump=8;
					m_fGravity = (float)(.5);
					m_bSkyFlag=true;
				}
				SoundManager.getInstance().PlaySound("kim_attack_1");
				break;

			// ryu
			case 2:		
				SoundManager.getInstance().PlaySound("ryu_attack");
				break;

			// ken
			case 3:		
				SoundManager.getInstance().PlaySound("ken_attack");
				break;

			// joe
			case 4:		
				SoundManager.getInstance().PlaySound("joe_attack_1");
				break;

			// k
			case 5:		
				SoundManager.getInstance().PlaySound("k_attack_1");
				break;

			// terry
			case 6:		
				SoundManager.getInstance().PlaySound("terry_attack_1");
				break;

			// kyo
			case 7:		
				// Combo timing: a hit within 2000 ms of the last recorded hit counts as part of
				// the combo. For example, a press 1500 ms after the last one still counts, but one
				// 2100 ms after does not. m_iAttackCount is not changed here, so it must be
				// advanced elsewhere for the chain to move on.
				if (((System.currentTimeMillis() - m_lAttackDelay) <= 2000) == true)
				{
					if (m_iAttackCount == 0)			// 최초 공격
					{
						// The first hit plays from the animation's own start. Later hits jump to
						// frames 13, 27 and 33 of the same animation.
						SoundManager.getInstance().PlaySound("kyo_attack_1_1");
					}
					else if (m_iAttackCount == 1)
					{
						SoundManager.getInstance().PlaySound("kyo_attack_1_2");
						_PlayerAni._Init(13);
					}
					else if (m_iAttackCount == 2)
					{
						SoundManager.getInstance().PlaySound("kyo_attack_1_3");
						// Hits three and four also lift the fighter, with jump 7 and gravity 0.6.
						_PlayerAni._Init(27);

						m_fJump = 7;
						m_fGravity = (float)(.6);
						m_bSkyFlag=true;
					}
					else if (m_iAttackCount == 3)
					{
						SoundManager.getInstance().PlaySound("kyo_attack_1_4");
						_PlayerAni._Init(33);

						m_fJump = 7;
						m_fGravity = (float)(.6);
						m_bSkyFlag=true;
					}
					// The timestamp is refreshed for any count, including counts above 3. Those
					// play no sound but still keep the combo window open.
					m_lAttackDelay = System.currentTimeMillis();
				}
				else
				{
					// combo window expired
					m_iAttackCount = 0;
				}
				break;

			// hanzo
			case 8:		
				SoundManager.getInstance().PlaySound("hanzo_attack_1");
				break;

			// dmitri
			case 9:	
				SoundManager.getInstance().PlaySound("dmitri_attack_1");
				break;

			// sagat
			case 10:		
				SoundManager.getInstance().PlaySound("sagat_attack_1");
				break;

			// kaede
			case 11:		
				SoundManager.getInstance().PlaySound("kaede_attack_1");
				break;

			// robert
			case 12:		
				SoundManager.getInstance().PlaySound("robert_attack_1");
				break;

			// iori
			case 13:		
				SoundManager.getInstance().PlaySound("iori_attack_1");
				break;

			// guile
			case 14:		
				SoundManager.getInstance().PlaySound("guile_attack_1");
				break;

			// sakura
			case 15:		
				SoundManager.getInstance().PlaySound("sakura_attack_1");
				break;

			// andy
			case 16:		
				SoundManager.getInstance().PlaySound("andy_attack_1");
				break;

			// yuki
			case 17:		
				SoundManager.getInstance().PlaySound("yuki_attack_1");
				break;

			// chunli
			case 18:		
				SoundManager.getInstance().PlaySound("chunli_attack_1");
				break;

			// haomaru
			case 19:		
				SoundManager.getInstance().PlaySound("haomaru_attack_1");
				break;

			// hwan
			case 20:		
				SoundManager.getInstance().PlaySound("hwan_attack_1");
				break;

			// moriya
			case 21:		
				// The dash and the jump are set together here, so the move travels forward and
				// upward at once.
				SetDashSpeed(4, (float).3);
				m_bSkyFlag=true;
				m_fJump=6;
				m_fGravity = (float)(.4);
				SoundManager.getInstance().PlaySound("moriya_attack_1");
				break;

			// eiji
			case 22:		
				SoundManager.getInstance().PlaySound("eiji_attack_1");
				break;

			// washizuka
			case 23:		
				SoundManager.getInstance().PlaySound("washizuka_attack_1");
				break;

			// wolf
			case 24:		
				// Dash moves set m_bSkyFlag without a jump value, so the jump and gravity left
				// over from an earlier move stay in place.
				SetDashSpeed(12, (float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("wolf_attack_1");
				break;

			// jimmy
			case 25:		
				SoundManager.getInstance().PlaySound("jimmy_attack_1");
				break;

			// jae
			case 26:		
				SetDashSpeed(8, (float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("jae_attack_1");
				break;

			// yuri
			case 27:		
				SoundManager.getInstance().PlaySound("yuri_attack_1");
				break;

			// rick
			case 28:		
				SetDashSpeed(8, (float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("rick_attack_1");
				break;

			// king
			case 29:		
				SoundManager.getInstance().PlaySound("king_attack_1");
				break;

			// kain
			case 30:		
				SoundManager.getInstance().PlaySound("kain_attack_1");
				break;

			// rugal
			case 31:		
				SoundManager.getInstance().PlaySound("rugal_attack_1");
				break;

			// geese
			case 32:		
				SoundManager.getInstance().PlaySound("geese_attack_1");
				break;

			// krauser
			case 33:		
				SoundManager.getInstance().PlaySound("krauser_attack_1");
				break;

			// goenitz
			case 34:		
				SoundManager.getInstance().PlaySound("goenitz_attack_1");
				break;

			// mai
			case 35:		
				SoundManager.getInstance().PlaySound("mai_attack_1");
				break;

			// kensou
			case 36:		
				SoundManager.getInstance().PlaySound("kensou_attack_1");
				break;

			// pepe
			case 37:		
				SetDashSpeed(5, (float).1);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("pepe_attack_1");
				break;

			// athena
			case 38:		
				SoundManager.getInstance().PlaySound("athena_attack_1");
				break;

			// freeman
			case 39:		
				SetDashSpeed(8, (float).3);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("freeman_attack");
				break;

			// ryo
			case 40:		
				SoundManager.getInstance().PlaySound("ryo_attack_1");
				break;

			// billy
			case 41:		
				SoundManager.getInstance().PlaySound("billy_attack");
				break;
			}
		}
		break;

		case 10:
		{
			AddSpecialKi();

			SetDamageSound(0);

			switch (m_cCharacterType)
			{
			// genjuro
			case 0:		
				// Id 10 is the smaller version of id 11 for most characters. For example,
				// character 0 uses jump 9 here and 13 under id 11, both with gravity 0.5.
				m_fJump=9;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				// This overrides the default damage sound 0 that was set just before the switch.
				SetDamageSound(1);
				SoundManager.getInstance().PlaySound("genjuro_attack_2");
				break;
			
			// kim
			case 1:		
				SetDashSpeed(5, (float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kim_attack_2");
				break;
			
			// ryu
			case 2:		
				m_fJump=9;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("ryu_attack");
				break;
			
			// ken
			case 3:		
				m_fJump=9;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("ken_attack");
				break;
			
			// joe
			case 4:		
				m_fJump=9;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("joe_attack_2");
				break;
			
			// k
			case 5:		
				m_fJump=8;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("k_attack_2");
				break;
			
			// terry
			case 6:		
				m_fJump=9;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("terry_attack_2");
				break;
			
			// kyo
			case 7:		
				m_fJump=9;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kyo_attack_2");
				break;
			
			// hanzo
			case 8:		
				m_fJump=9;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("hanzo_attack_2");
				break;
			
			// dmitri
			case 9:		
				m_fJump=9;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("dmitri_attack_2");
				break;
			
			// sagat
			case 10:		
				m_fJump=9;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("sagat_attack_2");
				break;
			
			// kaede
			case 11:		
				m_fJump=9;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kaede_attack_2");
				SetDamageSound(1);
				break;
			
			// robert
			case 12:		
				m_fJump=8;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("robert_attack_2");
				SetDamageSound(0);
				break;
			
			// iori
			case 13:		
				m_fJump=8;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("iori_attack_2");
				SetDamageSound(0);
				break;
			
			// guile
			case 14:		
				m_fJump=8;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("guile_attack_2");
				SetDamageSound(0);
				break;
			
			// sakura
			case 15:		
				m_fJump=6;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("sakura_attack_2");
				break;
			
			// andy
			case 16:		
				m_fJump=7;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("andy_attack_2");
				break;
			
			// yuki
			case 17:		
				// Characters 17, 21, 23, 32, 34 and 41 have no motion change for this id, only a
				// sound.
				SoundManager.getInstance().PlaySound("yuki_attack_2");
				SetDamageSound(1);
				break;
			
			// chunli
			case 18:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("chunli_attack_2");
				break;
			
			// haomaru
			case 19:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("haomaru_attack_2");
				SetDamageSound(1);
				break;
			
			// hwan
			case 20:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("hwan_attack_2");
				break;
			
			// moriya
			case 21:		
				SoundManager.getInstance().PlaySound("moriya_attack_2");
				break;
			
			// eiji
			case 22:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("eiji_attack_2");
				break;
			
			// washizuka
			case 23:		
				SoundManager.getInstance().PlaySound("washizuka_attack_2");
				break;
			
			// wolf
			case 24:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("wolf_attack_2");
				break;
			
			// jimmy
			case 25:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("jimmy_attack_2");
				break;
			
			// jae
			case 26:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("jae_attack_2");
				break;
			
			// yuri
			case 27:		
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("yuri_attack_2");
				break;
			
			// rick
			case 28:		
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("rick_attack_2");
				break;
			
			// king
			case 29:		
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("king_attack_2");
				break;

			// kain
			case 30:		
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kain_attack_2");
				break;

			// rugal
			case 31:		
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("rugal_attack_2");
				break;

			// geese
			case 32:
				SoundManager.getInstance().PlaySound("geese_attack_2");
				break;

			// krauser
			case 33:
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("krauser_attack_2");
				break;

			// goenitz
			case 34:
				SoundManager.getInstance().PlaySound("goenitz_attack_2");
				break;

			// mai
			case 35:
				m_fJump=6;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("mai_attack_2");
				break;

			// kensou
			case 36:
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kensou_attack_2");
				break;

			// pepe
			case 37:
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("pepe_attack_2");
				break;

			// athena
			case 38:
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("athena_attack_2");
				break;

			// freeman
			case 39:
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("freeman_attack");
				break;

			// ryo
			case 40:
				m_fJump=8;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("ryo_attack_2");
				SetDamageSound(0);
				break;

			// billy
			case 41:
				SoundManager.getInstance().PlaySound("billy_attack");
				break;
			}
		}
		break;

		case 11:
		{
			AddSpecialKi();

			SetDamageSound(0);

			switch (m_cCharacterType)
			{
			// genjuro
			case 0:		
				// Id 11 generally gives a higher jump or a faster dash than id 10 for the same
				// character.
				m_fJump=13;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SetDamageSound(1);
				SoundManager.getInstance().PlaySound("genjuro_attack_2");
				break;
			
			// kim
			case 1:		
				// The dash is 8 here against 5 under id 10, with the same rate of 0.3.
				SetDashSpeed(8, (float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kim_attack_2");
				break;
			
			// ryu
			case 2:		
				m_fJump=11;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("ryu_attack");
				break;
			
			// ken
			case 3:		
				m_fJump=12;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("ken_attack");
				break;
			
			// joe
			case 4:		
				m_fJump=11;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("joe_attack_2");
				break;
			
			// k
			case 5:		
				m_fJump=8;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("k_attack_2");
				break;
			
			// terry
			case 6:		
				m_fJump=11;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("terry_attack_2");
				break;
			
			// kyo
			case 7:		
				m_fJump=11;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kyo_attack_2");
				break;
			
			// hanzo
			case 8:		
				m_fJump=11;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("hanzo_attack_2");
				break;
			
			// dmitri
			case 9:		
				m_fJump=11;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("dmitri_attack_2");
				break;
			
			// sagat
			case 10:		
				m_fJump=11;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("sagat_attack_2");
				break;
			
			// kaede
			case 11:		
				m_fJump=11;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kaede_attack_2");
				SetDamageSound(1);
				break;
			
			// robert
			case 12:		
				m_fJump=10;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("robert_attack_2");
				SetDamageSound(0);
				break;
			
			// iori
			case 13:		
				m_fJump=10;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("iori_attack_2");
				SetDamageSound(0);
				break;
			
			// guile
			case 14:		
				m_fJump=10;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("guile_attack_2");
				SetDamageSound(0);
				break;
			
			// sakura
			case 15:		
				m_fJump=8;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("sakura_attack_2");
				break;
			
			// andy
			case 16:		
				m_fJump=10;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("andy_attack_2");
				break;
			
			// yuki
			case 17:		
				SoundManager.getInstance().PlaySound("yuki_attack_2");
				SetDamageSound(1);
				break;
			
			// chunli
			case 18:		
				m_fJump=10;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("chunli_attack_2");
				break;
			
			// haomaru
			case 19:		
				m_fJump=10;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("haomaru_attack_2");
				SetDamageSound(1);
				break;
			
			// hwan
			case 20:		
				m_fJump=10;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("hwan_attack_2");
				break;
			
			// moriya
			case 21:		
				SoundManager.getInstance().PlaySound("moriya_attack_2");
				break;
			
			// eiji
			case 22:		
				m_fJump=10;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("eiji_attack_2");
				break;
			
			// washizuka
			case 23:		
				SoundManager.getInstance().PlaySound("washizuka_attack_2");
				break;
			
			// wolf
			case 24:		
				m_fJump=10;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("wolf_attack_2");
				break;
			
			// jimmy
			case 25:		
				m_fJump=10;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("jimmy_attack_2");
				break;
			
			// jae
			case 26:		
				m_fJump=9;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("jae_attack_2");
				break;
			
			// yuri
			case 27:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("yuri_attack_2");
				break;
			
			// rick
			case 28:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("rick_attack_2");
				break;
			
			// king
			case 29:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("king_attack_2");
				break;

			// kain
			case 30:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kain_attack_2");
				break;

			// rugal
			case 31:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("rugal_attack_2");
				break;

			// geese
			case 32:		
				SoundManager.getInstance().PlaySound("geese_attack_2");
				break;

			// krauser
			case 33:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("krauser_attack_2");
				break;

			// goenitz
			case 34:		
				SoundManager.getInstance().PlaySound("goenitz_attack_2");
				break;

			// mai
			case 35:		
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("mai_attack_2");
				break;

			// kensou
			case 36:		
				m_fJump=9;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kensou_attack_2");
				break;

			// pepe
			case 37:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("pepe_attack_2");
				break;

			// athena
			case 38:		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("athena_attack_2");
				break;

			// freeman
			case 39:		
				m_fJump=9;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("freeman_attack");
				break;

			// ryo
			case 40:		
				m_fJump=10;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("robert_attack_2");		
				SetDamageSound(0);
				break;

			// billy
			case 41:
				SoundManager.getInstance().PlaySound("billy_attack");
				break;
			}
		}
		break;


		case 12:
		{
			AddSpecialKi();

			SetDamageSound(0);

			switch (m_cCharacterType)
			{
			// genjuro
			case 0:		
				// SetDashSpeed takes a speed and a second rate value. Under id 12, character 0
				// uses 5 and 0.1. Under id 13 it uses 10 with the same rate.
				SetDashSpeed(5,(float) .1);
				m_bSkyFlag=true;
				SetDamageSound(1);
				SoundManager.getInstance().PlaySound("genjuro_attack_3");
				break;
			
			// kim
			case 1:		
				// Dash and a low jump together, with jump 4 and gravity 0.3, give a short forward
				// hop.
				SetDashSpeed(3,(float) .05);
				m_fJump=4;
				m_fGravity = (float)(.3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kim_attack_3");
				break;
			
			// ryu
			case 2:		
				SetDashSpeed(5,(float).05);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("ryu_attack");
				break;
			
			// ken
			case 3:		
				SetDashSpeed(5,(float).07);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("ken_attack");
				break;
			
			// joe
			case 4:		
				m_fJump=5;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("joe_attack_3");
				break;
			
			// k
			case 5:		
				SoundManager.getInstance().PlaySound("k_attack_1");
				break;
			
			// terry
			case 6:		
				m_fJump=5;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("terry_attack_3");
				break;
			
			// kyo
			case 7:		
				// This dash does not set m_bSkyFlag, so the fighter stays grounded.
				SetDashSpeed(4,(float).1);
				SoundManager.getInstance().PlaySound("kyo_attack_3");
				break;
			
			// hanzo
			case 8:		
				SetDashSpeed(5,(float).05);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("hanzo_attack_3");
				break;
			
			// dmitri
			case 9:		
				m_fJump=9;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("dmitri_attack_2");
				break;
			
			// sagat
			case 10:		
				m_fJump=8;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("sagat_attack_3");
				break;
			
			// kaede
			case 11:		
				m_fJump=8;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kaede_attack_3");
				SetDamageSound(1);
				break;
			
			// robert
			case 12:		
				m_fJump=6;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("robert_attack_3");
				SetDamageSound(0);
				break;
			
			// iori
			case 13:		
				// Same 2000 ms combo window as character 7, but with three steps. The later hits
				// restart at animation frames 6 and 11. The sound is the same for every step.
				if (((System.currentTimeMillis() - m_lAttackDelay) <= 2000) == true)
				{
					if (m_iAttackCount == 0)			// 최초 공격
					{
						SoundManager.getInstance().PlaySound("iori_attack_3");
					}
					else if (m_iAttackCount == 1)
					{
						SoundManager.getInstance().PlaySound("iori_attack_3");
						_PlayerAni._Init(6);
					}
					else if (m_iAttackCount == 2)
					{
						SoundManager.getInstance().PlaySound("iori_attack_3");
						_PlayerAni._Init(11);
						m_fJump = 7;
						m_fGravity = (float)(.6);
						m_bSkyFlag=true;
					}
					// The timestamp is refreshed on every hit inside the window, which keeps the
					// chain alive.
					m_lAttackDelay = System.currentTimeMillis();
				}
				else
				{
					// combo window expired
					m_iAttackCount = 0;
				}
				break;
			
			// guile
			case 14:		
				m_fJump=9;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("guile_attack_3");
				break;
			
			// sakura
			case 15:		
				m_fJump=9;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("sakura_attack_3");
				break;
			
			// andy
			case 16:		
				m_fJump=9;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("andy_attack_3");
				break;
			
			// yuki
			case 17:		
				SetDashSpeed(5,(float).05);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("yuki_attack_3");
				SetDamageSound(1);
				break;
			
			// chunli
			case 18:		
				// m_bSkyFlag is set without a new jump or dash, so the motion comes from whatever
				// values are left over.
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("chunli_attack_3");
				break;
			
			// haomaru
			case 19:		
				m_fJump=8;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("haomaru_attack_3");
				SetDamageSound(1);
				break;
			
			// hwan
			case 20:		
				m_fJump=5;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("hwan_attack_3");
				break;
			
			// moriya
			case 21:		
				SoundManager.getInstance().PlaySound("moriya_attack_3");
				break;
			
			// eiji
			case 22:		
				SetDashSpeed(8, (float).3);
				m_bSkyFlag=true;
				m_fJump=8;
				m_fGravity = (float)(.4);
				SoundManager.getInstance().PlaySound("eiji_attack_3");
				break;
			
			// washizuka
			case 23:		
				SetDashSpeed(8, (float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("washizuka_attack_3");
				break;
			
			// wolf
			case 24:		
				m_fJump=14;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("wolf_attack_3");
				break;
			
			// jimmy
			case 25:		
				m_fJump=7;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("jimmy_attack_3");
				break;
			
			// jae
			case 26:		
				m_fJump=7;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("jae_attack_3");
				break;
			
			// yuri
			case 27:		
				SetDashSpeed(6, (float).3);
				m_bSkyFlag=true;
				m_fJump=4;
				m_fGravity = (float)(.4);
				SoundManager.getInstance().PlaySound("yuri_attack_3");
				break;
			
			// rick
			case 28:		
				// m_iAttackSun is set to 1 here and is never cleared in this method. Any reset has
				// to happen where the value is read.
				m_iAttackSun = 1;
				m_fJump=6;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("rick_attack_3");
				break;
			
			// king
			case 29:		
				SoundManager.getInstance().PlaySound("king_attack_3");
				break;

			// kain
			case 30:		
				m_fJump=10;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kain_attack_3");
				break;

			// rugal
			case 31:		
				SetDashSpeed(8, (float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("rugal_attack_3");
				break;

			// geese
			case 32:
				SoundManager.getInstance().PlaySound("geese_attack_3");
				break;

			// krauser
			case 33:
				m_fJump=6;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("krauser_attack_3");
				break;

			// goenitz
			case 34:
				SetDashSpeed(12, (float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("goenitz_attack_3");
				break;

			// mai
			case 35:
				SoundManager.getInstance().PlaySound("mai_attack_3");
				break;

			// kensou
			case 36:
				m_fJump=8;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kensou_attack_3");
				break;

			// pepe
			case 37:
				m_fJump=7;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("pepe_attack_3");
				break;

			// athena
			case 38:
				m_fJump=7;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("athena_attack_3");
				break;

			// freeman
			case 39:
				SetDashSpeed(7, (float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("freeman_attack");
				break;

			// ryo
			case 40:
				m_fJump=6;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("ryo_attack_3");
				SetDamageSound(0);
				break;

			// billy
			case 41:		
				m_fJump=14;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("billy_attack");
				break;
			}
		}
		break;

		case 13:
		{
			AddSpecialKi();

			SetDamageSound(0);

			switch (m_cCharacterType)
			{
			// genjuro
			case 0:		
				SetDashSpeed(10,(float) .1);
				m_bSkyFlag=true;
				SetDamageSound(1);
				SoundManager.getInstance().PlaySound("genjuro_attack_3");
				break;
			
			// kim
			case 1:		
				// This dash speed is a fraction, 4.3, unlike the whole-number speeds everywhere
				// else.
				SetDashSpeed((float)4.3 ,(float) .05);
				m_fJump=5;
				m_fGravity = (float)(.3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kim_attack_3");
				break;
			
			// ryu
			case 2:		
				SetDashSpeed(7,(float).05);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("ryu_attack");
				break;
			
			// ken
			case 3:		
				SetDashSpeed(7,(float).07);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("ken_attack");
				break;
			
			// joe
			case 4:	
				m_fJump=6;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("joe_attack_3");
				break;
			
			// k
			case 5:		
				SoundManager.getInstance().PlaySound("k_attack_1");
				break;
			
			// terry
			case 6:		
				m_fJump=6;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("terry_attack_3");
				break;
			
			// kyo
			case 7:		
				SetDashSpeed(5,(float).1);
				SoundManager.getInstance().PlaySound("kyo_attack_3");
				break;
			
			// hanzo
			case 8:		
				SetDashSpeed(7,(float).05);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("hanzo_attack_3");
				break;
			
			// dmitri
			case 9:		
				m_fJump=10;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("dmitri_attack_2");
				break;
			
			// sagat
			case 10:		
				m_fJump=10;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("sagat_attack_3");
				break;
			
			// kaede
			case 11:		
				m_fJump=10;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kaede_attack_3");
				SetDamageSound(1);
				break;
			
			// robert
			case 12:		
				m_fJump=7;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("robert_attack_3");
				SetDamageSound(0);
				break;
			
			// iori
			case 13:		
				// Same 2000 ms combo handling as under id 12. Both ids share m_iAttackCount and
				// m_lAttackDelay, so a hit from either id keeps the other's window open.
				if (((System.currentTimeMillis() - m_lAttackDelay) <= 2000 ) == true)
				{
					if (m_iAttackCount == 0)			// 최초 공격
					{
						SoundManager.getInstance().PlaySound("iori_attack_3");
					}
					else if (m_iAttackCount == 1)
					{
						SoundManager.getInstance().PlaySound("iori_attack_3");
						_PlayerAni._Init(6);
					}
					else if (m_iAttackCount == 2)
					{
						SoundManager.getInstance().PlaySound("iori_attack_3");
						_PlayerAni._Init(11);
						m_fJump = 7;
						m_fGravity = (float)(.6);
						m_bSkyFlag=true;
					}
					m_lAttackDelay = System.currentTimeMillis();
				}
				else
				{
					// combo window expired
					m_iAttackCount = 0;
				}
				break;
			
			// guile
			case 14:		
				m_fJump=11;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("guile_attack_3");
				break;
			
			// sakura
			case 15:		
				m_fJump=9;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("sakura_attack_3");
				break;
			
			// andy
			case 16:		
				m_fJump=11;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("andy_attack_3");
				break;
			
			// yuki
			case 17:		
				SetDashSpeed(7,(float).05);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("yuki_attack_3");
				SetDamageSound(1);
				break;
			
			// chunli
			case 18:		
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("chunli_attack_3");
				break;
			
			// haomaru
			case 19:		
				m_fJump=10;
				m_fGravity = (float)(.7);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("haomaru_attack_3");
				SetDamageSound(1);
				break;
			
			// hwan
			case 20:		
				m_fJump=6;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("hwan_attack_3");
				break;
			
			// moriya
			case 21:		
				SoundManager.getInstance().PlaySound("moriya_attack_3");
				break;
			
			// eiji
			case 22:		
				SetDashSpeed(8,(float).3);
				m_bSkyFlag=true;
				m_fJump=10;
				m_fGravity = (float)(.4);
				SoundManager.getInstance().PlaySound("eiji_attack_3");
				break;
			
			// washizuka
			case 23:		
				SetDashSpeed(10,(float)(.3));
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("washizuka_attack_3");
				break;
			
			// wolf
			case 24:		
				m_fJump=16;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("wolf_attack_3");
				break;
			
			// jimmy
			case 25:		
				m_fJump=8;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("jimmy_attack_3");
				break;
			
			// jae
			case 26:		
				m_fJump=7;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("jae_attack_3");
				break;
			
			// yuri
			case 27:		
				SetDashSpeed(8,(float).3);
				m_bSkyFlag=true;
				m_fJump=5;
				m_fGravity = (float)(.4);
				SoundManager.getInstance().PlaySound("yuri_attack_3");
				break;
			
			// rick
			case 28:		
				m_iAttackSun = 1;
				m_fJump=6;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("rick_attack_3");
				break;
			
			// king
			case 29:		
				SoundManager.getInstance().PlaySound("king_attack_3");
				break;

			// kain
			case 30:		
				m_fJump=10;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kain_attack_3");
				break;

			// rugal
			case 31:		
				SetDashSpeed(10,(float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("rugal_attack_3");
				break;

			// geese
			case 32:
				SoundManager.getInstance().PlaySound("geese_attack_3");
				break;

			// krauser
			case 33:
				m_fJump=6;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("krauser_attack_3");
				break;

			// goenitz
			case 34:
				SetDashSpeed(14,(float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("goenitz_attack_3");
				break;

			// mai
			case 35:
				SoundManager.getInstance().PlaySound("mai_attack_3");
				break;

			// kensou
			case 36:
				m_fJump=8;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("kensou_attack_3");
				break;

			// pepe
			case 37:
				m_fJump=7;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("pepe_attack_3");
				break;

			// athena
			case 38:
				m_fJump=7;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("athena_attack_3");
				break;

			// freeman
			case 39:
				SetDashSpeed(9,(float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("freeman_attack");
				break;

			// ryo
			case 40:
				m_fJump=7;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("ryo_attack_3");
				SetDamageSound(0);
				break;

			// billy
			case 41:		
				m_fJump=14;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("billy_attack");
				break;
			}
		}
		break;

		case 14:
		case 15:
		{
			AddSpecialKi();

			SetDamageSound(0);

			// Ids 14 to 17 cover fewer characters. Any type not listed gets only the special ki
			// and the default damage sound.
			switch (m_cCharacterType)
			{
			// kim
			case 1:		
				// This value is not used by the _SetNow2 call above for this attack. It only
				// affects animation choices made later.
				m_iAniNumber = 18;
				SoundManager.getInstance().PlaySound("kim_attack_5");		

				// A negative jump, -1 with gravity 0.2, starts the fighter moving the opposite way
				// from a normal jump while m_bSkyFlag is set.
				m_fJump=-1;
				m_fGravity = (float).2;
				m_bSkyFlag=true;

				break;
			
			// ken
			case 3:		
				SoundManager.getInstance().PlaySound("ken_attack");
				break;
			
			// joe
			case 4:		
				SoundManager.getInstance().PlaySound("joe_attack_4");		
				SetDashSpeed(8, (float).2);
				m_bSkyFlag= true;
				break;
			
			// k
			case 5:		
				SoundManager.getInstance().PlaySound("k_attack_4");		
				m_fJump=6;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				break;
			
			// terry
			case 6:		
				SoundManager.getInstance().PlaySound("terry_attack_4");		
				m_fJump=5;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				break;
			
			// kyo
			case 7:		
				SoundManager.getInstance().PlaySound("kyo_attack_4");
				m_fJump=7;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				break;
			
			// hanzo
			case 8:		
				// Ids 14 and 15 share this case. Id 14 dashes at 5 and id 15 at 10, both with rate
				// 0.1.
				if (cAttack == 14)
				{
					SetDashSpeed(5, (float).1);
				}
				else
				{
					SetDashSpeed(10, (float).1);
				}
				m_bSkyFlag=true;
				SetDamageSound(1);
				SoundManager.getInstance().PlaySound("hanzo_attack_4");		
				break;
			
			// dmitri
			case 9:		
				m_fJump=11;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("dmitri_attack_4");
				break;
			
			// robert
			case 12:		
				SoundManager.getInstance().PlaySound("robert_attack_4");		
				break;
			
			// iori
			case 13:		
				SoundManager.getInstance().PlaySound("iori_attack_4");		
				m_fJump=7;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				break;
			
			// sakura
			case 15:		
				SetDashSpeed(8, (float).1);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("sakura_attack_4");		
				break;
			
			// andy
			case 16:		
				// Id 14 dashes at 5 and id 15 at 8.
				if (cAttack == 14)
				{
					SetDashSpeed(5, (float).1);
				}
				else
				{
					SetDashSpeed(8, (float).1);
				}
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("andy_attack_4");		
				break;
			
			// yuki
			case 17:		
				SetDashSpeed(8, (float).1);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("yuki_attack_4");
				SetDamageSound(1);
				break;
			
			// chunli
			case 18:		
				SoundManager.getInstance().PlaySound("chunli_attack_4");		
				m_fJump=7;
				m_fGravity = (float)(.7);
				m_bSkyFlag=true;
				break;
			
			// haomaru
			case 19:		
				// This dash does not set m_bSkyFlag, unlike most other dashes under this id.
				SetDashSpeed(4, (float).5);
				SoundManager.getInstance().PlaySound("haomaru_attack_4");		
				break;
			
			// hwan
			case 20:		
				SoundManager.getInstance().PlaySound("hwan_attack_4");		
				SetDashSpeed(6, (float).2);
				m_bSkyFlag=true;
				break;
			
			// moriya
			case 21:		
				SetDashSpeed(6, (float).4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("moriya_attack_1");		
				break;
		
			// eiji
			case 22:		
				SoundManager.getInstance().PlaySound("eiji_attack_4");		
				break;
			
			// wolf
			case 24:		
				SoundManager.getInstance().PlaySound("wolf_attack_4");		
				break;
			
			// jimmy
			case 25:		
				SetDashSpeed(12, (float).4);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("jimmy_attack_4");		
				break;
			
			// jae
			case 26:		
				SoundManager.getInstance().PlaySound("jae_attack_4");		
				m_fJump=7;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				break;
			
			// yuri
			case 27:		
				SoundManager.getInstance().PlaySound("yuri_attack_4");		
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				break;
			
			// rick
			case 28:		
				// The dash runs with no sound on purpose for this character. The comment below
				// says there is no sound.
				SetDashSpeed(12,(float).4);
				m_bSkyFlag=true;
				// 사운드 없음
				break;
			
			// king
			case 29:		
				SoundManager.getInstance().PlaySound("king_attack_4");		

				m_fJump=9;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				break;

			// kain
			case 30:		
				SoundManager.getInstance().PlaySound("kain_attack_4");		

				m_fJump=6;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				break;

			// rugal
			case 31:		
				SoundManager.getInstance().PlaySound("rugal_attack_4");		
				break;

			// geese
			case 32:
				SetDashSpeed(10,(float).3);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("geese_attack_4");		
				break;

			// krauser
			case 33:
				SoundManager.getInstance().PlaySound("krauser_attack_4");		
				SetDashSpeed(8, (float).2);
				m_bSkyFlag=true;
				break;

			// goenitz
			case 34:
				SoundManager.getInstance().PlaySound("goenitz_attack_4");		
				break;

			// mai
			case 35:
				SoundManager.getInstance().PlaySound("mai_attack_4");		
				
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;

				break;

			// kensou
			case 36:
				SoundManager.getInstance().PlaySound("kensou_attack_4");		
				
				m_fJump=6;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				break;

			// pepe
			case 37:
				SoundManager.getInstance().PlaySound("pepe_attack_4");		

				m_fJump=4;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				break;

			// freeman
			case 39:
				SoundManager.getInstance().PlaySound("freeman_attack");		
				break;

			// ryo
			case 40:
				SoundManager.getInstance().PlaySound("ryo_attack_4");
				break;

			// billy
			case 41:		
				SoundManager.getInstance().PlaySound("billy_attack");		
				SetDashSpeed(8,(float).4);
				m_bSkyFlag=true;
				break;
			}
		}
		break;

		case 16:
		case 17:
		{
			AddSpecialKi();

			SetDamageSound(0);

			switch (m_cCharacterType)
			{
			// kim
			case 1:		
				SoundManager.getInstance().PlaySound("kim_attack_5");		
				m_fJump=8;
				m_fGravity = (float)(.3);
				m_bSkyFlag=true;
				break;
			
			// terry
			case 6:		
				SoundManager.getInstance().PlaySound("terry_attack_5");		
				m_fJump=8;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				break;
			
			// robert
			case 12:		
				SoundManager.getInstance().PlaySound("robert_attack_5");		
				break;
			
			// iori
			case 13:		
				// This case has a dash but no sound at all.
				SetDashSpeed(5,(float).1);
				break;
			
			// andy
			case 16:		
				m_fJump=13;
				m_fGravity = (float)(.6);
				m_bSkyFlag=true;
				SoundManager.getInstance().PlaySound("andy_attack_3");		
				break;
			
			// chunli
			case 18:		
				SoundManager.getInstance().PlaySound("chunli_attack_5");		
				break;
			
			// hwan
			case 20:		
				// Same deferred animation choice as character 1 under ids 14 and 15. This call
				// already chose its animation above.
				m_iAniNumber = 19;
				SoundManager.getInstance().PlaySound("hwan_attack_5");		
				
				m_fJump=-1;
				m_fGravity = (float).2;
				m_bSkyFlag=true;

				break;
			
			// eiji
			case 22:		
				SoundManager.getInstance().PlaySound("eiji_attack_4");		
				break;
			
			// jae
			case 26:		
				SoundManager.getInstance().PlaySound("jae_attack_5");		
				m_fJump=7;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				// The jump is set before the dash here. That ordering only matters if SetDashSpeed
				// touches the jump values, which is not shown here.
				SetDashSpeed(8, (float).4);
				break;
			
			// yuri
			case 27:		
				SoundManager.getInstance().PlaySound("yuri_attack_5");		
				m_fJump=7;
				m_fGravity = (float)(.3);
				m_bSkyFlag=true;
				break;
			
			// king
			case 29:		
				SoundManager.getInstance().PlaySound("king_attack_5");		
				m_fJump=7;
				m_fGravity = (float)(.4);
				m_bSkyFlag=true;
				break;

			// geese
			case 32:
				SoundManager.getInstance().PlaySound("geese_attack_3");		
				break;

			// krauser
			case 33:
				SoundManager.getInstance().PlaySound("krauser_attack_5");		
				break;

			// mai
			case 35:
				SoundManager.getInstance().PlaySound("mai_attack_5");		
				break;

			// kensou
			case 36:		
				SoundManager.getInstance().PlaySound("kensou_attack_5");
				SetDashSpeed(6, (float).1);
				break;

			// athena
			case 38:
				SoundManager.getInstance().PlaySound("athena_attack_4");		
				break;

			// ryo
			case 40:		
				SoundManager.getInstance().PlaySound("ryo_attack_5");		
				m_fJump=6;
				m_fGravity = (float)(.5);
				m_bSkyFlag=true;
				SetDamageSound(0);
				break;

			// billy
			case 41:		
				SoundManager.getInstance().PlaySound("billy_attack");		
				break;
			}
		}
		break;

		case 18:
		{
			// Id 18 starts invulnerability and records its start time. Whatever ends it has to
			// compare against m_lMujukDelay. This id grants no special ki.
			m_bMujukFlag = true;
			m_lMujukDelay = System.currentTimeMillis();
			SetDamageSound(0);
			// Every branch here, the default included, spawns effect 5 at 60 units above the
			// fighter's position. The branches differ only in the damage sound, which is 1 for
			// characters 0, 11, 17, 21 and 23.
			switch (m_cCharacterType)
			{
			// genjuro
			case 0:
				SetDamageSound(1);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;


			// kim
			case 1:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// ryu
			case 2:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// ken
			case 3:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// joe
			case 4:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// k
			case 5:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// terry
			case 6:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// kyo
			case 7:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// hanzo
			case 8:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// dmitri
			case 9:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// sagat
			case 10:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// kaede
			case 11:		
				SetDamageSound(1);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// robert
			case 12:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// iori
			case 13:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// guile
			case 14:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// sakura
			case 15:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// andy
			case 16:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// yuki
			case 17:		
				SetDamageSound(1);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// chunli
			case 18:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// haomaru
			case 19:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// hwan
			case 20:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// moriya
			case 21:		
				SetDamageSound(1);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// eiji
			case 22:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// washizuka
			case 23:		
				SetDamageSound(1);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// wolf
			case 24:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// jimmy
			case 25:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// jae
			case 26:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// yuri
			case 27:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// rick
			case 28:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			
			// king
			case 29:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// kain
			case 30:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// rugal
			case 31:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// geese
			case 32:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// krauser
			case 33:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// goenitz
			case 34:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// mai
			case 35:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// kensou
			case 36:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// pepe
			case 37:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// athena
			case 38:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// freeman
			case 39:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// ryo
			case 40:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// billy
			case 41:		
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;

			// Unknown character types still get the effect, so id 18 always shows something on
			// screen.
			default:
				SetDamageSound(0);
				EffectManager.GetInstance().AddEffect(5, m_fX, m_fY - 60, false);
				break;
			}
		}
		break;
		
		}

		// The attack is sent last, after all local state is final, so whatever SendAttack reads is
		// already up to date.
		if (bSend)
		{
			SendAttack();
		}
	}

}
