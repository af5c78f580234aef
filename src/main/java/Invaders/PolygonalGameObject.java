/*
 * Draws a polygon from a flat array of local x,y pairs, filling it and then outlining it, each
 * only when its colour is set; its placement comes from the transforms GameObject.draw applies
 * before calling drawSelf.
 */
package Invaders;

import com.jogamp.opengl.GL2;

public class PolygonalGameObject extends GameObject {
    
    /**
     * Coordinates alternate x then y, so the length must be even; with an odd length the last
     * points[i+1] reads past the end.
     */
    private double[] myPoints;
    private double[] myFillColour;
    private double[] myLineColour;
    
    public PolygonalGameObject(GameObject parent, double[] myPoints, double[] myFillColour, double[] myLineColour) {
        super(parent);
        this.myPoints = myPoints;
        this.myFillColour = myFillColour;
        this.myLineColour = myLineColour;
    }
    
    /**
     * Returns the stored array itself, so a caller that edits it reshapes the polygon on the next
     * draw.
     */
    public double[] getPoints() {
        return myPoints;
    }
    
    public void setPoints(double[] myPoints) {
        this.myPoints = myPoints;
    }
    
    public double[] getFillColour() {
        return myFillColour;
    }
    
    public void setFillColour(double[] myFillColour) {
        this.myFillColour = myFillColour;
    }
    
    public double[] getLineColour() {
        return myLineColour;
    }   
    
    public void setLineColour(double[] myLineColour) {
        this.myLineColour = myLineColour;
    }
    
    
    @Override
    public void drawSelf(GL2 gl) {
        double[] points = getPoints();
        
        if(points.length > 0) {
            // draw filled polygon
            double[] fillColour = getFillColour();
            // The fill is drawn before the outline so the edge lines lie on top of it; a null fill
            // gives an outline-only shape.
            if(fillColour != null) {
                gl.glColor4d(fillColour[0], fillColour[1], fillColour[2], fillColour[3]);
                
                gl.glBegin(GL2.GL_POLYGON);
                    for(int i=0;i<points.length;i+=2) {
                        gl.glVertex2d(points[i], points[i+1]);
                    }
                    gl.glVertex2d(points[0], points[1]);
                gl.glEnd();
            }
            
            // draw lines for edge
            double[] lineColour = getLineColour();
            // With a null line colour only the fill is drawn; with both colours null nothing
            // appears, though the object still counts as showing and its children are still drawn.
            if(lineColour != null) {
                gl.glColor4d(lineColour[0], lineColour[1], lineColour[2], lineColour[3]);
                
                // closed outline, back to the first point
                gl.glBegin(GL2.GL_LINE_STRIP);
                    for(int i=0;i<points.length;i+=2) {
                        gl.glVertex2d(points[i], points[i+1]);
                    }
                    gl.glVertex2d(points[0], points[1]);
                gl.glEnd();
            }
        }
    }
}
