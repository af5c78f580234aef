package Invaders;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * MathUtil against the worked examples in the comments of GameObject and Gun.
 */
class MathUtilTest {

	private static double[] apply(double[][] m, double x, double y) {
		double[] p = MathUtil.multiply(m, new double[] {x, y, 1});
		return new double[] {p[0], p[1]};
	}

	@Test
	void theWorkedExamplesComeOutAsWritten() {
		// getGlobalPosition: parent at (1,2), rotation 0, scale 2; local (0.5,0) gives (2,2).
		double[][] m = MathUtil.multiply(MathUtil.multiply(MathUtil.translationMatrix(new double[] {1, 2}),
				MathUtil.rotationMatrix(0)), MathUtil.scaleMatrix(2));
		assertArrayEquals(new double[] {2, 2}, apply(m, 0.5, 0), 1e-9);
		// setParent: parent at (2,2), scale 2; global (3,2) gives (0.5,0).
		m = MathUtil.multiply(MathUtil.multiply(MathUtil.scaleMatrix(0.5), MathUtil.rotationMatrix(0)),
				MathUtil.translationMatrix(new double[] {-2, -2}));
		assertArrayEquals(new double[] {0.5, 0}, apply(m, 3, 2), 1e-9);
		// shotFired: scale 0.2 at (0,0); a click at (0.08,0.06) maps to (0.4,0.3).
		assertArrayEquals(new double[] {0.4, 0.3}, apply(MathUtil.scaleMatrix(1 / 0.2), 0.08, 0.06), 1e-9);
		// counter-clockwise, like glRotated about z
		assertArrayEquals(new double[] {0, 1}, apply(MathUtil.rotationMatrix(90), 1, 0), 1e-9);
	}

	@Test
	void normaliseAngleGivesMinus180UpTo180() {
		double[] angles = {120, -120, 180, -180, 540, 190, -190, 360};
		double[] expected = {120, -120, -180, -180, -180, -170, 170, 0};
		for (int i = 0; i < angles.length; i++) {
			assertEquals(expected[i], MathUtil.normaliseAngle(angles[i]), 1e-9, "angle " + angles[i]);
		}
	}
}
