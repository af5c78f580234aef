/*
 * Drives whole frames through a GameEngine on an offscreen GL2 drawable, then checks objects,
 * pointer mapping and pixels read back. Each test calls start, builds the scene with
 * Game.theGame.createGameThings, feeds MouseEvents to Mouse.theMouse between frames and runs
 * display as often as it needs. Cleanup destroys the drawable, every ROOT child added during the
 * test and the camera, so the shared static scene graph is left as the test found it.
 */
package Invaders;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.jogamp.common.nio.Buffers;
import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLDrawableFactory;
import com.jogamp.opengl.GLOffscreenAutoDrawable;
import com.jogamp.opengl.GLProfile;

import java.awt.event.MouseEvent;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Plays the game as Game.init joins it, minus the window: a GameEngine on an offscreen drawable,
 * frame by frame, with the MouseEvents that the panel would hand to the Mouse.
 */
class GameTest {
	/**
	 * JUnit builds a new instance for each test, so this list holds the ROOT children that existed
	 * before that test ran.
	 */
	private final List<GameObject> before = new ArrayList<>(GameObject.ROOT.getChildren());
	private Camera camera;
	private GLOffscreenAutoDrawable drawable;

	/**
	 * sets up the camera and a GameEngine on an offscreen drawable, or skips the test where JOGL
	 * has no native library (2.3.2 has none for linux-aarch64)
	 */
	private void start(int width, int height) {
		boolean loads;
		try {
			GLProfile.initSingleton();
			loads = GLProfile.isAvailable(GLProfile.GL2);
		} catch (Throwable e) {
			loads = false;
		}
		// A failed assumption marks the test skipped rather than failed, and it leaves drawable
		// null, so cleanUp does nothing.
		assumeTrue(loads, "JOGL's native library does not load here");
		GLProfile profile = GLProfile.get(GLProfile.GL2);
		GLCapabilities caps = new GLCapabilities(profile);
		// Single-buffered, so the pixels a frame draws stay in the buffer that glReadPixels reads
		// after display returns.
		caps.setDoubleBuffered(false);
		camera = new Camera();
		drawable = GLDrawableFactory.getFactory(profile).createOffscreenAutoDrawable(null, caps, null, width, height);
		drawable.addGLEventListener(new GameEngine(camera));
	}

	@AfterEach
	void cleanUp() {
		if (drawable != null) {
			drawable.destroy();
			destroyAddedObjects();
			camera.destroy();
		}
	}

	/** takes out what the test added to the scene, but the camera */
	private void destroyAddedObjects() {
		for (GameObject object : new ArrayList<>(GameObject.ROOT.getChildren())) {
			// The camera is left out here because cleanUp destroys it separately after this loop.
			if (!before.contains(object) && object != camera) {
				object.destroy();
			}
		}
	}

	private void frames(int n) {
		for (int i = 0; i < n; i++) {
			drawable.display();
		}
	}

