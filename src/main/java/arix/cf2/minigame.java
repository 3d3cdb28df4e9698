/*
 * Runs a dodging mini game on state shared through GameMain. ProcMiniGame and DrawMiniGame are
 * called each frame and branch on m_bSelectFlag: first they show a character grid, then they step
 * GameMain.m_iGameView through wait (0), ready (3), go (4), play (5) and knocked out (6). During
 * play, ProcObject spawns falling objects at a shrinking interval, moves them and hands each
 * position to CheckDung. CheckDung ends the round on the first touch with the player and keeps the
 * best number of seconds survived in m_iTotalTime. InitGame or AgainGame must reset the banner and
 * view fields before the frame loop runs, because the view switch reads them.
 */
package arix.cf2;

import java.util.ArrayList;

public class minigame {

	////////////////////////////////////
	private static minigame m_Instance = new minigame();
	public static minigame GetInstance()
	{
		return m_Instance;
	}
	///////////////////////////////////	

	float m_fAngle, m_fZoom2;
	boolean m_bZoomFlag = true;
	/**
	 * False while a character is being picked. The second tap on the same face sets it true, which
	 * moves both Proc and Draw to the game branch.
	 */
	boolean m_bSelectFlag;
	int m_iSelectCharacter, m_iCharacter, m_iGameMode;
	public static final int DUNG_MODE = 0;
	/**
	 * Spawn interval and last spawn time in milliseconds, then the start time of the current
	 * one-second tick of m_iGameTime.
	 */
	long m_lDropDelay;
	long m_lDropTime;
	long m_lGameDelay;
	/**
	 * Seconds survived this round; m_iTotalTime holds the best of all rounds for as long as this
	 * instance lives.
	 */
	int m_iGameTime = 0;
	int m_iTotalTime = 0;
	
	void InitGame( int imode )
	{
		m_fAngle = 0;
		m_fZoom2 = 1.4f;
		m_iSelectCharacter = 0;
		m_iCharacter = 0;
		m_bSelectFlag = false;
		m_iGameMode = imode;
		
		GameMain.GetInstance().m_iWaitCount = 0;
		GameMain.GetInstance().m_cGulZoom1 = 1.0f;
		GameMain.GetInstance().m_iGulZoom1 = 0;
		GameMain.GetInstance().m_cGulZoom2 = 1.0f;
		GameMain.GetInstance().m_iGulZoom2 = 0;
		GameMain.GetInstance().m_iTitleAlpha = 0;
		GameMain.GetInstance().m_fZoom = 4.0f;		
		GameMain.GetInstance().m_iGameView = 0;
		
		m_iGameTime = 0;
		// Starts the board with the character stored in Select, not with this class's own
		// m_iCharacter.
		GameMain.GetInstance().ResetGame( Select.GetInstance().m_iCharacter, GameValue.GetInstance().GetRandom(42), BackGround.GetInstance().GetBgRandom(), false );
		
		// Sends the main loop to this class. m_bSelectFlag is cleared above, so the select grid
		// shows first.
		GameMain.m_iGameState = GameMain.STATE_MINIGAME;		
	}
	
	/**
	 * Restarts a round without picking a character again. The select flag stays set, the player is
	 * put back at (200, 250) and the view returns to 0, so wait, ready and go run again. Leftover
	 * objects are cleared later, when go ends and InitObject runs.
	 */
	void AgainGame()
	{
		m_iGameTime = 0;
		GameMain.GetInstance().m_pUser[0].ClearFlag();
		GameMain.GetInstance().m_pUser[0].m_iAniNumber = 0;
		GameMain.GetInstance().m_pUser[0].m_fX = 200;
		GameMain.GetInstance().m_pUser[0].m_fY = 250;
		GameMain.GetInstance().m_pUser[0].ProcUser();
		GameMain.GetInstance().m_iWaitCount = 0;
		GameMain.GetInstance().m_cGulZoom1 = 1.0f;
		GameMain.GetInstance().m_iGulZoom1 = 0;
		GameMain.GetInstance().m_cGulZoom2 = 1.0f;
		GameMain.GetInstance().m_iGulZoom2 = 0;
		GameMain.GetInstance().m_iTitleAlpha = 0;
		GameMain.GetInstance().m_fZoom = 4.0f;		
		GameMain.GetInstance().m_iGameView = 0;			
	}
	
