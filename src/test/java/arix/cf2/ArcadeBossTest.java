package arix.cf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Arcade boss stages: reinforcements come as the stage's own boss weakens (BackGround.ProcEnemy). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ArcadeBossTest {
	GameHost host = new GameHost();

	@After
	public void tearDown() { host.stop(); }

	/** The stage with its enemies, on its last panel, its boss at hp: the waves still to come after a few frames. */
	int wavesLeft(int stage, int boss, int hp) {
		// SetStage and SetEnemy run on every call, so each HP is tried on a fresh stage, not on
		// what the last call left.
		BackGround bg = BackGround.GetInstance();
		bg.SetStage(stage);
		bg.SetEnemy();
		bg.m_iStageCount = bg.m_iStageLast - 1;
		// Only enemies of the boss type get the HP; the rest keep theirs.
		for (Enemy e : EnemyManager.GetInstance()._EnemyList) if (e.m_iType == boss) e.m_iHP = hp;
		host.step(3);
		return bg.m_iEnemyAddCount;
	}

	@Test
	public void stagesSixAndFifteenSendTheirWavesAsTheirOwnBossWeakens() {
		ArcadeTest.startArcade(host);
		assertEquals("stage 6, boss 15 unhurt", 2, wavesLeft(6, 15, 400));
		assertEquals(1, wavesLeft(6, 15, 200));
		assertEquals(0, wavesLeft(6, 15, 100));
		assertEquals("stage 15, boss 17 unhurt", 3, wavesLeft(15, 17, 470));
		assertEquals(2, wavesLeft(15, 17, 300));
		assertEquals(0, wavesLeft(15, 17, 100));
		assertTrue(host.errors.isEmpty());
	}
}
