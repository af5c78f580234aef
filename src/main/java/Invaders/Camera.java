package Invaders;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;
import com.jogamp.opengl.glu.GLU;

/**
 * class that deals with the graphical representation of the game
 */
public class Camera extends GameObject {
	/**
	 * All zeros until setBackground. The setter stores the caller's array itself, so later changes
	 * to it show on the next frame.
	 */
	private float[] myBackground = new float[4];

	/**
	 * constructor that sets the parent to what is passed in
	 * @param parent the function parent of the GameObject
	 */
	public Camera(GameObject parent) {
		super(parent);
	}
	
	/**
	 * constructor that calls the one paramater constructor with ROOT
	 */
	public Camera() {
		this(ROOT);
	}

	/**
	 * gets the background colour
	 * @return returns the background colour
	 */
	public float[] getBackground() {
		return myBackground;
	}

	/**
	 * sets the background colour
	 * @param background the background colour
	 */
	public void setBackground(float[] background) {
		this.myBackground = background;
	}

	/**
	 * sets the clear colour, clears the colour buffer, sets up the view space, scales the Game Objects and centers the view on the camera's position
	 * @param gl (GL2) allows access to openGL
	 */
	public void setView(GL2 gl) {
		float[] back = getBackground();
		// The background array must have at least four entries (RGBA).
		gl.glClearColor(back[0], back[1], back[2], back[3]);
		gl.glClear(GL.GL_COLOR_BUFFER_BIT);

		gl.glMatrixMode(GL2.GL_MODELVIEW);
		gl.glLoadIdentity();
		double s = getGlobalScale();
		
		// Applies the camera's scale, rotation and position inverted and in reverse order, so the
		// world is seen relative to the camera. For example, s=2 halves everything and shows twice
		// the area.
		gl.glScaled(1.0/s, 1.0/s, 1.0);
		gl.glRotated(-1.0 * getGlobalRotation(), 0.0, 0.0, 1.0);
		double[] p = getGlobalPosition();
		gl.glTranslated(-1.0 * p[0], -1.0 * p[1], 0.0);
	}

	/**
	 * sets the size of the view space
	 * @param gl (GL2) allows access to openGL
	 * @param x x value
	 * @param y y value
	 * @param width the width of the window
	 * @param height the heigth of the window
	 */
	public void reshape(GL2 gl, int x, int y, int width, int height) {
		double top, bot, lft, rgt;

		gl.glMatrixMode(GL2.GL_PROJECTION);

		gl.glLoadIdentity();
		// The shorter side always spans -1 to 1. For example, 800x600 gives w≈1.333, so x runs
		// from -1.333 to 1.333. A square window falls to the else branch with ±1 on both axes.
		if (width > height) {
			// If the width is greater than the height, then have
			// -1 to 1 in the Y dimension, and -aspect Ratio to
			// aspect Ratio in the X Dimension
			double w = (1.0 * width) / (1.0 * height);
			top = 1.0;
			bot = -1.0;
			lft = -w;
			rgt = w;
		} else {
			double h = (1.0 * height) / (1.0 * width);
			top = h;
			bot = -h;
			lft = -1.0;
			rgt = 1.0;
		}
		new GLU().gluOrtho2D(lft, rgt, bot, top);
	}

}