	void ProcMiniGame()
	{
		// back button
		if( GameMain.GetInstance().m_pBackButton.ProcButton(-1, -1) ) {
			// The rest of this frame is still processed after InitTitle.
			GameMain.GetInstance().InitTitle();
		}					
			
		if( m_bSelectFlag == false ) {
			// On the select screen the preview fighter is put back into a still pose at a fixed
			// spot every frame.
			GameMain.GetInstance().m_pUser[0].ClearFlag();
			GameMain.GetInstance().m_pUser[0].m_iAniNumber = 0;		
			GameMain.GetInstance().m_pUser[0].m_fX = 200;
			GameMain.GetInstance().m_pUser[0].m_fY = 200;
			GameMain.GetInstance().m_pUser[0].ProcUser();
			
				// The angle turns 0.1 degree per frame and wraps to 0 past 360. The zoom swings
				// between 1.4 and 1.8 in steps of 0.001, so one swing takes about 400 frames.
				m_fAngle += 0.1;
				if (m_fAngle > 360.0f) {
					m_fAngle = 0.0f;
				}
				if (m_bZoomFlag == true) {
					m_fZoom2 += 0.001;
					if (m_fZoom2 > 1.8f) {
						m_bZoomFlag = false;
					}
				} else {
					m_fZoom2 -= 0.001;
					if (m_fZoom2 < 1.4f) {
						m_bZoomFlag = true;
					}
				}
				
				// character select: first tap picks, second tap on the same face starts
				int ix = 8, iy = 50;
				// Faces sit on a grid that starts at (8, 50) with a 30-pixel step. x wraps once it
				// reaches 390, so the columns are at 8, 38 … 368, thirteen per row. DrawMiniGame
				// walks the same layout, so the 25 by 25 tap boxes line up with the drawn faces.
				for( int i = 0; i < GameMain.GetInstance().m_iUseCharacter; i++ ) {		

					if( Player.getInstance().CheckButtonDown(0,  ix, iy, ix + 25, iy + 25) ) {						
						// A tap on a new face previews that character, and a tap on the face
						// already selected starts the game with it. m_iSelectCharacter starts at
						// 0, so a first tap on face 0 starts at once.
						if( m_iSelectCharacter != i ) {
							SoundManager.getInstance().PlaySound("select_char");
							m_iCharacter = i;
							m_iSelectCharacter = i;
							GameMain.GetInstance().m_pUser[0].InitUser(0, i, 0);
							GameMain.GetInstance().m_iUserCharacter[0] = i;
						}
						else if( m_iSelectCharacter == i ) {
							m_iCharacter = i;
							SoundManager.getInstance().PlaySound("select_complete");
							GameMain.GetInstance().ResetGame( m_iCharacter, GameValue.GetInstance().GetRandom(42), BackGround.GetInstance().GetBgRandom(), false );
							m_bSelectFlag = true;					
						}																						
					}
					
					ix += 30;
					if( ix >= 390 ) { ix = 8; iy += 30; }
				}	
		}
		else {
			GameMain.GetInstance().m_fGameBGZoom = 0.8f;
			GameMain.GetInstance().m_pUser[0].ProcUser();
			
			EffectManager.GetInstance().ProcEffect();
			Player.getInstance().ProcKeyAlpha();
			
			KeyCommand.GetInstance().InputCommand();
			GameMain.GetInstance().m_pUser[0].KeyProcMiniGame();
			
			
			switch( GameMain.GetInstance().m_iGameView )
			{
			case 0 : // wait
				// The post-increment compares the old count, so with the count starting at 0 the
				// switch to ready happens on the 102nd frame.
				if( GameMain.GetInstance().m_iWaitCount++ > 100 ) {
					GameMain.GetInstance().m_iWaitCount = 0;
					GameMain.GetInstance().m_iGameView = 3;
					GameMain.GetInstance().m_dGameProcessTime = System.currentTimeMillis();
					GameMain.GetInstance().m_dGameProcessTimeDelay = 2000;
					SoundManager.getInstance().PlaySound("minigame_ready");
				}
				break;
			case 3 : // ready
				// m_cGulZoom1 marks the banner's phase: 1 grows the ready banner by 5 per frame up
				// to 100 (scale 1.0 after 20 frames), 2 shrinks it and 0 stops it.
				if( GameMain.GetInstance().m_cGulZoom1 == 1 ) {
					GameMain.GetInstance().m_iGulZoom1 += 5;
					if( GameMain.GetInstance().m_iGulZoom1 > 100 ) {
						GameMain.GetInstance().m_iGulZoom1 = 100;
					}							
				}
				long dNow = System.currentTimeMillis();
				// After 2000 ms the view moves to go and the ready banner is flagged to shrink.
				if( dNow - GameMain.GetInstance().m_dGameProcessTime >= GameMain.GetInstance().m_dGameProcessTimeDelay ) {
					GameMain.GetInstance().m_iGameView = 4;
					GameMain.GetInstance().m_dGameProcessTime = System.currentTimeMillis();
					GameMain.GetInstance().m_dGameProcessTimeDelay = 2000;
					SoundManager.getInstance().PlaySound("minigame_go");
					GameMain.GetInstance().m_cGulZoom1 = 2.0f;
				}
				break;	
			case 4 : // go
				if( GameMain.GetInstance().m_cGulZoom1 == 2 ) {
					GameMain.GetInstance().m_iGulZoom1 -= 5;
					if( GameMain.GetInstance().m_iGulZoom1 < 0 ) {
						GameMain.GetInstance().m_iGulZoom1 = 0;
						GameMain.GetInstance().m_cGulZoom1 = 0;
					}							
				}
				// The go banner grows by 10 per frame and reaches 100 after 10 frames.
				if( GameMain.GetInstance().m_cGulZoom2 == 1 ) {
					GameMain.GetInstance().m_iGulZoom2 += 10;
					if( GameMain.GetInstance().m_iGulZoom2 > 100 ) {
						GameMain.GetInstance().m_iGulZoom2 = 100;
					}							
				}
				dNow = System.currentTimeMillis();
				if( dNow - GameMain.GetInstance().m_dGameProcessTime >= GameMain.GetInstance().m_dGameProcessTimeDelay ) {
					GameMain.GetInstance().m_iGameView = 5;
					GameMain.GetInstance().m_cGulZoom2 = 2.0f;
					// Play starts only here: InitObject clears leftover objects and restarts the
					// drop timer, and the second counter is reset.
					InitObject();
					m_lGameDelay = System.currentTimeMillis();
					m_iGameTime = 0;
				}
				break;		
			case 5 : // play
				if( GameMain.GetInstance().m_cGulZoom2 == 2 ) {
					GameMain.GetInstance().m_iGulZoom2 -= 10;
					if( GameMain.GetInstance().m_iGulZoom2 < 0 ) {
						GameMain.GetInstance().m_iGulZoom2 = 0;
						GameMain.GetInstance().m_cGulZoom2 = 0;
					}							
				}

				// Adds one second for each 1000 ms that pass. The tick restarts from the current
				// time, so time past each boundary is not carried over.
				if( System.currentTimeMillis() - m_lGameDelay >= 1000 ) {
					m_lGameDelay = System.currentTimeMillis();
					m_iGameTime++;
				}
				
				ProcObject();
				
				break;
				
			case 6 : // knocked out
				dNow = System.currentTimeMillis();
				if( dNow - GameMain.GetInstance().m_dGameProcessTime >= GameMain.GetInstance().m_dGameProcessTimeDelay ) {
					// After the 2000 ms knockout pause the activity is signalled and the view is
					// set to 7. No case handles 7, so only the shared updates above keep running.
					CrashFighter2Activity.SendHandler(10, "");
					GameMain.GetInstance().m_iGameView = 7;
				}
				
				break;
			}		
			
		}
	}
	
