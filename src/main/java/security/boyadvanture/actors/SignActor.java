/*
 * A sign in the level that can carry a button tied to a hero. attach places the button above the
 * sign and remembers the hero. Each update checks the distance, and once the hero is far enough
 * away it hides the button, drops both references and clears the dismissed flag, so isOpen is true
 * again.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class SignActor extends GameActor {
  private ImageButton attachedButton;
  private Hero anchor;
  public Image icon;
  public String text;
  public String tag;
  private boolean dismissed;

  public SignActor() {
    this.active = true;
    this.renderable = true;
    setImage(new Image(MainGame.atlas.findRegion("sign")));
  }

  public void dismiss() {
    this.dismissed = true;
  }

  @Override
  public void update(float delta) {
    super.update(delta);

    // Hide the button once the anchor is more than 100 units away.
    if ((this.anchor != null)
      && (Vector2.dst2(getX(), getY(), this.anchor.getX(), this.anchor.getY()) > 10000.0F)) {
      this.attachedButton.setVisible(false);
      this.attachedButton = null;
      this.anchor = null;
      this.dismissed = false;
    }
  }

  public void setText(String value) {
    this.text = value;
  }

  /**
   * The button is positioned only here, centred on the sign's x above its top, so the sign must
   * already be placed.
   */
  public void attach(Hero anchor, ImageButton attachedButton) {
    this.attachedButton = attachedButton;
    this.anchor = anchor;
    // The button stands over the sign, where it can be pressed.
    attachedButton.setPosition(getX() - attachedButton.getWidth() / 2, getTop());
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  /**
   * False only between dismiss and the hero leaving range, which clears the flag.
   */
  public boolean isOpen() {
    return !this.dismissed;
  }
}
