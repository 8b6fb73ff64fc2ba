/*
 * Contract for starting a purchase by product id, answered through PurchaseCallback.
 */
package com.garranix.cutepuppyslotmachine.inapp;

public interface InAppBillingFecade {

	void purchase(String productId,PurchaseCallback callback);
}
