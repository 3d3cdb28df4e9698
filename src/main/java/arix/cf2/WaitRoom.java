/*
 * Runs the online team-battle waiting room: a lobby screen before a room is joined and, inside a
 * room, a pick of three characters per side followed by a VS animation. InitWaitRoom resets the
 * selection fields and GameMain's shared character arrays, where -1 marks an empty slot.
 * ProcWaitRoom advances one frame of NPC fallback, animation, input and network messages.
 * DrawWaitRoom renders from the same fields. m_iMaster decides whether the local player fills the
 * user side (1) or the enemy side (otherwise).
 */
package arix.cf2;

import android.graphics.Color;

public class WaitRoom
{
	/**
	 * Created eagerly when the class loads; GetInstance always returns this one object.
	 */
	private static WaitRoom m_Instance = new WaitRoom();
	/**
	 * Set when Back is pressed with no room joined; InitWaitRoom clears it.
	 */
	boolean m_bExit = false;

	/**
	 * Alpha of the VS sprite; it rises by 4 per frame once both sides finish picking and is capped
	 * at 255.
	 */
	int m_iVSAlpha = 0;
	/**
	 * Fade-in alpha for the portrait grid. It rises by 4 per frame, so from 0 it is clamped to 255
	 * on the 64th frame; until then the fighters are held idle each frame.
	 */
	int m_iAlpha = 0;
	/**
	 * Direction flag for m_fZoom2's ping-pong between 1.4 and 1.8.
	 */
	boolean m_bZoomFlag;
	/**
	 * Direction flag for m_iAlpha2's ping-pong between roughly 100 and 200.
	 */
	boolean m_bAlphaFlag;
	float m_fAngle;
	float m_fZoom2;
	/**
	 * Backdrop alpha. InitWaitRoom sets it to 0 while m_bAlphaFlag may be false, so the first
	 * frame can drop it to -1, flip the flag and climb back; the backdrop stays faint for about
	 * the first 100 frames.
	 */
	int m_iAlpha2;
	/**
	 * Timestamp the 5-second NPC check measures from; it is refreshed when the NPC takes over.
	 */
	long m_lNpcChallengeDelay;

	boolean[] m_bReady = new boolean[2];
	boolean m_bPlayerSelectComplete = false;
	boolean m_bEnemySelectComplete = false;
	/**
	 * Character index currently highlighted for the user side; tapping the same index again
	 * confirms it.
	 */
	int m_iSelectCharacter = -1;
	/**
	 * Confirmed user picks, 0 to 3; it also indexes the slot being chosen.
	 */
	int m_iPlayerSelectCount = 0;
	int m_iSelectCharacter2 = -1;
	int m_iEnemySelectCount = 0;
	/**
	 * VS zoom: starts at 4.0 and falls by 0.08 per frame to 1.0, which takes 38 frames, fewer than
	 * the 64 the alpha needs.
	 */
	float m_fZoom;
	/**
	 * Decremented by 5 and clamped at 0 each frame; the backdrop only rotates and pulses while it
	 * is 0.
	 */
	int m_iBgAlpha;
	/**
	 * Frames counted after the VS sprite is fully shown, before the master starts the match.
	 */
	int m_iVsDelay;
	long m_lNpcSelectDelay;

	public static WaitRoom GetInstance()
	{
		return m_Instance;
	}

