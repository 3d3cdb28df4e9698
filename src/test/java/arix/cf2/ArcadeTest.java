package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The arcade, the side-scrolling brawl, reached from the menus. The Arcade*Test classes
 * hold the rules it rests on (one JVM each: the game keeps its state in singletons).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ArcadeTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	/** Taps x,y until the condition holds (a menu takes a tap only once the last one's delay is over). */
	static void tapUntil(GameHost host, float x, float y, BooleanSupplier condition) {
		// Each tap gets 500 ms to take effect before the next. After 15 s in all, the assertion
		// fails.
		assertTrue(host.waitFor(15000, () -> {
			host.tap(x, y);
			return host.waitFor(500, condition);
		}));
	}

	/** Title, main menu, menu 4, single play, the first fighter picked and confirmed: the arcade runs. */
	static void enterArcade(GameHost host) {
		host.start();
		// Waits up to 30 s for start-up.
		assertTrue(host.waitFor(30000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE));
		tapUntil(host, 200, 150, () -> GameMain.GetInstance().m_iTitleMenu == 1);
		tapUntil(host, 100, 133, () -> GameMain.GetInstance().m_iTitleMenu == 4);
		tapUntil(host, 200, 140, () -> GameMain.m_iGameState == GameMain.STATE_SELECT);
		// Repeated taps on the first fighter both pick and confirm it.
		tapUntil(host, 20, 62, () -> GameMain.m_iGameState == GameMain.STATE_ARCADEGAME);
	}

	/** The arcade as single play starts it, with the test stepping the frames. */
	static void startArcade(GameHost host) {
		host.start();
		assertTrue(host.waitFor(30000, () -> GameMain.m_iGameState == GameMain.STATE_TITLE));
		// From here the test steps the frames itself, so nothing runs between the settings below
		// and the test's first step.
		host.takeOver();
		GameMain.GetInstance().m_iGameMode = 1;
		Stage.GetInstance().InitStage(0, -1);
	}

	/** The stick held to the right. */
	static void holdRight(GameHost host) {
		// Pointer 0 goes down on the stick and moves 42 px right. With no up, it stays held until
		// a caller lifts it.
		host.down(0, 68, 230);
		host.move(0, 110, 230);
	}

	@Test
	public void singlePlayStartsStageOneThatScrollsWithTheStickAndAttacksWithA() {
		enterArcade(host);
		BackGround bg = BackGround.GetInstance();
		assertEquals(0, bg.m_iStage);
		assertEquals("the stage banner", R.drawable.round1, Stage.GetInstance().m_iStageIndex);
		assertTrue(Stage.GetInstance().m_iStageStartFlag > 0);
		assertEquals(9, Stage.GetInstance().m_iPlayerLife);
		User u = GameMain.GetInstance().m_pUser[0];
		holdRight(host);
		assertTrue("walking right scrolls the stage", host.waitFor(20000, () -> bg.m_iBGX > 100));
		// The stick is let go before A, which is pressed with pointer 1.
		host.up(0, 110, 230);
		host.down(1, 290, 200);
		assertTrue("A attacks", host.waitFor(5000, () -> u.m_bAttackFlag));
		host.up(1, 290, 200);
		assertTrue(host.errors.isEmpty());
	}
}
