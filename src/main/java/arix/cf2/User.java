package arix.cf2;

public class User {
	public final static int _PLAYERTYPE_USER = 0;
	public final static int _PLAYERTYPE_ENEMY = 1;

	public final static int _DAMAGE_TYPE_0 = 0;
	public final static int _DAMAGE_TYPE_1 = 1;
	public final static int _DAMAGE_TYPE_1_2 = 2;
	public final static int _DAMAGE_TYPE_1_3 = 3;
	public final static int _DAMAGE_TYPE_1_4 = 4;
	public final static int _DAMAGE_TYPE_2 = 5;
	public final static int _DAMAGE_TYPE_3 = 6;
	public final static int _DAMAGE_TYPE_4 = 7;

	public final static int _JUMP_DIR_UP = 0;
	public final static int _JUMP_DIR_RIGHTUP = 1;
	public final static int _JUMP_DIR_LEFTUP = 2;

	public final static int _Dir_Left = 2;
	public final static int _Dir_Right = 1;
	public final static int BADAK_Y = 250;

	public final static int _MOVE_STAND = 0;
	public final static int _MOVE_LEFTWALK = 1;
	public final static int _MOVE_RIGHTWALK = 2;
	public final static int _MOVE_LEFTDASH = 3;
	public final static int _MOVE_RIGHTDASH = 4;
	public final static int _MOVE_JUMP = 5;
	public final static int _MOVE_BACKDASH = 6;
	public final static int _MOVE_GUARD = 7;
	public final static int _MOVE_ATTACK = 8;
	public final static int _MOVE_DAMAGE = 9;
	public final static int _MOVE_LEFTUPWALK = 10;
	public final static int _MOVE_UPWALK = 11;
	public final static int _MOVE_RIGHTUPWALK = 12;
	public final static int _MOVE_LEFTDNWALK = 13;
	public final static int _MOVE_DNWALK = 14;
	public final static int _MOVE_RIGHTDNWALK = 15;

	public final static int _ANI_STAND = 0;
	public final static int _ANI_WALK = 1;
	public final static int _ANI_BACKWALK = 2;
	public final static int _ANI_JUMP = 3;
	public final static int _ANI_DASH = 4;
	public final static int _ANI_BACKDASH = 5;
	public final static int _ANI_GUARD = 6;

	public final static int _ANI_PUNCH1 = 7;
	public final static int _ANI_PUNCH2 = 8;
	public final static int _ANI_KICK1 = 9;
	public final static int _ANI_KICK2 = 10;
	public final static int _ANI_DASHPUNCH = 11;
	public final static int _ANI_DASHKICK = 12;
	public final static int _ANI_JUMPPUNCH = 13;
	public final static int _ANI_JUMPKICK = 14;
	public final static int _ANI_SKILL1 = 15;
	public final static int _ANI_SKILL2 = 16;
	public final static int _ANI_SKILL3 = 17;
	public final static int _ANI_SKILL4 = 18;
	public final static int _ANI_SKILL5 = 19;
	public final static int _ANI_DAMAGE1 = 20;
	public final static int _ANI_DAMAGE2 = 21;
	public final static int _ANI_DAMAGE3 = 22;
	public final static int _ANI_NOOPKI = 23;
	public final static int _ANI_STANDUP = 24;
	public final static int _ANI_SPECIAL = 25;

	public final static int _DN_KEY = 3;
	public final static int _NONE_KEY = 0;
	public final static int _LT_KEY = 2;
	public final static int _RT_KEY = 4;
	public final static int _UP_KEY = 1;

	boolean lt;
	boolean rt;
	boolean up;
	boolean dn;
	boolean AKey;
	boolean BKey;
	boolean CKey;
	boolean DKey;
	boolean SpecialKey;

	public final static int _ATTACK_PUNCH = 0;
	public final static int _ATTACK_KICK = 1;
	public final static int _ATTACK_PUNCH2 = 2;

	public final static int _ATTACK_KICK2 = 3;

	public final static int _ATTACK_SKILL1_1 = 8;
	public final static int _ATTACK_SKILL1_2 = 9;
	public final static int _ATTACK_SKILL2_1 = 10;
	public final static int _ATTACK_SKILL2_2 = 11;
	public final static int _ATTACK_SKILL3_1 = 12;
	public final static int _ATTACK_SKILL3_2 = 13;
	public final static int _ATTACK_SKILL4_1 = 14;
	public final static int _ATTACK_SKILL4_2 = 15;
	public final static int _ATTACK_SKILL5_1 = 16;
	public final static int _ATTACK_SKILL5_2 = 17;
	public final static int _ATTACK_SPECIAL_SKILL = 18;
	public final static int _ATTACK_DASH_PUNCH = 6;
	public final static int _ATTACK_DASH_KICK = 7;

