/*
 * A level variant that ends by fading its HUD to black and then either completes or first shows a
 * closing message. showResults posts a delayed event, and onEvent answers sublevel_completed by
 * setting screen state 1001 and sublevel_show_message by building a centred message panel. That
 * panel's HUD click listener sets the same state. Jewel loading and progress saving are overridden
 * to do nothing.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;

import security.boyadvanture.game.MainGame;

public class MessageScreen extends Level {
    protected String message;
    
    private void showMessage() {
        Image texture;
        texture = new Image(new NinePatch(MainGame.atlas.findRegion("talk_screen_bg"), 45, 45, 45, 45));
        texture.setSize(656, 430);
        addToHud(texture);
        centerActor(texture);
        
        TextFieldStyle style = new TextFieldStyle();
        style.font = MainGame.titleFont;
        style.fontColor = new Color(0x5F6831FF);
        TextArea textArea = new TextArea(message, style);
        textArea.setWidth(500);
        textArea.setHeight(320);
        addToHud(textArea);
        centerActor(textArea);
        textArea.setTouchable(Touchable.disabled);
        // The listener goes on the whole HUD, so a click anywhere closes the message.
        hud.addListener(new CompleteListener(this));
    }

    @Override
    protected void onEvent(String event) {
        super.onEvent(event);
        if (event.equals("sublevel_completed")) {
            setScreenState(1001);
        }
        if (event.equals("sublevel_show_message")) {
            showMessage();
        }
    }
    
    @Override
    protected void loadJewels() {
        // Do nothing
    }  
    
    @Override
    protected void saveProgress() {
        // Do nothing
    }

    @Override
    protected void showResults() {
        // A 2x2 opaque black pixmap, stretched over the view, forms the fade curtain.
        Pixmap pixmap = new Pixmap(2, 2, Format.RGBA8888);
        pixmap.setColor(0, 0, 0, 1);
        pixmap.fillRectangle(0, 0, 2, 2);
        
        Image texture = new Image(new Texture(pixmap));
        texture.setSize(getViewWidth(), getViewHeight());
        pixmap.dispose();
        
        // The curtain starts fully transparent and reaches full opacity in 0.5 s, the same delay
        // as the posted event, so the next step comes once it is dark.
        texture.setColor(1, 1, 1, 0);
        addToHud(texture);
        texture.addAction(Actions.alpha(1, 0.5f));
        // When a message is set it is shown before completion, and otherwise the screen completes
        // directly.
        if (message != null) {
            postEvent("sublevel_show_message", 0.5f);
        } else {
            postEvent("sublevel_completed", 0.5f);
        }
    }
}
