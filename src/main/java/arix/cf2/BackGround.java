/*
 * Holds the battle backdrop and the stage flow in one instance, created when the class loads and
 * shared through GetInstance. In the single-image path, ProcBackGround keeps fighters between x 20
 * and 380 and scrolls m_fX, which stays within -270..-30. When the image moves, it shifts the
 * other side's fighters by the same amount. In the panel path, SetStage loads a row of
 * m_iBackGround2 and SetEnemy places that row's enemies and items. Each ProcBackGround2 call then
 * moves the camera, counts passed panels, runs ProcEnemy waves and shake, and calls ProcStage once
 * the row is cleared.
 */
package arix.cf2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BackGround {
	/**
	 * Filled by the static block below when the class loads, so GetInstance returns the same
	 * non-null object on every call.
	 */
	private static BackGround m_Instance = null;

	public static BackGround GetInstance() {
		return m_Instance;
	}

	static {
		m_Instance = new BackGround();
	}

	public final static int m_iLimitDn = 0 + 275;
	public final static int m_iLimitUp = 0 + 207;

	/**
	 * AddPlfX and AddEnfX clamp this value to the range -270..-30. InitBackGround resets it to
	 * -200, so the starting value of 150 only lasts until the first InitBackGround call.
	 */
	float m_fX = 150; // 잘려진 왼쪽위의 x 좌표
	/**
	 * The single backdrop bitmap for the ProcBackGround path. It is recycled and set to null
	 * before each new decode, and again in RelaseBG. It stays null if BitmapFactory cannot decode
	 * the resource.
	 */
	Bitmap m_pBG = null;

	/**
	 * Drawable resource id chosen by InitBackGround from m_ibg, kept so the decode call and later
	 * readers use the same image.
	 */
	int m_iBackGround;

	/**
	 * While true, ProcBackGround2 stops moving the camera and waits for EnemyManager.IsEnemy() to
	 * report true, then calls Stage.InitGo and clears the flag. ProcEnemy sets it on stage 3 at
	 * panel 2 and twice on stage 11.
	 */
	boolean m_bScrollStop;
	/**
	 * Time of the last stage-21 reinforcement check. Nothing in this class sets it before that
	 * check, so starting from 0 the first 30000 ms test passes on the first call.
	 */
	long m_lEnemyCreateTime;

	/**
	 * Set by SetStage and cleared on the first ProcBackGround2 pass that finds the last panel
	 * empty. Because of this, the clear fade and the clear banner start once per stage instead of
	 * on every call.
	 */
	boolean m_bStageClearCheck;
	/**
	 * Set when the clear banner is shown. ProcBackGround2 waits 5000 ms after this time before
	 * calling ProcStage(true).
	 */
	long m_lStageClearTime;

	/**
	 * Shifts the backdrop by xx while the player side is held at a screen edge. If the offset did
	 * not reach a limit, it moves the enemy side by the same xx, so enemies keep their place
	 * against the image. Example: m_fX = -250 and xx = -30 give -280, which is clamped to -270.
	 * bScroll becomes false, so the image moves 20 but the enemies do not move at all.
	 */
	void AddPlfX(float xx) {
		boolean bScroll;

		bScroll = true;
		m_fX += xx;
		// The two limits leave a 240-unit range. Hitting either one, including landing exactly on
		// it, counts as no scroll.
		if (m_fX <= 0 - 270) {
			m_fX = 0 - 270;
			bScroll = false;
		}
		if (m_fX >= 0 - 30) {
			m_fX = 0 - 30;
			bScroll = false;
		}

		if (bScroll == false)
			return;

		// In group mode all three enemy slots move. Otherwise only the slot picked by m_iEnemySun
		// moves.
		if (GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
			GameMain.GetInstance().m_pEnemy[0].m_fX += xx;
			GameMain.GetInstance().m_pEnemy[1].m_fX += xx;
			GameMain.GetInstance().m_pEnemy[2].m_fX += xx;
		} else {
			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX += xx;
		}
	}

	/**
	 * The mirror of AddPlfX, used when the enemy side is held at an edge. It uses the same
	 * -270..-30 clamp on the shared m_fX, but moves the user side instead.
	 */
	void AddEnfX(float xx) {
		boolean bScroll;

		bScroll = true;
		m_fX += xx;
		if (m_fX <= 0 - 270) {
			m_fX = 0 - 270;
			bScroll = false;
		}
		if (m_fX >= 0 - 30) {
			m_fX = 0 - 30;
			bScroll = false;
		}

		if (bScroll == false)
			return;

		if (GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
			GameMain.GetInstance().m_pUser[0].m_fX += xx;
			GameMain.GetInstance().m_pUser[1].m_fX += xx;
			GameMain.GetInstance().m_pUser[2].m_fX += xx;
		} else {
			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX += xx;
		}
	}

	/**
	 * Sixteen backdrop images. The same random or given index also selects the music in ibgm
	 * inside InitBackGround, so the two tables must keep the same length and order.
	 */
	int[] m_ibg = { R.drawable.stage1,
			R.drawable.stage2,
			R.drawable.stage3,
			R.drawable.stage4,
			R.drawable.stage5,
			R.drawable.stage6,
			R.drawable.stage7,
			R.drawable.stage8,
			R.drawable.stage9,
			R.drawable.stage10,
			R.drawable.stage11,
			R.drawable.stage12,
			R.drawable.stage13,
			R.drawable.stage14,
			R.drawable.stage15,
			R.drawable.stage16,
	};

	int ibgcount = 0;
	int m_iMapLimitX = 0;

	/**
	 * Draws from GameValue.GetRandom over the table length, the same draw InitBackGround makes
	 * when it is given a negative type.
	 */
	int GetBgRandom() {
		return (GameValue.GetInstance().GetRandom(m_ibg.length));
	}

	/**
	 * A negative ibgtype picks a random index. Zero or more uses ibgtype directly with no range
	 * check, so it must be below 16 or the table lookups throw ArrayIndexOutOfBoundsException. The
	 * method also resets the offset to -200, swaps the bitmap and starts the matching music.
	 */
	void InitBackGround(int ibgtype) {
		m_fX = 0 - 200;

		int[] ibgm = { R.raw.stage1,
				R.raw.stage2,
				R.raw.stage3,
				R.raw.stage4,
				R.raw.stage5,
				R.raw.stage6,
				R.raw.stage7,
				R.raw.stage8,
				R.raw.stage9,
				R.raw.stage10,
				R.raw.stage11,
				R.raw.stage12,
				R.raw.stage13,
				R.raw.stage14,
				R.raw.stage15,
				R.raw.stage16,
		};

		int irandom;

		// The test reads as ibgtype >= 0, so 0 is a valid fixed choice and only negative values
		// mean random.
		if (!(ibgtype < 0)) {
			irandom = ibgtype;
		} else {
			irandom = GameValue.GetInstance().GetRandom(m_ibg.length);
		}

		m_iBackGround = m_ibg[irandom];
		
		// Recycling the old image before decoding the new one means two full backdrops are never
		// held at the same time.
		if (m_pBG != null) {
			m_pBG.recycle();
			m_pBG = null;
		}

		m_pBG = BitmapFactory.decodeResource(GameView.mContext.getResources(),
				m_iBackGround);

		// ibgm is indexed with irandom, not with the drawable id, so the music matches the image
		// picked above.
		MusicPlayer.getInstance().BgmPlay(ibgm[irandom]);
	}

	/**
	 * Frees only the single-image backdrop. The panel bitmaps in m_pBg are freed by ReleaseBg.
	 * Because the field is set to null, a second call does nothing.
	 */
	void RelaseBG() {
		if (m_pBG != null) {
			m_pBG.recycle();
			m_pBG = null;
		}
	}

	/**
	 * Clamps fighters to x 20..380 and decides whether the backdrop scrolls. A fighter held at the
	 * left edge scrolls the image right by its speed, but only if no one on the other side is at
	 * the right edge. The right edge works the other way, with a negative speed. Group mode checks
	 * all three fighters on each side. Other modes check only the active pair.
	 */
	void ProcBackGround() {
		int ii;
		float fPlSpeed;
		float fEnSpeed;
		boolean bPlScroll;
		boolean bEnScroll;

		bPlScroll = false;
		bEnScroll = false;
		fPlSpeed = 0.0f;
		fEnSpeed = 0.0f;

		if (GameMain.GetInstance().m_iGameMode == GameMain.GROUP_MODE) {
			// fPlSpeed is shared by both edge checks in this loop, so the user checked last
			// decides the result. Example: user 0 at the left with speed 5 sets 5. User 1 at the
			// right with speed 3 then finds 5 > -3 and sets -3. In the reverse order, the result
			// is 5.
			for (ii = 0; ii < 3; ii++) {
				if (GameMain.GetInstance().m_pUser[ii].m_fX < 20.0f) {
					GameMain.GetInstance().m_pUser[ii].m_fX = 20.0f;
					// The scroll is blocked when any enemy is at or past 380. Moving the image
					// would otherwise shift that enemy beyond the right edge through AddPlfX.
					if ((GameMain.GetInstance().m_pEnemy[0].m_fX < (400 - 20))
							&& (GameMain.GetInstance().m_pEnemy[1].m_fX < (400 - 20))
							&& (GameMain.GetInstance().m_pEnemy[2].m_fX < (400 - 20))) {
						bPlScroll = true;

						// Several users at the left edge at the same time scroll by the fastest of
						// them. Example: speeds 3 and 5 give 5.
						if (fPlSpeed < GameMain.GetInstance().m_pUser[ii]
								.GetSpeed()) {
							fPlSpeed = GameMain.GetInstance().m_pUser[ii]
									.GetSpeed();
						}
					}
				}

				if (GameMain.GetInstance().m_pUser[ii].m_fX > (400 - 20)) {
					GameMain.GetInstance().m_pUser[ii].m_fX = (400 - 20);

					if ((GameMain.GetInstance().m_pEnemy[0].m_fX > 20.0f)
							&& (GameMain.GetInstance().m_pEnemy[1].m_fX > 20.0f)
							&& (GameMain.GetInstance().m_pEnemy[2].m_fX > 20.0f)) {
						bPlScroll = true;

						// At the right edge the speed is stored as a negative, and the comparison
						// keeps the most negative value, meaning the fastest user.
						if (fPlSpeed > (0.0f - GameMain.GetInstance().m_pUser[ii]
								.GetSpeed())) {
							fPlSpeed = (0.0f - GameMain.GetInstance().m_pUser[ii]
									.GetSpeed());
						}
					}
				}
			}

			// The scroll runs once per call, after all three users are clamped. The backdrop moves
			// at most once for the player side, however many users are at an edge.
			if (bPlScroll == true) {
				AddPlfX(fPlSpeed);
			}

			// The enemy side repeats the same checks, with the user positions acting as the
			// blocking condition.
			for (ii = 0; ii < 3; ii++) {
				if (GameMain.GetInstance().m_pEnemy[ii].m_fX < 20.0f) {
					GameMain.GetInstance().m_pEnemy[ii].m_fX = 20.0f;
					if ((GameMain.GetInstance().m_pUser[0].m_fX < (400 - 20))
							&& (GameMain.GetInstance().m_pUser[1].m_fX < (400 - 20))
							&& (GameMain.GetInstance().m_pUser[2].m_fX < (400 - 20))) {
						bEnScroll = true;

						if (fEnSpeed < GameMain.GetInstance().m_pEnemy[ii]
								.GetSpeed()) {
							fEnSpeed = GameMain.GetInstance().m_pEnemy[ii]
									.GetSpeed();
						}
					}
				}

				if (GameMain.GetInstance().m_pEnemy[ii].m_fX > (400 - 20)) {
					GameMain.GetInstance().m_pEnemy[ii].m_fX = (400 - 20);

					if ((GameMain.GetInstance().m_pUser[0].m_fX > 20.0f)
							&& (GameMain.GetInstance().m_pUser[1].m_fX > 20.0f)
							&& (GameMain.GetInstance().m_pUser[2].m_fX > 20.0f)) {
						bEnScroll = true;

						if (fEnSpeed > (0.0f - GameMain.GetInstance().m_pEnemy[ii]
								.GetSpeed())) {
							fEnSpeed = (0.0f - GameMain.GetInstance().m_pEnemy[ii]
									.GetSpeed());
						}
					}
				}
			}

			if (bEnScroll == true) {
				AddEnfX(fEnSpeed);
			}

			// Group mode ends here, so the single-pair checks below run only outside group mode.
			return;
		}

		// Single-pair mode uses the active fighter's own speed, with no maximum taken. All four
		// checks run in order, so the player edge and the enemy edge can each move the backdrop in
		// the same call.
		if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX < 20.0f) {
			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = 20.0f;
			if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX < (400 - 20))
				AddPlfX(GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]
						.GetSpeed());
		}

		if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX > (400 - 20)) {
			GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = (400 - 20);
			if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX > 20.0f)
				AddPlfX(0.0f - GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]
						.GetSpeed());
		}

		if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX < 20.0f) {
			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = 20.0f;
			if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX < (400 - 20))
				AddEnfX(GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]
						.GetSpeed());
		}

		if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX > (400 - 20)) {
			GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = (400 - 20);
			if (GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX > 20.0f)
				AddEnfX(0.0f - GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun]
						.GetSpeed());
		}
	}

	/**
	 * Draws the backdrop at the scrolled x. The y comes from GameMain's m_iShakeY minus 80, not
	 * from this class's m_iShakeY.
	 */
	void DrawBackGround() {
		Sprite.GetInstance().PutSpriteRect(m_pBG, m_fX,
				GameMain.GetInstance().m_iShakeY - 80, 255);

		// The black overlay uses the same x as the backdrop, so it scrolls with it, and is drawn
		// at a fixed y of -100.
		if (m_bBlack) {
			Sprite.GetInstance().PutSpriteRect(
					Rsc.GetInstance().m_pBlack800x400, m_fX, -100.0f, 255);
		}
	}

	/**
	 * Seven slots, one per panel of the current row. The longest row in m_iBackGround2 has exactly
	 * 7 entries, so a longer row would overflow this array in SetStage.
	 */
	Bitmap[] m_pBg = new Bitmap[7];

	/**
	 * Twenty-two rows, indexed by stage number 0..21, each listing one stage's panels from left to
	 * right. The row length sets m_iStageLast, the map width (length times 400) and how many m_pBg
	 * slots are loaded. Rows are grouped, and SetStage starts new music at 0, 3, 7, 11, 16 and 21,
	 * the first row of each group.
	 */
	int m_iBackGround2[][] = {
	// 0 벚꽃
	{ R.drawable.st1_01, R.drawable.st1_02, R.drawable.st1_03, R.drawable.st1_04 },
			{ R.drawable.st1_05, R.drawable.st1_06, R.drawable.st1_07,
					R.drawable.st1_08 },
			{ R.drawable.st1_09, R.drawable.st1_10, R.drawable.st1_11 },

			// 1 펭귄 + 기동대
			{ R.drawable.st2_01, R.drawable.st2_02, R.drawable.st2_03,
					R.drawable.st2_04 }, { R.drawable.st2_05 },
			{ R.drawable.st2_06, R.drawable.st2_07, R.drawable.st2_08 },
			{ R.drawable.st2_09, R.drawable.st2_10, R.drawable.st2_11 },

			// 2 고지
			{ R.drawable.st3_01, R.drawable.st3_02, R.drawable.st3_03 },
			{ R.drawable.st3_04, R.drawable.st3_05 },
			{ R.drawable.st3_06, R.drawable.st3_07, R.drawable.st3_08 },
			{ R.drawable.st3_09 },

			// 3 공항
			{ R.drawable.st4_01, R.drawable.st4_02, R.drawable.st4_03,
					R.drawable.st4_04, R.drawable.st4_05, R.drawable.st4_06,
					R.drawable.st4_07 },
			{ R.drawable.st4_08, R.drawable.st4_09, R.drawable.st4_10,
					R.drawable.st4_11 }, { R.drawable.st4_12 },
			{ R.drawable.st4_13 }, { R.drawable.st4_14 },

			// 4 동굴
			{ R.drawable.st5_01, R.drawable.st5_02, R.drawable.st5_03,
					R.drawable.st5_04 }, { R.drawable.st5_05,
					R.drawable.st5_06, R.drawable.st5_07 },
			{ R.drawable.st5_08, R.drawable.st5_09, R.drawable.st5_10 },
			{ R.drawable.st5_11, R.drawable.st5_12, R.drawable.st5_13 },
			{ R.drawable.st5_14, R.drawable.st5_15, R.drawable.st5_16,
					R.drawable.st5_17, R.drawable.st5_18 },

			// 5 용
			{ R.drawable.st6 } };

	/**
	 * m_iStage is the current row. m_iStageCount counts the panels already scrolled past in it,
	 * and SetStage resets it to 0.
	 */
	int m_iStage = 0;
	int m_iStageCount = 0;
	int m_iEnemyViewCount = 0;

	/**
	 * Evaluated when the object is built, so it starts at row 0's length of 4. SetStage overwrites
	 * it for each later row.
	 */
	int m_iStageLast = m_iBackGround2[m_iStage].length;

	/**
	 * Counts down the remaining reinforcement waves. SetStage sets it to 2, or to 3 on stages 10
	 * and 15. Each wave in ProcEnemy lowers it, so each wave fires once per stage.
	 */
	int m_iEnemyAddCount;

	boolean m_bBlack;

	/**
	 * m_iScrollX goes negative as the camera moves within one panel and resets to 0 each time a
	 * panel is passed. m_iBGX is the camera x across the whole row, capped at Map.MAX_X - 200.
	 */
	int m_iScrollX;
	int m_iBGX;

	/**
	 * Recycles every one of the 7 slots, not only those used by the current row, and sets each to
	 * null.
	 */
	void ReleaseBg() {
		int ii;

		for (ii = 0; ii < 7; ii++) {
			if (m_pBg[ii] != null) {
				m_pBg[ii].recycle();
				m_pBg[ii] = null;
			}
		}
	}

	/**
	 * Shake state for the panel path. m_iShakeY holds the current vertical jitter, and
	 * m_lShakeDelay holds when the shake started.
	 */
	int m_iShakeY;
	boolean m_bShakeFlag;
	long m_lShakeDelay;

	/**
	 * Only starts a shake when none is running. A repeat call during a shake neither vibrates
	 * again nor extends the 800 ms window.
	 */
	void InitShake() {
		if (m_bShakeFlag == false) {
			CrashFighter2Activity.StartVibrator(50);
			m_bShakeFlag = true;
			m_lShakeDelay = System.currentTimeMillis();
			m_iShakeY = 0;
		}
	}

	/**
	 * Picks a new jitter on every call as the difference of two equal draws, which spreads evenly
	 * on both sides of zero. After 800 ms from InitShake it resets the jitter to 0 and ends the
	 * shake.
	 */
	void ProcShake() {
		if (m_bShakeFlag == true) {
			m_iShakeY = GameValue.GetInstance().GetRandom(5)
					- GameValue.GetInstance().GetRandom(5);
			if ((System.currentTimeMillis() - m_lShakeDelay) >= 800) {
				m_iShakeY = 0;
				m_bShakeFlag = false;
			}
		}
	}

	/**
	 * Switches to row iStage. It starts round music and a banner on the first row of each group,
	 * and empties the missile, item, enemy and effect managers. It then loads the row's panel
	 * bitmaps, sizes the map and resets the scroll counters. SetEnemy must run after this call,
	 * because this method empties EnemyManager.
	 */
	void SetStage(int iStage) {
		if (iStage == 0) {
			MusicPlayer.getInstance().BgmPlay(R.raw.rd1bgm);
			Stage.GetInstance().InitStageView(R.drawable.round1);
		}
		if (iStage == 3) {
			MusicPlayer.getInstance().BgmPlay(R.raw.rd2bgm);
			Stage.GetInstance().InitStageView(R.drawable.round2);
		}
		if (iStage == 7) {
			MusicPlayer.getInstance().BgmPlay(R.raw.rd3bgm);
			Stage.GetInstance().InitStageView(R.drawable.round3);
		}
		if (iStage == 11) {
			MusicPlayer.getInstance().BgmPlay(R.raw.rd4bgm);
			Stage.GetInstance().InitStageView(R.drawable.round4);
		}
		if (iStage == 16) {
			MusicPlayer.getInstance().BgmPlay(R.raw.rd5bgm);
			Stage.GetInstance().InitStageView(R.drawable.round5);
		}
		if (iStage == 21) {
			MusicPlayer.getInstance().BgmPlay(R.raw.rd6bgm);
			Stage.GetInstance().InitStageView(R.drawable.round6);
		}
		MissileManager.GetInstance().Release();
		EnemyMissileManager.GetInstance().Release();
		itemmanager.GetInstance().Release();
		EnemyManager.GetInstance().Release();
		EffectManager.GetInstance().Release();
		m_bStageClearCheck = true;

		m_iStage = iStage;

		// Rows exist only for 0..21. A larger value skips loading and map setup but still resets
		// the counters below. A negative value would throw at m_iBackGround2[m_iStage].
		if (m_iStage < 22) {
			m_iStageLast = m_iBackGround2[m_iStage].length;
			int ii;
			
			// Each slot is recycled before its new decode. Slots past the row length are not
			// touched here.
			for (ii = 0; ii < m_iBackGround2[m_iStage].length; ii++) {
				if (m_pBg[ii] != null) {
					m_pBg[ii].recycle();
					m_pBg[ii] = null;
				}
				m_pBg[ii] = BitmapFactory.decodeResource(
						GameView.mContext.getResources(),
						m_iBackGround2[m_iStage][ii]);
			}

			// Each panel is 400 wide. Example: row 11 has 7 panels, giving a map 2800 wide. Row 0
			// has 4, giving 1600.
			Map.GetInstance().SetMap(iStage,
					(m_iBackGround2[m_iStage].length * 400),
					m_iBackGround2[m_iStage].length);
		}

		m_iStageCount = 0;
		m_iScrollX = 0;

		m_iBGX = 0;

		// Stages 10 and 15 start with 3 because ProcEnemy runs three boss-HP waves on them.
		m_iEnemyAddCount = 2;
		if (iStage == 10)
			m_iEnemyAddCount = 3;
		if (iStage == 15)
			m_iEnemyAddCount = 3;

		// Remembers the last stage entered. It stays at -1 until SetStage is first called.
		m_iContinueStage = iStage;
	}

	/**
	 * Two rows of 42 names each. Row 0 holds Korean text, row 1 English. Both rows list the same
	 * characters in the same order, so the second index must match between them.
	 */
	String[][] m_szPlayerName = { { "겐쥬로", "김갑환", "데빌류", "드래곤켄", "죠 히가시",
			"K", "테리", "쿄", "한조", "드미트리", "말코싸갓", "케데", "로버트", "이오리", "가일",
			"사쿠라", "앤디", "유키", "춘리", "하오마루", "김동환", "모리야", "에이지",
			"와시즈카", "워울프", "지미", "김재훈", "유리", "릭", "킹", "카인", "루갈", "기스",
			"크라우저", "게니츠", "시라누이 마이", "켄슈", "페페", "아테나", "프리맨", "료", "빌리" }, { "Genjuro",
			"Kim kap Hwan", "Devil Ryu", "Dragon Ken", "Joe Higasi", "K",
			"Terry", "Kyo", "Hanzo", "Dmitri", "Malco Ssagat", "Kaede",
			"Robert", "Iori", "Guile", "Sakura", "Andy", "Yuki", "ChunLi",
			"Haomaru", "Kim dong Hwan", "Moriya", "Eiji", "Washizuka",
			"Were Wolf", "Jimmy", "Kim jae Hoon", "Yuri", "Rick", "King",
			"Kain", "Rugal", "Geese", "Crauser", "Goenitz", "Mai Shiranui",
			"Kensou", "Pepe", "Athena", "Freeman", "Ryo", "Billy" } };

	/**
	 * The same layout as m_szPlayerName: two rows of 42 lines, lined up entry for entry with the
	 * names above.
	 */
	String[][] m_szWinnerMsg = {
			{ "으하하하하 다 덤벼라 상대해 주마 !!", "훗 별거 아니군.", "더 수련하고 덤벼라 !", "세계 최강은 바로 나다 !", "헤헤헤헤헤 너무 쉽네~",
					"........", "좋은 승부였다.", "휴 힘들었네.", "아하하하하하하", "인간의 피맛을 맛보여다오 ", "나는 우주 최강이닷 !!",
					"음 나의 칼은 아직 녹슬지 않았군.", "함부로 나대지 마라.", "공격은 최고의 방어다", "아 부대찌개 먹고 싶군.",
					"호호 난 멋찐 여자 !!", "이젠 좀 놀아볼까?", "칼만 있다면 난 천하무적 !!", "내 손맛이 어때? ㅎㅎ",
					"하오마루란 이름을 기억해라 !!", "헤헤 내 발냄새 어땟어?", "칼은 이렇게 쓰는것이다 !!", "닌자는 전설이다..",
					"이것이 진짜 칼이다.", "발톱맛이 어떠냐? 흐하하하", "유후 한번 놀아보자고 !!", "내 발냄새 어때? ㅋㅋ",
					"호호 나 귀엽지?", "내 주먹 스피드 짱이지 !!", "와인 한잔 하시겠어요? 호호", "실망이군...",
					"싸워보자는 거냐?", "언제든지 덤벼라 !!", "실망이군. 그게 네 녀석이 할수있는 전부냐?",
					"나는 영원하다...", "누구보다 더 아름답고 강한, 그게 바로 나 ", "좀더 놀다 오라고... ㅋㅋ",
					"아주 흥미로웟어.", "잘난체 하지마.", "흥미로워 보이는군.", "상당히 성장했구나.", "캬 캬 캬 캬" },
			{ "I'll reckon euhaha haha Challenge !!", "No big deal.", "Challenge and more practice!",
					"I'm the world's most powerful !", "Hehehe That's easy too ~", "........", "Was a good victory.",
					"Hugh Stuff.", "Ah ha ha ha ha ha ha ha", "Show me the taste tasted blood of the human ",
					"I is the ultimate universe !!", "Well, I still got my knife did not group.",
					"Do not carelessly bare soil.", "Attack is the best defense", "Oh, I want to eat stew.",
					"I'm Lovely Woman !!", "Now Let's have some fun ?", "I am invincible sword if !!", "About my homemade?",
					"HaoMaru Remember the name !", "How was my feet smell?", "The knife I'm so used !", "Ninja is a legend..",
					"This is a real sword.", "Claws How do you like that, huh? Hvar hahaha", "HuHu Once chicks.",
					"Why do my feet smell?", "Or not they cute?", "The best speed my fist !!!",
					"Would you like a glass of wine? Ho Ho", "I'm so disappointed...", "Let's fight are you?", "Come on !!",
					"That's all you can do?", "I are forever ..", "Stronger, more beautiful than anyone else, it's just me",
					"More to come play... HaHa", "So many Interesting.", "Bullshit.", "Looks Interesting",
					"Growth're all a lot", "ki ki ki ki" } };

	int m_iContinueStage = -1;

	/**
	 * Set by SetEnemy on rows 2, 6, 10, 15, 20 and 21, the last row of each group. ProcBackGround2
	 * then shows the clear banner, waits 5000 ms and calls ProcStage(true).
	 */
	boolean m_bLastStage;

	/**
	 * Empties EnemyManager and places the fixed enemies and items for m_iStage. Enemy types 14 to
	 * 18 appear here, one per last row and all five on row 21, with the largest values in the
	 * fourth argument. ProcEnemy reads the HP of those same types to trigger waves. A stage with
	 * no case keeps an empty enemy list.
	 */
	void SetEnemy() {
		EnemyManager.GetInstance().Release();
		m_bLastStage = false;

		switch (m_iStage) {
		// Each case lists positions along the row. On stage 11 the second argument reaches 2628,
		// inside that row's 2800-wide map.
		case 0: // 1:
			EnemyManager.GetInstance().AddEnemy(0, 439, 224, 20, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(1, 682, 267, 40, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(1, 810, 228, 40, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(2, 1020, 268, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(2, 1111, 268, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(4, 1435, 225, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(3, 1522, 272, 60, 0, 0, true, false);

			itemmanager.GetInstance().AddItem(1, 14, 563, 220, 0, 0);
			itemmanager.GetInstance().AddItem(1, 5, 942, 220, 0, 0);
			break;

		case 1: // 2:
			itemmanager.GetInstance().AddItem(1, 0, 279, 266, 0, 0);
			itemmanager.GetInstance().AddItem(5, 1, 765, 224, 0, 0);
			itemmanager.GetInstance().AddItem(2, 2, 1348, 224, 0, 0);

			EnemyManager.GetInstance().AddEnemy(7, 316, 224, 50, 0, 1, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 432, 261, 70, 0, 1, true, false);
			EnemyManager.GetInstance().AddEnemy(6, 517, 236, 45, 0, 1, true, false);
			EnemyManager.GetInstance().AddEnemy(2, 645, 240, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(1, 862, 240, 45, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(0, 1006, 262, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(3, 1236, 235, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(3, 1450, 235, 45, 0, 0, true, false);
			break;

		case 2: // 3:
			itemmanager.GetInstance().AddItem(5, 3, 268, 263, 0, 0);
			itemmanager.GetInstance().AddItem(5, 4, 543, 220, 0, 0);
			itemmanager.GetInstance().AddItem(5, 5, 889, 220, 0, 0);

			EnemyManager.GetInstance().AddEnemy(0, 317, 211, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(0, 384, 265, 35, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(0, 469, 217, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(3, 582, 260, 40, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(3, 687, 207, 45, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(7, 793, 267, 60, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(14, 1156, 240, 320, 0, 0, true, false);

			m_bLastStage = true;
			break;

		case 3: // 4:
			itemmanager.GetInstance().AddItem(0, 6, 349, 220, 0, 0);
			itemmanager.GetInstance().AddItem(1, 7, 609, 265, 0, 0);
			itemmanager.GetInstance().AddItem(1, 8, 658, 265, 0, 0);
			itemmanager.GetInstance().AddItem(6, 9, 1059, 209, 0, 0);

			EnemyManager.GetInstance().AddEnemy(8, 393, 259, 20, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 499, 259, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 614, 205, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 869, 265, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(10, 1112, 265, 125, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(13, 1252, 225, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(5, 1367, 236, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(3, 1512, 259, 40, 0, 0, true, false);
			break;

		case 4: // 5:
			EnemyManager.GetInstance().AddEnemy(10, 346, 210, 130, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 227, 265, 80, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 377, 265, 85, 0, 0, true, false);
			break;

		case 5: // 6:
			itemmanager.GetInstance().AddItem(1, 10, 353, 202, 0, 0);
			itemmanager.GetInstance().AddItem(1, 11, 464, 202, 0, 0);
			itemmanager.GetInstance().AddItem(6, 12, 704, 267, 0, 0);
			itemmanager.GetInstance().AddItem(0, 13, 824, 220, 0, 0);

			EnemyManager.GetInstance().AddEnemy(0, 320, 233, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 438, 269, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 559, 260, 60, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(1, 660, 212, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(7, 901, 264, 90, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 1046, 216, 85, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 1138, 260, 70, 0, 0, true, false);
			break;

		case 6: // 7:
			itemmanager.GetInstance().AddItem(0, 14, 306, 220, 0, 0);
			itemmanager.GetInstance().AddItem(1, 0, 796, 202, 0, 0);
			itemmanager.GetInstance().AddItem(1, 1, 841, 202, 0, 0);

			EnemyManager.GetInstance().AddEnemy(6, 327, 262, 40, 0, 2, true, false);
			EnemyManager.GetInstance().AddEnemy(2, 409, 222, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(3, 500, 260, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(13, 613, 219, 60, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(0, 698, 248, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(1, 796, 248, 90, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(4, 894, 243, 75, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(5, 998, 224, 80, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(7, 1095, 259, 90, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(15, 1156, 227, 400, 0, 0, true, false);
			m_bLastStage = true;
			break;

		case 7: // 8:
			itemmanager.GetInstance().AddItem(4, 2, 332, 215, 0, 0);
			itemmanager.GetInstance().AddItem(0, 3, 965, 220, 0, 0);

			EnemyManager.GetInstance().AddEnemy(8, 450, 254, 50, 0, 2, true, false);
			EnemyManager.GetInstance().AddEnemy(6, 540, 212, 40, 0, 1, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 642, 265, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(5, 720, 216, 50, 0, 1, true, false);
			EnemyManager.GetInstance().AddEnemy(4, 789, 216, 50, 0, 1, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 874, 269, 80, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(10, 1066, 260, 120, 0, 0, true, false);
			break;

		case 8: // 9:
			itemmanager.GetInstance().AddItem(3, 4, 366, 208, 0, 0);
			itemmanager.GetInstance().AddItem(3, 5, 366, 270, 0, 0);
			itemmanager.GetInstance().AddItem(3, 6, 443, 208, 0, 0);
			itemmanager.GetInstance().AddItem(3, 7, 443, 270, 0, 0);

			EnemyManager.GetInstance().AddEnemy(8, 281, 242, 40, 0, 2, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 512, 242, 50, 0, 2, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 585, 217, 60, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 625, 269, 75, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(10, 747, 248, 140, 0, 0, true, false);
			break;

		case 9: // 10:
			itemmanager.GetInstance().AddItem(6, 8, 341, 215, 0, 0);
			itemmanager.GetInstance().AddItem(6, 9, 391, 215, 0, 0);
			itemmanager.GetInstance().AddItem(6, 10, 768, 274, 0, 0);
			itemmanager.GetInstance().AddItem(5, 11, 950, 215, 0, 0);

			EnemyManager.GetInstance().AddEnemy(13, 285, 264, 30, 0, 2, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 404, 242, 20, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(10, 522, 272, 100, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 626, 219, 80, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(7, 833, 264, 30, 0, 1, true, false);
			EnemyManager.GetInstance().AddEnemy(1, 938, 264, 20, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 1112, 242, 40, 0, 0, true, false);
			break;

		case 10: // 11:
			EnemyManager.GetInstance().AddEnemy(16, 359, 223, 430, 0, 0, true, false);
			m_bLastStage = true;
			break;

		case 11: // 12:
			itemmanager.GetInstance().AddItem(5, 12, 379, 239, 0, 0);
			itemmanager.GetInstance().AddItem(6, 13, 1133, 241, 0, 0);
			itemmanager.GetInstance().AddItem(3, 14, 2038, 241, 0, 0);

			EnemyManager.GetInstance().AddEnemy(7, 329, 276, 20, 0, 1, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 458, 254, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 541, 267, 20, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 637, 255, 40, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 728, 273, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 813, 258, 40, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 969, 268, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 1048, 252, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 1116, 268, 20, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 1203, 249, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 1298, 266, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 1418, 260, 40, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 1489, 246, 24, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 1578, 266, 43, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 1665, 247, 34, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 1756, 267, 35, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 1866, 272, 100, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 1959, 269, 80, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 2073, 259, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 2190, 259, 60, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(10, 2301, 236, 110, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(10, 2382, 264, 100, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(10, 2499, 240, 80, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(10, 2628, 263, 90, 0, 0, true, false);
			break;

		case 12: // 13:
			itemmanager.GetInstance().AddItem(3, 0, 335, 201, 0, 0);
			itemmanager.GetInstance().AddItem(3, 1, 407, 201, 0, 0);
			itemmanager.GetInstance().AddItem(6, 2, 639, 272, 0, 0);
			itemmanager.GetInstance().AddItem(6, 3, 833, 196, 0, 0);
			itemmanager.GetInstance().AddItem(5, 4, 1139, 277, 0, 0);
			itemmanager.GetInstance().AddItem(5, 5, 1237, 205, 0, 0);

			EnemyManager.GetInstance().AddEnemy(11, 304, 275, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 386, 229, 40, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 470, 271, 74, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 556, 195, 40, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 623, 195, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 676, 195, 60, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 725, 266, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 781, 266, 60, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 836, 266, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(0, 894, 215, 40, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(0, 928, 256, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(1, 995, 215, 40, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(6, 1215, 263, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(13, 1309, 257, 20, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(10, 1401, 216, 90, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(10, 1526, 257, 95, 0, 0, true, false);
			break;

		case 13: // 14:
			EnemyManager.GetInstance().AddEnemy(10, 262, 238, 100, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(10, 344, 201, 80, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(10, 344, 267, 95, 0, 0, true, false);
			break;

		case 14: // 15:
			EnemyManager.GetInstance().AddEnemy(11, 262, 238, 100, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 344, 201, 110, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 344, 267, 50, 0, 0, true, false);
			break;

		case 15: // 16:
			m_bLastStage = true;
			EnemyManager.GetInstance().AddEnemy(17, 356, 246, 470, 0, 0, true, false);
			break;

		case 16: // 17:
			itemmanager.GetInstance().AddItem(1, 6, 379, 212, 0, 0);
			itemmanager.GetInstance().AddItem(1, 7, 424, 212, 0, 0);
			itemmanager.GetInstance().AddItem(6, 8, 600, 272, 0, 0);
			itemmanager.GetInstance().AddItem(6, 9, 703, 202, 0, 0);
			itemmanager.GetInstance().AddItem(3, 10, 1230, 245, 0, 0);

			EnemyManager.GetInstance().AddEnemy(11, 334, 266, 80, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 414, 236, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 516, 221, 60, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 676, 267, 75, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 767, 233, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 831, 233, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 833, 278, 50, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 913, 222, 76, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 977, 256, 80, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 1061, 229, 80, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 1139, 264, 30, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 1308, 226, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 1425, 259, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 1515, 232, 70, 0, 0, true, false);
			break;

		case 17: // 18:
			itemmanager.GetInstance().AddItem(3, 11, 300, 215, 0, 0);
			itemmanager.GetInstance().AddItem(5, 12, 643, 217, 0, 0);

			EnemyManager.GetInstance().AddEnemy(9, 293, 262, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 361, 223, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 369, 278, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 443, 219, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 515, 275, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 570, 215, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 602, 270, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 695, 213, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 691, 268, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 800, 265, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 854, 214, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 935, 268, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 1005, 222, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 1078, 272, 70, 0, 0, true, false);
			break;

		case 18: // 19:
			itemmanager.GetInstance().AddItem(5, 13, 345, 217, 0, 0);
			itemmanager.GetInstance().AddItem(5, 14, 536, 217, 0, 0);
			itemmanager.GetInstance().AddItem(5, 0, 738, 217, 0, 0);
			itemmanager.GetInstance().AddItem(5, 1, 972, 217, 0, 0);

			EnemyManager.GetInstance().AddEnemy(12, 347, 268, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 416, 242, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 496, 262, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 571, 229, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 620, 262, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 702, 230, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 766, 271, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 825, 221, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 888, 262, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 970, 235, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 1046, 273, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 1106, 232, 70, 0, 0, true, false);
			break;

		case 19: // 20:
			itemmanager.GetInstance().AddItem(2, 2, 440, 225, 0, 0);
			itemmanager.GetInstance().AddItem(2, 3, 726, 225, 0, 0);
			itemmanager.GetInstance().AddItem(2, 4, 1050, 225, 0, 0);

			EnemyManager.GetInstance().AddEnemy(8, 270, 262, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 359, 240, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 512, 259, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 563, 272, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 629, 225, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 695, 269, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 827, 273, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 875, 216, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 917, 267, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 969, 230, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 1030, 272, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 1130, 270, 70, 0, 0, true, false);
			break;

		case 20: // 21:
			itemmanager.GetInstance().AddItem(5, 5, 324, 213, 0, 0);
			itemmanager.GetInstance().AddItem(5, 6, 324, 281, 0, 0);
			itemmanager.GetInstance().AddItem(5, 7, 581, 249, 0, 0);
			itemmanager.GetInstance().AddItem(5, 8, 785, 274, 0, 0);
			itemmanager.GetInstance().AddItem(5, 9, 835, 214, 0, 0);
			itemmanager.GetInstance().AddItem(5, 10, 1615, 250, 0, 0);

			EnemyManager.GetInstance().AddEnemy(7, 405, 248, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(7, 505, 220, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(7, 488, 278, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(7, 662, 249, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 736, 216, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 882, 265, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(8, 954, 215, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 1039, 272, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(9, 1105, 226, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 1215, 229, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(11, 1344, 221, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 1419, 268, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(12, 1515, 227, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(13, 1570, 273, 70, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(18, 1970, 256, 470, 0, 0, true, false);
			m_bLastStage = true;
			break;

		case 21: // 22:
			EnemyManager.GetInstance().AddEnemy(14, 0, 256, 370, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(15, 0, 216, 400, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(16, 398, 216, 430, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(17, 398, 226, 460, 0, 0, true, false);
			EnemyManager.GetInstance().AddEnemy(18, 398, 256, 500, 0, 0, true, false);
			m_bLastStage = true;
			break;
		}
	}

	void AddEnemy() {
	}

	/**
	 * Adds reinforcements based on the current row, panel count and boss HP. Every spawn starts at
	 * x -100. Each wave is gated by m_iEnemyAddCount and lowers it, so a wave cannot repeat while
	 * the condition stays true.
	 */
	void ProcEnemy() {
		// Stage 0 adds one pair when panel 2 is reached. The count drops to 1, and no later check
		// on stage 0 reads it.
		if ((m_iStage == 0) && (m_iStageCount == 2)) {
			if (m_iEnemyAddCount == 2) {
				m_iEnemyAddCount = 1;
				EnemyManager.GetInstance().AddEnemy(0, 0 - 100, 224, 20, 1, 0,
						false, false);
				EnemyManager.GetInstance().AddEnemy(1, 0 - 100, 267, 40, 1, 0,
						false, false);
			}
		}

		// On stages 2 and 6, the waves are keyed to the HP of the stage's boss, type 14 or 15. The
		// first wave comes at 200 or below, the second at 100 or below. One big hit can pass both
		// thresholds, and then both waves fire on consecutive frames.
		if (((m_iStage == 2) || (m_iStage == 6)) && (m_iStageCount == 2)) {
			if ((EnemyManager.GetInstance().GetHP(m_iStage == 2 ? 14 : 15) <= 200)
					&& (m_iEnemyAddCount == 2)) {
				m_iEnemyAddCount = 1;
				EnemyManager.GetInstance().AddEnemy(7, 0 - 100, 200,
						40, 1, 0, false, false);
				EnemyManager.GetInstance().AddEnemy(9, 0 - 100, 190, 60,
						1, 0, false, false);
				EnemyManager.GetInstance().AddEnemy(4, 0 - 100, 200, 30, 1,
						0, false, false);
				EnemyManager.GetInstance().AddEnemy(5, 0 - 100, 210, 35, 1,
						0, false, false);
			}

			if ((EnemyManager.GetInstance().GetHP(m_iStage == 2 ? 14 : 15) <= 100)
					&& (m_iEnemyAddCount == 1)) {
				m_iEnemyAddCount = 0;
				EnemyManager.GetInstance().AddEnemy(11, 0 - 100,
						200, 60, 1, 0, false, false);
				EnemyManager.GetInstance().AddEnemy(12, 0 - 100, 190, 60,
						1, 0, false, false);
				EnemyManager.GetInstance().AddEnemy(4, 0 - 100, 200, 30, 1,
						0, false, false);
				EnemyManager.GetInstance().AddEnemy(5, 0 - 100, 210, 35, 1,
						0, false, false);
			}
		}

		// Stage 3 freezes the camera at panel 2 and adds three enemies. Scrolling resumes in
		// ProcBackGround2 once EnemyManager.IsEnemy() is true.
		if ((m_iStage == 3) && (m_iStageCount == 2)) {
			if (m_iEnemyAddCount == 2) {
				m_bScrollStop = true;

				m_iEnemyAddCount = 1;
				EnemyManager.GetInstance().AddEnemy(0, 0 - 100, 224, 20, 1, 0,
						false, false);
				EnemyManager.GetInstance().AddEnemy(1, 0 - 100, 267, 40, 1, 0,
						false, false);
				EnemyManager.GetInstance().AddEnemy(4, 0 - 100, 200, 30, 1,
						0, false, false);
			}
		}

		// Stages 10 and 15 have three waves, at HP 300, 200 and 100 of the stage's boss, type 16
		// or 17. That is why SetStage starts them with a count of 3.
		if ((m_iStage == 10) || (m_iStage == 15)) {
			// There is no panel check here. Rows 10 and 15 have one panel each, so ProcBackGround2
			// goes straight to the clear branch and the waves depend only on boss HP.
			if ((EnemyManager.GetInstance().GetHP(m_iStage == 10 ? 16 : 17) <= 300)
					&& (m_iEnemyAddCount == 3)) {
				m_iEnemyAddCount = 2;
				EnemyManager.GetInstance().AddEnemy(7, 0 - 100, 200,
						40, 1, 0, false, false);
				EnemyManager.GetInstance().AddEnemy(7, 0 - 100, 190,
						60, 1, 0, false, false);
				EnemyManager.GetInstance().AddEnemy(4, 0 - 100, 200, 30, 1,
						0, false, false);
				EnemyManager.GetInstance().AddEnemy(13, 0 - 100, 210, 35, 1,
						0, false, false);
			}

			if ((EnemyManager.GetInstance().GetHP(m_iStage == 10 ? 16 : 17) <= 200)
					&& (m_iEnemyAddCount == 2)) {
				m_iEnemyAddCount = 1;
				EnemyManager.GetInstance().AddEnemy(11, 0 - 100, 200, 90,
						1, 0, false, false);
				EnemyManager.GetInstance().AddEnemy(12, 0 - 100, 190,
						90, 1, 0, false, false);
				EnemyManager.GetInstance().AddEnemy(11, 0 - 100, 200, 90,
						1, 0, false, false);
			}

			if ((EnemyManager.GetInstance().GetHP(m_iStage == 10 ? 16 : 17) <= 100)
					&& (m_iEnemyAddCount == 1)) {
				m_iEnemyAddCount = 0;
				EnemyManager.GetInstance().AddEnemy(9, 0 - 100,
						190, 90, 1, 0, false, false);
				EnemyManager.GetInstance().AddEnemy(4, 0 - 100, 200, 90, 1,
						0, false, false);
				EnemyManager.GetInstance().AddEnemy(5, 0 - 100, 210, 95, 1,
						0, false, false);
			}
		}

		// On stage 11, scrolling stops at panel 2 and again at panel 4; the count drops from 2
		// to 1 at the first stop and from 1 to 0 at the second.
		if (m_iStage == 11) {
			if (((m_iStageCount == 2) && (m_iEnemyAddCount == 2))
					|| ((m_iStageCount == 4) && (m_iEnemyAddCount == 1))) {
				m_iEnemyAddCount--;
				m_bScrollStop = true;
			}
		}

		// Stage 21 checks every 30000 ms and adds four enemies of random type 4 plus a draw of 10.
		// It does this only if at most one enemy remains and type 18 still has HP.
		if (m_iStage == 21) {
			long lNow = System.currentTimeMillis();

			if ((lNow - m_lEnemyCreateTime) >= 30000) {
				// The timestamp is updated even when nothing spawns, so the next check waits
				// another 30000 ms.
				m_lEnemyCreateTime = lNow;

				if ((EnemyManager.GetInstance().GetEnemyCount() <= 1)
						&& (EnemyManager.GetInstance().GetHP(18) > 0)) {
					EnemyManager.GetInstance().AddEnemy(
							4 + GameValue.GetInstance().GetRandom(10), 0 - 100,
							180, 80, 1, 0, false, false);

					EnemyManager.GetInstance().AddEnemy(
							4 + GameValue.GetInstance().GetRandom(10), 0 - 100,
							200, 80, 1, 0, false, false);

					EnemyManager.GetInstance().AddEnemy(
							4 + GameValue.GetInstance().GetRandom(10), 0 - 100,
							220, 80, 1, 0, false, false);
					EnemyManager.GetInstance().AddEnemy(
							4 + GameValue.GetInstance().GetRandom(10), 0 - 100,
							210, 85, 1, 0, false, false);
				}
			}
		}

	}

	/**
	 * Sends the camera x to the other device, only in Bluetooth mode. Two bytes are reserved at
	 * offset 0, then come a type byte and the integer m_iBGX. The running total len, including
	 * those two bytes, is written back into offset 0 as a short.
	 */
	void SendBgX() {
		int len;
		byte data[];

		if (GameMain.GetInstance().m_bBlueToothFlag == true) {
			data = new byte[512];
			len = 2;

			len += Parse.GetInstance().SetChar(
					(byte) Protocol.ProtocolType.MC_BGX.ordinal(), data, len);
			len += Parse.GetInstance().SetInteger(m_iBGX, data, len);
			Parse.GetInstance().SetShort((short) len, data, 0);
			CrashFighter2Activity.sendMessage2(data);
		}
	}

	/**
	 * One step of the panel path. It moves the camera to m_iBGX, times out the boss face panels,
	 * then either scrolls, waits at a stop, or handles the stage clear. Every call ends by running
	 * ProcEnemy and ProcShake, whichever branch was taken.
	 */
	void ProcBackGround2() {
		boolean bScroll = false;
		int iplx;
		int ienx;

		Map.GetInstance().AutoCamera(m_iBGX, 0);

		// The face panel hides on the 142nd call after SetFace: the post-increment compares 0
		// through 140 before the test passes.
		if (m_bFaceView == true)
			if (m_iFaceViewTime++ > 140)
				m_bFaceView = false;

		if (m_bFaceView2 == true)
			if (m_iFaceViewTime2++ > 140)
				m_bFaceView2 = false;

		// Scrolling is allowed until the last panel. Example: with 4 panels it runs while
		// m_iStageCount is 0, 1 or 2. A one-panel row fails this test at once (1 > 1 is false) and
		// goes straight to the clear branch.
		if (m_iStageLast > (m_iStageCount + 1)) {
			if (m_bScrollStop == false) {
				// A dead enemy is treated as standing at m_iBGX + 11. This passes the "more than
				// 10 ahead" test below, so a dead enemy never blocks scrolling.
				if (GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_bLife == true)
					ienx = (int) GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX;
				else
					ienx = m_iBGX + 11;

				iplx = (int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX;

				bScroll = false;

				if (GameMain.GetInstance().m_bBlueToothFlag == false) {
					// Holds the player within 390 of the camera's left edge, m_iMONX.
					if ((GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX - Map.GetInstance().m_iMONX) > 400 - 10) {
						GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = Map.GetInstance().m_iMONX + 400 - 10;
					}

					// Scrolls by the player's speed when the enemy is more than 10 past m_iBGX and
					// the player is more than 200 into the view. Example: m_iMONX 100 and player x
					// 320 give 220, so the camera moves. The speed is cast to int, so a speed
					// below 1 moves nothing.
					if ((ienx > (m_iBGX + 10))
							&& ((GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX - Map.GetInstance().m_iMONX) > 200)) {
						m_iScrollX -= (int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]
								.GetSpeed();
						m_iBGX += (int) GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun]
								.GetSpeed();

						// The cap keeps the camera 200 short of the map's right end.
						if (m_iBGX > (Map.GetInstance().MAX_X - 200))
							m_iBGX = Map.GetInstance().MAX_X - 200;
					}

				} else {
					// In Bluetooth mode both fighters are clamped. Either one pushing past 200,
					// while the other is ahead of the camera, scrolls by a fixed 2 rather than by
					// a speed.
					if ((GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX - Map.GetInstance().m_iMONX) > 400 - 10) {
						GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = Map.GetInstance().m_iMONX + 400 - 10;
					}

					if ((GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX - Map.GetInstance().m_iMONX) > 400 - 10) {
						GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = Map.GetInstance().m_iMONX + 400 - 10;
					}

					if ((ienx > (m_iBGX + 10))
							&& ((GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX - Map.GetInstance().m_iMONX) > 200)) {
						bScroll = true;
					}
					if ((iplx > (m_iBGX + 10))
							&& ((GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX - Map.GetInstance().m_iMONX) > 200)) {
						bScroll = true;
					}

					if (bScroll == true) {
						m_iScrollX -= 2;
						m_iBGX += 2;

						if (m_iBGX > (Map.GetInstance().MAX_X - 200))
							m_iBGX = Map.GetInstance().MAX_X - 200;
					}
				}

				// A panel is passed once the accumulated scroll exceeds one screen width. Example:
				// with a width of 400 and a speed of 3, the 134th step reaches -402. The counter
				// then restarts at 0, and the extra 2 is dropped.
				if (m_iScrollX < (0 - Define.GetInstance().GetScreenX())) {
					m_iScrollX = 0;
					m_iStageCount++;
					AddEnemy();
				}
			} else {
				// While stopped, both fighters are still clamped to the view, and the stop lifts
				// only when EnemyManager.IsEnemy() is true.
				if ((GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX - Map.GetInstance().m_iMONX) > 400 - 10) {
					GameMain.GetInstance().m_pUser[GameMain.GetInstance().m_iPlayerSun].m_fX = Map.GetInstance().m_iMONX + 400 - 10;
				}

				if ((GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX - Map.GetInstance().m_iMONX) > 400 - 10) {
					GameMain.GetInstance().m_pEnemy[GameMain.GetInstance().m_iEnemySun].m_fX = Map.GetInstance().m_iMONX + 400 - 10;
				}

				if (EnemyManager.GetInstance().IsEnemy() == true) {
					Stage.GetInstance().InitGo();
					m_bScrollStop = false;
				}
			}
		} else {
			// On the last panel, the first pass after IsEnemy() turns true starts fade 2. On a
			// last row it also stops the music and shows the clear banner. Later passes call
			// ProcStage once the fade alpha reaches 255, with a 5000 ms wait on last rows.
			if (EnemyManager.GetInstance().IsEnemy() == true) {
				if (m_bStageClearCheck == true) {
					m_bStageClearCheck = false;

					Stage.GetInstance().InitFade(2);

					if (m_bLastStage == true) {
						// 마지막이면 스테이지 클리어라고 표시
						MusicPlayer.getInstance().BgmStop();
						Stage.GetInstance().InitStageView(
								R.drawable.stageclear);
						m_lStageClearTime = System.currentTimeMillis();
					}
				} else {
					if (m_bLastStage == true) {
						if ((System.currentTimeMillis() - m_lStageClearTime) >= 5000)
							if (Stage.GetInstance().m_iFadeAlpha >= 255) {
								// true is passed only after a last row. That is the value
								// Stage.SetUserPosition receives as bhpfull.
								ProcStage(true);
							}
					} else {
						if (Stage.GetInstance().m_iFadeAlpha >= 255) {
							ProcStage(false);
						}
					}
				}

			}
		}

		ProcEnemy();
		ProcShake();
	}

	/**
	 * Row 21 leads to the ending. Any other row moves to the next one in a fixed order. SetStage
	 * empties the managers and sets m_iStage, which SetEnemy reads. If SetEnemy ran first, it
	 * would place the old row's enemies and SetStage would then clear them.
	 */
	void ProcStage(boolean bhpfull) {
		if (m_iStage == 21) {
			Ending.GetInstance().InitEnding();
		} else {
			SetStage(m_iStage + 1);

			Stage.GetInstance().SetUserPosition(bhpfull);
			SetEnemy();
			Stage.GetInstance().InitFade(1);
		}
	}

	/**
	 * Offsets ixx by 384 per step of iorder. Example: iorder 2 and ixx 10 give 778.
	 */
	int GetBGX(int iorder, int ixx) {
		int ix;

		ix = (iorder * 384);

		return (ix + ixx);
	}

	/**
	 * Draws the map, then the HUD: faces, HP bars and life counts for user 0 and enemy 0, plus the
	 * two boss face panels when shown. The face sprite is m_iPlayerFace plus the character type,
	 * so face drawable ids are treated as consecutive, starting at face_00.
	 */
	void PutBackGround() {
		Map.GetInstance().DrawMap();

		Sprite.GetInstance().PutSprite(
				1.0f,
				40.0f,
				m_iPlayerFace
						+ GameMain.GetInstance().m_pUser[0].m_cCharacterType,
				255, false, false, false, false);

		Sprite.GetInstance().PutSprite(25.0f, 41.0f, R.drawable.hpbarbg, 255,
				false, false, false, false);

		// HP is scaled against a maximum of 400 with integer math, then applied to the bar width.
		// Example: HP 250 gives 25000 / 400 = 62, and a 150-wide bar is then drawn 93 wide.
		int Hp1 = ((int) GameMain.GetInstance().m_pUser[0].m_fHP) * 100
				/ 400;

		int Hp2 = Sprite.GetInstance().GetSpriteWidth(R.drawable.hpbar) * Hp1
				/ 100;

		Sprite.GetInstance().PutSpriteLength(26.0f, 42.0f, R.drawable.hpbar,
				Hp2);

		// The enemy's HUD is drawn only while enemy slot 0 is alive, so its face, bar and life
		// count disappear when it dies.
		if (GameMain.GetInstance().m_pEnemy[0].m_bLife == true) {
			Sprite.GetInstance().PutSprite(
					200.0f + 1,
					40.0f,
					m_iPlayerFace
							+ GameMain.GetInstance().m_pEnemy[0].m_cCharacterType,
					255, false, false, false, false);

			Sprite.GetInstance().PutSprite(224.0f + 1, 41.0f,
					R.drawable.hpbarbg, 255, false, false, false, false);

			Hp1 = ((int) GameMain.GetInstance().m_pEnemy[0].m_fHP) * 100
					/ 400;

			Hp2 = Sprite.GetInstance().GetSpriteWidth(R.drawable.hpbar) * Hp1
					/ 100;

			Sprite.GetInstance().PutSpriteLength(
					225.0f + 1,
					42.0f,
					R.drawable.hpbar,
					Hp2);

			GameMain.GetInstance().PutText(
					230.0f,
					47.0f,
					"LIFE x " + Stage.GetInstance().m_iEnemyLife, // 룰 바꾸면 같이 고쳐 줘야함
					12, false);
		}

		GameMain.GetInstance().PutText(
				30.0f,
				47.0f,
				"LIFE x " + Stage.GetInstance().m_iPlayerLife, // 룰 바꾸면 같이 고쳐 줘야함
				12, false);

		if (m_bFaceView) {
			Sprite.GetInstance().PutSprite(1.0f,
					65.0f, m_iEnemyFaceIndex,
					255, false, false, false, false);

			// The divisor is the maximum given to SetFace. SetFace must receive a maximum above 0,
			// or this line throws ArithmeticException while the panel is shown.
			Hp1 = m_iEnemyHP * 100 / m_iEnemyHPMAX;
			Hp2 = Sprite.GetInstance().GetSpriteWidth(R.drawable.hpbar) * Hp1
					/ 100;
			Sprite.GetInstance().PutSpriteLength(26.0f,
					84.0f, R.drawable.hpbar,
					Hp2);
		}

		if (m_bFaceView2) {
			Sprite.GetInstance().PutSprite(200.0f + 1, 65.0f,
					m_iEnemyFaceIndex2, 255, false, false, false, false);

			Hp1 = m_iEnemyHP2 * 100 / m_iEnemyHPMAX2;
			Hp2 = Sprite.GetInstance().GetSpriteWidth(R.drawable.hpbar) * Hp1 / 100;
			Sprite.GetInstance().PutSpriteLength(225.0f + 1,
					84.0f,
							R.drawable.hpbar, Hp2);

		}

	}

	/**
	 * m_iFaceTime throttles SetFace calls. m_iFaceViewTime counts how long the panel has been
	 * shown, and ProcBackGround2 hides it once that count passes 140.
	 */
	int m_iFaceTime = 0;
	int m_iFaceViewTime = 0;

	int m_iFaceTime2 = 0;
	int m_iFaceViewTime2 = 0;

	boolean m_bFaceView;
	boolean m_bFaceView2;

	int m_iEnemyFaceIndex;
	int m_iEnemyHP;
	int m_iEnemyHPMAX;

	int m_iEnemyFaceIndex2;
	int m_iEnemyHP2;
	int m_iEnemyHPMAX2;

	/**
	 * Base id for HUD faces. The character type is added to it in PutBackGround.
	 */
	int m_iPlayerFace = R.drawable.face_00;

	/**
	 * Accepts a new face and HP only every 12th call. The post-increment compares 0 through 10
	 * before the test passes, then the counter resets. Each accepted call restarts the 140-count
	 * display timer, so steady updates keep the panel on screen. The return value tells the caller
	 * whether this call's values were taken.
	 */
	boolean SetFace(int iFaceIndex, int iHP, int iHPMax) {
		boolean bSet;

		bSet = true;

		if (m_iFaceTime++ > 10) {
			m_bFaceView = true;
			m_iFaceTime = 0;
			m_iFaceViewTime = 0;
			m_iEnemyFaceIndex = iFaceIndex;

			m_iEnemyHP = iHP;
			m_iEnemyHPMAX = iHPMax;
		} else
			bSet = false;

		return (bSet);
	}

	/**
	 * The same throttle and timer as SetFace, for the second panel drawn at x 201, using its own
	 * counters.
	 */
	boolean SetFace2(int iFaceIndex, int iHP, int iHPMax) {
		boolean bSet;

		bSet = true;

		if (m_iFaceTime2++ > 10) {
			m_bFaceView2 = true;
			m_iFaceTime2 = 0;
			m_iFaceViewTime2 = 0;
			m_iEnemyFaceIndex2 = iFaceIndex;

			m_iEnemyHP2 = iHP;
			m_iEnemyHPMAX2 = iHPMax;
		} else
			bSet = false;

		return (bSet);
	}

}
