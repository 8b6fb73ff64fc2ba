/*
 * Builds a menu popup with a header and eight buttons in two columns (x 100 and x 416), and gives
 * each button its own click listener. The Facebook and Google+ buttons either log out or log in,
 * based on two checks of shared flags on ParseSingleton. A login shows a LoadingPopup and runs an
 * asynchronous connect; its callback sets the flag, sends analytics events, may unlock
 * SOCIAL_PUPPY and calls trackIfFirstLogin. Button labels are chosen once, in the constructor,
 * from the same flags. pop() must run after the popup is on a DisplayScreen stage, because it
 * reads the stage size and the stage's tween manager.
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
import com.garranix.cutepuppyslotmachine.display.screens.InAppPurcahseScreen;
import com.garranix.cutepuppyslotmachine.display.screens.MainMenuScreen;
import com.garranix.cutepuppyslotmachine.fuseboxx.FuseboxxSingleton;
import com.garranix.cutepuppyslotmachine.gplus.GPlusCallback;
import com.garranix.cutepuppyslotmachine.gplus.GPlusSingleton;
import com.garranix.cutepuppyslotmachine.leaderboard.Achievement;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardSingleton;
import com.garranix.cutepuppyslotmachine.parse.ParseCallback;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.pref.SavePrefs;
import com.garranix.cutepuppyslotmachine.tapjoy.TapjoySingleton;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.DisplayText;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;
import com.game.framework.manager.ScreenManager;
import com.game.framework.utils.L;

public class MainMenuPopup extends PopUp
{
	/**
	 * Kept as a field because the click listener reads it later, at click time, after the
	 * constructor has returned.
	 */
	private String connectingToFbString;
	private String connectingToGPlusString;
	public MainMenuPopup()
	{
		// Clears the static MainMenuScreen.Isfirst flag as soon as this popup is built, before any
		// asset is loaded.
		MainMenuScreen.Isfirst =false;
		
		TextureAtlas atlas = Assets.getInstance().get("gfx/mainmenu.pack");
		TextureAtlas buttonAtlas = Assets.getInstance().get("gfx/buttons.pack");
		
		TextureRegion bg = atlas.findRegion("settingsBG");
		
		TextureRegion btn = buttonAtlas.findRegion("b6");
		TextureRegion btn_pressed = buttonAtlas.findRegion("b6pressed");
		TextureRegion btn_disabled = buttonAtlas.findRegion("b6disabled");
		
		DisplayObject bgDisplay = new DisplayObject(bg);
		bgDisplay.setPosition(25, 69);
		
		addActor(bgDisplay);
		
		String label = Assets.getInstance().getString("menu title");			
		DisplayText header = new DisplayText(label, getFont(label, 80));
		header.setPosition(290, 935);
		
		addActor(header);
		//facebook button
		connectingToFbString = Assets.getInstance().getString("connecting to FB text");
		label = Assets.getInstance().getString("facbook mainmenu button text");
		// Uses the two-region constructor, so there is no disabled look; the text set here is
		// replaced further down by the login or logout label.
		ImageTextButton facebookBtn = new ImageTextButton(btn,btn_pressed, label);
		facebookBtn.setFont(getFont(label, 40));
		facebookBtn.setPosition(100, 730);
		
		addActor(facebookBtn);

		facebookBtn.setClickedListener(new ActorClickListener() {

			public void clicked(DisplayObject object) {
				// Logout happens only when isLoginToFacebook() and isFBLogin are both true; if
				// either is false, the click starts the same login flow found in the outer else
				// branch.
				if(ParseSingleton.getInstance().isLoginToFacebook()){
					if(ParseSingleton.getInstance().isFBLogin){
						ParseSingleton.getInstance().isFBLogin = false;
						ParseSingleton.getInstance().facebookLogout();
						// Closing the popup after logout means the next popup built shows the
						// login label, since labels are only picked in the constructor.
						MainMenuPopup.this.remove();
					}else{
						final LoadingPopup popUp = new LoadingPopup(); 
						popUp.setText(connectingToFbString);
						// The loading popup is added as a child of this menu and stays until the
						// login callback removes it.
						addActor(popUp);
						ParseSingleton.getInstance().loginToFacebook(new ParseCallback() {
							
							public void done() {
								popUp.remove();
								ParseSingleton.getInstance().isParseReady = true;
								// USER_LOGIN is sent and the menu closed only when isFBLogin
								// changes from false to true; if it was already true, only
								// FB_CONFIRMED is sent and the menu stays open.
								if(!ParseSingleton.getInstance().isFBLogin){
								FuseboxxSingleton.getInstance().trackEvent("USER_LOGIN" ,"","");
									ParseSingleton.getInstance().isFBLogin = true;
									MainMenuPopup.this.remove();
								}
								FuseboxxSingleton.getInstance().trackEvent("FB_CONFIRMED" ,"","");
								
								// SOCIAL_PUPPY needs both networks: it is unlocked here only if
								// Google+ is also logged in, and the Google+ callbacks check
								// Facebook in the same way.
								if(ParseSingleton.getInstance().isLoginToGooglePlus()){
									LeaderboardSingleton.getInstance().unlockAchievement(Achievement.SOCIAL_PUPPY);//puppy sociable
								}
								trackIfFirstLogin();
							}
						});
					}
					
				}else{
					// Same login sequence as the inner branch above: loading popup, then flag
					// update, events, achievement check and first-login tracking in the callback.
					final LoadingPopup popUp = new LoadingPopup(); 
					popUp.setText(connectingToFbString);
					addActor(popUp);
					ParseSingleton.getInstance().loginToFacebook(new ParseCallback() {
						
						public void done() {
							popUp.remove();
							ParseSingleton.getInstance().isParseReady = true;
							if(!ParseSingleton.getInstance().isFBLogin){
								FuseboxxSingleton.getInstance().trackEvent("USER_LOGIN" ,"","");
								ParseSingleton.getInstance().isFBLogin = true;
								MainMenuPopup.this.remove();
							}
							FuseboxxSingleton.getInstance().trackEvent("FB_CONFIRMED" ,"","");
							if(ParseSingleton.getInstance().isLoginToGooglePlus()){
								LeaderboardSingleton.getInstance().unlockAchievement(Achievement.SOCIAL_PUPPY);//Puppy Sociable
							}
							trackIfFirstLogin();
						}
					});
				}
				
			}
		});	
		
		// Each font is generated from the exact text it will draw, the same way getFont builds
		// fonts.
		String facebookdisconnectedString = Assets.getInstance().getString("facbook logout button text");
		BitmapFont facebookdisconnectedFont = Assets.getInstance().generateFont(40,facebookdisconnectedString);

		String facebookconnectedString = Assets.getInstance().getString("facbook mainmenu button text");
		BitmapFont facebookconnectedFont = Assets.getInstance().generateFont(40,facebookconnectedString);
		
		
		// The logout label appears only when both checks are true, which matches the click branch
		// that logs out; all other cases show the login label.
		if(ParseSingleton.getInstance().isLoginToFacebook()){
			if(ParseSingleton.getInstance().isFBLogin){
				
				facebookBtn.setFont(facebookdisconnectedFont);
				facebookBtn.setText(facebookdisconnectedString);
				
				
			}else{
				
				facebookBtn.setFont(facebookconnectedFont);
				facebookBtn.setText(facebookconnectedString);
			}
			
		}else{
			facebookBtn.setFont(facebookconnectedFont);
			facebookBtn.setText(facebookconnectedString);
			
		}
		
		
		
		//Google Plus Button
				connectingToGPlusString = Assets.getInstance().getString("connecting to Google plus text");
				label = Assets.getInstance().getString("googleplus mainmenu button text");
				ImageTextButton googleplusBtn = new ImageTextButton(btn,btn_pressed, label);
				googleplusBtn.setFont(getFont(label, 40));
				googleplusBtn.setPosition(416, 730);
				
				addActor(googleplusBtn);

				googleplusBtn.setClickedListener(new ActorClickListener() {

					public void clicked(DisplayObject object) {
						if(ParseSingleton.getInstance().isLoginToGooglePlus()){
							if(ParseSingleton.getInstance().isGPlusLogin){
								ParseSingleton.getInstance().isGPlusLogin = false;
								// Clears the flag before signing out, so a later click with
								// isLoginToGooglePlus() still true takes the login path.
								GPlusSingleton.getInstance().SignOutGooglePlus();
								MainMenuPopup.this.remove();
							}else{
								final LoadingPopup popUp = new LoadingPopup(); 
								popUp.setText(connectingToGPlusString);
								addActor(popUp);
								
								// A GPlusCallback has two outcomes; signInRequired only removes
								// the loading popup, so the flags stay the same and this menu
								// stays open.
								GPlusSingleton.getInstance().connect(new GPlusCallback() {
									
									public void onConnect() {
										popUp.remove();
										ParseSingleton.getInstance().isParseReady = true;
										// Same rule as for Facebook: USER_LOGIN is sent and the
										// menu closed only when isGPlusLogin changes from false to
										// true.
										if(!ParseSingleton.getInstance().isGPlusLogin){
										FuseboxxSingleton.getInstance().trackEvent("USER_LOGIN" ,"","");
											ParseSingleton.getInstance().isGPlusLogin = true;
											MainMenuPopup.this.remove();
										}
										FuseboxxSingleton.getInstance().trackEvent("GPLUS_CONFIRMED" ,"","");
										L.wtf("sign in on GPLUS succeed");
										
										if(ParseSingleton.getInstance().isLoginToFacebook()){
											LeaderboardSingleton.getInstance().unlockAchievement(Achievement.SOCIAL_PUPPY);//Puppy Sociable
										}
										trackIfFirstLogin();
									}
									
									public void signInRequired() {
										L.wtf("Sign in Required on GPLUS");
										popUp.remove();
									}
								});
							}
							
								}else{
								// This branch runs when isLoginToGooglePlus() is false and follows
								// the same connect sequence as the inner branch.
								final LoadingPopup popUp = new LoadingPopup(); 
								popUp.setText(connectingToGPlusString);
								addActor(popUp);
								
								GPlusSingleton.getInstance().connect(new GPlusCallback() {
									
									public void onConnect() {
										popUp.remove();
										ParseSingleton.getInstance().isParseReady = true;
										if(!ParseSingleton.getInstance().isGPlusLogin){
											FuseboxxSingleton.getInstance().trackEvent("USER_LOGIN" ,"","");
											ParseSingleton.getInstance().isGPlusLogin = true;
											MainMenuPopup.this.remove();
										}
										FuseboxxSingleton.getInstance().trackEvent("GPLUS_CONFIRMED" ,"","");
										L.wtf("sign in on GPLUS succeed");
										if(ParseSingleton.getInstance().isLoginToFacebook()){
											LeaderboardSingleton.getInstance().unlockAchievement(Achievement.SOCIAL_PUPPY);//Puppy Sociable
										}
										trackIfFirstLogin();
									}
									
									public void signInRequired() {
										L.wtf("Sign in Required on GPLUS");
										popUp.remove();
									}
								});
							}
						
					}});
				
				String googleplusdisconnectedString = Assets.getInstance().getString("googleplus logout button text");
				BitmapFont googleplusdisconnectedFont = Assets.getInstance().generateFont(40,googleplusdisconnectedString);

				String googleplusconnectedString = Assets.getInstance().getString("googleplus mainmenu button text");
				BitmapFont googleplusconnectedFont = Assets.getInstance().generateFont(40,googleplusconnectedString);
				
				
				// Same label rule as for Facebook, applied to the Google+ flags.
				if(ParseSingleton.getInstance().isLoginToGooglePlus()){
					if(ParseSingleton.getInstance().isGPlusLogin){
						
						googleplusBtn.setFont(googleplusdisconnectedFont);
						googleplusBtn.setText(googleplusdisconnectedString);
						
					}
					else{
						
						googleplusBtn.setFont(googleplusconnectedFont);
						googleplusBtn.setText(googleplusconnectedString);
					}
					
				}else{
				googleplusBtn.setFont(googleplusconnectedFont);
				googleplusBtn.setText(googleplusconnectedString);
			 }
		
		
		//buy credits button
		label = Assets.getInstance().getString("buy credit mainmenu button text");
		// The four-region constructor also takes a disabled region, unlike the social, back and
		// exit buttons.
		ImageTextButton buyCreditsBtn = new ImageTextButton(btn,btn_pressed,btn_disabled, label);
		buyCreditsBtn.setFont(this.getFont(label, 40));
		buyCreditsBtn.setPosition(100, 540);
		
		addActor(buyCreditsBtn);
		buyCreditsBtn.setClickedListener(new ActorClickListener() {

			public void clicked(DisplayObject object) {
				// Switches screens without removing this popup.
				ScreenManager.getInstance().setScreen(InAppPurcahseScreen.class);	
				
				
			}
		});
		
		
		//more games button
		label = Assets.getInstance().getString("more games mainmenu button text");
		ImageTextButton moregamesBtn = new ImageTextButton(btn,btn_pressed,btn_disabled, label);
		moregamesBtn.setFont(this.getFont(label, 40));
		moregamesBtn.setPosition(416, 540);
		
		addActor(moregamesBtn);

		moregamesBtn.setClickedListener(new ActorClickListener() {

			public void clicked(DisplayObject object) {
				
				// The availability value is a string compared with "Y" ignoring case, so "y" also
				// shows the ad; any other value just closes the menu.
				if(LeaderboardSingleton.getInstance().isTapjoyAvailable().equalsIgnoreCase("Y")){
					TapjoySingleton.getInstance().showFullScreenAd();
					FuseboxxSingleton.getInstance().trackEvent("VIDEO_CLICK" ,"","");
				}else{
					
					MainMenuPopup.this.remove();
				}
				
				
			}
		});
		
		//reset tutorials button
		label = Assets.getInstance().getString("reset tutorials mainmenu button text");
		ImageTextButton resettutorialBtn = new ImageTextButton(btn,btn_pressed,btn_disabled, label);
		resettutorialBtn.setFont(getFont(label, 40));
		resettutorialBtn.setPosition(100, 340);
		
		addActor(resettutorialBtn);

		resettutorialBtn.setClickedListener(new ActorClickListener() {

			public void clicked(DisplayObject object) {
				// Writes true to each of the five tutorial preference keys, then closes the menu.
				SavePrefs.setPrefs("MAIN_MENU_TUTORIAL", true);
				SavePrefs.setPrefs("SLOT_MACHINE_TUTORIAL_1", true);
	        	SavePrefs.setPrefs("SLOT_MACHINE_TUTORIAL_2", true);
	        	SavePrefs.setPrefs("DOUBLER_TUTORIAL", true);
	        	SavePrefs.setPrefs("ROULETTE_TUTORIAL", true);
	        	
				MainMenuPopup.this.remove();
			
			}
		});
		label = Assets.getInstance().getString("privacy policy mainmenu button text");
		ImageTextButton privacypolicyBtn = new ImageTextButton(btn,btn_pressed,btn_disabled, label);
		privacypolicyBtn.setFont(getFont(label, 40));
		privacypolicyBtn.setPosition(416, 340);
		
		addActor(privacypolicyBtn);

		privacypolicyBtn.setClickedListener(new ActorClickListener() {

			public void clicked(DisplayObject object) {
				LeaderboardSingleton.getInstance().showPrivacyPolicy();
			
			}
		});
		
		label = Assets.getInstance().getString("back game mainmenu button text");
		ImageTextButton backBtn = new ImageTextButton(btn,btn_pressed, label);
		backBtn.setFont(getFont(label, 40));
		backBtn.setPosition(100,147);
		
		addActor(backBtn);

		backBtn.setClickedListener(new ActorClickListener() {

			public void clicked(DisplayObject object) {
				
				MainMenuPopup.this.remove();
				
				
			}
		});
		
		label = Assets.getInstance().getString("exit game mainmenu button text");
		ImageTextButton exitBtn = new ImageTextButton(btn,btn_pressed, label);
		exitBtn.setFont(getFont(label, 40));
		exitBtn.setPosition(416,147);
		
		addActor(exitBtn);

		exitBtn.setClickedListener(new ActorClickListener() {

			public void clicked(DisplayObject object) {
				
				LeaderboardSingleton.getInstance().exitGame();
			
				
			}
		});
		
		// Scaling comes after all positions are set; the two buttons in the x=340 row scale 0.93
		// vertically instead of 0.9.
		facebookBtn.setScale(0.9f);
		googleplusBtn.setScale(0.9f);
		buyCreditsBtn.setScale(0.9f);
		moregamesBtn.setScale(0.9f);
		resettutorialBtn.setScaleX(0.9f);
		privacypolicyBtn.setScaleX(0.9f);
		resettutorialBtn.setScaleY(0.93f);
		privacypolicyBtn.setScaleY(0.93f);
		exitBtn.setScale(0.9f);
		backBtn.setScale(0.9f);
	
	}
	
	/**
	 * Centres the origin on the stage and starts from scale 0. After a 0.5 s delay, the popup
	 * bounces to full size over 0.5 s. The popup sound plays only on COMPLETE and only when sound
	 * is enabled. The stage is cast to DisplayScreen to get its tween manager, so any other stage
	 * type fails here.
	 */
	public void pop()
	{
		setOrigin(getStage().getWidth()/2, getStage().getHeight()/2);
		setScale(0, 0);
		// tween type 4 scales the popup up from zero
		Tween.to(this, 4, 0.5f).target(1, 1).ease(Bounce.OUT).delay(0.5f)
			.setCallback(new TweenCallback() {
				
				public void onEvent(int type, BaseTween<?> source) 
				{
					if(type == TweenCallback.COMPLETE)
					{
						if(PlayerPrefs.getInstance().getSetting().sound)
						{
							Sound sound = Assets.getInstance().get("sfx/popup.wav");
							sound.play();
						}
					}
				}
			})
			.start(((DisplayScreen)getStage()).getManager());
	
	}
	
	
	/**
	 * Passes the arguments on to Assets.generateFont in the reverse order (size first); the
	 * constructor uses it for every button label and for the 80-point header.
	 */
	public BitmapFont getFont(String label, int size)
    {
        return Assets.getInstance().generateFont(size, label);
    }
	
	/**
	 * Called from all four login-success callbacks, so whichever network connects first sends
	 * FIRST_LOGIN; the preference is then set to false, so later logins skip it.
	 */
	private void trackIfFirstLogin() {
		if(SavePrefs.getPrefs("FIRST_LOGIN")){
			//track only the first login
			FuseboxxSingleton.getInstance().trackEvent("FIRST_LOGIN", "", "");
			SavePrefs.setPrefs("FIRST_LOGIN", false);
		}
		
	}
	
	
}
