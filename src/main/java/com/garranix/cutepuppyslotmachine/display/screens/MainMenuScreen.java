/*
 * Builds the slot game's main menu and wires its buttons to the Parse, Google Plus, leaderboard,
 * ad and analytics singletons. The constructor lays out the background, title and buttons, then
 * starts whichever social login the saved session allows, shows the one-time tutorial, may show a
 * Tapjoy ad and installs the back-key handler. The login callbacks write shared flags on
 * ParseSingleton (isParseReady, isFBLogin, isGPlusLogin). Per-frame actions on the two social
 * button labels read those flags and switch each label between its button text and the connected
 * text. The private helpers build centered labels and the tutorial popup, and send the first-login
 * analytics event.
 */
package com.garranix.cutepuppyslotmachine.display.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.garranix.cutepuppyslotmachine.display.objects.LoadingPopup;
import com.garranix.cutepuppyslotmachine.display.objects.MainMenuPopup;
import com.garranix.cutepuppyslotmachine.display.objects.SettingsPopup;
import com.garranix.cutepuppyslotmachine.display.objects.StickerPopUp;
import com.garranix.cutepuppyslotmachine.display.objects.TutorialPopup;
import com.garranix.cutepuppyslotmachine.fuseboxx.FuseboxxSingleton;
import com.garranix.cutepuppyslotmachine.gplus.GPlusCallback;
import com.garranix.cutepuppyslotmachine.gplus.GPlusSingleton;
import com.garranix.cutepuppyslotmachine.leaderboard.Achievement;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardSingleton;
import com.garranix.cutepuppyslotmachine.listeners.PopupCallback;
import com.garranix.cutepuppyslotmachine.parse.OfflineParse;
import com.garranix.cutepuppyslotmachine.parse.ParseCallback;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.pref.SavePrefs;
import com.garranix.cutepuppyslotmachine.tapjoy.TapjoySingleton;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.DisplayText;
import com.game.framework.display.ui.ImageButton;
import com.game.framework.listeners.ActorClickListener;
import com.game.framework.listeners.BackKeyListener;
import com.game.framework.manager.ScreenManager;
import com.game.framework.utils.BackKeyCatcher;
import com.game.framework.utils.L;

public class MainMenuScreen extends DisplayScreen implements InputProcessor {
	/**
	 * Static, so the pending-exit state lives on the class rather than on one screen instance and
	 * survives the menu being rebuilt; set by the first back press and cleared by the second.
	 */
	public static boolean Isfirst = false;
	/**
	 * Loaded in the constructor before the startup login at the end of the constructor reads it,
	 * and reused by the Facebook button's loading popup.
	 */
	private String connectingToFbString;
	private String connectingToGPlusString;

	public MainMenuScreen() {
		super(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
		TextureAtlas mainMenu = Assets.getInstance().get("gfx/mainmenu.pack");
		TextureAtlas buttons = Assets.getInstance().get("gfx/buttons.pack");

		TextureRegion bg = mainMenu.findRegion("bg");
		TextureRegion title = mainMenu.findRegion("title");
		TextureRegion play = mainMenu.findRegion("play");
		TextureRegion playPressed = mainMenu.findRegion("playpressed");
		TextureRegion fbButton = buttons.findRegion("fb");
		TextureRegion fbButtonPressed = buttons.findRegion("fbpressed");
		TextureRegion gpluss = buttons.findRegion("gplus");
		TextureRegion gplusPressed = buttons.findRegion("gpluspressed");
		TextureRegion moreGames = buttons.findRegion("moregames");
		TextureRegion moreGamesPressed = buttons.findRegion("moregamespressed");
		TextureRegion settings = buttons.findRegion("settings");
		TextureRegion settingsPressed = buttons.findRegion("settingspressed");
		TextureRegion stickers = buttons.findRegion("stickers");
		TextureRegion stickersPressed = buttons.findRegion("stickerspressed");
		TextureRegion mainMenuButton = buttons.findRegion("b4");
		TextureRegion mainMenuButtonPressed = buttons.findRegion("b4pressed");

		DisplayObject bgDisplay = new DisplayObject(bg);
		addActor(bgDisplay);

		DisplayObject titleDisplay = new DisplayObject(title);
		titleDisplay.setPosition(25, 770);
		addActor(titleDisplay);

		ImageButton mainMenuButt = new ImageButton(mainMenuButton, mainMenuButtonPressed);
		mainMenuButt.setPosition(615, 1020);
		String mainMenuText = Assets.getInstance().getString("main_menu");
		BitmapFont mainMenuFont = Assets.getInstance().generateFont(50, mainMenuText);
		DisplayText mainMenuDisplayText = createText(mainMenuButt, "main_menu", 55, 50, null);
		mainMenuDisplayText.setFont(mainMenuFont);
		mainMenuDisplayText.setText(mainMenuText);
		addActor(mainMenuButt);
		mainMenuButt.setClickedListener(new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				MainMenuPopup menuPopup = new MainMenuPopup();
				addActor(menuPopup);
				menuPopup.pop();
			}
		});

