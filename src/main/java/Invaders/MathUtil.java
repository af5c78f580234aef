package Invaders;

/**
 * 2D transformations as homogeneous 3x3 matrices. Angles are in degrees, like those GameObject.draw
 * hands to glRotated.
 */
public class MathUtil {

	/**
	 * brings an angle into the range [-180, 180)
	 * @param angle the angle in degrees
	 * @return the same direction in [-180, 180)
	 */
	public static double normaliseAngle(double angle) {
		return angle - 360 * Math.floor((angle + 180) / 360);
	}

	/**
	 * multiplies two 3x3 matrices
	 * @param a the left matrix
	 * @param b the right matrix
	 * @return a * b
	 */
	public static double[][] multiply(double[][] a, double[][] b) {
		double[][] m = new double[3][3];
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				for (int k = 0; k < 3; k++) {
					m[i][j] += a[i][k] * b[k][j];
				}
			}
		}
		return m;
	}

	/**
	 * multiplies a 3x3 matrix with a 3-vector
	 * @param a the matrix
	 * @param v the vector {x, y, 1}
	 * @return a * v
	 */
	public static double[] multiply(double[][] a, double[] v) {
		double[] u = new double[3];
		for (int i = 0; i < 3; i++) {
			for (int k = 0; k < 3; k++) {
				u[i] += a[i][k] * v[k];
			}
		}
		return u;
	}

	/**
	 * @param v the translation {x, y}
	 * @return the matrix that moves a point by v
	 */
	public static double[][] translationMatrix(double[] v) {
		return new double[][] {{1, 0, v[0]}, {0, 1, v[1]}, {0, 0, 1}};
	}

	/**
	 * @param angle the angle in degrees
	 * @return the matrix that turns a point counter-clockwise about the origin, like glRotated about z
	 */
	public static double[][] rotationMatrix(double angle) {
		double c = Math.cos(Math.toRadians(angle));
		double s = Math.sin(Math.toRadians(angle));
		return new double[][] {{c, -s, 0}, {s, c, 0}, {0, 0, 1}};
	}

	/**
	 * @param scale the factor on both axes
	 * @return the matrix that scales a point about the origin
	 */
	public static double[][] scaleMatrix(double scale) {
		return new double[][] {{scale, 0, 0}, {0, scale, 0}, {0, 0, 1}};
	}
}
