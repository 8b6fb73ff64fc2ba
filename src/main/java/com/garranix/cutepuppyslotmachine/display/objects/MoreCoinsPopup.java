/*
 * Builds a modal popup that offers more coins: a background, a title, black centred body text and
 * a bone-shaped button, all added as children of the full-screen dimming PopUp. The title and body
 * text come from Assets by key, and each one gets its own generated font. Pressing the button
 * switches the ScreenManager to the in-app purchase screen. pop() needs the popup to be on a stage
 * that is a DisplayScreen already, because it reads that stage's size and uses that screen's tween
 * manager.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garranix.cutepuppyslotmachine.display.screens.InAppPurcahseScreen;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.DisplayText;
import com.game.framework.display.ui.ImageButton;
import com.game.framework.listeners.ActorClickListener;
import com.game.framework.manager.ScreenManager;

public class MoreCoinsPopup extends PopUp{

	public MoreCoinsPopup()
	{	
		TextureAtlas popupAtlas = Assets.getInstance().get("gfx/notenoughcoins.pack");
		TextureAtlas buttonsAtlas = Assets.getInstance().get("gfx/buttons.pack");
		
		// The same background region and position are used by the not-enough-coins popup.
		TextureRegion bg = popupAtlas.findRegion("notenoughbg");
		
		TextureRegion boneBtn = buttonsAtlas.findRegion("gamebarTopBone");
		TextureRegion boneBtnPressed = buttonsAtlas.findRegion("gamebarTopBonepressed");
		
		DisplayObject bgDisplay = new DisplayObject(bg);
		bgDisplay.setPosition(43, 464);
		
		addActor(bgDisplay);
		
		String text = Assets.getInstance().getString("more coin title");
		DisplayText header = new DisplayText(text, getFont(text, 40));
		header.setPosition(344, 802);
		addActor(header);
		
		text = Assets.getInstance().getString("more coin content");
		BitmapFont font = getFont(text, 36);
		// The colour is set on this font object, which was generated only for the body text, so
		// the header font is not affected.
		font.setColor(Color.BLACK);
		DisplayText content = new DisplayText(text, font);
		content.setAlignment(Align.center);
		content.setPosition(338, 647);
		addActor(content);
		
		ImageButton imgBtnBone = new ImageButton(boneBtn, boneBtnPressed);
		imgBtnBone.setPosition(450, 520);
		imgBtnBone.setScale(1.4f);
		addActor(imgBtnBone);
		
		// Only the screen changes here; this handler does not remove the popup.
		imgBtnBone.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {
				
				ScreenManager.getInstance().setScreen(InAppPurcahseScreen.class);
			}
		});
		
	}

	public void pop() {
		
		// getStage() is null until the popup is added, so this must run after addActor. The origin
		// goes to the stage centre and the scale drops to zero before the tween starts.
		setOrigin(getStage().getWidth()/2, getStage().getHeight()/2);
		setScale(0, 0);
		
		// After a 0.5 s delay, the tween moves two values to (1, 1) over 0.5 s with a bounce-out
		// ease. It runs on the owning DisplayScreen's tween manager.
		Tween.to(this, 4, 0.5f).target(1,1).ease(Bounce.OUT).delay(0.5f).setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {

				// The sound plays only on the END event, and only if the sound setting is on when
				// the tween finishes.
				if(type == TweenCallback.END && PlayerPrefs.getInstance().getSetting().sound)
				{
					Sound sound = Assets.getInstance().get("sfx/popup.wav");
					sound.play();
				}
			}
		}).start(((DisplayScreen)getStage()).getManager());
	}

	/**
	 * Each call generates a separate font for the given size and text, so each label gets its own
	 * font.
	 */
	public BitmapFont getFont(String text, int size) {
		
		return Assets.getInstance().generateFont(size, text);
	}

}
