/*
 * Builds the modal popup shown when the player lacks coins: a background, a title, small black
 * body text and two side-by-side buttons on top of PopUp's dimmed overlay. The buy button opens
 * the in-app purchase screen. The free-coins button asks LeaderboardSingleton whether Tapjoy is
 * available and, if it is, opens the Tapjoy offer wall; in either case it then removes the popup.
 * pop() plays the same delayed bounce entrance as the other popups and must be called once the
 * popup is on a DisplayScreen stage.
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
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardSingleton;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.tapjoy.TapjoySingleton;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.DisplayText;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;
import com.game.framework.manager.ScreenManager;

public class NotEnoughCoinsPopup extends PopUp{

	public NotEnoughCoinsPopup()
	{
		TextureAtlas popupAtlas = Assets.getInstance().get("gfx/notenoughcoins.pack");
		TextureAtlas buttonsAtlas = Assets.getInstance().get("gfx/buttons.pack");
		
		TextureRegion bg = popupAtlas.findRegion("notenoughbg");
	
		// Both buttons use the same normal and pressed regions and differ only in their label and
		// position.
		TextureRegion btn = buttonsAtlas.findRegion("b5");
		TextureRegion btn_pressed = buttonsAtlas.findRegion("b5pressed");
		
		DisplayObject bgDisplay = new DisplayObject(bg);
		bgDisplay.setPosition(43, 464);
		
		addActor(bgDisplay);
		
		String text = Assets.getInstance().getString("not enough title");
		DisplayText header = new DisplayText(text, getFont(text, 40));
		header.setPosition(344, 802);
		addActor(header);
		
		text = Assets.getInstance().getString("not enough content");
		// The body text uses size 20, against 36 in the more-coins popup, and its font is turned
		// black.
		BitmapFont font = getFont(text, 20);
		font.setColor(Color.BLACK);
		DisplayText content = new DisplayText(text, font);
		content.setAlignment(Align.center);
		content.setPosition(338, 647);
		addActor(content);
		
		
		
		text = Assets.getInstance().getString("not enough buy button text");
		ImageTextButton buyCoinsBtn = new ImageTextButton(btn, btn_pressed, text);
		buyCoinsBtn.setFont(getFont(text, 30));
		// The buy button sits at x 314 and the free-coins button at x 536, both at y 490 under the
		// body text.
		buyCoinsBtn.setPosition(314, 490);
		addActor(buyCoinsBtn);
		
		// Unlike the free-coins button, this handler changes the screen but leaves the popup
		// attached.
		buyCoinsBtn.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {
				
				ScreenManager.getInstance().setScreen(InAppPurcahseScreen.class);
			}
		});
		
		text = Assets.getInstance().getString("not enough free coins button text");
		ImageTextButton freeCoinBtn = new ImageTextButton(btn, btn_pressed, text);
		freeCoinBtn.setFont(getFont(text, 30));
		freeCoinBtn.setPosition(536, 490);
		addActor(freeCoinBtn);
		
		freeCoinBtn.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {
				
				// Availability is a string flag compared case-insensitively with "Y", so "y" also
				// counts. Any other value skips the offer wall.
				if(LeaderboardSingleton.getInstance().isTapjoyAvailable().equalsIgnoreCase("Y"))
				{
					TapjoySingleton.getInstance().showOfferWall();
					// The popup is removed after the offer wall is requested, so it is gone
					// whichever branch runs.
					NotEnoughCoinsPopup.this.remove();
				}
				else
				{
					NotEnoughCoinsPopup.this.remove();
				}
				
			}
		});
		
	}

	public void pop() {
		
		// Needs an attached stage: the origin is set to the stage centre and the scale to zero
		// before the tween.
		setOrigin(getStage().getWidth()/2, getStage().getHeight()/2);
		setScale(0, 0);
		
		// Same timing as the other popups: 0.5 s delay, 0.5 s bounce-out to (1, 1), then the popup
		// sound on END if sound is enabled.
		Tween.to(this, 4, 0.5f).target(1,1).ease(Bounce.OUT).delay(0.5f).setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {

				if(type == TweenCallback.END && PlayerPrefs.getInstance().getSetting().sound)
				{
					Sound sound = Assets.getInstance().get("sfx/popup.wav");
					sound.play();
				}
			}
		}).start(((DisplayScreen)getStage()).getManager());
	}

	/**
	 * Generates a fresh font for the given size and label text through Assets.
	 */
	public BitmapFont getFont(String text, int size) {
		
		return Assets.getInstance().generateFont(size, text);
	}

}
