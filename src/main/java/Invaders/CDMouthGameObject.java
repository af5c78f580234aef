package Invaders;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.List;

/**
 * Mouth disc with an outline, a gusset above it, two lightning children, a ring of teeth on the
 * lower half and a row of lip teeth.
 */
public class CDMouthGameObject extends GameObject {

	private List<CDSpikeGameObject> mouthTeeth;
	
	private List<CDSpikeGameObject> lipTeeth;
	
	/**
	 * Field initialisers run after super(parent) returns, so passing this as parent here behaves
	 * like doing it in the constructor.
	 */
	private CDLightningGameObject line1 = new CDLightningGameObject(this);
	private CDLightningGameObject line2;
	
	
	public CDMouthGameObject(
			GameObject parent
			) {
		super(parent);
		
		line1.setPosition(-.60, -.55);
		line1.setRotation(-25);
		line1.setScale(.85);
		
		line2 = new CDLightningGameObject(this);
		line2.setPosition(.60, -.55);
		line2.setRotation(25);
		line2.setScale(.85);
		
		
		mouthTeeth = new ArrayList<>();
		
		double numEdges = 32; //decrease or increase to rescale circle level
		double deltaTheta = 2 * Math.PI / numEdges; //angle between each point
		
		/* THIS FOR LOOP PLACES AND ROTATES THE INITIAL MOUTH TEETH AROUND A CIRCLE */
		double radius = 1.00;
		double rotation;
		// Ring points i = 0..32 on the unit circle. Only even i from 16 to 32 get a tooth, giving
		// 9 teeth from (-1, 0) through the bottom to (1, 0).
		for (int i = 0 ; i <= numEdges ; i++) {
			double angle = i * deltaTheta;
			double x = Math.cos(angle) * radius;
			double y = Math.sin(angle) * radius;
			
			
			if (i >= 16) {
				if (i % 2 == 0) {
					// Tilt grows away from the bottom tooth. i=16 gives -40 and i=22 gives -46.
					// i=24, at the bottom, gives 0. i=26 gives 50 and i=32 gives 56.
					if (i < 24) {
						rotation = -24 - i;
					}
					else if (i == 24) {
						rotation = 0;
					}
					else {
						rotation = 24 + i;
					}
					
					CDSpikeGameObject tooth = new CDSpikeGameObject(this);
					tooth.setPosition(x, y);
					tooth.setRotation(rotation);
					tooth.setScale(.05);
					mouthTeeth.add(tooth);
				}
			}
			
		}
		
		
		lipTeeth = new ArrayList<>();
		// Steps land at -1.15, -0.85, ... 0.95, 1.25, giving 9 teeth. The 1.3 bound sits 0.05 past
		// the last step, so small drift from adding .3 does not change the count.
		for (double i = -1.15 ; i < 1.3; i+= .3) {
			double x = i;
			// V shape, lowest near the centre. x=0.05 gives about 0.334, and x=-1.15 gives about
			// 0.647.
			double y = Math.abs(i)/3.52 + 0.32;
			
			CDSpikeGameObject tooth = new CDSpikeGameObject(this);
			tooth.setPosition(x, y);
			// Rotated 180 so the spikes point down from the lip.
			tooth.setRotation(180);
			tooth.setScale(.06);
			lipTeeth.add(tooth);
		}
		
	}
	
	
	
	
	
	public List<CDSpikeGameObject> getMouthTeeth() {
		return mouthTeeth;
	}
	public void setMouthTeeth(List<CDSpikeGameObject> mouthTeeth) {
		this.mouthTeeth = mouthTeeth;
	}
	public CDLightningGameObject getLine1() {
		return line1;
	}
	public void setLine1(CDLightningGameObject line1) {
		this.line1 = line1;
	}
	
	
	
	
	
	
	
	@Override
	public void drawSelf(GL2 gl) {
		double numEdges = 32; //decrease or increase to rescale circle level
		double deltaTheta = 2 * Math.PI / numEdges; //angle between each point
		
		/* THIS FOR LOOP IS FOR THE MOUTH HOLE */
		double radius = 1.00;
		// Set before glBegin, this colour applies to the centre vertex. The rim then switches to
		// black.
		gl.glColor4d(
				82.0/255, 81.0/255, 
				255.0/255 , 1
				);
		gl.glBegin(GL.GL_TRIANGLE_FAN);
		{
			
			gl.glVertex2d(0.00 * radius, 0.00 * radius);
			
			gl.glColor4d(
						0.0/255, 0.0/255, 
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
		
		
		/* THIS FOR LOOP IS FOR THE CONTOUR LINE AROUND THE MOUTH HOLE */
		radius = 1.00;
		gl.glColor4d(
				120.0/255, 0.0/255, 
				0.0/255 , 1
				);
		// Set outside glBegin and multiplied by the global scale, so the outline keeps its
		// proportion as the object is scaled.
		gl.glLineWidth(15.0f * (float) getGlobalScale());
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
		
		
		
		/* THIS IS FOR MAKING THE MOUTH GUSSET */
		gl.glColor4d(
				165.0/255, 56.0/255, 
				58.0/255, 1
				);
		
		// Six vertices, with the last repeating the first. The inner edge at y .32 is light and
		// the outer points are dark.
		gl.glBegin(GL2.GL_POLYGON);
		{
			
			gl.glVertex2d(0.2,0.32 ); //vertex location
			
			gl.glColor4d(
						70.0/255, 0.0/255, 
						0.0/255, 1
						);
			gl.glVertex2d(1.3,0.7 ); //vertex location
			gl.glVertex2d(0.0,1.5 ); //vertex location
			gl.glVertex2d(-1.3,0.7 ); //vertex location
			
			gl.glColor4d(
					165.0/255, 56.0/255, 
					58.0/255, 1
					);
			gl.glVertex2d(-0.2,0.32 ); //vertex location
			gl.glVertex2d(0.2,0.32 ); //vertex location

		}
		gl.glEnd();
		

		
		gl.glColor4d(
				65.0/255, 10.0/255, 
				9.0/255, 1
				);		
		gl.glLineWidth(2.0f * (float) getGlobalScale());
		// Retraces the gusset's six vertices. Keep both lists in step when reshaping the gusset.
		gl.glBegin(GL.GL_LINE_STRIP);
		{
			
			gl.glVertex2d(0.2,0.32 ); //vertex location
			gl.glVertex2d(1.3,0.7 ); //vertex location
			gl.glVertex2d(0.0,1.5 ); //vertex location
			gl.glVertex2d(-1.3,0.7 ); //vertex location
			gl.glVertex2d(-0.2,0.32 ); //vertex location
			gl.glVertex2d(0.2,0.32 ); //vertex location

		}
		gl.glEnd();
		
		
	}

}
