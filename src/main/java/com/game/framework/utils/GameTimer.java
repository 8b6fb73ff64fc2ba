package com.game.framework.utils;

/**
 * Counts the time given to act. isDone() is true once duration has passed; a repeating timer is
 * done only in the act call that completes each period.
 */
public class GameTimer
{
	private float duration;
	private boolean repeat;
	private float time;
	private boolean done;

	public GameTimer(float duration, boolean repeat)
	{
		this.duration = duration;
		this.repeat = repeat;
	}

	public void act(float delta)
	{
		if (repeat)
			done = false;
		time += delta;
		if (time >= duration)
		{
			done = true;
			if (repeat)
				time -= duration;
		}
	}

	public boolean isDone()
	{
		return done;
	}
}
