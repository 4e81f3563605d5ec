/*
 * A solid, immovable actor of the given size. Its update and draw only defer to GameActor, so it
 * adds no behaviour of its own.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.g2d.Batch;

import security.boyadvanture.engine.base.GameActor;

public class Wall extends GameActor{
	
	public Wall(float width, float height){
		solid = true;
		immovable = true;
		setSize(width,height);
	}
	
	@Override
	public void update(float dt){
		super.update(dt);
	}
	
	@Override
	public void draw(Batch batch,float parentAlpha) {
		super.draw(batch,parentAlpha);
	}

}