	private void move(int x, int y) {
		Mouse.theMouse.mouseMoved(new MouseEvent(Game.theGame, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
	}

	private void press() {
		Mouse.theMouse.mousePressed(new MouseEvent(Game.theGame, MouseEvent.MOUSE_PRESSED, 0,
				MouseEvent.BUTTON1_DOWN_MASK, 0, 0, 1, false, MouseEvent.BUTTON1));
	}

	/** moves the pointer over the world point (x, y) of the 800x800 drawable */
	private void aim(double x, double y) {
		// The world's -1 to 1 spans 800 pixels, and AWT's y grows downwards, so world (0.5, 0.5)
		// becomes pixel (600, 200).
		move((int) Math.round((x + 1) * 400), (int) Math.round((1 - y) * 400));
	}

	/**
	 * Returns the last instance of type in ALL_OBJECTS's iteration order, or null if there is
	 * none.
	 */
	private static <T> T newest(Class<T> type) {
		T found = null;
		for (GameObject object : GameObject.ALL_OBJECTS) {
			if (type.isInstance(object)) {
				found = type.cast(object);
			}
		}
		return found;
	}

	/** reads a pixel, counted from the bottom left as in OpenGL, as {r, g, b} from 0 to 1 */
	private double[] pixel(int x, int y) {
		ByteBuffer rgba = Buffers.newDirectByteBuffer(4);
		// The context has to be current on this thread to make GL calls outside display, and it is
		// released even if the read throws.
		drawable.getContext().makeCurrent();
		try {
			drawable.getGL().glReadPixels(x, y, 1, 1, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, rgba);
		} finally {
			drawable.getContext().release();
		}
		return new double[] {(rgba.get(0) & 0xff) / 255.0, (rgba.get(1) & 0xff) / 255.0, (rgba.get(2) & 0xff) / 255.0};
	}

	@Test
	void aFrameUpdatesEveryObjectOnceAndDrawsTheScene() {
		start(800, 800);
		Game.theGame.createGameThings(camera);
		int[] calls = new int[2];
		// Counts its own update and drawSelf calls, so one display must show exactly one of each.
		new GameObject(GameObject.ROOT) {
			@Override
			public void update(double deltaTime) {
				calls[0]++;
			}

			@Override
			public void drawSelf(GL2 gl) {
				calls[1]++;
			}
		};
		move(400, 400);
		frames(1);
		assertArrayEquals(new int[] {1, 1}, calls);
		assertArrayEquals(new double[] {1, 0, 0}, pixel(400, 400), 0.01, "the crosshair's red dot");
		// Pixel (0, 0) is the bottom-left corner, away from the crosshair.
		assertArrayEquals(new double[] {0, 0, 0}, pixel(0, 0), 0.01, "the black background");
	}

	@Test
	void theCrosshairFollowsThePointer() {
		start(800, 800);
		Game.theGame.createGameThings(camera);
		Gun gun = newest(Gun.class);
		int[][] pixels = {{400, 400}, {0, 0}, {800, 800}};
		double[][] world = {{0, 0}, {-1, 1}, {1, -1}};
		// AWT's top-left (0, 0) maps to world (-1, 1), and its bottom-right (800, 800) maps to (1,
		// -1).
		for (int i = 0; i < pixels.length; i++) {
			move(pixels[i][0], pixels[i][1]);
			frames(1);
			assertArrayEquals(world[i], gun.getPosition(), 1e-6);
		}
	}

	@Test
	void aLeftPressKillsTheInvaderOnlyWithinHalfItsScaleOfTheCentreOnce() {
		start(800, 800);
		Game.theGame.createGameThings(camera);
		Invader invader = newest(Invader.class);
		Gun gun = newest(Gun.class);
		// The invader moves before the gun fires in a frame: a twin in the same state shows where.
		Invader twin = new Invader(5);
		twin.setPosition(0, 0);
		twin.setScale(0.5);
		twin.update(0);
		double[] centre = twin.getPosition();
		// 0.6 x scale lies just past the half-scale kill radius that the test name gives.
		double reach = 0.6 * twin.getScale();
		twin.destroy();

		// A hidden gun, a press 0.6 x scale away and the last press a frame later: none kills.
		double[][] aims = {{centre[0], centre[1]}, {centre[0] + reach, centre[1]}, {centre[0], centre[1]}};
		boolean[] presses = {true, true, false};
		boolean[] showing = {false, true, true};
		// Case 2 aims at the centre without pressing: the press from case 1 counted only in its
		// own frame, so nothing fires.
		for (int i = 0; i < aims.length; i++) {
			// Position and scale are reset on every pass because each frame's update changes them
			// again.
			invader.setPosition(0, 0);
			invader.setScale(0.5);
			gun.show(showing[i]);
			aim(aims[i][0], aims[i][1]);
			if (presses[i]) {
				press();
			}
			frames(1);
			assertTrue(invader.isAlive(), "case " + i);
		}
		invader.setPosition(0, 0);
		invader.setScale(0.5);
		// With the gun showing and still aimed at the centre from case 2, a new press kills.
		press();
		frames(1);
		assertFalse(invader.isAlive());
	}

	@Test
	void theRoundEndsAfter300FramesWonOrLost() {
		start(800, 800);
		for (boolean kill : new boolean[] {false, true}) {
			// Both passes share one drawable, so the first pass's objects are cleared before the
			// second builds its own.
			destroyAddedObjects();
			Game.theGame.createGameThings(camera);
			Invader invader = newest(Invader.class);
			if (kill) {
				invader.kill();
			}
			frames(300);
			assertTrue(invader.isShowing());
			frames(2);
			assertFalse(invader.isShowing());
			assertFalse(newest(Gun.class).isShowing());
			assertTrue(newest(EndScreen.class).isShowing());
			// The end screen's background at the bottom-left corner is dark blue after a kill and
			// dark red otherwise.
			assertArrayEquals(kill ? new double[] {0, 0, 0.3} : new double[] {0.3, 0, 0}, pixel(0, 0), 0.01, "kill " + kill);
		}
	}

	@Test
	void aLeftPressOnTheEndScreenStartsANewRound() {
		start(800, 800);
		Game.theGame.createGameThings(camera);
		Invader first = newest(Invader.class);
		frames(302);
		press();
		frames(2);
		Invader second = newest(Invader.class);
		assertNotSame(first, second);
		assertTrue(second.isShowing());
		assertTrue(newest(Gun.class).isShowing());
		assertFalse(newest(EndScreen.class).isShowing());
		assertArrayEquals(new double[] {0, 0, 0}, pixel(0, 0), 0.01);
	}

	@Test
	void aWideDrawableKeepsTheShorterSideFromMinusOneToOne() {
		start(900, 500);
		Game.theGame.createGameThings(camera);
		move(0, 0);
		frames(1);
		double[] projection = new double[16];
		drawable.getContext().makeCurrent();
		try {
			drawable.getGL().getGL2().glGetDoublev(GL2.GL_PROJECTION_MATRIX, projection, 0);
		} finally {
			drawable.getContext().release();
		}
		// 900 x 500 has aspect 1.8. A projection[0] of 1 / 1.8 means x spans -1.8 to 1.8, while a
		// projection[5] of 1 keeps y at -1 to 1.
		assertEquals(1 / 1.8, projection[0], 1e-6);
		assertEquals(1, projection[5], 1e-6);
		// The pointer is at pixel (0, 0), the top-left corner, so it lands at world (-1.8, 1).
		assertArrayEquals(new double[] {-1.8, 1}, newest(Gun.class).getPosition(), 1e-6);
	}

	@Test
	void aShapeIsFilledWhereItsParentsTransformPutsItUntilTheParentHides() {
		start(800, 800);
		GameObject parent = new GameObject(GameObject.ROOT);
		parent.setPosition(0.5, 0.5);
		parent.setRotation(45);
		parent.setScale(0.5);
		// A unit square centred on the origin, which the parent scales to side 0.5, turns by 45
		// degrees and centres on (0.5, 0.5).
		double[] square = {-0.5, -0.5, 0.5, -0.5, 0.5, 0.5, -0.5, 0.5};
		new PolygonalGameObject(parent, square, new double[] {0, 1, 0, 1}, null);
		frames(1);
		// World (0.8, 0.5) lies in the turned square, (0.7, 0.7) only in an unturned one.
		assertArrayEquals(new double[] {0, 1, 0}, pixel(720, 600), 0.01);
		assertArrayEquals(new double[] {0, 0, 0}, pixel(680, 680), 0.01);
		parent.show(false);
		frames(1);
		assertArrayEquals(new double[] {0, 0, 0}, pixel(720, 600), 0.01);
	}
}