	void DrawMiniGame()
	{
		if( m_bSelectFlag == false ) {
				Sprite.GetInstance().PutSpriteZoomRotate( 200.0f, 150.0f, R.drawable.space, 255, m_fZoom2, m_fAngle );
				
				// select
				int ix = 8, iy = 50;
				for( int i = 0; i < GameMain.GetInstance().m_iUseCharacter; i++ ) {													
					Sprite.GetInstance().PutSprite(ix, iy, BackGround.GetInstance().m_iPlayerFace + i, 255 );
					ix += 30;
					if( ix >= 390 ) { ix = 8; iy += 30; }
				}	
					
				GameMain.GetInstance().m_pUser[0].PutUser(200, 270, 0xff);
		}
		else {
			// Save, scale around m_iScaleX/m_iScaleY, then restore, so the zoom applies only to
			// the world layer. The key pad, banners and texts below are drawn at unscaled
			// coordinates.
			Define.GetInstance().canvas.save();
			Define.GetInstance().canvas.scale( GameMain.GetInstance().m_fGameBGZoom, GameMain.GetInstance().m_fGameBGZoom, GameMain.GetInstance().m_iScaleX,GameMain.GetInstance().m_iScaleY );
			
			BackGround.GetInstance().DrawBackGround();
			GameMain.GetInstance().m_pUser[0].PutShadow();
			GameMain.GetInstance().m_pUser[0].PutUser(0, 0, 255);
			GameMain.GetInstance().m_pUser[0].PutJang();
			
			EffectManager.GetInstance().DrawEffect();
	        
	        Define.GetInstance().canvas.restore();
	        
			Player.getInstance().PutKey();
			
			switch( GameMain.GetInstance().m_iGameView )
			{
			case 3 :								
				Sprite.GetInstance().PutSpriteZoom( 200.0f, 150.0f, R.drawable.minigame_ready, 1, 255, GameMain.GetInstance().m_iGulZoom1 * 0.01f );
				break;	
			case 4 :								
				Sprite.GetInstance().PutSpriteZoom( 200.0f, 150.0f, R.drawable.minigame_ready, 1, 255, GameMain.GetInstance().m_iGulZoom1 * 0.01f );
				Sprite.GetInstance().PutSpriteZoom( 200.0f, 150.0f, R.drawable.minigame_go, 1, 255, GameMain.GetInstance().m_iGulZoom2 * 0.01f );
				break;	
			case 5 :								
				// The go banner is drawn only while it is still shrinking.
				if( GameMain.GetInstance().m_cGulZoom2 == 2 )
					Sprite.GetInstance().PutSpriteZoom( 200.0f, 150.0f, R.drawable.minigame_go, 1, 255, GameMain.GetInstance().m_iGulZoom2 * 0.01f );
				DrawObject();
				break;		
			case 6 :								
				Sprite.GetInstance().PutSprite( 200.0f, 150.0f, R.drawable.ko, 255, false, true, false, true );
				break;			
			}
				
			GameMain.GetInstance().PutText( 200.0f, 50.0f, "Time : " + m_iGameTime, 14, true );
			GameMain.GetInstance().PutText( 200.0f, 80.0f, "Best Time : " + m_iTotalTime, 14, true );
	}
		
	
		// Drawn on both screens, to match the back-button check at the start of ProcMiniGame.
		GameMain.GetInstance().m_pBackButton.DrawButton(-1, -1);
	}
	
