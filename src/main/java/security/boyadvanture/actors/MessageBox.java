/*
 * A sign-reading overlay built from a SignActor: a dimmed backdrop, a sign holder, and a
 * nine-patch board showing the sign's icon, tag and text, each only when present. The size must be
 * set between construction and build, because build lays everything out from getWidth and
 * getHeight. Any touch-down on the box triggers DismissListener, which dismisses the sign and then
 * notifies the callback.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;

import security.boyadvanture.game.MainGame;

public class MessageBox extends Group {
	private Image dimOverlay;
	private Image readBox;
	private Image signHolder;
	SignActor data;
	DismissCallback callback;

	public MessageBox(SignActor data, DismissCallback callback) {
		this.data = data;
		this.callback = callback;
	}

	public void build() {
		// A 2x2 pixmap at 80% opaque black, stretched over the box and disposed once it has been
		// turned into a texture.
		Pixmap pixmap = new Pixmap(2, 2, Format.RGBA8888);
		pixmap.setColor(0, 0, 0, 0.8f);
		pixmap.fillRectangle(0, 0, 2, 2);
		dimOverlay = new Image(new Texture(pixmap));
		dimOverlay.setSize(this.getWidth(), this.getHeight());
		pixmap.dispose();
		this.addActor(dimOverlay);
		signHolder = new Image(MainGame.atlas.findRegion("sign_holder"));
		// The holder is centred horizontally at y 0. The board is added after it and so is drawn
		// on top of it.
		signHolder.setX((this.getWidth() - signHolder.getWidth()) / 2);
		this.addActor(signHolder);
		// The nine-patch keeps its 30-pixel borders while the board is stretched to 532x398,
		// centred, and raised 30 pixels.
		readBox = new Image(new NinePatch(MainGame.atlas.findRegion("read_box"), 30, 30, 30, 30));
		readBox.setSize(532, 398);
		this.addActor(readBox);
		readBox.setX((this.getWidth() - readBox.getWidth()) / 2);
		readBox.setY(30);
		// The icon is centred on the board, both horizontally and vertically.
		if (data.icon != null) {
			this.addActor(data.icon);
			data.icon.setPosition(readBox.getX() + (readBox.getWidth() - data.icon.getWidth()) / 2, readBox.getY()
					+ (readBox.getHeight() - data.icon.getHeight()) / 2);
		}
		Label tagLabel = null;
		// The tag goes 60 pixels below the board's top and is centred on its own measured width.
		if (data.tag != null) {
			LabelStyle tagStyle = new LabelStyle();
			tagStyle.font = MainGame.titleFont;
			tagStyle.fontColor = new Color(0x423100FF);
			tagLabel = new Label(data.tag, tagStyle);
			this.addActor(tagLabel);
			tagLabel.setY(readBox.getY() + readBox.getHeight() - 60);
			tagLabel.setX(readBox.getX() + (readBox.getWidth() - tagLabel.getWidth()) / 2);
		}
		if (data.text != null) {
			TextFieldStyle textStyle = new TextFieldStyle();
			textStyle.font = MainGame.textFont;
			textStyle.fontColor = new Color(0x423100FF);
			TextArea textArea = new TextArea(data.text, textStyle);
			// The text ignores touch so that touches on it still reach the box's dismiss listener.
			// It is inset 30 pixels on every side of the board.
			textArea.setTouchable(Touchable.disabled);
			textArea.setWidth(readBox.getWidth() - 60);
			textArea.setHeight(readBox.getHeight() - 60);
			textArea.setPosition(readBox.getX() + 30, readBox.getY() + 30);
			// With a tag present, the text is lowered by the tag's height.
			if (tagLabel != null) {
				textArea.moveBy(0, -tagLabel.getHeight());
			}
			this.addActor(textArea);
		}
		// The listener is on the whole group, so a touch anywhere on the box dismisses it.
		this.addListener(new DismissListener(this));
	}
}
