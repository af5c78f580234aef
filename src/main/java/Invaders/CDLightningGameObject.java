package Invaders;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

/**
 * Three-segment bolt from (0, 1) down to (0, 0). Colours and bend points are re-rolled on every
 * draw, so it flickers each frame.
 */
public class CDLightningGameObject extends GameObject {

	public CDLightningGameObject(
			GameObject parent
			) {
		super(parent);
		
		
		
	} 
	
	/*
	 * This takes in the min and max numbers and then returns a double
	 * within that range.
	 */
	public double randomDouble(double min, double max) {
		// Math.random is in [0, 1), so the result lies in [min, max). For example, 0.5 and 1 give
		// 0.5 up to just below 1.
		return (Math.random() * (max - min)) + min;
	}

	@Override
	public void drawSelf(GL2 gl) {
		
		// Blue has a minimum of 1, so blue is always 1 and only red and green vary.
		double [] min = {0.0,0.0,1.0};
		
		
		
		//random numbers for each vertex
		double r1 = randomDouble(min[0],1);
		double g1 = randomDouble(min[1],1);
		double b1 = randomDouble(min[2],1);
		
		double r2 = randomDouble(min[0],1);
		double g2 = randomDouble(min[1],1);
		double b2 = randomDouble(min[2],1);
		
		double r3 = randomDouble(min[0],1);
		double g3 = randomDouble(min[1],1);
		double b3 = randomDouble(min[2],1);
		
		//randomized x value for each vertex of lightning
		double x1 = randomDouble(-0.25,0.25);
		double x2 = randomDouble(-0.25,0.25);
		
		
		// GL_LINES takes vertices in pairs, so each shared bend point is sent twice to join the
		// segments.
		gl.glBegin(GL.GL_LINES);
		{
			
			gl.glColor4d(
						r1, g1, 
						b1 , 1
						);
			gl.glVertex2d(0,1);
			gl.glVertex2d(x1,0.6);
			
			gl.glColor4d(
					r2, g2, 
					b2 , 1
					);
			gl.glVertex2d(x1,0.6);
			gl.glVertex2d(x2,0.3);
			
			gl.glColor4d(
					r3, g3, 
					b3 , 1
					);
			gl.glVertex2d(x2,0.3);
			gl.glVertex2d(0,0);
			
			
		}
		gl.glEnd();
		
		

	}

}
