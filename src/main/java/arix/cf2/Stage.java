/*
 * Singleton that holds one match's state and advances and draws it one frame at a time. InitStage
 * resets score, lives, fade and both fighters; then ProcStage runs each frame, followed by
 * DrawStage. The frame also drives the stage-title fade, the screen fade, the blinking go sign,
 * pause and the game-over animation. Both fighters are shared through GameMain's m_pUser[0] and
 * m_pEnemy[0], and other singletons supply the enemies, missiles, effects and items.
 */
package arix.cf2;

public class Stage {

	public static final int _FADE_NONE	= 0;
	public static final int _FADE_LIGHT = 1;
	public static final int _FADE_DARK	= 2; 
	
	/**
	 * Created eagerly, so every caller of GetInstance shares these fields.
	 */
	private static Stage m_Instance = new Stage();
		
	/**
	 * One of the _FADE constants; DrawFade draws nothing while it is _FADE_NONE.
	 */
	int		m_iFadeFlag = _FADE_NONE;
	int		m_iStageAlpha;
	int		m_iStageStartFlag;
	int		m_iStageIndex;
	long	m_lDelayTime;
	boolean	m_bGameOver = false;
	int		m_iFadeAlpha;
	boolean	m_bGoFlag;
	int		m_iGoCount;
	long	m_lGoTime;

	int		m_iScrollX = 0;
	int		m_iScore = 0;
	/**
	 * InitStage overwrites both lives with 9.
	 */
	int		m_iPlayerLife = 10;
	int		m_iEnemyLife = 10;
	/**
	 * Points gained since the last extra life; AddScore resets it at 20000.
	 */
	int		m_iBonusScore = 0;
	int		m_iAlpha;
	int		m_iTitleAlpha = 0 ;
	long 	m_lGameOverTime;
	float	m_fZoom = 0.0f;
	float	m_fAngle = 0.0f;
	
	public static Stage GetInstance(){
		return m_Instance; 
	}
	
	/**
	 * Zero values make ProcStage grow the game-over sprite from nothing; after 2500 ms from the
	 * time stored here, ProcStage calls InitTitle.
	 */
	void InitGameOver(){
		m_iTitleAlpha = 0 ;
		m_fZoom = 0.0f;
		m_fAngle = 0.0f;
		m_lGameOverTime = System.currentTimeMillis();
		GameValue.GetInstance().ClearButtonDelay();
		m_bGameOver = true;
	}


	/**
	 * Only one life is granted per call and any excess is dropped: with the counter at 19500,
	 * adding 800 gives 20300, which resets to 0 rather than 300.
	 */
	void AddScore(int iscore){
		m_iScore += iscore; 
		m_iBonusScore += iscore;
		if( m_iBonusScore >= 20000 ){
			m_iBonusScore = 0;
			m_iPlayerLife++;
			SoundManager.getInstance().PlaySound("bonus");
		}
	}
	
	/**
	 * Phase 1 fades the stage sprite in, phase 2 holds it, and phase 0 ends it.
	 */
	void InitStageView(int istage){
		m_iStageStartFlag = 1;
		m_iStageIndex = istage;
		m_iStageAlpha = 0;
		m_lDelayTime = System.currentTimeMillis();
	}

	/**
	 * Both phase checks run in the same call, but the switch into phase 2 just restamped the time,
	 * so the hold starts from zero. Fade-in takes 64 frames (4 × 64 = 256, clamped to 255).
	 */
	void ProcStageView(){
		if(m_iStageStartFlag == 1){
			m_iStageAlpha += 4;
			if( m_iStageAlpha >= 255){
				m_iStageAlpha = 255;
				m_lDelayTime = System.currentTimeMillis();
				m_iStageStartFlag = 2;
			}
		}
		if(m_iStageStartFlag == 2){
			if( System.currentTimeMillis() - m_lDelayTime >= 2000 ){
				m_iStageAlpha -= 4;
				// Alpha ends at -1 (255 - 4 × 64), which is harmless because phase 0 is never
				// drawn.
				if( m_iStageAlpha <= 0){
					m_lDelayTime = System.currentTimeMillis();
					m_iStageStartFlag = 0;
				}
			}
		}		
	}

