/*
 * Runs the game's top-level loop as one shared instance: GameProc advances whichever screen
 * m_iGameState names, and GameDraw paints that same screen, either through another screen's
 * singleton or through the title, fight and practice code here. A fight is set up by InitGame or
 * InitPractice, which call ResetGame or ResetGameGroup to place the fighters and then ResetGame2
 * to open a round. ProcGame then walks m_iGameView through intro fades, round and fight banners,
 * the fight, the KO wait, the match result and the next-match screen. SubPlayerHP, SubEnemyHP and
 * CheckGroupFinish are what move a fight into the KO view. Each side holds three User slots, and
 * m_iPlayerSun and m_iEnemySun pick the active slot outside group mode. Win, level and exp totals
 * are raised by AddExp or AddBattleExp, once per match result.
 */
package arix.cf2;

public class GameMain {

	static final int STATE_KOREA = 0;
	static final int STATE_OTHER = 1;
	/**
	 * Starts at -1, which shows the English labels on the title screen. DrawGame also uses
	 * m_iSTATE to index BackGround's name and winner-message tables, so it must be 0 or 1 before a
	 * fight is drawn.
	 */
	public static int m_iSTATE = -1;
		
	/**
	 * Screen codes held in m_iGameState; GameProc and GameDraw switch on them, and STATE_LOGO has
	 * no case in either, so that state does nothing there.
	 */
	public static final int STATE_RSCLOAD = -1;
	public static final int STATE_LOADING = 0;
	public static final int STATE_LOGO = 1;
	public static final int STATE_TITLE = 2;
	public static final int STATE_GAME = 3;
	public static final int STATE_ENDING = 4;
	public static final int STATE_SELECT = 5;
	public static final int STATE_PRACTICE = 6;
	public static final int STATE_ARCADEGAME = 7;
	public static final int STATE_BLUETOOTHGAME = 8;
	public static final int STATE_RECORD = 9;
	public static final int STATE_LOGIN = 10;
	public static final int STATE_WAITROOM = 11;
	public static final int STATE_MINIGAME = 12;
	/**
	 * Static, and it starts at STATE_RSCLOAD, so the first GameProc calls count load frames before
	 * any screen runs.
	 */
	static int m_iGameState = STATE_RSCLOAD;
	
	boolean m_bContinue;
	
	/**
	 * Values for m_iGameMode. ProcTitle sets the mode before it leaves for the select screen, and
	 * ProcGame, DrawGame, DrawWin and ProcBgZoom all branch on it.
	 */
	public static final int ARCADE_MODE = 1;
	public static final int VS_MODE = 2;
	public static final int TEAM_MODE = 3;	
	public static final int GROUP_MODE = 4;	
	
	boolean m_bKeyboardView = false;
	 
	int m_iMyUDPPort;
	String m_szRealIP;
	int m_iPlayerPingResult = 0;
	int m_iEnemyPingResult = 0;
	int m_iTotalRoom;
	int m_iTotalUser;
	int m_iMyRoom;
	String m_szMasterNickName = "";
	String m_szChallengeNickName = "";
	int m_iMyIndex;
	int m_iOtherIndex;
	
	String m_szChatText = "";
	
	/**
	 * True for a Bluetooth match. It turns off the level bonus in ResetGame, splits collision
	 * checks and AI between the master and non-master devices, and replaces the local finish
	 * handling with message 6.
	 */
	boolean m_bBlueToothFlag = false;
	
	/**
	 * Back button at (10,10), shared by the login and practice screens; ProcButton reports a press
	 * and DrawButton paints it.
	 */
	Button m_pBackButton = new Button(R.drawable.backbutton,R.drawable.backbutton,10,10);
	
	/**
	 * Built eagerly when the class loads. Code here reaches its state both through GetInstance()
	 * and through plain field access, and both land on this object as long as no second GameMain
	 * is constructed.
	 */
	private static GameMain m_Instance = new GameMain();
	
	public static GameMain GetInstance()
	{
		return m_Instance;  
	}
	
	/**
	 * Frame setting that ProcGame hands back to GameTimer.InitFrame after the slowdown that
	 * follows a KO.
	 */
	int m_iGameSpeed = 60;
	boolean m_bGameEnding;
	boolean m_bGameFinish = false;
	/**
	 * Index, 0 to 2, of the active fighter in m_pUser and m_pEnemy. Team mode advances the loser's
	 * index after each KO, while group mode uses all three slots at once.
	 */
	int m_iPlayerSun = 0;
	int m_iEnemySun = 0;
	int m_iEnemyAlpha = 0;
	/**
	 * Starts at _DIFFICULT_NORMAL; the option screen cycles it from EASY to NORMAL to HARD to
	 * VERYHARD and back to EASY.
	 */
	int m_iDifficult = 150;
	int m_iWin;
	int m_iLose;
	int m_iLevel;
	int m_iExp;
	int m_iNextExp;

	static final int _DIFFICULT_EASY = 250;
	static final int _DIFFICULT_NORMAL = 150;
	static final int _DIFFICULT_HARD = 50;	
	static final int _DIFFICULT_VERYHARD = 17;	
	
	int m_iPlayerWin;
	int m_iEnemyWin;
	
	/**
	 * Phases held in m_iGameView, listed in the order ProcGame usually walks them: FADEOUT1 is the
	 * single-player VS intro, FADEOUT2 and FADEOUT3 uncover the arena, VIEW and FIGHT_READY show
	 * the round and fight banners, FIGHT is play, GAMEEND follows a KO, GAMEFINISH shows the match
	 * result and WINNER the next-match screen. DrawGame's test view < _ROUND_GAMEEND depends on
	 * this numeric order.
	 */
	static final int _ROUND_FADEOUT1 = 0;
	static final int _ROUND_FADEOUT2 = 1;
	static final int _ROUND_FADEOUT3 = 2;
	static final int _ROUND_VIEW = 3;
	static final int _ROUND_FIGHT_READY = 4;
	static final int _ROUND_FIGHT = 5;
	static final int _ROUND_GAMEEND = 6;
	static final int _ROUND_GAMEFINISH = 7;
	static final int _ROUND_WINNER = 8;
	
	/**
	 * Three fighter slots per side. They are created once in the constructor and re-initialised in
	 * place by the reset methods; InitUser receives side 0 for m_pUser and side 1 for m_pEnemy.
	 */
	User m_pUser[] = new User[3];
	User m_pEnemy[] = new User[3];
	/**
	 * Team rosters of character indices, with -1 for an empty slot. A character index also indexes
	 * the 42-entry exp and level tables below.
	 */
	int m_iUserCharacter[] = {-1,-1,-1};
	int m_iEnemyCharacter[] = {-1,-1,-1};
	int m_iUseCharacter = 42;
	/**
	 * Full HP. HP bars are drawn as a share of this value, and group resets and AddPlayerHp cap at
	 * it.
	 */
	static final int MAX_HP = 400;
	/**
	 * Drives ProcBgZoom: true eases m_fGameBGZoom back toward 1.0, false toward 0.8. m_iScaleX and
	 * m_iScaleY are the pivot for that canvas scale.
	 */
	boolean m_bGameBGZoomFlag = true;
	boolean m_bGamingMenu;
	float m_fGameBGZoom = 1.0f;
	int m_iDistance = 0;
	int m_iScaleX = 150;
	int m_iScaleY = 300;
	int m_iGameView;
	/**
	 * Holds a drawable id, not a count. Resets set it to R.drawable.round1, each ResetGame2 adds
	 * one, and the banner drawn is m_iRound-1. The banner for round n is therefore round1 + n - 1,
	 * stepping by resource id.
	 */
	int m_iRound;
	/**
	 * Shared fade alpha. It counts down to uncover the arena, counts up to darken the screen
	 * before the next round, and counts up to 255 for the ending fade.
	 */
	int m_iAlpha;
	/**
	 * 1 on the master device. In Bluetooth play m_pUser holds the master's fighter on both
	 * devices, so the non-master's own fighter is m_pEnemy.
	 */
	int m_iMaster = 1;
	/**
	 * m_cGulZoomN is the phase flag for banner N (1 grow, 2 shrink, 0 done), and m_iGulZoomN is
	 * its size in percent, drawn at m_iGulZoomN*0.01 scale. Banner 1 is the round sprite and
	 * banner 2 the fight sprite.
	 */
	float m_cGulZoom1;
	float m_iGulZoom1;
	float m_cGulZoom2;
	float m_iGulZoom2;
	
	/**
	 * Combo banner state: the hit count, the time of the last hit, the banner's x position and its
	 * remaining slide speed.
	 */
	boolean m_bComboFlag;
	int m_iComboCount;
	long m_lComboTime;
	float m_fComboX;
	float m_fComboJX;
	
	/**
	 * Per-character progress, indexed by character number. In this class the thresholds are
	 * written only by SetNextExp.
	 */
	int m_iCharacterExp[] = new int[42];
	int m_iCharacterNextExp[] = new int[42];
	int m_iCharacterLevel[] = new int[42];
	
	/**
	 * Online flags for a match against a local AI opponent; the finish screen clears m_bNPCMode
	 * and sets m_bNPCWaitFlag.
	 */
	boolean m_bNPCMode = false;
	boolean m_bNPCWaitFlag = false;
		
	/**
	 * Frame counter for the two load screens. GameProc resets it after RSCLOAD but not during
	 * LOADING.
	 */
	int m_iLoadDelay = 0;
	
	/**
	 * Arcade/VS opponent order, filled by InitStage: slots 0 to 8 are random and slots 9 to 11 are
	 * fixed to characters 32, 33 and 34. The last five entries are not written anywhere in this
	 * class.
	 */
	int m_iStage[]={-1,-1,-1,-1,-1,
			-1,-1,-1,-1,-1,
			-1,-1,-1,-1,-1,
			-1,-1};
	
	/**
	 * Three-per-row opponent table filled by InitStage2: rows 0 to 8 are random and rows 9 and 10
	 * are fixed.
	 */
	int m_iStage2[][] = {
			{-1,-1,-1}, 
			{-1,-1,-1}, 
			{-1,-1,-1}, 
			{-1,-1,-1}, 
			{-1,-1,-1}, 
			{-1,-1,-1}, 
			{-1,-1,-1}, 
			{-1,-1,-1}, 
			{-1,-1,-1}, 
			{-1,-1,-1}, 
			{-1,-1,-1}, 
			{-1,-1,-1}, 
			{-1,-1,-1}};
	
	/**
	 * m_iStageCount indexes m_iStage for the next opponent, and it also counts cleared stages for
	 * the ending check. m_iStageCount2 is the column while InitStage2 fills rows.
	 */
	int m_iStageCount = 0;
	int m_iStageCount2 = 0;
	
	/**
	 * Title animation state, also reused by the match intro and the finish banner: an alpha, the
	 * menu screen code, and a font size that grows from 0 to 20 after each menu change.
	 */
	int m_iTitleAlpha = 0;	
	int m_iTitleMenu = 0;
	int m_iTitleGulZoom = 0;
	
	/**
	 * Scale and rotation for the title, VS and finish sprites.
	 */
	float m_fZoom = 0.0f;
	float m_fAngle = 0.0f;
	
	/**
	 * m_iInterfaceY1 is the top HUD bar's y and m_iInterfaceY2 the bottom special bars' y.
	 * ProcGame slides both in while m_bOpenInterface is true and out while it is false.
	 */
	boolean m_bOpenInterface = false;
	int m_iInterfaceY1 = 0;

	int m_iInterfaceY2 = 0;
	
	int m_iEnemyPort;
	String m_szEnemyIP;
	
	int m_iPlayerPort;
	String m_szPlayerIP;
	
	int m_iPlayerPort2;
	String m_szPlayerIP2;
	int m_iPlayerPing;
	
	boolean m_bSendPing;
	
	int m_iEnemyPort2;
	String m_szEnemyIP2;
	int m_iEnemyPing;
	int m_iWinnerX;
	/**
	 * Start time for the title intro, the finish screen and the winner screen.
	 */
	long m_lDelay;
	int m_iNextMatchSpr;
	int m_iLogoOrder;
	int m_iLogoAlpha;
	long m_lLogoTime;
	
	int m_iFinishSpr;
	int m_iWaitCount = 0;
	
	boolean m_bUserConnect;
	
	long m_dGameProcessTime;
	long m_dGameProcessTimeDelay;
	
	int m_iSurvivalCount;
	
	/**
	 * Keeps message 6 or a result packet from going out on every frame of the KO wait; it is
	 * cleared when the next FIGHT view starts.
	 */
	boolean m_bSendHandler = false;
	
	/**
	 * Round-ready flags for the two Bluetooth players. They are cleared in InitGame and on every
	 * frame of the finish screen.
	 */
	boolean m_bReady[] = new boolean[2];
			
	/**
	 * Online win and loss totals, counted apart from m_iWin and m_iLose.
	 */
	int m_iBattleWin;
	int m_iBattleLose;
	
	/**
	 * Player thresholds grow by 100 per level plus 50; for example, level 3 needs 350 exp.
	 * Character thresholds grow by 100 per level plus 100, so a level-3 character needs 400. Every
	 * character's threshold is refreshed.
	 */
	void SetNextExp()
	{
		m_iNextExp = m_iLevel*100+50;
		for(int ii=0;ii<m_iCharacterNextExp.length;ii++)
			m_iCharacterNextExp[ii] = m_iCharacterLevel[ii]*100+100;
	}
		
	/**
	 * Records the match result and grants exp equal to the active player fighter's remaining HP
	 * divided by 10 on a win or by 20 on a loss; for example, winning with 380 HP gives 38. The
	 * same amount goes to the player and to every filled roster character. A character that
	 * reaches its threshold drops to 0 exp and gains a level, capped at 15, and any leftover exp
	 * is lost. The player level has no cap. Message 15 is sent to the activity at the end.
	 */
	void AddExp(int iwin,int ilose)
	{
		m_iWin+=iwin;
		m_iLose+=ilose;
		
		int imul = 10;
		if(ilose>0)
			imul = 20;
		
		// The (int) cast truncates: 399 HP on a loss gives 19, and 0 HP gives nothing.
		m_iExp+=(int)(m_pUser[m_iPlayerSun].m_fHP/imul);
		for(int ii=0;ii<3;ii++)
		{
			if(m_iUserCharacter[ii]>-1)
			{
				m_iCharacterExp[m_iUserCharacter[ii]]+=(int)(m_pUser[m_iPlayerSun].m_fHP/imul);
				// Each level-up runs SetNextExp for every character. A character already at the
				// cap of 15 still has its exp reset to 0, and its threshold stays at 1600.
				if(m_iCharacterExp[m_iUserCharacter[ii]]>=m_iCharacterNextExp[m_iUserCharacter[ii]])
				{
					m_iCharacterExp[m_iUserCharacter[ii]]=0;
					m_iCharacterLevel[m_iUserCharacter[ii]]++;
					
					if(m_iCharacterLevel[m_iUserCharacter[ii]]>=15)
						m_iCharacterLevel[m_iUserCharacter[ii]]=15;
					SetNextExp();
				}					
			}
		}
		
		// The player check runs after the roster loop. Any SetNextExp calls in that loop
		// recomputed m_iNextExp from the unchanged player level, so this comparison sees the
		// current threshold.
		if(m_iExp>=m_iNextExp)
		{
			m_iExp = 0;
			m_iLevel++;
			SetNextExp();
		}

		CrashFighter2Activity.SendHandler(15,"");
	}
	
