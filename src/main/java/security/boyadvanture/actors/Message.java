package security.boyadvanture.actors;

/**
 * One line of a dialogue and whether the hero says it.
 */
public class Message {
	public boolean fromHero;
	public String text;
	
	public Message(boolean fromHero, String text) {
		this.fromHero = fromHero;
		this.text = text;
	}
}
