package Invaders;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

/**
 * Drawn in four passes, each over the last: white fill, outline, pupil, then the lash polygon
 * above.
 */
public class CDEyeGameObject extends GameObject {



	public CDEyeGameObject(
			GameObject parent
			) {
		super(parent);

		
	} 
	
	
	@Override
	public void drawSelf(GL2 gl) {
		
		double numEdges = 32; //decrease or increase to rescale circle level
		double deltaTheta = 2 * Math.PI / numEdges; //angle between each point
		
		/* THIS FOR LOOP IS FOR THE WHITE PART OF THE EYE */
		double radius = 1.00;
		gl.glBegin(GL.GL_TRIANGLE_FAN);
		{
			gl.glColor4d(
						255.0/255, 255.0/255, 
						155.0/255, 1
						);
			// The fan centre takes the pale colour and the rim takes the darker one, giving a
			// radial gradient.
			gl.glVertex2d(0.00 * radius, 0.00 * radius);
			
			gl.glColor4d(
					173.0/255, 121.0/255, 
					25.0/255, 1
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
		
		
		/* THIS FOR LOOP IS FOR THE LINE THAT REPRESENTS THE EYE */
		gl.glLineWidth(2.0f * (float) getGlobalScale());
		gl.glBegin(GL.GL_LINE_STRIP);
		{
			gl.glColor4d(
						85.0/255, 0.0/255, 
						0.0/255 , 1
						);
			// Same 33 rim points as the fill, so the strip ends on its start point and closes the
			// ring.
			for (int i = 0 ; i <= numEdges ; i++) {
				double theta = i * deltaTheta;
				double x = Math.cos(theta) * radius;
				double y = Math.sin(theta) * radius;
				gl.glVertex2d(x, y); //vertex location
			}
		}
		gl.glEnd();
		
		
		/* THIS FOR LOOP IS FOR THE PUPIL INSIDE THE WHITE EYE AREA */
		radius = 0.2;
		gl.glBegin(GL2.GL_TRIANGLE_FAN);
		{
			gl.glColor4d(
						173.0/255, 121.0/255, 
						25.0/255, 1
						);
			// The pupil is shifted down 0.3. With radius 0.2 it spans y -0.5 to -0.1, inside the
			// unit eye.
			gl.glVertex2d(0.00 * radius, -0.3 + 0.00 * radius);

			
			//create triangles for edges and vertices
			for (int i = 0 ; i <= numEdges ; i++) {
				double theta = i * deltaTheta;
				double x = Math.cos(theta) * radius;
				double y = Math.sin(theta) * radius;
				gl.glVertex2d(x, -0.3 +  y); //vertex location
			}
		}
		gl.glEnd();
		
		
		/* THIS IS FOR THE EYE LASH ABOVE THE EYE */
		gl.glBegin(GL2.GL_POLYGON);
		{
			
			gl.glColor4d(
					239.0/255, 0.0/255, 
					0.0/255, 1
					);
			// The polygon starts and ends at (1, 0). Its outer points reach x ±2 and y 2.2, well
			// beyond the eye disc.
			gl.glVertex2d(1.0,  0); //vertex location
			
			gl.glColor4d(
						85.0/255, 0.0/255, 
						0.0/255, 1
						);
			gl.glVertex2d(2.0,  1.1); //vertex location
			gl.glVertex2d(0.0,  2.2); //vertex location
			gl.glVertex2d(-2.0,  1.1); //vertex location
			
			gl.glColor4d(
					239.0/255, 0.0/255, 
					0.0/255, 1
					);
			gl.glVertex2d(-1.0,  0); //vertex location
			gl.glVertex2d(1.0,  0); //vertex location

		}
		gl.glEnd();
		
		
	}
	
	
}
