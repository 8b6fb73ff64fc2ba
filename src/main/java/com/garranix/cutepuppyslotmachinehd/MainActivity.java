/*
 * Hosts the libGDX slot machine game on Android and connects platform services to it. onCreate
 * decides online or offline mode once, from the connectivity at that moment. Online mode builds
 * the Parse, billing, Tapjoy, leaderboard, Fuseboxx and (API 9 and up) Google Plus bridges, while
 * offline mode uses OfflineParse and leaves the other bridges null. The game receives all of these
 * bridges. Lifecycle callbacks forward to whichever bridges exist, onActivityResult routes results
 * by request code, and a daily alarm broadcast is scheduled on the first launch. handleError turns
 * a Facebook request error into a dialog whose button action depends on the error category.
 */
package com.garranix.cutepuppyslotmachinehd;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.garranix.cutepuppyslotmachine.CutePuppySlotMachineMain;
import com.garranix.cutepuppyslotmachine.parse.OfflineParse;
import com.garranix.cutepuppyslotmachine.parse.ParseFecade;
import com.garranix.cutepuppyslotmachinehd.util.MyScheduledReceiver;
import com.facebook.FacebookRequestError;
import com.facebook.Session;
import com.parse.ParseFacebookUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class MainActivity extends AndroidApplication  {
	private CutePuppySlotMachineMain game;
	/**
	 * These bridges stay null when there was no network at creation, and googlePlus is also null
	 * below API 9, so the lifecycle methods check each one for null before calling it.
	 */
	private InAppBillingAndroid inapp;
	private TapJoyAndroid tapjoy;
	private AndroidLeaderboard leaderboard;
	private FuseboxxAndroid fuseboxx;
	private GooglePlusAndroid googlePlus;
	/**
	 * Used both as the preferences file name and as the key inside that file.
	 */
	private static String FIRST_LAUNCH_DATE = "FirstLaunchDate";
	private static final Uri M_FACEBOOK_URL = Uri.parse("http://m.facebook.com");
	/**Daily repeating alarm that broadcasts to MyScheduledReceiver*/
    static AlarmManager alarmManager;
    static PendingIntent pendingIntent;
    /**The game activity last created, which shows Facebook errors for PostFacebookScore*/
    static MainActivity current;
    
    @SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);  
            current = this;

            setHashKey();
            // Window features must be requested before content is set, which holds because
            // setContentView runs last in this method.
            requestWindowFeature(Window.FEATURE_NO_TITLE);       
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            
            // This runs on every creation, so the stored value is the day of year of the most
            // recent launch and is overwritten each time.
            int installedDay = GetTheSystemDayNumber();
            SetInstallationDate(installedDay);
            
            ParseFecade parse;
            
            // Connectivity is checked only here, so going online or offline later does not switch
            // the mode until the activity is created again.
            if (isNetworkAvailable())
            {
            	parse = new ParseAndroid(this);
            	inapp = new InAppBillingAndroid(this);
            	tapjoy = new TapJoyAndroid(this);
            	leaderboard = new AndroidLeaderboard(this);
            	fuseboxx = new FuseboxxAndroid(this);
            	
            	if (Build.VERSION.SDK_INT >= 9)
            	{
            		googlePlus = new GooglePlusAndroid(this, parse);
            	}

            	Log.d("TAG", "INTERNET IS ON");       		
            } else
            {
            	parse = new OfflineParse();
            	
            	Log.d("TAG", "INTERNET IS OFF");
            }

            RelativeLayout layout = new RelativeLayout(this);

            AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
            // Requests the OpenGL ES 2.0 renderer rather than 3.0.
            cfg.useGL30 = false;
    		
            // Any bridge that was not built is passed to the game as null.
            game = new CutePuppySlotMachineMain(parse, inapp, googlePlus, tapjoy, leaderboard, fuseboxx);

            // initializeForView returns the render view without making it the content view, so it
            // can be placed inside the RelativeLayout.
            View gameView = initializeForView(game, cfg);

            layout.addView(gameView);
            
            if (tapjoy != null)
            {
            	final RelativeLayout tapjoyLayout = tapjoy.getLayout();
            	
            	// It is added after the game view, so the Tapjoy layout draws above the game.
            	layout.addView(tapjoyLayout);            	
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The flag defaults to false, so the alarm is scheduled on the first run only and then
            // never again while these default preferences remain.
            if(!prefs.getBoolean("firstTime", false)) {
                fireAlarm();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("firstTime", true);
                // commit writes synchronously, so the flag is saved before the method continues.
                editor.commit();
            }
    		
            setContentView(layout);
    }

    /**Schedule the daily repeating alarm broadcast*/
    public void fireAlarm() {
    	
        Intent alarmIntent = new Intent(this, MyScheduledReceiver.class);
        // The broadcast is sent explicitly to MyScheduledReceiver, which matches the intent by
        // class and by this action.
        alarmIntent.setAction("com.garranix.cutepuppyslotmachinehd.alarm.ACTION");

        // Request code 111 and flag 0 identify this PendingIntent, so calling this again with the
        // same intent refers to the same broadcast.
        pendingIntent = PendingIntent.getBroadcast(this, 111, alarmIntent, 0);     

        alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The first trigger is the current time, so the first broadcast fires almost at once and
        // then repeats every 24*60*60*1000 = 86,400,000 ms, waking the device if it is asleep.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (long)24*60*60*1000 , pendingIntent);
    }

    /**
     * Logs the Base64 SHA-1 digest of each signing certificate, the key hash form that Facebook
     * login expects, under the tag "====Hash Key===".
     */
    private void setHashKey()
	{
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(), 
					PackageManager.GET_SIGNATURES);
			// One line is logged per signature, and either exception is printed while startup
			// continues.
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("====Hash Key===", Base64.encodeToString(md.digest(), Base64.DEFAULT));
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
	}
	
    
	/**
	 * Request codes that match no branch are only logged and passed to the base class.
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Request codes select the handler: 10001 billing, 1003 Google Plus, 9001 and 5001 game
        // services and 103 the leaderboard's Facebook publish permission, 11223 Facebook login.
        if (requestCode == InAppBillingAndroid.RC_REQUEST)
        {
        	// The base class gets the result below, once, whether or not billing processed it.
        	inapp.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == GooglePlusAndroid.RC_SIGN_IN)
        {
        	//Code for google plus
        	if (googlePlus != null)
        		googlePlus.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 9001 || requestCode == AndroidLeaderboard.RC_UNUSED || requestCode == 103)
        {
        	//Code for google game services
        	if (leaderboard != null)
        		leaderboard.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == ParseAndroid.PARSE_FB_REQUESTCODE)
        {
        	//This code is for facebook login
        	ParseFacebookUtils.finishAuthentication(requestCode, resultCode, data);
        }
        
        Log.d("Activity Result", "request code is " + requestCode + " Result Code is " + resultCode);
        
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Billing is released here rather than in onDestroy, so this only happens when the activity
     * ends through finish().
     */
    @Override
	public void finish() {
    	Log.d("DEBUG", "closing............");
		
    	if (inapp != null)
    		inapp.onDestroy();

    	super.finish();
	}

	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // Returns false when no network is active and true only when the active network is
	    // connected.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
    
    /**
     * The Google Plus and leaderboard bridges start before the base class does, and on onStop they
     * stop before it.
     */
    @Override
    protected void onStart()
    {
    	if (googlePlus != null)
    	{
    		googlePlus.startAgain();
    	}
    	
        if (leaderboard != null)
        {
			Log.d("MAIN ACTIVITY", "Leaderboard starting..");
			
        	leaderboard.onStart();
        }

		Log.d("MAIN ACTIVITY", "APP START");
        
    	super.onStart();
    }
    
    @Override
	protected void onStop()
    {
    	if (googlePlus != null)
    		googlePlus.onStop();

        if (leaderboard != null)
        {
        	leaderboard.onStop();
        }
        
		Log.d("MAIN ACTIVITY", "APP STOP");
        
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		// Fuseboxx receives onDestroy and Tapjoy receives onPause before the base class tears
		// down.
		if (fuseboxx != null)
		{
			fuseboxx.onDestroy();
		}
		
		if (tapjoy != null)
		{
			tapjoy.onPause();
		}
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause()
	{
		// On pause and resume the base class runs first, then Tapjoy, then Fuseboxx.
		super.onPause();

		if (tapjoy != null)
        	tapjoy.onPause();
        
        
        if (fuseboxx != null)
		{
			fuseboxx.onPause();
		}
        
		Log.d("MAIN ACTIVITY", "APP PAUSE");
        
	}

	@Override
	protected void onResume()
	{
		super.onResume();

        if (tapjoy != null)
        	tapjoy.onResume();
        

        
        if (fuseboxx != null)
		{
			fuseboxx.onResume();
		}
        

		Log.d("MAIN ACTIVITY", "APP RESUME");
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
	}

	/**
	 * The logout parameter is not read. A null error shows the default text, and a null listener
	 * means the button only dismisses the dialog.
	 */
	void handleError(final FacebookRequestError error, boolean logout) {
		Log.d("ERROR", "handleError: " + (error != null ? error.getErrorMessage() : null));
        final DialogInterface.OnClickListener listener;
        String dialogBody = null;

        if (error == null) {
            dialogBody = this.getString(R.string.error_dialog_default_text);
            listener = null;
        } else {
            switch (error.getCategory()) {
                // When shouldNotifyUser is true the inserted action text is empty, and otherwise
                // it is the string for getUserActionMessageId. Pressing the button opens
                // M_FACEBOOK_URL in a viewer.
                case AUTHENTICATION_RETRY:
                    // tell the user what happened by getting the message id,
                    // and offer to open the mobile Facebook site
                    String userAction =
                            (error.shouldNotifyUser()) ? "" :
                                    this.getString(error.getUserActionMessageId());
                    dialogBody = this.getString(R.string.error_authentication_retry, userAction);
                    listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, M_FACEBOOK_URL);
                            startActivity(intent);
                        }
                    };
                    break;

                case AUTHENTICATION_REOPEN_SESSION:
                    // close the session and clear its token
                    dialogBody = this.getString(R.string.error_authentication_reopen);
                    // On click the active session is closed and its token cleared, but only if it
                    // exists and is still open.
                    listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Session session = Session.getActiveSession();
                            if (session != null && !session.isClosed()) {
                                session.closeAndClearTokenInformation();
                            }
                        }
                    };
                    break;

                case PERMISSION:
                    dialogBody = this.getString(R.string.error_permission);
                    listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    };
                    break;

                // SERVER and THROTTLING share one message with no button action.
                case SERVER:
                case THROTTLING:
                    dialogBody = this.getString(R.string.error_server);
                    listener = null;
                    break;

                case BAD_REQUEST:
                    // The raw Facebook error message is formatted into the bad request text.
                    dialogBody = this.getString(R.string.error_bad_request, error.getErrorMessage());
                    listener = null;
                    break;

                case CLIENT:
                    dialogBody = this.getString(R.string.network_error);
                    listener = null;
                    break;

                // OTHER and any category not listed above show the unknown error text with the raw
                // message.
                case OTHER:
                default:
                    // an unknown issue happened, show the error message
                    dialogBody = this.getString(R.string.error_unknown, error.getErrorMessage());
                    listener = null;
                    break;
            }
        }

        // Each category ends here with a single positive button, the shared title, and the chosen
        // body.
        new AlertDialog.Builder(this).setPositiveButton(R.string.error_dialog_button_text, listener)
                .setTitle(R.string.error_dialog_title).setMessage(dialogBody).show();
    }
	
    /**To set the day number*/
    public void SetInstallationDate(int day)
    {
    	// Mode 0 is MODE_PRIVATE, and commit stores the day synchronously.
    	SharedPreferences prefs = getSharedPreferences(FIRST_LAUNCH_DATE,0);
    	SharedPreferences.Editor firstLaunchSettingsEditor = prefs.edit(); 

    	firstLaunchSettingsEditor.putInt(FIRST_LAUNCH_DATE, day);
    	firstLaunchSettingsEditor.commit();
    }
    
	/**To get the day number of the system*/
    public int GetTheSystemDayNumber()
    {
    	Calendar calendar = Calendar.getInstance();
    	// Returns 1 to 366 in the default time zone, restarting at 1 each year, so a later launch
    	// in a new year can store a smaller number.
    	return calendar.get(Calendar.DAY_OF_YEAR);
    }	
}