	/**
	 * Online counterpart of AddExp. It updates the battle totals and grants character exp only,
	 * using the HP of this device's own active fighter and its roster; the player level and exp
	 * are left alone.
	 */
	void AddBattleExp(int iwin,int ilose)
	{
		m_iBattleWin+=iwin;
		m_iBattleLose+=ilose;
		
		// The non-master's own team is the enemy side (as in WaitRoom and the packet handlers).
		int[] iteam = m_iMaster==1 ? m_iUserCharacter : m_iEnemyCharacter;
		User pteam = m_iMaster==1 ? m_pUser[m_iPlayerSun] : m_pEnemy[m_iEnemySun];
		int imul = 10;
		if(ilose>0)
			imul = 20;
		for(int ii=0;ii<3;ii++)
		{
			if(iteam[ii]>-1)
			{
				m_iCharacterExp[iteam[ii]]+=(int)(pteam.m_fHP/imul);
				if(m_iCharacterExp[iteam[ii]]>=m_iCharacterNextExp[iteam[ii]])
				{
					m_iCharacterExp[iteam[ii]]=0;
					m_iCharacterLevel[iteam[ii]]++;
					
					if(m_iCharacterLevel[iteam[ii]]>=15)
						m_iCharacterLevel[iteam[ii]]=15;
					SetNextExp();
				}
			}
		}		
		CrashFighter2Activity.SendHandler(15,"");
	}
	
	/**
	 * Creates all six fighter slots once. Later resets reuse these same objects.
	 */
	GameMain()
	{
		m_pUser[0] = new User();
		m_pUser[1] = new User();
		m_pUser[2] = new User();
		
		m_pEnemy[0] = new User();
		m_pEnemy[1] = new User();
		m_pEnemy[2] = new User();
	}
		
	void Init()
	{
		LoadGame();
	}
	
	/**
	 * Frees music and sound on a new thread, so the call returns before the release has finished.
	 */
	void Release()
	{
        Thread checkUidThread = new Thread(new Runnable() {
            public void run() 
            {
                MusicPlayer.getInstance().Release();
                SoundManager.getInstance().Release();
            }
        });
        checkUidThread.start();		
		
	}
	
	void SetGameState(int iState)
	{
		m_iGameState = iState;
	}
	
	/**
	 * Advances one frame of the current screen. Most states hand off to another screen's
	 * singleton. The two fight states also run the combo timer and toggle pause when the
	 * (180,45)-(220,85) button is released.
	 */
	void GameProc()
	{	
		switch (m_iGameState) {
		case STATE_RSCLOAD:
			// Post-increment: the test passes once the counter was already 6, so SetScreen runs on
			// the seventh call and the counter restarts at 0 for LOADING.
			if(m_iLoadDelay++>5)
			{
				m_iLoadDelay = 0;
				Define.GetInstance().SetScreen();
				m_iGameState = STATE_LOADING;
			}
			break;
		case STATE_LOADING:
			// Passes from the third LOADING call on and stays true, because the counter is not
			// reset here; Initialize.Init then runs on every frame for as long as the state is
			// still LOADING.
			if(m_iLoadDelay++>1)
				Initialize.GetInstance().Init();
			break;
		case STATE_TITLE:
			ProcTitle();
			break;
		case STATE_LOGIN:
			// The back button sends message 21 and returns to the title; a touch anywhere on the
			// 400x300 screen sends message 20.
			if(m_pBackButton.ProcButton(-1, -1))
			{
				CrashFighter2Activity.SendHandler(21,"");
				InitTitle();
			}
			if(KeyCommand.GetInstance().mouse_button(0,0,400,300))
			{
				CrashFighter2Activity.SendHandler(20,"");
			}
			break;
		case STATE_RECORD:
			break;
		case STATE_WAITROOM:
			WaitRoom.GetInstance().ProcWaitRoom();
			break;
		case STATE_GAME:
			GetInstance().ProcGame();
			GetInstance().ProcCombo();
			// The same rectangle toggles pause in both directions. ProcCombo above runs whether or
			// not the game is paused, and its timeout uses the wall clock.
			if(!GetInstance().m_bPause)
			{
				if(Define.GetInstance().CheckButtonUp(0, 180,45,220,85))
					GetInstance().m_bPause = true;
			}
			else
			{
				if(Define.GetInstance().CheckButtonUp(0, 180,45,220,85))
					GetInstance().m_bPause = false;
			}
			break;
		case STATE_ARCADEGAME:
			Stage.GetInstance().ProcStage();
			ProcCombo();
			break;
		case STATE_PRACTICE:
			ProcPractice();
			break;
		case STATE_BLUETOOTHGAME:
			GetInstance().ProcGame();
			GetInstance().ProcCombo();
			if(!GetInstance().m_bPause)
			{
				if(Define.GetInstance().CheckButtonUp(0, 180,45,220,85))
					GetInstance().m_bPause = true;
			}
			else
			{
				if(Define.GetInstance().CheckButtonUp(0, 180,45,220,85))
					GetInstance().m_bPause = false;
			}
			break;
		case STATE_ENDING:
			Ending.GetInstance().ProcEnding();
			break;	
		case STATE_SELECT:
			Select.GetInstance().ProcSelect();
			break;	
		case STATE_MINIGAME:
			minigame.GetInstance().ProcMiniGame();
			break;
		default:
			break;
		} 	
	}
	
