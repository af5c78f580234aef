/*
 * Draws a tall, thin spike in its own space: a base from (0,0) to (1,0) and a tip at (0.5,5),
 * shaded from dark grey to near white.
 */
package Invaders;

import com.jogamp.opengl.GL2;

public class CDSpikeGameObject extends GameObject {

	
	
	
	public CDSpikeGameObject(
			GameObject parent
			) {
		super(parent);
	}


	
	
	
	@Override
	public void drawSelf(GL2 gl) {
		
		
		gl.glBegin(GL2.GL_POLYGON);
		{
				//BOTTOM LEFT VERTEX
				gl.glColor4d(
							50.0/255, 50.0/255, 
							50.0/255, 1
							);
			gl.glVertex2d(0.00, 0.00);
			
				//BOTTOM RIGHT VERTEX
				gl.glColor4d(
						150.0/255, 150.0/255, 
						150.0/255, 1
						);
			gl.glVertex2d(1.0, 0);
			
				//TOP VERTEX
				gl.glColor4d(
						250.0/255, 250.0/255, 
						250.0/255, 1
						);
			// The tip is five times the base width, so parents scale spikes down, e.g. by .05 or
			// .1.
			gl.glVertex2d(0.5, 5);
			
			
				//BOTTOM LEFT VERTEX
				gl.glVertex2d(0.00, 0.00);
		}
			gl.glEnd();

		}

}
