/*
 * Plain local stand-in for Google's in-app billing sample Purchase; the local IabHelper never makes
 * one.
 */
package com.garranix.cutepuppyslotmachinehd.util;

public class Purchase {
	private String itemType, orderId, sku, developerPayload, token;
	private int purchaseState;
	private long purchaseTime;

	public String getItemType() {
		return itemType;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getSku() {
		return sku;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	public int getPurchaseState() {
		return purchaseState;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getToken() {
		return token;
	}
}
