package com.game.framework.utils;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.game.framework.listeners.BackKeyListener;

/**
 * Turns the Android back key, and Escape on the desktop, into listener.backPressed(). Each
 * DisplayScreen puts it in front of its stage when shown.
 */
public class BackKeyCatcher extends InputAdapter
{
	private static BackKeyCatcher instance;

	public BackKeyListener listener;

	public static BackKeyCatcher getInstance()
	{
		if (instance == null)
			instance = new BackKeyCatcher();
		return instance;
	}

	@Override
	public boolean keyDown(int keycode)
	{
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && listener != null)
		{
			listener.backPressed();
			return true;
		}
		return false;
	}
}
