/*
 * When the animation first reaches frame 13, pushes the walker 300 opposite its facing and sets
 * its gravity to 0. lastState prevents repeats while frame 13 persists.
 */
package security.boyadvanture.game.enemy;

import security.boyadvanture.engine.AnimationCallback;

class WalkerListener implements AnimationCallback{
	
	final Walker walker;
	private int lastState;
	
	WalkerListener(Walker owner){
		this.walker = owner;
	}
	
	@Override
	public void onAnimEnd(){}
	
	@Override
	public void onAnimFrame(int frame){
		if(frame == 13 && lastState != 13){
			if(walker.facingRight) walker.pushX(-300);
			else walker.pushX(300);
			
			walker.gravity = 0;
		}
		
		lastState = frame;
	}

}
