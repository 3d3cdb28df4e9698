/*
 * Singleton holding the on-screen controller state: touch hit tests for button rectangles, the
 * stick knob position, and the draw alpha of the eight direction arrows and the action buttons.
 * ProcKeyAlpha clamps the knob and recomputes the alphas. PutKey then draws the stick, arrows and
 * buttons with those values, so it shows current highlights when it runs after ProcKeyAlpha in a
 * frame.
 */
package arix.cf2;

public class Player {
	
	private static Player _Instance = new Player();
	
	boolean m_bltkey = false;
	boolean m_brtkey = false;
	boolean m_bupkey = false;
	boolean m_bdnkey = false;
	boolean m_bAkey = false;
	boolean m_bBkey = false;
	boolean m_bCkey = false;
	boolean m_bDkey = false;
	
	/**
	 * Arrows are named after numeric keypad directions (8 up, 2 down, 4 left, 6 right, 7, 9, 1, 3
	 * diagonals); 150 draws them dim and ProcKeyAlpha raises a lit one to 255.
	 */
	int m_i8KeyAlpha = 150;
	int m_i2KeyAlpha = 150;
	int m_i4KeyAlpha = 150;
	int m_i6KeyAlpha = 150;
	int m_i9KeyAlpha = 150;
	int m_i7KeyAlpha = 150;
	int m_i1KeyAlpha = 150;
	int m_i3KeyAlpha = 150;
	
	int m_iAKeyAlpha = 150;
	int m_iBKeyAlpha = 150;
	int m_iCKeyAlpha = 150;
	int m_iDKeyAlpha = 150;
	
	int m_iSelectButton = 0;
	/**
	 * Entries 8 to 11 give the positions at which PutKey draws the A, B, C and D buttons.
	 */
	int kx[] ={0,41,81,
			   0,81,0,
			   41,81,264,
			   339,264,339};
	
	int ky[] = {
			182,182,182,
			224,224,265,
			265,265,170,
			170,240,240};
	
	int kugi = 40;
	int kugi2 = 50;
	
	/**
	 * Edge latch for CheckButtonDown, shared by every call to it.
	 */
	boolean m_bKeyDown = false;
	
	/////////
	int m_iControlX=68;
	/**
	 * (m_iControlX, m_iControlY) is the knob point that ProcKeyAlpha clamps and PutKey draws; the
	 * X2/Y2 pair is the centre the arrows are drawn around.
	 */
	int m_iControlY=230;
	
	int m_iControlX2=68;
	int m_iControlY2=230;
	//////////
	
	public Player()
	{
	
		
	}
	
	public static Player getInstance()
	{
		return _Instance;
	}


	

	void ResetAttackCount()
	{
	}
	
	
	/**
	 * True on every frame that touch i is down inside the rectangle; the layout corners are
	 * converted to screen coordinates and the touch is tested as a 3x3 box around its point.
	 */
	boolean CheckButton(int i,int ix1,int iy1,int ix2,int iy2)
	{
		if(GameValue.GetInstance().GetMouseButtonDown(i) == true){
			if(Define.GetInstance().HITCHECK(
					Define.GetInstance().GetScreenPosX(ix1),
					Define.GetInstance().GetScreenPosY(iy1),
					Define.GetInstance().GetScreenPosX(ix2),
					Define.GetInstance().GetScreenPosY(iy2),
					GameValue.GetInstance().GetMouseX(i)-1,
					GameValue.GetInstance().GetMouseY(i)-1,
					GameValue.GetInstance().GetMouseX(i)+1,
					GameValue.GetInstance().GetMouseY(i)+1))
			{
				return true;
			}
		}
		return false;
	}
	
	boolean CheckButtonDown(int i,int ix1,int iy1,int ix2,int iy2)
	{
		if(GameValue.GetInstance().GetMouseButtonDown(i) == true){
			if(Define.GetInstance().HITCHECK(
					Define.GetInstance().GetScreenPosX(ix1),
					Define.GetInstance().GetScreenPosY(iy1),
					Define.GetInstance().GetScreenPosX(ix2),
					Define.GetInstance().GetScreenPosY(iy2),
					GameValue.GetInstance().GetMouseX(i)-1,
					GameValue.GetInstance().GetMouseY(i)-1,
					GameValue.GetInstance().GetMouseX(i)+1,
					GameValue.GetInstance().GetMouseY(i)+1))
			{
				// Returns true only on the first hit while held; the latch clears only when some
				// call sees touch i up, so until then every caller gets false.
				if(m_bKeyDown == false)
				{
					m_bKeyDown = true;
					return true;
				}
				
				
			}
		}else{
			m_bKeyDown = false;
		}
		
		return false;
	}
	
	
	boolean CheckButton2(int i,int ix1,int iy1,int ix2,int iy2)
	{
		
			// Ignores the down state and fires on the stored button-up flag, then clears it, so
			// one release is consumed by the first matching call.
			if(Define.GetInstance().HITCHECK(
					Define.GetInstance().GetScreenPosX(ix1),
					Define.GetInstance().GetScreenPosY(iy1),
					Define.GetInstance().GetScreenPosX(ix2),
					Define.GetInstance().GetScreenPosY(iy2),
					GameValue.GetInstance().GetMouseX(i)-1,
					GameValue.GetInstance().GetMouseY(i)-1,
					GameValue.GetInstance().GetMouseX(i)+1,
					GameValue.GetInstance().GetMouseY(i)+1)
					&& 	GameValue.GetInstance().GetMouseButtonUp(i) == true ) //연타 방지용
			{
				GameValue.GetInstance().SetMouseButtonUp(i,false);
				return true;
			}
		
		return false;
	}
	
