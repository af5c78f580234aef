package Invaders;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLEventListener;

import java.util.ArrayList;

/**
 * Runs a frame: sets the camera's view, refreshes the Mouse, updates every GameObject and draws the
 * scene from ROOT.
 */
public class GameEngine implements GLEventListener {
	private Camera myCamera;
	/**
	 * In nanoseconds, the start of the previous frame.
	 */
	private long lastTime;

	/**
	 * constructor that sets the camera
	 * @param camera the root camera of the game
	 */
	public GameEngine(Camera camera) {
		myCamera = camera;
	}

	@Override
	public void init(GLAutoDrawable drawable) {
		lastTime = System.nanoTime();
	}

	@Override
	public void dispose(GLAutoDrawable drawable) {
	}

	@Override
	public void display(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();
		long time = System.nanoTime();
		double dt = (time - lastTime) / 1e9;
		lastTime = time;

		myCamera.setView(gl);
		Mouse.theMouse.update(gl);
		// Over a copy, because a restart adds objects to the list.
		for (GameObject object : new ArrayList<>(GameObject.ALL_OBJECTS)) {
			object.update(dt);
		}
		GameObject.ROOT.draw(gl);
	}

	@Override
	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
		myCamera.reshape(drawable.getGL().getGL2(), x, y, width, height);
	}
}