	public final static int _ATTACK_TYPE_1 = 1;
	public final static int _ATTACK_TYPE_2 = 2;
	public final static int _ATTACK_TYPE_3 = 3;
	public final static int _ATTACK_TYPE_4 = 4;
	public final static int _ATTACK_TYPE_5 = 5;

	public final static int _CHARACTER_GENJURO = 0;
	public final static int _CHARACTER_KIM = 1;
	public final static int _CHARACTER_RYU = 2;
	public final static int _CHARACTER_KEN = 3;
	public final static int _CHARACTER_JOE = 4;
	public final static int _CHARACTER_K = 5;
	public final static int _CHARACTER_TERRY = 6;
	public final static int _CHARACTER_KYO = 7;
	public final static int _CHARACTER_HANZO = 8;
	public final static int _CHARACTER_DMITRI = 9;
	public final static int _CHARACTER_SAGAT = 10;

	public final static int _CHARACTER_KAEDE = 11;
	public final static int _CHARACTER_ROBERT = 12;
	public final static int _CHARACTER_IORI = 13;
	public final static int _CHARACTER_GUILE = 14;
	public final static int _CHARACTER_SAKURA = 15;
	public final static int _CHARACTER_ANDY = 16;
	public final static int _CHARACTER_YUKI = 17;
	public final static int _CHARACTER_CHUNLI = 18;
	public final static int _CHARACTER_HAOMARU = 19;
	public final static int _CHARACTER_KIMDONGHWAN = 20;
	public final static int _CHARACTER_MORIYA = 21;
	public final static int _CHARACTER_EIJI = 22;
	public final static int _CHARACTER_WASHIZUKA = 23;
	public final static int _CHARACTER_WOLF = 24;
	public final static int _CHARACTER_JIMMY = 25;
	public final static int _CHARACTER_JAEHOON = 26;
	public final static int _CHARACTER_YURI = 27;
	public final static int _CHARACTER_RICK = 28;
	public final static int _CHARACTER_KING = 29;
	public final static int _CHARACTER_KAIN = 30;
	public final static int _CHARACTER_RUGAL = 31;
	public final static int _CHARACTER_GEESE = 32;
	public final static int _CHARACTER_KRAUSER = 33;
	public final static int _CHARACTER_GOENITZ = 34;
	public final static int _CHARACTER_MAI = 35;
	public final static int _CHARACTER_KENSOU = 36;
	public final static int _CHARACTER_PEPE = 37;
	public final static int _CHARACTER_ATHENA = 38;
	public final static int _CHARACTER_FREEMAN = 39;
	public final static int _CHARACTER_RYO = 40;
	public final static int _CHARACTER_BILLY = 41;
	public final static int _CHARACTER_MAX = 42;

	int m_iDistance;
	int m_cDir;

	float m_fSpeed;
	int m_cPlayerType;

	float m_fGravity;
	float m_fPower;
	boolean m_bLife;

	int m_iAICount;
	int m_iAIRandom;
	boolean m_bMoveFlag;
	boolean m_bAttackFlag;
	boolean m_bGuardFlag;
	boolean m_bDamageFlag;
	boolean m_bJumpFlag;
	boolean m_bDownFlag;
	int m_cDamageType;
	boolean m_bDashFlag;
	boolean m_bBackDashFlag;
	float m_fTempJumpPower;
	float m_fTempGravity;
	boolean m_bMujukFlag = false;
	boolean m_bSkyFlag;

	int m_iComboType = -1;
	int m_iComboCount = 0;
	float m_fJump;
	float m_fDashGravity;
	float m_fDashSpeed;

	float m_fX = 120;
	float m_fY = 250;
	int m_iIndex;
	int m_cCharacterType;
	int m_cAttackType;
	boolean m_bHitTimeFlag;
	long m_dHitTime;
	long m_dHitTimeDelay;

	String m_szDamage = "";
	long m_lMoveDelay;
	long m_lMujukDelay;
	long m_lAttackDelay;
	long m_lPunchDelay;
	float m_fHP;
	short m_sMove2;
	short m_sMove;
	int m_iDamageCount = 0;
	int m_iAttackCount = 0;