		ImageButton playButton = new ImageButton(play, playPressed);
		playButton.setPosition(143, 550);
		playButton.setClickedListener(new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				// Online path: when Parse is already ready, go straight to the game. Otherwise the
				// else branch switches Parse to an offline backend before entering the game.
				if (ParseSingleton.getInstance().isParseReady)
					ScreenManager.getInstance().setScreen(SlotMachineScreen.class);
				else {
					L.wtf("playing in offline mode.");

					// The offline backend is installed first so the login call that follows and
					// the game screen both use it. The empty callback means nothing waits on that
					// login.
					ParseSingleton.getInstance().init(new OfflineParse());
					ParseSingleton.getInstance().loginToFacebook(new ParseCallback() {
						@Override
						public void done() {
						}
					});
					ScreenManager.getInstance().setScreen(SlotMachineScreen.class);
					// Set after the screen switch, so later clicks (such as the sticker book)
					// treat the session as ready.
					ParseSingleton.getInstance().isParseReady = true;
				}

			}
		});
		addActor(playButton);
		connectingToFbString = Assets.getInstance().getString("connecting to FB text");
		connectingToGPlusString = Assets.getInstance().getString("connecting to Google plus text");
		ImageButton fbButt = new ImageButton(fbButton, fbButtonPressed);
		fbButt.setPosition(5, 400);
		fbButt.setClickedListener(new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				FuseboxxSingleton.getInstance().trackEvent("FB_START", "", "");
				// Both the Parse session check and the isFBLogin flag must hold to open the
				// leaderboard. If either is false, a loading popup covers the menu until the login
				// callback removes it.
				if (ParseSingleton.getInstance().isLoginToFacebook() && ParseSingleton.getInstance().isFBLogin) {
					LeaderboardSingleton.getInstance().showFacebookLeaderboard();
				} else {
					final LoadingPopup popUp = new LoadingPopup();
					popUp.setText(connectingToFbString);
					addActor(popUp);
					ParseSingleton.getInstance().loginToFacebook(new ParseCallback() {
						@Override
						public void done() {
							popUp.remove();
							ParseSingleton.getInstance().isParseReady = true;
							// USER_LOGIN is sent only the first time the flag flips from false,
							// while FB_CONFIRMED is sent on every successful callback.
							if (!ParseSingleton.getInstance().isFBLogin) {
								FuseboxxSingleton.getInstance().trackEvent("USER_LOGIN", "", "");
								ParseSingleton.getInstance().isFBLogin = true;
							}
							FuseboxxSingleton.getInstance().trackEvent("FB_CONFIRMED", "", "");
							// SOCIAL_PUPPY is unlocked only when the other network is already
							// linked; the Google Plus callback mirrors this check.
							if (ParseSingleton.getInstance().isLoginToGooglePlus())
								LeaderboardSingleton.getInstance().unlockAchievement(Achievement.SOCIAL_PUPPY);
							trackIfFirstLogin();
						}
					});
				}
			}
		});
		addActor(fbButt);

		ImageButton gPlusButt = new ImageButton(gpluss, gplusPressed);
		gPlusButt.setPosition(407, 390);
		gPlusButt.setClickedListener(new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				FuseboxxSingleton.getInstance().trackEvent("GPLUS_START", "", "");
				// Same gate as the Facebook button: an already-linked Google Plus account opens
				// the leaderboard, otherwise connect() runs behind a loading popup.
				if (ParseSingleton.getInstance().isLoginToGooglePlus() && ParseSingleton.getInstance().isGPlusLogin) {
					LeaderboardSingleton.getInstance().showLeaderboard();
				} else {
					final LoadingPopup popUp = new LoadingPopup();
					popUp.setText(connectingToGPlusString);
					addActor(popUp);
					GPlusSingleton.getInstance().connect(new GPlusCallback() {
						@Override
						public void onConnect() {
							popUp.remove();
							ParseSingleton.getInstance().isParseReady = true;
							// USER_LOGIN is sent once per flag flip, and GPLUS_CONFIRMED is sent
							// on each successful connect.
							if (!ParseSingleton.getInstance().isGPlusLogin) {
								FuseboxxSingleton.getInstance().trackEvent("USER_LOGIN", "", "");
								ParseSingleton.getInstance().isGPlusLogin = true;
							}
							FuseboxxSingleton.getInstance().trackEvent("GPLUS_CONFIRMED", "", "");
							L.wtf("sign in on GPLUS succeed");
							if (ParseSingleton.getInstance().isLoginToFacebook())
								LeaderboardSingleton.getInstance().unlockAchievement(Achievement.SOCIAL_PUPPY);
							trackIfFirstLogin();
						}

						@Override
						public void signInRequired() {
							// When sign-in is required, the popup is removed with no flags
							// changed, so the label keeps showing the plain Google Plus text.
							L.wtf("Sign in Required on GPLUS");
							popUp.remove();
						}
					});
					if (popUp.isVisible())
						popUp.remove();
				}
			}
		});
		addActor(gPlusButt);

		ImageButton moreGamesButton = new ImageButton(moreGames, moreGamesPressed);
		moreGamesButton.setPosition(5, 90);
		addActor(moreGamesButton);
		moreGamesButton.setClickedListener(new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
						FuseboxxSingleton.getInstance().trackEvent("MORE_GAMES", "", "");

				FuseboxxSingleton.getInstance().displayAd();
			}
		});

		ImageButton stickerButton = new ImageButton(stickers, stickersPressed);
		stickerButton.setPosition(266, 90);
		stickerButton.setClickedListener(new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				FuseboxxSingleton.getInstance().trackEvent("STICKER_BOOK", "", "");
				// The sticker book opens only once some login or the offline path has marked Parse
				// ready; before that the click is tracked but does nothing visible.
				if (ParseSingleton.getInstance().isParseReady) {
					StickerPopUp stickerPopUp = new StickerPopUp();
					addActor(stickerPopUp);
					stickerPopUp.pop();
				}
			}
		});
		addActor(stickerButton);

		ImageButton settingsButton = new ImageButton(settings, settingsPressed);
		settingsButton.setPosition(531, 90);
		addActor(settingsButton);
		settingsButton.setClickedListener(new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				FuseboxxSingleton.getInstance().trackEvent("SETTINGS", "", "");
				SettingsPopup settingPopup = new SettingsPopup();
				addActor(settingPopup);
				settingPopup.pop();
			}
		});

		// Startup login order: an open Facebook session is resumed first, and Google Plus is tried
		// only from its callback, so the two popups never overlap. With no open session, Google
		// Plus is tried directly. When Parse is already ready, neither runs.
		if (ParseSingleton.getInstance().isSessionOpened() && !ParseSingleton.getInstance().isParseReady) {

			final LoadingPopup popUp = new LoadingPopup();
			popUp.setText(connectingToFbString);
			addActor(popUp);
			ParseSingleton.getInstance().loginToFacebook(new ParseCallback() {
				@Override
				public void done() {
					popUp.remove();
					ParseSingleton.getInstance().isParseReady = true;
					if (!ParseSingleton.getInstance().isFBLogin) {
						FuseboxxSingleton.getInstance().trackEvent("USER_LOGIN", "", "");
						ParseSingleton.getInstance().isFBLogin = true;
					}
					L.wtf("Login to facebook done");
					// Chained inside the Facebook callback so the Google Plus attempt starts after
					// the first popup is gone.
					tryLoginToGooglePlus();
					trackIfFirstLogin();
				}
			});
		} else {
			if (!ParseSingleton.getInstance().isParseReady) {
				tryLoginToGooglePlus();
			}
		}
		// One connected-text font is generated here and shared by both label actions below.
		String connected = Assets.getInstance().getString("connected text");
		final BitmapFont connectedFont = Assets.getInstance().generateFont(50, connected);
		DisplayText fbDisplayText = createText(fbButt, "fb button text", 55, 50, null);
		final String fbButtonText = Assets.getInstance().getString("fb button text");
		final BitmapFont fbButtonFont = Assets.getInstance().generateFont(50, fbButtonText);
		// Returning false from act keeps the action attached, so it runs every frame. The label
		// thereby follows the login flags without any callback touching it directly; the connected
		// text appears only when both the session check and isFBLogin are true.
		fbDisplayText.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				if (ParseSingleton.getInstance().isLoginToFacebook()) {
					if (ParseSingleton.getInstance().isFBLogin) {
						fbDisplayText.setFont(connectedFont);
						fbDisplayText.setText(connected);
					} else {
						fbDisplayText.setFont(fbButtonFont);
						fbDisplayText.setText(fbButtonText);
					}
				} else {
					fbDisplayText.setFont(fbButtonFont);
					fbDisplayText.setText(fbButtonText);
				}
				return false;
			}
		});

		final DisplayText gPlusDisplayText = createText(gPlusButt, "gplus button text", 66, 50, null);
		final String gplusButtonText = Assets.getInstance().getString("gplus button text");
		final BitmapFont gplusButtonFont = Assets.getInstance().generateFont(50, gplusButtonText);
		// Same per-frame switching as the Facebook label, but driven by isLoginToGooglePlus and
		// isGPlusLogin.
		gPlusDisplayText.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				if (ParseSingleton.getInstance().isLoginToGooglePlus()) {
					if (ParseSingleton.getInstance().isGPlusLogin) {
						gPlusDisplayText.setFont(connectedFont);
						gPlusDisplayText.setText(connected);
					} else {
						gPlusDisplayText.setFont(gplusButtonFont);
						gPlusDisplayText.setText(gplusButtonText);
					}
				} else {
					gPlusDisplayText.setFont(gplusButtonFont);
					gPlusDisplayText.setText(gplusButtonText);
				}
				return false;
			}
		});

		createText(settingsButton, "setting button text", 33, 40, null);
		createText(moreGamesButton, "more games button text", 33, 40, null);
		createText(stickerButton, "sticker button text", 33, 40, null);
		// Shows the tutorial only while the stored flag is true, then clears it, so the popup
		// appears at most once until the preference is reset. The callback tracks the event when
		// the popup closes.
		if (SavePrefs.getPrefs("MAIN_MENU_TUTORIAL")) {
			createPopup(new PopupCallback() {
				@Override
				public void closed() {
					FuseboxxSingleton.getInstance().trackEvent("LANDING_PAGE_TUTORIAL_BUTTON", "", "");
				}
			});
			SavePrefs.setPrefs("MAIN_MENU_TUTORIAL", false);
		}
		// Tapjoy is shown only when every check passes: banner network available, ads not served
		// from the game server, availability flag equal to "Y" ignoring case, Tapjoy connected,
		// and no ad already on screen.
		if (LeaderboardSingleton.getInstance().isNetworkConnectedBannerAds() && !LeaderboardSingleton.getInstance().loadAdsFromGameServer()) {
			if (LeaderboardSingleton.getInstance().isTapjoyAvailable().equalsIgnoreCase("Y")) {
				if (TapjoySingleton.getInstance().isConnected() && !TapjoySingleton.getInstance().isAdDisplayed())
					TapjoySingleton.getInstance().displayAd();
			}
		}
		// First back press shows the exit prompt, the second one quits the app
		BackKeyCatcher.getInstance().listener = new BackKeyListener() {
			@Override
			public void backPressed() {
				try {
					// Without the network check passing, a single press exits at once.
					// isParseReady is cleared on both exit paths, so a later launch treats Parse
					// as not ready.
					if (LeaderboardSingleton.getInstance().isNetworkConnectedBannerAds()) {
						if (!Isfirst) {
							LeaderboardSingleton.getInstance().ExitApp();
							Isfirst = true;
						} else {
							Isfirst = false;
							Gdx.app.exit();
							ParseSingleton.getInstance().isParseReady = false;
						}

					} else {
						Gdx.app.exit();
						ParseSingleton.getInstance().isParseReady = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * Uses onStart rather than connect, unlike the button. The popup has no text set, and either
	 * callback removes it.
	 */
	private void tryLoginToGooglePlus() {
		L.wtf("connecting to gplus if session is connected");
		final LoadingPopup popUp = new LoadingPopup();
		addActor(popUp);
		GPlusSingleton.getInstance().onStart(new GPlusCallback() {
			@Override
			public void onConnect() {
				popUp.remove();
				// Mirrors the button's onConnect, but sends no GPLUS_CONFIRMED event and does not
				// check for the SOCIAL_PUPPY achievement.
				ParseSingleton.getInstance().isParseReady = true;
				if (!ParseSingleton.getInstance().isGPlusLogin) {
					FuseboxxSingleton.getInstance().trackEvent("USER_LOGIN", "", "");
					ParseSingleton.getInstance().isGPlusLogin = true;
				}
				L.wtf("sign in on GPLUS succeed");
				trackIfFirstLogin();
			}

			@Override
			public void signInRequired() {
				popUp.remove();
				L.wtf("Sign in Required on GPLUS");
			}
		});
	}

	/**
	 * The popup's children are added in order. For example, "play" is placed at (262, 576) scaled
	 * to 0.75 with no label, because its text key is null. "stickers" is placed at (361, 324)
	 * scaled to 0.65 and labelled at y 40 with font size 33. Both tutorial texts are drawn at size
	 * 30 in a brown tint.
	 */
	private void createPopup(PopupCallback popupCallback) {
		TutorialPopup popup = new TutorialPopup(popupCallback);
		Color color = new Color(0.64f, 0.38f, 0.16f, 1f);
		createText(popup, "main menu tutorial text 1", 716, 30, color);
		placeDisplay(popup, "gfx/mainmenu.pack", "play", null, .75f, 262, 576, 0, 0);
		createText(popup, "main menu tutorial text 2", 476, 30, color);
		placeDisplay(popup, "gfx/buttons.pack", "stickers", "sticker button text", .65f, 361, 324, 33, 40);
		addActor(popup);
		popup.pop();
	}

	/**
	 * The text is centered across the parent's full width at y in the parent's coordinates, and is
	 * added as a child so it moves with the button. Each call generates a font at fontSize for
	 * that text, and the tint, when given, is applied to the font itself.
	 */
	private DisplayText createText(DisplayObject display, String textKey, int y, int fontSize, Color color) {
		String text = Assets.getInstance().getString(textKey);
		BitmapFont font = Assets.getInstance().generateFont(fontSize, text);
		if (color != null) {
			font.setColor(color);
		}
		DisplayText textDisplay = new DisplayText(text, font);
		textDisplay.setPreferedWidth(display.getWidth());
		textDisplay.setAlignment(Align.center);
		textDisplay.setPosition(0, y);
		display.addActor(textDisplay);
		return textDisplay;
	}

	/**
	 * Note the argument order: fontSize comes before textY here, while createText takes y before
	 * fontSize. So the call (…, 33, 40) gives a font size of 33 and a label at y 40.
	 */
	private void placeDisplay(DisplayObject parent, String atlasName, String itemName, String textKey, float scale, int x, int y, int fontSize,
			int textY) {
		TextureAtlas textureAtlas = Assets.getInstance().get(atlasName);
		TextureRegion itemRegion = textureAtlas.findRegion(itemName);
		DisplayObject display = new DisplayObject(itemRegion);
		display.setScale(scale);
		display.setPosition(x, y);
		// A null textKey places the image with no label.
		if (textKey != null)
			createText(display, textKey, textY, fontSize, null);
		parent.addActor(display);
	}

	/**
	 * Called from every successful login callback, but the stored flag is cleared after the first
	 * event, so FIRST_LOGIN is sent at most once whichever network logs in first.
	 */
	private void trackIfFirstLogin() {
		if (SavePrefs.getPrefs("FIRST_LOGIN")) {
			FuseboxxSingleton.getInstance().trackEvent("FIRST_LOGIN", "", "");
			SavePrefs.setPrefs("FIRST_LOGIN", false);
		}
	}

}