	/**
	 * Because this type is named Object, it hides java.lang.Object inside minigame.
	 */
	class Object {
		float m_fX, m_fY, m_fSpeed;
		boolean m_bLife;		
	};
	
	ArrayList<Object> _ObjectList = new ArrayList<Object>();
	
	void InitObject()
	{
		// Empties any objects left from the last round before the first drop timer starts, so the
		// first drop comes 3000 ms after play begins.
		Release();
		m_lDropTime = System.currentTimeMillis();
		m_lDropDelay = 3000;
	}
	
	void  Release() {
	
		for( int i = 0; i < _ObjectList.size(); i++ )
		{
			Object object = _ObjectList.get(i);
			_ObjectList.remove(i);
		}
		_ObjectList.clear();
	
	}	
	
	void ProcObject()
	{
		// Spawns at most one object per call, at the top, with x and starting speed taken from
		// GetRandom.
		if( System.currentTimeMillis() - m_lDropTime >= m_lDropDelay ) {
			m_lDropTime = System.currentTimeMillis();
			Object pObject = new Object();
			pObject.m_fX = GameValue.GetInstance().GetRandom( 400 );
			pObject.m_fY = 0;
			pObject.m_bLife = true;
			pObject.m_fSpeed = GameValue.GetInstance().GetRandom( 2 );
			_ObjectList.add(pObject);
		}
		
		// Compound assignment on a long truncates 3000 − 0.01 = 2999.99 to 2999, so the interval
		// drops by 1 ms per frame until it is held at 200 ms.
		m_lDropDelay -= 0.01;
		if( m_lDropDelay < 200 ) {
			m_lDropDelay = 200;
		}
		
		// Removes the first dead object and returns, so that frame moves nothing. With several
		// dead objects, one is removed per frame.
		for( int i = 0; i < _ObjectList.size(); i++ )
		{
			Object pObject = _ObjectList.get(i);
			if( pObject != null && pObject.m_bLife == false ) {
				_ObjectList.remove(i);
				return;
			}
		}
		
		for( int i = 0; i < _ObjectList.size(); i++ )
		{
			Object pObject = _ObjectList.get(i);
			if( pObject != null && pObject.m_bLife == true ) {
				// The hit test uses the new position before the death check. Speed grows by 0.01
				// each frame, and an object past y 250 is marked dead and removed on a later
				// frame.
				pObject.m_fY += pObject.m_fSpeed;
				CheckDung( (int)pObject.m_fX, (int)pObject.m_fY );
				pObject.m_fSpeed += 0.01f;
				if( pObject.m_fY > 250 ) {
					pObject.m_bLife = false;
				}
			}
		}											
	}
	
