/*
 * Turns touch-pad state read from Player into direction presses and fighting-game command codes,
 * from a shared instance. InputCommand is called once per frame and appends each newly pressed
 * direction (6 right, 4 left, 2 down, 8 up) to a wrapping buffer. _CommandCheck then matches the
 * newest entries against _KeyType and returns the code that GetCommand maps from str.
 * InitKeyCommand must run before GetCommand or _CommandCheck can look anything up. The other
 * methods test fixed screen rectangles for the action buttons.
 */
package arix.cf2;

import java.util.Hashtable;

public class KeyCommand {
	
	private static KeyCommand m_Instance     = new KeyCommand();

	/**
	 * A name's position plus one is its command code, so 0 is free to mean no command.
	 */
	String[] str =   {"_COMMAND_LEFT_DASH","_COMMAND_RIGHT_DASH","_COMMAND_LEFT_SKILL1",
			"_COMMAND_RIGHT_SKILL1","_COMMAND_SKILL3","_COMMAND_LEFT_SKILL2",
			"_COMMAND_RIGHT_SKILL2","_COMMAND_LEFT_SPECIAL1","_COMMAND_RIGHT_SPECIAL1",
			"_COMMAND_LEFT_SPECIAL2","_COMMAND_RIGHT_SPECIAL2"};
	
	/**
	 * Each row is a direction sequence in input order, using the same codes InputCommand stores.
	 */
	int [][]_KeyType = {{4, 4},      // A
		                {6, 6},      // B
		                {4, 2},      // C
		                {6, 2},	     // D
		                {2, 4},      // E
		                {2, 6},      // F
		                {2, 2},      // G
		                {4, 2, 6, 2},// H
		                {6, 2, 4, 2},// I
		                {4, 6, 4},   // J
		                {6, 4, 6} }; // K	
	
	int MAX_INPUT_SKILL    = 30;	    //최대 몇개의 명령어를 기억	
	/**
	 * Wrapping buffer of direction codes; c is the next free slot and the count of stored entries.
	 */
	int []CommandStream    = new int[MAX_INPUT_SKILL];
    int c                  = 0;	     //현재 몇개의 명령어를 기억하고 있는가를 나타냄
    
    int Time               = 0;     //타이밍기준측정1
    int Time2              = 0;     //타이밍기준측정2
    int Time3              = 0;     //타이밍기준측정3
    int Time4              = 0;     //타이밍기준측정4
    
    int up = 0;
    int dn = 0;
    int lt = 0;
    int rt = 0;
    
    /**
     * Entries 8 to 11 place the A, B, C and D buttons, each a kugi2-wide square.
     */
    int kx[] = {0,41,81,0,81,0,41,81,264,339,264,339};
    int ky[] = {182,182,182,224,224,265,265,265,170,170,240,240};
    int kugi  = 40;
    int kugi2 = 60;

	Hashtable<String, Integer> ht;
		
	public static KeyCommand GetInstance()
	{
		return m_Instance;
	}	
	
	void InitKeyCommand()
	{	
		int i;
		ht = new Hashtable<>();

		for(i=0;i<str.length;i++)
		{
			ht.put(str[i],i+1);
		}
	}
		
	/**
	 * Returns the 1-based position of the name in str; for example, _COMMAND_SKILL3 gives 5.
	 */
	int GetCommand(String str)
	{
		return ht.get(str);
	}
	
	
	
    /**
     * Empties the buffer and timing; Time3 and Time4 are left as they are.
     */
    void InitCommand()
	{
    	 int i;
		 for(i=0;i<MAX_INPUT_SKILL;i++)
		 {
		    CommandStream[i] = 0;
		 }

		 Time   = 0;
		 Time2  = 0;	 
		 c = 0;
	}
	
