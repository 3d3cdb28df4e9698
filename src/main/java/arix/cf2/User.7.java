package arix.cf2;

// This file is an excerpt of a larger class. It holds jump and movement
// handling for the player: vertical motion under gravity, horizontal
// drift tied to the facing direction, and several jump-variant checks.
// Members used here but declared elsewhere in the class:
//   boolean CheckBadak()
//   int GetDir()
//   void ClearFlag()
//   void AddX(float fAddX)
public class User {

	//---------------------------------------------------------------------------------
	void ProcAddX(float xx)
	{
		// Direction 1 moves toward +x; any other value moves toward -x, so fSpeed is a magnitude,
		// not a signed offset.
		if(GetDir() == 1) AddX(xx);
		else AddX(-xx);
	}

	
	
	
	float m_fGravity;
	float m_fJump;

	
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

	
	AniMgr _PlayerAni = new AniMgr();
	float m_fY = 250.0F;
	
}