	void DrawStageView(){
		if( m_iStageStartFlag == 1 || m_iStageStartFlag == 2){
			Sprite.GetInstance().PutSprite(200, 150, m_iStageIndex, m_iStageAlpha, false, true,false,true);	
		}
	}

	/**
	 * Only living fighters are moved to their start points and have their flags cleared; dead ones
	 * keep their state.
	 */
	void SetUserPosition(boolean bHpFull){
		if( bHpFull ){
			GameMain.GetInstance().m_pUser[0].m_fHP = GameMain.MAX_HP;
			GameMain.GetInstance().m_pEnemy[0].m_fHP = GameMain.MAX_HP;
		}

		GameMain.GetInstance().m_pUser[0].m_bJangLife = false;
		GameMain.GetInstance().m_pEnemy[0].m_bJangLife = false;
		if( GameMain.GetInstance().m_pUser[0].m_bLife ){
			GameMain.GetInstance().m_pUser[0].m_fX = 40;
			GameMain.GetInstance().m_pUser[0].m_fY = 234;  
			GameMain.GetInstance().m_pUser[0].m_cDir = 1; 
			GameMain.GetInstance().m_pUser[0].ClearFlag(); 
		}
		if( GameMain.GetInstance().m_pEnemy[0].m_bLife ){
			GameMain.GetInstance().m_pEnemy[0].m_fX = 40;
			GameMain.GetInstance().m_pEnemy[0].m_fY = 253;
			GameMain.GetInstance().m_pEnemy[0].m_cDir = 1;
			GameMain.GetInstance().m_pEnemy[0].ClearFlag();
		}
	}
	
	/**
	 * A selection below 0 leaves that side out through SetLife(false). The final
	 * SetUserPosition(true) refills HP again and clears flags after InitUser.
	 */
	void InitStage(int iplayer1select,int iplayer2select){
		GameMain.GetInstance().SetGameState( 7 );
		GameMain.GetInstance().m_bPause = false;
		
		m_iScore = 0;
		m_iBonusScore = 0;
		m_iPlayerLife = 9;	//보정
		m_iEnemyLife = 9;	//보정
		m_iFadeFlag = _FADE_NONE;
		m_bGameOver = false;

		GameMain.GetInstance().m_pUser[0].m_fHP = GameMain.MAX_HP;
		GameMain.GetInstance().m_pEnemy[0].m_fHP = GameMain.MAX_HP;
		
		BackGround.GetInstance().SetStage(0);
		BackGround.GetInstance().SetEnemy();
		GameMain.GetInstance().m_pUser[0].m_bJangLife = false;
		GameMain.GetInstance().m_pEnemy[0].m_bJangLife = false;

		if( iplayer1select > -1 ){
			GameMain.GetInstance().m_pUser[0].InitUser(0,iplayer1select,0);
			GameMain.GetInstance().m_pUser[0].m_fX = 40;
			GameMain.GetInstance().m_pUser[0].m_fY = 234;
			GameMain.GetInstance().m_pUser[0].m_cDir = 1;
		}else{
			GameMain.GetInstance().m_pUser[0].SetLife(false);
		}

		if( iplayer2select > -1 ){ 
			GameMain.GetInstance().m_pEnemy[0].InitUser(1,iplayer2select,0);
			GameMain.GetInstance().m_pEnemy[0].m_fX = 40;
			GameMain.GetInstance().m_pEnemy[0].m_fY = 253;
			GameMain.GetInstance().m_pEnemy[0].m_cDir = 1;
		}else{
			GameMain.GetInstance().m_pEnemy[0].SetLife(false);
		}
		
		SetUserPosition( true );
	}
	
