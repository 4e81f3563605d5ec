/*
 * On the first frame-13 event after another frame, pushes the kungfu enemy 300 against its facing
 * and zeroes its gravity. Staying on frame 13 does nothing more.
 */
package security.boyadvanture.game.enemy;

import security.boyadvanture.engine.AnimationCallback;

class KungfuListener implements AnimationCallback {

	final Kungfu kungfu;
	private int lastState;
	
	KungfuListener(Kungfu owner) { this.kungfu = owner; }

	@Override
	public void onAnimEnd() {}

	@Override
	public void onAnimFrame(int frame) {
		
		if(frame == 13 && lastState != 13){
			if(kungfu.facingRight) kungfu.pushX(-300);
			else kungfu.pushX(300);
			
			kungfu.gravity = 0;
		}
		
		lastState = frame;
	}

}
