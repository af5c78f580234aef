/*
 * Draws one line segment between two points in its own local coordinates, so the translation,
 * rotation and scale that GameObject.draw applies for it and its parents place it on screen; Gun
 * builds its crosshair from two of these.
 */
package Invaders;

import com.jogamp.opengl.GL2;

public class LineGameObject extends GameObject {

    private double pointX1;
    private double pointY1;
    private double pointX2;
    private double pointY2;
    private double[] myLineColour;
    
    // constructor that creates a line from (0,0) to (1,0) in
    // a given colour
    public LineGameObject(GameObject parent, double[] myLineColour) {
        super(parent);
        this.pointX1 = 0.0;
        this.pointY1 = 0.0;
        this.pointX2 = 1.0;
        this.pointY2 = 0.0;
        this.myLineColour = myLineColour;
    }
    
    // constructor that makes a line in any given colour, and with any given points
    public LineGameObject(GameObject parent, double pointX1, double pointY1, double pointX2, double pointY2, double[] myLineColour) {
        super(parent);
        this.pointX1 = pointX1;
        this.pointY1 = pointY1;
        this.pointX2 = pointX2;
        this.pointY2 = pointY2;
        this.myLineColour = myLineColour;
    }
    
    /**
     * Returns a new array ordered x1, y1, x2, y2, so changing it does not move the line; setPoints
     * does.
     */
    public double[] getPoints() {
        return new double[]{pointX1,pointY1,pointX2,pointY2};
    }
    
    public void setPoints(double pointX1, double pointY1, double pointX2, double pointY2) {
        this.pointX1 = pointX1;
        this.pointY1 = pointY1;
        this.pointX2 = pointX2;
        this.pointY2 = pointY2;
    }
    
    /**
     * Returns the stored colour array itself, so editing its entries recolours the line on the
     * next draw.
     */
    public double[] getLineColour() {
        return myLineColour;
    }
    
    public void setLineColour(double[] myLineColour) {
        this.myLineColour = myLineColour;
    }
    
    @Override 
    public void drawSelf(GL2 gl) {
        double[] lineColour = getLineColour();
        
        // A null colour skips drawing entirely; otherwise the array must hold red, green, blue and
        // alpha.
        if(lineColour != null) {
            // set the line's colour
            gl.glColor4d(lineColour[0], lineColour[1], lineColour[2], lineColour[3]);
            
            // get points
            double[] points = getPoints();
            gl.glBegin(GL2.GL_LINES);
                gl.glVertex2d(points[0], points[1]);
                gl.glVertex2d(points[2], points[3]);
            gl.glEnd();
        }
    }
}
