/*
 * Holds one lazily created instance that forwards calls to a TapjoyFecade. Until init supplies an
 * implementation, every void call does nothing and both boolean queries return false, so callers
 * never need to check whether one was set.
 */
package com.garranix.cutepuppyslotmachine.tapjoy;

public class TapjoySingleton {
	private static TapjoySingleton instance;
	private TapjoyFecade tapjoy;
	
	
	public static TapjoySingleton getInstance(){
		if (instance == null) instance = new TapjoySingleton();
		return instance;
	}
	
	/**
	 * Replaces any earlier implementation; passing null turns every call back into a no-op.
	 */
	public void init(TapjoyFecade tapjoy) {
		this.tapjoy = tapjoy;
	}
	
	public void showOfferWall() {
		if (tapjoy != null) tapjoy.showOfferWall();
	}
	
	public void showFullScreenAd() {
		if (tapjoy != null) tapjoy.showFullScreenAd();
	}
	
	public void actionEngage(TapjoyAction action) {
		if (tapjoy != null) tapjoy.actionEngage(action);
	}
	
	public boolean isConnected() {
		return tapjoy != null ? tapjoy.isConnected() : false;
	}
	
	public void displayAd() {
		if (tapjoy != null) tapjoy.displayAd();
	}
	
	public boolean isAdDisplayed() {
		return tapjoy != null ? tapjoy.isAdDisplayed() : false;
	}

	public void loadDBSBanner() {
		if (tapjoy != null) tapjoy.loadDBSBanner();
	}
}
