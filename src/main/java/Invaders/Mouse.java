package Invaders;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;
import com.jogamp.opengl.glu.GLU;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

/**
 * The pointer and buttons, heard on the AWT thread and read on the animator's thread. update turns
 * what was heard into the frame's world position and presses, so both threads go through its lock.
 */
public class Mouse extends MouseAdapter {
	/**
	 * Single instance, added to the panel as MouseListener and MouseMotionListener.
	 */
	public static final Mouse theMouse = new Mouse();
	private Point pixel;
	private double[] position = new double[2];
	private Set<Integer> pressedSinceUpdate = new HashSet<>();
	private Set<Integer> pressedThisFrame = new HashSet<>();

	private Mouse() {
	}

	/**
	 * gets the pointer's position in world coordinates, as of the last update
	 * @return a new array {x, y}
	 */
	public synchronized double[] getPosition() {
		return position.clone();
	}

	/**
	 * tells if a button was pressed before this frame and after the one before
	 * @param button MouseEvent.BUTTON1, BUTTON2 or BUTTON3
	 * @return true in exactly one frame for each press
	 */
	public synchronized boolean wasPressed(int button) {
		return pressedThisFrame.contains(button);
	}

	/**
	 * called once a frame after Camera.setView: hands the presses heard since the last frame to this
	 * one, and maps the pointer's pixel through the current viewport, projection and modelview
	 * @param gl (GL2) allows access to openGL
	 */
	public synchronized void update(GL2 gl) {
		Set<Integer> ended = pressedThisFrame;
		ended.clear();
		pressedThisFrame = pressedSinceUpdate;
		pressedSinceUpdate = ended;

		if (pixel != null) {
			int[] viewport = new int[4];
			double[] projection = new double[16];
			double[] modelview = new double[16];
			double[] world = new double[3];
			gl.glGetIntegerv(GL.GL_VIEWPORT, viewport, 0);
			gl.glGetDoublev(GL2.GL_PROJECTION_MATRIX, projection, 0);
			gl.glGetDoublev(GL2.GL_MODELVIEW_MATRIX, modelview, 0);
			// AWT counts pixels down from the top, OpenGL up from the bottom.
			new GLU().gluUnProject(pixel.x, viewport[3] - pixel.y, 0, modelview, 0, projection, 0,
					viewport, 0, world, 0);
			position = new double[] {world[0], world[1]};
		}
	}

	@Override
	public synchronized void mouseMoved(MouseEvent e) {
		pixel = e.getPoint();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		mouseMoved(e);
	}

	@Override
	public synchronized void mousePressed(MouseEvent e) {
		pressedSinceUpdate.add(e.getButton());
	}
}
