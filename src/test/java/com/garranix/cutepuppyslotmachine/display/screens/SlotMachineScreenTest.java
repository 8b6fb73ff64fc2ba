/*
 * Drives SlotMachineScreen with taps and frames on one game started for the class. Before each
 * test the preferences are wiped and the slot tutorials turned off. Each test also gets an offline
 * Parse that reports a Facebook login, a mock leaderboard and a newly shown slot machine screen.
 * endSpin finishes spins with every reel symbol forced to one type, so wins are repeatable. The
 * Slot and WinLinesMatrix checks need no screen.
 */
package com.garranix.cutepuppyslotmachine.display.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.garranix.cutepuppyslotmachine.CutePuppySlotMachineMain;
import com.garranix.cutepuppyslotmachine.GdxTestSupport;
import com.garranix.cutepuppyslotmachine.display.objects.NotEnoughCoinsPopup;
import com.garranix.cutepuppyslotmachine.display.objects.Slot;
import com.garranix.cutepuppyslotmachine.display.objects.SlotMachineDisplay;
import com.garranix.cutepuppyslotmachine.display.objects.StickerAcquiredPopup;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardFecade;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardSingleton;
import com.garranix.cutepuppyslotmachine.parse.OfflineParse;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.parse.model.Player;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.pref.SavePrefs;
import com.garranix.cutepuppyslotmachine.utils.WinLinesMatrix;
import com.game.framework.manager.ScreenManager;

public class SlotMachineScreenTest
{
	private static CutePuppySlotMachineMain game;
	private LeaderboardFecade leaderboard;
	private SlotMachineScreen screen;
	private Player player;

	@BeforeClass
	public static void start()
	{
		game = GdxTestSupport.startGame();
	}

	@Before
	public void openScreen()
	{
		// The wipe comes before SavePrefs.init so each test counts from fresh-install values: 2000
		// credits and a spin count of 0.
		GdxTestSupport.freshInstall();
		SavePrefs.init();
		SavePrefs.setPrefs(SavePrefs.SLOT_MACHINE_TUTORIAL_1, false);
		SavePrefs.setPrefs(SavePrefs.SLOT_MACHINE_TUTORIAL_2, false);
		// Offline play as the main menu starts it, here also signed in to Facebook.
		ParseSingleton.getInstance().init(new OfflineParse() {
			@Override
			public boolean isLoginToFacebook()
			{
				return true;
			}
		});
		ParseSingleton.getInstance().loginToFacebook(() -> {});
		// The mock records Facebook posts so creditLevelPostsOnceOnFacebook can count them.
		leaderboard = mock(LeaderboardFecade.class);
		LeaderboardSingleton.getInstance().init(leaderboard);
		// One frame after setScreen lets the replaced screen be disposed before this one is used.
		ScreenManager.getInstance().setScreen(SlotMachineScreen.class);
		GdxTestSupport.frame(game);
		screen = (SlotMachineScreen) game.getScreen();
		player = PlayerPrefs.getInstance().getPlayer();
	}

	@Test
	public void spinTakesTheBetAndCreditsTheWin()
	{
		int bet = PlayerPrefs.getInstance().getSlotMachineStatus().getTotalBet();
		GdxTestSupport.tap(screen.spinButton);
		// The bet comes off at the tap, before any frame; with a total bet of 100 the balance
		// would read 1900.
		assertEquals(2000 - bet, player.credits);
		assertEquals(1, SavePrefs.getIntPrefs(SavePrefs.SPIN_COUNT));

		int win = endSpin(Slot.SlotType.TYPE1);
		assertTrue(win > 0);
		assertEquals(2000 - bet + win, player.credits);
	}

	@Test
	public void payLinesReadTheRowsInTheWindow()
	{
		GdxTestSupport.tap(screen.spinButton);
		endSpin(Slot.SlotType.TYPE1);
		// Each child of the display is a reel. Entries 1 to 3 of its slotList are the visible rows
		// and must lie inside the stage band from y 595 to 997.
		for (Actor actor : find(SlotMachineDisplay.class).getChildren())
			for (int row = 1; row <= 3; row++)
			{
				Slot slot = ((Slot) actor).slotList.get(row);
				float y = slot.localToStageCoordinates(new Vector2()).y;
				assertTrue("row " + row + " at " + y, y >= 595 && y + slot.getHeight() <= 997);
			}
	}

	@Test
	public void tooFewCreditsOnlyPopsNotEnoughCoins()
	{
		// With zero credits the tap only opens the popup: no bet is taken and the spin counter
		// stays at 0.
		player.credits = 0;
		GdxTestSupport.tap(screen.spinButton);
		assertNotNull(find(NotEnoughCoinsPopup.class));
		assertEquals(0, player.credits);
		assertEquals(0, SavePrefs.getIntPrefs(SavePrefs.SPIN_COUNT));
	}

