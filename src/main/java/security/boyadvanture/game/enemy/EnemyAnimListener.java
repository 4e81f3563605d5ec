/*
 * Clears the enemy's locked flag when any animation ends, so setState accepts new states again.
 * Frame events are ignored.
 */
package security.boyadvanture.game.enemy;

import security.boyadvanture.engine.AnimationCallback;

class EnemyAnimListener implements AnimationCallback 
{
	final Enemy enemy;
	
	EnemyAnimListener(Enemy enemy)
	{
		this.enemy = enemy;
	}

	@Override
	public void onAnimFrame(int frame) { return; }

	@Override
	public void onAnimEnd() { this.enemy.locked = false; }

}
