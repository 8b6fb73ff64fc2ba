/*
 * Shows a reward popup for one newly won sticker and records that sticker in the user's saved
 * sticker data. The constructor lays out the background, the heading, a centred message, an OK
 * button that removes the popup, and a group in which the sticker sits over a light that keeps
 * rotating. The sticker is appended to the stored sticker array and saved before the constructor
 * returns. Once the popup is on a screen's stage, pop() plays a bouncing entrance and an award
 * sound when it ends.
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
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.parse.model.UserSticker;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.DisplayText;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;
import com.game.framework.utils.L;

import java.util.Arrays;

public class StickerAcquiredPopup extends PopUp{
	
	/**
	 * randomSticker is used both for the atlas region name and as the stored value. The sticker is
	 * saved while the popup is being built, so it is recorded even if pop() is never called.
	 */
	public StickerAcquiredPopup(int randomSticker) {
		TextureAtlas atlas = Assets.getInstance().get("gfx/dailybonus.pack");
		TextureAtlas buttonsAtlas = Assets.getInstance().get("gfx/buttons.pack");
		
		TextureRegion bg = atlas.findRegion("dailyBG");
		TextureRegion congrats = atlas.findRegion("congrats");
		TextureRegion ok = buttonsAtlas.findRegion("b5");
		TextureRegion ok_pressed = buttonsAtlas.findRegion("b5pressed");
		TextureRegion spinningLight = atlas.findRegion("spinning_light");
		
		DisplayObject bgDisplay = new DisplayObject(bg);
		bgDisplay.setPosition(36, 254);
		addActor(bgDisplay);
		
		DisplayObject congratsDisplay = new DisplayObject(congrats);
		congratsDisplay.setPosition(16, 806);
		addActor(congratsDisplay);
		
		String label = Assets.getInstance().getString("sticker pop up ok button text");
		ImageTextButton okBtn = new ImageTextButton(ok, ok_pressed,ok, label);
		okBtn.setFont(getFont(label,50));
		okBtn.setPosition(316, 180);
		okBtn.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {
				remove();
				
			}
		});
		addActor(okBtn);
		
		label = Assets.getInstance().getString("new sticker content");
		DisplayText contentText = new DisplayText(label, getFont(label, 40));
		// Centres the text horizontally by its measured width: with a screen width of 800 and a
		// text width of 500, x = (800 - 500) / 2 = 150.
		contentText.setPosition((Config.SCREEN_WIDTH - contentText.getWidth())/2, 740);
		addActor(contentText);
		
		Group group = new Group();
		addActor(group);
		
		L.wtf("sticker " + randomSticker);
		
		TextureAtlas stickerAtlas = Assets.getInstance().get("gfx/sticker.pack");
		
		// Region names are offset by 12 from the sticker value, so value 0 loads
		// "puppystickers/sticker12" and value 5 loads "sticker17".
		DisplayObject sticker = new DisplayObject(stickerAtlas.findRegion("puppystickers/sticker"+ (randomSticker + 12)));
		sticker.setScale(1.2f);
		sticker.setPosition(294, 437);
		
		final DisplayObject spinningLightObject = new DisplayObject(spinningLight);
		spinningLightObject.setScale(1.4f);
		// The origin is moved to the centre so that the rotation below turns the light in place
		// instead of swinging it around a corner.
		spinningLightObject.setOrigin(spinningLightObject.getWidth() / 2, spinningLightObject.getHeight()/ 2);
		spinningLightObject.setPosition(402, 544);
		
		group.addActor(spinningLightObject);
		// The light is added to the group first so that it is drawn behind the sticker.
		group.addActor(sticker);
		
		spinningLightObject.addAction(new Action() {
			
			@Override
			public boolean act(float delta) {
				// Adds 2 degrees on each act call, whatever the frame's delta. Once the angle
				// passes 360 it goes back to 1, and returning false keeps the action running until
				// the actor is removed.
				spinningLightObject.setRotation(spinningLightObject.getRotation() + 2);
				if (spinningLightObject.getRotation() > 360) {
					spinningLightObject.setRotation(1);
				}
				return false;
			}
		});
		
		
		// save sticker
		byte[] stickers = ParseSingleton.getInstance().getUSerSticker().stickerArray;
		// The (byte) cast keeps only the low 8 bits, so sticker values outside -128..127 wrap
		// around before they are stored.
		byte[] userStickerArray = addElement(stickers, (byte)randomSticker);
		UserSticker userSticker = ParseSingleton.getInstance().getUSerSticker();
		userSticker.stickerArray = userStickerArray;
		ParseSingleton.getInstance().saveUserStickers(userSticker);
		
	}
	
	/**
	 * Returns a new array one slot longer, with the old contents and then the added value: [3, 7]
	 * plus 5 gives [3, 7, 5]. A value that is already there is added again.
	 */
	private byte[] addElement(byte[] org,byte added) {
		byte[] result = Arrays.copyOf(org, org.length + 1);
		result[org.length] = added;
		return result;
	}
	
	/**
	 * getStage() must be a DisplayScreen when this runs, because its tween manager drives the
	 * animation. Calling pop() before the popup is added to a stage fails.
	 */
	public void pop(){
		setOrigin(getStage().getWidth()/2, getStage().getHeight()/2);
		setScale(0, 0);
		
		// Starts from the zero scale set just above and runs a half-second Bounce.OUT tween toward
		// targets 1, 1 after a half-second delay.
		Tween.to(this, 4, .5f).target(1, 1).ease(Bounce.OUT).delay(.5f).setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// Only the COMPLETE event plays the sound. Unlike the other popups here, it does
				// not check the sound setting.
				if(type == TweenCallback.COMPLETE){
					Sound sound = Assets.getInstance().get("sfx/award.wav");
					sound.play();
				}
				
			}
		}).start(((DisplayScreen)getStage()).getManager());
	}
	
	public BitmapFont getFont(String text, int size){
		return Assets.getInstance().generateFont(size, text);
	}

}
