/*
 * Basic ground enemy on the enemy1 sprites. It maps Enemy's numeric states to animation frames.
 * Every 0.5 s while alive and not recovering, it probes past its leading edge and turns around
 * before walking off a drop. Subclasses reuse its state table, the probe vector and the frames
 * array for state 2.
 */
package security.boyadvanture.game.enemy;

import com.badlogic.gdx.math.Vector2;

import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.game.MainGame;
import security.boyadvanture.actors.Level;

public class Walker extends Enemy{
	
	private float turnTimer;
	protected Vector2 probe;
	/**
	 * Frames for state 2, the state think() sets. They play once and lock the enemy until they
	 * end.
	 */
	protected int [] frames = new int[] {5,6,7,7,7,7,7};

	public Walker(Level world) {
		super(world);
		// A random first delay under 1 s keeps enemies spawned together from probing on the same
		// frame.
		turnTimer = (float) Math.random();
		probe = new Vector2();
	}
	
	@Override
	public void update(float dt){
		super.update(dt);
		
		if(dead) return;
		
		if(isHurt()) return;
		if(turnTimer > 0) turnTimer -= dt;
		else {
			tryTurnAhead();
			turnTimer = 5*0.1f;
		}
	}
	
	@Override
	protected boolean setState(int state){
		if(super.setState(state)){
			switch(state){
			case 1:
				animation.setFrames(new int[] {0,1,2,3,4,3,2,1}, true);
				break;
			case 2:
				animation.setFrames(frames, false);
				// Locking makes setState refuse changes, such as update's setState(1), until
				// EnemyAnimListener clears the flag at animation end.
				locked = true;
				break;
			case 3:
				animation.setFrame(8);
				break;
			case 4:
				animation.setFrame(9);
				break;
			case 5:
				animation.setFrame(10);
				break;	
			case 6:
				animation.setFrames(new int[] {11,12,12}, false);
				break;
			case 7:
				// This death animation contains frame 13, the frame the listeners react to with a
				// push.
				animation.setFrames(new int[] {17, 17, 18, 18, 19, 19, 18, 18, 17, 17, 13, 14, 15, 16}, false);
				break;	
			case 8:
				animation.setFrame(23);
				break;
			}
			
			return true;
		}
		return false;
	}
	
	@Override
	protected void init(){
		setSize(60, 74);
		animation = new AnimatedSprite(MainGame.atlas.findRegion("enemy1"), 100, 100);
		animation.setFps(12);
		setState(1);
		deadTimer = 12*0.1f;
		animation.addCallback(new WalkerListener(this));
	}
	
	/**
	 * Probes 12 px beyond the leading edge (right edge when facingRight) and 4 px below the feet.
	 */
	protected void tryTurnAhead(){
		
		if(facingRight) probe.x = getRight() + 12;
		else probe.x = getLeft() - 12;
		probe.y = getBottom()-4;
		if(!isInAir() && !world.isSolid(probe)) turnAround();
	}

}
