package arix.cf2;

import arix.cf2.Protocol.ProtocolType;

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
		if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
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
		if (GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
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
	 * A zero stored speed falls back to 0 in game mode 1 and 4 elsewhere; otherwise the step's
	 * magnitude is returned, whichever way it went.
	 */
	float GetSpeed() {
		if (m_fSpeed == 0) {
			if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
				return 0;

			return 4;
		}

		return Math.abs(m_fSpeed);
	}

	/**
	 * The signed step is stored as the speed; GetSpeed returns its magnitude.
	 */
	void AddX(float fAddX) {
		m_fX += fAddX;

		SetSpeed(fAddX);
		// In game mode 1 a step that lands in an item's range is undone. The box is 50 wide and 4
		// high around the player, e.g. at x=100, y=250 it spans 75..125 by 248..252.
		if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE) {
			if (fAddX > 0) {
				if (itemmanager.GetInstance().CheckRange((int) m_fX - 25,
						(int) m_fY - 2, (int) m_fX + 25, (int) m_fY + 2,
						m_iBADAKY))
					m_fX -= Math.abs(fAddX);
			}

			else {

				if (itemmanager.GetInstance().CheckRange((int) m_fX - 25,
						(int) m_fY - 2, (int) m_fX + 25, (int) m_fY + 2,
						m_iBADAKY)) {

					m_fX += Math.abs(fAddX);
				}

			}
		}
	}

	void AddY(float fAddY) {
		m_fY += fAddY;
		// The clamp applies only while standing or walking; jumping, airborne, attacking or
		// damaged players may leave the 207..275 band.
		if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE) {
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
		if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE) {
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


   void ProcUser() {
      if (m_iSpecialKi >= 149) {
         // m_cFlashKi runs 0..9. When it reads 9 the post-increment makes it 10, which passes the
         // test and resets it to 0. PutSpecialKi draws the full gauge only while it is below 4, so
         // the gauge shows 4 frames out of every 10.
         if (m_cFlashKi++ > 8) {
            m_cFlashKi = 0;
         }
      }
      // m_iLifeTime keeps falling while invincible, even past zero, and m_cFlashTime cycles 0..6.
      // Drawing happens only while it is below 4, which gives the blink during invincibility or
      // remaining life time.
      if (m_iLifeTime > 0 || m_bMujukFlag == true) {
         m_iLifeTime--;
         m_cFlashTime++;
         if (m_cFlashTime > 6)
            m_cFlashTime = 0;
      }
      if (m_bMujukFlag == true
            && (System.currentTimeMillis() - m_lMujukDelay) >= 1500) {
         m_bMujukFlag = false;
      }

      if (_PlayerSpr != null && m_bLife == true) {
         // Hit-stop takes over the whole frame, so no animation, guard, movement or clamping runs
         // until it ends.
         if (m_bHitTimeFlag == true)
            ProcHitTime();
         else {
            if (m_iAniNumber == 0
                  || m_iAniNumber == 1
                  || m_iAniNumber == 4
                  || m_iAniNumber == 2
                  || m_iAniNumber == 3
                  || m_iAniNumber == 13
                  || m_iAniNumber == 14)
               _PlayerAni._Ani(m_iAniNumber);
            // Animation 6 is re-seeded and re-initialised every frame instead of being advanced
            // like the ones in the list above.
            if (m_iAniNumber == 6) {
               _PlayerAni._SetNow2(m_iAniNumber);
               _PlayerAni._Ani(m_iAniNumber);
               _PlayerAni._Init();
            }
            // The effect animation copies the body's frame and motion after the body has advanced,
            // so both draw the same pose this frame.
            _PlayerEffectAni._SetNow2(_PlayerAni._GetNow2());
            _PlayerEffectAni.SetNowMotion(_PlayerAni.GetNow_Motion());
            ProcGuard();
            ProcJang();
            // While guarding, jump, attack, dash, damage and the position rules below are all
            // skipped for this frame.
            if (!m_bGuardFlag) {

               ProcJump();
               ProcSaveBan();
               ProcAttack();
               ProcDashSpeed();
               ProcDash();
               ProcBackDash();
               ProcDamage();


               // Game state 5 forces facing by side: player type 0 faces 1, the other type faces
               // 2.
               if (GameMain.GetInstance().m_iGameState == GameMain.STATE_SELECT) {
                  if (this.GetPlayerType() == 0)
                     SetDir(1);
                  else
                     SetDir(2);
               } else if (GameMain.GetInstance().m_iGameState == GameMain.STATE_MINIGAME) {
                  // Game state 12 keeps X within 0..400 and applies no overlap push or facing.
                  if (m_fX < 0)
                     m_fX = 0;
                  if (m_fX > 400)
                     m_fX = 400;
               } else {
                  if (GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
                     if (this.GetPlayerType() == 0) {

                        // Both bodies are 60-wide, 100-tall boxes with the feet at m_fY. While
                        // they overlap, this user is moved one speed step against its facing,
                        // which separates the two without any change to the opponent.
                        if (Define.GetInstance().HITCHECK((int) m_fX - 30,
                              (int) m_fY - 100, (int) m_fX + 30, (int) m_fY,
                              (int) GameMain.GetInstance().m_pEnemy[m_iIndex].m_fX - 30,
                              (int) GameMain.GetInstance().m_pEnemy[m_iIndex].m_fY - 100,
                              (int) GameMain.GetInstance().m_pEnemy[m_iIndex].m_fX + 30,
                              (int) GameMain.GetInstance().m_pEnemy[m_iIndex].m_fY)) {

                           if (GetDir() == 1) {
                              m_fX -= GetSpeed();
                           } else {
                              m_fX += GetSpeed();
                           }
                        }

                        // Facing turns toward the opponent only while idle on the ground. A user
                        // who is moving, attacking, guarding, hurt or airborne keeps its current
                        // direction.
                        if (m_bMoveFlag == false && m_bAttackFlag == false
                              && m_bGuardFlag == false
                              && m_bDamageFlag == false
                              && m_bJumpFlag == false && m_fY >= GetBadak()) {

                           if (m_fX > GameMain.GetInstance().m_pEnemy[m_iIndex].m_fX) {
                              SetDir(2);
                           } else {
                              SetDir(1);
                           }
                        }
                     } else {


                        // Same push-apart as above, checked against the m_pUser entry at m_iIndex
                        // instead of an enemy.
                        if (Define.GetInstance().HITCHECK(m_fX - 30, m_fY- 100, m_fX+ 30, m_fY,
                              GameMain.GetInstance().m_pUser[m_iIndex].m_fX - 30,
                              GameMain.GetInstance().m_pUser[m_iIndex].m_fY - 100,
                              GameMain.GetInstance().m_pUser[m_iIndex].m_fX + 30,
                              GameMain.GetInstance().m_pUser[m_iIndex].m_fY)) {

                           if (GetDir() == 1) {
                              m_fX -= GetSpeed();
                           } else {
                              m_fX += GetSpeed();
                           }
                        }

                        if (m_bMoveFlag == false && m_bAttackFlag == false
                              && m_bGuardFlag == false
                              && m_bDamageFlag == false
                              && m_bJumpFlag == false && m_fY >= GetBadak()) {

                           if (m_fX > GameMain.GetInstance().m_pUser[m_iIndex].m_fX) {
                              SetDir(2);
                           } else {
                              SetDir(1);
                           }
                        }
                     }
                  } else if (GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE 
                        || GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE 
                        || GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
                     if (this.GetPlayerType() == 0) {

                        // Here the opponent is chosen by m_iEnemySun rather than by this user's
                        // own m_iIndex.
                        if (Define.GetInstance().HITCHECK((int) m_fX - 30,
                              (int) m_fY - 100, (int) m_fX + 30, (int) m_fY,
                              (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX - 30,
                              (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY - 100,
                              (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX + 30,
                              (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fY)) {

                           if (GetDir() == 1) {
                              m_fX -= GetSpeed();
                           } else {
                              m_fX += GetSpeed();
                           }
                        }

                        if (m_bMoveFlag == false && m_bAttackFlag == false
                              && m_bGuardFlag == false
                              && m_bDamageFlag == false
                              && m_bJumpFlag == false && m_fY >= GetBadak()) {

                           if (m_fX > GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX) {
                              SetDir(2);
                           } else {
                              SetDir(1);
                           }
                        }
                     } else {

                        // Same push-apart against the m_pUser entry chosen by m_iPlayerSun.
                        if (Define.GetInstance().HITCHECK(m_fX - 30, m_fY- 100, m_fX+ 30, m_fY,
                              GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX - 30,
                              GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY - 100,
                              GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX + 30,
                              GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY)) {

                           if (GetDir() == 1) {
                              m_fX -= GetSpeed();
                           } else {
                              m_fX += GetSpeed();
                           }
                        }

                        if (m_bMoveFlag == false && m_bAttackFlag == false
                              && m_bGuardFlag == false
                              && m_bDamageFlag == false
                              && m_bJumpFlag == false && m_fY >= GetBadak()) {

                           if (m_fX > GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX) {
                              SetDir(2);
                           } else {
                              SetDir(1);
                           }
                        }
                     }
                  } else {

                     if (GetPlayerType() == 0) {

                        // Item pickup uses a 40-wide box, narrower than the 60-wide body box, plus
                        // the last ground line. The final argument tells the item manager which
                        // player type is picking up.
                        itemmanager
                              .GetInstance()
                              .CheckJoopki((int) m_fX - 20, (int) m_fY - 100,
                                    (int) m_fX + 20, (int) m_fY, m_iBADAKY, 0);
                     } else {

                        itemmanager
                              .GetInstance()
                              .CheckJoopki((int) m_fX - 20, (int) m_fY - 100,
                                    (int) m_fX + 20, (int) m_fY, m_iBADAKY, 1);
                     }

                     // remember the ground line only while standing on it
                     if (m_bJumpFlag == false) {
                        // m_iBADAKY must not follow m_fY in the air, while hurt or while
                        // back-dashing, because the shadow and the draw row in DrawUser are keyed
                        // to it.
                        if (m_bSkyFlag == false)
                        {
                           if (m_bDamageFlag == false)
                           {
                              if (m_bBackDashFlag == false)
                              {
                                 m_iBADAKY = (int) m_fY;
                              }
                           }
                        }
                     }

                     // The left bound follows the scrolling background and the right bound is the
                     // map edge, each with a 10-pixel margin.
                     if (m_fX < BackGround.GetInstance().m_iBGX + 10)
                        m_fX = BackGround.GetInstance().m_iBGX + 10;
                     if (m_fX > Map.GetInstance().MAX_X - 10)
                        m_fX = Map.GetInstance().MAX_X - 10;
                  }
               }
            }
         }
      }
   }

   void PutShadow() {

      // The shadow is drawn at a fixed Y of 250, so it stays on the floor while the user jumps.
      Sprite.GetInstance().PutSprite((int) m_fX, 250, R.drawable.shadow, 120,
            false, true, false, true);
   }

   void PutSpecialKi(int x, int y) {

      if (GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {

         // Hp1 is ki as a percentage of 149. Hp2 scales that to a 38-pixel team bar, so ki 75
         // gives 50, then 19 pixels.
         int Hp1 = m_iSpecialKi * 100 / 149;
         int Hp2 = Hp1 * 38 / 100;

         if (m_iSpecialKi >= 149) {
            if (m_cFlashKi < 4) {
               Sprite.GetInstance().PutSpriteHP(0, 0, Hp2, 6,
                     R.drawable.team_ki_bar, x, y, Hp2, 6, false);

               // The full-gauge button sprite shows only for the first, type-0 user in team mode.
               if (m_iIndex == 0 && this.GetPlayerType() == 0) {
                  Sprite.GetInstance().PutSprite(175, 250,
                        R.drawable.powergage_bt, 255);
               }
            }
         }
      } else {
         if (this.GetPlayerType() == 0) {
            // Ki is converted to a percentage and back to pixels out of 149, and integer division
            // loses some width. For example, ki 75 gives 50, then 74 pixels, not 75.
            int Hp1 = m_iSpecialKi * 100 / 149;
            int Hp2 = Hp1 * 149 / 100;
            if (Hp2 > 0) {
               Sprite.GetInstance().PutSpriteHP(0, 0, Hp2, 17,
                     R.drawable.ki_gague, 0, GameMain.GetInstance().m_iInterfaceY2, Hp2, 17, false);
            }
            if (m_iSpecialKi >= 149) {
               if (m_cFlashKi < 4) {

                  Sprite.GetInstance().PutSpriteHP(0, 0, Hp2, 17,
                        R.drawable.ki_gague2, 0, GameMain.GetInstance().m_iInterfaceY2, Hp2,
                        17, false);
                  // Over Bluetooth, only the side whose m_iMaster value matches sees the button: 1
                  // for type 0, 0 for the other.
                  if (GameMain.GetInstance().m_bBlueToothFlag == true) {
                     if (GameMain.GetInstance().m_iMaster == 1) {
                        Sprite.GetInstance().PutSprite(175, 250,
                              R.drawable.powergage_bt, 255);
                     }
                  } else
                     Sprite.GetInstance().PutSprite(175, 250,
                           R.drawable.powergage_bt, 255);

               }
            }
         } else {
            int Hp1 = m_iSpecialKi * 100 / 149;
            int Hp2 = Hp1 * 149 / 100;
            if (Hp2 > 0) {

               // The opponent's bar is cut from the right end of the 149-pixel image and drawn
               // ending at x 400, so it grows leftward.
               Sprite.GetInstance().PutSpriteHP(149 - Hp2, 0, 149, 17,
                     R.drawable.ki_gague3, 400 - Hp2,GameMain.GetInstance().m_iInterfaceY2, Hp2,
                     17, false);
            }
            if (m_iSpecialKi >= 149) {
               if (m_cFlashKi < 4) {

                  Sprite.GetInstance().PutSpriteHP(149 - Hp2, 0, 149, 17,
                        R.drawable.ki_gague4, 400 - Hp2, GameMain.GetInstance().m_iInterfaceY2,
                        Hp2, 17, false);
                  if (GameMain.GetInstance().m_bBlueToothFlag == true) {
                     if (GameMain.GetInstance().m_iMaster == 0) {
                        Sprite.GetInstance().PutSprite(175, 250,
                              R.drawable.powergage_bt, 255);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * When x and y are both zero or less, the user's own position is used. Otherwise the caller's
    * coordinates override it.
    */
   void PutUser(int x, int y, int ialpha) {

      if (_PlayerSpr != null) {

         if(m_bMujukFlag == true) {
            // While invincible, the sprite is skipped on flash frames 4..6, which makes it blink.
            if (m_cFlashTime < 4) {
               if(x <= 0 && y <= 0) {
                  _PlayerAni.DrawSpr((int) m_fX, (int) m_fY, GetDir(),
                        _PlayerSpr, ialpha);         
                  // Characters whose effect-animation name is empty have no effect layer to draw.
                  if (!szEffectani[m_cCharacterType].equals("")) {
                     _PlayerEffectAni.DrawSpr((int) m_fX, (int) m_fY, GetDir(),
                           _PlayerSpr, ialpha);
                  }
               } else {
                  _PlayerAni.DrawSpr(x, y, GetDir(), _PlayerSpr, ialpha);         
                  if (!szEffectani[m_cCharacterType].equals("")) {
                     _PlayerEffectAni.DrawSpr(x, y, GetDir(), _PlayerSpr, ialpha);
                  }
               }
            }
         } else {
            if(x <= 0 && y <= 0) {
               _PlayerAni.DrawSpr((int) m_fX, (int) m_fY, GetDir(),
                     _PlayerSpr, ialpha);         
               if (!szEffectani[m_cCharacterType].equals("")) {
                  _PlayerEffectAni.DrawSpr((int) m_fX, (int) m_fY, GetDir(),
                        _PlayerSpr, ialpha);
               }
            } else {
               _PlayerAni.DrawSpr(x, y, GetDir(), _PlayerSpr, ialpha);         
               if (!szEffectani[m_cCharacterType].equals("")) {
                  _PlayerEffectAni.DrawSpr(x, y, GetDir(), _PlayerSpr, ialpha);
               }
            }
         }
         
         // The nickname is shown only in game state 8 while the socket is connected.
         if (GameMain.GetInstance().m_iGameState == GameMain.STATE_BLUETOOTHGAME && GameSocket2.GetInstance().m_bConnect) {
            GameMain.GetInstance().PutText((int) m_fX, (int) m_fY,
                  m_szNick, 12, true);
         }
         
         PutJang();
         
      }
   }

   /**
    * Each call adds 2 and the total caps at 149. From zero it takes 75 calls to fill: 74 calls
    * reach 148, and the 75th gives 150, which is clamped to 149.
    */
   void AddSpecialKi() {
      m_iSpecialKi += 2;
      if (m_iSpecialKi > 149) {
         m_iSpecialKi = 149;
      }
   }
   
   void DrawUser(int iy) {
	   // only draw on the row that matches this user's ground line
	   if (m_bLife && iy == (m_iBADAKY >> 4)) {
           if (m_iLifeTime > 0) {
               if (m_cFlashTime < 4) {
            	   // The shadow sits on the ground line, not at m_fY, so it stays down during
            	   // jumps. X is shifted by the map scroll m_iMONX.
            	   Sprite.GetInstance().PutSprite((int)m_fX - Map.GetInstance().m_iMONX, m_iBADAKY, R.drawable.shadow, 120, false, true, false, true);
            	   _PlayerAni.DrawSpr((int) m_fX - Map.GetInstance().m_iMONX, (int) m_fY, GetDir(), _PlayerSpr, 255);
                   if (!szEffectani[m_cCharacterType].equals("")) {
                       _PlayerEffectAni.DrawSpr((int) m_fX - Map.GetInstance().m_iMONX, (int) m_fY, GetDir(), _PlayerSpr, 255);
                   }
                   DrawJang(iy);
               }
           } else {
               // With no life time left the user is always drawn, with no blinking.
               Sprite.GetInstance().PutSprite((int) m_fX - Map.GetInstance().m_iMONX, m_iBADAKY, R.drawable.shadow, 120, false, true, false, true);
        	   _PlayerAni.DrawSpr((int) m_fX - Map.GetInstance().m_iMONX, (int) m_fY, GetDir(), _PlayerSpr, 255);
               if (!szEffectani[m_cCharacterType].equals("")) {
                   _PlayerEffectAni.DrawSpr((int) m_fX - Map.GetInstance().m_iMONX, (int) m_fY, GetDir(), _PlayerSpr, 255);
               }
               DrawJang(iy);
           }
	   }
   }

   float GetWalkSpeed() {
      return 2.0f;
   }

   float GetDashSpeed() {
      switch (m_cCharacterType) {
      default:
         return 4.0f;
      }
   }

   /**
    * Every character type and attack type currently gets the same dash values.
    */
   void GetDashPower(int cAttackType) {
      switch (m_cCharacterType) {
      case 0:
      case 1:
         if (cAttackType == 0) {
            this.SetDashSpeed(5, 0.5f);
         } else {
            this.SetDashSpeed(5, 0.5f);
         }
         break;
         
      default:
         if (cAttackType == 0) {
            this.SetDashSpeed(5, 0.5f);
         } else {
            this.SetDashSpeed(5, 0.5f);
         }
         break;
      }
   }

   /**
    * Every character currently gets jump power 12.5 and gravity 0.5.
    */
   void GetJumpPower() {
      switch (m_cCharacterType) {
      case 0:
      case 1:
         m_fTempJumpPower = 12.5f;
         m_fTempGravity = 0.5f;
         break;
         
      default:
         m_fTempJumpPower = 12.5f;
         m_fTempGravity = 0.5f;
         break;
      }
   }

   void SendMove()
   {
      if (GameMain.GetInstance().m_bBlueToothFlag == true) {

         if (GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE
               || GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE
               || GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {

            if (GameSocket2.GetInstance().m_bConnect) {

               // len starts at 2 to reserve the length header. The total is written into that
               // header only after the body is complete, so the count includes the header itself.
               int len = 2;
               byte data[] = new byte[512];

               len += Parse.GetInstance().SetChar(
                     (byte) Protocol.ProtocolType.MC_MOVE.ordinal(), data, len);
               // A socket connection adds the sender's m_iMyIndex after the type, so this layout
               // differs from the direct-message one below. The receiver must expect whichever
               // layout applies.
               len += Parse.GetInstance().SetShort(
                     (short) GameMain.GetInstance().m_iMyIndex, data, len);
               len += Parse.GetInstance().SetShort(m_sMove, data, len);
               len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
               // In modes 2..4, X is sent relative to the background scroll, so the peer gets a
               // stage position rather than a screen position. Both coordinates are cast to short.
               len += Parse.GetInstance().SetShort(
                     (short) (m_fX - BackGround.GetInstance().m_fX), data, len);
               len += Parse.GetInstance().SetShort((short) (m_fY), data, len);
               Parse.GetInstance().SetShort((short) len, data, 0);
               GameSocket2.GetInstance().SendUserPacket(data, len);
            } else {

               int len = 2;
               byte data[] = new byte[512];

               len += Parse.GetInstance().SetChar(
                     (byte) Protocol.ProtocolType.MC_MOVE.ordinal(), data, len);
               len += Parse.GetInstance().SetShort(m_sMove, data, len);
               len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
               len += Parse.GetInstance().SetShort(
                     (short) (m_fX - BackGround.GetInstance().m_fX), data, len);
               len += Parse.GetInstance().SetShort((short) (m_fY), data, len);
               Parse.GetInstance().SetShort((short) len, data, 0);
               CrashFighter2Activity.sendMessage2(data);
            }

         } else {
            int len = 2;
            byte data[] = new byte[512];

            len += Parse.GetInstance().SetChar(
                  (byte) Protocol.ProtocolType.MC_MOVE.ordinal(), data, len);
            len += Parse.GetInstance().SetShort(m_sMove, data, len);
            len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
            // Outside modes 2..4, raw X is sent with no scroll offset.
            len += Parse.GetInstance().SetShort((short) (m_fX), data, len);
            len += Parse.GetInstance().SetShort((short) (m_fY), data, len);
            Parse.GetInstance().SetShort((short) len, data, 0);
            CrashFighter2Activity.sendMessage2(data);
         }
      }
   }

   void SendAttack()
   {
      if (GameMain.GetInstance().m_bBlueToothFlag == true) {
         // Pending movement is cleared whenever an attack is sent over Bluetooth.
         m_sMove2 = 0;
         m_sMove = 0;
         if (GameSocket2.GetInstance().m_bConnect) {

            int len = 2;
            byte data[] = new byte[512];

            len += Parse.GetInstance().SetChar(
                  (byte) Protocol.ProtocolType.MC_ATTACK.ordinal(), data, len);
            len += Parse.GetInstance().SetShort(
                  (short) GameMain.GetInstance().m_iMyIndex, data, len);
            // Attack packets put X and Y before direction, while move packets put direction first.
            // The field order must match the reader.
            len += Parse.GetInstance().SetShort((short) (m_fX), data, len);
            len += Parse.GetInstance().SetShort((short) (m_fY), data, len);
            len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
            len += Parse.GetInstance().SetShort((short) m_cAttackType, data,
                  len);
            len += Parse.GetInstance()
                  .SetShort((short) m_iAniNumber, data, len);
            len += Parse.GetInstance()
                  .SetShort((short) m_iAttackCount, data, len);
            Parse.GetInstance().SetShort((short) len, data, 0);
            GameSocket2.GetInstance().SendUserPacket(data, len);
            
         } else {

            int len = 2;
            byte data[] = new byte[512];

            len += Parse.GetInstance().SetChar(
                  (byte) Protocol.ProtocolType.MC_ATTACK.ordinal(), data, len);
            len += Parse.GetInstance().SetShort((short) (m_fX), data, len);
            len += Parse.GetInstance().SetShort((short) (m_fY), data, len);
            len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
            len += Parse.GetInstance().SetShort((short) m_cAttackType, data,
                  len);
            len += Parse.GetInstance()
                  .SetShort((short) m_iAniNumber, data, len);
            len += Parse.GetInstance()
                  .SetShort((short) m_iAttackCount, data, len);
            Parse.GetInstance().SetShort((short) len, data, 0);
            CrashFighter2Activity.sendMessage2(data);
         }
      }
   }

   void SendJumpAttack()
   {
      if (GameMain.GetInstance().m_bBlueToothFlag == true) {
         if (GameSocket2.GetInstance().m_bConnect) {

            int len = 2;
            byte data[] = new byte[512];

            len += Parse.GetInstance().SetChar(
                  (byte) Protocol.ProtocolType.MC_JUMPATTACK.ordinal(), data,
                  len);
            len += Parse.GetInstance().SetShort(
                  (short) GameMain.GetInstance().m_iMyIndex, data, len);
            // Jump attacks carry only direction and animation, with no position.
            len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
            len += Parse.GetInstance()
                  .SetShort((short) m_iAniNumber, data, len);
            Parse.GetInstance().SetShort((short) len, data, 0);
            GameSocket2.GetInstance().SendUserPacket(data, len);
         } else {
            int len = 2;
            byte data[] = new byte[512];
            len += Parse.GetInstance().SetChar(
                  (byte) Protocol.ProtocolType.MC_JUMPATTACK.ordinal(), data,
                  len);
            len += Parse.GetInstance().SetChar((byte) m_cDir, data, len);
            len += Parse.GetInstance()
                  .SetShort((short) m_iAniNumber, data, len);
            Parse.GetInstance().SetShort((short) len, data, 0);
            CrashFighter2Activity.sendMessage2(data);
         }
      }
   }
	
	/**
	 * Sends a damage packet only when the Bluetooth flag is set. Over the socket the packet also
	 * carries this player's index and the HP of the current fighter chosen by master role; over
	 * the other path those fields are left out.
	 */
	void SendDamage()
	{	
		if (GameMain.GetInstance().m_bBlueToothFlag == false) {
			return;
		}
		
		// Both movement values are cleared before sending, so a damage report always stops this
		// user's movement even if the send path fails.
		m_sMove2 = m_sMove = 0;
	
			if(GameSocket2.GetInstance().m_bConnect)
			{
				// Packet layout: two-byte total length at offset 0, then the type byte, then
				// fields. len starts at 2 to reserve that header, and each Set call returns the
				// bytes it wrote.
				int len=2;
				byte[] data=new byte[512];
				// The type byte is the enum ordinal, so reordering ProtocolType changes the wire
				// value and breaks peers built from the old order.
				len += Parse.GetInstance().SetChar((byte)ProtocolType.MC_DAMAGE.ordinal(), data, len);
				len += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iMyIndex, data, len);
				// Coordinates are truncated from float to short; fractions are dropped and values
				// outside the short range wrap.
				len += Parse.GetInstance().SetShort((short)m_fX, data, len);
				len += Parse.GetInstance().SetShort((short)m_fY, data, len);
				len += Parse.GetInstance().SetChar((byte)m_cDamageType, data, len);
				len += Parse.GetInstance().SetChar((byte)m_iAniNumber, data, len);
				len += Parse.GetInstance().SetChar((byte)m_cDir, data, len);
				
				// Master sends the HP of its own current fighter from m_pUser; the other side
				// sends it from m_pEnemy, indexed by the matching current-fighter index.
				if(GameMain.GetInstance().m_iMaster == 1)
					len += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fHP, data, len);
				else
					len += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP, data, len);
				
				// The length is written last because it is only known once every field has been
				// appended; for the socket damage packet it is 2+1+2+2+2+1+1+1+2 = 14 if SetChar
				// writes 1 byte and SetShort writes 2.
				Parse.GetInstance().SetShort((short)len, data, 0);
				// Only the first len bytes are sent on the socket path, while sendMessage2
				// receives the whole 512-byte buffer and must rely on the length header.
				GameSocket2.GetInstance().SendUserPacket(data, len);
			}
			else
			{
				int len=2;
				byte[] data=new byte[512];
				len += Parse.GetInstance().SetChar((byte)ProtocolType.MC_DAMAGE.ordinal(), data, len);
				len += Parse.GetInstance().SetShort((short)m_fX, data, len);
				len += Parse.GetInstance().SetShort((short)m_fY, data, len);
				len += Parse.GetInstance().SetChar((byte)m_cDamageType, data, len);
				len += Parse.GetInstance().SetChar((byte)m_iAniNumber, data, len);
				len += Parse.GetInstance().SetChar((byte)m_cDir, data, len);
				Parse.GetInstance().SetShort((short)len, data, 0);

				CrashFighter2Activity.sendMessage2(data);
			}
	}
	
	/**
	 * Same framing as SendDamage: the socket packet includes this player's index, the other path
	 * does not. guardtype is narrowed to one byte, so values above 255 lose their high bits.
	 */
	void SendGuard(char guardtype)
	{	
		if (GameMain.GetInstance().m_bBlueToothFlag == false) {
			return;
		}
		
		if(GameSocket2.GetInstance().m_bConnect)
		{
			int len=2;
			byte[] data=new byte[512];
			len += Parse.GetInstance().SetChar((byte)ProtocolType.MC_GUARD.ordinal(), data, len);
			len += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iMyIndex, data, len);
			len += Parse.GetInstance().SetChar((byte)guardtype, data, len);
			Parse.GetInstance().SetShort((short)len, data, 0);
			GameSocket2.GetInstance().SendUserPacket(data, len);
		}
		else
		{
			int len=2;
			byte[] data=new byte[512];
			len += Parse.GetInstance().SetChar((byte)ProtocolType.MC_GUARD.ordinal(), data, len);
			len += Parse.GetInstance().SetChar((byte)guardtype, data, len);
			Parse.GetInstance().SetShort((short)len, data, 0);
			CrashFighter2Activity.sendMessage2(data);
		}
	}
	
	/**
	 * Same framing as SendGuard, with ctype sent as a single byte.
	 */
	void SendJangCrash(char ctype)
	{	
		if (GameMain.GetInstance().m_bBlueToothFlag == false) {
			return;
		}
		
		if(GameSocket2.GetInstance().m_bConnect)
		{
			int len=2;
			byte[] data=new byte[512];
			len += Parse.GetInstance().SetChar((byte)ProtocolType.MC_JANGCRASH.ordinal(), data, len);
			len += Parse.GetInstance().SetShort((short)GameMain.GetInstance().m_iMyIndex, data, len);
			len += Parse.GetInstance().SetChar((byte)ctype, data, len);
			Parse.GetInstance().SetShort((short)len, data, 0);
			GameSocket2.GetInstance().SendUserPacket(data, len);
		}
		else
		{
			int len=2;
			byte[] data=new byte[512];
			len += Parse.GetInstance().SetChar((byte)ProtocolType.MC_JANGCRASH.ordinal(), data, len);
			len += Parse.GetInstance().SetChar((byte)ctype, data, len);
			Parse.GetInstance().SetShort((short)len, data, 0);
			CrashFighter2Activity.sendMessage2(data);
		}
	}
	
	
	/**
	 * Chooses the special-attack animation and attack by character type and remaining special
	 * count. It returns true whenever the count is positive and the type is listed, even if no
	 * count branch matched (for example a count of 5), in which case nothing is changed. Unlisted
	 * types and a count of zero or less return false.
	 */
	boolean ProcSpecial()
	{
		if(m_iSpecialCount > 0){
			
			if(m_cCharacterType == 0 || m_cCharacterType == 23 || m_cCharacterType == 27 || m_cCharacterType == 40 ){
				// Each branch sets m_iAniNumber before SetAttack, so the attack starts with the
				// animation already chosen.
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 17;
					SetAttack(13, true);
				}
				else if(m_iSpecialCount == 1)
					{
						m_iAniNumber = 16;
						SetAttack(11, true);
					}
				return true;
			}
			if(m_cCharacterType == 38) {			
				if(m_iSpecialCount == 3)
				{
					m_iAniNumber = 17;
					SetAttack(12, true);
				}
				else if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 18;
					SetAttack(14, true);
				}
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}
				return true;
			}
			if(m_cCharacterType == 1) {
				if(m_iSpecialCount == 2)
				{
					 m_iAniNumber = 16;
					 SetAttack(11, true);
				}
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 19;
					SetAttack(17, true);
				}
				return true;
			}
			if(m_cCharacterType == 2) {				
				if(m_iSpecialCount == 2)
				{
					 m_iAniNumber = 17;
					 SetAttack(13, true);
				}
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}
				return true;
			}
			if(m_cCharacterType == 3) {
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 17;
					SetAttack(13, true);
				}
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 18;
					SetAttack(15, true );
				}
				return true;
				
			}
			if( m_cCharacterType == 4 || m_cCharacterType == 20 || m_cCharacterType == 37){					
				if(m_iSpecialCount == 3 || m_iSpecialCount == 2)
				{
				    
					m_iAniNumber = 17;
					SetAttack(13, true);
				}	
				else if(m_iSpecialCount == 1)
					{
						m_iAniNumber = 16;
						SetAttack(11, true);
					}
				return true;
			}
			if(m_cCharacterType == 6 || m_cCharacterType == 8 || m_cCharacterType == 10 || m_cCharacterType == 11 || m_cCharacterType == 12 || m_cCharacterType == 19){						
					if(m_iSpecialCount == 2)
					{
						m_iAniNumber = 17;
						SetAttack(13, true);
					}	
					else if(m_iSpecialCount == 1)
					{
						m_iAniNumber = 16;
						SetAttack(11, true);
					}
				return true;
			}
			
			if(m_cCharacterType == 5 || m_cCharacterType == 29 || m_cCharacterType == 35 || m_cCharacterType == 36){					
					if(m_iSpecialCount == 2)
					{
						m_iAniNumber = 18;
						SetAttack(15, true );
					}	
					else if(m_iSpecialCount == 1)
					{
						m_iAniNumber = 16;
						SetAttack(11, true);
					}
					
					return true;
			}									
			
			if(m_cCharacterType == 7) {	
				// For type 7, any count from 2 to 4 repeats the same attack, and only the last
				// count switches to the finishing one.
				if(m_iSpecialCount == 4 || m_iSpecialCount == 3 || m_iSpecialCount == 2)
				{
					m_iAniNumber = 15;
					SetAttack(9, true);
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}
				
				return true;
			}			
			
			if(m_cCharacterType == 9) {	
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 17;
					SetAttack(13, true );
				}
				
				return true;
			}				
			
			
			if(m_cCharacterType == 14) {		
				if(m_iSpecialCount == 3 || m_iSpecialCount == 2)
				{
					m_iAniNumber = 17;
					SetAttack(12, true);
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}
				
				return true;
			}			
			
			if(m_cCharacterType == 18) {		
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 18;
					SetAttack(15, true);
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}
				
				return true;
			}				
			
			if(m_cCharacterType == 21 || m_cCharacterType == 26) {		
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 15;
					SetAttack(9, true);
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true);
				}
				
				return true;
			}				
			
			if(m_cCharacterType == 22 || m_cCharacterType == 30) {		
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 18;
					SetAttack(15, true );
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 17;
					SetAttack(13, true );
				}
				
				return true;
			}				
			
			if(m_cCharacterType == 24 || m_cCharacterType == 39) {		
				if(m_iSpecialCount == 2)
				{
					m_iAniNumber = 15;
					SetAttack(9, true );
				}	
				else if(m_iSpecialCount == 1)
				{
					m_iAniNumber = 16;
					SetAttack(11, true );
				}
				
				return true;
			}	
			
		}
		
		return false;
	}


    // 设置跳跃参数并开始跳跃
    void SetJumpPower( float fJumpPower , float fGravity , int cJumpBan )
    {
        // Only mode 1 records the ground Y at takeoff. It is the same m_iBADAKY that is passed to
        // every CheckRange call below.
        if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE )
            m_iBADAKY = (int)m_fY;

        m_bJumpFlag = true;
        m_bMoveFlag = true;
        m_fJump = fJumpPower;
        m_fGravity = fGravity;
        // The animation restarts so the jump animation plays from its first frame.
        _PlayerAni._Init();
        m_cJumpBan = cJumpBan;
    }

    /**
     * Reads the current key state once per frame and turns it into movement, jump, guard, dash and
     * button-skill state, sending the move code whenever it changes.
     */
    void KeyProc ()
    {
        // The four direction flags describe this frame only. The idle check further down treats
        // "all four false" as no direction held.
        lt = false;
        rt = false;
        dn = false;
        up = false;

        // A dash ends as soon as no direction key is held, unless the player is jumping or
        // attacking.
        if(m_bDashFlag &&
                (m_bJumpFlag == false) &&
                (m_bAttackFlag == false) &&
                (KeyCommand.GetInstance().RTKey() == false) &&
                (KeyCommand.GetInstance().LTKey() == false) &&
                (KeyCommand.GetInstance().DNKey() == false) &&
                (KeyCommand.GetInstance().UPKey() == false) )
        {
            ClearFlag();
        }
        // While attacking, move codes are not sent. The first frame after the attack sends the
        // code if it changed in the meantime.
        if( m_bAttackFlag == false && m_sMove2 != m_sMove )
        {
            m_sMove2 = m_sMove;
            SendMove();
        }

        // ProcSpecial() is only called when none of the move, guard, back-dash, attack or damage
        // flags is set, because the && chain stops early. Keys are not read at all while any of
        // those states is active.
        if( m_bMoveFlag == false &&
                m_bGuardFlag == false &&
                m_bBackDashFlag == false &&
                m_bAttackFlag == false &&
                m_bDamageFlag == false &&
                ProcSpecial() == false)
        {
            // 对战模式(2/3/4)且画面为6时只复位待机状态
            if( ( GameMain.GetInstance().m_iGameMode != GameMain.VS_MODE
                    && GameMain.GetInstance().m_iGameMode != GameMain.TEAM_MODE
                    && GameMain.GetInstance().m_iGameMode != GameMain.GROUP_MODE )
                    || GameMain.GetInstance().m_iGameView != GameMain._ROUND_GAMEEND )
            {
                // 左键
                if( KeyCommand.GetInstance().LTKey() && !KeyCommand.GetInstance().DNLTKey() && !KeyCommand.GetInstance().UPLTKey() )
                {
                    // In mode 1 pressing left also turns to face direction 2, so the dash check
                    // below always takes the forward-dash path. In other modes facing is kept, and
                    // a left dash while facing right becomes a back dash.
                    if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE )
                        SetDir(2);
                    // 冲左
                    if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_LEFT_DASH") )
                    {
                        if( GetDir() == 2 )
                        {
                            m_bMoveFlag = true;
                            m_bDashFlag = true;
                            m_iAniNumber = 4;
                            m_sMove = 3;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                        }
                        else
                        {
                            // 后退
                            m_sMove = 14;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            m_bMoveFlag = true;
                            m_bBackDashFlag = true;
                            m_iAniNumber = 5;
                            _PlayerAni._Init();
                            SetBackDash();
                            // Clears the command state after a back dash starts.
                            KeyCommand.GetInstance().InitCommand();
                        }
                    }
                    else	// 普通移动
                    {
                        lt = true;
                        if(GetDir() == 2)
                            m_iAniNumber = 1;
                        else
                            m_iAniNumber = 2;

                        if( GameMain.GetInstance().m_iGameMode != GameMain.VS_MODE &&
                                GameMain.GetInstance().m_iGameMode != GameMain.TEAM_MODE && GameMain.GetInstance().m_iGameMode != GameMain.GROUP_MODE )
                        {
                            lt = true;

                            // Walking is held back until more than 200 ms have passed since
                            // m_lMoveDelay. If m_lMoveDelay is still 0, the elapsed time is large
                            // and walking is not delayed.
                            if(System.currentTimeMillis() - m_lMoveDelay > 200)
                            {
                                m_sMove = 1;
                                if(m_sMove2 != m_sMove)
                                {
                                    m_sMove2 = m_sMove;
                                    SendMove();
                                }
                                AddX( -GetWalkSpeed() );
                                // The argument passed to SetSaveBan follows the horizontal
                                // direction of the move: 2 with leftward movement, 4 with
                                // rightward, and 0 for straight up, straight down or idle.
                                SetSaveBan(2);
                            }
                        }
                        else
                        {
                            m_sMove = 1;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            AddX( -GetWalkSpeed() );

                            // With the BlueTooth flag on, only one side checks guard: player type
                            // 0 when m_iMaster is 1, otherwise player type 1. Each side compares
                            // against the other side's current character.
                            if( GameMain.GetInstance().m_bBlueToothFlag == true )
                            {
                                if( GameMain.GetInstance().m_iMaster == 1)
                                {
                                    if( GetPlayerType() == 0 )
                                    {
                                        if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE ||
                                                GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE ||
                                                GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE )
                                        {
                                            // Guard is raised when walking left while the opponent
                                            // faces direction 2.
                                            if( GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 2 )
                                            {
                                                SetGuard();
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    if( GetPlayerType() == 1 )
                                    {
                                        if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE ||
                                                GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE ||
                                                GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE )
                                        {
                                            if( GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir() == 2 )
                                            {
                                                SetGuard();
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                // Without BlueTooth, guard is always judged against the current
                                // enemy.
                                if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE ||
                                        GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE ||
                                        GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE )
                                {
                                    if( GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 2 )
                                    {
                                        SetGuard();
                                    }
                                }
                            }
                        }
                    }
                }

                if( KeyCommand.GetInstance().RTKey() && !KeyCommand.GetInstance().DNRTKey() && !KeyCommand.GetInstance().UPRTKey()  )
                {
                    if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE )
                        SetDir(1);

                    // 冲右
                    if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand("_COMMAND_RIGHT_DASH") )
                    {
                        if( GetDir() == 1 )
                        {
                            m_bMoveFlag = true;
                            m_bDashFlag = true;
                            m_iAniNumber = 4;
                            m_sMove = 3;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                        }
                        else
                        {
                            m_sMove = 14;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            m_bMoveFlag = true;
                            m_bBackDashFlag = true;
                            m_iAniNumber = 5;
                            SetBackDash();
                            _PlayerAni._Init();
                            KeyCommand.GetInstance().InitCommand();
                        }
                    }
                    else	// 普通移动
                    {
                        rt = true;
                        if(GetDir() == 1 )
                            m_iAniNumber = 1;
                        else
                            m_iAniNumber = 2;

                        // Right movement checks the versus modes first, the reverse of the left
                        // branch. The behaviour matches: versus modes walk without the 200 ms
                        // delay.
                        if( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE ||
                                GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE ||
                                GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE )
                        {
                            m_sMove = 2;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            AddX( GetWalkSpeed() );

                            if( GameMain.GetInstance().m_bBlueToothFlag == true )
                            {
                                if( GameMain.GetInstance().m_iMaster == 1)
                                {
                                    if( GetPlayerType() == 0 )
                                    {
                                        if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE ||
                                                GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE ||
                                                GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE )
                                        {
                                            // Guard is raised when walking right while the
                                            // opponent faces direction 1.
                                            if( GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 1 )
                                            {
                                                SetGuard();
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    if( GetPlayerType() == 1 )
                                    {
                                        if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE ||
                                                GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE ||
                                                GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE )
                                        {
                                            if( GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir() == 1 )
                                            {
                                                SetGuard();
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE ||
                                        GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE ||
                                        GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE )
                                {
                                    if( GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].GetDir() == 1 )
                                    {
                                        SetGuard();
                                    }
                                }
                            }
                        }
                        else
                        {
                            rt = true;

                            if(System.currentTimeMillis() - m_lMoveDelay > 200)
                            {
                                m_sMove = 2;
                                if(m_sMove2 != m_sMove)
                                {
                                    m_sMove2 = m_sMove;
                                    SendMove();
                                }
                                AddX( GetWalkSpeed() );
                                SetSaveBan(4);
                            }
                        }
                    }
                }

                ////////////// 上 ///////////
                if( KeyCommand.GetInstance().UPKey() )
                {
                    if( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE ||
                            GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE ||
                            GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE )
                    {
                        // Setting m_sMove2 to -1 makes the comparison below always true, so code 8
                        // is sent on every frame the key is held. Most other moves are sent only
                        // when the code changes.
                        m_sMove = 8;
                        m_sMove2 = -1;
                        if(m_sMove2 != m_sMove)
                        {
                            m_sMove2 = m_sMove;
                            SendMove();
                        }
                        up = true;
                        m_iAniNumber = 3;
                        // GetJumpPower() fills m_fTempJumpPower and m_fTempGravity. It must run
                        // before SetJumpPower reads them, or the values from the previous jump
                        // would be used.
                        GetJumpPower();

                        // The third argument becomes m_cJumpBan: 0 for up, 1 for up-right and 2
                        // for up-left.
                        SetJumpPower( m_fTempJumpPower,
                                m_fTempGravity,
                                0  );
                    }
                    else
                    {
                        up = true;

                        if(System.currentTimeMillis() - m_lMoveDelay > 200)
                        {
                            SetSaveBan(0);
                            m_iAniNumber = 1;
                            m_sMove = 18;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            // Vertical steps move half the walk speed, so diagonals move X at full
                            // speed and Y at half speed.
                            AddY( -GetWalkSpeed() / 2 );
                        }
                        // CheckRange tests a box 50 wide and 8 tall just above the feet. At m_fX
                        // 120 and m_fY 250 the box is (95,242)-(145,250). If it reports true, the
                        // vertical step is undone.
                        if(itemmanager.GetInstance().CheckRange(((int)m_fX - 25),
                                ((int)m_fY - 8),
                                ((int)m_fX + 25),
                                ((int)m_fY),
                                m_iBADAKY) == true)
                        {
                            AddY( GetWalkSpeed() / 2 );
                        }
                    }
                }

                ///////////// 上右 /////////////
                if( KeyCommand.GetInstance().UPRTKey() )
                {
                    if( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE ||
                            GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE ||
                            GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE )
                    {
                        m_sMove = 9;

                        // Forces a send of code 9 every frame, in the same way as the straight-up
                        // jump.
                        m_sMove2 = -1;
                        if(m_sMove2 != m_sMove)
                        {
                            m_sMove2 = m_sMove;
                            SendMove();
                        }
                        up = true;
                        m_iAniNumber = 3;
                        GetJumpPower();

                        SetJumpPower( m_fTempJumpPower,
                                m_fTempGravity,
                                1  );
                    }
                    else
                    {
                        up = true;

                        if(System.currentTimeMillis() - m_lMoveDelay > 200)
                        {

                            m_sMove = 19;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }

                            SetSaveBan(4);
                            SetDir(1);

                            m_iAniNumber = 1;

                            AddX( GetWalkSpeed() );
                            AddY( -GetWalkSpeed() / 2 );

                            // The same check as moving up. Both the X and Y parts of the diagonal
                            // step are undone together.
                            if(itemmanager.GetInstance().CheckRange(((int)m_fX - 25),
                                    ((int)m_fY - 8),
                                    ((int)m_fX + 25),
                                    ((int)m_fY),
                                    m_iBADAKY) == true)
                            {
                                AddX( -GetWalkSpeed() );
                                AddY( GetWalkSpeed() / 2 );
                            }
                        }
                    }
                }

                /////////////// 上左 ////////////////
                if( KeyCommand.GetInstance().UPLTKey() )
                {
                    if( GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE ||
                            GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE ||
                            GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE )
                    {
                        m_sMove = 10;

                        // Forces a send of code 10 every frame, in the same way as the straight-up
                        // jump.
                        m_sMove2 = -1;
                        if(m_sMove2 != m_sMove)
                        {
                            m_sMove2 = m_sMove;
                            SendMove();
                        }
                        up = true;
                        m_iAniNumber = 3;
                        GetJumpPower();

                        SetJumpPower( m_fTempJumpPower,
                                m_fTempGravity,
                                2  );
                    }
                    else
                    {
                        up = true;

                        if(System.currentTimeMillis() - m_lMoveDelay > 200)
                        {

                            m_sMove = 17;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }

                            SetSaveBan(2);
                            SetDir(2);

                            m_iAniNumber = 1;

                            AddX( -GetWalkSpeed() );
                            AddY( -GetWalkSpeed() / 2 );

                            if(itemmanager.GetInstance().CheckRange(((int)m_fX - 25),
                                    ((int)m_fY - 8),
                                    ((int)m_fX + 25),
                                    ((int)m_fY),
                                    m_iBADAKY) == true)
                            {
                                AddX( GetWalkSpeed() );
                                AddY( GetWalkSpeed() / 2 );
                            }
                        }

                    }
                }

                ////////////////// 下右 /////////////////////
                if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE )
                {
                    if( KeyCommand.GetInstance().DNRTKey() )
                    {
                        dn = true;

                        if(System.currentTimeMillis() - m_lMoveDelay > 200)
                        {
                            SetSaveBan(4);
                            SetDir(1);
                            m_iAniNumber = 1;
                            m_sMove = 23;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            AddX( GetWalkSpeed() );
                            AddY( GetWalkSpeed() / 2 );
                        }
                        // Downward moves test the 8-pixel band just below the feet instead, for
                        // example (95,250)-(145,258) at m_fX 120 and m_fY 250.
                        if(itemmanager.GetInstance().CheckRange(((int)m_fX - 25),
                                ((int)m_fY),
                                ((int)m_fX + 25),
                                ((int)m_fY + 8),
                                m_iBADAKY) == true)
                        {
                            AddX( -GetWalkSpeed() );
                            AddY( -GetWalkSpeed() / 2 );
                        }
                    }

                    ///////////////// 下左  //////////////////////////
                    if( KeyCommand.GetInstance().DNLTKey() )
                    {
                        dn = true;

                        if(System.currentTimeMillis() - m_lMoveDelay > 200)
                        {
                            SetSaveBan(2);
                            SetDir(2);
                            m_iAniNumber = 1;
                            m_sMove = 21;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            AddX( -GetWalkSpeed() );
                            AddY( GetWalkSpeed() / 2 );
                        }
                        if(itemmanager.GetInstance().CheckRange(((int)m_fX - 25),
                                ((int)m_fY),
                                ((int)m_fX + 25),
                                ((int)m_fY + 8),
                                m_iBADAKY) == true)
                        {
                            AddX( GetWalkSpeed() );
                            AddY( -GetWalkSpeed() / 2 );
                        }
                    }

                    ///////////////// 下  //////////////////////////
                    if( KeyCommand.GetInstance().DNKey() )
                    {
                        dn = true;

                        if(System.currentTimeMillis() - m_lMoveDelay > 200)
                        {
                            SetSaveBan(0);
                            m_iAniNumber = 1;
                            m_sMove = 22;
                            if(m_sMove2 != m_sMove)
                            {
                                m_sMove2 = m_sMove;
                                SendMove();
                            }
                            AddY( GetWalkSpeed() / 2 );
                        }
                        if(itemmanager.GetInstance().CheckRange(((int)m_fX - 25),
                                ((int)m_fY),
                                ((int)m_fX + 25),
                                ((int)m_fY + 8),
                                m_iBADAKY) == true)
                        {
                            AddY( -GetWalkSpeed() / 2 );
                        }
                    }
                }

                // Idle reset and button skills are only handled while not jumping, dashing, down
                // or back-dashing.
                if( !m_bJumpFlag && !m_bDashFlag && !m_bDownFlag && !m_bBackDashFlag )
                {
                    // 没有方向键时回到待机状态
                    if( !up && !dn && !lt && !rt )
                    {
                        // With no direction key this frame, the state returns to standing:
                        // animation 0, guard off, move code 0.
                        SetSaveBan(0);
                        m_iAniNumber = 0;

                        m_bGuardFlag = false;

                        m_sMove = 0;
                    }

                    ///////////////// 按钮技能 //////////////////////////
                    if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE )
                    {
                        // The AKey field latches the press, so the skill fires once per press
                        // rather than on every frame it is held. The same pattern is used for the
                        // other buttons.
                        if( KeyCommand.GetInstance().AKey2() )
                        {
                            if(!AKey)
                            {
                                AKey = true;

                                A_ButtonSkill();
                            }
                        }
                        else
                        {
                            AKey = false;
                        }
                    }
                    else
                    {
                        if( KeyCommand.GetInstance().AKey() )
                        {
                            if(!AKey)
                            {
                                AKey = true;

                                m_iPowerType = 1;
                                A_ButtonSkill();
                            }
                        }
                        else
                        {
                            AKey = false;
                        }

                        /////////////////////// 必杀技键 /////////////////////
                        if( KeyCommand.GetInstance().SpecialKey() )
                        {
                            if(!SpecialKey)
                            {
                                SpecialKey = true;

                                // The special move needs at least 149 ki. Ki is reset to 0 before
                                // the attack starts, so a held key cannot trigger it twice.
                                if( m_iSpecialKi >= 149 )
                                {
                                    m_iSpecialKi = 0;
                                    m_iAniNumber = 25;
                                    SetAttack(18, true);
                                }

                            }
                        }
                        else
                        {
                            SpecialKey = false;
                        }
                    }

                    // C and D share the A and B skill routines but use power type 2.
                    if( KeyCommand.GetInstance().CKey() )
                    {
                        if(!CKey)
                        {
                            CKey = true;

                            m_iPowerType = 2;
                            A_ButtonSkill();
                        }
                    }
                    else
                    {
                        CKey = false;
                    }

                    if( GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE )
                    {
                        if( KeyCommand.GetInstance().BKey2() )
                        {
                            if(!BKey)
                            {
                                BKey = true;

                                B_ButtonSkill();
                            }
                        }
                        else
                        {
                            BKey = false;
                        }
                    }
                    else
                    {
                        if( KeyCommand.GetInstance().BKey() )
                        {
                            if(!BKey)
                            {
                                BKey = true;

                                m_iPowerType = 1;
                                B_ButtonSkill();
                            }
                        }
                        else
                        {
                            BKey = false;
                        }
                    }

                    if( KeyCommand.GetInstance().DKey() )
                    {
                        if(!DKey)
                        {
                            DKey = true;

                            m_iPowerType = 2;
                            B_ButtonSkill();
                        }
                    }
                    else
                    {
                        DKey = false;
                    }
                }
            }
            else if( !m_bJumpFlag && !m_bDashFlag && !m_bDownFlag && !m_bBackDashFlag &&
                    !up && !dn && !lt && !rt )
            {
                SetSaveBan(0);
                m_iAniNumber = 0;

                m_bGuardFlag = false;

                m_sMove = 0;
            }
        }
    }

    void ProcJump() {
	if (m_bJumpFlag) {

	    // Y grows downward, so subtracting m_fJump raises the character while m_fJump is positive.
	    // Gravity then lowers m_fJump each frame. For example, with m_fJump = 6 and m_fGravity =
	    // 0.4 the rise stops after 15 frames.
	    m_fY -= m_fJump;
	    m_fJump -= m_fGravity;

	    if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE) {
		CheckEnemy();
	    }

	    // Landing is checked only while the jump velocity is negative, so the first frames of a
	    // jump that start below the floor line are not snapped back down. The position is clamped
	    // to GetBadak() before the landing sound and ClearFlag() run.
	    if (m_fY > GetBadak() && m_fJump < 0) {
		m_fY = GetBadak();
		SoundManager.getInstance().PlaySound("badak");
		ClearFlag();
	    }


	    // The horizontal drift during a jump is set by m_cJumpBan. A value of 1 moves right and 2
	    // moves left, at dash speed if the jump began from a dash. Any other value is a straight
	    // vertical jump.
	    if (m_cJumpBan == 1) { 
		if (m_bDashFlag) 
			AddX(GetDashSpeed());
		else 
			AddX(GetWalkSpeed());
	    } else if (m_cJumpBan == 2) { 
		if (m_bDashFlag) 
			AddX(-GetDashSpeed());
		else 
			AddX(-GetWalkSpeed());
	    }
		
	    // An attack already running in the air blocks every further jump-attack input until the
	    // flags are cleared.
	    if (m_bAttackFlag == true)
	    	return;
	    /// 점프 공격 방향키 조건 ///
	    if (GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE
		|| GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE
			|| GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
		// When Bluetooth is on, a device handles input only for its own player. Master reads
		// player type 0 and the other side reads type 1.
		if (GameMain.GetInstance().m_bBlueToothFlag)
		{
		if (GameMain.GetInstance().m_iMaster == 1)
		{
			if (GetPlayerType() == 0)
			{
				if (KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())
				{
				    // The animation-number guard makes sure a held button sends the jump attack
				    // once per jump, not once every frame.
				    if (m_iAniNumber != 13) {
		    			m_iAniNumber = 13;
					SendJumpAttack();
				    }					
				}
				if (KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())
				{
				    if (m_iAniNumber != 14) {
		    			m_iAniNumber = 14;
					if (m_cCharacterType == 1)
					{
						if (KeyCommand.GetInstance().DNKey())
							SetAttack(14, true);						
						else
							SendJumpAttack();						
					}
					else if (m_cCharacterType == 20)
					{
						if (KeyCommand.GetInstance().DNKey())
						{
						    // Character type 20 with down held uses animation 19 and attack 16
						    // instead of the usual 14.
						    m_iAniNumber = 19;
							SetAttack(16, true);						
						}
						else
							SendJumpAttack();
					}
					else
						SendJumpAttack();
				    }
				}
				
			}
		}
		else
		{
			if (GetPlayerType() == 1)
			{
				if (KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())
				{
				    if (m_iAniNumber != 13) {
		    			m_iAniNumber = 13;
					SendJumpAttack();
				    }					
				}
				if (KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())
				{
				    if (m_iAniNumber != 14) {
		    			m_iAniNumber = 14;
					if (m_cCharacterType == 1)
					{
						if (KeyCommand.GetInstance().DNKey())
							SetAttack(14, true);						
						else
							SendJumpAttack();						
					}
					else if (m_cCharacterType == 20)
					{
						if (KeyCommand.GetInstance().DNKey())
						{
						    m_iAniNumber = 19;
							SetAttack(16, true);						
						}
						else
							SendJumpAttack();
					}
					else
						SendJumpAttack();
				    }
				}				
				
			}
		}
		}
		else
		{
			if ((KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey()))
			{
			    if (m_iAniNumber != 13) {
	    	 		m_iAniNumber = 13;
				SendJumpAttack();
			    }
			}
			if ((KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey()))
			{
			    if (m_iAniNumber != 14) {
	    	 		m_iAniNumber = 14;
				if (m_cCharacterType == 1)
				{
					if (KeyCommand.GetInstance().DNKey())
						SetAttack(14, true);						
					else
						SendJumpAttack();						
				}
				else if (m_cCharacterType == 20)
				{
					if (KeyCommand.GetInstance().DNKey())
					{
					    m_iAniNumber = 19;
						SetAttack(16, true);						
					}
					else
						SendJumpAttack();
				}
				else
					SendJumpAttack();
			    }
			}		    
		}
		}
		else		
		{
		if (GameMain.GetInstance().m_bBlueToothFlag)
		{
			if (GameMain.GetInstance().m_iMaster == 1)
			{
				if (GetPlayerType() == 0 && KeyCommand.GetInstance().AKey())
				{
				    if (m_iAniNumber != 14) {
					m_iAniNumber = 14;
					SendJumpAttack();
				    }
				}
			}
			else
			{
				if (GetPlayerType() == 1 && KeyCommand.GetInstance().AKey())
				{
				    if (m_iAniNumber != 14) {
					m_iAniNumber = 14;
					SendJumpAttack();
				    }
				}
			}
		}
		else
		{
		if (KeyCommand.GetInstance().AKey())
		{
		    if (m_iAniNumber != 14) {
			m_iAniNumber = 14;
			SendJumpAttack();
		    }
		}
		}
		}

	}
    }

	////////////// 이동 속도 설정 ////////////////
	void SetDashSpeed(float fDashSpeed, float fGravity) {
		m_fDashSpeed = fDashSpeed;
		m_fDashGravity = fGravity;
	}
	
	////////////// 이동 속도 처리 ///////////////
	void ProcDashSpeed() {
		// 점프 중에는 처리하지 않음
		if (!m_bJumpFlag)
		{
			if (GetDir() == 1) {
				AddX(m_fDashSpeed);
			} else {
				AddX(-m_fDashSpeed);
			}

			// Dash speed drops by m_fDashGravity each frame and is clamped to 0, so a slide ends
			// and never reverses. For example, speed 5 with a drop of 1 stops after 5 frames.
			m_fDashSpeed -= m_fDashGravity;
			if (m_fDashSpeed < 0){
				m_fDashSpeed = 0;
			}
		}
	}
	/////////////////////////////////////////////
	
	///////////// 점프시 방향 셋팅//////////////////////
	int GetSaveBan() {
		return m_cSaveBan;
	}

	////////////////////////////////////////////////////
    void SetSaveBan(int cKey) { 
		// The timestamp lets ProcSaveBan forget the stored direction once 500 ms have passed.
		m_cSaveBan = cKey; 
		m_dSaveBanTime = System.currentTimeMillis();
		}

    void ProcSaveBan() {
	long dNowTime = System.currentTimeMillis();

	// After half a second with no refresh, the saved direction resets to 0, and a later B/D jump
	// in mode 1 goes straight up.
	if (dNowTime - m_dSaveBanTime >= 500)
	    m_cSaveBan = 0;
    }

    void ProcDash() {
		if (m_bDashFlag) {
			/// 대시 모션 중 일정 프레임마다 대시 사운드 재생 ///
		    if (m_iAniNumber == 4
			&& m_cCharacterType != 34 && m_cCharacterType != 30 && m_cCharacterType != 39) {			
				// The post-increment means the sound plays on every 12th frame of dash animation
				// 4. Character types 34, 30 and 39 never play it.
				if (m_iDashSoundCount++ > 10) {
					m_iDashSoundCount = 0;
					SoundManager.getInstance().PlaySound("dash");		    	
				}
		    }
			
		    if (!m_bJumpFlag) {
				if (GetDir() == 1) {
					// Only mode 1 records the dash direction, 4 for right and 2 for left. The B/D
					// jump reads it later to choose the jump direction.
					if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
						SetSaveBan(4);

					AddX(GetDashSpeed());
				} else {
					if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
						SetSaveBan(2);

					AddX(-GetDashSpeed());
				}
		    }

		    if (GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE
			|| GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE
			|| GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
				
				if (KeyCommand.GetInstance().UPKey()
					&& m_bJumpFlag == false
					&& m_bAttackFlag == false) {

					if (GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE
					|| GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE
						|| GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
					m_iAniNumber = 3;
					
			
					// GetJumpPower() has to run before SetJumpPower, because it fills
					// m_fTempJumpPower and m_fTempGravity.
					GetJumpPower();
			
					if (GetDir() == 1) {
						// m_sMove2 is forced to -1 just before the comparison, so SendMove()
						// always runs here. The comparison never filters anything out.
						m_sMove = 9;
						m_sMove2 = -1;
			
						if(m_sMove2 != m_sMove)
						{
							m_sMove2= m_sMove;
							SendMove();
						}
						SetJumpPower(m_fTempJumpPower,
								 m_fTempGravity,
							 1);
					} else {
						m_sMove = 10;			
						m_sMove2 = -1;
						
						if(m_sMove2 != m_sMove)
						{
							m_sMove2= m_sMove;
							SendMove();
						}							
						SetJumpPower(m_fTempJumpPower,
							     m_fTempGravity,
							     2);			    
					}
					}
			    }
		    
		    if (KeyCommand.GetInstance().UPRTKey()
			&& !m_bJumpFlag
			&& !m_bAttackFlag) {
				
			    m_sMove = 9;
			    m_sMove2 = -1;
				if(m_sMove2 != m_sMove)
				{
					m_sMove2= m_sMove;
					SendMove();
				}
				
			m_iAniNumber = 3;
			
			GetJumpPower();
			SetJumpPower(m_fTempJumpPower,
				     m_fTempGravity,
				     1); 
		    }
		    if (KeyCommand.GetInstance().UPLTKey()
			&& !m_bJumpFlag
			&& !m_bAttackFlag) {
				
			    m_sMove = 10;
			    m_sMove2 = -1;
				if(m_sMove2 != m_sMove)
				{
					m_sMove2= m_sMove;
					SendMove();
				}
			m_iAniNumber = 3;
			
			GetJumpPower();
			SetJumpPower(m_fTempJumpPower,
				     m_fTempGravity,
				     2); 
		    }
			}

		    // Dash attacks and the mode-1 dash jump are allowed only while the character is
		    // grounded and not already attacking.
		    if (m_bAttackFlag == false && m_bJumpFlag == false) {

				if (GameMain.GetInstance().m_bBlueToothFlag)
				{
					if(GameMain.GetInstance().m_iMaster == 1)
					{
						if(GetPlayerType() == 0)
						{
							if ((KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())) {
							    m_iAniNumber = 11;
							    GetDashPower(0);
								SetAttack(6, true);
							}		
							if ((KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())) {
								if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
								{
									m_iAniNumber = 3;							
									
									GetJumpPower();
									// A saved direction of 4 maps to jump direction 1 (right), and
									// 2 maps to jump direction 2 (left). Anything else jumps in
									// place.
									if (GetSaveBan() == 4)
										SetJumpPower(m_fTempJumpPower,
											m_fTempGravity,
											1);
									else if (GetSaveBan() == 2)
										SetJumpPower(m_fTempJumpPower,
											m_fTempGravity,
											2);
									else
										SetJumpPower(m_fTempJumpPower,
											m_fTempGravity,
											0);								
								}
								else
								{
									GetDashPower(1);
									m_iAniNumber = 12;						
									SetAttack(7, true);
								}
					
							}
						}
					}
					else
					{
						if(GetPlayerType() == 1)
						{
							if ((KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())) {
							    m_iAniNumber = 11;
							    GetDashPower(0);
								SetAttack(6, true);
							}		
							if ((KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())) {
								if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
								{
									m_iAniNumber = 3;							
									
									GetJumpPower();
									if (GetSaveBan() == 4)
										SetJumpPower(m_fTempJumpPower,
											m_fTempGravity,
											1);
									else if (GetSaveBan() == 2)
										SetJumpPower(m_fTempJumpPower,
											m_fTempGravity,
											2);
									else
										SetJumpPower(m_fTempJumpPower,
											m_fTempGravity,
											0);								
								}
								else
								{
									GetDashPower(1);
									m_iAniNumber = 12;						
									SetAttack(7, true);
								}
					
							}								
						}
					}
				}
				else
				{
					if ((KeyCommand.GetInstance().AKey() || KeyCommand.GetInstance().CKey())) {
					    m_iAniNumber = 11;
					    GetDashPower(0);
						SetAttack(6, true);
					}		
					if ((KeyCommand.GetInstance().BKey() || KeyCommand.GetInstance().DKey())) {
						if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
						{
							m_iAniNumber = 3;							
							
							GetJumpPower();
							if (GetSaveBan() == 4)
								SetJumpPower(m_fTempJumpPower,
									m_fTempGravity,
									1);
							else if (GetSaveBan() == 2)
								SetJumpPower(m_fTempJumpPower,
									m_fTempGravity,
									2);
							else
								SetJumpPower(m_fTempJumpPower,
									m_fTempGravity,
									0);								
						}
						else
						{
							GetDashPower(1);
							m_iAniNumber = 12;						
							SetAttack(7, true);
						}
			
					}								
				}
		    }
		}    
    }

    void SetBackDash() {
		// A back dash is a short hop: an upward speed of 6 with gravity 0.4, marked as airborne
		// through m_bSkyFlag.
		m_fJump = 6;
		m_fGravity = 0.4F;
		m_bSkyFlag = true;
		SoundManager.getInstance().PlaySound("backdash");
    }

    void ProcBackDash() {
		if (m_bBackDashFlag) {
		    // A back dash moves against the facing direction, so facing right (1) moves left.
		    if (GetDir() == 1) {
		    	AddX(-GetDashSpeed());
		    
		    } else {			    
		    	AddX(GetDashSpeed());
		    }
		    _PlayerAni._end_motion(m_iAniNumber);    
		    ProcJumpChuri(0, 0);
		}
    }

	
    /**
     * Damage is the base value for the attack type plus m_fPlusPower. Attack types 8 and 9 set the
     * projectile damage m_fJangPower and m_fPower to the same value. Both branches of the
     * character-type check give the same value.
     */
    void SetPower() {
		switch(m_cAttackType) {
			case 0:
			case 1:
				if(m_cCharacterType == 0)
					m_fPower = 5 + m_fPlusPower;
				else
					m_fPower = 5 + m_fPlusPower;
				break;
	
			case 2:
			case 3:
				if(m_cCharacterType == 0)
					m_fPower = 7 + m_fPlusPower;
				else
					m_fPower = 7 + m_fPlusPower;
				break;
	
			case 6:
			case 7:
				if(m_cCharacterType == 0)
					m_fPower = 10 + m_fPlusPower;
				else
					m_fPower = 10 + m_fPlusPower;
				break;
	
			case 8:
				// With m_fPlusPower = 3, an attack of type 8 deals 15.
				m_fPower = m_fJangPower = 12 + m_fPlusPower;
				break;
	
			case 9:
				if(m_cCharacterType == 0)
					m_fPower = m_fJangPower = 12 + m_fPlusPower;
				else
					m_fPower = m_fJangPower = 12 + m_fPlusPower;
				break;
	
			case 10:
			case 11:
				if(m_cCharacterType == 0)
					m_fPower = 20 + m_fPlusPower;
				else
					m_fPower = 20 + m_fPlusPower;
				break;
	
			case 12:
			case 13:
				if(m_cCharacterType == 0)
					m_fPower = 9 + m_fPlusPower;
				else
					m_fPower = 9 + m_fPlusPower;
				break;
	
			case 14:
			case 15:
				if(m_cCharacterType == 0)
					m_fPower = 9 + m_fPlusPower;
				else
					m_fPower = 9 + m_fPlusPower;
				break;
			
			case 16:
			case 17:
				if(m_cCharacterType == 0)
					m_fPower = 9 + m_fPlusPower;
				else
					m_fPower = 9 + m_fPlusPower;
				break;		
	
			default:
				if(m_cCharacterType == 0)
					m_fPower = 5 + m_fPlusPower;
				else
					m_fPower = 5 + m_fPlusPower;
				break;
		}
    }

    /**
     * Type 0 picks one of three plain hit sounds and type 1 picks one of three sword hit sounds.
     * Any other type leaves the previous m_szDamage in place.
     */
    void SetDamageSound(int itype) {
		if (itype == 0) {
			String[] szText = {"damage1",
					   "damage2", 
					   "damage3"};
				// GetRandom(3) is used as the index, so the array must keep exactly three entries.
				m_szDamage = szText[GameValue.GetInstance().GetRandom(3)];
				} else if (itype == 1) {	
			String[] szText = {"sword_damage1",
					"sword_damage2",
					"sword_damage3"};	
					m_szDamage = szText[GameValue.GetInstance().GetRandom(3)];
		    }
    }
    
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
		if(GameMain.GetInstance().m_iGameMode==GameMain.GROUP_MODE)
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

	//---------------------------------------------------------------------------------
	void ProcAddX(float xx)
	{
		// Direction 1 moves toward +x; any other value moves toward -x, so fSpeed is a magnitude,
		// not a signed offset.
		if(GetDir() == 1) AddX(xx);
		else AddX(-xx);
	}

	
    boolean ProcJumpChuri5(int inowmotion , float fSpeed)
	{	
    	boolean badak;
		if(_PlayerAni.GetNow_Motion() >= inowmotion)
		{
    			m_fY -= m_fJump;
        		m_fJump -= m_fGravity;

        		badak = CheckBadak();

        		// Lands without sound or ClearFlag; the caller must reset state.
        		if(badak)
        		{
        		    return true;
        		}
        		
        		
        		ProcAddX(fSpeed);
        	
        }
		return false;
	}
	boolean ProcJumpChuri4(int inowmotion, int istartspeedmotion, float fSpeed)
	{	
		if(_PlayerAni.GetNow_Motion() >= inowmotion)
		{
    			// Subtracting moves up because y grows downward; with m_fJump 10 and gravity 1,
    			// the steps are 10, 9, 8 and so on until the sign flips.
    			m_fY -= m_fJump;
        		m_fJump -= m_fGravity;

        		// Caps the fall rate at 7 per frame: once rising ends, velocity snaps straight to
        		// -7 instead of accelerating under gravity.
        		if(m_fJump < 0) m_fJump = -7;

        		boolean badak = CheckBadak();

        		if(badak)
        		{
        			SoundManager.getInstance().PlaySound("badak");
        			ClearFlag();
                    return true;
        		}
        		
        		
        		// No drift until istartspeedmotion, so the jump rises in place first.
        		if(_PlayerAni.GetNow_Motion() >= istartspeedmotion)  ProcAddX(fSpeed);
        	
        }
		return false;
	}
	
	boolean ProcJumpChuri3(int inowmotion , float fSpeed)
	{	
		if(_PlayerAni.GetNow_Motion() >= inowmotion)
		{
    			m_fY -= m_fJump;
        		m_fJump -= m_fGravity;

        		boolean badak = CheckBadak();


        		if(badak)
        		{
        			SoundManager.getInstance().PlaySound("badak");
        			return true;
        		}
        		ProcAddX(fSpeed);
        	
        }
		return false;
	}
	
	boolean ProcJumpChuri2(int inowmotion, int iendmotion, float fSpeed)
	{	
		if(_PlayerAni.GetNow_Motion() >= inowmotion)
		{
    			m_fY -= m_fJump;
        		m_fJump -= m_fGravity;

        		boolean badak = CheckBadak();


        		if(badak)
        		{
        			SoundManager.getInstance().PlaySound("badak");
        			ClearFlag();
                    return true;
        		}
        		
        		
        		// Drift stops after iendmotion, so the later frames of the jump fall straight
        		// down.
        		if(_PlayerAni.GetNow_Motion() <= iendmotion) ProcAddX(fSpeed);
        	
        }
		return false;
	}
	
	boolean ProcJumpChuri(int inowmotion , float fSpeed)
	{	
		if(_PlayerAni.GetNow_Motion() >= inowmotion)
		{
    			m_fY -= m_fJump;
        		m_fJump -= m_fGravity;

        		boolean badak = CheckBadak();


        		if(badak)
        		{
        			SoundManager.getInstance().PlaySound("badak");
        			ClearFlag();
        		}
        		
        		// Drift and a true return happen even on the landing frame, unlike the other
        		// variants.
        		ProcAddX(fSpeed);
        		return true;
        	
        }
		return false;
	}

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
						// launching one, its spawn X clamped to 20..380.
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
									if( m_fX+fx > 380 )
										fx = 380-m_fX;

									SetJang( (m_fX+fx), m_fY, 0.f, 0.f, 230, GetDir(), 0, 0.f );
								}
								else
								{
									fx = 150;
									if( m_fX-fx < 20 )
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
				// apart, as in characters 15, 16, 18 and character 5's projectile speed.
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
								if( m_cAttackType == 12 )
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
								SetAttack(17, false);
								break;
							case 15 :
							case 17 :
							case 25 :
							case 28 :
							case 31	:
							case 34	:
								m_iAniNumber = 18;
								SetAttack(15, false);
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
	    
    /**
     * HP is clamped at 0; reaching it forces damage type 1, so the knockout reaction is used
     * whatever hit caused it.
     */
    void SubHP(float fpower)
	{
		m_fHP -= fpower;
		if(m_fHP <= 0) {
			m_fHP = 0;
			m_cDamageType = 1;	
		}
	}
	    
    /**
     * Sets the hit reaction: clears attack, dash and guard state, applies HP and effects by game
     * mode and side, then picks animation and launch values from the damage type. isun indexes the
     * attacker's array and is used only in mode 4.
     */
    void SetDamage(int cDamageType, int cDir, float fPower, boolean bSend, int isun)
	{
		m_iPowerType = 0;

		m_bAttackFlag = false;
		m_bDownFlag = false;
		m_bDashFlag = false;
		m_bBackDashFlag = false;
		m_bDamageFlag = false;
		m_bGuardFlag = false;

		m_bSkyFlag = true;
		m_fDashSpeed = 0;
		m_bJumpFlag = false;
		m_bMoveFlag = true;

		m_bDamageFlag = true;
		m_cDamageType = cDamageType;
		SetDir(cDir);

		// In mode 1 a standing hit (type 0) on a fighter above the floor is turned into knock-up
		// type 1, so no one takes a standing-hit reaction in mid air.
		if (GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE) {
			Player.getInstance().ResetAttackCount();
			
			if (cDamageType == 0) {
				if (m_fY < GetBadak()) {
					cDamageType = 1;
					m_cDamageType = 1;
				}
			}
		}

		m_iAIRandom = 0;
		
		if (GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
			if (GetPlayerType() == 0) {
				GameMain.GetInstance().m_pEnemy[isun].AddSpecialKi();
				
				// Only types 0 to 4 cost HP and play the hit sound; types 5 to 7 are state changes
				// fed back from ProcDamage. A power of 0 means the attacker's own m_fPower.
				if (cDamageType == 0
		                ||cDamageType == 1
		                ||cDamageType == 2
		                ||cDamageType == 3
		                ||cDamageType == 4) {
					if (fPower == 0) {
						SubHP(GameMain.GetInstance().m_pEnemy[isun].m_fPower);
					} else {
						SubHP(fPower);
					}	                				                		
	                SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pEnemy[isun].m_szDamage);                		                		
	            }

				int ix, iy;
	            // Hit sparks fall randomly about the body: x from m_fX-32 to m_fX+27, y from
	            // m_fY-100 to m_fY-1.
	            ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
				iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
				EffectManager.GetInstance().AddEffect(1, ix, iy, false);

				for (int ii = 0; ii < 5; ii++) {
					ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
					iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
					EffectManager.GetInstance().AddEffect(2, ix, iy, false);
				}
			} else {
				GameMain.GetInstance().m_pUser[isun].AddSpecialKi();
				
				if (cDamageType == 0
		                ||cDamageType == 1
		                ||cDamageType == 2
		                ||cDamageType == 3
		                ||cDamageType == 4) {
					if (fPower == 0) {
						SubHP(GameMain.GetInstance().m_pUser[isun].m_fPower);
					} else {
						SubHP(fPower);						
					}					
	                SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pUser[isun].m_szDamage);
	            }

				int ix, iy;
				ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
				iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
				EffectManager.GetInstance().AddEffect(1, ix, iy, false);

				for (int ii = 0; ii < 5; ii++) {
					ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
					iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
					EffectManager.GetInstance().AddEffect(2, ix, iy, false);
				}
			}
		} else {
			if (GetPlayerType() == 0) {
				if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag) {
					// Near either stage edge (x at most 20 or at least 380) an attacking opponent
					// is moved 8 back toward the middle.
					if (m_fX <= 20) {
						GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].AddX(8);
					}
					if (m_fX >= 380) {
						GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].AddX(-8);
					}
				}
				GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].AddSpecialKi();
				
				// In local play damage is always applied; over Bluetooth only when the socket is
				// connected and NPC mode is on, otherwise HP is left to the peer's message.
				if (!GameMain.GetInstance().m_bBlueToothFlag || (GameSocket2.GetInstance().m_bConnect 
						&& GameMain.GetInstance().m_bNPCMode)) {
					if (cDamageType == 0
			                ||cDamageType == 1
			                ||cDamageType == 2
			                ||cDamageType == 3
			                ||cDamageType == 4) {
						if (fPower == 0) {
							GameMain.GetInstance().SubPlayerHP(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fPower);
						} else {
							GameMain.GetInstance().SubPlayerHP(fPower);
						}                		                		
		                SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_szDamage);                		                		
					
						int ix, iy;
			            ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
						iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
						EffectManager.GetInstance().AddEffect(1, ix, iy, false);

						for (int ii = 0; ii < 5; ii++) {
							ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
							iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
							EffectManager.GetInstance().AddEffect(2, ix, iy, false);
						}
					}
				}
			} else {
				if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag) {
					if (m_fX <= 20) {
						GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].AddX(8);
					}
					if (m_fX >= 380) {
						GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].AddX(-8);
					}
				}
				GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].AddSpecialKi();
				
				if (!GameMain.GetInstance().m_bBlueToothFlag || (GameSocket2.GetInstance().m_bConnect 
						&& GameMain.GetInstance().m_bNPCMode)) {
					if (cDamageType == 0
			                ||cDamageType == 1
			                ||cDamageType == 2
			                ||cDamageType == 3
			                ||cDamageType == 4) {
						if (fPower == 0) {
							GameMain.GetInstance().SubEnemyHP(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fPower);
						} else {
							GameMain.GetInstance().SubEnemyHP(fPower);						
						}
	                							
		                SoundManager.getInstance().PlaySound(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_szDamage);                		                		
					
						int ix, iy;
			            ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
						iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
						EffectManager.GetInstance().AddEffect(1, ix, iy, false);

						for (int ii = 0; ii < 5; ii++) {
							ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
							iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
							EffectManager.GetInstance().AddEffect(2, ix, iy, false);
						}
					}
				}
			}	        	
			
		}
		// This fighter gains special ki on every hit, even when no HP is taken.
		AddSpecialKi();
				
		// Sets the reaction from m_cDamageType, which may have been raised from 0 to 1 above. A
		// negative m_fJump (types 3 and 4) means the body starts falling at once.
		switch(m_cDamageType)
		{
		case 0:
			CrashFighter2Activity.StartVibrator(10);
			if (m_fY < GetBadak()) {
				m_iAniNumber = 21;
				m_fJump = 5.5f;
				m_fGravity = 0.4f;
			} else {
				m_iAniNumber = 20;
			}				
			break;
		case 1:
			CrashFighter2Activity.StartVibrator(50);
			m_iAniNumber = 21;
			m_fJump = 5.5f;
			m_fGravity = 0.4f;
			break;
		case 2:
			CrashFighter2Activity.StartVibrator(50);
			m_iAniNumber = 21;
			m_fJump = 7.0f;
			m_fGravity = 0.3f;
			break;
		case 3:
			CrashFighter2Activity.StartVibrator(50);
			m_iAniNumber = 22;
			m_fJump = -7.0f;
			m_fGravity = 0.3f;
			break;
		case 4:
			CrashFighter2Activity.StartVibrator(50);
			m_iAniNumber = 22;
			m_fJump = -2.0f;
			m_fGravity = 0.3f;
			break;
		case 5:
			m_iAniNumber = 22;
			m_fJump = 3.0f;
			m_fGravity = 0.5f;
			break;
		case 6:
			SetSpeed(0);
			m_iDamageCount = 0;
			m_iAniNumber = 23;
			break;
		case 7:
			SetSpeed(0);
			m_iDamageCount = 0;
			m_iAniNumber = 24;
			break;
		}
		
		// The animation restarts on every call, including the re-entries from ProcDamage.
		_PlayerAni._SetNow2(m_iAniNumber);
		_PlayerAni._Init();

		// Only sent when bSend is true and the call is not the connected NPC-mode case, so
		// reactions received from the peer are not echoed back.
		if (!GameSocket2.GetInstance().m_bConnect || !GameMain.GetInstance().m_bNPCMode) {
			if (bSend) {
				SendDamage();
			}
		}
	}

    void ProcDamage()
	{
		if(!m_bDamageFlag) return;
		switch(m_cDamageType)
		{
		case 0:		
			if (GetDir() == 1)
				AddX(-3);
			else
				AddX(3);

			if (_PlayerAni._end_motion(m_iAniNumber))
			{
				if (GameMain.m_iGameState == GameMain.STATE_PRACTICE) {
					m_iAniNumber = 0;
				}
                ClearFlag();
			}
			break;

		case 1:
		case 2:
		case 3:
			if (GetDir() == 1)
				AddX(-3);
			else
				AddX(3);

			m_fY -= m_fJump;
			m_fJump -= m_fGravity;			
			// Vertical step: m_fY grows downward, so subtracting m_fJump rises while it is
			// positive; gravity then drains it until the body falls. Example: jump 5.5, gravity
			// 0.4 gives about 14 rising frames.
			if (m_fY > GetBadak() && m_fJump < 0) {
				
				GameMain.GetInstance().InitShake();
				// Landing re-enters SetDamage as type 5 with bSend false and power 0, so the
				// bounce is neither sent again nor charged HP; this resets flags and the animation
				// before m_fY is snapped to the floor.
				SetDamage(5, GetDir(), 0, false, 0);
				m_fY = GetBadak();
				PlayWave("koong");				
			}
			_PlayerAni._end_motion(m_iAniNumber);
			break;

		case 4:
			if (GetDir() == 1)
				AddX(-10);
			else
				AddX(10);
			
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;			
			if (m_fY > GetBadak() && m_fJump < 0) {
				
				GameMain.GetInstance().InitShake();
				SetDamage(5, GetDir(), 0, false, 0);
				m_fY = GetBadak();
				PlayWave("koong");				
			}
			_PlayerAni._end_motion(m_iAniNumber);
			break;
			
		case 5:
			if (GetDir() == 1)
				AddX(-2);
			else
				AddX(2);
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;

			// The type 5 bounce ends in type 6 (lying down) with no shake or sound; the fall only
			// counts as landed once below GetBadak() and moving down.
			if (m_fY > GetBadak() && m_fJump < 0) {
				SetDamage(6, GetDir(), 0, false, 0);
				m_fY = GetBadak();
			}
			_PlayerAni._end_motion(m_iAniNumber);
			break;

		case 6:
			// While down, nothing happens until the lying animation finishes; then the branch
			// below decides between getting up (type 7), spending a life, or game over.
			if (_PlayerAni._end_motion(m_iAniNumber))
			{
				// 패배후 recovery된 플레이어
				m_iDamageCount = 0;
				if(GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
				{
					// In mode 1 a downed fighter with HP left gets up.
					if(m_fHP > 0)
					{
						SetDamage(7, GetDir(), 0, false, 0);
						return;
					}
					if(GetPlayerType() == 0)
					{
						// Each branch spends one stage life, restores HP to 400, makes the fighter
						// get up and calls SetDead on the enemy manager; the player's own lives
						// are tried first, then the enemy's.
						if(Stage.GetInstance().m_iPlayerLife > 0)
						{
							GameTimer.GetInstance().InitFrame(GameMain.GetInstance().m_iGameSpeed);

							Stage.GetInstance().m_iPlayerLife = Stage.GetInstance().m_iPlayerLife - 1;
							m_fHP = GameMain.MAX_HP;
							m_iLifeTime = 50;
							SetDamage(7, GetDir(), 0, false, 0);	
							EnemyManager.GetInstance().SetDead();
						}
						else if(Stage.GetInstance().m_iEnemyLife > 0
								&& GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bLife)
						{
							GameTimer.GetInstance().InitFrame(GameMain.GetInstance().m_iGameSpeed);
							Stage.GetInstance().m_iEnemyLife = Stage.GetInstance().m_iEnemyLife - 1;
							m_fHP = GameMain.MAX_HP;
							m_iLifeTime = 50;
							
							SetDamage(7, GetDir(), 0, false, 0);	
							EnemyManager.GetInstance().SetDead();
						}
						else
						{	
							// Guarded by m_bGameOver so InitGameOver and its sound run once, even
							// though this branch is reached again on later frames.
							if(Stage.GetInstance().m_bGameOver == false)
							{
								Stage.GetInstance().InitGameOver();
								SoundManager.getInstance().PlaySound("gameover");
							}
						}
					}
					else
					{
						if(Stage.GetInstance().m_iEnemyLife > 0)
						{
							GameTimer.GetInstance().InitFrame(GameMain.GetInstance().m_iGameSpeed);
							Stage.GetInstance().m_iEnemyLife = Stage.GetInstance().m_iEnemyLife - 1;
							m_fHP = GameMain.MAX_HP;
							m_iLifeTime = 50;	
							SetDamage(7, GetDir(), 0, false, 0);
							EnemyManager.GetInstance().SetDead();
						}	
						else if(Stage.GetInstance().m_iPlayerLife > 0)
						{
							GameTimer.GetInstance().InitFrame(GameMain.GetInstance().m_iGameSpeed);
							Stage.GetInstance().m_iPlayerLife = Stage.GetInstance().m_iPlayerLife - 1;
							m_fHP = GameMain.MAX_HP;
							m_iLifeTime = 50;
							SetDamage(7, GetDir(), 0, false, 0);
							
							EnemyManager.GetInstance().SetDead();
						}
						else
						{
							if(Stage.GetInstance().m_bGameOver == false)
							{
								Stage.GetInstance().InitGameOver();
								SoundManager.getInstance().PlaySound("gameover");
							}
						}
					}
				}
				else
				{
					if(GameMain.m_iGameState == GameMain.STATE_ENDING || GameMain.m_iGameState == GameMain.STATE_TITLE)
					{
						SetDamage(7, GetDir(), 0, false, 0);
					}
					else if (GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
						if (m_fHP > 0) {
							SetDamage(7, GetDir(), 0, false, 0);
						}
					} else {
						if (GameMain.GetInstance().m_iGameView < 6) {
							SetDamage(7, GetDir(), 0, false, 0);
						} else {
							if (m_fHP > 0) {
								SetDamage(7, GetDir(), 0, false, 0);
							}
						}
					}
				}				
			}
			break;
		case 7:
			
			if (_PlayerAni._end_motion(m_iAniNumber))
			{
				// Only while GameSocket2 is connected, getting up starts a timed m_bMujukFlag
				// window measured from currentTimeMillis.
				if (GameSocket2.GetInstance().m_bConnect) {
					m_bMujukFlag = true;
					m_lMujukDelay = System.currentTimeMillis();
				}
								
				ClearFlag();
				m_iDamageCount = 0;
				m_iAniNumber = 0;	
				if(GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
				{
					m_iLifeTime = 50;
				}
				else
				{
					// A single-device game with m_iDifficult not 250 and no practice makes a
					// recovering type 1 fighter guard and sets its AI counter to 150 to 189.
					if (!GameMain.GetInstance().m_bBlueToothFlag && GameMain.GetInstance().m_iDifficult != 250 && !GameMain.GetInstance().m_bPractice) {
						if(GetPlayerType() == 1)
						{
							m_bMoveFlag = true;
							m_bGuardFlag = true;

							
							m_iAICount = GameValue.GetInstance().GetRandom(40) + 150;
							m_iAIMove = 7;
							m_iAniNumber = 6;
							
						}
					}					
				}
				
			}
			break;
		}	
	}
    
    /**
     * Melee hit test; does nothing in modes 2, 3 and 4. The box is mirrored on x when GetDir() is
     * not 1, so AX2 becomes the left edge.
     */
    void CheckEnemy()
	{
		if(GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE) return;
		if(GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE) return;
		if(GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) return;
	
	
		int AttackType;
		int AttackX1,AttackX2,AttackY1,AttackY2;
		int Attack;

		
        User pUser;
        		
        if(GetPlayerType() == 1)
        {
        	pUser = GameMain.GetInstance().m_pEnemy[0];
        }
        else
        {
        	pUser = GameMain.GetInstance().m_pUser[0];        	
        }		
		
        AttackType = m_iAniNumber;
        int Motion = _PlayerAni.GetNow_Motion();
        
		{
			if(GetDir() == 1)
			{
				AttackX1 = (int)m_fX + _PlayerCol.GetAX1(AttackType,Motion);
				AttackX2 = (int)m_fX + _PlayerCol.GetAX2(AttackType,Motion);
				AttackY1 = (int)m_fY + _PlayerCol.GetAY1(AttackType,Motion);
				AttackY2 = (int)m_fY + _PlayerCol.GetAY2(AttackType,Motion);
			}
			else
			{
				AttackX1 = (int)m_fX - _PlayerCol.GetAX2(AttackType,Motion);
				AttackX2 = (int)m_fX - _PlayerCol.GetAX1(AttackType,Motion);
				AttackY1 = (int)m_fY + _PlayerCol.GetAY1(AttackType,Motion);
				AttackY2 = (int)m_fY + _PlayerCol.GetAY2(AttackType,Motion);
			}

			Attack = _PlayerCol.GetATT(AttackType,Motion);
			if(Attack > 0)
			{
				itemmanager.GetInstance().CheckItem(AttackX1, AttackY1, AttackX2, AttackY2, m_iBADAKY);
				            
				// The enemy manager's damage flag is set again only on the first tick of a frame,
				// so one frame hits once.
				if (_PlayerAni.Ani_cnt == 0) {
					EnemyManager.GetInstance().SetDamageFlag(true);
				}
				
				if(EnemyManager.GetInstance().CheckEnemy(AttackX1, AttackY1, AttackX2, AttackY2, Attack, (int)m_fPower, pUser))
				{
					if (m_cAttackType == 10 || m_cAttackType == 11) {
						CrashFighter2Activity.StartVibrator(50);
					}

					if (m_cAttackType == 18) {
						CrashFighter2Activity.StartVibrator(100);
					}
					
					AddAttackCount();
				}				
			}
		}		
	}
    
    /**
     * Projectile hit test with a box of 30 on each side of the jang position; hitting an item uses
     * up the projectile before enemies are checked.
     */
    void CheckEnemyJang()
	{
		if(!m_bJangLife) return;
		int JAttackX1,JAttackX2,JAttackY1,JAttackY2;

		
        User pUser;
        		
        if(GetPlayerType() == 1)
        {
        	pUser = GameMain.GetInstance().m_pEnemy[0];
        }
        else
        {
        	pUser = GameMain.GetInstance().m_pUser[0];        	
        }		
		
		JAttackX1 = (int)m_fJangX - 30;
		JAttackX2 = (int)m_fJangX + 30;
		JAttackY1 = (int)m_fJangY - 30;
		JAttackY2 = (int)m_fJangY + 30;

		
		if (m_bJangLife) {
			if(itemmanager.GetInstance().CheckItem(JAttackX1, JAttackY1, JAttackX2, JAttackY2, m_iBADAKY) == true) {
				m_bJangLife = false;
			}
		}
		
		
		if (m_bJangLife) {
			if(EnemyManager.GetInstance().CheckEnemy(JAttackX1, JAttackY1, JAttackX2, JAttackY2, 1, (int)m_fJangPower, pUser))
			{
				m_bJangLife = false;
			}
		}

	}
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
		if (Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pEnemy[isun].m_fX - 42, GameMain.GetInstance().m_pEnemy[isun].m_fY - 100,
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
						// or already-hit branch. A plain grounded hit leaves the count alone.
						if (GameMain.GetInstance().m_pEnemy[isun].m_fY < GetBadak() || GameMain.GetInstance().m_pEnemy[isun].m_cDamageType >= 4 || GameMain.GetInstance().m_pEnemy[isun].m_bSkyFlag || GameMain.GetInstance().m_pEnemy[isun].m_bDashFlag ||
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
					if (GameMain.GetInstance().m_pEnemy[isun].m_fY < GetBadak() || GameMain.GetInstance().m_pEnemy[isun].m_cDamageType >= 4 || GameMain.GetInstance().m_pEnemy[isun].m_bSkyFlag || GameMain.GetInstance().m_pEnemy[isun].m_bDashFlag ||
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

			if (Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pEnemy[isun].m_fX - 42, GameMain.GetInstance().m_pEnemy[isun].m_fY - 100,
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
			// This check reuses the projectile box computed above and runs even when the hit above has
			// just cleared m_bJangLife. A hit on the target and a clash with the target's
			// projectile can therefore happen in the same call. The other projectile's box is 60
			// by 112.
			if ((GameMain.GetInstance().m_pEnemy[isun].m_bJangLife == true)) {
				if (Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pEnemy[isun].m_fJangX - 30, GameMain.GetInstance().m_pEnemy[isun].m_fJangY - 56,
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
			
			if (Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2,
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

			// The clash with the target's projectile may run after the hit above has already cleared
			// this projectile, and it still clears both.
			if (GameMain.GetInstance().m_pUser[ipsun].m_bJangLife) {
				if (Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2,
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

	void ProcGuard()
	{
		// Guard release only runs while guarding. It releases when the direction key is no longer
		// held or the opponent has stopped threatening.
		if(m_bGuardFlag==false)return;
		
        // Without Bluetooth, only units that are not type 1 are handled here. With Bluetooth, the
        // master handles type 0 and the other side handles type 1, each against the opposite
        // array.
        if(GameMain.GetInstance().m_bBlueToothFlag || m_cPlayerType != 1)
        {
    		if(GameMain.GetInstance().m_bBlueToothFlag )
    		{
    			if(GameMain.GetInstance().m_iMaster == 1)
    			{
    				if(m_cPlayerType == 0)	// 플레이어
    				{
    					if(GetDir() == 1)		// 좌로 가드
    					{
    						if(	(KeyCommand.GetInstance().LTKey() != true) 
    								|| (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag == false 
    										&& GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife == false))
    						{
    							ClearFlag();
    						}
    					}
    					else								// 우 로  가드
    					{
    
    						if((KeyCommand.GetInstance().RTKey() != true) 
    								|| (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag == false 
    										&& GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife == false))
    						{
    							ClearFlag();
    						}
    					}
    				}
    			}
    			else
    			{
    				if(m_cPlayerType == 1)
    				{
    					if(GetDir() == 1)		// 좌로 가드
    					{
    						if((KeyCommand.GetInstance().LTKey() != true) 
    								|| (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag == false 
    										&& GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife == false))
    						{
    							ClearFlag();
    						}
    					}
    					else								// 우 로  가드
    					{
    
    						if((KeyCommand.GetInstance().RTKey() != true) 
    								|| (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag == false 
    										&& GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife == false))
    						{
    							ClearFlag();
    						}
    					}
    				}
    			}
    			
    			
    		}
    		else
    		{
    			if(GetDir() == 1)		// 좌로 가드
    			{
    				if((KeyCommand.GetInstance().LTKey() != true) 
    						|| (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag == false 
    								&& GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife == false))
    				{
    					ClearFlag();
    				}
    			}
    			else								// 우 로  가드
    			{
    
    			
    				if((KeyCommand.GetInstance().RTKey() != true) 
    						|| (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag == false 
    								&& GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife == false))
    				{
    					ClearFlag();
    				}
    			}
    		}
        }
		
	}
				// 점프력
	void AIProc(int ipnum, int ienum)
	{
		// The AI only chooses a new action when no action is in progress. m_bGuardFlag is tested
		// twice; the second test has no effect.
		if(m_bMoveFlag || m_bDamageFlag || m_bAttackFlag || m_bGuardFlag || m_bJumpFlag || m_bGuardFlag || m_bBackDashFlag || m_bDashFlag) return;
		// Airborne units get no new decision. A smaller m_fY than GetBadak() means the unit is
		// above the floor.
		if(m_fY < GetBadak() ) return;

		int ipsun = GameMain.GetInstance().m_iPlayerSun;
		int iesun = GameMain.GetInstance().m_iEnemySun;
		
		// An index of -1 or lower keeps the shared index from GameMain. Any value of 0 or more
		// overrides it for this call.
		if(ipnum > -1) ipsun = ipnum;
		if(ienum > -1) iesun = ienum;
		
		// Player type 0 measures the distance against the enemy array, and any other type against
		// the user array. The positions are truncated to int before subtraction, so 120.9 and 10.2
		// give |10 - 120| = 110.
		if(GetPlayerType() == 0)
		{
			m_iDistance = Math.abs((int)GameMain.GetInstance().m_pEnemy[iesun].m_fX - (int)m_fX);
		}
		else m_iDistance = Math.abs((int)GameMain.GetInstance().m_pUser[ipsun].m_fX - (int)m_fX);
		m_iAIMove = 0;
		m_iAniNumber = 0;
		m_cAttackType = -1;
		
		// A true return from ProcSpecial ends the decision for this tick. m_iAIMove, m_iAniNumber
		// and m_cAttackType have already been reset to idle at this point.
		if(ProcSpecial())
		{
			return;
		}
		int idifficult2 = GameMain.GetInstance().m_iDifficult;
		
		if(GameMain.m_iGameState == GameMain.STATE_TITLE 
				|| GameMain.m_iGameState == GameMain.STATE_LOGO
				|| GameMain.m_iGameState == GameMain.STATE_ENDING)
		{
			// The range passed to GetRandom scales how often the AI acts. Each later "== 1" check
			// fires at about 1 in N, so a difficulty of 17 acts far more often than 150.
			m_iAIRandom = GameValue.GetInstance().GetRandom(17);
		}
		else
		{

			// m_iAIRandom is drawn from the difficulty before the overrides below. Any value that
			// no case handles falls through the switch as idle.
			m_iAIRandom = GameValue.GetInstance().GetRandom(idifficult2);
		}
		
		// These overrides only change idifficult2 for the checks that follow. The m_iAIRandom
		// drawn above is left alone.
		if(GameMain.m_iGameState == GameMain.STATE_GAME)
		{
			if(m_cCharacterType == 34)
			{
				idifficult2 = 17;
			}
			
		}
		if(GameSocket2.GetInstance().m_bConnect)
		{
			idifficult2 = 17;
		}
		// Both bounds are exclusive, so distances of exactly 180 and 240 skip this band. A
		// distance of 180 also skips the close band below, because that needs < 180.
		if(m_iDistance > 180 && m_iDistance < 240)
		{
			if(GameValue.GetInstance().GetRandom(idifficult2) == 1)
			{
				if(GetDir() ==  1)
				{
					if(GameValue.GetInstance().GetProbabilty(0.7))
					{
						// GetRandom(2) + 2 gives 2 or 3, which is a rightward walk or a dash.
						m_iAIRandom = GameValue.GetInstance().GetRandom(2) + 2;
					}
					else m_iAIRandom = 1;
				}
				else
				{
					if(GameValue.GetInstance().GetProbabilty(0.7))
					{
						int[] choices = {1, 3};
						// This picks 1 or 3, a leftward walk or a dash, when facing the other way.
						m_iAIRandom =  choices[GameValue.GetInstance().GetRandom(choices.length)];
					}
					else m_iAIRandom = 2;
				}
				
			}
		}
		if(m_iDistance > 240)
		{
	
			if(GameValue.GetInstance().GetRandom(idifficult2) == 1)
			{
				if(GameValue.GetInstance().GetProbabilty(0.7))
				{
					if(GameValue.GetInstance().GetProbabilty(0.5))
					{
						m_iAIRandom = 3;
					}
					else
					{
						// 일부 캐릭터는 장풍, 나머지는 대쉬
						if(m_cCharacterType == 0
								|| m_cCharacterType == 3
								|| m_cCharacterType == 2
								|| m_cCharacterType == 4
								|| m_cCharacterType == 5)
						{
							// A projectile is only chosen while m_bJangLife is false. Otherwise
							// the AI dashes instead.
							if(!m_bJangLife)
							{
								m_iAIRandom = 9;
							
							}
							else
							{
								m_iAIRandom = 3;
							}
						}
						else
						{
							m_iAIRandom = 3;
						}
						
					}
				}
				else
				{
					m_iAIRandom = 3;
				}
				
			}
		}
		


		if(m_iDistance < 180)
		{
			if(GetPlayerType() == 0)
			{
				if(GameMain.GetInstance().m_pEnemy[iesun].m_bSkyFlag)
				{
					if(GameValue.GetInstance().GetRandom(idifficult2) == 1)
					{
						// GetRandom(3) gives 0 to 2. A 2 leaves m_iAIRandom unchanged, so about
						// one in three rolls adds nothing.
						int i =GameValue.GetInstance().GetRandom(3); 
						if(i == 0)
						{
							m_iAIRandom = 10;
						}
						if(i == 1)
						{
							m_iAIRandom = 14;
						}
					}
				}
			}
			else
			{
				if(GameMain.GetInstance().m_pUser[ipsun].m_bSkyFlag)
				{
					if(GameValue.GetInstance().GetRandom(idifficult2) == 1)
					{
						int i =GameValue.GetInstance().GetRandom(3); 
						if(i == 0)
						{
							m_iAIRandom = 10;
						}
						if(i == 1)
						{
							m_iAIRandom = 14;
						}
					}
				}
			}
			
			
			// 이후 공격..
			if(m_iComboCount <= 0)
			{
				if(GameValue.GetInstance().GetRandom(idifficult2) == 1)
				{
					if(GameValue.GetInstance().GetRandom(50) == 5)
					{
						m_iComboType = GameValue.GetInstance().GetRandom(4);
						m_iComboCount = 3;
					}
				
				}
			}
			else
			{
				switch(m_iComboType)
				{
				case 0:
					switch(m_iComboCount)
					{
					case 3:
						m_iComboCount--;
						m_iAIRandom = 9;
						break;
					case 2:
						m_iComboCount--;
						m_iAIRandom = 3;
						break;
					case 1:
						m_iComboCount=0;
						m_iAIRandom = 10;
						break;
					}
					break;
				case 1:
					switch(m_iComboCount)
					{
					case 3:
						m_iComboCount--;

						m_iAIRandom = 11;
						break;
					case 2:
						m_iComboCount=0;
						m_iAIRandom = 10;
						break;
					}
					break;
				case 2:
					switch(m_iComboCount)
					{
					case 3:
						m_iComboCount--;
						m_iAIRandom = 3;
						
						break;
					case 2:
						m_iComboCount=0;
						m_iAIRandom = 10;
						break;
					}
					break;
				case 3:
					switch(m_iComboCount)
					{
					case 3:
						m_iComboCount--;
						m_iAIRandom = 3;
						break;
					case 2:
						m_iComboCount=0;
						m_iAIRandom = 10;
						break;
					}
					break;
				}
				
			}
		}
		// This reaction can overwrite any earlier choice, including a combo step, with a guard
		// (13). The chance is 1% by default, and 5%, 10% or 20% for difficulties 150, 50 and 17.
		// Any other difficulty value keeps 1%.
		if(GetPlayerType() == 0)
		{
			
			if(GameMain.GetInstance().m_pEnemy[iesun].m_bAttackFlag || GameMain.GetInstance().m_pEnemy[iesun].m_bJangLife)
			{
				double d  = 0.01;
				if(idifficult2 == 150)
				{
					d = 0.05;
					
				}
				if(idifficult2 == 50)
				{
					d = 0.1;
				}
				if(idifficult2 == 17)
				{
					d = 0.2;
				}
				if(GameValue.GetInstance().GetProbabilty(d))
				{
					m_iAIRandom = 13;
				}
			}
		}
		else
		{
			if(GameMain.GetInstance().m_pUser[ipsun].m_bAttackFlag || GameMain.GetInstance().m_pUser[ipsun].m_bJangLife)
			{
				double d  = 0.01;
				if(idifficult2 == 150)
				{
					d = 0.05;
					
				}
				if(idifficult2 == 50)
				{
					d = 0.1;
				}
				if(idifficult2 == 17)
				{
					d = 0.2;
				}
				if(GameValue.GetInstance().GetProbabilty(d))
				{
					m_iAIRandom = 13;
				}
			}
		}
		
		
		
		// During a special view in game state 3, the AI is forced to idle and cleared. This comes
		// after every other choice so nothing can override it.
		if(GameMain.GetInstance().m_iGameView >= 6)		// 스페셜에 들어가면 정지..
		{
			if(GameMain.GetInstance().m_iGameState == GameMain.STATE_GAME)
			{
				m_iAIRandom = 0;
				ClearFlag();
			}
		}
		
		
		switch(m_iAIRandom)
		{
		case 0:	// 대기
			break;
		case 1:	// 왼쪽걸음
			m_bMoveFlag = true;
			// The walk lasts 30 to 69 ticks, and guard and dash last 100 to 139, assuming
			// GetRandom(n) returns 0 to n-1.
			m_iAICount = GameValue.GetInstance().GetRandom(40) + 30;
			m_iAIMove = 1;
			// The walk animation depends on facing. Moving toward the facing side uses 1 and
			// moving away uses 2. AIMove only switches to a guard when the animation is 2.
			if(GetDir() == 2)m_iAniNumber = 1;
			else m_iAniNumber = 2;
			break;
		case 2: // 오른쪽걸음
			m_bMoveFlag = true;
			m_iAICount = GameValue.GetInstance().GetRandom(40) + 30;
			m_iAIMove = 2;
			if(GetDir() == 1)m_iAniNumber = 1;
			else m_iAniNumber = 2;
			break;
		case 3:	// 대쉬
			// A dash cancels any jump in progress and zeroes vertical motion so the unit stays on
			// the ground.
			m_cAttackType = -1;
			m_bMoveFlag = true;
			m_bDashFlag = true;
			
			
			m_bJumpFlag = false;
			m_fJump = 0;
			m_fGravity = 0;
			m_iAICount = GameValue.GetInstance().GetRandom(40) + 100;
			if(GetDir() == 1)
			{
				

				m_iAIMove = 4;
			}
			else
			{
				m_iAIMove = 3;
			}
			m_iAniNumber = 4;
			break;
		case 4: // 펀치		
			
			
			m_iAniNumber = 7;
			SetAttack(0, false);
			break;
		case 5: // 킥		

			m_iAniNumber = 9;
			SetAttack(1, false);
			break;
		case 6: // 변신펀치
			m_iAniNumber = 8;
			SetAttack(2, false);
			break;
			
		case 7: // 변신킥

			m_iAniNumber = 10;
			SetAttack(3, false);
	
			break;
		case 8: // 점프
			// 땅일때만...
			if(m_fY >= GetBadak())
			{
				// The check against 5 stops a jump from restarting while the previous jump move is
				// still set.
				if(m_iAIMove != 5)
				{
				
					ClearFlag();
					
					// The large count keeps the jump from timing out in AIMove before it lands.
					m_iAICount = 1000;
					m_iAniNumber = 3;
					m_bJumpFlag = true;
					m_bMoveFlag = true;
					int iRandom = GameValue.GetInstance().GetRandom(3);  
					
					// GetJumpPower fills m_fTempJumpPower and m_fTempGravity. It must run before
					// SetJumpPower reads them. The last argument is a random 0, 1 or 2.
					GetJumpPower();
					if(iRandom == 1)	
					{
						SetJumpPower(m_fTempJumpPower, m_fTempGravity, 1);
					}
					else if(iRandom == 2)
					{
						SetJumpPower(m_fTempJumpPower, m_fTempGravity,2);
					}
					else
					{
						SetJumpPower(m_fTempJumpPower, m_fTempGravity,0);
					}
					
					m_iAIMove = 5;
					_PlayerAni._Init();
				}
			}
			
			break;
		
		case 9: // 장풍

			// Both branches are identical, so the roll has no effect on the result.
			if(GameValue.GetInstance().GetRandom(2) == 1)
			{
				
				m_iAniNumber = 15;
				SetAttack(9, false);
	
			}
			else
			{				

				m_iAniNumber = 15;
				SetAttack(9, false);
			}
			break;
		case 10: // 에너지파
			// 하늘로 날아서...
			m_bSkyFlag = true;
			
			
			
			if(GameValue.GetInstance().GetRandom(2) == 1)
			{
				
				m_iAniNumber = 16;
				SetAttack(11, false);

			}
			else
			{				

				m_iAniNumber = 16;
				SetAttack(11, false);

			}
			break;
		
		case 11: // 자이로드랍
			// 하늘로 날아서...
			m_bSkyFlag = true;
			
			if(GameValue.GetInstance().GetRandom(2) == 1)
			{
				m_iAniNumber = 17;
				SetAttack(12, false);

			}
			else
			{				
				m_iAniNumber = 17;
				SetAttack(12, false);

			}
			break;
		case 12:	// 샤이닝브레이커
			// Only the listed character types use this move. For the others the case does nothing
			// and the tick stays idle.
			if(m_cCharacterType == 4
					|| m_cCharacterType == 3
					
					|| m_cCharacterType == 5
					|| m_cCharacterType == 7
					|| m_cCharacterType == 12
					|| m_cCharacterType == 18
					|| m_cCharacterType == 19
					|| m_cCharacterType == 26
					|| m_cCharacterType == 27
					|| m_cCharacterType == 30
					|| m_cCharacterType == 33
					|| m_cCharacterType == 35
					|| m_cCharacterType == 36)
			{
				m_bSkyFlag = true;
				
				if(GameValue.GetInstance().GetRandom(2) == 1)
				{
					m_iAniNumber = 18;
					SetAttack(14, false);

				}
				else
				{				
					m_iAniNumber = 18;
					SetAttack(14, false);
				}
			}
			break;
			
			
			
		case 13: // 가드
			if(m_fY >= GetBadak())
			{

				m_bMoveFlag = true;
				m_bGuardFlag = true;
				m_iAICount = GameValue.GetInstance().GetRandom(40) + 100;
				
				
					
				m_iAIMove = 7;
				
				m_iAniNumber = 6;
				_PlayerAni._Init();
			}
			break;
		case 14: // 백대쉬
			m_bMoveFlag = true;
			m_bBackDashFlag = true;
			
			m_iAniNumber = 5;
			SetBackDash();
			_PlayerAni._Init();
			break;
		case 15: // 태양권
			// 하늘로 날아서...
			if(m_cCharacterType == 1
					|| m_cCharacterType == 12
					|| m_cCharacterType == 18
					|| m_cCharacterType == 26
					|| m_cCharacterType == 27
					|| m_cCharacterType == 35
					|| m_cCharacterType == 36)
			{
				m_bSkyFlag = true;
				
				if(GameValue.GetInstance().GetRandom(2) == 1)
				{
					
					m_iAniNumber = 19;
					SetAttack(16, false);

				}
				else
				{				

					m_iAniNumber = 19;
					SetAttack(16, false);

				}
			}
			break;
		case 16: // 스페셜 공격 (기가 찼을 때만)
			// This needs at least 149 ki, and using the move spends all of it.
			if(m_iSpecialKi >= 149)
			{
				m_iSpecialKi = 0;
				m_iAniNumber = 25;
				SetAttack(18, false);
			}

			break;
		}
		
	
	}
	
	void AIMove(int ipnum, int ienum)
	{
		// Movement only runs while a move is active and the unit is not hit, attacking,
		// back-dashing or in a sky move.
		if(m_bMoveFlag && !m_bDamageFlag 
				&& !m_bAttackFlag && !m_bBackDashFlag && !m_bSkyFlag)
		{
			int ipsun = GameMain.GetInstance().m_iPlayerSun;
			int iesun = GameMain.GetInstance().m_iEnemySun;
			if(ipnum > -1) ipsun = ipnum;
			if(ienum > -1) iesun = ienum;
			
			if(GetPlayerType() == 0)	// 플레이어 (컴퓨터의 반대)
			{
				m_iDistance = Math.abs((int)GameMain.GetInstance().m_pEnemy[iesun].m_fX - (int)m_fX);
			}
			else m_iDistance = Math.abs((int)GameMain.GetInstance().m_pUser[ipsun].m_fX - (int)m_fX);
			
			switch(m_iAIMove)
			{
			case 0:
				m_iAniNumber = 0;
				break;
			case 1:
				if(GetPlayerType() == 0)	// 플레이어 (컴퓨터의 반대)
				{
					
					if(GameMain.GetInstance().m_pEnemy[iesun].m_bAttackFlag 
							|| GameMain.GetInstance().m_pEnemy[iesun].m_bJangLife)
					{
						if(m_iAniNumber == 2)
						{
							m_bMoveFlag = true;
							m_bGuardFlag = true;
							m_iAICount = GameValue.GetInstance().GetRandom(40) + 100;
							m_iAIMove = 7;
							
							m_iAniNumber = 6;
						}
					}
					else
					{
						// When walking left, the AI attacks within 60 units. When walking right,
						// it attacks within 100. The unit still moves by the walk speed on the
						// same tick.
						if(m_iDistance < 60)
						{
							if(GameValue.GetInstance().GetRandom(2) == 1)
							{
								m_iAniNumber = 7;
								SetAttack(0, false);
							}
							else
							{				
								m_iAniNumber = 9;
								SetAttack(1, false);
							}
						}	
					}
				}
				else
				{
					if(GameMain.GetInstance().m_pUser[ipsun].m_bAttackFlag 
							|| GameMain.GetInstance().m_pUser[ipsun].m_bJangLife)
					{
						if(m_iAniNumber == 2)
						{
							m_bMoveFlag = true;
							m_bGuardFlag = true;
							m_iAICount = GameValue.GetInstance().GetRandom(40) + 100;
							m_iAIMove = 7;
							
							m_iAniNumber = 6;
						}
					}
					else
					{
						if(m_iDistance < 60)
						{
							if(GameValue.GetInstance().GetRandom(2) == 1)
							{
								m_iAniNumber = 7;
								SetAttack(0, false);
							}
							else
							{				
								m_iAniNumber = 9;
								SetAttack(1, false);
							}
						}	
					}
				}
				
				AddX(-GetWalkSpeed());					
				break;
			case 2:
				
				if(GetPlayerType() == 0)	// 플레이어 (컴퓨터의 반대)
				{
					if(GameMain.GetInstance().m_pEnemy[iesun].m_bAttackFlag 
							|| GameMain.GetInstance().m_pEnemy[iesun].m_bJangLife)
					{
						if(m_iAniNumber == 2)
						{
							m_bMoveFlag = true;
							m_bGuardFlag = true;
							m_iAICount = GameValue.GetInstance().GetRandom(40) + 100;
							m_iAIMove = 7;
							m_iAniNumber = 6;
						}
					}
					else
					{
						if(m_iDistance < 100)	// 거리체크해서 때리자.
						{
							if(GameValue.GetInstance().GetRandom(2) == 1)
							{
								m_iAniNumber = 7;
								SetAttack(0, false);
							}
							else
							{				
								m_iAniNumber = 9;
								SetAttack(1, false);
							}
						}	
					}
				}
				else
				{
					if(GameMain.GetInstance().m_pUser[ipsun].m_bAttackFlag 
							|| GameMain.GetInstance().m_pUser[ipsun].m_bJangLife)
					{
						if(m_iAniNumber == 2)
						{
							m_bMoveFlag = true;
							m_bGuardFlag = true;
							m_iAICount = GameValue.GetInstance().GetRandom(40) + 100;
							m_iAIMove = 7;
							m_iAniNumber = 6;
						}
					}
					else
					{
						if(m_iDistance < 100)	// 거리체크해서 때리자.
						{
							if(GameValue.GetInstance().GetRandom(2) == 1)
							{
								m_iAniNumber = 7;
								SetAttack(0, false);
							}
							else
							{				
								m_iAniNumber = 9;
								SetAttack(1, false);
							}
						}	
					}
				}
				
				AddX(GetWalkSpeed());
				break;
			case 3:
				m_bJumpFlag = false;
				m_fJump = 0;
				m_fGravity = 0;
				
				if(m_iDistance < 100)	// 거리체크해서 때리자.
				{
					
					if(GameValue.GetInstance().GetRandom(2) == 1)
					{
						m_iAniNumber = 11;
						// GetDashPower runs before SetAttack in one branch and after m_iAniNumber
						// in the other. Both branches call it before SetAttack.
						GetDashPower(0);
						SetAttack(6, false);
					}
					else
					{	
						GetDashPower(1);
						m_iAniNumber = 12;
						SetAttack(7, false);
					}
				}
				break;
			case 4:
				m_bJumpFlag = false;
				m_fJump = 0;
				m_fGravity = 0;
				
				if(m_iDistance < 100)	// 거리체크해서 때리자.
				{
					
					if(GameValue.GetInstance().GetRandom(2) == 1)
					{
						m_iAniNumber = 11;
						GetDashPower(0);
						SetAttack(6, false);

					}
					else
					{			
						GetDashPower(1);
	
						m_iAniNumber = 12;
						SetAttack(7, false);

					}
				}
				break;
			case 5:
				// 점프 중 공격
				if(m_iDistance < 100)
				{
					
					// m_bAttackFlag is set directly here instead of through SetAttack, so
					// m_cAttackType stays at -1 for the jump attacks.
					m_bAttackFlag = true;
					if(GameValue.GetInstance().GetRandom(2) == 1)
					{
						m_iAniNumber = 13;
						
						if(m_cCharacterType == 0)
						{
							SoundManager.getInstance().PlaySound("sword_baram");
							SetDamageSound(1);
				
						}
						else
						{
							SoundManager.getInstance().PlaySound("baram");
							SetDamageSound(0);
						}
						m_cAttackType = -1;
						
						_PlayerAni._SetNow2( m_iAniNumber);
						
						_PlayerAni._Init();
					}
					else 
					{
						
						m_iAniNumber = 14;
						SoundManager.getInstance().PlaySound("baram");
						SetDamageSound(0);
						
						_PlayerAni._SetNow2( m_iAniNumber);
						_PlayerAni._Init();
						m_cAttackType = -1;
					}	
				}
				break;
			case 7: // 방어
				{
					// 상대가 공격을 멈추면 방어 해제
					User pTarget = (GetPlayerType() == 0)
							? GameMain.GetInstance().m_pEnemy[iesun]
							: GameMain.GetInstance().m_pUser[ipsun];
					// The guard ends as soon as the target is neither attacking nor has a live
					// projectile, without waiting for m_iAICount.
					if(!pTarget.m_bAttackFlag 
							&& !pTarget.m_bJangLife)
					{
						m_bMoveFlag = false;
						m_bGuardFlag = false;
					}
				}
				
				break;
			}

			// Post-decrement: the check sees the old value, so a count of N ends the action after
			// N+2 ticks, once the counter has gone below zero. ClearFlag runs before the two
			// explicit resets. Both resets still apply whatever ClearFlag does.
			if(m_iAICount-- < 0)
			{
				ClearFlag();
				m_bGuardFlag = false;
				m_bMoveFlag = false;
			}
		}
	}

	/**
	 * Runs when the A button is pressed. At most one attack is started per call: every matched
	 * branch sets m_iAniNumber, calls SetAttack and returns, and the fallthrough paths start
	 * exactly one attack as well.
	 */
	void A_ButtonSkill()
	{
		// 1. 게임 모드 2, 3, 4
		if (GameMain.GetInstance().m_iGameMode == GameMain.VS_MODE
				|| GameMain.GetInstance().m_iGameMode == GameMain.TEAM_MODE
				|| GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE)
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
						m_iAniNumber = 17;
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

    void B_ButtonSkill()
    {
        // Outside game modes 2, 3 and 4 the skill button makes the character jump
        if( GameMain.GetInstance().m_iGameMode != GameMain.VS_MODE && GameMain.GetInstance().m_iGameMode != GameMain.TEAM_MODE && GameMain.GetInstance().m_iGameMode != GameMain.GROUP_MODE )
        {
            // The jump animation number is set first, so it is already in place when SendMove and
            // SetJumpPower run.
            m_iAniNumber = 3;

            // This runs before SetJumpPower, which reads m_fTempJumpPower and m_fTempGravity, so
            // those fields hold this call's values when the jump starts.
            GetJumpPower();

            // The order matters. A result of 4 is checked before 2, and any other value falls
            // through to the default jump, with move 8 and type 0.
            if(GetSaveBan() == 4)
            {
                m_sMove = 9;
                m_sMove2 = -1;
                // m_sMove2 was set to -1 just above, so this test always passes and SendMove
                // always runs for this jump.
                if( m_sMove2 != m_sMove )
                {
                    // m_sMove2 mirrors the last move value passed to SendMove, so it must be
                    // updated before the call.
                    m_sMove2 = m_sMove;
                    SendMove();
                }
                // The last argument chooses the jump variant: 1 goes with move 9, 2 with move 10
                // and 0 with move 8. Keep each pair matched if a branch changes.
                SetJumpPower( m_fTempJumpPower, m_fTempGravity, 1 );
                return;
            }
            if(GetSaveBan() == 2)
            {
                m_sMove = 10;
                m_sMove2 = -1;
                if( m_sMove2 != m_sMove )
                {
                    m_sMove2 = m_sMove;
                    SendMove();
                }
                SetJumpPower( m_fTempJumpPower, m_fTempGravity, 2 );
                return;
            }
            m_sMove = 8;
            m_sMove2 = -1;
            if( m_sMove2 != m_sMove )
            {
                m_sMove2 = m_sMove;
                SendMove();
            }
            SetJumpPower( m_fTempJumpPower, m_fTempGravity, 0 );
            return;
        }

        // From here on the game mode is 2, 3 or 4, and the button attacks instead of jumping. Each
        // character type has its own table of commands and animations. Every matched branch
        // returns at once, so only one attack starts per press. If no branch matches, the code
        // after the switch starts the plain attack.
        switch( m_cCharacterType )
        {
            case 1:

                // The skill animations and attacks always come in fixed pairs: 15 with attack 8 or
                // 9, 16 with 10 or 11, 17 with 12 or 13, 18 with 14 or 15, 19 with 16 or 17. The
                // lower attack number is used only when m_iPowerType is 1.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" )&&GetDir()==2 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                break;

            case 5:
                // This type uses the opposite facing from most types: LEFT_SKILL1 needs direction
                // 2. It also needs m_bJangLife to be false. If it is true, the skill-1 commands
                // fall through to SKILL3 or the plain attack.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" ) &&GetDir()==2&&m_bJangLife==false)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" )&&GetDir()==1&&m_bJangLife==false)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                break;

            case 6:

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" )&&GetDir()==2 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                // For this type, skill 2 pairs LEFT with direction 2 and RIGHT with direction 1,
                // which is the reverse of skill 1 just above.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" )&&GetDir()==1 )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );

                    return;
                }

                break;

            case 7:

                // Type 7 has no SKILL3 entry, so that command ends in the plain attack.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );

                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                break;

            case 9:
                // The same two commands are tested again below with the opposite direction.
                // Direction decides between animation 17 and animation 18.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==1)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                break;

            // Types 12 and 40 share this whole table.
            case 12:
            case 40:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==1)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                break;

            // Type 16 uses animation 18 for skill 1 and animation 17 for SKILL3, which swaps the
            // usual order.
            case 16:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                break;

            case 18:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==1)
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                break;

            case 19:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                break;

            case 20:
                // Type 20 alone uses animations 15 and 16 with attacks 8 to 11. The m_bJangLife
                // test applies only to this facing of skill 1.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" ) &&GetDir()==2&&m_bJangLife==false)
                {
                    m_iAniNumber = 15;
                    if(m_iPowerType==1)SetAttack( 8, true );
                    else SetAttack( 9, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==1&&m_bJangLife==false)
                {
                    m_iAniNumber = 15;
                    if(m_iPowerType==1)SetAttack( 8, true );
                    else SetAttack( 9, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 16;
                    if(m_iPowerType==1)SetAttack( 10, true );
                    else SetAttack( 11, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==1)
                {
                    m_iAniNumber = 16;
                    if(m_iPowerType==1)SetAttack( 10, true );
                    else SetAttack( 11, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                // The earlier skill-1 branches require direction 2 for LEFT, so these branches
                // handle the other facing. Here the same command gives animation 18 instead of 15.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                break;

            // Type 26 also splits skill 1 by facing. The m_bJangLife test applies only to the
            // second pair, so those two branches give animation 19 only while it is false.
            case 26:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                // This is reached only when the direction is 2 for LEFT, because direction 1
                // returned just above.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==2&&m_bJangLife==false )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" )&&GetDir()==1&&m_bJangLife==false )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                break;

            // Types 27 and 29 put animation 19 on skill 1, which is the reverse of the default
            // table.
            case 27:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                break;

            case 29:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==1)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                break;

            // Type 32 only has skill 1. SKILL2 and SKILL3 end in the plain attack.
            case 32:
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }
                break;

            // Types 35 and 36 share this table.
            case 35:
            case 36:

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 18;
                    if(m_iPowerType==1)SetAttack( 14, true );
                    else SetAttack( 15, true );
                    return;
                }

                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL2" )&&GetDir()==2 )
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL2" ) &&GetDir()==1)
                {
                    m_iAniNumber = 19;
                    if(m_iPowerType==1)SetAttack( 16, true );
                    else SetAttack( 17, true );
                    return;
                }

                break;

            default:

                // Every type not listed above gets the common skill-1 mapping. Only the types
                // named below add a SKILL3 entry.
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_LEFT_SKILL1" )&&GetDir()==1 )
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }
                if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_RIGHT_SKILL1" ) &&GetDir()==2)
                {
                    m_iAniNumber = 17;
                    if(m_iPowerType==1)SetAttack( 12, true );
                    else SetAttack( 13, true );
                    return;
                }

                // This condition has no braces, so it applies only to the SKILL3 check nested
                // under it. For any other type in the default case, SKILL3 falls through to the
                // plain attack.
                if( m_cCharacterType == 21 ||
                        m_cCharacterType == 24 ||
                        m_cCharacterType == 30 ||
                        m_cCharacterType == 33 ||
                        m_cCharacterType == 39 ||
                        m_cCharacterType == 41)
                    if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                    {
                        m_iAniNumber = 18;
                        if(m_iPowerType==1)SetAttack( 14, true );
                        else SetAttack( 15, true );
                        return;
                    }
                if( m_cCharacterType == 38)
                    if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                    {
                        m_iAniNumber = 19;
                        if(m_iPowerType==1)SetAttack( 16, true );
                        else SetAttack( 17, true );
                        return;
                    }
                if( m_cCharacterType == 22)
                    if( KeyCommand.GetInstance()._CommandCheck() == KeyCommand.GetInstance().GetCommand( "_COMMAND_SKILL3" ))
                    {
                        // Type 22 picks one of two SKILL3 attacks at random. Going by the name,
                        // the argument 0.5 gives an even chance of animation 18 or animation 19.
                        if(GameValue.GetInstance().GetProbabilty( 0.5 ) )
                        {
                            m_iAniNumber = 18;
                            if(m_iPowerType==1)SetAttack( 14, true );
                            else SetAttack( 15, true );
                            return;
                        }
                        else
                        {
                            m_iAniNumber = 19;
                            if(m_iPowerType==1)SetAttack( 16, true );
                            else SetAttack( 17, true );
                            return;
                        }
                    }
                break;
        }

        // This is the fallback when no skill command matched. With m_iPowerType equal to 1 it uses
        // animation 9 and attack 1; any other value uses animation 10 and attack 3.
        if(m_iPowerType==1)
        {

            m_iAniNumber = 9;
            SetAttack( 1, true );
        }
        else
        {
            m_iAniNumber = 10;
            SetAttack( 3, true );
        }
        return;


    }

    // 사운드 재생
    void PlayWave(String szWaveFile)
    {
        SoundManager.getInstance().PlaySound(szWaveFile);
    }

    // 공격후 상대의 상태 변화
    void CheckEnemyAfter(boolean bJaphiki)
    {
        // 공격 종류에 따라 진동
        if (m_cAttackType == 10 || m_cAttackType == 11) {
            CrashFighter2Activity.StartVibrator(50);
        }
        if (m_cAttackType == 18) {
            CrashFighter2Activity.StartVibrator(100);
        }

        // 공격회수를 한번 더 추가해서 '추가타'로 계산
        AddAttackCount();

        // 공격후 최소한의 딜레이를 위해 현재 프레임 타이머 설정
        m_lPunchCountDelay = System.currentTimeMillis();
    }


    // 때릴 조건 확인 및 처리
    boolean CheckCrash(int x1, int y1, int x2, int y2, int iBadaKy, boolean bDir, int cAttackType, int iPower) {
        int iWidth	= 30;
        int iHeight	= 100;

        // A hit is ignored while the damage type is 5 or more, after more than 10 counted hits, or
        // while invulnerability time remains.
        if( m_cDamageType >= 5
                || m_iDamageCount > 10 || m_iLifeTime > 0 )
            return false;

        // The hurt box is 60 wide and 100 tall with its bottom edge at m_fY. The depth test is
        // strict, so the attacker's iBadaKy must be within 9 of m_iBADAKY. A gap of exactly 10
        // misses.
        if (Define.GetInstance().HITCHECK( x1, y1, x2, y2, m_fX - iWidth, m_fY - iHeight, m_fX + iWidth, m_fY )
                && (iBadaKy + 10 > m_iBADAKY && iBadaKy - 10 < m_iBADAKY))
        {
            // 체력소모
            if (GetPlayerType() == 1){
                // Player type 1 takes damage from the enemy slot and any other type from the user
                // slot. HP at 0 or below turns the hit into a heavy one (type 2).
                GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP-= iPower;
                // HP 가 0 이하일때
                if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP <= 0)
                    cAttackType = 2;
            } else {
                GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fHP-= iPower;
                // HP 가 0 이하일때
                if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fHP <= 0)
                    cAttackType = 2;
            }

            // bDir true faces the character as 1, otherwise 2.
            m_cDir = 2;
            if( bDir ) m_cDir = 1;

            // 공격 종류별 피격 사운드
            String[] szDamageEffect = {"damage1", "damage2", "damage3", "damage3", "damage2", "damage1"};

            // cAttackType indexes szDamageEffect starting at 1, so it must be 1 to 6 here. 0 or
            // anything above 6 throws ArrayIndexOutOfBoundsException. A knockout has already
            // forced it to 2 by this point.
            SoundManager.getInstance().PlaySound(szDamageEffect[cAttackType - 1]);

            m_iDamageCount++;

            // From the sixth counted hit on, every hit becomes heavy. Heavy hits add a second
            // increment, so the count passes the limit of 10 checked above sooner.
            if (m_iDamageCount>5)
                cAttackType = 2;

            if (cAttackType == 1) {
                // 바닥에 서 있고 이동/점프 중이 아닐 때만 가벼운 피격
                if( !(m_fY < GetBadak()) && m_cDamageType < 2
                        && !m_bDashFlag && !m_bSkyFlag && !m_bJumpFlag && !m_bBackDashFlag && !m_bJumpFlag )
                    SetDamage( 0, m_cDir, 0.0F, false, 0 );
                else {
                    // A light hit taken while airborne, dashing, jumping, back-dashing or already
                    // staggered counts double and uses the heavy reaction.
                    m_iDamageCount++;
                    SetDamage( 1, m_cDir, 0.0F, false, 0 );
                }
            }
            if (cAttackType == 2) {
                m_iDamageCount++;
                SetDamage( 1, m_cDir, 0.0F, false, 0 );
            }

            // The effects are scattered around the character with random x and y offsets. The -32
            // and -100 shift the spread so it sits over the 60x100 body instead of starting at its
            // feet.
            int ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
            int iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;

            EffectManager.GetInstance().AddEffect(1, ix, iy, false);

            for(int ii=0;ii < 5;ii++) {
                ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
                iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
                EffectManager.GetInstance().AddEffect(2, ix, iy, false);
            }

            return true;
        }
        return false;
    }

    /**
     * This maps an AI command code to a movement state and animation. Codes not listed only store
     * m_iAIRandom and leave the previous state in place.
     */
    void AIProc2(int iAIRandom) {
        m_iAIRandom = iAIRandom;
        switch (m_iAIRandom) {
            case 0:
                ClearFlag();
                m_bMoveFlag = false;
                m_iAIMove = 0;
                break;
            case 1:
                m_bMoveFlag		= true;

                // In game mode 1, walking always uses animation 1 whatever the facing. Otherwise
                // the animation depends on whether the step moves toward or away from the facing
                // direction.
                if(GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE) {
                    m_iAIMove		= 1;
                    m_iAniNumber    = 1;
                } else if (GetDir() == 2) {
                    m_iAIMove		= 1;
                    m_iAniNumber    = 1;
                } else {
                    m_iAIMove		= 1;
                    m_iAniNumber    = 2;
                }
                break;
            case 2:
                m_bMoveFlag		= true;

                if(GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE) {
                    m_iAIMove		= 2;
                    m_iAniNumber    = 1;
                } else if (GetDir() == 1) {
                    m_iAIMove		= 2;
                    m_iAniNumber    = 1;
                } else {
                    m_iAIMove		= 2;
                    m_iAniNumber    = 2;
                }
                break;
            case 3:
                // A dash cancels any attack and any jump in progress, so no leftover jump velocity
                // carries into the dash.
                m_cAttackType	= -1;
                m_bMoveFlag		= true;
                m_bDashFlag 		= true;
                m_bJumpFlag		= false;
                m_fJump			= 0;
                m_fGravity		= 0;
                if( this.GetDir() == 1) {
                    m_iAIMove	= 4;
                } else {
                    m_iAIMove	= 3;
                }
                m_iAniNumber    = 4;
                break;
            case 8:
                m_iAniNumber    = 3;
                m_bJumpFlag		= true;
                m_bMoveFlag		= true;
                // GetJumpPower fills m_fTempJumpPower and m_fTempGravity, and SetJumpPower reads
                // them. Keep this order.
                GetJumpPower();
                SetJumpPower(m_fTempJumpPower, m_fTempGravity, 0);
                m_iAIMove		= 5;

                _PlayerAni._Init();
                break;
            case 9:
                m_iAniNumber    = 3;
                m_bJumpFlag		= true;
                m_bMoveFlag		= true;
                GetJumpPower();
                SetJumpPower(m_fTempJumpPower, m_fTempGravity, 1);
                m_iAIMove		= 5;
                _PlayerAni._Init();
                break;
            case 10:
                m_iAniNumber    = 3;
                m_bJumpFlag		= true;
                m_bMoveFlag		= true;
                GetJumpPower();
                SetJumpPower(m_fTempJumpPower, m_fTempGravity, 2);
                m_iAIMove		= 5;
                _PlayerAni._Init();
                break;
            case 14:
                m_bMoveFlag		= true;
                m_bBackDashFlag = true;
                m_iAniNumber    = 5;
                SetBackDash();
                _PlayerAni._Init();
                m_iAIMove		= 6;

                break;
            case 15:
                m_bMoveFlag		= true;
                m_bGuardFlag	= true;
                m_iAIMove		= 7;
                m_iAniNumber    = 6;
                _PlayerAni._Init();
                m_iAIMove		= 7;

                break;
            case 17:	// 좌측 위 대각선
                m_bMoveFlag		= true;
                m_iAIMove		= 10;
                m_iAniNumber    = 1;
                break;
            case 18:		// 위로
                m_bMoveFlag		= true;
                m_iAIMove		= 11;
                m_iAniNumber    = 1;
                break;
            case 19:	// 우측 위 대각선
                m_bMoveFlag		= true;
                m_iAIMove		= 12;
                m_iAniNumber    = 1;
                break;
            case 21:				// 좌측 아래 대각선
                m_bMoveFlag		= true;
                m_iAIMove		= 13;
                m_iAniNumber    = 1;
                break;
            case 22:					// 아래로
                m_bMoveFlag		= true;
                m_iAIMove		= 14;
                m_iAniNumber    = 1;
                break;
            case 23:			// 우측 아래 대각선
                m_bMoveFlag		= true;
                m_iAIMove		= 15;
                m_iAniNumber    = 1;
                break;
        }
    }
    // AI : 동작처리
    void AIMove2()
    {
        // This applies one step of the state chosen in AIProc2. States without a case here, such
        // as 5 and 6, do nothing in this method.
        switch( m_iAIMove )
        {
            case 0:	// 지정된 동작없으면 대기상태
                m_iAniNumber    = 0;
                break;
            case 1:		// 왼쪽으로
                AddX( -GetWalkSpeed() );
                break;
            case 2: 	// 오른쪽으로
                AddX( GetWalkSpeed() );
                break;
            case 3: // 대시 중 점프 상태 해제
                m_bJumpFlag	= false;
                m_fJump	= 0;
                m_fGravity = 0;
                break;
            case 4: // 대시 중 점프 상태 해제
                m_bJumpFlag	= false;
                m_fJump	= 0;
                m_fGravity = 0;
                break;
            case 7: // 가드처리: 상대가 공격을 멈추면 가드 해제
                if( GetPlayerType() == 0 )
                {
                    // Guard holds as long as the opponent is attacking or its m_bJangLife is set.
                    // It drops only when both are false.
                    if( !GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bAttackFlag
                            && !GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bJangLife )
                    {
                        m_bMoveFlag		= false;
                        m_bGuardFlag	= false;

                    }
                }
                else
                {
                    if( !GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bAttackFlag
                            && !GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife ) {
                        m_bMoveFlag		= false;
                        m_bGuardFlag	= false;
                    }
                }
                break;
            case 10:		// 좌측 위 대각선, 막히면 되돌림
                m_cDir			= 2;
                AddX( -GetWalkSpeed() );
                // Vertical movement runs at half the walk speed.
                AddY( -GetWalkSpeed()/2 );

                // The probe is 50 wide and covers the 8 pixels above the feet. If it overlaps an
                // item at this depth, the same amounts are added back, undoing the step.
                if( itemmanager.GetInstance().CheckRange((int)m_fX-25,((int)m_fY)-8,
                        (int)m_fX+25,((int)m_fY),m_iBADAKY) )
                {
                    AddX( GetWalkSpeed() );
                    AddY( GetWalkSpeed()/2 );
                }
                break;
            case 11:		// 위로, 막히면 되돌림
                AddY( -GetWalkSpeed()/2 );

                if( itemmanager.GetInstance().CheckRange((int)m_fX-25,((int)m_fY)-8,
                        (int)m_fX+25,((int)m_fY),m_iBADAKY) )
                {
                    AddY( GetWalkSpeed()/2 );
                }
                break;
            case 12:		// 우측 위 대각선, 막히면 되돌림
                m_cDir			= 1;
                AddX( GetWalkSpeed() );
                AddY( -GetWalkSpeed()/2 );

                if( itemmanager.GetInstance().CheckRange((int)m_fX-25,((int)m_fY)-8,
                        (int)m_fX+25,((int)m_fY),m_iBADAKY) )
                {
                    AddX( -GetWalkSpeed() );
                    AddY( GetWalkSpeed()/2 );
                }
                break;
            case 13:				// 좌측 아래 대각선, 막히면 되돌림
                m_cDir			= 2;
                AddX( -GetWalkSpeed() );
                AddY( GetWalkSpeed()/2 );

                // When moving downward, the probe covers the 8 pixels below the feet instead.
                if( itemmanager.GetInstance().CheckRange((int)m_fX-25,((int)m_fY),
                        (int)m_fX+25,((int)m_fY)+8,m_iBADAKY) )
                {
                    AddX( GetWalkSpeed() );
                    AddY( -GetWalkSpeed()/2 );
                }
                break;
            case 14:					// 아래로, 막히면 되돌림
                AddY( GetWalkSpeed()/2 );

                if( itemmanager.GetInstance().CheckRange((int)m_fX-25,((int)m_fY),
                        (int)m_fX+25,((int)m_fY)+8,m_iBADAKY) )
                {
                    AddY( -GetWalkSpeed()/2 );
                }
                break;
            case 15:			// 우측 아래 대각선, 막히면 되돌림
                m_cDir			= 1;
                AddX( GetWalkSpeed() );
                AddY( GetWalkSpeed()/2 );

                if( itemmanager.GetInstance().CheckRange((int)m_fX-25,((int)m_fY),
                        (int)m_fX+25,((int)m_fY)+8,m_iBADAKY) )
                {
                    AddX( -GetWalkSpeed() );
                    AddY( -GetWalkSpeed()/2 );
                }
                break;
        }
    }
    // 적 타격한 후 상대의 상태 변화
    void CheckEnemyHP( float fPower )
    {
        //// 상대 체력 감소
        if( fPower == 0 ) // 0이면 플레이어의 power로, 아니면 주어진 값으로 감소
        {
            GameMain.GetInstance().SubEnemyHP(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fPower);
        }
        else
        {
            GameMain.GetInstance().SubEnemyHP( fPower );
        }

        //// 때릴때 사운드 생성
        SoundManager.getInstance().PlaySound( GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_szDamage );

        //// 때릴때 이펙트 생성
        int ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
        int iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;

        EffectManager.GetInstance().AddEffect(1, ix, iy, false);

        for(int ii=0;ii < 5;ii++) {
            ix = GameValue.GetInstance().GetRandom(60) + (int)m_fX - 32;
            iy = GameValue.GetInstance().GetRandom(100) + (int)m_fY - 100;
            EffectManager.GetInstance().AddEffect(2, ix, iy, false);
        }
    }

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


  /**
   * Checks whether the fighter at m_pUser[m_iPlayerSun] hits this fighter, first with its body
   * attack box and then with its projectile. Nothing is checked once this fighter's m_cDamageType
   * is 5 or higher, once it has taken more than 10 counted hits, or while the attacker is itself
   * being damaged.
   */
  void CheckEnemyCrash3()
  {
    if (m_cDamageType >= 5)
      return;

    if (m_iDamageCount > 10)
      return;

    int iAni;
    int iNowMotion;
    int AttackX1, AttackX2, AttackY1, AttackY2;
    int Attack;

    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bDamageFlag == true)
      return;

    // 피격확인을 한다..
    iAni =  GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iAniNumber;
    iNowMotion= GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerAni.GetNow_Motion();

    // When facing 1 the attack box offsets are added to the attacker's position. Otherwise they
    // are mirrored: AX2 is subtracted to get the left edge and AX1 to get the right edge. With
    // m_fX=100, AX1=10 and AX2=40, facing 1 gives 110..140 and the other facing gives 60..90.
    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
    {
      AttackX1=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX+GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAX1(iAni,iNowMotion);
      AttackX2=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX+GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAX2(iAni,iNowMotion);
      AttackY1=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY+GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAY1(iAni,iNowMotion);
      AttackY2=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY+GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAY2(iAni,iNowMotion);
    }
    else
    {
      AttackX1=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX-GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAX2(iAni,iNowMotion);
      AttackX2=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX-GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAX1(iAni,iNowMotion);
      AttackY1=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY+GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAY1(iAni,iNowMotion);
      AttackY2=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fY+GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetAY2(iAni,iNowMotion);
    }



    Attack=GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.GetATT(iAni,iNowMotion);

    // Body box is 84 wide and 100 tall, with m_fX at its horizontal center and m_fY at its bottom
    // edge; all three body tests in this file use it. A hit needs both the box overlap and Attack
    // > 0.
    if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX-42, m_fY-100, m_fX+42, m_fY)&&Attack>0)
    {
      // 다음부터는 실제 거리를 Check한다..

      if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iBADAKY<(m_iBADAKY+20)&&GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iBADAKY>(m_iBADAKY-20))
      {

        // The attack value for this frame is cleared as soon as it connects, so later calls in the
        // same frame do not count the hit twice, even when it is guarded.
        GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]._PlayerCol.SetATTClear(iAni,iNowMotion);

        // 때리 공격인가..?

        if(m_bGuardFlag==true&&m_cDir!=GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir)
        {
          // 방어 사운드를 준다..
          PlayWave("defense");
          int ix,iy;

          // The spark lands at a random spot over the defender's body, 60 wide and 100 tall,
          // starting 32 left of center and 100 above the feet.
          ix=GameValue.GetInstance().GetRandom(60)+(int) m_fX-32;
          iy=GameValue.GetInstance().GetRandom(100)+(int) m_fY-100;

          EffectManager.GetInstance().AddEffect(3,ix,iy,false);

          // Both fighters get a hit pause, 150 on a guard and 200 on a hit, so they stay in step.
          GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(150);
          SetHitTime(150);

          // 가드에 대한 Packet을 날린다..
          SendGuard((char)1);

        }
        else
        {

          // Attack values outside 1..5 skip the damage call, but both fighters still get the 200
          // hit pause.
          switch(Attack)
          {
            case 1: // 일반타격시
                    CheckEnemyHP(10);

                    // On a plain hit, a defender that is airborne, dashing, back-dashing, jumping,
                    // already knocked down (type 2 or more), or whose listed enemy has no HP left
                    // takes the stronger reaction 1 and adds to m_iDamageCount. A grounded
                    // defender takes reaction 0 without adding to the count.
                    if(m_fY<GetBadak()||m_cDamageType>=2||m_bDashFlag==true||m_bSkyFlag==true||m_bJumpFlag==true||m_bBackDashFlag==true||m_bJumpFlag==true||GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP<=0)
                    {
                      m_iDamageCount++;

                      // The second SetDamage argument follows the attacker's facing: 2 when it
                      // faces 1, otherwise 1.
                      if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
                        SetDamage(1,2,0,true,0);
                      else
                        SetDamage(1,1,0,true,0);
                    }
                    else
                    {
                      if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
                        SetDamage(0,2,0,true,0);
                      else
                        SetDamage(0,1,0,true,0);

                    }
                    break;

            case 2 : // 강타시..
                    CheckEnemyHP(10);
                    // Attack types 2 to 5 always add to the damage count. Each maps to reaction
                    // type Attack-1.
                    m_iDamageCount++;

                    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
                      SetDamage(1,2,0,true,0);
                    else
                      SetDamage(1,1,0,true,0);
                    break;

            case 3 : // 떨어치기일때
                    CheckEnemyHP(10);
                    m_iDamageCount++;

                    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
                      SetDamage(2,2,0,true,0);
                    else
                      SetDamage(2,1,0,true,0);
                    break;

            case 4 : // 대쉬및 Jump시
                    CheckEnemyHP(10);
                    m_iDamageCount++;

                    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
                      SetDamage(3,2,0,true,0);
                    else
                      SetDamage(3,1,0,true,0);
                    break;

            case 5 : // 끊어치기 1단
                    CheckEnemyHP(10);
                    m_iDamageCount++;

                    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].GetDir()==1)
                      SetDamage(4,2,0,true,0);
                    else
                      SetDamage(4,1,0,true,0);
                    break;
          }

          GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(200);
          SetHitTime(200);

        }
      }
    }// if(EnemyCrash)...

    // 잔검확인..
    if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife==true)
    {
      // The projectile box is 60 wide and 32 tall, centered on m_fJangX/m_fJangY. Unlike the body
      // attack, it ignores the attacker's facing.
      AttackX1=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangX-30;
      AttackX2=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangX+30;

      AttackY1=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangY-16;
      AttackY2=(int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangY+16;

      if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX-42, m_fY-100, m_fX+42, m_fY))
      {
        if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iBADAKY<(m_iBADAKY+20)&&GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iBADAKY>(m_iBADAKY-20))
        {

          if(m_bGuardFlag==true&&m_cDir!=GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cDir)
          {
            // 방어 사운드를 준다..
            PlayWave("defense");

            int ix,iy;

            ix=GameValue.GetInstance().GetRandom(60)+(int) m_fX-32;
            iy=GameValue.GetInstance().GetRandom(100)+(int) m_fY-100;

            EffectManager.GetInstance().AddEffect(3,ix,iy,false);

            // 가드에 대한 Packet을 날린다..
            SendGuard((char)0);
          }
          else
          {
            // 먼저 치는 유저임..
            CheckEnemyHP(10);


            if(m_bJumpFlag==true||m_bDashFlag==true||m_bSkyFlag==true||m_cDamageType>=2||m_bBackDashFlag==true||GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fHP<=0)
            {
              m_iDamageCount++;

              // Knock direction comes from m_cJangBan, not from the attacker's facing, so the
              // projectile pushes the way it was fired. Its damage is m_fJangPower instead of 0.
              if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cJangBan==1)
                SetDamage(1,2,GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangPower,true,0);
              else
                SetDamage(1,1,GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangPower,true,0);
            }
            else
            {
              if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_cJangBan==1)
                SetDamage(0,2,GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangPower,true,0);
              else
                SetDamage(0,1,GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fJangPower,true,0);
            }

            // 허직기를 Setting 한다..
            GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].SetHitTime(200);
            SetHitTime(200);

          }

          // The projectile disappears after any hit within ground range, whether guarded or not.
          GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife=false;

          // 여기서 packet을 보내야 한다..
          SendJangCrash((char)0);

        }

      }// if(EnemyCrash)..

      // This reuses the projectile box from above. The projectile's own box is 60 wide and 112
      // tall (±56), so two projectiles collide more easily than a projectile and a body.
      if(m_bJangLife==true)
      {
        if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fJangX-30, m_fJangY-56, m_fJangX+30, m_fJangY+56))
        {
          if(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iBADAKY<(m_iBADAKY+20)&&GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_iBADAKY>(m_iBADAKY-20))
          {
            // 잔끼리의 싸움사운드를 준다..
            SoundManager.getInstance().PlaySound("jangcrash");

            // Two projectiles on close enough ground lines cancel each other, and both disappear.
            GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_bJangLife=false;
            m_bJangLife=false;

            SendJangCrash((char)1);
          }
        }
      }

    }// 잔검이 있는지 확인한다..

  }

  // - ipnum 번째 캐릭터가 공격한다면 값을 주어라..
  // iennum 번째 캐릭터가 피격되서 처리되어라..
  // 기본적으로 뒤의 두값은 -1이 넘어오는것이 들어온다..
  // 인자가 config로 값이 주어진다면 class변수를 대치한다음 처리한다..

  void CheckEnemyCrashGroup(int ipnum, int ienum)
  {
    int ipsun = GameMain.GetInstance().m_iPlayerSun;
    int isun  = GameMain.GetInstance().m_iEnemySun;

    if(ipnum>-1)
      ipsun = ipnum;
    if(ienum>-1)
      isun  = ienum;

    if(GameMain.GetInstance().m_pEnemy[isun].m_cDamageType >= 5)
      return;

		// A target with m_iLifeTime above 0, or one playing animation 25, cannot be hit.
		if(GameMain.GetInstance().m_pEnemy[isun].m_iLifeTime > 0)
			return;

    if(GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount > 10)
      return;

    if(GameMain.GetInstance().m_pEnemy[isun].m_iAniNumber == 25)
      return;

    // 공격하는 자신이 데미지를 입고 있으면 리턴..
    if(m_bDamageFlag == true)
      return;

    int iAni;
    int iNowMotion;
    int AttackX1, AttackX2, AttackY1, AttackY2;
    int Attack;

    // 피격확인을 한다..
    iAni =  m_iAniNumber;
    iNowMotion= _PlayerAni.GetNow_Motion();

    if(GetDir()==1)
    {
      // _Col is picked by the enemy index isun, not by the attacker, so isun must be 0..2 for this
      // 3-slot array.
      AttackX1=(int) m_fX + _Col[isun].GetAX1(iAni,iNowMotion);
      AttackX2=(int) m_fX + _Col[isun].GetAX2(iAni,iNowMotion);
      AttackY1=(int) m_fY + _Col[isun].GetAY1(iAni,iNowMotion);
      AttackY2=(int) m_fY + _Col[isun].GetAY2(iAni,iNowMotion);
    }
    else
    {
      AttackX1=(int) m_fX-_Col[isun].GetAX2(iAni,iNowMotion);
      AttackX2=(int) m_fX-_Col[isun].GetAX1(iAni,iNowMotion);
      AttackY1=(int) m_fY + _Col[isun].GetAY1(iAni,iNowMotion);
      AttackY2=(int) m_fY + _Col[isun].GetAY2(iAni,iNowMotion);
    }
    Attack=_Col[isun].GetATT(iAni,iNowMotion);

    // 피격처리 루틴인데 Enemy를 쫓아가는 Enemy의 m_iEnemySun이 상대방을 가리켜야 되는데 그러면서 피격처리가 좀 껄끄러운데..

    if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pEnemy[isun].m_fX-42, GameMain.GetInstance().m_pEnemy[isun].m_fY-100, GameMain.GetInstance().m_pEnemy[isun].m_fX+42, GameMain.GetInstance().m_pEnemy[isun].m_fY)&&Attack>0)
    {
        {
          {


            // 때리 공격인가..?
            _Col[isun].SetATTClear(iAni,iNowMotion);

            if(GameMain.GetInstance().m_pEnemy[isun].m_bGuardFlag == true && GameMain.GetInstance().m_pUser[ipsun].m_cDir != GameMain.GetInstance().m_pEnemy[isun].m_cDir)
            {
              // 방어 사운드를 준다..
              PlayWave("defense");
              int ix,iy;

              ix=GameValue.GetInstance().GetRandom(60)+(int) GameMain.GetInstance().m_pEnemy[isun].m_fX-32;
              iy=GameValue.GetInstance().GetRandom(100)+(int) GameMain.GetInstance().m_pEnemy[isun].m_fY-100;

              EffectManager.GetInstance().AddEffect(3,ix,iy,false);

              SetHitTime(150);
              GameMain.GetInstance().m_pEnemy[isun].SetHitTime(150);
            }
            else
            {

              switch(Attack)
              {
                case 1: // 일반타격시
                        // A plain hit always adds a combo. Every other attack, including
                        // projectile hits, adds one only when ipsun is 0.
                        GameMain.GetInstance().AddCombo();

                        if(GameMain.GetInstance().m_pEnemy[isun].m_fY<GetBadak()||GameMain.GetInstance().m_pEnemy[isun].m_cDamageType>=2||GameMain.GetInstance().m_pEnemy[isun].m_bSkyFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_bDashFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_bBackDashFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_bJumpFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_fHP<=0)
                        {
                          GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;

                          if(GetDir()==1)
                            GameMain.GetInstance().m_pEnemy[isun].SetDamage(1,2,0,true, ipsun);
                          else
                            GameMain.GetInstance().m_pEnemy[isun].SetDamage(1,1,0,true, ipsun);
                        }
                        else
                        {
                          if(GetDir()==1)
                            GameMain.GetInstance().m_pEnemy[isun].SetDamage(0,2,0,true, ipsun);
                          else
                            GameMain.GetInstance().m_pEnemy[isun].SetDamage(0,1,0,true, ipsun);

                        }
                        break;

                case 2 : // 강타시..
                        if(ipsun == 0)
                        GameMain.GetInstance().AddCombo();

                        GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;

                        if(GetDir()==1)
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(1,2,0,true, ipsun);
                        else
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(1,1,0,true, ipsun);
                        break;

                case 3 : // 떨어치기일때
                        if(ipsun == 0)
                        GameMain.GetInstance().AddCombo();

                        GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;

                        if(GetDir()==1)
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(2,2,0,true, ipsun);
                        else
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(2,1,0,true, ipsun);
                        break;

                case 4 : // 대쉬및 Jump시
                        if(ipsun == 0)
                        GameMain.GetInstance().AddCombo();

                        GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;

                        if(GetDir()==1)
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(3,2,0,true, ipsun);
                        else
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(3,1,0,true, ipsun);
                        break;

                case 5 : // 끊어치기 1단
                        if(ipsun == 0)
                        GameMain.GetInstance().AddCombo();

                        GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;

                        if(GetDir()==1)
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(4,2,0,true, ipsun);
                        else
                          GameMain.GetInstance().m_pEnemy[isun].SetDamage(4,1,0,true, ipsun);
                        break;
              }

              SetHitTime(200);
              GameMain.GetInstance().m_pEnemy[isun].SetHitTime(200);

            }
          }
        }
      }
    
    // 잔검확인..
    if(m_bJangLife ==true)
    {
      AttackX1=(int) m_fJangX-30;
      AttackX2=(int) m_fJangX+30;

      AttackY1=(int) m_fJangY-16;
      AttackY2=(int) m_fJangY+16;

      if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pEnemy[isun].m_fX-42, GameMain.GetInstance().m_pEnemy[isun].m_fY-100, GameMain.GetInstance().m_pEnemy[isun].m_fX+42, GameMain.GetInstance().m_pEnemy[isun].m_fY))
      {
        {

          if(GameMain.GetInstance().m_pEnemy[isun].m_bGuardFlag == true && GameMain.GetInstance().m_pUser[ipsun].m_cDir != GameMain.GetInstance().m_pEnemy[isun].m_cDir)
          {
            // 방어 사운드를 준다..
            PlayWave("defense");

            // Projectile guards and hits here give only the target a hit pause of 50. The attacker
            // gets no pause.
            GameMain.GetInstance().m_pEnemy[isun].SetHitTime(50);

            int ix,iy;

            ix=GameValue.GetInstance().GetRandom(60)+(int) GameMain.GetInstance().m_pEnemy[isun].m_fX-32;
            iy=GameValue.GetInstance().GetRandom(100)+(int) GameMain.GetInstance().m_pEnemy[isun].m_fY-100;

            EffectManager.GetInstance().AddEffect(3,ix,iy,false);
          }
          else
          {
            // 먼저 치는 유저임..
            if(ipsun == 0)
            GameMain.GetInstance().AddCombo();

            if(GameMain.GetInstance().m_pEnemy[isun].m_bJumpFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_bDashFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_bSkyFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_cDamageType>=2||GameMain.GetInstance().m_pEnemy[isun].m_bBackDashFlag==true||GameMain.GetInstance().m_pEnemy[isun].m_fHP<=0)
            {
              GameMain.GetInstance().m_pEnemy[isun].m_iDamageCount++;

              if(m_cJangBan==1)
                GameMain.GetInstance().m_pEnemy[isun].SetDamage(1,2,m_fJangPower,true, ipsun);
              else
                GameMain.GetInstance().m_pEnemy[isun].SetDamage(1,1,m_fJangPower,true, ipsun);
            }
            else
            {
              if(m_cJangBan==1)
                GameMain.GetInstance().m_pEnemy[isun].SetDamage(0,2,m_fJangPower,true, ipsun);
              else
                GameMain.GetInstance().m_pEnemy[isun].SetDamage(0,1,m_fJangPower,true, ipsun);
            }

            // 허직기를 Setting 한다..
            GameMain.GetInstance().m_pEnemy[isun].SetHitTime(50);
          }

          // The projectile is used up on any overlap, whether guarded or not.
          m_bJangLife=false;
        }

      }// if(EnemyCrash)..

      if(GameMain.GetInstance().m_pEnemy[isun].m_bJangLife==true)
      {
        // Projectile against projectile is only checked while this fighter's projectile is still
        // active. A projectile that just hit a body was switched off above and skips this test.
        if(Define.GetInstance().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, GameMain.GetInstance().m_pEnemy[isun].m_fJangX-30, GameMain.GetInstance().m_pEnemy[isun].m_fJangY-56, GameMain.GetInstance().m_pEnemy[isun].m_fJangX+30, GameMain.GetInstance().m_pEnemy[isun].m_fJangY+56))
        {
          // 잔끼리의 싸움사운드를 준다..
          SoundManager.getInstance().PlaySound("jangcrash");

          m_bJangLife=false;
          GameMain.GetInstance().m_pEnemy[isun].m_bJangLife=false;

        }
      }

    }// 잔검이 있는지 확인한다..


  }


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
