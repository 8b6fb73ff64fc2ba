package com.garranix.cutepuppyslotmachinehd;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.garranix.cutepuppyslotmachine.inapp.InAppBillingFecade;
import com.garranix.cutepuppyslotmachine.inapp.PurchaseCallback;
import com.garranix.cutepuppyslotmachinehd.util.IabHelper;
import com.garranix.cutepuppyslotmachinehd.util.IabResult;
import com.garranix.cutepuppyslotmachinehd.util.Inventory;
import com.garranix.cutepuppyslotmachinehd.util.Purchase;
import com.fusepowered.util.VerifiedPurchase;

/**
 * Wraps IabHelper; setup runs in the constructor, and onActivityResult and onDestroy must be
 * forwarded from the activity.
 */
public class InAppBillingAndroid implements InAppBillingFecade {
	static final String TAG = "Cute Puppies";

	// (arbitrary) request code for the purchase flow
	public static final int RC_REQUEST = 10001;

	
	// The helper object
	IabHelper mHelper;
	// Listener that's called when we finish querying the items we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,	Inventory inventory) {

			Log.d(TAG, "Query inventory finished.");
			// mHelper is null after onDestroy, so results that arrive later are dropped.
			if (mHelper == null)
				return;

			// Is it a failure?
			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");

		}
	};

	private Activity activity;
	
	public InAppBillingAndroid(Activity act){
		
		
		activity = act;
		String base64EncodedPublicKey = activity.getResources().getString(R.string.pub_key);
		
		// Create the helper, passing it our context and the public key to
		// verify signatures with
		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(activity, base64EncodedPublicKey);
		
		// enable debug logging (for a production application, you should set
		// this to false).
		mHelper.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		Log.d(TAG, "Starting setup.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {

				Log.d(TAG, "Setup finished.");

				// If setup fails, no inventory query is made.
				if (!result.isSuccess()) {
					Log.d(TAG, "PROBLEM SETTING UP IN AP BILLING.");
					return;
				}

				// Have we been disposed of in the meantime? If so, quit.
				if (mHelper == null)
					return;

				// IAB is fully set up. Now, let's get an inventory of stuff we
				// own.
				Log.d(TAG, "Setup successful. Querying inventory.");
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}

	// Fires off the purchase flow
	public void purchase(String productId, final PurchaseCallback callback) {

		Log.d(TAG, "Buying " + productId);

		// The purchase flow is launched with an empty developer payload.
		String payload = "";

		// listener that's called when we finish the purchase flow
		IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
			public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

				Log.d(TAG, "Purchase finished: " + result + ", purchase: "	+ purchase);

				// if we were disposed of in the meantime, quit.
				if (mHelper == null)
					return;

				if (result.isFailure()) {
					complain("Error purchasing: " + result);
					return;
				}

				Log.d(TAG, "Purchase successful.");

				// The numeric purchase state is passed on as text, so 0 becomes "0".
				String purchaseState = purchase.getPurchaseState() + "";
		    	String purchaseToken = purchase.getToken();
		    	String productID = purchase.getSku();
		    	String orderID = purchase.getOrderId();
		    	long purchaseTime = purchase.getPurchaseTime();
		    	String developerPayload = purchase.getDeveloperPayload();
		    	
		    	VerifiedPurchase verifiedPurchase = new VerifiedPurchase(purchaseState, purchaseToken, productID,orderID, purchaseTime, developerPayload);

		    	// Consumed right away so the same product can be bought again; callback.purchased
		    	// runs without waiting for consumption to finish.
		    	mHelper.consumeAsync(purchase, mConsumeFinishedListener);
		    	
				callback.purchased(purchaseState, purchaseToken, productID,orderID, purchaseTime, developerPayload);

			}

		};

		mHelper.launchPurchaseFlow(activity, productId, RC_REQUEST,
									mPurchaseFinishedListener, payload);
	}

	// Called when consumption is complete
		IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
			public void onConsumeFinished(Purchase purchase, IabResult result) {
				Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

				// if we were disposed of in the meantime, quit.
				if (mHelper == null)
					return;

				if (result.isSuccess()) {
					Log.d(TAG, purchase.getItemType() + " Succesfully consumed");
				} else {
					complain("Error while consuming: " + result);
				}
			}
		};
	

	void complain(String message) {
		Log.e(TAG, "In App billing Error: " + message);

	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data){

	    Log.d(TAG,  "onActivityResult(" + requestCode + "," + resultCode + "," + data);
	        if (mHelper == null) 
	        	return false;

	        // Pass on the activity result to the helper for handling
	        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
	            // not handled by the billing helper
	        }
	        else {
	            Log.d(TAG,  "onActivityResult handled by IABUtil.");
	            return true;
	        }

	    return false;
	}


	public void onDestroy() {
			
		// Set to null afterwards so pending listeners see it and return early.
		if (mHelper != null) mHelper.dispose();
		
		mHelper = null;
	}

}
