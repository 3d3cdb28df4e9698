/*
 * Runs the credits sequence. InitEnding resets both round counters, starts a random versus match
 * with the ending music and sets STATE_ENDING. ProcEnding then runs both fighters under AI each
 * frame while the credit text scrolls upward. DrawEnding draws the zoomed fight, then the unzoomed
 * credits, then a fading black cover. Once the scroll stops, a press of mouse button 0 or 1 stops
 * the music and returns to the title.
 */
package arix.cf2;

//////////////////////////////////////////////
// 엔딩처리
///////////////////////////////////////////////
public class Ending {
	private static Ending m_Instance = new Ending();
	
	int		m_iAlpha;
	float	m_fEndingY;	
		
	public Ending()
	{
		m_iAlpha = 0;		
		m_fEndingY = 300f + 50f;
	}
	
	public static Ending GetInstance() {
		return m_Instance;
	}
	
	// 엔딩초기화
	void InitEnding()
	{
		GameMain.GetInstance().m_iPlayerSun = 0; GameMain.GetInstance().m_iEnemySun = 0;
		// Starts with the screen fully black; ProcEnding lowers this by 4 per frame, so it reaches
		// 0 after 64 frames (255 - 256 = -1, clamped to 0).
		m_iAlpha = 255;
		GameMain.GetInstance().ResetGame(GameValue.GetInstance().GetRandom(42),GameValue.GetInstance().GetRandom(42),BackGround.GetInstance().GetBgRandom(),false);
		GameMain.GetInstance().m_iGameState = GameMain.STATE_ENDING;
		MusicPlayer.getInstance().BgmPlay(R.raw.ending);
		
		GameMain.GetInstance().m_iGameMode = GameMain.VS_MODE;		
		m_fEndingY = 300f + 50f;
		
		// 사용 캐릭터가 30이면 42로 되돌림
		if (GameMain.GetInstance().m_iUseCharacter == 30) {
			GameMain.GetInstance().m_iUseCharacter = 42;
			CrashFighter2Activity.SendHandler(15,"");		
		}
	}
	
	// 엔딩처리
	void ProcEnding()
	{
		m_iAlpha -= 4;
		if (m_iAlpha < 0) m_iAlpha = 0;
		
		// Practice and VS mode are set again on every frame, not only once in InitEnding.
		GameMain.GetInstance().m_bPractice = true;
		GameMain.GetInstance().m_iGameMode = GameMain.VS_MODE;
		
		EffectManager.GetInstance().ProcEffect();
		
		// Crash checks run before each fighter's ProcUser, and the AI calls run after it.
		GameMain.GetInstance().m_pUser[0].CheckEnemyCrash(-1, -1);
		GameMain.GetInstance().m_pEnemy[0].CheckUserCrash(-1, -1);

		GameMain.GetInstance().m_pUser[0].ProcUser(); 
		GameMain.GetInstance().m_pEnemy[0].ProcUser();
		
		GameMain.GetInstance().m_pUser[0].AIMove(-1, -1);
		GameMain.GetInstance().m_pUser[0].AIProc(-1, -1);
		GameMain.GetInstance().m_pEnemy[0].AIMove(-1, -1);
		GameMain.GetInstance().m_pEnemy[0].AIProc(-1, -1);

		BackGround.GetInstance().ProcBackGround();
		GameMain.GetInstance().ProcBgZoom();
		
		// With 76 rows the limit is (76-11)*35 = 2275, so the text moves from y 350 to -2275 at
		// 0.5 per frame, about 5250 frames, leaving row 65 at y 0.
		int isun = (szEnding.length-11)* 35;
		
		if (m_fEndingY > -isun) m_fEndingY -= 0.5f;
		else {
			// Input is read only after the scroll has finished.
			if (GameValue.GetInstance().GetMouseButtonDown(0)) {
		        // 눌렀으면 타이틀로 돌아간다. 
				MusicPlayer.getInstance().BgmStop();
				GameMain.GetInstance().InitTitle();					
	    		return;  
		     }		
		    if (GameValue.GetInstance().GetMouseButtonDown(1)) { 
		    	MusicPlayer.getInstance().BgmStop();
		        // 눌렀으면 타이틀로 돌아간다. 
		    	GameMain.GetInstance().InitTitle();					
	    		return;  
		     }
		}
	}
	
	// 엔딩그리기
	void DrawEnding()
	{
        Define.GetInstance().canvas.save();
        // The zoom applies only between save and restore, so the world is scaled around the game's
        // scale point while the credits and the black cover drawn after restore are not.
        Define.GetInstance().canvas.scale(GameMain.GetInstance().m_fGameBGZoom, GameMain.GetInstance().m_fGameBGZoom,GameMain.GetInstance().m_iScaleX,GameMain.GetInstance().m_iScaleY);
		BackGround.GetInstance().DrawBackGround();
		
		
		GameMain.GetInstance().m_pUser[0].PutShadow();
		GameMain.GetInstance().m_pEnemy[0].PutShadow();
		
		GameMain.GetInstance().m_pUser[0].PutUser(0,0,255);
		GameMain.GetInstance().m_pEnemy[0].PutUser(0,0,255);

		GameMain.GetInstance().m_pUser[0].PutJang();
		GameMain.GetInstance().m_pEnemy[0].PutJang();
		
		EffectManager.GetInstance().DrawEffect();
		
        Define.GetInstance().canvas.restore();

		for (int ii = 0;ii < szEnding.length;ii++) {
			// Rows are 35 apart, the same spacing ProcEnding uses for its scroll limit.
			GameMain.GetInstance().PutText(200, m_fEndingY + ii*35,szEnding[ii],30, true);
		}
		
		Sprite.GetInstance().PutSpriteRectFull(Rsc.GetInstance().m_pBlack,0, 0,m_iAlpha);		
	}
	
	/**
	 * Each entry is one credit row and empty strings are spacing; the row count sets the scroll
	 * limit in ProcEnding.
	 */
	String	szEnding[] = {
		"STUDIO TEAM",
		"",
		"",
		"",
		"MAIN PROGRAM",
		"",
		"NOVA",
		"",
		"",
		"",
		"SUB PROGRAM",
		"",
		"NOVA",
		"",
		"",
		"",
		"MAIN DESIGN",
		"",
		"CAPCOM",
		"SNK",
		"",
		"",
		"",
		"SUB DESIGN",
		"",
		"NOVA",
		"ORBIT",
		"PIXEL",
		"COMET",
		"",
		"",
		"",
		"SOUND",
		"",
		"CAPCOM",
		"",
		"",
		"",
		"GAME TEST",
		"",
		"NOVA",
		"PIXEL",
		"",
		"",
		"",
		"",
		"SPECIAL THANKS",
		"",
		"CAPCOM",
		"SNK",
		"MY FATHER",
		"MY MOTHER",
		"MY WIFE",
		"MY SON",
		"ORBIT",
		"JANE DOE",
		"PIXEL",
		"COMET",
		"JOHN DOE",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"THANKYOU FOR PLAYING",
		"http://blog.example/dev01",
		"http://cafe.example/team01",
		"",
		"",
		"",
		"",
		""
	};	
}
