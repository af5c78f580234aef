/*
 * Checks GameObject's scene-graph maths and removal without a GL context. Each test gets a fresh
 * three-level chain under ROOT, and destroying its top afterwards leaves ROOT as before.
 */
package Invaders;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The scene graph without GL: ROOT -> a at (0, 0) turned 90 degrees -> b at (1, 0) -> c at (1, 0),
 * which draw puts at (0, 2).
 */
class GameObjectTest {
	private GameObject a;
	private GameObject b;
	private GameObject c;

	@BeforeEach
	void buildChain() {
		a = new GameObject(GameObject.ROOT);
		a.setRotation(90);
		b = new GameObject(a);
		b.setPosition(1, 0);
		c = new GameObject(b);
		c.setPosition(1, 0);
	}

	@AfterEach
	void destroyChain() {
		a.destroy();
	}

	@Test
	void nestedObjectsReportWhereDrawPutsThem() {
		// With a turned 90 degrees, b's local (1, 0) lands at (0, 1), and c's further (1, 0),
		// turned the same way, lands at (0, 2).
		assertArrayEquals(new double[] {0, 2}, c.getGlobalPosition(), 1e-9);
		// An unturned a at (1, 0), plus b's (1, 0), with c at b's origin, gives (2, 0).
		a.setRotation(0);
		a.setPosition(1, 0);
		c.setPosition(0, 0);
		assertArrayEquals(new double[] {2, 0}, c.getGlobalPosition(), 1e-9);
	}

	@Test
	void setParentKeepsTheGlobalTransform() {
		b.setScale(2);
		GameObject d = new GameObject(GameObject.ROOT);
		d.setPosition(0, 2);
		d.setParent(b);
		// b sits at global (0, 1), turned 90 and scaled 2. d's global (0, 2) minus (0, 1) is (0,
		// 1); turned back by 90 it is (1, 0), and halved it is (0.5, 0).
		assertArrayEquals(new double[] {0.5, 0}, d.getPosition(), 1e-9);
		assertEquals(-90, d.getRotation(), 1e-9);
		assertEquals(0.5, d.getScale(), 1e-9);
		assertArrayEquals(new double[] {0, 2}, d.getGlobalPosition(), 1e-9);
		assertEquals(0, d.getGlobalRotation(), 1e-9);
		assertEquals(1, d.getGlobalScale(), 1e-9);

		d.setParent(GameObject.ROOT);
		assertArrayEquals(new double[] {0, 2}, d.getPosition(), 1e-9);
		assertEquals(0, d.getRotation(), 1e-9);
		assertEquals(1, d.getScale(), 1e-9);
		d.destroy();
	}

	@Test
	void destroyTakesOutTheSubtree() {
		b.destroy();
		assertFalse(a.getChildren().contains(b));
		assertFalse(GameObject.ALL_OBJECTS.contains(b));
		assertFalse(GameObject.ALL_OBJECTS.contains(c));
	}
}
