/*
 * Wraps the Fuse SDK for one activity. The constructor starts a session right away with a shared
 * MessageCallback. onPause, onResume and onDestroy suspend, resume and end that session, so the
 * host activity must call them from its matching lifecycle methods. The remaining methods forward
 * events, notifications, the more-games browser and in-app purchases to FuseAPI. Results come back
 * through callbacks that only log or do nothing.
 */
package com.garranix.cutepuppyslotmachinehd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garranix.cutepuppyslotmachine.fuseboxx.FuseboxxFecade;
import com.fusepowered.fuseactivities.FuseApiMoregamesBrowser;
import com.fusepowered.fuseapi.FuseAPI;
import com.fusepowered.util.ChatMessage;
import com.fusepowered.util.FuseAcceptFriendError;
import com.fusepowered.util.FuseAdCallback;
import com.fusepowered.util.FuseAddFriendError;
import com.fusepowered.util.FuseCallback;
import com.fusepowered.util.FuseChatError;
import com.fusepowered.util.FuseFriendsListError;
import com.fusepowered.util.FuseLoginError;
import com.fusepowered.util.FuseMailError;
import com.fusepowered.util.FuseMigrateFriendsError;
import com.fusepowered.util.FuseRejectFriendError;
import com.fusepowered.util.FuseRemoveFriendError;
import com.fusepowered.util.Mail;
import com.fusepowered.util.Player;
import com.fusepowered.util.VerifiedPurchase;

import java.util.ArrayList;
import java.util.HashMap;

public class FuseboxxAndroid implements FuseboxxFecade{


	public static final String API_KEY = "YOUR_FUSE_API_KEY";

	public static final String TAG = "Fuseboxx Android"; 

	/**
	 * Logs ad display, close and click under TAG and takes no other action.
	 */
	public class AdCallback extends FuseAdCallback
	{

		@Override
		public void adDisplayed()
		{

			Log.d(TAG,"Fuse ad displayed succesfully..");
		}

		@Override
		public void adWillClose()
		{

			Log.d(TAG,"Fuse ad closed..");
		}

		@Override
		public void adClicked()
		{

			Log.d(TAG,"Fuse ad clicked..");
		}




	}


	/**
	 * Receives session results from the SDK. Only sessionStartReceived and sessionLoginError do
	 * anything, and both only log. Every other override is empty.
	 */
	public class MessageCallback extends FuseCallback {


		@Override
		public void accountLoginComplete(int acctId, String loginToken)
		{

		}

		@Override
		public void adAvailabilityResponse(int amount, int currencyId)
		{

		}

		@Override
		public void timeUpdated(int utcUnixTime)
		{

		}


		@Override
		public void rewardRedeemed(int amount, int currencyId, String advertisingUrl, String advertisingImageUrl)
		{


		}

		@Override
		public void mailListReceived(ArrayList<Mail> list, String nextPageUrl)
		{
		}

		@Override
		public void mailAcknowledged(int countRemaining, String mailId, int mailType)
		{
		}

		@Override
		public void mailListError(FuseMailError error)
		{

		}

		@Override
		public void mailError(FuseMailError error, int groupId)
		{

		}

		@Override
		public void incentiveActionCompletedStatus(String status)
		{

		}

		@Override
		public void notificationAction(String actionUrl)
		{

		}

		@Override
		public void callback()
		{
		}

		@Override
		public void sessionStartReceived()
		{
			Log.d(TAG,"fuseboxx session start");
		}

		@Override
		public void sessionLoginError(FuseLoginError error)
		{

			Log.d(TAG,"fuseboxx error : " + error.getErrorCode());
		}

		@Override
		public void chatListReceived(ArrayList<ChatMessage> info,
				String nextUrl) {

		}

		@Override
		public void chatListError(FuseChatError error) {

		}

		@Override
		public void purchaseVerification(int status, String receiptId,
				String historyURL) {

		}

		@Override
		public void friendsListUpdated(ArrayList<Player> info) {

		}

		@Override
		public void friendsListError(FuseFriendsListError error) {

		}

		@Override
		public void friendAdded(String fromId, FuseAddFriendError error) {

		}

		@Override
		public void friendAccepted(String fromId,
				FuseAcceptFriendError error) {

		}

		@Override
		public void friendRejected(String fromId,
				FuseRejectFriendError error) {

		}

		@Override
		public void friendRemoved(String fromId,
				FuseRemoveFriendError error) {

		}

		@Override
		public void friendsMigrated(String fromId,
				FuseMigrateFriendsError error) {

		}

		@Override
		public void gameConfigurationReceived() {

		}




	}


	private Activity activity;
	private MessageCallback callback;
	
	public FuseboxxAndroid(Activity act){

		activity = act;
		Context context = activity.getApplicationContext();
		callback = new MessageCallback();
		// The session starts on construction, so the Activity must be fully usable when this
		// object is built. callback is kept so onResume can hand the same instance back.
		FuseAPI.startSession(API_KEY, activity, context,callback);
		
		Intent i = new Intent(context, MainActivity.class);
		
		Log.d(TAG, "testing GCM");

	}
	
	public void onPause(){
    	
    	FuseAPI.suspendSession();
    }

    public void onResume(){
    	
    	// Reuses the callback given to startSession, so session events keep going to the same
    	// handler after a resume.
    	FuseAPI.resumeSession(activity, callback);
    }

	public void onDestroy(){
		
		FuseAPI.endSession();

	}
	
	public void trackEvent(String eventName, String parameter, String value){
		
		// The map is left empty, so the event is sent with no numeric variables. parameter and
		// value are passed through unchanged.
		HashMap<String, Number> variables = new HashMap<String, Number>();
	
    	FuseAPI.registerEvent(eventName, parameter, value, variables);
    	Log.d(TAG, "Registering event " + eventName);
	}
	
	public void displayNotifications(){
		
		FuseAPI.displayNotifications(new AlertDialog.Builder(activity));
	}
	public void displayAd()
	{
				
		// Posts to the activity's UI thread, so this can be called from a non-UI thread.
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				FuseAPI.displayMoreGames(new FuseApiMoregamesBrowser());
	
			}
		});

	}
	
	
	public void trackIAP(String purchaseState, String purchaseToken, String productID, String orderID, long purchaseTime, String developerPayload)
    {

    	// purchaseTime and the string fields go into VerifiedPurchase unchanged, in the same order
    	// as the parameters.
    	VerifiedPurchase verifiedPurchase = new VerifiedPurchase(purchaseState, purchaseToken, productID,orderID, purchaseTime, developerPayload);
    	
    	// A new anonymous MessageCallback handles verification. It logs and then calls the empty
    	// base handler, so the status is not checked.
    	FuseAPI.registerInAppPurchase(verifiedPurchase, new MessageCallback()
    	{
    		 @Override public void purchaseVerification(int status, String receiptId, String historyURL)
    		 {
    			 Log.d(TAG,"fuse IAP tracking succeeded..");
    	        super.purchaseVerification(status,receiptId,historyURL);
    		 }
    		
    	});

    }
	
	

}