	/**
	 * ipltype picks which side gets a slot-0 preview of character 0: 1 the user side, 0 the enemy
	 * side, 2 both. Any other value leaves both sides empty. It then starts the select music and
	 * switches the game state.
	 */
	void InitWaitRoom(int ipltype)
	{
		this.m_bExit = false;
		this.m_fAngle = 0.0F;
		this.m_iAlpha = 0;
		this.m_iAlpha2 = 0;
		this.m_fZoom2 = 1.4F;
		// Both arrays are cleared using the user array's length, so the enemy array must be at
		// least as long.
		for (int ii = 0; ii < GameMain.GetInstance().m_iUserCharacter.length; ii++) {
			GameMain.GetInstance().m_iUserCharacter[ii] = -1;
			GameMain.GetInstance().m_iEnemyCharacter[ii] = -1; 
		}  
		this.m_bReady[0] = false;
		this.m_bReady[1] = false; 
		this.m_iSelectCharacter = -1;
		this.m_iSelectCharacter2 = -1;
		this.m_iPlayerSelectCount = 0;
		this.m_iEnemySelectCount = 0;
		this.m_bPlayerSelectComplete = false;
		this.m_bEnemySelectComplete = false;
		this.m_iPlayerSelectCount = 0;
		this.m_iEnemySelectCount = 0;
		this.m_fZoom = 4.0F;
		this.m_iVSAlpha = 0;
		this.m_iVsDelay = 0;
		if (ipltype == 1)
		{
			GameMain.GetInstance().m_iUserCharacter[0] = 0;
			// Throughout this class, InitUser's first argument is 0 for m_pUser and 1 for
			// m_pEnemy, the second is the character and the third is the slot.
			GameMain.GetInstance().m_pUser[this.m_iPlayerSelectCount].InitUser(0, 0, this.m_iPlayerSelectCount);
		}
		else if (ipltype == 0)
		{
			GameMain.GetInstance().m_iEnemyCharacter[0] = 0;
			GameMain.GetInstance().m_pEnemy[0].InitUser(1, 0, 0);
		}
		else if (ipltype == 2)
		{
			GameMain.GetInstance().m_iUserCharacter[0] = 0;
			GameMain.GetInstance().m_iEnemyCharacter[0] = 0;
			GameMain.GetInstance().m_pUser[this.m_iPlayerSelectCount].InitUser(0, 0, this.m_iPlayerSelectCount);
			GameMain.GetInstance().m_pEnemy[0].InitUser(1, 0, 0);
		} 
		MusicPlayer.getInstance().BgmPlay(R.raw.select); 
		GameMain.m_iGameState = GameMain.STATE_WAITROOM;
	}

	/**
	 * Builds a name from lowercase letters and digits, with repeats allowed. If GetRandom(n)
	 * yields 0..n-1, the length runs from 5 to 9.
	 */
	String GetRanomName()
	{
		String szName = "";
		String[] szTemp = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0" };
		int ilength = GameValue.GetInstance().GetRandom(5) + 5;
		for (int ii = 0; ii < ilength; ii++) {
			szName = szName + szTemp[GameValue.GetInstance().GetRandom(szTemp.length)];
		} 
		return szName;
	}

