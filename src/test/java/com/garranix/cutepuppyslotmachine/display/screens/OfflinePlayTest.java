package com.garranix.cutepuppyslotmachine.display.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.garranix.cutepuppyslotmachine.CutePuppySlotMachineMain;
import com.garranix.cutepuppyslotmachine.GdxTestSupport;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.pref.SavePrefs;
import com.game.framework.manager.ScreenManager;

/** Offline play, as the desktop start and MainActivity without a network run it: no online helper. */
public class OfflinePlayTest
{
	private static CutePuppySlotMachineMain game;

	@BeforeClass
	public static void start()
	{
		GdxTestSupport.freshInstall();
		SavePrefs.init();
		for (String tutorial : new String[] { SavePrefs.MAIN_MENU_TUTORIAL, SavePrefs.SLOT_MACHINE_TUTORIAL_1,
				SavePrefs.DOUBLER_TUTORIAL, SavePrefs.ROULETTE_TUTORIAL })
			SavePrefs.setPrefs(tutorial, false);
		game = GdxTestSupport.startGame();
	}

	@Before
	public void playFromTheMainMenu()
	{
		ScreenManager.getInstance().setScreen(MainMenuScreen.class);
		GdxTestSupport.frame(game);
		// The play button, not the wait for Google Plus that offline never ends.
		GdxTestSupport.tap(stage(), 300, 600);
		GdxTestSupport.frame(game);
		assertTrue(game.getScreen() instanceof SlotMachineScreen);
	}

	@Test
	public void doublerAndRouletteOpenAndTheirExitsReturn()
	{
		for (Class<? extends Screen> screen : Arrays.asList(DoublerScreen.class, RouletteScreen.class))
		{
			ScreenManager.getInstance().setScreen(screen);
			GdxTestSupport.frame(game);
			// Both screens have their exit button at 72, 209.
			GdxTestSupport.tap(stage(), 150, 250);
			assertTrue(game.getScreen() instanceof SlotMachineScreen);
		}
	}

	@Test
	public void inAppScreenBuysNothingAndItsExitReturns()
	{
		int credits = PlayerPrefs.getInstance().getPlayer().credits;
		ScreenManager.getInstance().setScreen(InAppPurcahseScreen.class);
		GdxTestSupport.frame(game);
		// The buy button of the snack pack, then the exit.
		GdxTestSupport.tap(stage(), 587, 811);
		assertEquals(credits, PlayerPrefs.getInstance().getPlayer().credits);
		GdxTestSupport.tap(stage(), 600, 110);
		assertTrue(game.getScreen() instanceof SlotMachineScreen);
	}

	private static Stage stage()
	{
		return (Stage) game.getScreen();
	}
}
