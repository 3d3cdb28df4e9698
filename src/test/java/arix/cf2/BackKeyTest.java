/*
 * Runs the real game through GameHost: the main menu, Back and its dialog, then a VS fight, Back
 * and its dialog. The first answer, No, keeps the game going so the second dialog comes up in the
 * same run.
 */
package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Back asks "Game Exit ?" outside a fight (No plays on) and "Title Menu Exit?" in one (Yes: the title). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BackKeyTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	@Test
	public void backAsksToExitTheGameOrTheFight() {
		host.start();
		assertTrue(host.openMainMenu());
		host.back();
		assertEquals("Game Exit ?", host.dialogMessage());
		assertTrue(host.button("No"));
		// No closes the dialog and leaves no message showing.
		assertNull(host.dialogMessage());
		// The fight is started from the same run, right after dismissing the first dialog.
		assertTrue(host.startVsFight());
		host.back();
		assertEquals("Title Menu Exit?", host.dialogMessage());
		assertTrue(host.button("Yes"));
		assertTrue(host.waitFor(5000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE));
		// Yes returns to the title with its menu back at level 0.
		assertEquals(0, GameMain.GetInstance().m_iTitleMenu);
		assertTrue(host.errors.isEmpty());
	}
}
