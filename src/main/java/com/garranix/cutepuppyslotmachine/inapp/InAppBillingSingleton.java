package com.garranix.cutepuppyslotmachine.inapp;

public class InAppBillingSingleton {

	private static InAppBillingSingleton instance;
	private InAppBillingFecade inapp;

	public static InAppBillingSingleton getInstance() {
		if (instance == null) {
			instance = new InAppBillingSingleton();
		}
		return instance;
	}

	public void init(InAppBillingFecade inapp) {
		this.inapp = inapp;
	}

	/**
	 * Does nothing while no facade is set, as when the game runs offline.
	 */
	public void purchase(String itemName,PurchaseCallback callback) {
		if (inapp != null) {
			inapp.purchase(itemName,callback);
		}
	}
}
