/*
 * Plain holder of package-private int fields with no methods; all start at zero.
 */
package arix.cf2;

class strCol {
	int		ATT;
	int     SAVEATT;
	int 	Motion;
	int		AX1, AY1, AX2, AY2;
}
