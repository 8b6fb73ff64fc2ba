/*
 * Receives purchase details: state, item name, price, symbol, time and product id.
 */
package com.garranix.cutepuppyslotmachine.inapp;

public interface PurchaseCallback {

	public void purchased(String purchaseState,String skuName,String skuPrice,String skuSymbol,long purchaseTime,String productID);
}
