/*
 * Plain data record of seven int fields with no behavior.
 */
package arix.cf2;

class StrMotion {

	int Ani_Time;
	int Motion;
	int REAL_NO;
	int JX;
	int JY;
	int JX2;
	int BAN;
}
