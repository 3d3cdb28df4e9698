/*
 * Starts the arcade through ArcadeTest.startArcade, then drives a single type 8 enemy by hand with
 * move, calling ProcEnemy directly instead of stepping frames. It then throws that enemy and fires
 * a knife after moving the camera. EnemyManager, EnemyMissileManager and itemmanager are shared
 * singletons, so each is released before use so that index 0 is the object just added.
 */
package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Arcade enemies: move orders (Enemy.ProcEnemy), being thrown, their missiles once the view has scrolled. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ArcadeEnemyTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	/** A turtle (type 8) at x,y given a move order, run until the order ends. */
	static Enemy move(int order, int x, int y) {
		// Emptying the list first makes the new turtle index 0 of _EnemyList.
		EnemyManager.GetInstance().Release();
		EnemyManager.GetInstance().AddEnemy(8, x, y, 50, 1, 0, false, false);
		Enemy e = EnemyManager.GetInstance()._EnemyList.get(0);
		e.SetMoveOrder(order);
		e.m_iMoveCount = 200;
		// The loop is capped at 200 calls, so an order that never ends fails the assert below
		// instead of hanging the test.
		for (int i = 0; i < 200 && e.m_bMoveFlag; i++) e.ProcEnemy();
		assertFalse("order " + order + " ends at its goal", e.m_bMoveFlag);
		return e;
	}

	@Test
	public void enemiesWalkToTheirMarkAreThrownAndFireOnAScrolledScreen() {
		ArcadeTest.startArcade(host);
		User u = GameMain.GetInstance().m_pUser[0];
		u.m_fX = 300;
		host.step(2);
		// Read after two frames with the player at x 300; the orders below aim at this lane.
		int lane = u.m_iBADAKY;
		Enemy e = move(7, 200, lane);
		// The player stands at 300, so stopping 30 px short from the left gives 270; the range
		// leaves a few pixels for the step length.
		assertTrue("order 7 stops 30 px short of the target from the left", e.m_iX > 268 && e.m_iX < 275);
		// Orders 11 and 12 start 20 px above and below the lane and must end within 2 px of it.
		e = move(11, 200, lane - 20);
		assertTrue("order 11 steps down into the lane", e.m_iY > lane && e.m_iY <= lane + 2);
		e = move(12, 200, lane + 20);
		assertTrue("order 12 steps up into the lane", e.m_iY < lane && e.m_iY >= lane - 2);

		EnemyManager.GetInstance().SetDamageFlag(true);
		assertTrue("thrown, with its sound", e.CheckCrashThrow(e.m_iX - 20, e.m_iY - 50, e.m_iX + 20, e.m_iY, 6, 10, true, u));

		// With the camera at 800, a knife at x 1000 starts on the visible screen.
		Map.GetInstance().AutoCamera(800, 0);
		itemmanager.GetInstance().Release();
		EnemyMissileManager.GetInstance().Release();
		EnemyMissileManager.GetInstance().AddEnemyMissile(EnemyMissile._KNIFE, 1000, 150, lane, true);
		EnemyMissile knife = EnemyMissileManager.GetInstance()._EnemyMissileList.get(0);
		for (int i = 0; i < 20; i++) EnemyMissileManager.GetInstance().ProcEnemyMissile(u);
		assertTrue("a knife fired on the scrolled screen flies", knife.m_bLife);
		// Twenty calls at 7 px each: 1000 - 140 = 860.
		assertEquals(1000 - 20 * 7, knife.m_fX);
		// Forty more calls at the same pace would put it near 580, left of the camera at 800.
		for (int i = 0; i < 40; i++) EnemyMissileManager.GetInstance().ProcEnemyMissile(u);
		assertFalse("and dies once past the screen's left edge", knife.m_bLife);
		assertTrue(host.errors.isEmpty());
	}
}
