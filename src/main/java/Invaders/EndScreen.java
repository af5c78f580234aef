package Invaders;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.util.awt.TextRenderer;

import java.awt.Font;
import java.awt.event.MouseEvent;

/**
 * main class that deals with handling what happens after a player finishes the game
 */
public class EndScreen extends GameObject {
	/**
	 * Decides win or loss when time runs out, shows the result text, and restarts on a left click.
	 */
	private Invader invader;
	private Gun gun;
	private Camera camera;
	private final static float END_RED[] = new float[] {0.3f, 0, 0, 1};
	private final static float END_BLUE[] = new float[] {0f, 0, 0.3f, 1};
	private double timeToWin;
	private double timer;
	private boolean gameOver;
	private TextRenderer renderer;
	private String endText;
	private Game game;
	/**
	 * constructor that initializes the fields
	 * @param invader the Invader
	 * @param gun the Gun
	 * @param camera the Camera
	 * @param timeToWin how many seconds it takes to win the game
	 */
	public EndScreen(Invader invader, Gun gun, Camera camera, double timeToWin) {
		// Attached to ROOT and hidden until finishGame shows it.
		super(ROOT);
		this.invader = invader;
		this.gun = gun;
		this.camera = camera;
		this.timeToWin = timeToWin;
		timer = 0;
		gameOver = false;
		renderer = new TextRenderer(new Font("SansSerif", Font.BOLD, 36));
		show(false);
	}
	
	/**
	 * sets the Game passed in
	 * @param game the Game
	 */
	public void gameRestarter(Game game) {
		this.game = game;
	}
	/**
	 * hides/shows specific things to change the screen, and sets the end text
	 */
	public void finishGame() {
		if (invader.isShowing()) {
			invader.show(false);
		}
		
		if (gun.isShowing()) {
			gun.show(false);
		}
	
		// The outcome depends on the invader's state at call time. Still alive means a loss, and
		// dead means a win.
		if (invader.isAlive()) {
			camera.setBackground(END_RED);
			endText = "YOU LOSE";
		} else {
			camera.setBackground(END_BLUE);
			endText = "YOU WIN";
		}
		gameOver = true;

		show(true);
	}

	@Override
	public void update(double dt) {
		// Counts update calls, not dt, so timeToWin*60 assumes 60 updates per second. For example,
		// 5 seconds gives 300 calls.
		if (timer >= (timeToWin)*60 && !gameOver) {
			finishGame();
		} else {
			timer += 1;
		}
	}
	/**
	 * draws the end text
	 */
	@Override
	public void drawSelf(GL2 gl) {
		if (gameOver) {
			int w = gl.getContext().getGLDrawable().getSurfaceWidth();
			int h = gl.getContext().getGLDrawable().getSurfaceHeight();
			float textWidth = 0;
			// Summed glyph widths centre the text horizontally. 18 is half the 36-point font size.
			for (int i = 0; i<endText.length(); i++) {
				textWidth += renderer.getCharWidth(endText.charAt(i));
			}
			
			renderer.beginRendering(w, h);
			renderer.setColor(1, 1, 1, 0.1f);
			renderer.draw(endText, (int) (w/2 - textWidth/2), h/2 - 18);
			renderer.endRendering();
		}
		// gameRestarter must have been called first, or game is null here. Hiding first stops this
		// screen from reacting to further clicks. The text's textures are released while the GL
		// context is current, as the restart destroys this screen.
		if (isShowing() && Mouse.theMouse.wasPressed(MouseEvent.BUTTON1)) {
			show(false);
			renderer.dispose();
			game.createGameThings(camera);
		}
		
	}

}
