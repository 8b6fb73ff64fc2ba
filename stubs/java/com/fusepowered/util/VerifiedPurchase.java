/*
 * Plain local stand-in for the Fuse SDK's VerifiedPurchase (com.fusepowered.util): a Google Play
 * purchase handed to FuseAPI.registerInAppPurchase.
 */
package com.fusepowered.util;

public class VerifiedPurchase {
	public final String purchaseState, purchaseToken, productId, orderId, developerPayload;
	public final long purchaseTime;

	public VerifiedPurchase(String purchaseState, String purchaseToken, String productId, String orderId,
			long purchaseTime, String developerPayload) {
		this.purchaseState = purchaseState;
		this.purchaseToken = purchaseToken;
		this.productId = productId;
		this.orderId = orderId;
		this.purchaseTime = purchaseTime;
		this.developerPayload = developerPayload;
	}
}
