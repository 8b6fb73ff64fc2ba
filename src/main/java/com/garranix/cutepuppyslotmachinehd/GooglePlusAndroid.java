/*
 * Runs Google Plus sign-in through a GoogleApiClient and passes the signed-in user's id to
 * ParseFecade. onStart stores the game's callback and connects. A failure goes to
 * onConnectionFailed, which keeps the resolution and may launch it through resolveSignInError. The
 * outcome returns through onActivityResult, which sets the state and reconnects. On success,
 * onConnected hands the Person id to parse.logInToGooglePlus. The host activity must forward
 * onStop and onActivityResult.
 */
package com.garranix.cutepuppyslotmachinehd;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.garranix.cutepuppyslotmachine.gplus.GPlusCallback;
import com.garranix.cutepuppyslotmachine.gplus.GPlusFecade;
import com.garranix.cutepuppyslotmachine.parse.ParseFecade;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

public class GooglePlusAndroid implements GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,GPlusFecade {
	
	private GoogleApiClient mGoogleApiClient;
	/**
	 * Request code used by startIntentSenderForResult and matched again in onActivityResult.
	 */
	public static final int RC_SIGN_IN = 1003;
	private static final String TAG = "GooglePlusAndroid";
	
	private static final int STATE_DEFAULT = 0;
    private static final int STATE_SIGN_IN = 1;
    private static final int STATE_IN_PROGRESS = 2;

    /**
     * Holds STATE_DEFAULT, STATE_SIGN_IN or STATE_IN_PROGRESS. STATE_IN_PROGRESS stops
     * onConnectionFailed from replacing the stored resolution while one is on screen.
     */
    private int mSignInProgress;
	
    private PendingIntent mSignInIntent;
    private int mSignInError;
	private GPlusCallback callback;
	private Activity activity;
    private ParseFecade parse;
    
    
	public GooglePlusAndroid(Activity act,ParseFecade parse)
	{
		activity = act;
		this.parse = parse;
		
		
		Log.d(TAG,"initializing Google Plus Android.");
		 
		// Initializing google plus api client
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(Plus.API, null)
                .addScope(Plus.SCOPE_PLUS_LOGIN).build();
	}
	
   @Override
   public void onConnectionFailed(ConnectionResult result)
   {
   
	   Log.i(TAG, "onConnectionFailed: ConnectionResult.getErrorCode() = " + result.getErrorCode());

        // Skipped while a resolution is showing, so its pending intent is not overwritten by a
        // later failure.
        if (mSignInProgress != STATE_IN_PROGRESS)
        {
            mSignInIntent = result.getResolution();

            mSignInError = result.getErrorCode();

            if (mSignInProgress == STATE_SIGN_IN)
            {
                // STATE_SIGN_IN indicates the user already clicked the sign in button
                // so we should continue processing errors until the user is signed in
                // or they click cancel.
            	resolveSignInError();
            }
        }

        // Checked in every state, so the callback hears about a required sign-in even while a
        // resolution is in progress.
        if (result.getErrorCode() == ConnectionResult.SIGN_IN_REQUIRED)
        {
            // Let the game know that the user has to sign in.
        	if(callback != null)
        		callback.signInRequired();
        }

   }

   private void resolveSignInError()
   {
       // Null before any failure, or when the last ConnectionResult offered no resolution.
       if (mSignInIntent != null)
       {
           try
           {
               // The state is set before launching, so failures that arrive meanwhile do not
               // launch a second resolution.
               mSignInProgress = STATE_IN_PROGRESS;
               activity.startIntentSenderForResult(mSignInIntent.getIntentSender(), RC_SIGN_IN, null, 0, 0, 0);
           }
           catch (IntentSender.SendIntentException e)
           {

               Log.i(TAG, "Sign in intent could not be sent: " + e.getLocalizedMessage());
               // The intent was canceled before it was sent.  Attempt to connect to
               // get an updated ConnectionResult.
               mSignInProgress = STATE_SIGN_IN;
               mGoogleApiClient.connect();
           }
       }
       else
       {

           Log.d(TAG, "Google Play Service Error");

           // No resolution is available, so just try connecting again
           // unless a sign in is already being handled.
           if (mSignInProgress == STATE_DEFAULT){
        	   
        	   
        	   mGoogleApiClient.connect();
           }
       }
   }

 
	@Override
	public void onConnected(Bundle connectionHint)
	{
		
		Log.d(TAG, "google plus succesfully connected!");
		
		if(mGoogleApiClient != null)
		{
			Person currentUser = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
		
				// A Person without an id sends nothing to parse and fires no callback.
				if (currentUser != null)
				{
					if (currentUser.hasId())
					{
						String userId = currentUser.getId();
					
						parse.logInToGooglePlus(userId, callback);
					
						Log.d(TAG, "User id " + currentUser.getId());		
					}
				}else{
					
					callback.signInRequired();
				}
			}	
	}

	@Override
	public void onConnectionSuspended(int cause)
	{
		
		Log.d(TAG, "google plus connection suspended");
		
		if (mGoogleApiClient.isConnected())
			mGoogleApiClient.connect();
		
		
	}

	@Override
	public void onStart(GPlusCallback callback)
	{
		
		this.callback = callback;
		
		mGoogleApiClient.connect();

		Log.d(TAG, "google plus is connecting for first time");
	
	}
	
	public void onStop()
	{
		if (mGoogleApiClient.isConnected())
			mGoogleApiClient.disconnect();
		
		Log.d(TAG, "google plus stop");
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {

		switch (requestCode)
		{
		// RESULT_OK sets STATE_SIGN_IN, so a further failure is resolved again automatically. Any
		// other response resets to STATE_DEFAULT. In both cases connect is retried unless the
		// client is already connecting.
		case RC_SIGN_IN:
			if (responseCode == Activity.RESULT_OK) {
				mSignInProgress = STATE_SIGN_IN;
			} else {
				mSignInProgress = STATE_DEFAULT;
			}

			if (!mGoogleApiClient.isConnecting()) {
				mGoogleApiClient.connect();
			}
			break;
		}

	}
	
	/**
	 * Stores the callback and launches the stored resolution. If there is none and the state is
	 * default, it just reconnects.
	 */
	@Override
	public void connect(GPlusCallback callback){
		
		this.callback = callback;
		resolveSignInError();
		
	}
	/**
	 * Reconnects only when ParseSingleton reports a Google Plus login.
	 */
	public void startAgain(){
		
		if(ParseSingleton.getInstance().isLoginToGooglePlus()){
			mGoogleApiClient.connect();
		} 
	}
	
	public void SignOutGooglePlus(){
		
		// The default account is cleared only when parse reports a Google Plus login, and only on a
		// connected client: onStop may have disconnected it.
		if (ParseSingleton.getInstance().isLoginToGooglePlus()) {
			if (mGoogleApiClient.isConnected())
				Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			mGoogleApiClient.disconnect();
			// Back to default, so a later failure is stored but not auto-resolved until connect is
			// called.
			mSignInProgress = STATE_DEFAULT;
			
			Log.e(TAG, "google plus LogOut succesfully!");

        }
		// Logged on every call, including when no Google Plus login was recorded.
		Log.e(TAG, "google plus LogOut succesfully!!!!!!!!!!!!!!");
		
	}


}
