/*
 * Calls an Invader's update directly, with no GL, to check its motion over a round and that kill
 * freezes it.
 */
package Invaders;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The invader over a round of 300 updates, without GL.
 */
class InvaderTest {
	/**
	 * JUnit builds a new instance for each test method, so each test gets its own invader.
	 */
	private final Invader invader = new Invader(5);

	@AfterEach
	void destroyInvader() {
		invader.destroy();
	}

	@Test
	void growsSpinsBackAndForthAndBouncesInsideTheBounds() {
		invader.setPosition(0, 0);
		double minRotation = 0, maxRotation = 0, minX = 0, maxX = 0;
		// 300 updates of 1/60 s make five seconds, after which the scale must be exactly 1 and the
		// rotation must have swung between -120 and 120.
		for (int i = 0; i < 300; i++) {
			invader.update(1 / 60.0);
			double[] p = invader.getPosition();
			assertTrue(Math.abs(p[0]) <= 1 && Math.abs(p[1]) <= 1, "frame " + i);
			minRotation = Math.min(minRotation, invader.getRotation());
			maxRotation = Math.max(maxRotation, invader.getRotation());
			minX = Math.min(minX, p[0]);
			maxX = Math.max(maxX, p[0]);
		}
		assertEquals(1, invader.getScale(), 1e-9);
		assertEquals(-120, minRotation, 1e-9);
		assertEquals(120, maxRotation, 1e-9);
		assertTrue(minX < -0.5 && maxX > 0.5, "turns back at both sides");
	}

	@Test
	void stopsAfterKill() {
		// One update runs first, so the state that kill freezes is one the invader has already
		// moved into.
		invader.update(1 / 60.0);
		invader.kill();
		double[] position = invader.getPosition();
		double rotation = invader.getRotation();
		double scale = invader.getScale();
		invader.update(1 / 60.0);
		// Compared exactly, with no tolerance: the update after kill must change nothing.
		assertArrayEquals(position, invader.getPosition());
		assertEquals(rotation, invader.getRotation());
		assertEquals(scale, invader.getScale());
	}
}
