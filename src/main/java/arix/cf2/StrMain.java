/*
 * Wraps a public, mutable list of strCol entries.
 */
package arix.cf2;

import java.util.ArrayList;

class StrMain {

	public ArrayList<strCol> m_ColList = new ArrayList<strCol>();
}
