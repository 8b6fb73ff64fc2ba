/*
 * Keeps one shared FuseboxxFecade and forwards event tracking, ad display and purchase reporting
 * to it. getInstance creates the instance on first use; init stores the facade, and until then
 * every forwarding method returns without effect.
 */
package com.garranix.cutepuppyslotmachine.fuseboxx;

public class FuseboxxSingleton {

	private static FuseboxxSingleton instance;
	private FuseboxxFecade fuseboxx;

	public static FuseboxxSingleton getInstance() {
		if (instance == null) {
			instance = new FuseboxxSingleton();
		}
		return instance;
	}

	public void init(FuseboxxFecade fuseboxx) {
		this.fuseboxx = fuseboxx;
	}

	public void trackEvent(String evt,String key,String value) {
		if (fuseboxx != null) {
			fuseboxx.trackEvent(evt,key,value);
		}
	}
	
	public void displayAd() {
		if (fuseboxx != null) {
			fuseboxx.displayAd();
		}
	}
	
	public void trackIAP(String purchaseState, String purchaseToken, String productID,String orderID, long purchaseTime,String developerPayload) {
		if (fuseboxx != null) {
			fuseboxx.trackIAP(purchaseState, purchaseToken, productID, orderID, purchaseTime, developerPayload);
		}
	}

}
