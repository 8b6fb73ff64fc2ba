/*
 * Contract that TapjoySingleton forwards each of its calls to once an implementation is passed to
 * init.
 */
package com.garranix.cutepuppyslotmachine.tapjoy;

public interface TapjoyFecade {
	public void showOfferWall();
	public void showFullScreenAd();
	public void actionEngage(TapjoyAction action);
	public boolean isConnected();
	public void loadDBSBanner();
	public void displayAd();
	public boolean isAdDisplayed();
}