	/**
	 * Paints the current screen after SetResize. It reads the same m_iGameState as GameProc, so a
	 * state change made in GameProc is drawn by the next GameDraw.
	 */
	void GameDraw()
	{	
		Define.GetInstance().SetResize();
		
		switch (m_iGameState) {
		case STATE_RSCLOAD:
		case STATE_LOADING:
			Define.GetInstance().canvas.drawColor(0xFF000000);	
			PutText(200,150,"Now Loading...",20,true);
			break;
		case STATE_TITLE:
			PutTitle();
			break;
		case STATE_LOGIN:
			Define.GetInstance().canvas.drawColor(0xFF000000);	
			Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.onlinetitle, 255);
			Sprite.GetInstance().PutSprite(200, 100, R.drawable.titleonline, 255, false, true, false, true);
			
			if(m_bKeyboardView)
			{
				Sprite.GetInstance().PutSprite(200, 100, R.drawable.login, 255, false, true, false, true);
				GetInstance().PutText(200,100, m_szChatText,12,true);
			}			
			
			m_pBackButton.DrawButton(-1, -1);
			PutText(200,230,"Touch to Connect",16,true);
			break;
		case STATE_RECORD:
			break;
		case STATE_WAITROOM:
			WaitRoom.GetInstance().DrawWaitRoom();
			break;
		case STATE_GAME:
			// Single-player fights clear the canvas to black first; the Bluetooth case below draws
			// without clearing.
			Define.GetInstance().canvas.drawColor(0xFF000000);
			
			GetInstance().DrawGame();
			if(!GetInstance().m_bPause)
				Sprite.GetInstance().PutSprite(200,65,R.drawable.pause_button,255, false, true, false, true);
			else
				Sprite.GetInstance().PutSprite(200,65,R.drawable.play_button,255, false, true, false, true);
			break;
		case STATE_ARCADEGAME:
			Stage.GetInstance().DrawStage();
			break;		
		case STATE_BLUETOOTHGAME:
			GetInstance().DrawGame();
			if(!GetInstance().m_bPause)
				Sprite.GetInstance().PutSprite(200,65,R.drawable.pause_button,255, false, true, false, true);
			else
				Sprite.GetInstance().PutSprite(200,65,R.drawable.play_button,255, false, true, false, true);
			break;
		case STATE_PRACTICE:
			DrawPractice();
			break;
		case STATE_ENDING:
			Ending.GetInstance().DrawEnding();
			break;	
		case STATE_SELECT:
			Select.GetInstance().DrawSelect();
			break;	
		case STATE_MINIGAME:
			minigame.GetInstance().DrawMiniGame();
			break;	
		default:
			break;
		}
	}

	void InitLogin()
	{
		m_iGameState = STATE_LOGIN;
	}
	
	/**
	 * Counts a hit and restarts the 3-second combo timeout. Only the first hit of a combo starts
	 * the banner slide from x = -200 at speed 9; later hits leave the banner where it is.
	 */
	void AddCombo()
	{
		m_iComboCount++;
		m_lComboTime = System.currentTimeMillis();
		
		if(!m_bComboFlag)
		{
			m_fComboX = -200.0f;
			m_fComboJX = 10.0f-1.0f;			
			m_bComboFlag = true;
		}
	}
	
	/**
	 * Ends the combo 3000 ms after the last AddCombo. Meanwhile the banner slides in at a speed
	 * that drops by 0.2 per frame: 9 + 8.8 + ... + 0.2 is 45 steps totalling about 207 px, so the
	 * banner stops near x = 7.
	 */
	void ProcCombo()
	{
		if(m_bComboFlag)
		{
			if(System.currentTimeMillis()-m_lComboTime>=3000)
			{
				m_iComboCount = 0;
				m_bComboFlag = false;
			}

			if(m_fComboJX>0)
			{
				m_fComboX += m_fComboJX;
				m_fComboJX-=0.2;
				if(m_fComboJX<0)
					m_fComboJX = 0;
			}
		}
	}
	
	/**
	 * Draws the banner at its current x and the count 150 px to its right, both at y 140.
	 */
	void DrawCombo()
	{
		if(m_bComboFlag)
		{
			Sprite.GetInstance().PutSprite(m_fComboX, 140, R.drawable.combo, 150, false, false, false, false);
			Number.GetInstance().PutCombo(((int)m_fComboX+150), 140, m_iComboCount, 1.0f);		
		}
	}
	
	/**
	 * Fixes row 9 to characters 10, 30 and 31 and row 10 to 32, 33 and 34, then fills rows 0 to 8
	 * with 27 distinct random characters, three per row. A pick is rejected if it already appears
	 * anywhere in rows 0 to 10, so none of the six fixed characters is repeated in the random
	 * rows.
	 */
	void InitStage2()
	{		
		m_iStageCount = 0;
		m_iStageCount2 = 0;
		
		for(int ii=0;ii<12;ii++)
			for(int ij=0;ij<3;ij++)
				m_iStage2[ii][ij] = -1;
		
		m_iStage2[9][0] = 10;
		m_iStage2[9][1] = 30;
		m_iStage2[9][2] = 31;

		m_iStage2[10][0] = 32;
		m_iStage2[10][1] = 33;
		m_iStage2[10][2] = 34;
		
		// Draws until 27 accepted picks have moved m_iStageCount to row 9. Rejected draws simply
		// retry, so the number of draws varies.
		do {
			int icharacter = GameValue.GetInstance().GetRandom(42);
			boolean bEquip = true;
			// The break leaves only the inner loop, but bEquip is already false, so the pick is
			// still rejected.
			for(int ii=0;ii<11;ii++)
				for(int ij=0;ij<3;ij++)
					if(m_iStage2[ii][ij] == icharacter)
					{
						bEquip = false;
						break;
					}
							
			if(bEquip)
			{
				m_iStage2[m_iStageCount][m_iStageCount2] = icharacter;
				m_iStageCount2++;
				if(m_iStageCount2>2)
				{
					m_iStageCount2=0;
					m_iStageCount++;
				}
			}
			
		} while (m_iStageCount<9);

		// Resets the row index so play starts from row 0.
		m_iStageCount = 0;		
	}
		
	/**
	 * Builds the arcade/VS opponent list. It clears slots 0 to 11 and both rosters, fixes slots 9
	 * to 11 to characters 32, 33 and 34, and fills slots 0 to 8 with distinct random characters
	 * not already listed. Because it clears the rosters, InitGame must set roster slot 0 after
	 * calling it.
	 */
	void InitStage()
	{
		for(int ii=0;ii<12;ii++)
			m_iStage[ii] = -1;
		
		for(int ic=0;ic<3;ic++)
		{
			m_iUserCharacter[ic] = -1;
			m_iEnemyCharacter[ic] = -1;
		}
		
		m_iStageCount = 0;		

		m_iStage[9] = 32;
		m_iStage[10] = 33;
		m_iStage[11] = 34;
		
		do {
			int icharacter = GameValue.GetInstance().GetRandom(42);
			boolean bEquip = true;
			for(int ii=0;ii<12;ii++)
				if(m_iStage[ii] == icharacter)
				{
					bEquip = false;
					break;
				}
							
			if(bEquip)
			{
				m_iStage[m_iStageCount] = icharacter;
				m_iStageCount++;
			}
			
		} while (m_iStageCount<9);
		
	}
	
	/**
	 * Re-initialises only the active pair, m_iPlayerSun and m_iEnemySun. A character argument of
	 * -1 takes that side's character from its roster instead; for example,
	 * ResetGame(-1,-1,-1,false) after a team KO brings in the next roster fighter and keeps the
	 * background. Win counters are always zeroed, but the round and the finish flag are reset only
	 * when bRoundClear is set.
	 */
	void ResetGame(int iusechar,int ienemychar,int ibgtype,boolean bRoundClear) 
	{		
		if(iusechar>-1)
		{
			// The level bonus from the character's level goes only to the player side, and never
			// in Bluetooth play.
			m_pUser[m_iPlayerSun].InitUser(0, iusechar,m_iPlayerSun);		
			if(!m_bBlueToothFlag)
				m_pUser[m_iPlayerSun].SetPlusPower(m_iCharacterLevel[iusechar]);
		}
		else
		{
			m_pUser[m_iPlayerSun].InitUser(0, m_iUserCharacter[m_iPlayerSun],m_iPlayerSun);		
			// The -1 check skips the bonus for an empty roster slot, since the slot value is used
			// to index the level table.
			if(!m_bBlueToothFlag && m_iUserCharacter[m_iPlayerSun]>-1)
				m_pUser[m_iPlayerSun].SetPlusPower(m_iCharacterLevel[m_iUserCharacter[m_iPlayerSun]]);		
		}
		
		if(ienemychar>-1)
			m_pEnemy[m_iEnemySun].InitUser(1, ienemychar,m_iEnemySun);
		else
			m_pEnemy[m_iEnemySun].InitUser(1, m_iEnemyCharacter[m_iEnemySun],m_iEnemySun);
		
		m_pUser[m_iPlayerSun].m_fX = 100;
		m_pEnemy[m_iEnemySun].m_fX = 300;
		m_pUser[m_iPlayerSun].m_fY = 250;
		m_pEnemy[m_iEnemySun].m_fY = 250;
		
		m_pUser[m_iPlayerSun].ClearFlag();
		m_pEnemy[m_iEnemySun].ClearFlag();

		m_pUser[m_iPlayerSun].m_iAniNumber = 0;
		m_pEnemy[m_iEnemySun].m_iAniNumber = 0;		
		
		// -1 keeps the current background; effects are always cleared.
		if(ibgtype>-1)
			BackGround.GetInstance().InitBackGround(ibgtype);
		EffectManager.GetInstance().Release();
		
		m_iPlayerWin = 0;
		m_iEnemyWin = 0;
		
		if(bRoundClear)
		{
			m_iRound = R.drawable.round1;		
			m_bGameFinish = false;	
		}	
	}
	
	/**
	 * Sets up all three pairs for group mode: user slots at x 50, 100 and 150, enemy slots at 350,
	 * 300 and 250, all at full HP. Outside Bluetooth play every user roster slot must hold a
	 * character, because each one indexes the level table. With bRoundClear false, the round wins
	 * carry over.
	 */
	void ResetGameGroup(int ibgtype,boolean bRoundClear) 
	{		
		int ipx = 50;
		int iex = 350;
		for(int i=0;i<m_iUserCharacter.length;i++)
		{
			m_pUser[i].InitUser(0, m_iUserCharacter[i],i);		
			if(!m_bBlueToothFlag)
				m_pUser[i].SetPlusPower(m_iCharacterLevel[m_iUserCharacter[i]]);
			
			m_pEnemy[i].InitUser(1, m_iEnemyCharacter[i],i);
			
			m_pUser[i].m_fX = ipx;
			m_pEnemy[i].m_fX = iex;
			m_pUser[i].m_fY = 250;
			m_pEnemy[i].m_fY = 250;
			
			m_pUser[i].ClearFlag();
			m_pEnemy[i].ClearFlag();

			m_pUser[i].m_iAniNumber = 0;
			m_pEnemy[i].m_iAniNumber = 0;					
			
			m_pUser[i].m_fHP = MAX_HP;
			m_pEnemy[i].m_fHP = MAX_HP;
			
			ipx+=50;
			iex-=50;
		}
		
		if(ibgtype>-1)
			BackGround.GetInstance().InitBackGround(ibgtype);
		EffectManager.GetInstance().Release();
		
		if(bRoundClear)
		{
			m_iPlayerWin = 0;
			m_iEnemyWin = 0;
			m_iRound = R.drawable.round1;		
			m_bGameFinish = false;			
		}
	}
	
	/**
	 * Starts the next round for all three slots on each side: it resets positions, the optional
	 * per-side HP refill, flags, animations and life. It then advances m_iRound, picks the opening
	 * view, and rewinds the fade and banner values that ProcGame animates.
	 */
	void ResetGame2(boolean bUserHpMax,boolean bEnemyHpMax) 
	{		
		for(int i=0;i<m_iUserCharacter.length;i++)
		{
			// Group mode keeps the spacing set by ResetGameGroup; in every other mode each slot is
			// placed at x 100 or 300.
			if(m_iGameMode != GROUP_MODE)
			{		
				m_pUser[i].m_fX = 100;
				m_pEnemy[i].m_fX = 300;
			}
				
			m_pUser[i].m_fY = 250;		
			m_pEnemy[i].m_fY = 250;
			// Team mode passes false for the side whose fighter won the bout, so only the side
			// bringing in a new fighter is refilled.
			if(bUserHpMax)
				m_pUser[i].m_fHP = MAX_HP;
			if(bEnemyHpMax)
				m_pEnemy[i].m_fHP = MAX_HP;
			
			m_pUser[i].ClearFlag();
			if(!m_bBlueToothFlag && m_iUserCharacter[i]>-1)
				m_pUser[i].SetPlusPower(m_iCharacterLevel[m_iUserCharacter[i]]);
			m_pEnemy[i].ClearFlag();
			m_pUser[i]._PlayerAni._Init();
			m_pEnemy[i]._PlayerAni._Init();		
			
			m_pUser[i].m_iDamageCount = 0;
			m_pEnemy[i].m_iDamageCount = 0;
			
			m_pUser[i].m_bLife = true;
			m_pEnemy[i].m_bLife = true;

			m_pUser[i].m_iAniNumber = 0;
			m_pEnemy[i].m_iAniNumber = 0;			
		}
	
		m_iRound++;		
		
		// Each later test overrides the earlier one. FADEOUT1 (the VS intro) survives only in
		// single play outside team and group modes with no round won yet. Any win so far selects
		// FADEOUT3, which DrawGame shows as a black fade.
		if(m_bBlueToothFlag)
			m_iGameView = _ROUND_FADEOUT2;
		else
			m_iGameView = _ROUND_FADEOUT1;

		if(m_iGameMode == TEAM_MODE || m_iGameMode == GROUP_MODE)
			m_iGameView = _ROUND_FADEOUT2;

		if(m_iPlayerWin != 0 || m_iEnemyWin!=0)
			m_iGameView = _ROUND_FADEOUT3;
			
		// 255 makes FADEOUT2 and FADEOUT3 start fully covered; ProcGame lowers the value by 5 per
		// frame.
		m_iAlpha = 255;
		m_iWaitCount = 0;
		m_cGulZoom1 = 1.0f;
		m_iGulZoom1 = 0;
		m_cGulZoom2 = 1.0f;
		m_iGulZoom2 = 0;
		
		m_iTitleAlpha = 0;
		// The VS sprite starts at 4x, and FADEOUT1 shrinks it to 1x at 0.08 per frame, which takes
		// about 38 frames.
		m_fZoom = 4.0f;
	}
	
	/**
	 * Draws outlined text: four copies offset by one pixel left, right, up and down using the
	 * dark-gray filter, then the text itself on top using the white filter. The paint is left with
	 * the white filter set.
	 */
	void PutText(float x, float y, String szText, int ifontsize,boolean bCenter) 
	{
		GameValue.GetInstance().paint.setColorFilter(GameValue.GetInstance().DarkGrayFilter);
		Define.GetInstance().PutText((int) x + 1, (int) y, szText, ifontsize, 0xffffffff,bCenter);
		Define.GetInstance().PutText((int) x - 1, (int) y, szText, ifontsize, 0xffffffff,bCenter);
		Define.GetInstance().PutText((int) x, (int) y + 1, szText, ifontsize, 0xffffffff,bCenter);
		Define.GetInstance().PutText((int) x, (int) y - 1, szText, ifontsize, 0xffffffff,bCenter); 			
		GameValue.GetInstance().paint.setColorFilter(GameValue.GetInstance().WhiteFilter);
		Define.GetInstance().PutText((int) x, (int) y, szText, ifontsize, 0xffffffff,bCenter);
	}
	
	/**
	 * Same outline technique as PutText, but through Define.PutTextRear; the HUD uses it for names
	 * on the right side.
	 */
	void PutTextRear(float x, float y, String szText, int ifontsize) 
	{
		GameValue.GetInstance().paint.setColorFilter(GameValue.GetInstance().DarkGrayFilter);
		Define.GetInstance().PutTextRear((int) x + 1, (int) y, szText, ifontsize, 0xffffffff);
		Define.GetInstance().PutTextRear((int) x - 1, (int) y, szText, ifontsize, 0xffffffff);
		Define.GetInstance().PutTextRear((int) x, (int) y + 1, szText, ifontsize, 0xffffffff);
		Define.GetInstance().PutTextRear((int) x, (int) y - 1, szText, ifontsize, 0xffffffff); 			
		GameValue.GetInstance().paint.setColorFilter(GameValue.GetInstance().WhiteFilter);
		Define.GetInstance().PutTextRear((int) x, (int) y, szText, ifontsize, 0xffffffff);
	}
	
	/**
	 * Returns to the title screen. It makes the first fighters active, turns Bluetooth off, resets
	 * both sides to full HP with a fresh round, closes the menu and selects VS mode. m_lDelay
	 * starts the one-second pause before the logo animates. ResetGame2 also sets m_fZoom to 4,
	 * which ProcTitle clamps to 1.2 on its first animating frame.
	 */
	void InitTitle()
	{
		m_iPlayerSun = 0;
		m_iEnemySun = 0;
		m_bBlueToothFlag = false;
		
		ResetGame2(true,true);
		
		m_iTitleMenu = 0;
		m_iTitleGulZoom = 0;		
		
		BackGround.GetInstance().InitBackGround(-1);
		
		m_lDelay = System.currentTimeMillis();
		
		m_iGameMode = VS_MODE;
		SetGameState(STATE_TITLE);		
	}
	
	/**
	 * While true, SubPlayerHP and SubEnemyHP ignore damage, and ProcGame gives the enemy no AI.
	 */
	boolean m_bPractice;
	
	/**
	 * Runs the title screen each frame: the logo animation, a demo fight while no submenu is open,
	 * and the touch handling for whichever code m_iTitleMenu holds. The codes are 0 waiting for a
	 * touch, 1 main menu, 2 options, 3, 4 and 5 the VS, arcade and team submenus, 6 record, 7 mini
	 * games, and 31, 41 and 51 the Bluetooth screens for VS, arcade and team. Each block is a
	 * separate if, so a code set by one block is also handled by the blocks after it in the same
	 * call.
	 */
	void ProcTitle()
	{
		ProcShake();
		
		// After one second the alpha rises by 5 per frame (255 in 51 frames), the zoom by 0.02 per
		// frame up to 1.2, and the angle by 6 degrees per frame up to 360, which is one full turn
		// in 60 frames.
		if(System.currentTimeMillis()-m_lDelay>=1000)
		{			
			m_iTitleAlpha+=5;
			m_fZoom+=0.02;			
			m_fAngle+=6.0f;
			if(m_iTitleAlpha>=255)
				m_iTitleAlpha = 255;
			if(m_fZoom>1.2f)
				m_fZoom = 1.2f;
			if(m_fAngle>=360.0f)
				m_fAngle = 360.0f;		
		}
		
		GetInstance().ProcBgZoom();
		
		// The first touch only registers once the logo is fully opaque.
		if(m_iTitleAlpha>=255 && m_iTitleMenu==0)
		{
			if(KeyCommand.GetInstance().mouse_button(0,0,400,300))
				m_iTitleMenu = 1;
		}
		
		// Set to true on every call so the demo fight cannot KO anyone. The branches below set it
		// to false just before leaving for the select screen.
		m_bPractice = true;
		// The demo fight, including AI for both fighters, runs only on codes 0 and 1, which
		// matches PutTitle drawing the fighters only then.
		if(m_iTitleMenu<2)
		{
			EffectManager.GetInstance().ProcEffect();
			m_pUser[0].CheckEnemyCrash(-1, -1);
			m_pEnemy[0].CheckUserCrash(-1, -1);
			m_pUser[0].ProcUser();
			m_pEnemy[0].ProcUser();
			m_pUser[0].AIMove(-1, -1);
			m_pUser[0].AIProc(-1, -1);
			m_pEnemy[0].AIMove(-1, -1);
			m_pEnemy[0].AIProc(-1, -1);
			
			BackGround.GetInstance().ProcBackGround();		
		}
		
		if(m_iTitleMenu>0)
		{
			// m_iTitleGulZoom is used as the menu font size, so the labels grow from 0 to 20 over
			// 20 frames each time a menu change resets it.
			m_iTitleGulZoom++;
			if(m_iTitleGulZoom>20)
				m_iTitleGulZoom = 20;
		}
		
		// Main menu hit boxes. Arcade, VS, team, options, record and mini games open their own
		// screens; group and practice go straight to the select screen; the online box sends
		// message 11.
		if(m_iTitleMenu==1)
		{
			if(KeyCommand.GetInstance().mouse_button(55,120,147,147))
			{
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 4;
			}		
			if(KeyCommand.GetInstance().mouse_button(255,117,346,147))
			{
				m_bBlueToothFlag = false;
				m_bPractice = false;
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 3;
			}
			if(KeyCommand.GetInstance().mouse_button(55,151,147,179))
			{
				m_bBlueToothFlag = false;
				m_bPractice = false;
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 5;
			}
			if(KeyCommand.GetInstance().mouse_button(255,151,346,179))
			{
				m_bBlueToothFlag = false;
				m_bPractice = false;
				
				m_iGameMode = GROUP_MODE;
				Select.GetInstance().InitSelect(false);			
			}
			if(KeyCommand.GetInstance().mouse_button(156,180,247,207))
			{
				m_bPractice = true;
				m_bBlueToothFlag = false;
				
				m_iGameMode = VS_MODE;
				Select.GetInstance().InitSelect(false);
			}
			if(KeyCommand.GetInstance().mouse_button(156,210,247,237))
			{
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 2;
			}
			if(KeyCommand.GetInstance().mouse_button(156,240,247,267))
			{
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 6;
			}
			if(KeyCommand.GetInstance().mouse_button(49,70,154,95))
				CrashFighter2Activity.SendHandler(11,"");			
			if(KeyCommand.GetInstance().mouse_button(256,68,341,95))
			{
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 7;
			}					
		}
		
		if(m_iTitleMenu==2)
		{
			if(KeyCommand.GetInstance().mouse_button(175,240,229,265))
			{
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 1;
			}			
			if(KeyCommand.GetInstance().mouse_button(152,111,248,135))
			{
				// Turning music back on replays m_iSaveBGM only when a track was saved, meaning a
				// value above -1.
				if(MusicPlayer.getInstance().g_iBGM==1)
				{
					MusicPlayer.getInstance().g_iBGM = 0;
					MusicPlayer.getInstance().BgmStop();
				}
				else
				{
					MusicPlayer.getInstance().g_iBGM = 1;
					if(MusicPlayer.getInstance().m_iSaveBGM>-1)
						MusicPlayer.getInstance().BgmPlay(MusicPlayer.getInstance().m_iSaveBGM);
				}
			}						
			if(KeyCommand.GetInstance().mouse_button(152,140,250,164))
			{
				if(SoundManager.getInstance().g_iSOUNDFLAG==1)
					SoundManager.getInstance().g_iSOUNDFLAG = 0;
				else
					SoundManager.getInstance().g_iSOUNDFLAG = 1;
			}
			if(KeyCommand.GetInstance().mouse_button(132,169,266,194))
			{
				if(CrashFighter2Activity.m_szVibrator.equals("on"))
					CrashFighter2Activity.m_szVibrator = "off";
				else
					CrashFighter2Activity.m_szVibrator = "on";
			}
			if(KeyCommand.GetInstance().mouse_button(110,200,287,224))
			{
				if(m_iDifficult==_DIFFICULT_EASY)
					m_iDifficult = _DIFFICULT_NORMAL;
				else if(m_iDifficult==_DIFFICULT_NORMAL)
					m_iDifficult = _DIFFICULT_HARD;
				else if(m_iDifficult==_DIFFICULT_HARD)
					m_iDifficult = _DIFFICULT_VERYHARD;
				else if(m_iDifficult==_DIFFICULT_VERYHARD)
					m_iDifficult = _DIFFICULT_EASY;
			}
			
			
		}
			
		if(m_iTitleMenu==3)
		{
			if(KeyCommand.GetInstance().mouse_button(139,122,267,143))
			{
				m_bBlueToothFlag = false;
				m_bPractice = false;
				m_iGameMode = VS_MODE;
				Select.GetInstance().InitSelect(false);
			}
			// The Bluetooth choice sets VS mode, moves to screen 31 and sends message 3.
			if(KeyCommand.GetInstance().mouse_button(139,149,267,177))
			{
				m_iGameMode = VS_MODE;
				m_iTitleMenu = 31;
				CrashFighter2Activity.SendHandler(3,"");
			}
			if(KeyCommand.GetInstance().mouse_button(175,240,229,265))
			{
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 1;
			}			
		}	
		
		if(m_iTitleMenu==5)
		{
			if(KeyCommand.GetInstance().mouse_button(139,122,267,143))
			{
				m_bBlueToothFlag = false;
				m_bPractice = false;
				m_iGameMode = TEAM_MODE;
				Select.GetInstance().InitSelect(false);
			}
			if(KeyCommand.GetInstance().mouse_button(139,149,267,177))
			{
				m_iGameMode = TEAM_MODE;
				m_iTitleMenu = 51;
				CrashFighter2Activity.SendHandler(3,"");
			}			
			if(KeyCommand.GetInstance().mouse_button(175,240,229,265))
			{
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 1;
			}			
		}		
		
		if(m_iTitleMenu==6)
		{
			if(KeyCommand.GetInstance().mouse_button(175,240,229,265))
			{
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 1;
			}				
		}
		
		if(m_iTitleMenu==7)
		{		
			if(KeyCommand.GetInstance().mouse_button(158,90,245,114))
				minigame.GetInstance().InitGame(0);		
							
			if(KeyCommand.GetInstance().mouse_button(175,240,229,265))
			{
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 1;
			}					
		}
		
		
		if(m_iTitleMenu==31)
		{
			// The !m_bBlueToothFlag guard lets only one of the two choices fire until Back clears
			// the flag. Each choice sets Bluetooth and the mode, then sends message 4 or 5.
			if(KeyCommand.GetInstance().mouse_button(10,122,390,143) && !m_bBlueToothFlag)
			{
				m_bBlueToothFlag = true;
				m_iGameMode = VS_MODE;
				CrashFighter2Activity.SendHandler(4,"");
			}
			if(KeyCommand.GetInstance().mouse_button(10,181,390,204) && !m_bBlueToothFlag)
			{
				m_bBlueToothFlag = true;
				m_iGameMode = VS_MODE;
				CrashFighter2Activity.SendHandler(5,"");
			}
			if(KeyCommand.GetInstance().mouse_button(175,240,229,265))
			{
				// Leaving the Bluetooth screen sends message 7 before clearing the flag.
				CrashFighter2Activity.SendHandler(7,"");
				m_bBlueToothFlag = false;
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 1;
			}			
		}
		
		if(m_iTitleMenu==4)
		{
			if(KeyCommand.GetInstance().mouse_button(139,131,267,156))
			{
				m_bBlueToothFlag = false;
				m_iGameMode = ARCADE_MODE;
				Select.GetInstance().InitSelect(false);
			}
			// Sends message 3 but leaves m_iTitleMenu at 4.
			if(KeyCommand.GetInstance().mouse_button(139,159,267,187))
			{
				m_iGameMode = ARCADE_MODE;
				CrashFighter2Activity.SendHandler(3,"");
			}
			if(KeyCommand.GetInstance().mouse_button(175,240,229,265))
			{
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 1;
			}			
		}	
		
		if(m_iTitleMenu==41)
		{
			if(KeyCommand.GetInstance().mouse_button(10,122,390,143) && !m_bBlueToothFlag)
			{
				m_bBlueToothFlag = true;
				m_iGameMode = ARCADE_MODE;
				CrashFighter2Activity.SendHandler(4,"");
			}
			if(KeyCommand.GetInstance().mouse_button(10,181,390,204) && !m_bBlueToothFlag)
			{
				m_bBlueToothFlag = true;
				m_iGameMode = ARCADE_MODE;
				CrashFighter2Activity.SendHandler(5,"");
			}
			if(KeyCommand.GetInstance().mouse_button(175,240,229,265))
			{
				CrashFighter2Activity.SendHandler(7,"");
				m_bBlueToothFlag = false;
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 1;
			}			
		}
		
		if(m_iTitleMenu==51)
		{
			if(KeyCommand.GetInstance().mouse_button(10,122,390,143) && !m_bBlueToothFlag)
			{
				m_bBlueToothFlag = true;
				m_iGameMode = TEAM_MODE;
				CrashFighter2Activity.SendHandler(4,"");
			}
			if(KeyCommand.GetInstance().mouse_button(10,181,390,204) && !m_bBlueToothFlag)
			{
				m_bBlueToothFlag = true;
				m_iGameMode = TEAM_MODE;
				CrashFighter2Activity.SendHandler(5,"");
			}
			if(KeyCommand.GetInstance().mouse_button(175,240,229,265))
			{
				CrashFighter2Activity.SendHandler(7,"");
				m_bBlueToothFlag = false;
				m_iTitleGulZoom = 0;
				m_iTitleMenu = 1;
			}			
		}		
	}
		
	/**
	 * Draws the title screen. The background and demo fighters are drawn under the zoom canvas
	 * scale; the version text, the logo and a black veil at alpha 100 behind any open menu are
	 * drawn unscaled. Labels use m_iTitleGulZoom as their font size, so they grow in as ProcTitle
	 * raises it. Korean labels show only when m_iSTATE is STATE_KOREA.
	 */
	void PutTitle()
	{	
		Define.GetInstance().canvas.drawColor(0xFF000000);	
		// save and restore keep the zoom scale from affecting the text and menus drawn afterwards.
		Define.GetInstance().canvas.save();	
		Define.GetInstance().canvas.scale(m_fGameBGZoom, m_fGameBGZoom,m_iScaleX,m_iScaleY);			
		BackGround.GetInstance().DrawBackGround();
		if(m_iTitleMenu<2)
		{
			m_pUser[0].PutShadow();
			m_pEnemy[0].PutShadow();
			m_pUser[0].PutUser(0, 0,255);
			m_pEnemy[0].PutUser(0, 0,255);				
			
			m_pUser[0].PutJang();
			m_pEnemy[0].PutJang();	
			
			EffectManager.GetInstance().DrawEffect();
		}	
		
		Define.GetInstance().canvas.restore();
		
		PutText(200,270,"GameVersion "+GameSocket.GetInstance().m_szVer,10,true);
		PutText(200,284,"PRESENTED BY EXAMPLE STUDIO 2013",12,true);
		
		Sprite.GetInstance().PutSpriteZoomRotate(200, 100, R.drawable.title, m_iTitleAlpha, m_fZoom,m_fAngle);
		
		if(m_iTitleMenu>0)
			Sprite.GetInstance().PutSpriteRectFull(Rsc.GetInstance().m_pBlack, 0, 0,100);
		if(m_iTitleMenu==1)
		{
			if(m_iSTATE == STATE_KOREA)
			{	
				PutText(100,130,"아케이드", m_iTitleGulZoom, true);
				PutText(300,130,"대전모드", m_iTitleGulZoom, true);
				PutText(100,160,"팀 모드", m_iTitleGulZoom, true);
				PutText(300,160,"개싸움", m_iTitleGulZoom, true);
				PutText(100,80,"온라인 대전", m_iTitleGulZoom, true);
				PutText(300,80,"미니게임", m_iTitleGulZoom, true);
				PutText(200,190,"연습하기", m_iTitleGulZoom, true);
				PutText(200,220,"옵션", m_iTitleGulZoom, true);
				PutText(200,250,"전적", m_iTitleGulZoom, true);
			}
			else
			{
				PutText(100,80,"ONLINE", m_iTitleGulZoom, true);
				PutText(300,80,"MINI GAME", m_iTitleGulZoom, true);
				PutText(100,130,"ARCADE MODE", m_iTitleGulZoom, true);
				PutText(300,130,"VS MODE", m_iTitleGulZoom, true);
				PutText(100,160,"TEAM MODE", m_iTitleGulZoom, true);
				PutText(300,160,"GROUP MODE", m_iTitleGulZoom, true);			
				PutText(200,190,"PRACTICE", m_iTitleGulZoom, true);
				PutText(200,220,"OPTION", m_iTitleGulZoom, true);
				PutText(200,250,"RECORD", m_iTitleGulZoom, true);
			}
		}
		
		if(m_iTitleMenu==2)
		{
			if(m_iSTATE == STATE_KOREA)
			{	
				if(MusicPlayer.getInstance().g_iBGM==1)
					PutText(200,120,"음악 켜짐", m_iTitleGulZoom, true);
				else
					PutText(200,120,"음악 꺼짐", m_iTitleGulZoom, true);
				
				if(SoundManager.getInstance().g_iSOUNDFLAG==1)
					PutText(200,150,"사운드 켜짐", m_iTitleGulZoom, true);
				else
					PutText(200,150,"사운드 꺼짐", m_iTitleGulZoom, true);
				
				if(CrashFighter2Activity.m_szVibrator.equals("on"))
					PutText(200,180,"진동 켜짐", m_iTitleGulZoom, true);
				else
					PutText(200,180,"진동 꺼짐", m_iTitleGulZoom, true);
				
				if(m_iDifficult==_DIFFICULT_EASY)
					PutText(200,210,"난이도 쉬움", m_iTitleGulZoom, true);
				if(m_iDifficult==_DIFFICULT_NORMAL)
					PutText(200,210,"난이도 보통", m_iTitleGulZoom, true);
				if(m_iDifficult==_DIFFICULT_HARD)
					PutText(200,210,"난이도 어려움", m_iTitleGulZoom, true);
				if(m_iDifficult==_DIFFICULT_VERYHARD)
					PutText(200,210,"난이도 극악", m_iTitleGulZoom, true);			
				
				PutText(200,250,"뒤로", m_iTitleGulZoom, true);
			}
			else
			{
				if(MusicPlayer.getInstance().g_iBGM==1)
					PutText(200,120,"MUSIC ON", m_iTitleGulZoom, true);
				else
					PutText(200,120,"MUSIC OFF", m_iTitleGulZoom, true);
				
				if(SoundManager.getInstance().g_iSOUNDFLAG==1)
					PutText(200,150,"SOUND ON", m_iTitleGulZoom, true);
				else
					PutText(200,150,"SOUND OFF", m_iTitleGulZoom, true);
				
				if(CrashFighter2Activity.m_szVibrator.equals("on"))
					PutText(200,180,"VIBRATION ON", m_iTitleGulZoom, true);
				else
					PutText(200,180,"VIBRATION OFF", m_iTitleGulZoom, true);
				
				if(m_iDifficult==_DIFFICULT_EASY)
					PutText(200,210,"DIFFICULT EASY", m_iTitleGulZoom, true);
				if(m_iDifficult==_DIFFICULT_NORMAL)
					PutText(200,210,"DIFFICULT NORMAL", m_iTitleGulZoom, true);
				if(m_iDifficult==_DIFFICULT_HARD)
					PutText(200,210,"DIFFICULT HARD", m_iTitleGulZoom, true);
				if(m_iDifficult==_DIFFICULT_VERYHARD)
					PutText(200,210,"DIFFICULT VERY HARD", m_iTitleGulZoom, true);
				
				PutText(200,250,"BACK", m_iTitleGulZoom, true);
				
			}
		}
		
		if(m_iTitleMenu==3 || m_iTitleMenu==5)
		{
			if(m_iSTATE == STATE_KOREA)
			{			
				PutText(200,130,"싱글 플레이", m_iTitleGulZoom, true);		
				PutText(200,160,"블루투스 대전", m_iTitleGulZoom, true);	
				PutText(200,250,"뒤로", m_iTitleGulZoom, true);
			}
			else
			{
				PutText(200,130,"SINGLE PLAY", m_iTitleGulZoom, true);
				PutText(200,160,"BLUETOOTH PLAY", m_iTitleGulZoom, true);
				PutText(200,250,"BACK", m_iTitleGulZoom, true);		
			}			
		}		
		
		if(m_iTitleMenu==31 || m_iTitleMenu==41 || m_iTitleMenu==51)
		{
			if(m_iSTATE == STATE_KOREA)
			{				
				PutText(200,130,"대기하기", m_iTitleGulZoom, true);		
				PutText(200,190,"접속하기", m_iTitleGulZoom, true);		
				PutText(200,250,"뒤로", m_iTitleGulZoom, true);
			}
			else
			{
				PutText(200,130,"Waiting for a response", m_iTitleGulZoom, true);
				PutText(200,190,"Other devices connected", m_iTitleGulZoom, true);
				PutText(200,250,"BACK", m_iTitleGulZoom, true);			
			}			
		}
		
		if(m_iTitleMenu==4)
		{
			if(m_iSTATE == STATE_KOREA)
			{			
				PutText(200,140,"싱글 플레이", m_iTitleGulZoom, true);		
				PutText(200,170,"블루투스 플레이", m_iTitleGulZoom, true);	
				PutText(200,250,"뒤로", m_iTitleGulZoom, true);		
			}
			else
			{
				PutText(200,140,"SINGLE PLAY", m_iTitleGulZoom, true);
				PutText(200,170,"BLUETOOTH PLAY", m_iTitleGulZoom, true);
				PutText(200,250,"BACK", m_iTitleGulZoom, true);		
			}			
		}	
		
		if(m_iTitleMenu==6)
		{	
			PutText(200,70,"Level "+m_iLevel, m_iTitleGulZoom, true);
			PutText(200,100,"Exp "+m_iExp, m_iTitleGulZoom, true);
			
			PutText(200,130,"Win "+m_iWin, m_iTitleGulZoom, true);
			PutText(200,160,"Lose "+m_iLose, m_iTitleGulZoom, true);
			
			// Integer percentage, guarded against zero games: 3 wins and 1 loss give 300/4 = 75.
			int winrate = 0;
			if(m_iWin>0 || m_iLose>0)
				winrate = (m_iWin)*100/(m_iWin+m_iLose);
			
			PutText(200,190,"Winning Rate "+winrate+"%", m_iTitleGulZoom, true);
			
			PutText(200,250,"BACK", m_iTitleGulZoom, true);
		}	
		
		if(m_iTitleMenu==7)
		{
			if(m_iSTATE == STATE_KOREA)			
				PutText(200,100,"똥피하기", m_iTitleGulZoom, true);
			else
				PutText(200,100,"Avoid Dung", m_iTitleGulZoom, true);
			
			PutText(200,250,"BACK", m_iTitleGulZoom, true);
		}
	
		if(m_iTitleAlpha>=255 && m_iTitleMenu==0)
		{
			if(m_iSTATE == STATE_KOREA)			
				PutText(200,250,"터치해주세요", 16, true);
			else
				PutText(200,250,"Touch Screen", 16, true);
		}
	}
	
	/**
	 * Stores music, sound and vibration as on/off strings under separate keys in the CF2 store.
	 */
	void SaveOption()
	{
		Util.SetValue(GameView.mContext, "CF2", 0, "music", MusicPlayer.getInstance().g_iBGM==1 ? "on" : "off");
		Util.SetValue(GameView.mContext, "CF2", 0, "sound", SoundManager.getInstance().g_iSOUNDFLAG==1 ? "on" : "off");
		Util.SetValue(GameView.mContext, "CF2", 0, "vibrator", CrashFighter2Activity.m_szVibrator);
	}
	
	void LoadOption()
	{
	}	
	
	/**
	 * Writes the options only, through SaveOption.
	 */
	void SaveGame()
	{
		SaveOption();
	}
	
	void LoadGame()
	{
	}

	/**
	 * Switches to the match-result view with banner sprite ispr. Alpha, zoom and angle restart at
	 * 0 so the banner spins in. m_lDelay times the exp grant at 3 s and the exit at 5 s, and
	 * clearing m_bExpView lets exp be granted once.
	 */
	void InitFinish(int ispr)
	{
		m_iTitleAlpha = 0;
		m_iFinishSpr = ispr;
		m_fZoom = 0.0f;		
		m_fAngle = 0.0f;
		
		m_iGameView = _ROUND_GAMEFINISH;		
		m_lDelay = System.currentTimeMillis();
		m_bExpView = false;
	}
	
	/**
	 * Starts a match from the select screen. In Bluetooth team mode both sides fight their
	 * rosters; in other Bluetooth modes the master passes its own pick first and the non-master
	 * passes the two picks swapped, so m_pUser holds the master's fighter on both devices. In
	 * single play, team mode uses the rosters, group mode uses ResetGameGroup, and VS/arcade
	 * builds the stage list and fights m_iStage[0]. The HUD starts off screen so that it slides
	 * in.
	 */
	void InitGame(int ibgtype)
	{
		m_bPractice = false;
		m_bPause = false;
		
		m_iPlayerSun = 0;
		m_iEnemySun = 0;		
		
		if(m_bBlueToothFlag)
		{			
			m_bReady[0] = false;
			m_bReady[1] = false;
			
			if(m_iGameMode == GameMain.TEAM_MODE)
			{
				if(m_iMaster==1)
				{
					GetInstance().ResetGame(-1, -1,ibgtype,true);
				}
				else
				{
					GetInstance().ResetGame(-1, -1,ibgtype,true);
				}
			}
			else
			{
				if(m_iMaster==1)
					GetInstance().ResetGame(Select.GetInstance().m_iCharacter, Select.GetInstance().m_iEnemyCharacter,ibgtype,true);
				else
					GetInstance().ResetGame(Select.GetInstance().m_iEnemyCharacter, Select.GetInstance().m_iCharacter,ibgtype,true);
			}
			
			// Runs after ResetGame so that round one is announced: m_iRound goes from round1 to
			// round1 + 1, and DrawGame shows m_iRound-1.
			ResetGame2(true, true);
			
			m_bOpenInterface = false;
			m_iInterfaceY1 = -70;
			m_iInterfaceY2 = 300;		
			
			SetGameState(STATE_BLUETOOTHGAME);			
		}
		else
		{
			m_iStageCount = 0;
			m_iStageCount2 = 0;
			
			if(m_iGameMode == GameMain.TEAM_MODE)
				GetInstance().ResetGame(-1, -1, BackGround.GetInstance().GetBgRandom(),true);
			else if (m_iGameMode == GameMain.GROUP_MODE)
				ResetGameGroup(BackGround.GetInstance().GetBgRandom(), true);
			else
			{
				// InitStage clears both rosters, so roster slot 0 is set from the select screen
				// only after it runs.
				InitStage();
				m_iUserCharacter[0] = Select.GetInstance().m_iCharacter;				
				m_iStageCount = 0;		
				GetInstance().ResetGame(Select.GetInstance().m_iCharacter,m_iStage[m_iStageCount],BackGround.GetInstance().GetBgRandom(),true);
			}
			
			ResetGame2(true, true);
			
			m_bOpenInterface = false;
			m_iInterfaceY1 = -70;
			m_iInterfaceY2 = 300;	
			
			SetGameState(STATE_GAME);			
		}
	}
	
	/**
	 * Starts a single-player match from the current rosters, without building a stage list or
	 * checking Bluetooth.
	 */
	void InitGame2(int ibgtype)
	{
		m_bPractice = false;
		m_bPause = false;
		
		m_iPlayerSun = 0;
		m_iEnemySun = 0;		
		
		GetInstance().ResetGame(-1, -1, BackGround.GetInstance().GetBgRandom(),true);		
		
		ResetGame2(true, true);
		
		m_bOpenInterface = false;
		m_iInterfaceY1 = -70;
		m_iInterfaceY2 = 300;	
		
		SetGameState(STATE_GAME);
	}
	

	/**
	 * Acts only in Bluetooth play. It builds a packet with a 2-byte length at offset 0 followed by
	 * the protocol type. len starts at 2 to skip the length slot, grows by the count SetChar
	 * returns, and is written last, so the length includes the header.
	 */
	void SendReady() 
	{
		if(GetInstance().m_bBlueToothFlag) 
		{
			int len = 2;
			byte data[] = new byte[512];
			len += Parse.GetInstance().SetChar((byte) Protocol.ProtocolType.MC_ROUNDREADY.ordinal(), data, len);
			Parse.GetInstance().SetShort((short) len, data, 0);
			CrashFighter2Activity.sendMessage2(data);
		}			
	}

	/**
	 * Same packet layout as SendReady, carrying the round-start type.
	 */
	void SendStart() 
	{
		if(GetInstance().m_bBlueToothFlag) 
		{
			int len = 2;
			byte data[] = new byte[512];
			len += Parse.GetInstance().SetChar((byte) Protocol.ProtocolType.MC_ROUNDSTART.ordinal(), data, len);
			Parse.GetInstance().SetShort((short) len, data, 0);
			CrashFighter2Activity.sendMessage2(data);
		}			
	}
	
	/**
	 * Returns one of the two slot-0 fighters with even odds from GetProbabilty(0.5).
	 */
	User GetUser()
	{
		if(GameValue.GetInstance().GetProbabilty(0.5))
			return m_pUser[0];
		else
			return m_pEnemy[0];
	}
	
	/**
	 * Runs one fight frame unless paused. It slides the HUD, eases the background zoom, runs
	 * collisions and fighter updates, then advances the m_iGameView phase. While paused nothing
	 * here runs, but the phase timers measure wall-clock time, so a phase whose delay ran out
	 * during the pause ends on the first frame after resuming.
	 */
	void ProcGame()
	{
		ProcShake();
		if(!GetInstance().m_bPause)
		{
			// When open, the top bar moves down 5 per frame to 30 and the bottom bars move up 1
			// per frame to 275; when closed, they return to -130 and 300. Starting from -70, the
			// top bar reaches 30 in 20 frames.
			if(m_bOpenInterface)
			{			
				m_iInterfaceY1+=5;
				if(m_iInterfaceY1>30)
					m_iInterfaceY1 = 30;
				m_iInterfaceY2--;
				if(m_iInterfaceY2<275)
					m_iInterfaceY2 = 275;
			}
			else
			{
				m_iInterfaceY1-=5;
				if(m_iInterfaceY1<-130)
					m_iInterfaceY1 = -130;
				m_iInterfaceY2++;
				if(m_iInterfaceY2>300)
					m_iInterfaceY2 = 300;
			}

			GetInstance().ProcBgZoom();
			
			BackGround.GetInstance().ProcBackGround();		
			
			// Group mode checks all 3x3 pairs every frame; the two arguments name the user slot
			// and the enemy slot.
			if(m_iGameMode == GROUP_MODE)
			{				
				for(int ig=0;ig<3;ig++)
				{
					m_pUser[0].CheckEnemyCrashGroup(0,ig);
					m_pUser[1].CheckEnemyCrashGroup(1,ig);
					m_pUser[2].CheckEnemyCrashGroup(2,ig);
					
					m_pEnemy[0].CheckUserCrashGroup(ig,0);
					m_pEnemy[1].CheckUserCrashGroup(ig,1);
					m_pEnemy[2].CheckUserCrashGroup(ig,2);
				}				
			}
			else
			{
				// In Bluetooth play each device checks hits only for its own fighter: m_pUser on
				// the master, m_pEnemy on the non-master. An NPC match over a GameSocket2
				// connection instead checks both sides, as single play does.
				if(m_bBlueToothFlag)
				{
					if(GameSocket2.GetInstance().m_bConnect)
					{
						if(m_bNPCMode)
						{
							m_pUser[m_iPlayerSun].CheckEnemyCrash(-1, -1);
							m_pEnemy[m_iEnemySun].CheckUserCrash(-1, -1);
						}			
						else
						{
							if(m_iMaster==1)
								m_pUser[m_iPlayerSun].CheckUserCrash2();
							else
								m_pEnemy[m_iEnemySun].CheckEnemyCrash2();
						}					
					}
					else
					{
						if(m_iMaster==1)
							m_pUser[m_iPlayerSun].CheckUserCrash2();
						else
							m_pEnemy[m_iEnemySun].CheckEnemyCrash2();
					}
	
				}
				else
				{
					m_pUser[m_iPlayerSun].CheckEnemyCrash(-1, -1);
					m_pEnemy[m_iEnemySun].CheckUserCrash(-1, -1);
				}
			}
			
		    // Fighter updates pause while the frame timer is set to 50 ms per frame.
		    if(GameTimer.GetInstance().m_lMillisecPerFrame != 50L)
			{
				if(m_iGameMode == GROUP_MODE)
				{
					for(int ig=0;ig<3;ig++)
					{
						m_pUser[ig].ProcUser();
						m_pEnemy[ig].ProcUser();
					}
				}
				else
				{
					m_pUser[m_iPlayerSun].ProcUser();
					m_pEnemy[m_iEnemySun].ProcUser();
				}
			}

			EffectManager.GetInstance().ProcEffect();
			
			int iporttime = 180;
			
			switch(m_iGameView)
			{
			// VS intro. The enemy fades in by 2 alpha per frame (128 frames). Then the VS sprite
			// fades in by 4 per frame and shrinks from 4x to 1x. Once both are done, 101 more
			// frames pass before FADEOUT2.
			case _ROUND_FADEOUT1:
				m_iEnemyAlpha+=2;
				if(m_iEnemyAlpha>255) 
				{					
					m_iEnemyAlpha = 255;	
					
					m_iTitleAlpha+=4;
					if(m_iTitleAlpha>=255)
						m_iTitleAlpha = 255;
					m_fZoom-=0.08f;
					if(m_fZoom<=1.0f)
						m_fZoom = 1.0f;
					if(m_iTitleAlpha>=255 && m_fZoom<=1.0f)
					{
						if(m_iWaitCount++>100)
						{
							m_iWaitCount=0;
							m_iGameView = _ROUND_FADEOUT2;							
						}
					}							
				}
				break;
			// Fades the cover from 255 to 0 at 5 per frame (51 frames). The post-increment wait
			// then passes on the 152nd frame counted from the one where alpha hit 0, and the round
			// banner starts with a 2000 ms delay.
			case _ROUND_FADEOUT2:
			case _ROUND_FADEOUT3:
				m_iAlpha-=5;
				if(m_iAlpha<=0)
				{
					m_iAlpha=0;
					if(m_iWaitCount++>iporttime-30)
					{
						m_iGameView = _ROUND_VIEW;	
						m_dGameProcessTime = System.currentTimeMillis();
						m_dGameProcessTimeDelay = 2000;
						// Round one only: special meters start at 0. In group mode, filled roster
						// slots are respaced to x 30, 80 and 130 for the user and 370, 320 and 270
						// for the enemy; empty slots are skipped and do not take a position.
						if(m_iRound-1==R.drawable.round1)
						{
							if(m_iGameMode == GROUP_MODE)
							{
								for(int ig=0;ig<3;ig++)
								{
									m_pUser[ig].m_iSpecialKi = 0;
									m_pEnemy[ig].m_iSpecialKi = 0;									
								}

								int ixx = 30;
								for(int ic=0;ic<3;ic++)
								{
									if(GetInstance().m_iUserCharacter[ic]>-1)
									{
										m_pUser[ic].m_fX = ixx;
										ixx+=50;					
									}
								}

								ixx = 370;
								for(int ic=0;ic<3;ic++)
								{
									if(GetInstance().m_iEnemyCharacter[ic]>-1)
									{
										m_pEnemy[ic].m_fX = ixx;
										ixx-=50;					
									}
								}								
							}
							else
							{
								m_pUser[m_iPlayerSun].m_iSpecialKi = 0;
								m_pEnemy[m_iEnemySun].m_iSpecialKi = 0;									
							}							
														
							// Rounds 2 to 6 get their own sounds in the branches below, matched by
							// banner id; later rounds play none.
							SoundManager.getInstance().PlaySound("round1");
						}
						else if(m_iRound-1==R.drawable.round2)
							SoundManager.getInstance().PlaySound("round2");
						else if(m_iRound-1==R.drawable.round3)
							SoundManager.getInstance().PlaySound("round3");
						else if(m_iRound-1==R.drawable.round4)
							SoundManager.getInstance().PlaySound("round4");
						else if(m_iRound-1==R.drawable.round5)
							SoundManager.getInstance().PlaySound("round5");
						else if(m_iRound-1==R.drawable.round6)
							SoundManager.getInstance().PlaySound("round6");
					}			
				}
				break;
			// The round banner grows by 5 percent per frame up to 100. After the 2000 ms delay the
			// HUD opens, the fight sound plays, banner 1 switches to shrinking, and FIGHT_READY
			// starts its own 2000 ms.
			case _ROUND_VIEW:
				if(m_cGulZoom1==1.0f)
				{
					m_iGulZoom1 += 5;
					if(m_iGulZoom1>100)
						m_iGulZoom1 = 100;
				}					
				long dNow = System.currentTimeMillis();
				if(dNow-m_dGameProcessTime>=m_dGameProcessTimeDelay)
				{					
					m_bOpenInterface = true;
					m_iGameView = _ROUND_FIGHT_READY;	
					m_dGameProcessTime = System.currentTimeMillis();
					m_dGameProcessTimeDelay = 2000;
					SoundManager.getInstance().PlaySound("fight");
					
					m_cGulZoom1 = 2.0f;
				}
				break;
			// The round banner shrinks by 5 per frame to 0 and is marked done, while the fight
			// banner grows by 10 per frame to 100, which takes 10 frames.
			case _ROUND_FIGHT_READY:
				if(m_cGulZoom1==2.0f)
				{
					m_iGulZoom1 -= 5;
					if(m_iGulZoom1<0)
					{
						m_iGulZoom1 = 0;
						m_cGulZoom1 = 0.0f;
					}
				}
				if(m_cGulZoom2==1.0f)
				{
					m_iGulZoom2 += 10;
					if(m_iGulZoom2>100)
						m_iGulZoom2 = 100;
				}
				dNow = System.currentTimeMillis();
				if(dNow-m_dGameProcessTime>=m_dGameProcessTimeDelay)
				{		
					// Cleared here so that the next KO can send its one-time result.
					m_bSendHandler = false;
					m_iGameView = _ROUND_FIGHT;
					m_cGulZoom2 = 2.0f;				
				}
				break;
			// The fight banner shrinks by 10 per frame and is marked done at 0.
			case _ROUND_FIGHT:
				if(m_cGulZoom2==2.0f)
				{
					m_iGulZoom2 -= 10;
					if(m_iGulZoom2<0)
					{
						m_iGulZoom2 = 0;
						m_cGulZoom2 = 0.0f;
					}
				}
				// In group mode user slot 0 takes player input, so AI runs for user slots 1 and 2
				// and all three enemy slots. In Bluetooth play AIMove2 drives the fighter that is
				// not this device's own, and an online NPC match runs local AI on the enemy. In
				// single play the enemy runs AI unless this is practice.
				if(m_iGameMode == GROUP_MODE)
				{
					for(int ig=1;ig<3;ig++)
					{
						m_pUser[ig].AIMove(ig, ig);
						m_pUser[ig].AIProc(ig, ig);
					}

					for(int ig=0;ig<3;ig++)
					{
						m_pEnemy[ig].AIMove(ig, ig);
						m_pEnemy[ig].AIProc(ig, ig);
					}					
				}
				else
				{
					if(m_bBlueToothFlag)
					{
						if(GameSocket2.GetInstance().m_bConnect)
						{
							if(m_bNPCMode)
							{
								m_pEnemy[m_iEnemySun].AIMove(-1, -1);
								m_pEnemy[m_iEnemySun].AIProc(-1, -1);			
							}		
							else
							{
								if(m_iMaster==1)
									m_pEnemy[m_iEnemySun].AIMove2();
								else
									m_pUser[m_iPlayerSun].AIMove2();
							}
						}
						else
						{
							if(m_iMaster==1)
								m_pEnemy[m_iEnemySun].AIMove2();
							else
								m_pUser[m_iPlayerSun].AIMove2();					
						}
					}
					else if(!m_bPractice)
					{
						m_pEnemy[m_iEnemySun].AIMove(-1, -1);
						m_pEnemy[m_iEnemySun].AIProc(-1, -1);
					}					
				}				
				
				// Input goes to the local fighter: user slot 0 in group mode, this device's own
				// fighter in Bluetooth play, and the active user fighter otherwise.
				Player.getInstance().ProcKeyAlpha();
				KeyCommand.GetInstance().InputCommand();	
				
				if(m_iGameMode == GROUP_MODE)
					m_pUser[0].KeyProc();
				else if(m_bBlueToothFlag)
				{
					if(m_iMaster==1)
						m_pUser[m_iPlayerSun].KeyProc();
					else
						m_pEnemy[m_iEnemySun].KeyProc();
				}
				else
					m_pUser[m_iPlayerSun].KeyProc();
				
				// Group rounds end through CheckGroupFinish, which tests the HP of every slot.
				if(m_iGameMode == GROUP_MODE)
					CheckGroupFinish();
				
				break;
			// After a KO, the local fighter still takes input and group AI keeps running. Once the
			// KO's 1000 ms delay has passed, normal frame speed returns outside Bluetooth play.
			// From 3000 ms after that, the mode decides the next step on each frame until the view
			// changes.
			case _ROUND_GAMEEND:
				Player.getInstance().ProcKeyAlpha();
				
				if(m_iGameMode == GROUP_MODE)
					m_pUser[0].KeyProc();
				else if(m_bBlueToothFlag)
				{
					if(m_iMaster==1)
						m_pUser[m_iPlayerSun].KeyProc();
					else
						m_pEnemy[m_iEnemySun].KeyProc();
				}
				else
					m_pUser[m_iPlayerSun].KeyProc();
				
				if(m_iGameMode == GROUP_MODE)
				{
					for(int ig=1;ig<3;ig++)
					{
						m_pUser[ig].AIMove(ig, ig);
						m_pUser[ig].AIProc(ig, ig);
					}

					for(int ig=0;ig<3;ig++)
					{
						m_pEnemy[ig].AIMove(ig, ig);
						m_pEnemy[ig].AIProc(ig, ig);
					}					
				}
				
				dNow = System.currentTimeMillis();
				if(dNow-m_dGameProcessTime>=m_dGameProcessTimeDelay)
				{
					if(!m_bBlueToothFlag) 
						GameTimer.GetInstance().InitFrame(GameMain.GetInstance().m_iGameSpeed);	
					
					if(dNow-m_dGameProcessTime>=m_dGameProcessTimeDelay+3000)
					{
						// Two round wins end the match. Locally this shows the winner or game-over
						// banner; in Bluetooth play message 6 is sent once, guarded by
						// m_bSendHandler. Otherwise the screen darkens by 5 per frame and
						// ResetGame2 starts the next round.
						if(m_iGameMode == ARCADE_MODE)
						{
							if(m_iPlayerWin>=2)
							{	
								if(m_bBlueToothFlag)
								{
									if(!m_bSendHandler)
									{
										m_bSendHandler = true;
										CrashFighter2Activity.SendHandler(6,"");
									}
								}
								else
								{
									m_iAlpha = 0;
									InitFinish(R.drawable.winner);
								}
							}
							else if(m_iEnemyWin>=2)
							{
								if(m_bBlueToothFlag)
								{
									if(!m_bSendHandler)
									{
										m_bSendHandler = true;
										CrashFighter2Activity.SendHandler(6,"");
									}
								}
								else
								{
									InitFinish(R.drawable.gameover);
									SoundManager.getInstance().PlaySound("gameover");
								}									
							}	
							else
							{								
								if(m_bBlueToothFlag)
								{
									m_iAlpha+=5;
									if(m_iAlpha>=255)
										ResetGame2(true,true);
								}
								else
								{
									m_iAlpha+=5;
									if(m_iAlpha>=255)
										ResetGame2(true,true);
								}								
							}	
						}		
						else if(m_iGameMode == TEAM_MODE)
						{
							// Team mode ends when the losing side's third fighter (index 2) falls,
							// which is when SubPlayerHP or SubEnemyHP sets m_bGameFinish; the
							// round's win counter tells which side that was.
							if(m_iPlayerSun>=2 && m_iEnemyWin>0 && m_bGameFinish)
							{
								// In an online NPC match the result is shown here, with the banner
								// chosen by m_iMaster because the non-master's own team is
								// m_pEnemy, and the room end is sent. Against another person, only
								// the device whose own team fell (here the master) sends
								// SendMyKill. Without a GameSocket2 connection, message 6 is sent
								// instead.
								if(m_bBlueToothFlag)
								{				
									if(!m_bSendHandler)
									{
										m_bSendHandler = true;
										if(GameSocket2.GetInstance().m_bConnect)
										{										
											if(m_bNPCMode)
											{
												if(m_iMaster == 0)
													GetInstance().InitFinish(R.drawable.winner);
												else
													GetInstance().InitFinish(R.drawable.gameover);
												
												GameSocket2.GetInstance().SendRoomEnd();													
											}
											else
											{
												if(m_iMaster == 1)
													GameSocket2.GetInstance().SendMyKill();													
											}
										}									
										else
											CrashFighter2Activity.SendHandler(6,"");
									}									
								}
								else
								{
									InitFinish(R.drawable.gameover);
									SoundManager.getInstance().PlaySound("gameover");
								}	
							}		
							else if(m_iEnemySun>=2 && m_iPlayerWin>0 && m_bGameFinish)
							{
								// Mirror of the branch above for the enemy side's last fighter:
								// here the master's team wins, and the non-master is the device
								// that reports its loss.
								if(m_bBlueToothFlag)
								{		
									if(!m_bSendHandler)
									{
										m_bSendHandler = true;

										if(GameSocket2.GetInstance().m_bConnect)
										{
											if(m_bNPCMode)
											{										
												if(m_iMaster == 1)
													GetInstance().InitFinish(R.drawable.winner);
												else
													GetInstance().InitFinish(R.drawable.gameover);
												
												GameSocket2.GetInstance().SendRoomEnd();
											}
											else
											{
												if(m_iMaster == 0)
													GameSocket2.GetInstance().SendMyKill();
											}
										}
										else
											CrashFighter2Activity.SendHandler(6,"");									
									}									
								}
								else
								{									
									m_iAlpha = 0;
									InitFinish(R.drawable.winner);
								}									
							}					
							else
							{								
								// Between team bouts: once the screen has darkened, the bout
								// winner's counter is cleared, the loser's index advances, and
								// only that side's HP is refilled. ResetGame then re-initialises
								// the new pair from the rosters and keeps the background.
								if(m_bBlueToothFlag)
								{
									m_iAlpha+=5;
									if(m_iAlpha>=255)
									{
										if(m_iPlayerWin>0)
										{
											m_iPlayerWin = 0;
											m_iEnemySun++;
											ResetGame2(false,true);
										}
										if(m_iEnemyWin>0)
										{
											m_iEnemyWin = 0;
											m_iPlayerSun++;
											ResetGame2(true,false);
										}											
										ResetGame(-1,-1,-1,false);	
									}									
								}
								else
								{
									m_iAlpha+=5;
									if(m_iAlpha>=255)
									{
										if(m_iPlayerWin>0)
										{
											m_iPlayerWin = 0;
											m_iEnemySun++;
											ResetGame2(false,true);
										}
										if(m_iEnemyWin>0)
										{
											m_iEnemyWin = 0;
											m_iPlayerSun++;
											ResetGame2(true,false);
										}											
										ResetGame(-1,-1,-1,false);	
									}	
								}								
							}	
						}
						else if(m_iGameMode == GROUP_MODE)
						{
							// Group wins are counted by CheckGroupFinish. Below two wins,
							// ResetGameGroup(-1,false) rebuilds every pair at full HP while
							// keeping the wins, and ResetGame2 opens the next round.
							if(m_iPlayerWin>=2)
							{	
								m_iAlpha = 0;
								InitFinish(R.drawable.winner);
							}
							else if(m_iEnemyWin>=2)
							{
								InitFinish(R.drawable.gameover);
								SoundManager.getInstance().PlaySound("gameover");
							}		
							else
							{								
								m_iAlpha+=5;
								if(m_iAlpha>=255)
								{
									ResetGameGroup(-1,false);
									ResetGame2(true,true);
								}
							}								
						}
						else
						{
							if(m_iPlayerWin>=2)
							{
								if(m_bBlueToothFlag)
								{
									if(!m_bSendHandler)
									{
										m_bSendHandler = true;
										CrashFighter2Activity.SendHandler(6,"");
									}
								}
								else
								{
									m_iAlpha = 0;
									InitFinish(R.drawable.winner);
								}
							}
							else if(m_iEnemyWin>=2)
							{
								if(m_bBlueToothFlag)
								{
									if(!m_bSendHandler)
									{
										m_bSendHandler = true;
										CrashFighter2Activity.SendHandler(6,"");
									}
								}
								else
								{
									InitFinish(R.drawable.gameover);
									SoundManager.getInstance().PlaySound("gameover");
								}									
							}	
							else
							{								
								if(m_bBlueToothFlag)
								{
									m_iAlpha+=5;
									if(m_iAlpha>=255)
										ResetGame2(true,true);
								}
								else
								{
									m_iAlpha+=5;
									if(m_iAlpha>=255)
										ResetGame2(true,true);
								}	
							}	
						}				
					}
				}	
				break;
			// The result banner spins in: alpha rises by 5 to 255, zoom by 0.02 from 0 to 1 in 50
			// frames, and angle by 6 to 360 in 60 frames.
			case _ROUND_GAMEFINISH:
				if(m_iGameMode == GROUP_MODE)
					m_pUser[0].KeyProc();
				else if(m_bBlueToothFlag)
				{
					if(m_iMaster==1)
						m_pUser[m_iPlayerSun].KeyProc();
					else
						m_pEnemy[m_iEnemySun].KeyProc();
				}
				else
					m_pUser[m_iPlayerSun].KeyProc();
				
				
				m_iTitleAlpha+=5;
				m_fZoom+=0.02;			
				m_fAngle+=6.0f;
				if(m_iTitleAlpha>=255)
					m_iTitleAlpha = 255;
				if(m_fZoom>1.0f)
					m_fZoom = 1.0f;
				if(m_fAngle>=360.0f)
					m_fAngle = 360.0f;
				
				// Ready flags are cleared on every frame here, so neither player carries a ready
				// state into the next match.
				m_bReady[0] = false;
				m_bReady[1] = false;
				
				// Exp is granted once, 3 s after the finish. m_bExpView blocks repeats until
				// the next InitFinish clears it.
				if(System.currentTimeMillis()-m_lDelay>=3000 && !m_bExpView)
				{
					m_bExpView = true;					
					// Online results go only to the battle totals and character exp; offline
					// results also raise the player's level. Any banner other than game over
					// counts as a win.
					if(GameSocket2.GetInstance().m_bConnect)
					{
						if(m_iFinishSpr==R.drawable.gameover)
							AddBattleExp(0,1);
						else
							AddBattleExp(1,0);	
					}
					else
					{
						if(m_iFinishSpr==R.drawable.gameover)
							AddExp(0,1);
						else
							AddExp(1,0);	
					}
				}
								
				// At 5 s, online play returns to the wait room. The argument is 2 when both sides'
				// roster slot 0 is filled, 1 when only the user's is, and 0 when only the enemy's
				// is. After an NPC match the enemy roster is cleared first, so a filled user slot
				// gives 1.
				if(System.currentTimeMillis()-m_lDelay>=5000)
				{							
					if(GameSocket2.GetInstance().m_bConnect)
					{
						if(m_bNPCMode)
						{							
							GetInstance().m_iEnemyCharacter[0] = -1;
							GetInstance().m_iEnemyCharacter[1] = -1;
							GetInstance().m_iEnemyCharacter[2] = -1;
							GetInstance().m_bNPCMode = false;
							GetInstance().m_bNPCWaitFlag = true;
							WaitRoom.GetInstance().m_lNpcChallengeDelay = System.currentTimeMillis();
						}
						
						if(GetInstance().m_iUserCharacter[0]>-1 && GetInstance().m_iEnemyCharacter[0]>-1)
						{							
							WaitRoom.GetInstance().InitWaitRoom(2);							
						}
						else 
						{
							if(GetInstance().m_iUserCharacter[0]>-1 && GetInstance().m_iEnemyCharacter[0]==-1)
								WaitRoom.GetInstance().InitWaitRoom(1);
							else if(GetInstance().m_iUserCharacter[0]==-1 && GetInstance().m_iEnemyCharacter[0]>-1)
								WaitRoom.GetInstance().InitWaitRoom(0);							
						}						
					}
					else
					{
						// Offline, a loss returns to the title; a win advances the stage count,
						// which also selects the next opponent.
						if(m_iFinishSpr==R.drawable.gameover)
							InitTitle();
						else
						{
							if(m_iGameMode == TEAM_MODE || m_iGameMode == GROUP_MODE)
							{
								m_iStageCount++;
								
								// After the last stage (count 11 in team or group mode, 12 in VS
								// or arcade), the screen darkens by 1 alpha per frame and the
								// ending starts once the alpha passes 255. The break keeps the
								// view here, so this branch, including its count increment,
								// repeats every frame until then; starting from 0 that takes 256
								// frames.
								if(m_iStageCount>=11)
								{
									m_iNextMatchSpr =  R.drawable.black;
									m_iAlpha++;
									if(m_iAlpha>255)
									{
										m_iAlpha = 255;		
										Ending.GetInstance().InitEnding();
									}
									break;
								}										
								
								m_iGameView = _ROUND_WINNER;
								m_lDelay = System.currentTimeMillis();
								m_iWinnerX = 550;
							}
							else
							{
								m_iStageCount++;
								if(m_iStageCount>=12)
								{
									m_iNextMatchSpr =  R.drawable.black;
									m_iAlpha++;
									if(m_iAlpha>255)
									{
										m_iAlpha = 255;		
										Ending.GetInstance().InitEnding();
									}
									break;
								}
								m_iGameView = _ROUND_WINNER;
								m_lDelay = System.currentTimeMillis();
								m_iWinnerX = 400;
							}
						}
					}						
				}	
				break;			
			// Next-match screen. The winner art slides left 10 px per frame to x 200 (20 frames
			// from 400, 35 from 550) while its alpha rises by 4 per frame. After 4500 ms, team and
			// group modes return to the select screen, VS and arcade fight m_iStage at the new
			// count, and ResetGame2 opens the round.
			case _ROUND_WINNER:
				m_iNextMatchSpr = R.drawable.nextmatch;
				m_iWinnerX-=10;
				if(m_iWinnerX<200)
					m_iWinnerX = 200;
				m_iAlpha+=4;
				if(m_iAlpha>255)
					m_iAlpha = 255;		
				if(System.currentTimeMillis()-m_lDelay>=4500)
				{	
					m_bExpView = false;
					
					if(m_iGameMode == TEAM_MODE || m_iGameMode == GROUP_MODE)
						Select.GetInstance().InitSelect(true);
					else
					{
						// bRoundClear true resets m_iRound to round1 and clears the finish flag
						// before ResetGame2 advances the round.
						ResetGame(Select.GetInstance().m_iCharacter,m_iStage[m_iStageCount],GameValue.GetInstance().GetRandom(BackGround.GetInstance().m_ibg.length),true);
					}
					ResetGame2(true,true);
				}
				break;
			}
		}
	}
	
	static int m_iGameSaveState;
	
	int m_iGameMode;
	
	/**
	 * Set once the finish screen has granted exp and is showing the totals; cleared by InitFinish
	 * and when the winner screen ends.
	 */
	boolean m_bExpView;
	
	/**
	 * Draws a fight frame. The world layer (background, the single-player VS intro, fighters and
	 * effects) is drawn under the zoom scale; then come the HUD, the combo banner, win marks,
	 * touch keys, the overlay for the current view and the pause sprite. It reads the same view
	 * and alpha values that ProcGame animates.
	 */
	void DrawGame()
	{		
		Define.GetInstance().canvas.save();	
		Define.GetInstance().canvas.scale(m_fGameBGZoom, m_fGameBGZoom,m_iScaleX,m_iScaleY);		
		BackGround.GetInstance().DrawBackGround();		
			
		// The stage card and VS sprite show only in single-player VS or arcade play. The stage
		// number is the count plus one, so a count of 0 reads STAGE 1.
		if((m_iGameView==_ROUND_FADEOUT1 || m_iGameView==_ROUND_FADEOUT2) && !m_bBlueToothFlag && (m_iGameMode!=TEAM_MODE && m_iGameMode != GROUP_MODE))
		{
			Sprite.GetInstance().PutSprite(0, 0, R.drawable.stageview, m_iAlpha);
			
			if(m_iGameView == _ROUND_FADEOUT1)
				Sprite.GetInstance().PutSpriteZoomRotate(200, 150, R.drawable.vs,m_iTitleAlpha, m_fZoom,0.0f);
			
			if(m_iGameView == _ROUND_FADEOUT2)
				Sprite.GetInstance().PutSpriteZoomRotate(200, 150, R.drawable.vs,m_iAlpha, m_fZoom,0.0f);
			
			int istage = GetInstance().m_iStageCount+1;
			GetInstance().PutText(200, 250, "STAGE "+istage, 20, true);
		}
		
		// Team and group modes never fade the enemy in, so its alpha is forced to full.
		if(m_iGameMode == TEAM_MODE || m_iGameMode == GROUP_MODE)
			m_iEnemyAlpha = 255;
			
		//...player
		if(m_iGameMode == GROUP_MODE)
		{
			for(int ig=0;ig<3;ig++)
			{
				m_pEnemy[ig].PutShadow();
				m_pUser[ig].PutShadow();			
				
				m_pEnemy[ig].PutUser(0, 0,255);
				m_pUser[ig].PutUser(0, 0,255);	
			}
		}
		else
		{
			m_pEnemy[m_iEnemySun].PutShadow();
			m_pUser[m_iPlayerSun].PutShadow();
			
			// Only single play draws the enemy with m_iEnemyAlpha, which FADEOUT1 raises from 0.
			if(!m_bBlueToothFlag)
				m_pEnemy[m_iEnemySun].PutUser(0, 0,m_iEnemyAlpha);
			else
				m_pEnemy[m_iEnemySun].PutUser(0, 0,255);
			
			m_pUser[m_iPlayerSun].PutUser(0, 0,255);
		}	
		
		EffectManager.GetInstance().DrawEffect();		
	
		Define.GetInstance().canvas.restore();
		
		DrawCombo();
		
		if(m_iGameMode == GROUP_MODE)
		{
			for(int iface=0;iface<3;iface++)
			{
				if(m_iUserCharacter[iface]>-1)
				{
					Sprite.GetInstance().PutSprite(iface*60+40, m_iInterfaceY1+34, BackGround.GetInstance().m_iPlayerFace+m_pUser[iface].m_cCharacterType, 255);			
					Sprite.GetInstance().PutSprite(iface*60+40-7, m_iInterfaceY1+34+26, R.drawable.team_hp_bg, 255);	
					m_pUser[iface].PutSpecialKi(iface*60+40-6, m_iInterfaceY1+34+27+9);
					
					// The (int) cast applies to HP before the multiply, so 250 HP gives 62
					// percent, and 62*38/100 = 23 px of the 38 px team bar.
					int Hp1 = ((int)m_pUser[iface].m_fHP*100/MAX_HP);
					int Hp2 = Hp1*38/100;
					
					if(Hp2>0)
						Sprite.GetInstance().PutSpriteHP(0, 0, Hp2, 8, R.drawable.team_hp_bar, iface*60+40-6, m_iInterfaceY1+34+27,Hp2,8, false);
				}
				
				if(m_iEnemyCharacter[iface]>-1)
				{
					Sprite.GetInstance().PutSprite(335-iface*60, m_iInterfaceY1+34, BackGround.GetInstance().m_iPlayerFace+m_pEnemy[iface].m_cCharacterType, 255);	
					Sprite.GetInstance().PutSprite(335-iface*60-7, m_iInterfaceY1+34+26, R.drawable.team_hp_bg, 255);					
					m_pEnemy[iface].PutSpecialKi(335-iface*60-6, m_iInterfaceY1+34+27+9);
					
					int Hp1 = ((int)m_pEnemy[iface].m_fHP*100/MAX_HP);
					int Hp2 = Hp1*38/100;
					
					if(Hp2>0)
						Sprite.GetInstance().PutSpriteHP(0, 0, Hp2, 8, R.drawable.team_hp_bar, 335-iface*60-6, m_iInterfaceY1+34+27,Hp2,8, false);					
				}
			}			
		}
		else
		{
			Sprite.GetInstance().PutSprite(200, m_iInterfaceY1, R.drawable.kobar, 255, false, true, false, false);
					
			Sprite.GetInstance().PutSprite(0, m_iInterfaceY2, R.drawable.kibar, 255, false, false, false, false);
			Sprite.GetInstance().PutSprite(400, m_iInterfaceY2, R.drawable.kibar, 255, true, false, false, false);	
			
			m_pUser[m_iPlayerSun].PutSpecialKi(0,0);
			m_pEnemy[m_iEnemySun].PutSpecialKi(0,0);
			
			
			//...player
			int Hp1 = ((int)m_pUser[m_iPlayerSun].m_fHP*100/MAX_HP);
			// The player bar is 148 px wide and grows leftward from x 159, using the right-hand
			// part of the sprite: 300 HP gives 75 percent, Hp2 = 111, drawn from x 48.
			int Hp2 = Hp1*148/100;
			
			if(Hp2>0)
			{	
				Sprite.GetInstance().PutSpriteHP(148-Hp2, 0, 148, 16, R.drawable.hpbar1, 159-Hp2, m_iInterfaceY1+18,Hp2,16, false);		
			}	
			
			if(m_iGameMode == TEAM_MODE)
			{
				for(int iface=0;iface<3;iface++)
				{
					if(m_iUserCharacter[iface]>-1)
					{
						Sprite.GetInstance().PutSprite(0, m_iInterfaceY1+34+iface*26, BackGround.GetInstance().m_iPlayerFace+m_pUser[iface].m_cCharacterType, 255);
						
						// Fighters before the active index are crossed out as defeated.
						if(m_iPlayerSun>iface)
							Sprite.GetInstance().PutSprite(0, m_iInterfaceY1+34+iface*26, R.drawable.x, 255);	
						
						PutText(30, m_iInterfaceY1+41+iface*26, BackGround.GetInstance().m_szPlayerName[m_iSTATE][m_pUser[iface].m_cCharacterType],12,false);
					}
				}					
			}
			else
			{
				Sprite.GetInstance().PutSprite(0, m_iInterfaceY1+34, BackGround.GetInstance().m_iPlayerFace+m_pUser[0].m_cCharacterType, 255);				
				PutText(30, m_iInterfaceY1+41, BackGround.GetInstance().m_szPlayerName[m_iSTATE][m_pUser[0].m_cCharacterType],12,false);
			}		

			//...enemy
			Hp2 = ((int)m_pEnemy[m_iEnemySun].m_fHP*100/MAX_HP)*148/100;
			// The enemy bar mirrors the player's, growing rightward from x 241 and using the
			// left-hand part of the sprite.
			if(Hp2>0)
				Sprite.GetInstance().PutSpriteHP(0, 0, Hp2, 16, R.drawable.hpbar2, 241, m_iInterfaceY1+18,Hp2,16, false);
			
			if(m_iGameMode == TEAM_MODE)
			{
				for(int iface=0;iface<3;iface++)
				{
					if(m_iEnemyCharacter[iface]>-1)
					{
						Sprite.GetInstance().PutSprite(375, m_iInterfaceY1+34+iface*26, BackGround.GetInstance().m_iPlayerFace+m_pEnemy[iface].m_cCharacterType, 255);
						
						if(m_iEnemySun>iface)
							Sprite.GetInstance().PutSprite(375, m_iInterfaceY1+34+iface*26, R.drawable.x, 255);	
						
						PutTextRear(370, m_iInterfaceY1+41+iface*26, BackGround.GetInstance().m_szPlayerName[m_iSTATE][m_pEnemy[iface].m_cCharacterType],12);
					}
				}				
			}
			else
			{
				Sprite.GetInstance().PutSprite(375, m_iInterfaceY1+34, BackGround.GetInstance().m_iPlayerFace+m_pEnemy[m_iEnemySun].m_cCharacterType, 255);
				PutTextRear(370, m_iInterfaceY1+41, BackGround.GetInstance().m_szPlayerName[m_iSTATE][m_pEnemy[m_iEnemySun].m_cCharacterType],12);
			}						
		}
		
		DrawWin();
				
		// Touch keys are hidden during the VS intro and from the KO onward; this relies on the
		// numeric order of the view codes.
		if(m_iGameView!=_ROUND_FADEOUT1 && m_iGameView<_ROUND_GAMEEND)
			Player.getInstance().PutKey();

		switch (m_iGameView) {		
		// FADEOUT2 darkens the screen only in Bluetooth play, while FADEOUT3 always does. The KO
		// and finish views add a black veil at m_iAlpha, which ProcGame raises before the next
		// round.
		case _ROUND_FADEOUT2:
			if(m_bBlueToothFlag)
				Sprite.GetInstance().PutScreenSize2(0, 0, R.drawable.black,m_iAlpha);						
			break;			
		case _ROUND_FADEOUT3:
			Sprite.GetInstance().PutScreenSize2(0, 0, R.drawable.black,m_iAlpha);
			break;
		case _ROUND_VIEW:			
			Sprite.GetInstance().PutSpriteZoom(200, 150, m_iRound-1, 1, 255,  m_iGulZoom1*0.01f);
			break;
		case _ROUND_FIGHT_READY:
			Sprite.GetInstance().PutSpriteZoom(200, 150, m_iRound-1, 1, 255,  m_iGulZoom1*0.01f);
			Sprite.GetInstance().PutSpriteZoom(200, 150, R.drawable.fight, 1, 255,  m_iGulZoom2*0.01f);
			break;
		case _ROUND_FIGHT:
			if(m_cGulZoom2==2.0f)
				Sprite.GetInstance().PutSpriteZoom(200, 150, R.drawable.fight, 1, 255,  m_iGulZoom2*0.01f);
			break;
		case _ROUND_GAMEEND:
			Sprite.GetInstance().PutSprite(200, 150, R.drawable.ko, 255, false, true, false, true);
			Sprite.GetInstance().PutSpriteRectFull(Rsc.GetInstance().m_pBlack, 0, 0,m_iAlpha);
			break;
		case _ROUND_GAMEFINISH:
			Sprite.GetInstance().PutSpriteZoomRotate(200, 150, m_iFinishSpr, m_iTitleAlpha, m_fZoom,m_fAngle);
			Sprite.GetInstance().PutSpriteRectFull(Rsc.GetInstance().m_pBlack, 0, 0,m_iAlpha);	
			
			// Online play shows the battle totals; offline play shows level, exp and the win/loss
			// record.
			if(m_bExpView)
			{
				if(GameSocket2.GetInstance().m_bConnect)
				{
					PutText(200,130,"Win "+m_iBattleWin, 20, true);
					PutText(200,160,"Lose "+m_iBattleLose, 20, true);
				}
				else
				{
					PutText(200,100,"Level "+m_iLevel, 20, true);
					PutText(200,130,"Exp "+m_iExp, 20, true);
					
					PutText(200,160,"Win "+m_iWin, 20, true);
					PutText(200,190,"Lose "+m_iLose, 20, true);
				}
			}			
			break;
		case _ROUND_WINNER:
			Sprite.GetInstance().PutSpriteZoomRotate(200, 150, m_iFinishSpr, m_iTitleAlpha, m_fZoom,m_fAngle);
			Sprite.GetInstance().PutSprite(0, 0, R.drawable.nextmatch, m_iAlpha);	
			
			
			// Team and group modes show roster slots 1 and 2 at 0.7 scale on either side of slot
			// 0; the winner message comes from slot 0's character.
			if(m_iGameMode == TEAM_MODE || m_iGameMode == GROUP_MODE)
			{
				Sprite.GetInstance().PutSpriteZoom(m_iWinnerX-120, 175,  R.drawable.user00+m_pUser[1].m_cCharacterType, 1, m_iAlpha,  0.7f);	
				Sprite.GetInstance().PutSpriteZoom(m_iWinnerX+120, 175, R.drawable.user00+m_pUser[2].m_cCharacterType, 1, m_iAlpha,  0.7f);
				Sprite.GetInstance().PutSprite(m_iWinnerX, 150, R.drawable.user00+m_pUser[0].m_cCharacterType, m_iAlpha, false, true, false, true);				
			}
			else
			{
				Sprite.GetInstance().PutSprite(m_iWinnerX, 150, R.drawable.user00+m_pUser[0].m_cCharacterType, m_iAlpha, false, true, false, true);				
			}	
			
			PutText(m_iWinnerX, 270, BackGround.GetInstance().m_szWinnerMsg[m_iSTATE][m_pUser[0].m_cCharacterType], 16, true);			
			break;
		default:
			break;
		}
		
		if(GetInstance().m_bPause)		
			Sprite.GetInstance().PutSprite(200,150,R.drawable.pause,255, false, true, false, true);
	}
	
	/**
	 * Draws win marks 25 px apart, only in VS and group modes. In VS, user marks run right from x
	 * 105 and enemy marks left from 270; group mode uses 40 and 340, lower on the screen.
	 */
	void DrawWin()
	{
		if(m_iGameMode == VS_MODE)
		{
			if(m_iPlayerWin>0)
			{
				for(int ii=0;ii<m_iPlayerWin;ii++)
					Sprite.GetInstance().PutSprite(105+ii*25, m_iInterfaceY1+42, R.drawable.winicon, 255);
			}
			
			if(m_iEnemyWin>0)
			{
				for(int ii=0;ii<m_iEnemyWin;ii++)
					Sprite.GetInstance().PutSprite(270-ii*25, m_iInterfaceY1+42, R.drawable.winicon, 255);
			}	
		}
		else if(m_iGameMode == GROUP_MODE)
		{
			if(m_iPlayerWin>0)
			{
				for(int ii=0;ii<m_iPlayerWin;ii++)
					Sprite.GetInstance().PutSprite(40+ii*25, m_iInterfaceY1+80, R.drawable.winicon, 255);
			}
			
			if(m_iEnemyWin>0)
			{
				for(int ii=0;ii<m_iEnemyWin;ii++)
					Sprite.GetInstance().PutSprite(340-ii*25, m_iInterfaceY1+80, R.drawable.winicon, 255);
			}	
		}
	}	
	
	/**
	 * A side loses when all three of its fighters are at 0 HP or below, and both sides can score
	 * in the same frame. Both counters update before the view test. The KO setup (1000 ms delay,
	 * closed HUD, alpha 0) runs only when the view is not already GAMEEND. ProcGame calls this
	 * only during FIGHT.
	 */
	void CheckGroupFinish()
	{
		if(m_iGameMode == GROUP_MODE)
		{
			boolean bFinish = false;
			
			if(m_pUser[0].m_fHP<=0 && m_pUser[1].m_fHP<=0 && m_pUser[2].m_fHP<=0)
			{
				m_iEnemyWin++;
				bFinish = true;
			}

			if(m_pEnemy[0].m_fHP<=0 && m_pEnemy[1].m_fHP<=0 && m_pEnemy[2].m_fHP<=0)
			{
				m_iPlayerWin++;
				bFinish = true;
			}
			
			if(m_iGameView!=_ROUND_GAMEEND)
			{
				if(bFinish)
				{					
					m_iGameView = _ROUND_GAMEEND;
					m_bOpenInterface = false;
					
					SoundManager.getInstance().PlaySound("ko");
					
					m_iAlpha = 0;		
					m_dGameProcessTime = System.currentTimeMillis();
					m_dGameProcessTimeDelay = 1000;					
				}			
			}
		}		
	}
	
	/**
	 * Applies damage to the active player fighter. It is ignored in practice and once a KO has
	 * moved the view to GAMEEND, so only the first KO of a round counts. A KO clamps HP to 0 and
	 * closes the HUD; outside Bluetooth play it also slows the frame timer and plays the
	 * knockdown. It then credits the enemy and, if the fallen fighter was slot 2, marks the match
	 * over for team mode. ProcGame waits 1000 ms before its next decision.
	 */
	void SubPlayerHP(float fHP)
	{		
		if(!m_bPractice)
		{
			if(m_iGameView!=_ROUND_GAMEEND)
			{
				m_pUser[m_iPlayerSun].m_fHP-=fHP;
				if(m_pUser[m_iPlayerSun].m_fHP<=0)
				{				
					m_pUser[m_iPlayerSun].m_fHP = 0;			
					m_iGameView = _ROUND_GAMEEND;
					m_bOpenInterface = false;
					
					if(!m_bBlueToothFlag) 
						GameTimer.GetInstance().InitFrame(20);	
					
					if(!m_bBlueToothFlag)
						m_pUser[m_iPlayerSun].SetDamage(1, m_pUser[m_iPlayerSun].GetDir(),0,false,0);
					
					SoundManager.getInstance().PlaySound("ko");
					
					m_iEnemyWin++;
					
					if(m_iPlayerSun==2)
						m_bGameFinish = true;
					
					m_dGameProcessTime = System.currentTimeMillis();
					m_dGameProcessTimeDelay = 1000;
					
					m_iAlpha = 0;		
				}
			}					
		}
	}
	
	/**
	 * Mirror of SubPlayerHP for the active enemy fighter, crediting the player. The same GAMEEND
	 * guard stops a second KO in the same round.
	 */
	void SubEnemyHP(float fHP)
	{		
		if(!m_bPractice)
		{
			if(m_iGameView!=_ROUND_GAMEEND)
			{
				m_pEnemy[m_iEnemySun].m_fHP-=fHP;
				if(m_pEnemy[m_iEnemySun].m_fHP<=0)
				{				
					if(!m_bBlueToothFlag) 
						GameTimer.GetInstance().InitFrame(20);	
					
					m_iPlayerWin++;
									
					if(m_iEnemySun==2)
						m_bGameFinish = true;
							
					m_iGameView = _ROUND_GAMEEND;
					m_bOpenInterface = false;
							
					m_pEnemy[m_iEnemySun].m_fHP = 0;					
					if(!m_bBlueToothFlag)
						m_pEnemy[m_iEnemySun].SetDamage(1, m_pEnemy[m_iEnemySun].GetDir(),0,false,0);
					
					SoundManager.getInstance().PlaySound("ko");
					
					m_dGameProcessTime = System.currentTimeMillis();
					m_dGameProcessTimeDelay = 1000;
					
					m_iAlpha = 0;	
				}
			}				
		}	
	}
	
	/**
	 * Places two random slot-0 fighters at full HP, the user near the right edge and the enemy at
	 * x 50.
	 */
	void InitDemo()
	{
		m_iUserCharacter[0] = GameValue.GetInstance().GetRandom(42);
		m_iEnemyCharacter[0] = GameValue.GetInstance().GetRandom(42);
		
		m_pUser[0].InitUser(0, m_iUserCharacter[0],0);		
		m_pEnemy[0].InitUser(1, m_iEnemyCharacter[0],0);
		
		m_pUser[0].m_fX = Define.GetInstance().GetScreenX()-50;
		m_pEnemy[0].m_fX = 50;
		m_pUser[0].m_fY = 250;
		m_pEnemy[0].m_fY = 250;
		
		m_pUser[0].m_fHP = MAX_HP;
		m_pEnemy[0].m_fHP = MAX_HP;		
		
		m_pUser[0].ClearFlag();
		m_pEnemy[0].ClearFlag();

		m_pUser[0].m_iAniNumber = 0;
		m_pEnemy[0].m_iAniNumber = 0;
		
		m_iPlayerSun = 0;
		m_iEnemySun = 0;
	}
		
	/**
	 * Move list for the practice screen. The first index is the input step (0 and 1 are arrows, 2
	 * the button) and the second is the move number; -1 marks an empty cell. DrawPractice draws
	 * each move as one row, with steps 40 px apart.
	 */
	int m_iSkillPyo[][] = {
			{-1,-1,-1,-1,-1},
			{-1,-1,-1,-1,-1},
			{-1,-1,-1,-1,-1},
			{-1,-1,-1,-1,-1},
			{-1,-1,-1,-1,-1}			
	};
	
	void ClearSkillPyo()
	{
		for(int ii=0;ii<5;ii++)
			for(int ij=0;ij<5;ij++)
				m_iSkillPyo[ii][ij] = -1;
	}
	
	/**
	 * Sets up practice with the selected character against a random opponent, without resetting
	 * the round (bRoundClear false), then fills the move list for that character. The branch
	 * conditions name each of characters 0 to 41 exactly once, so exactly one branch applies to
	 * any of them.
	 */
	void InitPractice()
	{
		m_iInterfaceY2 = 275;
		
		m_bPractice = true;
		
		ResetGame(Select.GetInstance().m_iCharacter, GameValue.GetInstance().GetRandom(42),BackGround.GetInstance().GetBgRandom(),false);

		ClearSkillPyo();
		
		if(Select.GetInstance().m_iCharacter == 0 || Select.GetInstance().m_iCharacter==14 || Select.GetInstance().m_iCharacter==15 || Select.GetInstance().m_iCharacter==17 || Select.GetInstance().m_iCharacter==23 || Select.GetInstance().m_iCharacter==25 || Select.GetInstance().m_iCharacter==28 || Select.GetInstance().m_iCharacter==31 || Select.GetInstance().m_iCharacter==34)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;
		}		
		
		if(Select.GetInstance().m_iCharacter == 35 || Select.GetInstance().m_iCharacter == 36)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;

			m_iSkillPyo[0][4] = R.drawable.arrow_rt;
			m_iSkillPyo[1][4] = R.drawable.arrow_dn;
			m_iSkillPyo[2][4] = R.drawable.bkey;			
		}		
		
		if(Select.GetInstance().m_iCharacter == 32)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_dn;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;
		}
		
		
		if(Select.GetInstance().m_iCharacter == 1)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_dn;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_dn;
			m_iSkillPyo[1][1] = R.drawable.arrow_rt;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;			
		}	

		if(Select.GetInstance().m_iCharacter == 38 || Select.GetInstance().m_iCharacter == 39 || Select.GetInstance().m_iCharacter == 41)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;			
		}
		
		
		if(Select.GetInstance().m_iCharacter == 37 )
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.akey;		
		}
	
		if(Select.GetInstance().m_iCharacter == 2 || Select.GetInstance().m_iCharacter == 11 || Select.GetInstance().m_iCharacter == 10)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;
		}
		
		if(Select.GetInstance().m_iCharacter == 3 || Select.GetInstance().m_iCharacter == 4)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.akey;		
		}	
		
		if(Select.GetInstance().m_iCharacter == 5)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_rt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;			
		}			
		
		if(Select.GetInstance().m_iCharacter == 6)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.akey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_lt;
			m_iSkillPyo[2][3] = R.drawable.bkey;	
			
			m_iSkillPyo[0][4] = R.drawable.arrow_rt;
			m_iSkillPyo[1][4] = R.drawable.arrow_dn;
			m_iSkillPyo[2][4] = R.drawable.bkey;		
		}		
		
		if(Select.GetInstance().m_iCharacter == 7)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_dn;
			m_iSkillPyo[2][2] = R.drawable.akey;

			m_iSkillPyo[0][3] = R.drawable.arrow_lt;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;	
		}			
				
		if(Select.GetInstance().m_iCharacter == 8)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_lt;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.akey;	
		}		
		
		if(Select.GetInstance().m_iCharacter == 9)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_rt;
			m_iSkillPyo[1][2] = R.drawable.arrow_dn;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_lt;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;	
		}		
		
		if(Select.GetInstance().m_iCharacter == 12 || Select.GetInstance().m_iCharacter == 40)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_rt;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;	

			m_iSkillPyo[0][4] = R.drawable.arrow_dn;
			m_iSkillPyo[1][4] = R.drawable.arrow_dn;
			m_iSkillPyo[2][4] = R.drawable.bkey;					
		}		
	
		if(Select.GetInstance().m_iCharacter == 13)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.akey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.akey;	
		}		
		
		if(Select.GetInstance().m_iCharacter == 16 || Select.GetInstance().m_iCharacter == 33)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;	
		}
		
		if(Select.GetInstance().m_iCharacter == 18)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;	

			m_iSkillPyo[0][4] = R.drawable.arrow_rt;
			m_iSkillPyo[1][4] = R.drawable.arrow_dn;
			m_iSkillPyo[2][4] = R.drawable.bkey;					
		}		
		
		if(Select.GetInstance().m_iCharacter == 19)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;	
		}		
		
		if(Select.GetInstance().m_iCharacter == 20)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.bkey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.bkey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_dn;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_lt;
			m_iSkillPyo[2][3] = R.drawable.bkey;	
		}
		
		if(Select.GetInstance().m_iCharacter == 21 || Select.GetInstance().m_iCharacter == 24 || Select.GetInstance().m_iCharacter == 30)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;	
		}			
		
		if(Select.GetInstance().m_iCharacter == 22)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;	
		}	
		
		if(Select.GetInstance().m_iCharacter == 26)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_dn;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_lt;
			m_iSkillPyo[2][3] = R.drawable.bkey;	

			m_iSkillPyo[0][4] = R.drawable.arrow_dn;
			m_iSkillPyo[1][4] = R.drawable.arrow_rt;
			m_iSkillPyo[2][4] = R.drawable.bkey;					
		}	
		
		if(Select.GetInstance().m_iCharacter == 27)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.akey;

			m_iSkillPyo[0][3] = R.drawable.arrow_dn;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;	

			m_iSkillPyo[0][4] = R.drawable.arrow_dn;
			m_iSkillPyo[1][4] = R.drawable.arrow_lt;
			m_iSkillPyo[2][4] = R.drawable.bkey;					
		}		
		
		if(Select.GetInstance().m_iCharacter == 29)
		{
			m_iSkillPyo[0][0] = R.drawable.arrow_dn;
			m_iSkillPyo[1][0] = R.drawable.arrow_rt;
			m_iSkillPyo[2][0] = R.drawable.akey;

			m_iSkillPyo[0][1] = R.drawable.arrow_rt;
			m_iSkillPyo[1][1] = R.drawable.arrow_dn;
			m_iSkillPyo[2][1] = R.drawable.akey;

			m_iSkillPyo[0][2] = R.drawable.arrow_dn;
			m_iSkillPyo[1][2] = R.drawable.arrow_lt;
			m_iSkillPyo[2][2] = R.drawable.bkey;

			m_iSkillPyo[0][3] = R.drawable.arrow_rt;
			m_iSkillPyo[1][3] = R.drawable.arrow_dn;
			m_iSkillPyo[2][3] = R.drawable.bkey;	

			m_iSkillPyo[0][4] = R.drawable.arrow_dn;
			m_iSkillPyo[1][4] = R.drawable.arrow_dn;
			m_iSkillPyo[2][4] = R.drawable.bkey;					
		}	
		
		// Practice uses the slot-0 fighters, and SetGameState switches GameProc over to
		// ProcPractice.
		m_iPlayerSun = 0;
		m_iEnemySun = 0;
		
		SetGameState(STATE_PRACTICE);	
	}
	
	/**
	 * Practice frame: collisions and updates for the slot-0 pair with no enemy AI, combo and
	 * effect timing, and player input. Both special meters are pinned at 149 at the end of every
	 * frame, so whatever moves spend is restored. The back button returns to the select screen.
	 */
	void ProcPractice()
	{
		ProcShake();
		
		if(m_pBackButton.ProcButton(-1, -1))
			Select.GetInstance().InitSelect2();
		
		GetInstance().ProcBgZoom();
		
		BackGround.GetInstance().ProcBackGround();
		m_pUser[0].CheckEnemyCrash(-1, -1);
		m_pEnemy[0].CheckUserCrash(-1, -1);
		m_pUser[0].ProcUser();
		m_pEnemy[0].ProcUser();

		ProcCombo();
		
		EffectManager.GetInstance().ProcEffect();
		
		Player.getInstance().ProcKeyAlpha();
		KeyCommand.GetInstance().InputCommand();	
		
		m_pUser[0].KeyProc();
		
		m_pUser[0].m_iSpecialKi = 149;
		m_pEnemy[0].m_iSpecialKi = 149;
	}
	
	/**
	 * Draws the practice screen like DrawGame but without HP bars or round overlays, and overlays
	 * the move list at alpha 155.
	 */
	void DrawPractice()
	{
		Define.GetInstance().canvas.save();	
		Define.GetInstance().canvas.scale(m_fGameBGZoom, m_fGameBGZoom,m_iScaleX,m_iScaleY);		
		BackGround.GetInstance().DrawBackGround();
		
		//...player
		m_pUser[0].PutShadow();
		m_pEnemy[0].PutShadow();		
		m_pUser[0].PutUser(0, 0,255);
		m_pEnemy[0].PutUser(0, 0,255);							
		m_pUser[0].PutJang();
		m_pEnemy[0].PutJang();			
		EffectManager.GetInstance().DrawEffect();		
	
		Define.GetInstance().canvas.restore();
	
		Sprite.GetInstance().PutSprite(0, 275, R.drawable.kibar, 255, false, false, false, false);
		Sprite.GetInstance().PutSprite(400, 275, R.drawable.kibar, 255, true, false, false, false);	
		
		m_pUser[0].PutSpecialKi(0,0);
		m_pEnemy[0].PutSpecialKi(0,0);	
		
		DrawCombo();
		
		for(int ii=0;ii<5;ii++)
			for(int ij=0;ij<5;ij++)
				if(m_iSkillPyo[ij][ii]>-1)
					Sprite.GetInstance().PutSprite(130+ij*40, 50+ii*40, m_iSkillPyo[ij][ii], 155);
		
		Player.getInstance().PutKey();
		m_pBackButton.DrawButton(-1, -1);
	}
	
	/**
	 * Eases the background scale by 0.006 per frame between 0.8 and 1.0, about 34 frames end to
	 * end. It zooms out when the active fighters are more than 250 px apart, and always in group
	 * mode. The flag is set after the step, so a change takes effect on the next call.
	 */
	void ProcBgZoom()
	{
		if(m_bGameBGZoomFlag)
		{
			m_fGameBGZoom+=0.006;
			if(m_fGameBGZoom>1.0f)
				m_fGameBGZoom = 1.0f;
		}
		else
		{
			m_fGameBGZoom-=0.006;
			if(m_fGameBGZoom<0.8f)
				m_fGameBGZoom = 0.8f;
		}
		
		if(m_iGameMode == GROUP_MODE)
		{
			m_bGameBGZoomFlag = false;
		}
		else
		{
			m_iDistance = (int)Math.abs(m_pUser[m_iPlayerSun].m_fX - m_pEnemy[m_iEnemySun].m_fX);
			if(m_iDistance>250)
				m_bGameBGZoomFlag = false;
			else
				m_bGameBGZoomFlag = true;
		}
	}
	
	/**
	 * Heals user slot 0 rather than the active fighter, capped at MAX_HP.
	 */
	void AddPlayerHp(int ihp)
	{
		m_pUser[0].m_fHP+=ihp;			
		if(m_pUser[0].m_fHP>=MAX_HP)
			m_pUser[0].m_fHP = MAX_HP;	
	}
	
	void AddEnemyHp(int ihp)
	{
		m_pEnemy[0].m_fHP+=ihp;			
		if(m_pEnemy[0].m_fHP>=MAX_HP)
			m_pEnemy[0].m_fHP = MAX_HP;	
	}
	
	int m_iShakeY;
	long m_lShakeDelay;
	boolean m_bShake;
	
	/**
	 * Starts a 500 ms shake with a 100 ms vibration. Calls made during a shake are ignored and do
	 * not extend it.
	 */
	void InitShake()
	{
		if(!m_bShake)
		{
			CrashFighter2Activity.StartVibrator(100);
			
			m_bShake = true;
			m_iShakeY = 0;
			m_lShakeDelay = System.currentTimeMillis();
		}
	}
		
	/**
	 * Picks a new vertical offset from two GetRandom(4) draws on each frame; once 500 ms have
	 * passed it ends the shake and resets the offset to 0.
	 */
	void ProcShake()
	{
		if(m_bShake)
		{
			m_iShakeY = GameValue.GetInstance().GetRandom(4)-GameValue.GetInstance().GetRandom(4);
			if(System.currentTimeMillis()-m_lShakeDelay>=500)
			{
				m_bShake = false;
				m_iShakeY = 0;
			}
		}
	}
	
	/**
	 * Toggled by the pause button in GameProc. While it is true, ProcGame skips its whole update
	 * and DrawGame shows the pause sprite; InitGame clears it.
	 */
	boolean m_bPause;
}
