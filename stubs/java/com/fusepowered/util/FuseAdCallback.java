/*
 * Plain local stand-in for the Fuse SDK's FuseAdCallback (com.fusepowered.util): the events of a
 * shown ad.
 */
package com.fusepowered.util;

public abstract class FuseAdCallback {
	public abstract void adDisplayed();

	public abstract void adWillClose();

	public abstract void adClicked();
}
