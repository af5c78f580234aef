package Invaders;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

/**
 * Red disc of radius 1 with two spike children as horns. The horns are attached here, so they
 * exist as soon as the body does.
 */
public class CDBodyGameObject extends GameObject {

	/* THE LEFT HORN OF THE INVADER */
	private CDSpikeGameObject leftHorn;
	
	/* THE RIGHT HORN OF THE INVADER */
	private CDSpikeGameObject rightHorn;
	
	
	public CDBodyGameObject(
			GameObject parent
			) {
		super(parent);
		
		//left horn
		setLeftHorn(new CDSpikeGameObject(this));
		// Horn positions are in the body's frame, where the disc has radius 1, so y near .85 sits
		// close to the top edge. A scale of .1 turns the 5-unit spike into 0.5.
		leftHorn.setPosition(.35, .85);
		leftHorn.setRotation(-10);
		leftHorn.setScale(.1);
		//right horn
		setRightHorn(new CDSpikeGameObject(this));
		rightHorn.setPosition(-.45, .83);
		rightHorn.setRotation(10);
		rightHorn.setScale(.1);

		
	}
	
	
	
	public CDSpikeGameObject getLeftHorn() {
		return leftHorn;
	}
	public void setLeftHorn(CDSpikeGameObject leftHorn) {
		this.leftHorn = leftHorn;
	}
	public CDSpikeGameObject getRightHorn() {
		return rightHorn;
	}
	public void setRightHorn(CDSpikeGameObject rightHorn) {
		this.rightHorn = rightHorn;
	}



	@Override
	public void drawSelf(GL2 gl) {
		
		double numEdges = 32; //decrease or increase to rescale circle level
		double deltaTheta = 2 * Math.PI / numEdges; //angle between each point
		
		double radius = 1.00;
		gl.glBegin(GL.GL_TRIANGLE_FAN);
		{
			gl.glColor4d(
						239.0/255, 0.0/255, 
						0.0/255, 1
						);
			gl.glVertex2d(0.00 * radius, 0.00 * radius);

			
			// Colour changes after the centre vertex, so smooth shading blends bright red at the
			// centre to dark red at the rim.
			gl.glColor4d(
					41.0/255, 0.0/255, 
					0.0/255, 1
					);
			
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

}
