/*
 * Animates an invader that starts tiny at a random spot and, on each update while alive, grows,
 * rocks back and forth and bounces diagonally inside the square from -1 to 1. Its body, mouth and
 * eye come from MyCoolGameObject, so they follow every change of scale, rotation and position made
 * here. kill only clears the alive flag, after which update does nothing and the invader stays
 * where it was.
 */
package Invaders;

public class Invader extends MyCoolGameObject {
    private int spin;
    private double timeToWin;
    private static final double START_SCALE = 0.001;
    private boolean alive;
    
    boolean movingRight = true;
    boolean movingUp = true;
    double slope = 14.0/12.0;
    
    
    public Invader(double timeToWin) {
        super();
        spin = 1;
        this.timeToWin = timeToWin;
        this.alive = true;
        
        // random start position, between -1 and 1
        this.setPosition(Math.random()*2-1,Math.random()*2-1);
        this.setRotation(-120);
        this.setScale(START_SCALE);
    }
    
    public boolean isAlive() {
        return this.alive;
    }
    
    public void kill() {
        this.alive = false;
    }
    
    @Override
    public void update(double deltaTime) {
        if(alive) {
            
            // grow towards the "end scale" of 1 over timeToWin
            double growthPerSecond = (1.0 - START_SCALE) / timeToWin;
            // Each call adds one sixtieth of the per-second growth, so at 60 updates a second the
            // scale nears 1 after timeToWin seconds; timeToWin 10 gives 0.0999 per second, about
            // 0.00167 per call.
            this.setScale(this.getScale() + growthPerSecond/60.0);
            
            // make monster spin until it reaches 120 degees, then spin the other way
            this.setRotation(this.getRotation() + spin * 4);
            if(Math.abs(this.getRotation()) >= 120)
                spin *= -1;
            
            double[] globalPos = getPosition();
            
            // Speed grows with scale; at scale 0.5 a step is 0.0625 in x and about 0.0729 in y
            // with slope 14/12.
            double speed = this.getScale() / 8.0;
            
            
            globalPos[1] += slope * speed;
            globalPos[0] += (movingRight ? speed : -1.0 * speed);
            
            this.setPosition(globalPos[0],globalPos[1]);
            
            
            if(movingRight && globalPos[0] >= (1 - 0.5 * this.getScale()))
                movingRight = false;
            else if(!movingRight && globalPos[0] <= (-1 + 0.5 * this.getScale()))
                movingRight = true;
            
            if(movingUp && globalPos[1] >= (1 - 0.5 * this.getScale())) {
                movingUp = false;
                slope = slope * -1;
            }
            else if(!movingUp && globalPos[1] <= (-1 + 0.5 * this.getScale())) {
                movingUp = true;
                slope = slope * -1;
            }
        }
    }
}
