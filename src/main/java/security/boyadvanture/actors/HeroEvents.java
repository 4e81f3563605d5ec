/*
 * Turns hero navigation events into Level changes: die sets phase 3 and posts hero_die with 2.0f,
 * and the water events pick screen states 12 to 14.
 */
package security.boyadvanture.actors;

import security.boyadvanture.Listener;

class HeroEvents extends Listener 
{
	final Level owner;
	HeroEvents(Level owner) {
		this.owner = owner;
	}
	@Override
	protected void onNavigate(String event) {
		if(event.equals("die"))
		{
			// The phase check means repeated die events post hero_die only once.
			if(owner.phase != 3)
			{
				owner.phase = 3;
				owner.postEvent("hero_die", 2.0f);
			}
		}
		else if(event.equals("in_water"))
		{
			owner.setScreenState(12);
		}
		else if(event.equals("out_water"))
		{
			if(owner.phase != 2) owner.setScreenState(13);
		}
		else if(event.equals("out_water2"))
		{
			if(owner.phase != 2) owner.setScreenState(14);
		}
	}
}
