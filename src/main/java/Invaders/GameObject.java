package Invaders;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.List;

/**
 * Scene-graph node. Every instance registers itself in ALL_OBJECTS on construction, and its
 * translation, rotation and scale apply to itself and to all of its descendants when drawn.
 */
public class GameObject {

    // list of all objects in the scene
    public static final List<GameObject> ALL_OBJECTS = new ArrayList<>();
    
    // root game object, parent of the whole scene
    public static final GameObject ROOT = new GameObject();
    
    
    // parent & children
    private GameObject myParent;
    private List<GameObject> myChildren;
    
    // transformations
    private double myRotation;              //rotation angle for this gameobject
    private double myScale;                 //scale for thiss gameobject
    private double[] myTranslation;         //translation   for this gameobject
    
    // is this object showing on-screen?
    private boolean amShowing;
    
    
    
    // private constructor, only used to create ROOT (which has no parent)
    private GameObject() {
        this.myParent = null;
        this.myChildren = new ArrayList<>();
        
        this.myRotation = 0;
        this.myScale = 1;
        this.myTranslation = new double[2];
        this.myTranslation[0] = 0;
        this.myTranslation[1] = 0;
        
        this.amShowing = true;
        
        // ROOT is built during static initialisation. ALL_OBJECTS is declared above it, so the
        // list already exists when this runs.
        ALL_OBJECTS.add(this);  
    }
    
    // non-ROOT gameObjects have to have a parent going into the constructor
    public GameObject(GameObject myParent) {
        
        // connect to parent
        this.myParent = myParent;
        this.myChildren = new ArrayList<>();
        // A null parent throws here, after the fields are set but before the object is added to
        // ALL_OBJECTS.
        myParent.myChildren.add(this);
        
        this.myRotation = 0;
        this.myScale = 1;
        this.myTranslation = new double[2];
        this.myTranslation[0] = 0;
        this.myTranslation[1] = 0;
        
        this.amShowing = true;
        
        ALL_OBJECTS.add(this);
    }
    
    /**
     * Depth-first: descendants are removed before this object. Never call this on ROOT, whose
     * parent is null.
     */
    public void destroy() {
        // destroy children (iterate over a copy, each child removes itself from our list)
        for(GameObject child : new ArrayList<>(myChildren)) {
            child.destroy();
        }
        
        // remove from parent list
        myParent.myChildren.remove(this);
        
        // remove from global list
        ALL_OBJECTS.remove(this);
    }
    
    
    public GameObject getParent() {
        return this.myParent;
    }
    
    /**
     * This is the live list, so changing it changes the hierarchy and the draw order.
     */
    public List<GameObject> getChildren() {
        return this.myChildren;
    }
    
    
    public double getRotation() {
        return this.myRotation;
    }
    
    /**
     * Angles are in degrees, because draw passes them straight to glRotated.
     */
    public void  setRotation(double angle) {
        this.myRotation = MathUtil.normaliseAngle(angle);
    }
    
    public void rotate(double angle) {
        this.myRotation += angle;
        this.myRotation = MathUtil.normaliseAngle(myRotation);
    }
    
    
    public double getScale() {
        return this.myScale;
    }
    
    public void  setScale(double scale) {
        this.myScale = scale;
    }
    
    /**
     * Multiplies the current scale, so a factor of 0 cannot be undone by later calls.
     */
    public void scale(double scale) {
        this.myScale *= scale;
    }
    
    
    /**
     * Returns a copy, so callers may modify the array freely.
     */
    public double[] getPosition() {
        double[] translation = new double[2];
        translation[0] = this.myTranslation[0];
        translation[1] = this.myTranslation[1];
        
        return translation;
    }
    
    public void  setPosition(double x, double y) {
        this.myTranslation[0] = x;
        this.myTranslation[1] = y;
    }
    
    public void translate(double x, double y) {
        this.myTranslation[0] += x;
        this.myTranslation[1] += y;
    }
    
    
    public boolean isShowing() { 
        return this.amShowing;
    }
    
    /**
     * A hidden object skips drawing itself and all its children, but update is still called as
     * usual.
     */
    public void show(boolean bool) {
        this.amShowing = bool;
    }
    
    
    public void update(double deltaTime) {
        // do something here, to be overriden by child classes
    }
    
    // overriden in child classes if you want "something" drawn, otherwise it's invisible
    public void drawSelf(GL2 gl) {
        
    }
    
    
    