	void ProcKeyAlpha()
	{
		//초기화
		m_i8KeyAlpha = 150;
		// Every call starts from the dim defaults (A and B at 170), so an arrow stays lit only
		// while the current knob point meets its threshold.
		m_i2KeyAlpha = 150;
		m_i4KeyAlpha = 150;
		m_i6KeyAlpha = 150;
		m_i9KeyAlpha = 150;
		m_i7KeyAlpha = 150;
		m_i1KeyAlpha = 150;
		m_i3KeyAlpha = 150;
		m_iAKeyAlpha = 170;
		m_iBKeyAlpha = 170;
		
		//인위적인 범위설정
		if (m_iControlX <= 25){
			// Together with the checks below, this keeps the knob within x 25..111 and y 175..275,
			// snapping points beyond the corners to (32,195), (105,195), (32,265) or (105,265);
			// for example (20,180) first becomes x 25 and then snaps to (32,195).
			m_iControlX = 25;
		}
		if (m_iControlX >= 111){
			m_iControlX = 111;
		}
		if (m_iControlX <= 32 && m_iControlY <= 195){
			m_iControlX = 32;
			m_iControlY = 195;
		}
		if (m_iControlX >= 105 && m_iControlY <= 195){
			m_iControlX = 105;
			m_iControlY = 195;
		}

		if (m_iControlY <= 175){
			m_iControlY = 175;
		}
		if (m_iControlY >= 275){
			m_iControlY = 275;
		}
		if (m_iControlX <= 32 && m_iControlY >= 265){
			m_iControlX = 32;
			m_iControlY = 265;
		}
		if (m_iControlX >= 105 && m_iControlY >= 265){
			m_iControlX = 105;
			m_iControlY = 265;
		}
		
		//알파값 설정
		if (m_iControlX <= 38)
			m_i4KeyAlpha = 255;
		// The thresholds overlap so neighbours light together: at (32,195), x <= 38 lights 4 and x
		// <= 48 with y <= 209 lights 7, while y 195 misses the 194 limit for 8.
		if (m_iControlX >= 95)
			m_i6KeyAlpha = 255;
		if (m_iControlX <= 48 && m_iControlY <= 209)
			m_i7KeyAlpha = 255;
		if (m_iControlX >= 89 && m_iControlY <= 209)
			m_i9KeyAlpha = 255;
		if (m_iControlY <= 194)
			m_i8KeyAlpha = 255;
		if (m_iControlY >= 262)
			m_i2KeyAlpha = 255;
		if (m_iControlX <= 48 && m_iControlY >= 250)
			m_i1KeyAlpha = 255;
		if (m_iControlX >= 89 && m_iControlY >= 250)
			m_i3KeyAlpha = 255;
		
	}
	
	
	/////////
	void PutKey()
	{
		
		Sprite.GetInstance().PutSpriteRect(Rsc.GetInstance().m_pStickOuter,56,218,200);
		// The knob is drawn 25 px up and left of the clamped point; the arrows sit 53 px out on
		// the axes and 33 px along each axis for the diagonals.
		Sprite.GetInstance().PutSpriteRect(Rsc.GetInstance().m_pStickInner, m_iControlX - 25, m_iControlY - 25, 200);
		
		Sprite.GetInstance().PutSprite(m_iControlX2 - 33, m_iControlY2 +33, R.drawable.joystick_1, m_i1KeyAlpha, false, true, false,true);
		Sprite.GetInstance().PutSprite(m_iControlX2 , m_iControlY2 +53, R.drawable.joystick_2, m_i2KeyAlpha, false, true, false,true);
		Sprite.GetInstance().PutSprite(m_iControlX2 + 33, m_iControlY2 +33, R.drawable.joystick_3, m_i3KeyAlpha, false, true, false,true);
		Sprite.GetInstance().PutSprite(m_iControlX2 -53, m_iControlY2, R.drawable.joystick_4, m_i4KeyAlpha, false, true, false,true);
		Sprite.GetInstance().PutSprite(m_iControlX2 +53, m_iControlY2, R.drawable.joystick_6, m_i6KeyAlpha, false, true, false,true);
		Sprite.GetInstance().PutSprite(m_iControlX2 -33, m_iControlY2 -33, R.drawable.joystick_7, m_i7KeyAlpha, false, true, false,true);
		Sprite.GetInstance().PutSprite(m_iControlX2 , m_iControlY2 -53, R.drawable.joystick_8, m_i8KeyAlpha, false, true, false,true);
		Sprite.GetInstance().PutSprite(m_iControlX2 +33, m_iControlY2 -33, R.drawable.joystick_9, m_i9KeyAlpha, false, true, false,true);

		// Arcade mode draws only A and B, 24 px lower; other modes add C and D from entries 10 and
		// 11, reusing the A and B images.
		if(GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
		{
			Sprite.GetInstance().PutSprite(kx[8],ky[8]+24,R.drawable.button_a, m_iAKeyAlpha, false,	false, false, false);		
			Sprite.GetInstance().PutSprite(kx[9],ky[9]+24,R.drawable.button_b, m_iBKeyAlpha, false,	false, false, false);			
			
		}else{
		Sprite.GetInstance().PutSprite(kx[8],ky[8],R.drawable.button_a, m_iAKeyAlpha, false,	false, false, false);		
		Sprite.GetInstance().PutSprite(kx[9],ky[9],R.drawable.button_b, m_iBKeyAlpha, false,	false, false, false);
		Sprite.GetInstance().PutSprite(kx[10],ky[10],R.drawable.button_a, m_iCKeyAlpha, false,false, false, false);
		Sprite.GetInstance().PutSprite(kx[11],ky[11],R.drawable.button_b, m_iDKeyAlpha, false, false, false, false);
		
		}
		
		
	}
	
	
	
}
