/*
 * Shows a tutorial popup with a background and an OK button. Pressing OK removes the popup and
 * then notifies the PopupCallback given to the constructor. getWidth() always reports the full
 * screen width, whatever the children measure. pop() runs the same delayed bouncing entrance as
 * the other popups and plays a sound afterwards only when the sound setting is on.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garranix.cutepuppyslotmachine.listeners.PopupCallback;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;

public class TutorialPopup extends PopUp {

	private DisplayObject bgDisplay;
	/**
	 * callback is captured by the OK button listener, and its closed() is called on each press.
	 */
	public TutorialPopup(final PopupCallback callback) {
		TextureAtlas atlas = Assets.getInstance().get("gfx/dailybonus.pack");
		TextureAtlas buttonsAtlas = Assets.getInstance().get("gfx/buttons.pack");
		
		TextureRegion bg = atlas.findRegion("dailyBG");
		TextureRegion ok = buttonsAtlas.findRegion("b2");
		TextureRegion ok_pressed = buttonsAtlas.findRegion("b2pressed");
		
		bgDisplay = new DisplayObject(bg);
		bgDisplay.setPosition(36, 254);
		addActor(bgDisplay);
		
		String label = Assets.getInstance().getString("tutorial ok button text");
		ImageTextButton okBtn = new ImageTextButton(ok, ok_pressed,ok, label);
		okBtn.setFont(getFont(label,50));
		okBtn.setPosition(316, 180);
		okBtn.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {
				// The popup is removed before closed() runs, so the callback runs with the popup
				// already off the stage.
				remove();
				callback.closed();
			}
		});
		addActor(okBtn);
	
	}
	
	/**
	 * Reports Config.SCREEN_WIDTH instead of a size measured from the children, so any code that
	 * reads the width sees the full screen.
	 */
	@Override
	public float getWidth() {
		return Config.SCREEN_WIDTH;
	}
	
	/**
	 * getStage() must already be a DisplayScreen, since its tween manager runs the animation. The
	 * sound after the tween plays only when the player's sound setting is on.
	 */
	public void pop(){
		setOrigin(getStage().getWidth()/2, getStage().getHeight()/2);
		setScale(0, 0);
		
		Tween.to(this, 4, .5f).target(1, 1).ease(Bounce.OUT).delay(.5f).setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if(type == TweenCallback.COMPLETE){
					if(PlayerPrefs.getInstance().getSetting().sound){
						Sound sound = Assets.getInstance().get("sfx/popup.wav");
						sound.play();
					}
				}
				
			}
		}).start(((DisplayScreen)getStage()).getManager());
	}
	
	public BitmapFont getFont(String text, int size){
		return Assets.getInstance().generateFont(size, text);
	}

}