	 boolean LTKey()
	{
		if(GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
		{
		}

		// The key counts as held only while Player shows its pad at full alpha 255.
		if(Player.getInstance().m_i4KeyAlpha != 255) 
			return false;
		return true;
	}


	 boolean RTKey()
	{
		if(GameMain.GetInstance().m_iGameMode == GameMain.ARCADE_MODE)
		{
		}

		if(Player.getInstance().m_i6KeyAlpha != 255) 
			return false;
		return true;
	}

	
	 boolean UPKey()
	{
		if(Player.getInstance().m_i8KeyAlpha == 255)
			return true;
		else
			return false;
	}


	 boolean UPRTKey()
	{
		if(Player.getInstance().m_i9KeyAlpha == 255)
			return true;
		else
			return false;
		
	}


	 boolean UPLTKey()
	{
		if(Player.getInstance().m_i7KeyAlpha == 255)
			return true;
		else
			return false;
	}


	 boolean DNRTKey()
	{
		if(Player.getInstance().m_i3KeyAlpha == 255)
			return true;
		else
			return false;
	}
	
	 boolean DNLTKey()
	{
		if(Player.getInstance().m_i1KeyAlpha == 255)
			return true;
		else
			return false;
	}

	
	boolean DNKey()
	{
		if(Player.getInstance().m_i2KeyAlpha == 255)
			return true;
		else
			return false;
		
	}

	boolean AKey()
	{
		 // Tries Player.CheckButton with 0 and 1 over the square from (264,170) to (324,230).
		 if(Player.getInstance().CheckButton(0, kx[8], ky[8], kx[8]+kugi2, ky[8]+kugi2) || Player.getInstance().CheckButton(1, kx[8], ky[8], kx[8]+kugi2, ky[8]+kugi2)) 
			 return true;
		 else
			 return false;
	}

	boolean AKey2()
	{
		 // Same square as AKey, moved 24 pixels down.
		 if(Player.getInstance().CheckButton(0, kx[8], ky[8]+24, kx[8]+kugi2, ky[8]+24+kugi2) || Player.getInstance().CheckButton(1, kx[8], ky[8]+24, kx[8]+kugi2, ky[8]+24+kugi2)) 
			 return true;
		 else
			 return false;
	}
	
	boolean BKey()
	{	
		 if(Player.getInstance().CheckButton(0, kx[9], ky[9], kx[9]+kugi2, ky[9]+kugi2) || Player.getInstance().CheckButton(1, kx[9], ky[9], kx[9]+kugi2, ky[9]+kugi2)) 
			 return true;
		 else
			 return false;
	}
	
	boolean BKey2()
	{	
		 if(Player.getInstance().CheckButton(0, kx[9], ky[9]+24, kx[9]+kugi2, ky[9]+24+kugi2) || Player.getInstance().CheckButton(1, kx[9], ky[9]+24, kx[9]+kugi2, ky[9]+24+kugi2)) 
			 return true;
		 else
			 return false;
	}
		
	boolean CKey()
	{
		 if(Player.getInstance().CheckButton(0, kx[10], ky[10], kx[10]+kugi2, ky[10]+kugi2) || Player.getInstance().CheckButton(1, kx[10], ky[10], kx[10]+kugi2, ky[10]+kugi2)) 
			 return true;
		 else
			 return false;
	}
	
	boolean DKey()
	{
		 if(Player.getInstance().CheckButton(0, kx[11], ky[11], kx[11]+kugi2, ky[11]+kugi2) || Player.getInstance().CheckButton(1, kx[11], ky[11], kx[11]+kugi2, ky[11]+kugi2)) 
			 return true;
		 else
			 return false;
	}
		
	boolean SpecialKey()
	{
		 if(Player.getInstance().CheckButton(0, 175, 250, 225, 270) || Player.getInstance().CheckButton(1, 175, 250, 225, 270)) 
			 return true;
		 else
			 return false;
	}
	
	
	 boolean mouse_button_downing(int x1, int y1, int x2, int y2)
	 {
		 return Player.getInstance().CheckButton(0, x1, y1, x2, y2);
	 }
	 
	  boolean mouse_button_down(int x1, int y1, int x2, int y2)
	 {
		 return Player.getInstance().CheckButtonDown(0, x1, y1, x2, y2) || Player.getInstance().CheckButtonDown(1, x1, y1, x2, y2);
	 }
	
	 boolean mouse_button(int x1, int y1, int x2, int y2)
	 {
		 // True only when CheckButton2 hits and GameValue allows it; the delay is then cleared, so
		 // one allowance is spent per hit.
		 if(Player.getInstance().CheckButton2(0, x1, y1, x2, y2))
		 {
			if( GameValue.GetInstance().IsButtonDelay() )
			{
				GameValue.GetInstance().ClearButtonDelay();
				return true;
			}
		 }
		 return false;
	 }
	 
	/**
	 * Time counts calls, and Time2 holds the last call with any direction held.
	 */
	void InputCommand()
	{
    	char keypress = 0;
        Time++;	
        
        if(c >= MAX_INPUT_SKILL) c = 0;

		if(RTKey()) {
			keypress = 1;
			// The rt, lt, dn and up latches stay at 1 while a key is held, so a held key is stored
			// once per press, not once per frame.
			if(rt == 0)
			{
				if(c >= 0 && c < MAX_INPUT_SKILL) CommandStream[c] = 6;
				rt = 1;
				c++;
			}
		}
		else {
			rt = 0;
		}
		
		if(LTKey()) {
			keypress = 1; 
			if(lt == 0)
			{
				// Wraps again here, since the right-key branch may have filled the last slot.
				if(c >= MAX_INPUT_SKILL) c = 0;
				if(c >= 0 && c < MAX_INPUT_SKILL) CommandStream[c] = 4;
				c++;
				lt = 1;
			}
		}
		else {
			lt = 0;
		}
		
		if(DNKey()) {
			keypress = 1; 
			if(dn == 0)
			{
				if(c >= MAX_INPUT_SKILL) c = 0;
				if(c >= 0 && c < MAX_INPUT_SKILL) CommandStream[c] = 2;
				c++;
				dn = 1;
			}
		}
		else {
			dn = 0;
		}
		
		if(UPKey()) {
			keypress = 1; 
			if(up == 0)
			{
				if(c >= MAX_INPUT_SKILL) c = 0;
				if(c >= 0 && c < MAX_INPUT_SKILL) CommandStream[c] = 8;
				c++;
				up = 1;
			}
		}
		else {
			up = 0;
		}

		// Example: the last key comes at Time 10; at Time 41 the gap is 31, over 30, so the buffer
		// is cleared. Time2 of 0 means no key yet.
		if(keypress != 0) Time2 = Time;				
		
	// 시간초과 입력값을 클리어한다.
		if(Time - Time2 > 30) if(Time2 != 0) InitCommand();										
	}

	
	int _CommandCheck()
    {
		int sk = 0;
		int k1 = 0;
		int k2 = 0;
		int k3 = 0;
		int k4 = 0;
		
		if(c-1 >= 0) k1 = CommandStream[c-1];
		if(c-2 >= 0) k2 = CommandStream[c-2];
		if(c-3 >= 0) k3 = CommandStream[c-3];
		if(c-4 >= 0) k4 = CommandStream[c-4];
		
        // At least two entries are needed. Four-key rows are tested first, so 4,2,6,2 gives
        // LEFT_SPECIAL2 instead of matching its 6,2 tail as RIGHT_SKILL1.
        if(c >= 2)
		{
			// With 4,2,6,2 entered, k1..k4 are 2,6,2,4, so k1 is compared with a pattern's last
			// entry. The result is 0 if nothing matches.
			if       (k4 == _KeyType[7][0] && k3 == _KeyType[7][1] && k2 == _KeyType[7][2] && k1 == _KeyType[7][3]) sk = GetCommand("_COMMAND_LEFT_SPECIAL2");
			else if  (k4 == _KeyType[8][0] && k3 == _KeyType[8][1] && k2 == _KeyType[8][2] && k1 == _KeyType[8][3]) sk = GetCommand("_COMMAND_RIGHT_SPECIAL2");
			else if  (k2 == _KeyType[4][0] && k1 == _KeyType[4][1]) sk = GetCommand("_COMMAND_LEFT_SKILL2");
			else if  (k2 == _KeyType[5][0] && k1 == _KeyType[5][1]) sk = GetCommand("_COMMAND_RIGHT_SKILL2");
			else if  (k3 == _KeyType[9][0] && k2 == _KeyType[9][1] && k1 == _KeyType[9][2]) sk = GetCommand("_COMMAND_LEFT_SPECIAL1");
			else if  (k3 == _KeyType[10][0] && k2 == _KeyType[10][1] && k1 == _KeyType[10][2]) sk = GetCommand("_COMMAND_RIGHT_SPECIAL1");
			else if  (k2 == _KeyType[6][0] && k1 == _KeyType[6][1]) sk = GetCommand("_COMMAND_SKILL3");
			else if  (k2 == _KeyType[0][0] && k1 == _KeyType[0][1]) sk = GetCommand("_COMMAND_LEFT_DASH");
			else if  (k2 == _KeyType[1][0] && k1 == _KeyType[1][1]) sk = GetCommand("_COMMAND_RIGHT_DASH");
			else if  (k2 == _KeyType[2][0] && k1 == _KeyType[2][1])sk = GetCommand("_COMMAND_LEFT_SKILL1");
			else if  (k2 == _KeyType[3][0] && k1 == _KeyType[3][1]) sk = GetCommand("_COMMAND_RIGHT_SKILL1");
		}
		return sk;
    }
	
	
}
