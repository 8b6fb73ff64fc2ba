/*
 * Tests the framework through the real game, started once for the whole class: taps on enabled and
 * disabled buttons, ScreenManager swapping screens with deferred disposal, and a popup's scale
 * animation. All tests share one game, and the current screen carries over from one test to the
 * next. popScalesThePopupFromZeroToOne uses whatever DisplayScreen it finds, so it does not depend
 * on a particular screen.
 */
package com.game.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.garranix.cutepuppyslotmachine.CutePuppySlotMachineMain;
import com.garranix.cutepuppyslotmachine.GdxTestSupport;
import com.garranix.cutepuppyslotmachine.display.objects.TutorialPopup;
import com.garranix.cutepuppyslotmachine.display.screens.MainMenuScreen;
import com.garranix.cutepuppyslotmachine.display.screens.PayTableScreen;
import com.garranix.cutepuppyslotmachine.listeners.PopupCallback;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.manager.ScreenManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class EngineTest
{
	private static CutePuppySlotMachineMain game;

	@BeforeClass
	public static void startGame()
	{
		game = GdxTestSupport.startGame();
	}

	@Test
	public void tapReachesAnEnabledButtonOnly()
	{
		ScreenManager.getInstance().setScreen(PayTableScreen.class);
		GdxTestSupport.frame(game);
		DisplayScreen screen = (DisplayScreen) game.getScreen();
		ImageTextButton back = null;
		// The last ImageTextButton among the screen's actors is taken as the back button. If there
		// is none, back stays null and the next line fails.
		for (Actor actor : screen.getActors())
			if (actor instanceof ImageTextButton)
				back = (ImageTextButton) actor;

		back.disabled();
		GdxTestSupport.tap(back);
		// A disabled button must swallow the tap, so the same screen instance stays current.
		assertSame(screen, game.getScreen());

		back.enabled();
		GdxTestSupport.tap(back);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void setScreenShowsANewScreenAndRemembersTheOneBefore()
	{
		Screen before = game.getScreen();
		ScreenManager.getInstance().setScreen(PayTableScreen.class);

		assertTrue(game.getScreen() instanceof PayTableScreen);
		assertNotSame(before, game.getScreen());
		// getLastScreen remembers the class of the replaced screen, not the instance.
		assertEquals(before.getClass(), ScreenManager.getInstance().getLastScreen());
		// The replaced screen is disposed only at the next frame, so the caller can finish on it.
		assertTrue(((Stage) before).getActors().size > 0);
		GdxTestSupport.frame(game);
		assertEquals(0, ((Stage) before).getActors().size);
	}

	@Test
	public void popScalesThePopupFromZeroToOne()
	{
		DisplayScreen screen = (DisplayScreen) game.getScreen();
		TutorialPopup popup = new TutorialPopup(new PopupCallback()
		{
			@Override
			public void closed()
			{
			}
		});
		screen.addActor(popup);
		popup.pop();
		// Right after pop, before any frame, the scale is already 0.
		assertEquals(0, popup.getScaleX(), 0);

		// 0.5 s delay, then 0.5 s of growth; a frame is 1/60 s.
		frames(45);
		// 45 frames are 0.75 s, a quarter second into the growth, so the scale lies strictly
		// between 0 and 1.
		assertTrue(popup.getScaleX() > 0 && popup.getScaleX() < 1);
		frames(20);
		// 65 frames in all are about 1.08 s, past the 1 s the whole animation takes, so both axes
		// have settled at 1.
		assertEquals(1, popup.getScaleX(), 1e-4);
		assertEquals(1, popup.getScaleY(), 1e-4);
	}

	/**
	 * Advances the shared game by count frames; nothing moves between calls.
	 */
	private static void frames(int count)
	{
		for (int i = 0; i < count; i++)
			GdxTestSupport.frame(game);
	}
}
