package com.game.framework.listeners;

import com.game.framework.display.DisplayObject;

/**
 * Listen to when the actor is clicked.
 */
public interface ActorClickListener 
{
	/**
	 * The clicked display object is passed in, so one listener can serve several actors.
	 */
	public abstract void clicked(DisplayObject actor);
}
