/*
 * Holds one projectile's position, type and live flag, and kills it against map tiles and screen
 * bounds. MissileManager creates each one through Init and calls ProcMissile every frame.
 */
package arix.cf2;

public class Missile 
{
	float m_fX;
	float m_fY;
	
	boolean m_bDir;
	
	int m_iType;
	int m_iAlpha;
	boolean m_bLife;

	float m_fGX;
	float m_fGY;
	
	Missile()
	{
		
	}
	
	/**
	 * Init is what makes a missile live at full alpha.
	 */
	void Init(float x,float y,int iType, float gx, float gy)
	{
		m_fX = x;
		m_fY = y;
		m_iType = iType;
		m_iAlpha = 255;
		m_bLife  = true;
		m_fGX = gx;
		m_fGY = gy;
	}
	
    void ProcMissile()
    {
    	if(m_bLife == false) return;
    	
    	boolean bCrash = false;
    	
    	// Tile attributes 1 and 5 stop a missile at its centre point.
    	if(Map.GetInstance().Crack((int)m_fX,(int)m_fY) == 1 || Map.GetInstance().Crack((int)m_fX,(int)m_fY) == 5)  bCrash = true;
    	
    	// The bounds are the 400-by-300 screen, so coordinates are screen-relative.
    	if(m_fX < 0)  bCrash = true;
    	if(m_fY < 0)  bCrash = true;
    	if(m_fX > 400.0F)  bCrash = true;
    	if(m_fY > 300.0F)  bCrash = true;
    	
    	// With 32-pixel tiles, the one-pixel neighbours reach another tile only at a tile edge: at
    	// x 63, x+1 is 64 and falls in the next tile column.
    	if(Map.GetInstance().Crack((int)m_fX-1, (int)m_fY) == 1)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX, (int)m_fY-1) == 1)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX+1, (int)m_fY) == 1)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX, (int)m_fY+1) == 1)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX-1, (int)m_fY-1) == 1)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX+1, (int)m_fY-1) == 1)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX+1, (int)m_fY+1) == 1)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX-1, (int)m_fY+1) == 1)  bCrash = true;
    	
    	if(Map.GetInstance().Crack((int)m_fX-1, (int)m_fY) == 5)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX, (int)m_fY-1) == 5)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX+1, (int)m_fY) == 5)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX, (int)m_fY+1) == 5)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX-1, (int)m_fY-1) == 5)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX+1, (int)m_fY-1) == 5)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX+1, (int)m_fY+1) == 5)  bCrash = true;
    	if(Map.GetInstance().Crack((int)m_fX-1, (int)m_fY+1) == 5)  bCrash = true;

    	// A missile is never revived here; once dead it stays dead until MissileManager removes
    	// it.
    	if(bCrash)
    	{
    		m_bLife = false;
    	}
    	
    	// Attribute 6 also kills, but only when found at the eight neighbours.
    	if(Map.GetInstance().Crack((int)m_fX-1, (int)m_fY) == 6)  m_bLife = false;
    	if(Map.GetInstance().Crack((int)m_fX, (int)m_fY-1) == 6)  m_bLife = false;
    	if(Map.GetInstance().Crack((int)m_fX+1, (int)m_fY) == 6)  m_bLife = false;
    	if(Map.GetInstance().Crack((int)m_fX, (int)m_fY+1) == 6)  m_bLife = false;
    	if(Map.GetInstance().Crack((int)m_fX-1, (int)m_fY-1) == 6)  m_bLife = false;
    	if(Map.GetInstance().Crack((int)m_fX+1, (int)m_fY-1) == 6)  m_bLife = false;
    	if(Map.GetInstance().Crack((int)m_fX+1, (int)m_fY+1) == 6)  m_bLife = false;
    	if(Map.GetInstance().Crack((int)m_fX-1, (int)m_fY+1) == 6)  m_bLife = false;
    	
    }
    
    void CheckEnemy()
    {
    	if(m_bLife == false) return;

    	

    }
    
    void DrawMissile()
    {
    	if(m_bLife == false) return;
    }
    
}