	int m_iAttackSun = 0;
	AniMgr _PlayerAni = new AniMgr();
	AniMgr _PlayerJangAni = new AniMgr();
	AniMgr _PlayerEffectAni = new AniMgr();

	col _PlayerCol = new col();
	col _Col[] = new col[3];
	SprMgr _PlayerSpr = new SprMgr();
	int m_iAniNumber = 0;
	int m_iKi;
	long m_lPunchCountDelay;
	int m_iPowerType = 0;
	int m_iSpecialKi = 0;
	int m_iSpecialCount = 0;
	int m_iAIMove;
	float m_fPlusPower;
	String m_szNick = "";
	float m_fJangPower;
	float m_fJangX;
	float m_fJangY;
	int m_iJangAniNumber;
	float m_fJangPlusX;
	float m_fJangPlusY;
	float m_fJangGravity;
	int m_iJangLifeTime;
	int m_cJangBan;
	boolean m_bJangLife;
	int m_iPunchCount = 0;

	int m_cFlashTime;
	char m_cFlashKi;

	int m_cJumpBan;
	int m_cSaveBan;
	long m_dSaveBanTime;
	int m_iBADAKY;
	int m_iLifeTime;
	int m_iDashSoundCount = 0;

	// effect animation per character, empty when the character has none
	String szEffectani[] = { "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "guileeffect.ani", "", "", "yukieffect.ani", "",
			"haomarueffect.ani", "", "moriyaeffect.ani", "eijieffect.ani",
			"washizukaeffect.ani", "", "", "", "", "", "", "",
			"rugaleffect.ani", "geeseeffect.ani", "", "goenitzeffect.ani",
			"maieffect.ani", "", "", "ahtenaeffect.ani", "freemaneffect.ani",
			"", "" };

	/**
	 * ClearFlag runs first so m_iPowerType, the movement flags and m_sMove2 = -1 hold a known
	 * start state before the facing and collision objects are set.
	 */
	User() {
		ClearFlag();
		m_cSaveBan = 0;
		SetDir(_Dir_Right);
		m_iLifeTime = 0;

		m_iAIMove = 0;

		_Col[0] = new col();
		_Col[1] = new col();
		_Col[2] = new col();
	}

	/**
	 * Game mode 1 uses a per-user floor line in m_iBADAKY; every other mode uses the fixed floor
	 * at BADAK_Y (250).
	 */
	int GetBadak() {
		if (GameMain.GetInstance().m_iGameMode == 1)
			return m_iBADAKY;
		return BADAK_Y;
	}

	/**
	 * Attacking is refused only while taking damage; other flags do not block it.
	 */
	boolean IsAttack() {
		if (m_bDamageFlag == true)
			return false;
		return true;
	}

	boolean CheckBadak() {
		boolean Cancel = false;

		// Snaps to the floor only while falling (m_fJump < 0); a rising jump below the floor is
		// left alone. Returns true when the landing happened this call.
		if (m_fY > GetBadak() && m_fJump < 0) {
			Cancel = true;
			m_fY = GetBadak();
		}
		return Cancel;
	}

	void SetPlayerType(int cType) {
		m_cPlayerType = cType;
	}

	int GetPlayerType() {
		return m_cPlayerType;
	}

	int GetDir() {
		return m_cDir;
	}

	void SetDir(int iDir) {
		m_cDir = iDir;
	}

	void SetLife(boolean bLife) {
		m_bLife = bLife;
	}

	void SetPlusPower(float fpower) {
		m_fPlusPower = fpower;
	}

