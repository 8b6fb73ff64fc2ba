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
	 * Requires init to have supplied a facade before any purchase is attempted.
	 */
	public void purchase(String itemName,PurchaseCallback callback) {
		inapp.purchase(itemName,callback);
	}
}
