/*
 * Checks Parse's writers against its readers on one buffer: little-endian short and int, a single
 * byte, and a string behind a two-byte length; then checks that a string's length is clamped to
 * the buffer.
 */
package arix.cf2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The frame fields every Bluetooth and online frame is made of read back what was written. */
public class ParseTest {

	@Test
	public void frameFieldsReadBackLittleEndian() {
		Parse p = Parse.GetInstance();
		byte[] buf = new byte[64];
		int n = 0;
		n += p.SetShort((short)-2, buf, n);
		n += p.SetInteger(0x80000001, buf, n);
		n += p.SetChar((byte)-5, buf, n);
		n += p.SetString("nick", buf, n);
		// 2 for the short, 4 for the int, 1 for the byte, and 2 + 4 for "nick": 13.
		assertEquals(13, n);
		assertEquals((byte)0xFE, buf[0]);
		assertEquals((byte)0xFF, buf[1]);
		// 0x80000001 little-endian puts 0x01 first, at byte 2, and 0x80 last, at byte 5.
		assertEquals((byte)0x01, buf[2]);
		assertEquals((byte)0x80, buf[5]);
		assertEquals(-2, p.GetShort(buf, 0));
		assertEquals(0x80000001, p.GetInteger(buf, 2));
		assertEquals(-5, p.GetChar(buf, 6));
		assertEquals("nick", p.GetString(buf, 7));
	}

	@Test
	public void stringLengthIsClampedToTheBytesLeft() {
		byte[] buf = new byte[6];
		// A length of 100 with only four bytes after it reads those four; a length of -1 reads
		// nothing.
		Parse.GetInstance().SetShort((short)100, buf, 0);
		buf[2] = 'a'; buf[3] = 'b'; buf[4] = 'c'; buf[5] = 'd';
		assertEquals("abcd", Parse.GetInstance().GetString(buf, 0));
		Parse.GetInstance().SetShort((short)-1, buf, 0);
		assertEquals("", Parse.GetInstance().GetString(buf, 0));
	}
}
