package security.boyadvanture.actors;

/**
 * Plain holder pairing a text with whether it is shown.
 */
public class Message {
	public boolean visible;
	public String text;
	
	public Message(boolean visible, String text) {
		this.visible = visible;
		this.text = text;
	}
}