	void ProcWaitRoom()
	{
		// After waiting at least 5 seconds, fill the opposing side with an NPC under a random name
		if ((GameMain.GetInstance().m_bNPCWaitFlag) && (System.currentTimeMillis() - this.m_lNpcChallengeDelay >= 5000L))
		{
			// The timer and wait flag are reset together, so the takeover happens once per wait.
			this.m_lNpcChallengeDelay = System.currentTimeMillis();
			GameMain.GetInstance().m_bNPCWaitFlag = false;
			GameMain.GetInstance().m_bNPCMode = true;
			String szname = GetRanomName();
			GameSocket2.GetInstance().m_iUDPConnect = 0;
			// As master, the local player owns the user side, so the NPC fills the enemy side;
			// otherwise it fills the user side. The name goes to all three slots.
			if (GameMain.GetInstance().m_iMaster == 1)
			{
				GameMain.GetInstance().m_pEnemy[0].m_szNick = szname;
				GameMain.GetInstance().m_pEnemy[1].m_szNick = szname;
				GameMain.GetInstance().m_pEnemy[2].m_szNick = szname;
				GameMain.GetInstance().m_iEnemyCharacter[0] = 0;
				GameMain.GetInstance().m_pEnemy[0].InitUser(1, 0, 0);
			}
			else
			{
				GameMain.GetInstance().m_pUser[0].m_szNick = szname;
				GameMain.GetInstance().m_pUser[1].m_szNick = szname;
				GameMain.GetInstance().m_pUser[2].m_szNick = szname;
				GameMain.GetInstance().m_iUserCharacter[0] = 0;
				GameMain.GetInstance().m_pUser[0].InitUser(0, 0, 0);
			}
		}
		// The NPC fakes a connection, then picks random characters at random moments
		if (GameMain.GetInstance().m_bNPCMode)
		{
			if (GameMain.GetInstance().m_iMaster == 1)
			{
				// About one frame in 200 (300 on the other branch) the NPC acts. The first hit
				// only marks the peer as connected; each later hit confirms one random character
				// for the current slot and previews character 0 in the next one.
				if ((this.m_iEnemySelectCount < 3) && (GameValue.GetInstance().GetRandom(200) == 5)) 
				{
					if(!GameSocket2.GetInstance().m_bUDPUserConnect) 
					{
						GameSocket2.GetInstance().m_bUDPUserConnect = true;
					} 
					else
					{
						int ichar = GameValue.GetInstance().GetRandom(42);
						GameMain.GetInstance().m_pEnemy[this.m_iEnemySelectCount].InitUser(1, ichar, this.m_iEnemySelectCount);
						GameMain.GetInstance().m_iEnemyCharacter[this.m_iEnemySelectCount] = ichar;
						this.m_iEnemySelectCount += 1;
						if (this.m_iEnemySelectCount < 3)
						{
							GameMain.GetInstance().m_iEnemyCharacter[this.m_iEnemySelectCount] = 0;
							GameMain.GetInstance().m_pEnemy[this.m_iEnemySelectCount].InitUser(1, 0, this.m_iEnemySelectCount);
							this.m_iSelectCharacter2 = 0; 
						} 
						else 
						{ 
							this.m_bEnemySelectComplete = true;
						} 
					}
				}
			}
			else if ((this.m_iPlayerSelectCount < 3) && (GameValue.GetInstance().GetRandom(300) == 5)) 
			{
				if (!GameSocket2.GetInstance().m_bUDPUserConnect)
				{
					GameSocket2.GetInstance().m_bUDPUserConnect = true;
				} 
				else
				{
					int ichar = GameValue.GetInstance().GetRandom(42);
					GameMain.GetInstance().m_pUser[this.m_iPlayerSelectCount].InitUser(0, ichar, this.m_iPlayerSelectCount); 
					GameMain.GetInstance().m_iUserCharacter[this.m_iPlayerSelectCount] = ichar;
					this.m_iPlayerSelectCount += 1;
					if (this.m_iPlayerSelectCount < 3)
					{
						GameMain.GetInstance().m_iUserCharacter[this.m_iPlayerSelectCount] = 0;
						GameMain.GetInstance().m_pUser[this.m_iPlayerSelectCount].InitUser(0, 0, this.m_iPlayerSelectCount);
						this.m_iSelectCharacter = 0;
					}
					else
					{
						this.m_bPlayerSelectComplete = true;
					} 
				}
			} 
		}   
     
		// The background fade must reach 0 before the backdrop rotation and zoom advance.
		this.m_iBgAlpha -= 5;
		if (this.m_iBgAlpha <= 0)
		{
			this.m_iBgAlpha = 0;
			// The angle is in degrees: it grows by 0.1 per frame and wraps to 0 past 360.
			this.m_fAngle = (float)(this.m_fAngle + 0.1D);
			if (this.m_fAngle > 360.0F) this.m_fAngle = 0.0F;
			if (this.m_bZoomFlag)
			{
				this.m_fZoom2 = (float)(this.m_fZoom2 + 0.001D);
				if (this.m_fZoom2 > 1.8F) this.m_bZoomFlag = false;
			}
			else
			{
				this.m_fZoom2 = (float)(this.m_fZoom2 - 0.001D);
				if (this.m_fZoom2 < 1.4F) this.m_bZoomFlag = true;
			}
		}
		if (this.m_bAlphaFlag)
		{
			this.m_iAlpha2 += 1;
			if (this.m_iAlpha2 > 200) this.m_bAlphaFlag = false;
		}
		else
		{
			this.m_iAlpha2 -= 1;
			if (this.m_iAlpha2 < 100) this.m_bAlphaFlag = true;
		} 
		this.m_iAlpha += 4;
		if (this.m_iAlpha >= 255) this.m_iAlpha = 255;
		if (this.m_iAlpha < 255)
		{
			// During the fade-in all six fighters are reset to face each other: the user side uses
			// direction 1 and the enemy side 2, matching m_cDir in DrawWaitRoom.
			for (int ic = 0; ic < 3; ic++) {
				GameMain.GetInstance().m_pUser[ic].ClearFlag();
				GameMain.GetInstance().m_pUser[ic].m_iAniNumber = 0;
				GameMain.GetInstance().m_pUser[ic].SetDir(1);
				GameMain.GetInstance().m_pEnemy[ic].ClearFlag();
				GameMain.GetInstance().m_pEnemy[ic].m_iAniNumber = 0;
				GameMain.GetInstance().m_pEnemy[ic].SetDir(2);
			}
		} 

		// With no room joined, Back leaves the network and returns to the title. Inside a room,
		// Back only asks the server to leave, below.
		if (GameMain.GetInstance().m_iMyRoom == -1)
		{
			// Outside a room, Back disconnects and returns to the title.
			if (GameMain.GetInstance().m_pBackButton.ProcButton(-1, -1))
			{
				this.m_bExit = true;

				GameSocket2.GetInstance().DisConnect();
				GameMain.GetInstance().InitTitle();

			}

		}

		if (GameMain.GetInstance().m_iMyRoom >= 0)
		{
			// The grid has 25x25 hit boxes on a 30-pixel pitch from (8,50). Since 8+30*12=368 and
			// the next step reaches 398, each row holds 13 icons. DrawWaitRoom uses the same
			// layout, so change both together.
			int ix = 8;
			int iy = 50;

			for (int i = 0; i < GameMain.GetInstance().m_iUseCharacter; i++)
			{
				// Taps count only after both slot 0s are occupied and the peer is marked
				// connected.
				if ((Player.getInstance().CheckButtonDown(0, ix, iy, ix + 25, iy + 25)) && (GameMain.GetInstance().m_iUserCharacter[0] > -1) && (GameMain.GetInstance().m_iEnemyCharacter[0] > -1) && (GameSocket2.GetInstance().m_bUDPUserConnect)) 
				{
					if (GameMain.GetInstance().m_iMaster == 1)
					{
						if (this.m_iPlayerSelectCount < 3)
						{
							// The first tap on a new index highlights and previews it; a second
							// tap on the same index confirms it, sends it to the peer and moves to
							// the next slot. Since the cursor then resets to 0, a single tap on
							// character 0 confirms it at once.
							if (this.m_iSelectCharacter != i)
							{
								SoundManager.getInstance().PlaySound("select_char");
								this.m_iSelectCharacter = i;
								GameMain.GetInstance().m_pUser[this.m_iPlayerSelectCount].InitUser(0, i, this.m_iPlayerSelectCount);
								GameMain.GetInstance().m_iUserCharacter[this.m_iPlayerSelectCount] = i;
							}
							else if (this.m_iSelectCharacter == i) 
							{
								SoundManager.getInstance().PlaySound("select_complete");
								GameMain.GetInstance().m_pUser[this.m_iPlayerSelectCount].InitUser(0, i, this.m_iPlayerSelectCount);
								GameMain.GetInstance().m_iUserCharacter[this.m_iPlayerSelectCount] = i;

								// Sends the slot and the character, both narrowed to short.
								GameSocket2.GetInstance().SendTeamCharacter((short)this.m_iPlayerSelectCount, (short)i);

								this.m_iPlayerSelectCount += 1;
								if (this.m_iPlayerSelectCount < 3)
								{
									GameMain.GetInstance().m_iUserCharacter[this.m_iPlayerSelectCount] = 0;
									GameMain.GetInstance().m_pUser[this.m_iPlayerSelectCount].InitUser(0, 0, this.m_iPlayerSelectCount);
									this.m_iSelectCharacter = 0; 
								} 
								else 
								{ 
									this.m_bPlayerSelectComplete = true;
								} 
							} 
						} 
					}
					else if (this.m_iEnemySelectCount < 3)
					{
						// The enemy side uses the same two-tap pick with its own cursor, count and
						// arrays.
						if (this.m_iSelectCharacter2 != i)
						{
							SoundManager.getInstance().PlaySound("select_char");
							this.m_iSelectCharacter2 = i;
							GameMain.GetInstance().m_pEnemy[this.m_iEnemySelectCount].InitUser(1, i, this.m_iEnemySelectCount);
							GameMain.GetInstance().m_iEnemyCharacter[this.m_iEnemySelectCount] = i;
						}
						else if (this.m_iSelectCharacter2 == i) 
						{ 
							SoundManager.getInstance().PlaySound("select_complete");
							GameMain.GetInstance().m_pEnemy[this.m_iEnemySelectCount].InitUser(1, i, this.m_iEnemySelectCount);
							GameMain.GetInstance().m_iEnemyCharacter[this.m_iEnemySelectCount] = i;

							GameSocket2.GetInstance().SendTeamCharacter((short)this.m_iEnemySelectCount, (short)i);
							this.m_iEnemySelectCount += 1;
							if (this.m_iEnemySelectCount < 3)
							{
								GameMain.GetInstance().m_iEnemyCharacter[this.m_iEnemySelectCount] = 0;
								GameMain.GetInstance().m_pEnemy[this.m_iEnemySelectCount].InitUser(1, 0, this.m_iEnemySelectCount);
								this.m_iSelectCharacter2 = 0;
							} 
							else
							{ 
								this.m_bEnemySelectComplete = true;
							}
						} 
					} 
				}
				ix += 30;
				if (ix >= 390) {
					ix = 8;
					iy += 30;
				}
			}

			// Inside a room, Back only sends an exit request; leaving is handled elsewhere.
			if (GameMain.GetInstance().m_pBackButton.ProcButton(-1, -1)) {
				GameSocket2.GetInstance().SendRoomExit(); 
			}

			// Only occupied slots are animated.
			for (int ic = 0; ic < 3; ic++) {
				if (GameMain.GetInstance().m_iUserCharacter[ic] > -1) {
					GameMain.GetInstance().m_pUser[ic].ProcUser(); 
				}   
				if (GameMain.GetInstance().m_iEnemyCharacter[ic] > -1) {
					GameMain.GetInstance().m_pEnemy[ic].ProcUser(); 
				}   
			}

			if ((this.m_bPlayerSelectComplete == true) && (this.m_bEnemySelectComplete == true))
			{
				this.m_iVSAlpha += 4;
				this.m_fZoom -= 0.08F;
				if (this.m_fZoom <= 1.0F) {  
					this.m_fZoom = 1.0F; 
				}  
				if ((this.m_iVSAlpha >= 255) && (this.m_fZoom <= 1.0F))
				{
					this.m_iVSAlpha = 255;
					// The post-increment compares the old value, so the start message goes out on
					// the 102nd frame at full VS. Only the master sends it; the other side's
					// counter simply resets.
					if ((this.m_iVsDelay++) > 100) 
					{
						this.m_iVsDelay = 0; 
						if (GameMain.GetInstance().m_iMaster == 1)
						{
							GameSocket2.GetInstance().SendTeamModeStart();
							return;
						} 
					} 
				} 
			}
		}
		else
		{
			// In the lobby, a tap anywhere in the 400x300 area requests a quick join and sets
			// state -2.
			if (KeyCommand.GetInstance().mouse_button(0, 0, 400, 300))
			{  
				GameMain.m_iGameState = -2;
				GameSocket2.GetInstance().SendQuickJoin();
			} 
		}
	}

