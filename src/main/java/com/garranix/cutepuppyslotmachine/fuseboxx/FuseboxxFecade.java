/*
 * Contract for event tracking, ads, notifications and purchase reporting, reached through
 * FuseboxxSingleton once an implementation is set.
 */
package com.garranix.cutepuppyslotmachine.fuseboxx;

public interface FuseboxxFecade {
	
	void trackEvent(String event,String parameter,String value);
	
	void displayAd();
	
	void displayNotifications();
	
	void trackIAP(String purchaseState, String purchaseToken, String productID,String orderID, long purchaseTime,String developerPayload);
	
}
