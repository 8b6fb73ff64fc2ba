/*
 * Boots the slot machine game. The facade constructor hands each platform service to its
 * singleton. create registers every screen with the screen manager and opens the loading screen.
 * The lifecycle callbacks forward pause, resume and dispose to the shared assets and the event
 * tracker. A pause flag, set by pause and cleared by resume, gates render, so no screen is drawn
 * while the app is paused.
 */
package com.garranix.cutepuppyslotmachine;

import com.badlogic.gdx.Game;
import com.garranix.cutepuppyslotmachine.display.screens.DoublerScreen;
import com.garranix.cutepuppyslotmachine.display.screens.InAppPurcahseScreen;
import com.garranix.cutepuppyslotmachine.display.screens.LoadingScreen;
import com.garranix.cutepuppyslotmachine.display.screens.MainMenuScreen;
import com.garranix.cutepuppyslotmachine.display.screens.PayTableScreen;
import com.garranix.cutepuppyslotmachine.display.screens.RouletteScreen;
import com.garranix.cutepuppyslotmachine.display.screens.SlotMachineScreen;
import com.garranix.cutepuppyslotmachine.fuseboxx.FuseboxxFecade;
import com.garranix.cutepuppyslotmachine.fuseboxx.FuseboxxSingleton;
import com.garranix.cutepuppyslotmachine.gplus.GPlusFecade;
import com.garranix.cutepuppyslotmachine.gplus.GPlusSingleton;
import com.garranix.cutepuppyslotmachine.inapp.InAppBillingFecade;
import com.garranix.cutepuppyslotmachine.inapp.InAppBillingSingleton;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardFecade;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardSingleton;
import com.garranix.cutepuppyslotmachine.parse.ParseFecade;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.pref.SavePrefs;
import com.garranix.cutepuppyslotmachine.tapjoy.TapjoyFecade;
import com.garranix.cutepuppyslotmachine.tapjoy.TapjoySingleton;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.manager.ScreenManager;
import com.game.framework.utils.L;

public class CutePuppySlotMachineMain extends Game
{

	private boolean isPause = false;

	public CutePuppySlotMachineMain()
	{
	}

	/**
	 * Each facade is stored in its singleton here, before create runs; the no-argument constructor
	 * skips this and leaves those singletons without a facade.
	 */
	public CutePuppySlotMachineMain(ParseFecade parse, InAppBillingFecade inapp, GPlusFecade gplus, TapjoyFecade tapjoy, LeaderboardFecade leaderboard, FuseboxxFecade fuseboxx)
	{
		ParseSingleton.getInstance().init(parse);
		InAppBillingSingleton.getInstance().init(inapp);
		GPlusSingleton.getInstance().init(gplus);
		TapjoySingleton.getInstance().init(tapjoy);
		LeaderboardSingleton.getInstance().init(leaderboard);
		FuseboxxSingleton.getInstance().init(fuseboxx);
	}

	@Override
	public void create()
	{
		// The manager must be given this game before any screen is added or set.
		ScreenManager.getInstance().initialize(this);

		ScreenManager.getInstance().addScreen(LoadingScreen.class);
		ScreenManager.getInstance().addScreen(MainMenuScreen.class);
		ScreenManager.getInstance().addScreen(SlotMachineScreen.class);
		ScreenManager.getInstance().addScreen(RouletteScreen.class);
		ScreenManager.getInstance().addScreen(DoublerScreen.class);
		ScreenManager.getInstance().addScreen(PayTableScreen.class);
		ScreenManager.getInstance().addScreen(InAppPurcahseScreen.class);

		// A screen can only be selected after it is registered; the loading screen is the first
		// one shown.
		ScreenManager.getInstance().setScreen(LoadingScreen.class);
		
		FuseboxxSingleton.getInstance().trackEvent("SESSION_START", "", "");

		
		SavePrefs.init();
	}

	@Override
	public void render()
	{
		// Replaces the base Game render and passes the fixed Config.DELTA_TIME instead of the
		// measured frame time, so screen timing advances by the same step every frame.
		if(!isPause && getScreen() != null)
			getScreen().render(Config.DELTA_TIME);
	}


	@Override
	public void dispose()
	{
		// Releases all loaded assets before the session end event is recorded.
		Assets.getInstance().dispose();
		FuseboxxSingleton.getInstance().trackEvent("SESSION_END", "", "");
		L.wtf("Game is Dispose");
	}

	@Override
	public void resize(int width, int height)
	{
		getScreen().resize(width, height);
	}

	@Override
	public void pause()
	{
		// Sound is paused together with setting the flag, and resume undoes both.
		Assets.getInstance().pauseSound();
		isPause = true;
		L.wtf("Game is Paused");
	}

	@Override
	public void resume()
	{
		Assets.getInstance().resumeSounds();
		isPause = false;
		L.wtf("Game is Resume");
	}
}
