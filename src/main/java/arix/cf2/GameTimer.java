/*
 * Singleton holding three separate timers. Update measures the gap between calls and counts calls
 * per second for GetFPS. InitFrame and Frame add up elapsed time against a per-frame budget, and
 * InitLoadingDelay and CheckLoadingDelay test a fixed 10 ms wait.
 */
package arix.cf2;

////////////////////////////////////////////////////////////////
/////   게임타이머 클래스---
/////  프레임을 SET 한다.
////////////////////////////////////////////////////////////////

public class GameTimer {
	private static GameTimer	m_Instance = new GameTimer();

	// 타이머 셋팅.
	private int 				m_iFPS;								// 초당 프레임수.
	private int 				m_iPrevFPS;							// 초당 프레임수..
	private long 				m_lPrevTime ;
	private long 				m_lNowTime ;
	private long 				m_lDeltaTime ;
	private long	 			m_lPrevFrameTime;
	
	long m_lElapsedTime;
	long m_dwOldTime;
	long m_lMillisecPerFrame;
	
	long m_LoadingDelay;				// 딜레이 관계 함수.
	
	public static GameTimer GetInstance() { return m_Instance; }

	private GameTimer()
	{
		m_iFPS = 0;
		m_iPrevFPS = 0;
		m_lPrevTime = System.currentTimeMillis();
		m_lNowTime= 0;
		m_lDeltaTime = 0;
	}

	public void Update(){	
		m_lPrevFrameTime = m_lNowTime;
		m_lNowTime = System.currentTimeMillis();
		m_iPrevFPS += 1;
		// If Update runs before Init, m_lPrevFrameTime is 0, so the first delta equals the whole
		// current time in milliseconds.
		m_lDeltaTime = m_lNowTime - m_lPrevFrameTime;
		TimeCheck(); 
	}

	public int GetFPS()  { return m_iFPS; }
	public long GetDeltaTime() { return m_lDeltaTime; }

	private void TimeCheck(){
		// Once 1000 ms have passed since m_lPrevTime, the call count becomes the published FPS.
		// For example, 30 Update calls in that second make GetFPS return 30 until the next
		// rollover.
		if(m_lPrevTime <= m_lNowTime-1000){	//1초
			m_iFPS = m_iPrevFPS;
			m_iPrevFPS = 0;
			m_lPrevTime = System.currentTimeMillis();
		}	
	}
	
	public void Init()
	{
		m_iFPS = 0;
		m_iPrevFPS = 0;
		m_lPrevTime = System.currentTimeMillis();
		m_lNowTime = System.currentTimeMillis();
		m_lPrevFrameTime = System.currentTimeMillis();
		m_lDeltaTime = System.currentTimeMillis();
	}
	
	public void InitFrame( long lFramesPerSec )
	{
		m_lElapsedTime	   = 0; 
		m_dwOldTime	      = System.currentTimeMillis();
		// Integer division: 30 frames per second gives 33 ms, and 0 throws ArithmeticException.
		m_lMillisecPerFrame= 1000 / lFramesPerSec; 
	}
	
	public boolean UpdateTime()
	{
		long getTime = System.currentTimeMillis();
	   	m_lElapsedTime   += (getTime - m_dwOldTime); 
	   	m_dwOldTime       = getTime;
	   	return true;
	}
	
	public boolean Frame( ) 
	{
	  UpdateTime();
	  // Returns true while the time gathered since InitFrame is under one frame's budget. Nothing
	  // here resets m_lElapsedTime, so once the budget is reached every later call returns false
	  // until InitFrame runs again.
	  if(m_lElapsedTime < m_lMillisecPerFrame) return true;
	  return false;
	}
	
	public void InitLoadingDelay()  { m_LoadingDelay = System.currentTimeMillis();    }
	public boolean CheckLoadingDelay( )
	{
		long nowTime = System.currentTimeMillis();
		if ( (nowTime - m_LoadingDelay) >= 10 ) return true;
		return false;
	}
}