	@Test
	public void doubleButtonStakesTheWinInDoublerScreen()
	{
		// Before any win, the double button does nothing and the screen stays.
		GdxTestSupport.tap(screen.doubleButton);
		assertSame(screen, game.getScreen());

		GdxTestSupport.tap(screen.spinButton);
		int win = endSpin(Slot.SlotType.TYPE1);
		GdxTestSupport.tap(screen.doubleButton);
		assertTrue(game.getScreen() instanceof DoublerScreen);
		// The whole win of the spin carries over as the doubler's stake.
		assertEquals(win, PlayerPrefs.getInstance().getSlotMachineStatus().getWinTotal());
	}

	@Test
	public void bonusRoundOpensRouletteScreen() throws Exception
	{
		GdxTestSupport.tap(screen.spinButton);
		endSpin(Slot.SlotType.TYPE1);
		assertSame(screen, game.getScreen());

		// Lucky symbols cannot be forced onto the reels (only those built lucky can animate), so the
		// machine's answer is set and the end of the spin reported again.
		Field bonus = SlotMachineDisplay.class.getDeclaredField("isBonusRound");
		// isBonusRound is not public, so reflection needs setAccessible to write it.
		bonus.setAccessible(true);
		bonus.set(find(SlotMachineDisplay.class), true);
		// Calling spinEnded again makes the screen read the forced flag and switch to the
		// roulette.
		screen.spinEnded();
		assertTrue(game.getScreen() instanceof RouletteScreen);
	}

	@Test
	public void stickerComesWhenItsSpinsRunOut()
	{
		// With 2 spins to go, the first spin leaves the sticker count alone. The second awards one
		// sticker, shows the popup and resets the counter to 50.
		SavePrefs.setIntPrefs(SavePrefs.NUM_SPIN_TO_GET_STICKER, 2);
		int stickers = ParseSingleton.getInstance().getUSerSticker().stickerArray.length;
		GdxTestSupport.tap(screen.spinButton);
		endSpin(Slot.SlotType.TYPE1);
		assertEquals(stickers, ParseSingleton.getInstance().getUSerSticker().stickerArray.length);

		GdxTestSupport.tap(screen.spinButton);
		assertNotNull(find(StickerAcquiredPopup.class));
		assertEquals(stickers + 1, ParseSingleton.getInstance().getUSerSticker().stickerArray.length);
		assertEquals(50, SavePrefs.getIntPrefs(SavePrefs.NUM_SPIN_TO_GET_STICKER));
	}

	@Test
	public void creditLevelPostsOnceOnFacebook()
	{
		// At 15000 credits the first spin posts with a second argument of 0. The second spin must
		// not post again, so exactly one call is recorded in total.
		player.credits = 15000;
		GdxTestSupport.tap(screen.spinButton);
		endSpin(Slot.SlotType.TYPE1);
		verify(leaderboard).postAchivementOnFacebook(anyInt(), eq(0));

		GdxTestSupport.tap(screen.spinButton);
		endSpin(Slot.SlotType.TYPE1);
		verify(leaderboard, times(1)).postAchivementOnFacebook(anyInt(), anyInt());
	}

	@Test
	public void eachSymbolKeepsItsTypeAndVolume()
	{
		TextureRegion region = new TextureRegion();
		for (Slot.SlotType type : Slot.SlotType.values())
		{
			// One region serves as both face and animation frame, since only type and volume are
			// checked. Each volume must map back to its own type through getTypeFromVol.
			Slot slot = new Slot(region, new TextureRegion[] { region }, type);
			assertSame(type, slot.getType());
			assertSame(type, Slot.getTypeFromVol(slot.getVolume()));
		}
	}

	@Test
	public void threeMatchingMiddleReelsPay()
	{
		// Volume 5 is TYPE6, whose three of a kind pays 15 a line.
		assertEquals(30, WinLinesMatrix.getWin(new int[] { 0, 5, 5, 5, 1 }, 2));
	}

	/**
	 * Runs frames until the reels stop, every symbol on them made the given one, and returns the
	 * machine's win.
	 */
	private int endSpin(Slot.SlotType type)
	{
		SlotMachineDisplay machine = find(SlotMachineDisplay.class);
		// Stops after at most 300 frames, five seconds at 60 a second. The spin button turns
		// touchable again once the reels stop. Types are set before every frame so symbols that
		// scroll in also carry the chosen type.
		for (int i = 0; i < 300 && !screen.spinButton.isTouchable(); i++)
		{
			for (Actor slot : machine.getChildren())
				((Slot) slot).type = type;
			GdxTestSupport.frame(game);
		}
		// Fails the test when 300 frames were not enough for the reels to stop.
		assertTrue(screen.spinButton.isTouchable());
		return machine.getTotalWin();
	}

	/**
	 * Returns the first top-level actor of the screen that is of the given class, or null;
	 * children of groups are not searched.
	 */
	private <T> T find(Class<T> type)
	{
		for (Actor actor : screen.getActors())
			if (type.isInstance(actor))
				return type.cast(actor);
		return null;
	}
}
