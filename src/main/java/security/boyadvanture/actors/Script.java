package security.boyadvanture.actors;

/**
 * Data holder; start and finish do nothing here.
 */
public class Script {
	public String title;
	public String body;
	public String id;
	
	public void start() {
		
	}
	
	public void finish() {
		
	}
}
