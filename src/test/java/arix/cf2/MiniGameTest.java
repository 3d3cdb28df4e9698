package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The mini game "Avoid Dung" from the main menu, played until hit, again, then ended; its Back button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MiniGameTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	/** Main menu → menu 7 → Avoid Dung: the select screen of the mini game (taps repeat past the 300 ms button delay). */
	static void enter(GameHost host) {
		GameMain g = GameMain.GetInstance();
		// Menus already open are skipped, so enter works from the title, the main menu or menu 7.
		if (g.m_iTitleMenu == 0)
			assertTrue(host.waitFor(60000, () -> { host.tap(200, 150); return g.m_iTitleMenu == 1; }));
		if (g.m_iTitleMenu == 1)
			assertTrue(host.waitFor(60000, () -> { host.tap(300, 80); return g.m_iTitleMenu == 7; }));
		assertTrue(host.waitFor(60000, () -> { host.tap(200, 100); return GameMain.m_iGameState == GameMain.STATE_MINIGAME; }));
	}

	/** Fighter 1 (cell at 38,50): the first touch picks it, the second confirms; each held, and released, until the game sees it. */
	static void choose(GameHost host) {
		minigame mg = minigame.GetInstance();
		host.down(0, 50, 60);
		// Held until picked; the release is then awaited, so the next down is a new press and not
		// the same one.
		assertTrue(host.waitFor(60000, () -> mg.m_iSelectCharacter == 1));
		host.up(0, 50, 60);
		assertTrue(host.waitFor(60000, () -> !Player.getInstance().m_bKeyDown));
		host.down(0, 50, 60);
		assertTrue(host.waitFor(60000, () -> mg.m_bSelectFlag));
		host.up(0, 50, 60);
	}

	/** Through ready and go, then walks under the first dung still falling until it hits: view 6, then 7 with the dialog. */
	static void playUntilHit(GameHost host) {
		GameMain g = GameMain.GetInstance();
		User u = g.m_pUser[0];
		assertTrue("play (view 5 comes only after ready 3 and go 4)", host.waitFor(60000, () -> g.m_iGameView == 5));
		// The touch starts at the centre (68) and slides to 20 to walk left or to 116 to walk
		// right.
		host.down(0, 68, 230);
		assertTrue("hit", host.waitFor(120000, () -> {
			// Any view but 5 means the hit has ended play.
			if (g.m_iGameView != 5) return true;
			float to = u.m_fX;
			// A copy of the list, as the game thread changes it while this loop reads.
			for (Object o : minigame.GetInstance()._ObjectList.toArray())
				if (o != null && ((minigame.Object) o).m_bLife) { to = ((minigame.Object) o).m_fX; break; }
			// Within 5 of the dung the fighter stands still under it, so the next one to fall
			// hits.
			host.move(0, to < u.m_fX - 5 ? 20 : to > u.m_fX + 5 ? 116 : 68, 230);
			return false;
		}));
		host.up(0, 68, 230);
	}

	@Test
	public void playsUntilHitThenAgainThenEndsAndBacksOut() {
		GameMain g = GameMain.GetInstance();
		minigame mg = minigame.GetInstance();
		host.start();
		assertTrue(host.waitFor(60000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE));
		enter(host);
		g.m_iEnemyCharacter[0] = -1; // as a finished VS ladder leaves it
		choose(host);
		assertEquals(1, g.m_iUserCharacter[0]);
		playUntilHit(host);
		assertTrue(mg.m_iGameTime > 0);
		assertEquals(mg.m_iGameTime, mg.m_iTotalTime);
		int first = mg.m_iGameTime;
		assertTrue(host.waitFor(60000, () -> "Again Game ?".equals(host.dialogMessage())));

		assertTrue(host.button("Continue"));
		assertEquals(0, mg.m_iGameTime);
		playUntilHit(host);
		// The total keeps the larger of the two times.
		assertEquals(Math.max(first, mg.m_iGameTime), mg.m_iTotalTime);
		assertTrue(host.waitFor(60000, () -> "Again Game ?".equals(host.dialogMessage())));
		assertTrue(host.button("End"));
		assertTrue(host.waitFor(60000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE));
		assertEquals(7, g.m_iTitleMenu);

		enter(host);
		assertTrue(!mg.m_bSelectFlag);
		// Repeated past the button delay until BACK takes the game to the title.
		assertTrue(host.waitFor(60000, () -> { host.tap(35, 20); return GameMain.m_iGameState == GameMain.STATE_TITLE; }));
		assertEquals(0, g.m_iTitleMenu);
		assertTrue(host.errors.isEmpty());
	}
}