	void DrawWaitRoom()
	{
		if (GameMain.GetInstance().m_iMyRoom != -1)
		{
			// Draws the rotating, pulsing backdrop from the values ProcWaitRoom animates.
			Sprite.GetInstance().PutSpriteZoomRotate(200.0F, 150.0F, R.drawable.space, m_iAlpha2, m_fZoom2, m_fAngle);
			int ix = 8;
			int iy = 50;

			for (int i = 0; i < GameMain.GetInstance().m_iUseCharacter; i++) 
			{
				// Portrait ids are m_iPlayerFace plus the character index, so the faces must be
				// consecutive resources.
				Sprite.GetInstance().PutSprite(ix, iy, BackGround.GetInstance().m_iPlayerFace + i, m_iAlpha);

				// Levels of 15 or more are shown as "Max".
				if (GameMain.GetInstance().m_iCharacterLevel[i] >= 15)
					GameMain.GetInstance().PutText(ix + 12, iy + 20, "Max", 8, true);
				else {
					GameMain.GetInstance().PutText(ix + 12, iy + 20, "Lv." + GameMain.GetInstance().m_iCharacterLevel[i], 8, true);
				}
				ix += 30;
				if (ix >= 390) {
					ix = 8;
					iy += 30;
				}
			}

			// User fighters are laid out from x=30 in 50-pixel steps, skipping empty slots;
			// enemies are laid out leftward from x=370.
			int ixx = 30;
			for (int ic = 0; ic < 3; ic++) {
				if (GameMain.GetInstance().m_iUserCharacter[ic] > -1) {
					GameMain.GetInstance().m_pUser[ic].m_cDir = 1;
					GameMain.GetInstance().m_pUser[ic].PutUser(ixx, 270, 255); 
					ixx += 50;
				}
			}

			ixx = 30;
			for (int ic = 0; ic < 3; ic++) {
				if (GameMain.GetInstance().m_iUserCharacter[ic] > -1) {
					// The "Lv." label shows m_fPlusPower truncated to an int.
					GameMain.GetInstance().PutText(ixx + 12, 270.0F, "Lv." + (int)GameMain.GetInstance().m_pUser[ic].m_fPlusPower, 10, true);
					ixx += 50;
				}
			}

			ixx = 370;
			for (int ic = 0; ic < 3; ic++) {
				if (GameMain.GetInstance().m_iEnemyCharacter[ic] > -1) {
					GameMain.GetInstance().m_pEnemy[ic].m_cDir = 2;
					GameMain.GetInstance().m_pEnemy[ic].PutUser(ixx, 270, 255); 
					ixx -= 50;
				}
			}

			ixx = 370;
			for (int ic = 0; ic < 3; ic++)
			{
				if (GameMain.GetInstance().m_iEnemyCharacter[ic] > -1) {
					GameMain.GetInstance().PutText(ixx + 12, 270.0F, "Lv." + (int)GameMain.GetInstance().m_pEnemy[ic].m_fPlusPower, 10, true);
					ixx -= 50;
				}
			}

			if ((this.m_bPlayerSelectComplete == true) && (this.m_bEnemySelectComplete == true)) {
				Sprite.GetInstance().PutSpriteZoomRotate(200.0F, 150.0F, R.drawable.vs, m_iVSAlpha, this.m_fZoom, 0.0F);
			}
			if (GameMain.GetInstance().m_iUserCharacter[0] > -1) {
				GameMain.GetInstance().PutText(20.0F, 170.0F, GameMain.GetInstance().m_pUser[0].m_szNick, 12, false);
			}
			if (GameMain.GetInstance().m_iEnemyCharacter[0] > -1) {
				GameMain.GetInstance().PutTextRear(380.0F, 170.0F, GameMain.GetInstance().m_pEnemy[0].m_szNick, 12);
			}
			if ((GameMain.GetInstance().m_iUserCharacter[0] > -1) && (GameMain.GetInstance().m_iEnemyCharacter[0] > -1))
			{
				// The ping bar length is 69 minus the ping result; a larger result gives a shorter
				// bar.
				Sprite.GetInstance().PutSpriteLength(10.0F, 284.0F, R.drawable.ping, 69 - GameMain.GetInstance().m_iPlayerPingResult);
				Sprite.GetInstance().PutSpriteReverse(390.0F, 284.0F, R.drawable.ping, 69 - GameMain.GetInstance().m_iEnemyPingResult);
			}
			if (GameSocket2.GetInstance().m_bUDPUserConnect)
			{
				if ((GameMain.GetInstance().m_iUserCharacter[0] > -1) && (GameMain.GetInstance().m_iEnemyCharacter[0] > -1)) {
					GameMain.GetInstance().PutText(200.0F, 280.0F, "Connect Complete !!", 12, true);
				}
			}
			else if ((GameMain.GetInstance().m_iUserCharacter[0] > -1) && (GameMain.GetInstance().m_iEnemyCharacter[0] > -1)) {
				GameMain.GetInstance().PutText(200.0F, 280.0F, "Connecting...", 12, true);
			}
		}
		else {
			Define.GetInstance().canvas.drawColor(Color.BLACK);
			Sprite.GetInstance().PutScreenSize(0.0F, 0.0F, R.drawable.waitroom, 255);
			GameMain.GetInstance().PutText(200.0F, 70.0F, "Game WaitRoom", 20, true);

			GameMain.GetInstance().PutText(30.0F, 100.0F, "Win " + GameMain.GetInstance().m_iBattleWin, 12, false);
			GameMain.GetInstance().PutText(30.0F, 120.0F, "Lose " + GameMain.GetInstance().m_iBattleLose, 12, false);

			int winrate = 0;
			// Integer percentage: 7 wins and 3 losses give 700/10 = 70. The guard avoids dividing
			// by zero when both counts are 0.
			if (( GameMain.GetInstance().m_iBattleWin > 0) || ( GameMain.GetInstance().m_iBattleLose > 0))
				winrate = GameMain.GetInstance().m_iBattleWin * 100 / ( GameMain.GetInstance().m_iBattleWin + GameMain.GetInstance().m_iBattleLose);

			GameMain.GetInstance().PutText(30.0F, 140.0F, "Winning Rate " + winrate + "%", 12, false);
			GameMain.GetInstance().PutText(200.0F, 170.0F, "Total Room : " + GameMain.GetInstance().m_iTotalRoom, 14, true);

			GameMain.GetInstance().PutText(200.0F, 230.0F, "Quick Join", 20, true);
		}
		// The Back button is drawn in both the lobby and room views.
		GameMain.GetInstance().m_pBackButton.DrawButton(-1, -1);
	}
}