	/**
	 * LIGHT starts from opaque black and clears; DARK starts clear and darkens. Any other value
	 * keeps the previous alpha.
	 */
	void InitFade(int iflag){
		m_iFadeFlag  = iflag;
		if( iflag == _FADE_LIGHT ) m_iFadeAlpha = 255;
		if( iflag == _FADE_DARK  ) m_iFadeAlpha = 0;
	}
	
	/**
	 * LIGHT ends after 85 frames (255 / 3). DARK clamps at 255 but never returns to NONE, so the
	 * screen stays black until InitFade is called again.
	 */
	void ProcFade(){
		if( m_iFadeFlag == _FADE_NONE ) return;
		
		if( m_iFadeFlag == _FADE_LIGHT ){
			m_iFadeAlpha -= 3;
			if( m_iFadeAlpha <= 0 ) m_iFadeFlag = _FADE_NONE;
		}

		if( m_iFadeFlag == _FADE_DARK ){
			m_iFadeAlpha += 3;
			if( m_iFadeAlpha >= 255 ) m_iFadeAlpha = 255;
		}
	}
	
	void DrawFade(){
		if( m_iFadeFlag == _FADE_NONE ) return;
		Sprite.GetInstance().PutSpriteRectFull(Rsc.GetInstance().m_pBlack, 0, 0, m_iFadeAlpha);
	}
	
	void InitGo(){
		m_bGoFlag = true;
		m_iGoCount = 0;
		m_lGoTime = System.currentTimeMillis();
	}
	
	/**
	 * A tick happens every 500 ms; the count reaches 6 after six ticks, about 3 seconds, which
	 * stops the sequence.
	 */
	void ProcGo(){
		if( !m_bGoFlag ) return;

		if( System.currentTimeMillis() - m_lGoTime >= 500 ){
			m_lGoTime = System.currentTimeMillis();
			m_iGoCount++;
			SoundManager.getInstance().PlaySound("go");
		}
		
		if( m_iGoCount > 5 ) m_bGoFlag = false;
	}

	void DrawGo(){
		if( !m_bGoFlag ) return;
		// Only odd counts 1, 3 and 5 show the sprite, giving three flashes.
		if( m_iGoCount % 2 == 1 ){
			Sprite.GetInstance().PutSprite(298, 150, R.drawable.go, 255, false, false,false,true);	
		}
	}

