package security.boyadvanture.actors;

/**
 * A question with two choices; chooseFirst and chooseSecond do nothing here.
 */
public class Script {
	public String question;
	public String firstChoice;
	public String secondChoice;
	
	public void chooseFirst() {
		
	}
	
	public void chooseSecond() {
		
	}
}
