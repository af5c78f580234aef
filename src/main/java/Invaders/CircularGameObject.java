/*
 * Draws a circle of settable radius about its local origin as a 32-sided shape, with an optional
 * filled disc and an optional outline, each drawn only when its colour array is non-null. The fill
 * goes first, so the outline lies on top of it.
 */
package Invaders;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

public class CircularGameObject extends GameObject {

	private double myRadius;
	/**
	 * RGBA colour read as four entries; null skips the fill.
	 */
	private double[] myFillColour;
	private double[] myLineColour;
	
	public CircularGameObject(
			GameObject parent,
			double[] fillColour,
			double[] lineColour
			) {
		super(parent);
		
		// Unit radius by default; setRadius or the object's scale can resize it.
		myRadius =1;
		myFillColour = fillColour;
		myLineColour = lineColour;
	}
	
	public CircularGameObject(
			GameObject parent,
			double radius,
			double[] fillColour,
			double[] lineColour
			) {
		super(parent);
		
		myRadius = radius;
		myFillColour = fillColour;
		myLineColour = lineColour;
	}

	public double getRadius() {
		return myRadius;
	}

	public void setRadius(double radius) {
		this.myRadius = radius;
	}

	public double[] getFillColour() {
		return myFillColour;
	}

	public void setFillColour(double[] fillColour) {
		this.myFillColour = fillColour;
	}

	public double[] getLineColour() {
		return myLineColour;
	}

	public void setLineColour(double[] lineColour) {
		this.myLineColour = lineColour;
	}

	@Override
	public void drawSelf(GL2 gl) {
		
		double numEdges = 32; //decrease or increase to rescale circle level
		// With 32 edges each step is 2π/32 ≈ 0.196 radians; i runs 0 to 32, so the last point
		// repeats the first at angle 2π and closes the rim.
		double deltaTheta = 2 * Math.PI / numEdges; //angle between each point
		
		double radius = getRadius();
		
		//if the fill colour is there,
		double[] fillColour = getFillColour();
		if (fillColour != null) {
			gl.glColor4d(
					fillColour[0], fillColour[1], 
					fillColour[2], fillColour[3]
					);
			gl.glBegin(GL.GL_TRIANGLE_FAN);
			{
				// Fan centre; each consecutive pair of rim points makes a triangle with it.
				gl.glVertex2d(0.00 * radius, 0.00 * radius);
				
				//create triangles for edges and vertices
				for (int i = 0 ; i <= numEdges ; i++) {
					double theta = i * deltaTheta;
					double x = Math.cos(theta) * radius;
					double y = Math.sin(theta) * radius;
					gl.glVertex2d(x, y); //vertex location
				}
			}
			gl.glEnd();
		}
		
		
		//if the line colour is there
		double[] lineColour = getLineColour();
		if (lineColour != null) {
			gl.glColor4d(
					lineColour[0], lineColour[1], 
					lineColour[2], lineColour[3]
					);
			// A line strip does not close itself, so the repeated point at i = 32 is what joins
			// the outline.
			gl.glBegin(GL.GL_LINE_STRIP);
			{
				for (int i = 0 ; i <= numEdges ; i++) {
					double theta = i * deltaTheta;
					double x = Math.cos(theta) * radius;
					double y = Math.sin(theta) * radius;
					gl.glVertex2d(x, y); //vertex location
				}
			}
			gl.glEnd();
		}
		
	}

}
