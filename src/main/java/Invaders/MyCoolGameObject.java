package Invaders;

/**
 * Child of ROOT made of body, mouth and eye. Their positions and scales are relative to this
 * object.
 */
public class MyCoolGameObject extends GameObject {

    private CDBodyGameObject body;
    private CDMouthGameObject mouth;
    private CDEyeGameObject eye;
    
    public MyCoolGameObject() {
        super(ROOT);
        
        // make body a child of our cool monster
        setBody(new CDBodyGameObject(this));
        // The child constructor already attached the body to this object, and the setter only
        // stores it. It must run first because the field is null until then.
        body.setScale(0.5);
        
        // make mouth a child of our cool monster
        setMouth(new CDMouthGameObject(this));
        
        // make mouth slighly lower and smaller than body
        mouth.setPosition(0, -0.1);
        mouth.setScale(0.33);
        
        // make eye a child of our cool monster
        setEye(new CDEyeGameObject(this));
        
        // make eye slightly above and smaller than body
        eye.setPosition(0, 0.25);
        eye.setScale(0.1);
    }
    
    public CDBodyGameObject getBody() {
        return body;
    }

    public void setBody(CDBodyGameObject body) {
        this.body = body;
    }

    public CDMouthGameObject getMouth() {
        return mouth;
    }

    public void setMouth(CDMouthGameObject mouth) {
        this.mouth = mouth;
    }

    public CDEyeGameObject getEye() {
        return eye;
    }

    public void setEye(CDEyeGameObject eye) {
        this.eye = eye;
    }
}
