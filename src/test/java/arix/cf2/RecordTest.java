package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The record screen shows the level, exp, wins and losses loaded from the CF2 preferences. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RecordTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	/** White text pixels in the logical band y 52-70 around x 200, where the record's first line ("Level 7") stands. */
	int whiteInLevelLine() {
		int n = 0;
		// Logical to frame pixels: x times 2, y times 8/5; the band 52-70 is rows 83-111 and x
		// runs from 320 to 479.
		for (int x = 160 * 2; x < 240 * 2; x++)
			for (int y = 52 * 8 / 5; y < 70 * 8 / 5; y++)
				if (host.frame.getPixel(x, y) == 0xFFFFFFFF) n++;
		return n;
	}

	@Test
	public void recordShowsTheLoadedProgress() {
		// Set before start, so loading reads them.
		host.pref("level", "7");
		host.pref("exp", "1234");
		host.pref("win", "3");
		host.pref("lose", "1");
		host.start();
		assertTrue(host.openMainMenu());
		// Empty before the record opens, so white in the band afterwards was drawn by the record.
		assertEquals(0, whiteInLevelLine());
		host.tap(200, 253);
		assertTrue(host.titleMenu(6));
		// Over 50 white pixels counts as text in the band.
		assertTrue("the record is drawn", host.waitFor(3000, () -> whiteInLevelLine() > 50));
		GameMain g = GameMain.GetInstance();
		assertEquals(7, g.m_iLevel);
		assertEquals(1234, g.m_iExp);
		assertEquals(3, g.m_iWin);
		assertEquals(1, g.m_iLose);
		host.tap(200, 252);
		assertTrue(host.titleMenu(1));
		assertTrue(host.errors.isEmpty());
	}
}
