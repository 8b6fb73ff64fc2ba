/*
 * Builds the settings popup on top of PopUp's dimmed overlay, with a title and a grid of six
 * buttons scaled to 0.9. The sound toggle flips the shared Setting.sound flag in place and
 * relabels itself; the pop() sound checks the same flag. The pay-table, Facebook-logout and
 * Google+-logout buttons act, then remove the popup; the exit button only removes it. Facebook
 * logout, Google+ logout and achievements are disabled when their login checks fail. The enabled
 * state is decided once, here in the constructor, so it does not follow later login changes while
 * the popup is open. pop() must run after the popup is added to a DisplayScreen stage.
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
import com.garranix.cutepuppyslotmachine.display.screens.MainMenuScreen;
import com.garranix.cutepuppyslotmachine.display.screens.PayTableScreen;
import com.garranix.cutepuppyslotmachine.gplus.GPlusSingleton;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardSingleton;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.pref.Setting;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.DisplayText;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;
import com.game.framework.manager.ScreenManager;

public class SettingsPopup extends PopUp {

	public SettingsPopup()
	{
		// This clears the static MainMenuScreen.Isfirst flag each time a settings popup is built,
		// even if it is never shown.
		MainMenuScreen.Isfirst = false;
		TextureAtlas mainMenuAtlas = Assets.getInstance().get("gfx/mainmenu.pack");
		TextureAtlas buttonsAtlas = Assets.getInstance().get("gfx/buttons.pack");
		
		TextureRegion bg = mainMenuAtlas.findRegion("settingsBG");

		TextureRegion btn = buttonsAtlas.findRegion("b6");
		TextureRegion btn_pressed = buttonsAtlas.findRegion("b6pressed");
		// The disabled region is passed only to the buttons that can be disabled: Facebook,
		// Google+ and achievements.
		TextureRegion btn_disabled = buttonsAtlas.findRegion("b6disabled");
		
		DisplayObject bgDisplay = new DisplayObject(bg);
		bgDisplay.setPosition(25, 69);
		
		addActor(bgDisplay);
		
		// The title uses size 80, twice the size of the button labels.
		String text = Assets.getInstance().getString("settings title");
		DisplayText header = new DisplayText(text, getFont(text, 80));
		header.setPosition(250, 936);
		addActor(header);
		
		text = Assets.getInstance().getString("pay table button text");
		// The buttons form two columns at x 100 and x 416, in rows at y 680, 450 and 220.
		ImageTextButton paytableBtn = new ImageTextButton(btn, btn_pressed, text);
		paytableBtn.setFont(getFont(text, 40));
		paytableBtn.setPosition(416, 680);
		addActor(paytableBtn);
		
		paytableBtn.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {
				
				// The screen change happens before the popup is removed; both happen in the same
				// click.
				ScreenManager.getInstance().setScreen(PayTableScreen.class);
				SettingsPopup.this.remove();
			}
		});
		
		final String soundOn = Assets.getInstance().getString("sound button on text");
		final String soundOff = Assets.getInstance().getString("sound button off text");
		
		final ImageTextButton soundToggle = new ImageTextButton(btn, btn_pressed, soundOn);
		// The font is built from both labels together, because the button later shows either one
		// with this same font.
		soundToggle.setFont(getFont(soundOn+soundOff, 40));
		soundToggle.setPosition(100, 680);
		addActor(soundToggle);
		
		// The starting label follows the current setting, overriding the soundOn text given to the
		// constructor.
		if(PlayerPrefs.getInstance().getSetting().sound)
		{
			soundToggle.setText(soundOn);
		}
		else
		{
			soundToggle.setText(soundOff);
		}
		
		soundToggle.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {
				
				// The Setting object is changed in place, so later reads such as the popup sound
				// in pop() see the new value at once. Saving it is not done here.
				Setting setting = PlayerPrefs.getInstance().getSetting();
				
				if(setting.sound)
				{	
					setting.sound = false;
							
					soundToggle.setText(soundOff);
				}
				else
				{
					setting.sound = true;
								
					soundToggle.setText(soundOn);
				}
			}
		});
		
		text = Assets.getInstance().getString("facbook logout button text");
		final ImageTextButton facebookdisconnectBtn = new ImageTextButton(btn, btn_pressed, btn_disabled, text);
		facebookdisconnectBtn.setFont(getFont(text, 40));
		facebookdisconnectBtn.setPosition(100, 450);
		addActor(facebookdisconnectBtn);
		
		facebookdisconnectBtn.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {

				ParseSingleton.getInstance().facebookLogout();
				SettingsPopup.this.remove();
			}
		});
		
		// Enabled only when both isLoginToFacebook() and the isFBLogin field are true; otherwise
		// the button shows its disabled region.
		if(!(ParseSingleton.getInstance().isLoginToFacebook() && ParseSingleton.getInstance().isFBLogin))
			facebookdisconnectBtn.disabled();
		
		text = Assets.getInstance().getString("googleplus logout button text");
		final ImageTextButton googleplusdisconnectBtn = new ImageTextButton(btn, btn_pressed, btn_disabled, text);
		googleplusdisconnectBtn.setFont(getFont(text, 40));
		googleplusdisconnectBtn.setPosition(416, 450);
		addActor(googleplusdisconnectBtn);
		
		googleplusdisconnectBtn.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {
				
				GPlusSingleton.getInstance().SignOutGooglePlus();
				SettingsPopup.this.remove();
			}
		});
		
		// Uses the same two-part check for Google+: isLoginToGooglePlus() and isGPlusLogin.
		if(!(ParseSingleton.getInstance().isLoginToGooglePlus()&& ParseSingleton.getInstance().isGPlusLogin))
			googleplusdisconnectBtn.disabled();
		
		text = Assets.getInstance().getString("exit button text");
		ImageTextButton exitBtn = new ImageTextButton(btn, btn_pressed, text);
		exitBtn.setFont(getFont(text, 40));
		exitBtn.setPosition(416, 220);
		addActor(exitBtn);
		
		exitBtn.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {
				
				// The exit button only removes the popup and changes no settings.
				SettingsPopup.this.remove();
			}
		});
		
		text = Assets.getInstance().getString("achievement button text");
		ImageTextButton achievementBtn = new ImageTextButton(btn, btn_pressed, btn_disabled, text);
		achievementBtn.setFont(getFont(text, 40));
		achievementBtn.setPosition(100, 220);
		addActor(achievementBtn);
		
		achievementBtn.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {
				
				// The popup stays open after the achievements are shown.
				LeaderboardSingleton.getInstance().showAchievements();
			}
		});
		
		// Achievements depend on the same Google+ check as the Google+ logout button.
		if(!(ParseSingleton.getInstance().isLoginToGooglePlus() && ParseSingleton.getInstance().isGPlusLogin))
		{
			achievementBtn.disabled();
		}
		
		// The scale is applied last, after every button has been positioned and added.
		soundToggle.setScale(0.9f);
		paytableBtn.setScale(0.9f);
		facebookdisconnectBtn.setScale(0.9f);
		googleplusdisconnectBtn.setScale(0.9f);
		achievementBtn.setScale(0.9f);
		exitBtn.setScale(0.9f);
		
	}
	
	public void pop() {
		
		// Needs an attached stage: the origin goes to the stage centre and the scale to zero
		// before the tween.
		setOrigin(getStage().getWidth()/2, getStage().getHeight()/2);
		setScale(0, 0);
		
		// After a 0.5 s delay, the tween moves two values to (1, 1) over 0.5 s with a bounce-out
		// ease, and the popup sound plays on END if sound is on.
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
	 * Generates a new font for each size and text pair; every label in this popup gets its own
	 * font.
	 */
	public BitmapFont getFont(String text, int size) {
		
		return Assets.getInstance().generateFont(size, text);
	}

}
