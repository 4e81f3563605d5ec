/*
 * Reacts once per entry into animation frame 13, which Walker's state-7 death animation contains.
 * It pushes the jumper 300 opposite its facing and sets its gravity to 0. lastState keeps a
 * repeated frame 13 from pushing again.
 */
package security.boyadvanture.game.enemy;

import security.boyadvanture.engine.AnimationCallback;

class HeavyJumperListener implements AnimationCallback {

	private int lastState;
	final HeavyJumper jumper;
	
	HeavyJumperListener(HeavyJumper owner) {
		this.jumper = owner;
	}

	@Override
	public void onAnimEnd() {}

	@Override
	public void onAnimFrame(int frame) {

		if (frame == 13 && this.lastState != 13) {

			if (this.jumper.facingRight)
				this.jumper.pushX(-300);
			else
				this.jumper.pushX(300);

			this.jumper.gravity = 0;
		}

		this.lastState = frame;
	}

}