	/**
	 * The pause toggle uses the same rectangle around the button drawn at (200, 85) in both
	 * states. Key alpha and the game-over animation keep running while the game is paused.
	 */
	void ProcStage(){
		if( !GameMain.GetInstance().m_bPause ){
			BackGround.GetInstance().ProcBackGround2();
	
			if( m_iAlpha > 0 ) m_iAlpha-=4;
	
	
			
			ProcStageView();
			EnemyManager.GetInstance().ProcEnemy();
			GameMain.GetInstance().m_pUser[0].ProcUser(); 
			GameMain.GetInstance().m_pEnemy[0].ProcUser();
	
	
			
			//일반 키 명령
			KeyCommand.GetInstance().InputCommand();
	
			//리얼 키 명령
			if( GameMain.GetInstance().m_bBlueToothFlag ){
				//master drives the user side, the other device drives the enemy side
				if( GameMain.GetInstance().m_iMaster == 1 ) GameMain.GetInstance().m_pUser[0].KeyProc();
				else GameMain.GetInstance().m_pEnemy[0].KeyProc();
	
				// Only the locally driven side runs its collision check; the opposite side is
				// moved by AIMove2 on this device.
				if( GameMain.GetInstance().m_iMaster == 1 ) GameMain.GetInstance().m_pUser[0].CheckUserCrash3();
				else GameMain.GetInstance().m_pEnemy[0].CheckEnemyCrash3();
	
				if( GameMain.GetInstance().m_iMaster == 1 ) GameMain.GetInstance().m_pEnemy[0].AIMove2();
				else GameMain.GetInstance().m_pUser[0].AIMove2();
			}else{
				//로컬 플레이 전용
				GameMain.GetInstance().m_pUser[0].KeyProc();
			}
	
			EffectManager.GetInstance().ProcEffect(); 
			MissileManager.GetInstance().ProcMissile(); 
	
			// Enemy missiles are checked separately against each living fighter.
			if( GameMain.GetInstance().m_pUser[0].m_bLife ) EnemyMissileManager.GetInstance().ProcEnemyMissile(GameMain.GetInstance().m_pUser[0]);
			if( GameMain.GetInstance().m_pEnemy[0].m_bLife ) EnemyMissileManager.GetInstance().ProcEnemyMissile(GameMain.GetInstance().m_pEnemy[0]);
	
			itemmanager.GetInstance().ProcItem();
			ProcFade();
			ProcGo();
	
			if( Define.GetInstance().CheckButtonUp(0, 180,65, 220,105) ){
				GameMain.GetInstance().m_bPause = true;	
			}	
		}else{
			if( Define.GetInstance().CheckButtonUp(0, 180,65, 220,105) ){
				GameMain.GetInstance().m_bPause = false;	
			}
		}	

		Player.getInstance().ProcKeyAlpha();

		if( m_bGameOver ){
			m_iTitleAlpha += 5;
			// Zoom reaches 1.0 after 50 frames, alpha 255 after 51 and the angle 360 after 60, all
			// well before the 2500 ms switch to the title.
			m_fZoom = (float) (m_fZoom + 0.02);
			m_fAngle += 6;
			
			if( m_iTitleAlpha >= 255 ) m_iTitleAlpha = 255;
			if( m_fZoom > 1.0f ) m_fZoom = 1.0f;
			if( m_fAngle >= 360.0f ) m_fAngle = 360.0f;
			
			if( System.currentTimeMillis() - m_lGameOverTime >= 2500 ) GameMain.GetInstance().InitTitle();  
			
		}
	}
	
	/**
	 * Draw order sets the overlap. Layers 10 to 20 go back to front, each drawing items, enemies,
	 * enemy missiles and both fighters. Effects and the HUD come next, then the fade over
	 * gameplay, then the stage title above the fade, with game over on top.
	 */
	void DrawStage(){
	
		BackGround.GetInstance().PutBackGround();
	
		for( int iy=10; iy<=20; iy++ ){
			itemmanager.GetInstance().DrawItem(iy);
			EnemyManager.GetInstance().DrawEnemy(iy);
			EnemyMissileManager.GetInstance().DrawEnemyMissile(iy);
			GameMain.GetInstance().m_pUser[0].DrawUser(iy); 
			GameMain.GetInstance().m_pEnemy[0].DrawUser(iy);
		}
		
		EffectManager.GetInstance().DrawEffect();
		
		
		
		Player.getInstance().PutKey();
		
		// The button image reflects the state: the pause icon while running, the play icon while
		// paused.
		if( !GameMain.GetInstance().m_bPause ) Sprite.GetInstance().PutSprite(200, 85, R.drawable.pause_button, 255, false, true,false,true);
		else Sprite.GetInstance().PutSprite(200, 85, R.drawable.play_button, 255, false, true,false,true);
		
		GameMain.GetInstance().DrawCombo();
		
		DrawGo();
		Player.getInstance().PutKey();
		
		DrawFade();
		DrawStageView();
		
		if( GameMain.GetInstance().m_bPause ){
			Sprite.GetInstance().PutSprite(200, 150, R.drawable.pause, 255, false, true,false,true);
		}
		
		if( m_bGameOver ){
			Sprite.GetInstance().PutSpriteZoomRotate(200, 150, R.drawable.gameover, m_iTitleAlpha, m_fZoom, m_fAngle);
		}
	}

}