	void DrawObject() {
		for( int i = 0; i < _ObjectList.size(); i++ )
		{
			Object pObject = _ObjectList.get(i);
			if( pObject != null && pObject.m_bLife == true ) {
				Sprite.GetInstance().PutSprite( pObject.m_fX, pObject.m_fY, R.drawable.dung, 255, false, true, false, true );
			}
		}
	}
		
	void CheckDung(int x, int y)
	{		
		// The object's box is 20 by 20 around its point. The player's box is 24 wide and 80 tall
		// and ends at m_fY.
		if(Define.GetInstance().HITCHECK( x - 10, y - 10, x + 10, y + 10,
				GameMain.GetInstance().m_pUser[0].m_fX - 12, GameMain.GetInstance().m_pUser[0].m_fY - 80, GameMain.GetInstance().m_pUser[0].m_fX + 12, GameMain.GetInstance().m_pUser[0].m_fY ) == true) {
			// Only the second SetDamage argument changes, chosen by the player's GetDir result.
			if( GameMain.GetInstance().m_pUser[ 0 ].GetDir() == 1 ) {
    			GameMain.GetInstance().m_pUser[0].SetDamage( 1, 2, 0, false, 0 );
        	}
        	else {
        		GameMain.GetInstance().m_pUser[0].SetDamage( 1, 1, 0, false, 0 );
        	}
			
			// Several objects can touch in one pass, so this view check lets only the first hit
			// record the best time and start the knockout. A new best also signals the activity
			// with code 15.
			if( GameMain.GetInstance().m_iGameView != 6 ) {
				if( m_iGameTime > m_iTotalTime ) {
					m_iTotalTime = m_iGameTime;
					CrashFighter2Activity.SendHandler(15, "");
				}
				GameMain.GetInstance().m_iGameView = 6;
				SoundManager.getInstance().PlaySound("ko");
				GameMain.GetInstance().m_dGameProcessTime = System.currentTimeMillis();
				GameMain.GetInstance().m_dGameProcessTimeDelay = 2000;
			}
		}
		
	}	
}