	void InitUser(int cPlayerType, int cCharacterType, int index) {
		m_iIndex = index;
		m_iAttackCount = 0;
		m_iLifeTime = 0;

		m_iSpecialKi = 0;
		m_bLife = true;
		int id[] = { R.drawable.genjuro_000, R.drawable.kim_000,
				R.drawable.ryu_000, R.drawable.ken_000, R.drawable.joe_000, R.drawable.k_000,
				R.drawable.terry_000, R.drawable.kyo_000, R.drawable.hanzo_000, R.drawable.dmitri_000,
				R.drawable.sagat_000, R.drawable.kaede_000, R.drawable.robert_000, R.drawable.iori_000,
				R.drawable.guile_000, R.drawable.sakura_000, R.drawable.andy_000, R.drawable.yuki_000,
				R.drawable.chunli_000, R.drawable.haomaru_000, R.drawable.donghwan_000,
				R.drawable.moriya_000, R.drawable.eiji_000, R.drawable.washizuka_000,
				R.drawable.wolf_000, R.drawable.jimmy_000, R.drawable.jaehoon_000,
				R.drawable.yuri_000, R.drawable.rick_000, R.drawable.king_000,
				R.drawable.kain_000, R.drawable.rugal_000, R.drawable.geese_000,
				R.drawable.krauser_000, R.drawable.goenitz_000, R.drawable.mai_000,
				R.drawable.kensou_000, R.drawable.pepe_000, R.drawable.athena_000,
				R.drawable.freeman_000, R.drawable.ryo_000, R.drawable.billy_000 };
		// Jang table holds 42 entries like the others; an empty name means the character has no
		// projectile animation and AniLoad is skipped.
		String szani[] = { "genjuro.ani", "kim.ani", "ryu.ani", "ken.ani",
				"joe.ani", "k.ani", "terry.ani", "kyo.ani", "hanzo.ani",
				"dmitri.ani", "sagat.ani", "kaede.ani", "robert.ani",
				"iori.ani", "guile.ani", "sakura.ani", "andy.ani",
				"yuki.ani", "chunli.ani", "haomaru.ani", "kimdonghwan.ani",
				"moriya.ani", "eiji.ani", "washizuka.ani", "wolf.ani",
				"jimmy.ani", "kimjaehoon.ani", "yuri.ani", "rick.ani",
				"king.ani", "kain.ani", "rugal.ani", "geese.ani",
				"krauser.ani", "goenitz.ani", "mai.ani", "kensou.ani",
				"pepe.ani", "athena.ani", "freeman.ani", "ryo.ani",
				"billy.ani" };
		String szjangani[] = {
				"genjurojang.ani",
				"",
				"ryujang.ani",
				"kenjang.ani",
				"joe_jang.ani",
				"kjang.ani",
				"terryjang.ani",
				"",
				"hanzojang.ani",
				"dmitrijang.ani",
				"sagatjang.ani",
				"kaedejang.ani",
				"robertjang.ani",
				"iorijang.ani",
				"guilejang.ani",
				"sakurajang.ani",
				"andyjang.ani",
				"yukijang.ani",
				"chunlijang.ani",
				"haomarujang.ani",
				"",
				"",
				"",
				"washizukajang.ani",
				"",
				"jimmyjang.ani",
				"",
				"yurijang.ani",
				"rickjang.ani",
				"kingjang.ani",
				"kainjang.ani",
				"rugaljang.ani",
				"geesejang.ani",
				"krauserjang.ani",
				"goenitzjang.ani",
				"maijang.ani",
				"kensoujang.ani",
				"",
				"athenajang.ani",
				"",
				"ryojang.ani", "" };
		String szcol[] = { "genjuro.col", "kim.col", "ryu.col", "ken.col",
				"joe.col", "k.col", "terry.col", "kyo.col", "hanzo.col",
				"dmitri.col", "sagat.col", "kaede.col", "robert.col",
				"iori.col", "guile.col", "sakura.col", "andy.col",
				"yuki.col", "chunli.col", "haomaru.col", "kimdonghwan.col",
				"moriya.col", "eiji.col", "washizuka.col", "wolf.col",
				"jimmy.col", "kimjaehoon.col", "yuri.col", "rick.col",
				"king.col", "kain.col", "rugal.col", "geese.col",
				"krauser.col", "goenitz.col", "mai.col", "kensou.col",
				"pepe.col", "athena.col", "freeman.col", "ryo.col",
				"billy.col" };

		// Every table here is indexed by cCharacterType, so it must lie in 0.._CHARACTER_MAX-1
		// (0..41) or the lookups throw ArrayIndexOutOfBoundsException.
		_PlayerSpr.InitSprIndex(id[cCharacterType]);
		m_cCharacterType = cCharacterType;

		_PlayerAni.AniLoad(szani[cCharacterType]);
		// An empty name skips the load, so _PlayerJangAni and _PlayerEffectAni keep whatever they
		// held before for characters without that animation.
		if (szjangani[cCharacterType].equals("") == false)
			_PlayerJangAni.AniLoad(szjangani[cCharacterType]);
		if (szEffectani[cCharacterType].equals("") == false)
			_PlayerEffectAni.AniLoad(szEffectani[cCharacterType]);
		_PlayerCol.ColLoad(szcol[cCharacterType]);
		// The three extra collision sets are filled only in game mode 4; in other modes _Col
		// entries stay as the constructor made them, with nothing loaded.
		if (GameMain.GetInstance().m_iGameMode == 4) {
			_Col[0].ColLoad(szcol[cCharacterType]);
			_Col[1].ColLoad(szcol[cCharacterType]);
			_Col[2].ColLoad(szcol[cCharacterType]);
		}

		// With m_bBlueToothFlag set the AI random value is forced to 0; otherwise it keeps its
		// previous value.
		if (GameMain.GetInstance().m_bBlueToothFlag)
			m_iAIRandom = 0;

		// Player type is set last, after all resources for the character are loaded.
		SetPlayerType(cPlayerType);
	}

