/*
 * Groups a list of StrMotion entries with an int Ani_Last.
 */
package arix.cf2;

import java.util.ArrayList;

class StrFrame {

	public ArrayList<StrMotion> m_MotionList = new ArrayList<StrMotion>();
	int Ani_Last = 0;
	
	StrFrame(){ 
		m_MotionList.clear(); 
	} 
}
