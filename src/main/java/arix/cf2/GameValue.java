/*
 * Singleton of shared game state: one Random for all chance rolls, a paint and colour filters, the
 * hour and month, a 300 ms button delay, and touch positions and button flags. Touch accessors
 * accept only indexes 0 and 1. Setters ignore any other index, and getters then return -1.0f or
 * false.
 */
package arix.cf2;

import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import java.util.Calendar;
import java.util.Random;

//////////////////////////////////////////////////////////////////////////////////
//// Desc  :  게임의 기본 위치나 Static 변수 등..
//////////////////////////////////////////////////////////////////////////////////


public class GameValue {
	private static GameValue m_Instance = new GameValue();
	float 			m_MouX[] = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
	float			m_MouY[] = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
	boolean			m_bMouseButtonDown[] = new boolean[5];
	boolean			m_bMouseButtonUp[] = new boolean[5];
	int				m_iTouchIndex;
	Random 			rnd = new  Random();		// 전역변수.  랜덤함수.
	Paint  			paint = new Paint();
	/**
	 * LightingColorFilter multiplies each channel, then adds, so adding full white drives every
	 * colour channel to its maximum. RedFilter likewise gives full red with green and blue at
	 * zero.
	 */
	ColorFilter		WhiteFilter = new LightingColorFilter(0xffffffff,0x00ffffff);			// 페인트를 실시간으로 변경할 수 있는 필터.. 
	ColorFilter		RedFilter = new LightingColorFilter(0xffff0000,0x00ff0000);			// 페인트를 실시간으로 변경할 수 있는 필터.. 
	ColorFilter		DarkGrayFilter = new LightingColorFilter(0xff202020,0x00202020);	// 페인트를 실시간으로 변경할 수 있는 필터.
	ColorFilter		YellowFilter = new LightingColorFilter(0xffffff20,0x00202020);
	Calendar 		nowDate = Calendar.getInstance();
	/**
	 * Read once when the singleton is created, so it does not follow the clock during play.
	 */
	int				m_iHour = nowDate.get(Calendar.HOUR_OF_DAY );
	/**
	 * Calendar.MONTH counts from 0, so the +1 gives 1 to 12.
	 */
	int				nMonth = nowDate.get(Calendar.MONTH) + 1;
	int				m_iDayType;
	int				m_iSeason = 0;
	long			m_lButtonDelay = System.currentTimeMillis();			// 버튼 딜레이...
	
	public static GameValue GetInstance() { return m_Instance; }
	
	void ClearButtonDelay() {  m_lButtonDelay = System.currentTimeMillis();    }
	/**
	 * True once more than 300 ms have passed since the last ClearButtonDelay.
	 */
	boolean IsButtonDelay( )
	{
		long nowTime = System.currentTimeMillis();
		if ( (nowTime - m_lButtonDelay) > 300 ) return true;
		return false;
	}
	
	
	/**
	 * Returns 10 to 389, and GetGameRandomY returns 10 to 469.
	 */
	int  GetGameRandomX()
	{
		return GetRandom(380) + 10;
	}

	int  GetGameRandomY()
	{
		return GetRandom(460) + 10;
	}

	int  GetRandom( int iValue )
	{
		return rnd.nextInt(iValue);
	}
	
	/**
	 * GetRandom(10000) times 0.0001 gives 0.0000 to 0.9999 in steps of 0.0001. For example, p 0.25
	 * is true for 2500 of the 10000 outcomes, and any p of 1.0 or more is always true.
	 */
	boolean GetProbabilty( double p_Value )
	{
		double dProbability = p_Value; // 확률..
		double dRandValue = GetRandom( 10000 ) * 0.0001;
		if ( dRandValue <  dProbability ) return true;		// 그 확률안에 있으면 트루..
		return false;
	}

	
	void SetMouseX( int index, float fx ) {
		if (index > 1 || index < 0 ) return;
		m_MouX[index] = fx;
	}

	void SetMouseY( int index, float fy ) {
		if (index > 1 || index < 0 ) return;
		m_MouY[index] = fy;
	}
	float GetMouseX( int index) {
		if (index > 1 || index < 0 ) return  -1.0f;
		return m_MouX[index];
	}
	float GetMouseY( int index) {
		if (index > 1 || index < 0 ) return -1.0f;
		return m_MouY[index];
	}
	
	void SetMouseButtonDown( int index, boolean bButton ) {
		if (index > 1 || index < 0 ) return;
		m_iTouchIndex = index;
		m_bMouseButtonDown[index] = bButton;
	}
	boolean GetMouseButtonDown(int index) {
		if (index > 1 || index < 0 ) return false;
		return m_bMouseButtonDown[index];
	}
	
	void SetMouseButtonUp( int index, boolean bButton ) {
		if (index > 1 || index < 0 )  return;
		m_bMouseButtonUp[index] = bButton;
	}
	boolean GetMouseButtonUp(int index ) {
		if (index > 1 || index < 0 ) return false;
		return m_bMouseButtonUp[index];
	}


	
}