    // draw method, calls drawSelf if shown, then calls children after
    public void draw(GL2 gl) {
        
        // Returning before glPushMatrix keeps the matrix stack balanced.
        if(!this.amShowing) {
            return;
        }
        
        // set & remember current matrix
        gl.glMatrixMode(GL2.GL_MODELVIEW);
        gl.glPushMatrix();
        
            // transform
            double[] translation = getPosition();
            // OpenGL post-multiplies, so vertices are scaled first, then rotated about z, then
            // translated. This matches the T*R*S order in getGlobalPosition.
            gl.glTranslated(translation[0], translation[1], 0);

            gl.glRotated(getRotation(), 0, 0, 1);

            double scale = getScale();
            gl.glScaled(scale, scale, 1);

            // draw self
            drawSelf(gl);

            // for each child, call their draw method, before ending the transformation started earlier
            // the scale, rotation and translation effect this and all children objects
            for(int i=0;i<myChildren.size();i++) {
                GameObject child = myChildren.get(i);
                child.draw(gl);
            }
        
        // Restores the parent's matrix, so siblings drawn next do not inherit this object's
        // transform.
        gl.glPopMatrix();
    }
    
    // multiply all parent transformations to return a global position
    public double[] getGlobalPosition() {
        // Applies the parent's global T*R*S to the local position. For example, with the parent at
        // (1,2), rotation 0 and scale 2, local (0.5,0) gives (2,2).
        double[] position = new double[2];
        
        double[] localPosition = getPosition();
        position[0] = localPosition[0];
        position[1] = localPosition[1];
        
        // add parents transformations if there are any
       if(myParent != null) {
           double[][] parentMatrix = {{1,0,0},{0,1,0},{0,0,1}};
           
            parentMatrix = MathUtil.multiply(parentMatrix, MathUtil.translationMatrix(myParent.getGlobalPosition()));
            parentMatrix = MathUtil.multiply(parentMatrix, MathUtil.rotationMatrix(myParent.getGlobalRotation()));
            parentMatrix = MathUtil.multiply(parentMatrix, MathUtil.scaleMatrix(myParent.getGlobalScale()));
            
            double[] absPosition = new double[]{localPosition[0],localPosition[1],1};
            absPosition = MathUtil.multiply(parentMatrix, absPosition);
            
            position[0] = absPosition[0];
            position[1] = absPosition[1];
        }
        
        return position;
    } 
    
    /**
     * Sums local rotations up to and including ROOT.
     */
    public double getGlobalRotation() {
        double rotation = this.myRotation;
        
        if(myParent != null) {
            rotation += myParent.getGlobalRotation();
        }
        
        return MathUtil.normaliseAngle(rotation);
    }
    
    
     /**
      * Multiplies local scales up the chain. A zero anywhere gives 0.
      */
     public double getGlobalScale() {
        double scale = this.myScale;
        
        if(myParent != null) {
            scale *= myParent.getGlobalScale();
        }
        
        return scale;
    }
    
    // set the parent, but keep global transform
     public void setParent(GameObject parent) {
        // Globals must be read before the parent link changes, because they walk the old parent
        // chain.
        double[] globalPosition = getGlobalPosition();          //global position
        double globalRotation = getGlobalRotation();            //global rotation
        double globalScale = getGlobalScale();                  //global scale
        
        // if parent is ROOT, then local position=global position etc
        if(parent == ROOT) {
            setPosition(globalPosition[0],globalPosition[1]);
            setRotation(globalRotation);
            setScale(globalScale);
        } else {
            double parentsRotation = parent.getGlobalRotation();
            double parentsScale = parent.getGlobalScale();
            
            // calculate local position
            double[][] parentMatrix = {{1,0,0},{0,1,0},{0,0,1}};
            double[] parentsPosition = parent.getGlobalPosition();
            double[] parentsTranslation = {-1.0 * parentsPosition[0],-1.0 * parentsPosition[1]};
            
            // Builds S^-1 * R^-1 * T^-1 of the parent's global transform. For example, with the
            // parent at (2,2) and scale 2, global (3,2) becomes (1,0) and then (0.5,0).
            parentMatrix = MathUtil.multiply(parentMatrix, MathUtil.scaleMatrix(1.0/parentsScale));
            parentMatrix = MathUtil.multiply(parentMatrix, MathUtil.rotationMatrix(MathUtil.normaliseAngle(-1.0 * parentsRotation)));
            parentMatrix = MathUtil.multiply(parentMatrix, MathUtil.translationMatrix(parentsTranslation));
            
            double[] point = {globalPosition[0], globalPosition[1], 1};
            point = MathUtil.multiply(parentMatrix, point);
            
            setPosition(point[0], point[1]);
            setRotation(globalRotation - parentsRotation);
            // A new parent with global scale 0 makes this infinite.
            setScale(globalScale / parentsScale);
        }
        
        // move from the old parent's children to the new parent's children
        myParent.myChildren.remove(this);
        this.myParent = parent;
        this.myParent.myChildren.add(this);
    }

}
