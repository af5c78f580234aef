package Invaders;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

/**
 * Defines some gun stuff
 * @see Invaders.GameObject
 * @see javax.swing.JFrame
 * @see Invaders.Invader
 * @see Invaders.Mouse
 * @see Invaders.CircularGameObject
 * @see Invaders.LineGameObject
 */
public class Gun extends GameObject {
    
    /**color constants*/
    private static final double[] RED = new double[]{1.0,0.0,0.0,1.0};
    /**
     * Colours are RGBA with 4 entries. This array is shared by both crosshair lines.
     */
    private static final double[] WHITE  = new double[]{1.0,1.0,1.0,1.0};
    private CircularGameObject dot;
    private LineGameObject hLine;
    private LineGameObject vLine;
    /**
     * A newly created ARGB image is fully transparent, so this cursor is invisible.
     */
    private final Cursor blankCursor = Toolkit.getDefaultToolkit().createCustomCursor(new BufferedImage(3,3,BufferedImage.TYPE_INT_ARGB), new Point(0,0), "blank cursor");
    private JFrame frame;
    private Invader invader;
    
    /**
     * "Constructor" of Gun
     * @param frame Super JFrame that actually holds everything
     * @param invader The invader to shoot at
     */
    public Gun(JFrame frame, Invader invader) {
        // Attached to ROOT, so the local position is set directly to the mouse coordinates.
        super(ROOT);
        
        this.frame = frame;
        this.invader = invader;
        
        //Lines for the crosshairs
        sethLine(new LineGameObject(this, 0, -0.1, 0, 0.1, WHITE));
        setvLine(new LineGameObject(this, -0.1, 0, 0.1, 0, WHITE));
        
        //for the dot in the center
        setDot(new CircularGameObject(this, 0.01, RED, null));
        
    }

    /**
     * Gets the small circle on the center of the crosshairs
     * @return dot The small circle on the center of the crosshairs
     */
    public CircularGameObject getDot() {
        return dot;
    }
    /**
     * Sets the small circle on the center of the crosshairs
     * @param d the circle thingimabaob
     */
    public void setDot(CircularGameObject d) {
        dot = d;
    }
    /**
     * Get the horizontal line of the crosshairs (mostly for colors)
     * @return The horizontal line
     */
    public LineGameObject gethLine() {
        return hLine;
    }
    /**
     * Sets the horizontal line of the crosshairs
     * @param h The line oject
     */
    public void sethLine(LineGameObject h) {
        hLine = h;
    }
    /**
     * The vertical line of the crosshaits (colors)
     * @return Vertical line of crosshairs
     */
    public LineGameObject getvLine() {
        return vLine;
    }
    public void setvLine(LineGameObject vLine) {
        this.vLine = vLine;
    }
    /**
     * Shot got fired, mouse clicked. Destroy an invader if valid target
     * @param point point of the mouse click (ie of the end of the bullet)
     */
    public void shotFired(double[] point) {
        // Maps the click into the invader's local frame by inverting its local transform. The
        // invader is a child of ROOT, so its local transform is also its global one.
        double[] invaderPoint = invader.getPosition();
        double theta = invader.getRotation();
        double s = invader.getScale();
        
        double[][] transform = new double[][]{{1,0,0},{0,1,0},{0,0,1}};
        double[] iTrans = new double[]{-1.0 * invaderPoint[0],-1.0 * invaderPoint[1]};
        transform = MathUtil.multiply(transform, MathUtil.scaleMatrix(1.0/s));
        transform = MathUtil.multiply(transform, MathUtil.rotationMatrix(MathUtil.normaliseAngle(-1.0 * theta)));
        // Inverse order: undo translation, then rotation, then scale.
        transform = MathUtil.multiply(transform, MathUtil.translationMatrix(iTrans));
        
        double[] localPoint = new double[]{point[0],point[1],1};
        localPoint = MathUtil.multiply(transform, localPoint);
        double dist = Math.sqrt(Math.pow(localPoint[0],2.0)+Math.pow(localPoint[1],2.0));
        // The hit radius is 0.5 local units, i.e. 0.5*scale on screen. For example, with scale 0.2
        // at (0,0), a click at (0.08,0.06) maps to (0.4,0.3), distance 0.5, which counts as a hit.
        // Rotation does not change this distance.
        if(dist <= 0.5) {
            invader.kill();
        }
    }
    /**
     * Self explanatory. Updates stuff
     * @param deltaTime Time since last update
     */
    @Override
    public void update(double deltaTime) {
        // The crosshair follows the mouse even while hidden. Shots are only taken while it is
        // showing.
        double[] mouse = Mouse.theMouse.getPosition();
        setPosition(mouse[0], mouse[1]);
        // Reapplied every update, so the system cursor stays hidden behind the crosshair.
        frame.getContentPane().setCursor(blankCursor);
        
        if(this.isShowing()) {
            if(Mouse.theMouse.wasPressed(MouseEvent.BUTTON1)) {
                shotFired(mouse);
            }
        }
    }
}
