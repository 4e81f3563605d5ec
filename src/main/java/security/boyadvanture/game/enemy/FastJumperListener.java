/*
 * On the first frame-13 event after any other frame, pushes the jumper 300 against its facing and
 * zeroes its gravity. lastState stops repeats while frame 13 stays current.
 */
package security.boyadvanture.game.enemy;

import security.boyadvanture.engine.AnimationCallback;

class FastJumperListener implements AnimationCallback
{
	final FastJumper jumper;
	private int lastState;
	FastJumperListener(FastJumper owner){
		this.jumper = owner;
	}
	@Override
	public void onAnimEnd(){}
	
	@Override
	public void onAnimFrame(int frame){
		
		if(frame == 13 && lastState != 13){
			if(jumper.facingRight) jumper.pushX(-300);
			else jumper.pushX(300);
			
			jumper.gravity = 0;
		}
		
		lastState = frame;
	}
}