	void ClearFlag() {
		m_iPowerType = 0;
		m_bJumpFlag = false;
		m_bMoveFlag = false;
		m_bAttackFlag = false;
		m_bDownFlag = false;
		m_bDashFlag = false;
		m_bBackDashFlag = false;
		m_bDamageFlag = false;
		m_bGuardFlag = false;
		m_cDamageType = _DAMAGE_TYPE_0;
		m_bSkyFlag = false;
		m_fDashSpeed = 0;
		m_sMove = 0;
		m_sMove2 = -1;
		// Each clear uses up one special count, stopping at 0.
		if (m_iSpecialCount > 0)
			m_iSpecialCount--;
		SetSaveBan(0);
	}

	void SetSpeed(float fSpeed) {
		m_fSpeed = fSpeed;
	}

	/**
	 * A zero or negative stored speed falls back to 0 in game mode 1 and 4 elsewhere; a positive
	 * one is returned as is, since abs of a positive value leaves it unchanged.
	 */
	float GetSpeed() {
		if (m_fSpeed <= 0) {
			if (GameMain.GetInstance().m_iGameMode == 1)
				return 0;

			return 4;
		}

		return Math.abs(m_fSpeed);
	}

	/**
	 * The signed step is stored as the speed, so after a leftward step GetSpeed sees a negative
	 * value and returns the fallback, not its magnitude.
	 */
	void AddX(float fAddX) {
		m_fX += fAddX;

		SetSpeed(fAddX);
		// In game mode 1 a step that lands in an item's range is undone. The box is 50 wide and 4
		// high around the player, e.g. at x=100, y=250 it spans 75..125 by 248..252.
		if (GameMain.GetInstance().m_iGameMode == 1) {
			if (fAddX > 0) {
				if (itemmanager.GetInstance().CheckRange((int) m_fX - 25,
						(int) m_fY - 2, (int) m_fX + 25, (int) m_fY + 2,
						m_iBADAKY))
					m_fX -= (float) (Math.abs(fAddX));
			}

			else {

				if (itemmanager.GetInstance().CheckRange((int) m_fX - 25,
						(int) m_fY - 2, (int) m_fX + 25, (int) m_fY + 2,
						m_iBADAKY)) {

					m_fX += (float) (Math.abs(fAddX));
				}

			}
		}
	}

	void AddY(float fAddY) {
		m_fY += fAddY;
		// The clamp applies only while standing or walking; jumping, airborne, attacking or
		// damaged players may leave the 207..275 band.
		if (GameMain.GetInstance().m_iGameMode == 1) {
			if (m_bJumpFlag == false && m_bDamageFlag == false
					&& m_bSkyFlag == false && m_bAttackFlag == false) {
				// keep the walking player inside the floor band
				if (m_fY < 207)
					m_fY = 207;
				if (m_fY > 275)
					m_fY = 275;
			}
		}

	}

	void ResetAttackCount() {
		m_iPunchCount = 0;
	}

	/**
	 * The timestamp marks the last hit in the chain so callers can time out the punch count.
	 */
	void AddAttackCount() {
		m_iPunchCount++;
		m_lPunchCountDelay = System.currentTimeMillis();
	}

	void SetJang(float x, float y, float addx, float addy, int iJangTime,
			int cBan, int iAniNumber, float fGravity) {
		m_fJangX = x;
		m_fJangY = y;
		m_fJangPlusX = addx;
		// Horizontal step is given as a positive magnitude and mirrored here for left-facing
		// shots; vertical step and gravity are not mirrored.
		if (cBan == _Dir_Left)
			m_fJangPlusX = -addx;
		m_fJangPlusY = addy;
		m_fJangGravity = fGravity;
		m_iJangLifeTime = iJangTime;
		m_cJangBan = cBan;
		m_bJangLife = true;
		m_iJangAniNumber = iAniNumber;
		// Restarts the projectile animation so a new shot never continues the frames of the
		// previous one.
		_PlayerJangAni._Init();
	}

