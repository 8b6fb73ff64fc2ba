package com.game.framework.manager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the game's screens, each built anew from its class, which needs a no-argument
 * constructor.
 */
public class ScreenManager
{
	private static ScreenManager instance;

	private Game game;
	private List<Class<? extends Screen>> screens = new ArrayList<Class<? extends Screen>>();
	private Class<? extends Screen> lastScreen;

	public static ScreenManager getInstance()
	{
		if (instance == null)
			instance = new ScreenManager();
		return instance;
	}

	public void initialize(Game game)
	{
		this.game = game;
	}

	public void addScreen(Class<? extends Screen> screenClass)
	{
		screens.add(screenClass);
	}

	/**
	 * The replaced screen is disposed at the start of the next frame, because the call may come
	 * from inside that screen's own render, such as a tap handler or update.
	 */
	public void setScreen(Class<? extends Screen> screenClass)
	{
		if (!screens.contains(screenClass))
			throw new GdxRuntimeException(screenClass + " was not added");
		Screen screen;
		try
		{
			screen = screenClass.getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new GdxRuntimeException(e);
		}
		final Screen old = game.getScreen();
		game.setScreen(screen);
		if (old != null)
		{
			lastScreen = old.getClass();
			Gdx.app.postRunnable(new Runnable()
			{
				@Override
				public void run()
				{
					old.dispose();
				}
			});
		}
	}

	/**
	 * The class of the screen shown before the current one.
	 */
	public Class<? extends Screen> getLastScreen()
	{
		return lastScreen;
	}
}
