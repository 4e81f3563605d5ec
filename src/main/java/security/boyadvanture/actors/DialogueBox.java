/*
 * A modal conversation panel for a villager, drawn over a dimmed backdrop. Each touch makes
 * AdvanceListener step lineIndex and call showLine, which shows either the hero icon with the left
 * text or the portrait with the right text. After the last message, finish either fires the
 * completion callback at once or, when the villager has a script, replaces the text with the
 * script's question and two answer buttons. Each button's listener records its choice on the
 * script and then fires the same callback.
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
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;

import security.boyadvanture.game.MainGame;

public class DialogueBox extends Group {
	/**
	 * Set once the messages run out, so later touches cannot trigger finish a second time.
	 */
	private boolean finished;
	private TextFieldStyle textStyle;
	private TextArea leftText;
	private TextArea rightText;
	private TextArea choiceText;
	/**
	 * Index of the message on show, stepped by AdvanceListener before it calls showLine.
	 */
	int lineIndex = 0;
	/**
	 * Read by FirstChoiceListener and SecondChoiceListener, along with villager, once an answer is
	 * picked.
	 */
	CompletionCallback onComplete;
	Villager villager;
	private Image dimOverlay;
	private Image panel;
	private Image portrait;
	private Image heroIcon;

	/**
	 * 
	 * @param villager
	 *            The villager who owns this box
	 * @param width
	 *            Width of the transparent background
	 * @param height
	 *            Height of the transparent background
	 * @param onComplete
	 *            callback to notify when the box should be removed
	 */
	public DialogueBox(Villager villager, float width, float height,
			CompletionCallback onComplete) {
		super();
		// The size has to be set first, because the overlay and the centred panel below are laid
		// out from getWidth and getHeight.
		this.setSize(width, height);
		this.onComplete = onComplete;
		this.villager = villager;
		// A 2x2 pixmap filled with 80% opaque black is stretched over the whole box as the dim
		// backdrop, and it is disposed once the texture has been made from it.
		Pixmap pixmap = new Pixmap(2, 2, Format.RGBA8888);
		pixmap.setColor(0, 0, 0, 0.8f);
		pixmap.fillRectangle(0, 0, 2, 2);
		dimOverlay = new Image(new Texture(pixmap));
		dimOverlay.setSize(this.getWidth(), this.getHeight());
		pixmap.dispose();
		this.addActor(dimOverlay);
		// The nine-patch keeps its 45-pixel borders unstretched while the panel is sized to
		// 656x430 and centred in the box.
		panel = new Image(new NinePatch(MainGame.atlas.findRegion("talk_screen_bg"), 45, 45, 45, 45));
		panel.setSize(656, 430);
		this.addActor(panel);
		panel.setX((this.getWidth() - panel.getWidth()) / 2);
		panel.setY((this.getHeight() - panel.getHeight()) / 2);
		portrait = villager.getImage();
		heroIcon = new Image(MainGame.atlas.findRegion("hero_icon"));
		this.addActor(heroIcon);
		heroIcon.setPosition(panel.getX() + 10, panel.getY() + 10);
		this.addActor(portrait);
		// The portrait sits 10 pixels in from the panel's right edge, level with the hero icon at
		// the bottom-left.
		portrait.setPosition(panel.getX() + panel.getWidth() - portrait.getWidth() - 10, heroIcon.getY());
		textStyle = new TextFieldStyle();
		textStyle.font = MainGame.titleFont;
		textStyle.fontColor = new Color(0x5F6831FF);
		leftText = new TextArea("", textStyle);
		leftText.setWidth(390);
		leftText.setHeight(222);
		leftText.setY(138 + panel.getY());
		leftText.setX(50 + panel.getX());
		this.addActor(leftText);
		// The text areas ignore touch so they don't take the touches meant for the box's
		// AdvanceListener.
		leftText.setTouchable(Touchable.disabled);
		rightText = new TextArea("", textStyle);
		rightText.setWidth(390);
		rightText.setHeight(leftText.getHeight());
		rightText.setY(138 + panel.getY());
		// The right text keeps a 50-pixel inset from the panel's right edge, mirroring the left
		// text's inset from the left.
		rightText.setX(panel.getRight() - rightText.getWidth() - 50);
		this.addActor(rightText);
		rightText.setTouchable(Touchable.disabled);
		// Shows message 0 at once. With an empty message list this goes straight to finish while
		// the box is still being constructed.
		showLine();
		this.addListener(new AdvanceListener(this));
	}

	private void finish() {
		finished = true;
		// Without a script there is no question to ask, so the owner is told at once that the box
		// can be removed.
		if (villager.getScript() == null) {
			onComplete.onComplete();
		} else {
			showChoices();
		}
	}

	final void showLine() {
		// Touches keep reaching AdvanceListener after finish, including touches that bubble up
		// from the answer buttons, and this guard turns them into no-ops.
		if (finished) {
			return;
		}
		// With 3 messages, the constructor shows index 0, two touches show 1 and 2, and the third
		// touch makes lineIndex 3, which ends the conversation.
		if (lineIndex >= villager.getMessages().size) {
			finish();
		} else {
			Message message = (Message) villager.getMessages().get(lineIndex);
			// message.fromHero picks the speaker: true shows the hero icon with the left text,
			// false shows the portrait with the right text.
			if (message.fromHero) {
				heroIcon.setVisible(true);
				portrait.setVisible(false);
				rightText.setVisible(false);
				leftText.setVisible(true);
				leftText.setText(message.text);
			} else {
				heroIcon.setVisible(false);
				portrait.setVisible(true);
				rightText.setVisible(true);
				leftText.setVisible(false);
				rightText.setText(message.text);
			}
		}
	}

	/**
	 * The question replaces both dialogue texts, centred horizontally in the box, and the
	 * villager's portrait stays visible as the speaker.
	 */
	private void showChoices() {
		leftText.setVisible(false);
		rightText.setVisible(false);
		choiceText = new TextArea(villager.getScript().question, textStyle);
		choiceText.setWidth(390);
		choiceText.setHeight(192);
		choiceText.setY(138 + panel.getY());
		choiceText.setX((this.getWidth() - choiceText.getWidth()) / 2);
		this.addActor(choiceText);
		choiceText.setTouchable(Touchable.disabled);
		heroIcon.setVisible(false);
		portrait.setVisible(true);
		// The buttons reuse the dialogue font and colour.
		TextButtonStyle style = new TextButtonStyle();
		style.font = textStyle.font;
		style.fontColor = textStyle.fontColor;
		TextButton secondChoice = new TextButton(villager.getScript().secondChoice, style);
		this.addActor(secondChoice);
		// The second button starts 60 pixels right of centre. The first is placed after it so its
		// own width can put its right edge 60 pixels left of centre, and both share the question's
		// y.
		secondChoice.setPosition(this.getWidth() / 2 + 60, choiceText.getY());
		secondChoice.addListener(new SecondChoiceListener(this));
		TextButton firstChoice = new TextButton(villager.getScript().firstChoice, style);
		this.addActor(firstChoice);
		firstChoice.setPosition(this.getWidth() / 2 - firstChoice.getWidth() - 60, secondChoice.getY());
		firstChoice.addListener(new FirstChoiceListener(this));
	}
}