	/**
	 * Per frame: move by the current step, then add gravity to the vertical step, so gravity first
	 * affects the second frame.
	 */
	void ProcJang() {
		if (m_bJangLife == false)
			return;
		m_fJangX += m_fJangPlusX;
		m_fJangY += m_fJangPlusY;
		m_fJangPlusY += m_fJangGravity;

		// Mode 1 tests bounds against the scrolled view (x minus m_iMONX in 0..400); other modes
		// test raw x in 0..400.
		if (GameMain.GetInstance().m_iGameMode == 1) {
			CheckEnemyJang();
			// These three characters' shots live until their one-shot animation ends; the
			// animation is not advanced here, so it must advance elsewhere.
			if (m_cCharacterType == _CHARACTER_GENJURO
					|| m_cCharacterType == _CHARACTER_JOE
					|| m_cCharacterType == _CHARACTER_GOENITZ) {

				if (_PlayerJangAni._end_motion(0) || m_fJangX
						- Map.GetInstance().m_iMONX < 0
						|| m_fJangX - Map.GetInstance().m_iMONX > 400)
					m_bJangLife = false;
			} else if (m_cCharacterType == _CHARACTER_RYU
					|| m_cCharacterType == _CHARACTER_KEN
					|| m_cCharacterType == _CHARACTER_K) {
				if (m_fJangX - Map.GetInstance().m_iMONX < 0
						|| m_fJangX - Map.GetInstance().m_iMONX > 400)
					m_bJangLife = false;
				_PlayerJangAni._Ani(0);
			} else {
				// All other shots expire when the lifetime counts below 0, when they fall below
				// the floor, or when they leave the screen.
				m_iJangLifeTime--;
				if (m_iJangLifeTime < 0 || m_fJangY > GetBadak()
						|| m_fJangX - Map.GetInstance().m_iMONX < 0
						|| m_fJangX - Map.GetInstance().m_iMONX > 400)
					m_bJangLife = false;
				_PlayerJangAni._Ani(m_iJangAniNumber);
			}
		} else {
			if (m_cCharacterType == _CHARACTER_GENJURO
					|| m_cCharacterType == _CHARACTER_JOE
					|| m_cCharacterType == _CHARACTER_GOENITZ) {

				if (_PlayerJangAni._end_motion(0) || m_fJangX < 0
						|| m_fJangX > 400)
					m_bJangLife = false;
			} else if (m_cCharacterType == _CHARACTER_RYU
					|| m_cCharacterType == _CHARACTER_KEN
					|| m_cCharacterType == _CHARACTER_K) {
				if (m_fJangX < 0 || m_fJangX > 400)
					m_bJangLife = false;
				_PlayerJangAni._Ani(0);
			} else {
				m_iJangLifeTime--;
				if (m_iJangLifeTime < 0 || m_fJangY > GetBadak() || m_fJangX < 0
						|| m_fJangX > 400)
					m_bJangLife = false;
				_PlayerJangAni._Ani(m_iJangAniNumber);
			}
		}
	}

	/**
	 * Draws in raw screen coordinates, while DrawJang subtracts the map scroll.
	 */
	void PutJang() {
		if (_PlayerSpr == null)
			return;
		if (m_bJangLife == false)
			return;
		_PlayerJangAni.DrawSpr((int) m_fJangX, (int) m_fJangY, m_cJangBan,
				_PlayerSpr, 255);
	}

	/**
	 * iy is a row index on a 16-pixel grid; a floor line of 250 maps to row 15 (250 >> 4).
	 */
	void DrawJang(int iy) {
		if (m_bJangLife == false)
			return;
		// only draw on the row that matches the owner's floor line
		if (iy != m_iBADAKY >> 4)
			return;
		_PlayerJangAni.DrawSpr((int) m_fJangX - Map.GetInstance().m_iMONX,
				(int) m_fJangY, m_cJangBan, _PlayerSpr, 255);
	}

	/**
	 * dTime is a delay in milliseconds measured from this call.
	 */
	void SetHitTime(long dTime) {
		m_bHitTimeFlag = true;
		m_dHitTimeDelay = dTime;
		m_dHitTime = System.currentTimeMillis();
	}

	void ProcHitTime() {
		long dNowTime = System.currentTimeMillis();

		// The flag clears once the delay has elapsed; a zero delay clears it on the next check.
		if (dNowTime - m_dHitTime >= m_dHitTimeDelay)
			m_bHitTimeFlag = false;
	}
}
