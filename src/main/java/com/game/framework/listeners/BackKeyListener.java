/*
 * Callback contract invoked when the back key is pressed.
 */
package com.game.framework.listeners;

public interface BackKeyListener 
{
	public abstract void backPressed();
}
