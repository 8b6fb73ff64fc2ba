/*
 * Checks start-up end to end: startGame runs frames until the loading screen is gone. After that
 * the asset manager must report full progress, each listed atlas must be found under
 * gfx/NAME.pack, and all four dog skeletons must hold animations. The second test checks
 * LanguagesManager's lookups.
 */
package com.garranix.cutepuppyslotmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.esotericsoftware.spine.SkeletonData;
import com.garranix.cutepuppyslotmachine.display.screens.MainMenuScreen;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.garranix.cutepuppyslotmachine.utils.LanguagesManager;

public class StartupTest
{
	private static final String[] ATLASES = { "slotmachine", "slotmachine2", "roulette", "doubler", "dailybonus",
			"sticker", "inapp", "notenoughcoins", "mainmenu", "buttons" };

	@Test
	public void startLoadsEveryAssetAndReachesTheMainMenu()
	{
		CutePuppySlotMachineMain game = GdxTestSupport.startGame();

		assertTrue(game.getScreen() instanceof MainMenuScreen);
		Assets assets = Assets.getInstance();
		assertEquals(1f, assets.manager.getProgress(), 0f);
		for (String atlas : ATLASES)
			assertNotNull(atlas, assets.get("gfx/" + atlas + ".pack"));
		for (SkeletonData dog : new SkeletonData[] { assets.dog1SkeletonData, assets.dog2SkeletonData,
				assets.dog3SkeletonData, assets.dog4SkeletonData })
			assertTrue(dog.getAnimations().size > 0);
	}

	@Test
	public void unknownKeyAnswersTheKeyItself()
	{
		// LanguagesManager parses its XML through Gdx.files on the first getInstance, so the
		// backend must be booted before it.
		GdxTestSupport.boot();
		LanguagesManager lang = LanguagesManager.getInstance();

		assertEquals("no such text key", lang.getString("no such text key"));
		// A key present in strings.xml must map to different text, which shows the table was read
		// rather than every lookup falling through to the key.
		assertNotEquals("ok button text", lang.getString("ok button text"));
	}
}
