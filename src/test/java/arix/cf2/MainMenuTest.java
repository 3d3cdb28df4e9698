package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The main menu's items open their menus, BACK returns, and arcade's SINGLE PLAY fires alone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MainMenuTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	@Test
	public void eachItemOpensItsMenuAndBackReturns() {
		host.start();
		assertTrue(host.openMainMenu());
		// ARCADE, VS, TEAM, OPTION, RECORD, MINI GAME: each opens its menu, BACK (175,240)-(229,265) returns.
		int[][] items = { { 100, 133, 4 }, { 300, 132, 3 }, { 100, 165, 5 }, { 200, 223, 2 }, { 200, 253, 6 }, { 300, 80, 7 } };
		for (int[] item : items) {
			host.tap(item[0], item[1]);
			assertTrue("menu " + item[2], host.titleMenu(item[2]));
			// Inside BACK's box.
			host.tap(200, 252);
			assertTrue(host.titleMenu(1));
		}
		// Arcade: BLUETOOTH PLAY sits below SINGLE PLAY (text at y 170), so its lower part asks for Bluetooth...
		host.tap(100, 133);
		assertTrue(host.titleMenu(4));
		host.tap(200, 182);
		assertTrue(host.waitFor(5000, () -> "BlueTooth On !!".equals(ShadowToast.getTextOfLatestToast())));
		// Counted after the Bluetooth toast, so any toast from the SINGLE PLAY tap shows as a
		// rise.
		int toasts = ShadowToast.shownToastCount();
		host.waitMs(350); // the Bluetooth tap started the 300 ms button delay
		// ...and a tap on SINGLE PLAY's lower part opens only the arcade's select screen.
		host.tap(200, 152);
		assertTrue(host.waitFor(5000, () -> GameMain.m_iGameState == GameMain.STATE_SELECT));
		// Time for a late toast to appear before the count is compared.
		host.waitMs(500);
		assertEquals(GameMain.ARCADE_MODE, GameMain.GetInstance().m_iGameMode);
		assertEquals("no Bluetooth request", toasts, ShadowToast.shownToastCount());
		assertTrue(host.errors.isEmpty());
	}
}
