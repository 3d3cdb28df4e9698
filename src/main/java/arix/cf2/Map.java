/*
 * Keeps a level's background layout and tile attributes in a shared instance. SetMap fills a strip
 * of 400-by-300 segments, AutoCamera turns a world position into a segment index plus scroll
 * offset, and DrawMap draws from those. Crack maps a world point to a 32-pixel tile and returns
 * its attribute, which Missile uses for collision.
 */
package arix.cf2;

public class Map 
{

private static Map m_Instance     = new Map();
		
public static Map GetInstance()
{
	return m_Instance;
}

// 크기
    int MAX_X;         //맵크기
    int MAX_Y;         
    
    //@ 죄표
    int m_iSEGX, m_iSEGY;       //배경 세그먼트 위치
    int m_iScrollX, m_iScrollY; //배경 스크롤
    int m_iTX, m_iTY;           //타일위치
    
    //@그밖의  변수들
    int m_iMONX, m_iMONY;  //몬스터의 위치
    /**
     * Indexed [segment x][segment y]; -1 marks an empty segment that DrawMap skips.
     */
    int m_iMAP[][];  //배경그림
    int m_iATT[][];  //타일테이블
    
	 int m_iSEGX2, m_iSEGY2;
    int m_iScrollX2, m_iScrollY2;  //2번째 배경
    
    public Map()
    {
    	m_iATT = new int[20][5];
    	m_iMAP = new int[20][5];
	
    m_iSEGX=0; m_iSEGY=0;
    m_iScrollX=0; m_iScrollY=0;
    m_iMONX = 0; m_iMONY = 0;
    
    m_iSEGX2 = 0; m_iSEGY2 = 0;
    m_iScrollX2 = 0; m_iScrollY2 = 0;
    }
	
	void InitMAP()
	{
	    int j, i;
		for(j=0;j<20;j++)
			for(i=0;i<5;i++)
				 m_iMAP[j][i] = -1;
	}
	
	void InitATT()
	{
		int i, j;
		for(j=0;j<20;j++)
			for(i=0;i<5;i++)  
			    m_iATT[j][i] = 0;	
	}
	
	void AutoCamera(float x,float y)//오토카메라
	{
		if(x < 0) 
		{  
			x = 0; 
		}

		if(y < 0) 
		{  
			y = 0;
		}
		
		if(x > MAX_X-400) x = MAX_X-400;
		if(y > MAX_Y-400) y = MAX_Y-400;
		
		// Example: x 950 gives segment 2 and scroll 150, and m_iMONX rebuilds 2*400+150 = 950.
		int xx = (int)x/400;
		int yy = (int)y/300;
		
	    m_iSEGX = xx;
	    m_iSEGY = yy;

	    m_iScrollX  = (int)x%400;
	    m_iScrollY  = (int)y%300;
	    
	    m_iMONX = m_iSEGX*400  + m_iScrollX ; //몬스터 위치
	    m_iMONY = m_iSEGY*300  + m_iScrollY ; 
	}	 
	
	/**
	 * Draws two horizontal segments, 400 pixels apart, shifted left by the scroll offset and
	 * down by BackGround's shake offset.
	 */
	void DrawMap()
	{
		int MX = 0;
		int MY = BackGround.GetInstance().m_iShakeY;
	     int i, j;
		for(i = m_iSEGY; i < m_iSEGY+1; i++)
		{
			for(j = m_iSEGX; j < m_iSEGX+2; j++)
			{
                  if(m_iMAP[j][i] != -1)
                       Sprite.GetInstance().PutSpriteRectFull(BackGround.GetInstance().m_pBg[m_iMAP[j][i]], MX-m_iScrollX, MY, 255);
                  MX += 400;
			}
			MX = 0;
			MY += 300;
		}
	}	

//@   지형판단
	
    int Crack(float xx, float yy)
	{
		int a,b;
		
		if(xx < 0) xx = 0;
		if(yy < 0) yy = 0;
		
		// Example: (100,40) gives tile 3,1 and reads m_iATT[5][3]. Column or row 0, or the edge
		// bounds, return 1.
		a = (int)xx/32;
		b = (int)yy/32;
			
		m_iTX=a*32;
		m_iTY=b*32;
		
		if((a > 0)&&(a < m_iATT.length-2)&&(b > 0)&&(b < m_iATT[0].length-2))
			return m_iATT[a+2][b+2];
	  	
		return 1;	
	}
	
	void SetMap(int istage, int maxx, int icount)
	{
	     int ii;
		
		InitMAP();
	    InitATT();

	  	MAX_X = maxx;
	  	MAX_Y = 300;
	  	
	  	// Only row 0 is filled, with segments 0 to icount-1 in order, so icount can be at most 20.
	  	for(ii=0;ii<icount;ii++)
	  	    m_iMAP[ii][0]=ii;
	}
	
	
}
