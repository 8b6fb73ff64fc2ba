/*
 * Writes messages to the libGDX log under one tag: wtf as an ordinary line, e as an error.
 */
package com.game.framework.utils;

import com.badlogic.gdx.Gdx;

/**
 * Logging through libGDX.
 */
public class L
{
	private static final String TAG = "Game";

	public static void wtf(String message)
	{
		Gdx.app.log(TAG, message);
	}

	public static void e(String message)
	{
		Gdx.app.error(TAG, message);
	}
}
