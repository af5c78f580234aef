package Invaders;

import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.awt.GLJPanel;
import com.jogamp.opengl.util.FPSAnimator;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * main class that sets up the components of the Game
 */
public class Game extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Restored on every restart, because finishGame replaces the background with red or blue.
	 */
	private final static float[] BG_COLOR = new float[] {0f, 0f, 0f, 0f};
	/**
	 * In seconds. EndScreen converts it to 300 updates at 60 per second.
	 */
	private final static double TIME_TO_WIN = 5;
	private final static int WINDOW_SIZE = 800;
	private GLJPanel myPanel;
	/**
	 * Single instance. The constructor is private and main starts it through init.
	 */
	public static final Game theGame = new Game();
	private Invader invader;
	private Gun gun;
	private EndScreen end;
	private Game() {
		super("Invader!!!");
	}
		
	/**
	 * sets the GameObjects with the passed in Camera
	 * @param camera the camera of the game
	 */
	public void createGameThings(Camera camera) {
		// Each call destroys the last round's invader, gun and end screen and builds fresh ones. The
		// end screen is wired back to this Game so a click can call this again.
		if (end != null) {
			invader.destroy();
			gun.destroy();
			end.destroy();
		}
		camera.setBackground(BG_COLOR);
		invader = new Invader(TIME_TO_WIN);
		gun = new Gun(this, invader);
		end = new EndScreen(invader, gun, camera, TIME_TO_WIN);
		end.gameRestarter(this);
	}

	/**
	 * sets up the things for the Game and adds the necessary listeners. It also constructs the window
	 */
	
	private void init() {
	    GLProfile glp = GLProfile.getDefault();
	    GLCapabilities caps = new GLCapabilities(glp);
	    myPanel = new GLJPanel(caps);
	    
		Camera root = new Camera();
		GameEngine myGameEngine = new GameEngine(root);

		// Game objects are created before the animator starts, so the first frame has something to
		// draw.
		createGameThings(root);

		myPanel.addGLEventListener(myGameEngine);
		// 60 frames per second matches the *60 conversion in EndScreen.update.
		FPSAnimator fpsa = new FPSAnimator(60);
		fpsa.add(myPanel);
		fpsa.start();
		myPanel.addMouseListener(Mouse.theMouse);
		myPanel.addMouseMotionListener(Mouse.theMouse);

		getContentPane().add(myPanel, BorderLayout.CENTER);

		setSize(WINDOW_SIZE, WINDOW_SIZE);
		setVisible(true);
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	}

	/**
	 * calls the init method to start the Game
	 */
	public static void main(String[] args) {
		theGame.init();
	}

}
