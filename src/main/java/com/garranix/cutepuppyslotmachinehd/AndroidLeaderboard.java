/*
 * Implements the game's leaderboard facade on Android. It wraps a GameHelper for Google Play Games
 * sign-in, leaderboards and achievements, the Facebook SDK for score and feed posts, and PlusShare
 * intents for Google+ sharing. Public methods that need the games client first check isSignedIn;
 * when signed out they call signIn with a callback that repeats the action. Facebook score posting
 * first hands off to a permission request, and onActivityResult resumes it with the score kept in
 * gameScore. A repeating network check switches between a footer text and a WebView banner held in
 * static layouts, while dialogs handle exit confirmation, promotional alerts at spin milestones
 * and process shutdown.
 */
package com.garranix.cutepuppyslotmachinehd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garranix.cutepuppyslotmachine.leaderboard.Achievement;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardFecade;
import com.garranix.cutepuppyslotmachine.pref.SavePrefs;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.RequestBatch;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.google.android.gms.plus.PlusShare;
import com.google.example.games.basegameutils.GameHelper;
import com.parse.ParseFacebookUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"SetJavaScriptEnabled", "DefaultLocale"})
public class AndroidLeaderboard implements LeaderboardFecade {

    // Request code sent with the leaderboard and achievements intents; onActivityResult passes it
    // to the helper and takes no other action on it.
    public static final int RC_UNUSED = 5001;

    public static final String TAG = "Leaderboard Android";

    // Request code for the publish permission request; onActivityResult matches it to resume the
    // pending Facebook score post.
    private static final int AUTH_PUBLISH_ACTIONS_SCORES_ACTIVITY_CODE = 103;
    // Guards mHelper.setup so that only the first signIn call installs the listener.
    private boolean configured = false;
    // The callback of the latest signIn call, which the helper listener answers.
    private LeaderboardCallback signInCallback;

    // Host activity used for intents, resources, UI-thread posts and system services throughout
    // the class.
    private Activity activity;
    // Built in the constructor; whether it reports signed in decides if games actions run at once
    // or after signIn.
    private GameHelper mHelper;
    // Created lazily by wakeupScreen and set not reference-counted, so one release undoes any
    // number of acquires.
    private PowerManager.WakeLock wakeLock;

    public static final String THE_DAY = "theDay";
    // Permission list requested by requestPublishPermissions; postFacebookScore and
    // onActivityResult test for this same name.
    private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");

    // Used both as the preferences file name and as the key inside that file by
    // GetInstallationDate.
    private static String FIRST_LAUNCH_DATE = "FirstLaunchDate";

    // Last score given to a Facebook post method, kept so onActivityResult can post it again once
    // the permission dialog returns.
    public int gameScore;

    // Image base names indexed by imagePos in postAchivementOnFacebook, which builds hosturl plus
    // name plus .png. For example imagePos 2 gives share_score_50k.png. Valid indexes run from 0
    // to 12.
    String[] score_post_image = { "share_score_10k",
				  "share_score_20k", "share_score_50k", "share_score_100k",
				  "share_score_200k", "share_score_300k",
				  "share_score_400k", "share_score_500k",
				  "share_score_600k", "share_score_700k",
				  "share_score_800k", "share_score_900k",
				  "share_score_1000k" };

    // Shared by every instance: adLinearLayout holds the offline footer text and
    // adLinearLayoutBanner holds the WebView banner.
    public static LinearLayout adLinearLayout, adLinearLayoutBanner;
    // Set once the footer or banner has been added to the content view, so later runs only toggle
    // visibility instead of adding the view again.
    public static boolean isTextAdded = false;
    public static boolean isBannerAdded = false;

    // Stores the activity and builds the helper; no sign-in starts until signIn or a games action
    // calls it.
    public AndroidLeaderboard(Activity activity) {
        this.activity = activity;
        mHelper = new GameHelper(activity);

        mHelper.enableDebugLog(true, "GameHelper");
    }

    /*
     * leaderboard login function
     */
    public void signIn(final LeaderboardCallback leaderboardCallback) {
	// Callers pass a callback that repeats the action they wanted. If a second signIn starts
	// before the first resolves, the first callback is overwritten and never hears the result.
	Log.d(TAG, "leaderboard sign in...");
	// Setup runs once per instance. The helper listener answers the callback of the latest signIn
	// call, and every call begins a user-initiated sign-in.
	signInCallback = leaderboardCallback;
	if (!configured) {
	    // The listener reads the signInCallback field when it fires rather than capturing the
	    // argument, which is how later signIn calls redirect it.
	    GameHelper.GameHelperListener listener = new GameHelper.GameHelperListener() {

		@Override
		public void onSignInSucceeded() {
		    Log.d(TAG, "leaderboard sign in succeeded!");
		    signInCallback.succeed();
		}

		@Override
		public void onSignInFailed() {
		    Log.d(TAG, "leaderboard sign in failed!");
		    signInCallback.fail();
		}

	    };
	    // setup has to run before beginUserInitiatedSignIn, which is why this block comes before
	    // the sign-in call on the first pass.
	    mHelper.setup(listener);
	    configured = true;
	}
	// The constructor stores the given activity, so this test skips sign-in only when a null
	// activity was passed in.
	if (activity != null) {
	    mHelper.beginUserInitiatedSignIn();
	}
	Log.d(TAG, "signing in....");
    }

    /*
     * showLeaderboard function
     */
    @Override
    public void showLeaderboard() {
	// When signed in, the all-leaderboards screen opens now; otherwise the same intent is launched
	// from the sign-in success callback.
	if (mHelper.isSignedIn()) {
	    activity.startActivityForResult(mHelper.getGamesClient()
		    .getAllLeaderboardsIntent(), RC_UNUSED);
	} else {
	    signIn(new LeaderboardCallback() {

		@Override
		public void succeed() {
		    activity.startActivityForResult(mHelper.getGamesClient()
			    .getAllLeaderboardsIntent(), RC_UNUSED);
		    Log.e(TAG, "show leaderboard succeed.."
			    + mHelper.getGamesClient().getCurrentPlayer());
		}

		@Override
		public void fail() {
		    Log.d(TAG, "Sign in fail..");
		}
	    });
	}

    }

    /*
     * leaderboard onStart function
     */
    public void onStart() {
	// Lifecycle events reach the helper only when it is already signed in; a signed-out helper is
	// not started here.
	if (mHelper != null) {
	    if (mHelper.isSignedIn()) {
		mHelper.onStart(activity);
		Log.d(TAG, "leaderboard start.");
	    }
	}
    }

    /*
     * leaderboard onStop function
     */
    public void onStop() {
	// Mirrors onStart: the helper is stopped only while signed in.
	if (mHelper != null) {
	    if (mHelper.isSignedIn()) {
		mHelper.onStop();
		Log.d(TAG, "leaderboard stop.");
	    }
	}
    }

    public void onActivityResult(int request, int response, Intent data) {
	// Every result goes to the helper first so its own sign-in resolution can finish; only the
	// publish request code continues on to Facebook.
	mHelper.onActivityResult(request, response, data);
	if (request == AUTH_PUBLISH_ACTIONS_SCORES_ACTIVITY_CODE) {
	    Session session = Session.getActiveSession();
	    if (session != null && session.isOpened()) {
		// The session receives the result before its permission list is read below.
		session.onActivityResult(activity, request, response, data);

		if (session.getPermissions().contains("publish_actions")) {
		    // Posts the score stored by postFacebookScore; if the permission is still missing,
		    // nothing is posted.
		    postFacebookScore(gameScore);
		}
	    }
	}
    }

    /*
     * leaderboard score submit function
     */
    @Override
    public void submitScore(final int score) {
	// The leaderboard id comes from a string resource, and the score is submitted as given with no
	// range check.
	if (mHelper.isSignedIn()) {
	    mHelper.getGamesClient().submitScore(
		    activity.getString(R.string.leaderboard), score);
	} else {
	    signIn(new LeaderboardCallback() {

		@Override
		public void succeed() {
		    mHelper.getGamesClient().submitScore(
			    activity.getString(R.string.leaderboard), score);
		    Log.d(TAG, "sending score to leaderboard succeed..");
		}

		@Override
		public void fail() {
		    Log.d(TAG, "Sign in fail..");
		}
	    });
	}
    }

    /*
     * leaderboard achievement unlock function
     */
    @Override
    public void unlockAchievement(final Achievement achievement) {
	// Both paths go through sendAchievement, which skips any achievement already recorded in
	// SavePrefs.
	if (mHelper.isSignedIn()) {
	    sendAchievement(achievement);
	    Log.d(TAG, "sending achievement succeed..");
	} else {
	    signIn(new LeaderboardCallback() {

		@Override
		public void succeed() {
		    sendAchievement(achievement);
		    Log.d(TAG, "sending achievement succeed..");
		}

		@Override
		public void fail() {
		    Log.d(TAG, "sending achievement fail..");
		}
	    });
	}

    }

    /*
     * Unlocks the achievement on Google Play Games once and remembers it
     */
    private void sendAchievement(Achievement achievement) {

	// Each case calls unlockAchievement only while its SavePrefs flag is false, then sets the flag
	// at once without waiting for a result, so repeat calls for the same achievement send nothing.
	// An achievement with no matching case only reaches the log line.
	switch (achievement) {
	case HIGH_ROLLER:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_HIGH_ROLLER")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_high_roller));
		SavePrefs.setPrefs("ACHIEVEMENT_HIGH_ROLLER", true);
	    }
	    break;

	case WALK_THE_LINE:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_WALK_THE_LINE")) {
		mHelper.getGamesClient()
			.unlockAchievement(
				activity.getString(R.string.achievement_walk_the_line));
		SavePrefs.setPrefs("ACHIEVEMENT_WALK_THE_LINE", true);
	    }
	    break;

	case SOCIAL_PUPPY:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_SOCIAL_PUPPY")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_social_puppy));
		SavePrefs.setPrefs("ACHIEVEMENT_SOCIAL_PUPPY", true);
	    }
	    break;

	case DOUBLE_TROUBLE:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_DOUBLE_TROUBLE")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_double_trouble));
		SavePrefs.setPrefs("ACHIEVEMENT_DOUBLE_TROUBLE", true);
	    }
	    break;

	// This case stores its flag under the shorter key ACHIEVEMENT_BIG_SNACKS, not the enum name,
	// so a key change would make an earlier unlock look new.
	case BIG_SNACKS_BIG_PRIZES:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_BIG_SNACKS")) {
		mHelper.getGamesClient()
			.unlockAchievement(
				activity.getString(R.string.achievement_bog_snacks_big_prizes));
		SavePrefs.setPrefs("ACHIEVEMENT_BIG_SNACKS", true);
	    }
	    break;

	case ACHIEVEMENT_LEVEL1:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_LEVEL1")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_level1));
		SavePrefs.setPrefs("ACHIEVEMENT_LEVEL1", true);
	    }
	    break;

	case ACHIEVEMENT_LEVEL2:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_LEVEL2")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_level2));
		SavePrefs.setPrefs("ACHIEVEMENT_LEVEL2", true);
	    }
	    break;

	case ACHIEVEMENT_LEVEL3:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_LEVEL3")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_level3));
		SavePrefs.setPrefs("ACHIEVEMENT_LEVEL3", true);
	    }
	    break;

	case ACHIEVEMENT_LEVEL4:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_LEVEL4")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_level4));
		SavePrefs.setPrefs("ACHIEVEMENT_LEVEL4", true);
	    }
	    break;

	case ACHIEVEMENT_LEVEL5:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_LEVEL5")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_level5));
		SavePrefs.setPrefs("ACHIEVEMENT_LEVEL5", true);
	    }
	    break;

	case ACHIEVEMENT_LEVEL6:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_LEVEL6")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_level6));
		SavePrefs.setPrefs("ACHIEVEMENT_LEVEL6", true);
	    }
	    break;

	case ACHIEVEMENT_LEVEL7:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_LEVEL7")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_level7));
		SavePrefs.setPrefs("ACHIEVEMENT_LEVEL7", true);
	    }
	    break;

	case ACHIEVEMENT_LEVEL8:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_LEVEL8")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_level8));
		SavePrefs.setPrefs("ACHIEVEMENT_LEVEL8", true);
	    }
	    break;

	case ACHIEVEMENT_LEVEL9:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_LEVEL9")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_level9));
		SavePrefs.setPrefs("ACHIEVEMENT_LEVEL9", true);
	    }
	    break;

	case ACHIEVEMENT_LEVEL10:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_LEVEL10")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_level10));
		SavePrefs.setPrefs("ACHIEVEMENT_LEVEL10", true);
	    }
	    break;

	case ACHIEVEMENT_LEVEL11:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_LEVEL11")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_level11));
		SavePrefs.setPrefs("ACHIEVEMENT_LEVEL11", true);
	    }
	    break;

	case ACHIEVEMENT_LEVEL12:
	    if (!SavePrefs.getPrefs("ACHIEVEMENT_LEVEL12")) {
		mHelper.getGamesClient().unlockAchievement(
			activity.getString(R.string.achievement_level12));
		SavePrefs.setPrefs("ACHIEVEMENT_LEVEL12", true);
	    }
	    break;
	}

	Log.d(TAG, "unlocking " + achievement.toString());
    }

    /*
     * showAchievements function
     */
    @Override
    public void showAchievements() {

	// Same sign-in-then-retry shape as showLeaderboard, but opens the achievements screen.
	if (mHelper.isSignedIn()) {
	    activity.startActivityForResult(mHelper.getGamesClient()
		    .getAchievementsIntent(), RC_UNUSED);
	} else {
	    signIn(new LeaderboardCallback() {

		@Override
		public void succeed() {
		    activity.startActivityForResult(mHelper.getGamesClient()
			    .getAchievementsIntent(), RC_UNUSED);
		    Log.d(TAG, "show achievements succeed..");
		}

		@Override
		public void fail() {
		    Log.d(TAG, "Sign in fail..");
		}
	    });
	}
    }

    @Override
    public void showFacebookLeaderboard() {
	// The cast requires the app's Application to be ParseApplication. The cached scoreboard list
	// is cleared and a refresh requested before the screen opens; when the list is null, no
	// refresh is requested.
	ParseApplication application = (ParseApplication) activity
		.getApplication();

	if (application.getScoreboardEntriesList() != null) {
	    application.getScoreboardEntriesList().clear();
	    application.RefreshScoreboardEntriesList();
	}

	Intent i = new Intent(activity, ScoreboardActivity.class);
	// Request code 0; onActivityResult only forwards it to the helper.
	activity.startActivityForResult(i, 0);

    }

    @Override
    public void postFacebookScore(final int score) {
	// Stored first so a permission round trip can resume with this score.
	gameScore = score;
	Session session = Session.getActiveSession();
	// Without an open Facebook session this returns without posting or asking for a login.
	if (!(session != null && session.isOpened())) {

	    return;
	}
	// A missing publish_actions starts the permission request, and the post then happens from
	// onActivityResult. A score of 0 or below is never posted.
	if (!session.getPermissions().contains("publish_actions")) {
	    askForPublishActionsForScores(score);
	} else if (score > 0) {
	    activity.runOnUiThread(new Runnable() {
		public void run() {

		    // Posts to me/scores with the score as a string, for example 12500 becomes "12500".
		    // The access token comes from the active session, while the request is built with the
		    // session from ParseFacebookUtils.
		    Bundle fbParams = new Bundle();
		    fbParams.putString("score", score + "");
		    fbParams.putString("access_token", session.getAccessToken());
		    fbParams.putString("format", "json");
		    fbParams.putString("sdk", "android");

		    Request postScoreRequest = new Request(ParseFacebookUtils
			    .getSession(), "me/scores", fbParams,
			    HttpMethod.POST, new Request.Callback() {
				@Override
				public void onCompleted(Response response) {
				    FacebookRequestError error = response
					    .getError();
				    if (error != null) {
					Log.e("POST SCORE",
						"Posting Score to Facebook failed: "
							+ error.getErrorMessage());
				    } else {
					Log.i("POST SUCESSFULLY",
						"Score posted successfully to Facebook");
				    }
				}
			    });

		    // Sent asynchronously; the callback above only logs success or the error message.
		    Request.executeBatchAsync(postScoreRequest);
		    Log.e("FirstTime Request Object", postScoreRequest.getGraphPath() + "");

		}
	    });
	}
    }

    /*
     * Asks for the publish permission on the UI thread
     */
    private void askForPublishActionsForScores(int score) {
	// The permission request opens a UI flow, so it is posted to the UI thread. The score argument
	// is not passed on because gameScore already holds it.
	activity.runOnUiThread(new Runnable() {
	    public void run() {
		requestPublishPermissions();
	    }
	});
    }

    /*
     * Upgrade ReadPermissions of Current Logged Account to WritePermissions
     */
    @SuppressWarnings("deprecation")
    void requestPublishPermissions() {
	Log.d(TAG, "Requesting publish permissions.");
	Session session = Session.getActiveSession();
	if (session != null) {
	    // Asks for publish_actions with a friends audience and tags the request with the publish
	    // code so its result comes back to onActivityResult. Nothing happens without an active
	    // session.
	    Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
		    activity, PERMISSIONS).setDefaultAudience(
		    SessionDefaultAudience.FRIENDS).setRequestCode(
		    AUTH_PUBLISH_ACTIONS_SCORES_ACTIVITY_CODE);

	    session.requestNewPublishPermissions(newPermissionsRequest);
	}
    }

    /*
     * Shows the exit popup window
     */
    @Override
    public void exitGame() {

	// The exit dialog asks for alert data and builds UI, so the whole call runs on the UI thread.
	activity.runOnUiThread(new Runnable() {

	    @Override
	    public void run() {

		onCreateDialog_exitappAlert();
	    }
	});
    }

    /*
     * Exit on app
     */
    @Override
    public void ExitApp() {
	// Shows a short hint toast; this method does not exit the app itself.
	activity.runOnUiThread(new Runnable() {
	    public void run() {

		try {
		    Toast.makeText(activity,
			    "Click the back button \n again to exit the game",
			    Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    }
	});
    }

    @Override
    public void wakeupScreen() {
	// Created once and reused as a partial wake lock, which keeps the CPU running.
	if (wakeLock == null) {
	    PowerManager pm = (PowerManager) activity
		    .getSystemService(Context.POWER_SERVICE);
	    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
		    "MyWakelockTag");
	    wakeLock.setReferenceCounted(false);
	}
	// Acquired with no timeout, so it stays held until releaseScreen.
	wakeLock.acquire();
    }

    @Override
    public void releaseScreen() {
	// Releases only a lock that exists and is held, so calling this before wakeupScreen or twice
	// in a row has no effect.
	if (wakeLock != null && wakeLock.isHeld()) {
	    wakeLock.release();
	}
    }

    /*
     * @annotation Check Network Connection periodically
     */
    @Override
    public void isNetworkConnectionCheck() {
	// Each call starts its own pool with a task that fires at once and then every 2 minutes.
	// Calling this again adds another repeating check. Offline, the footer text is posted to the UI
	// thread; online, the banner is loaded from the pool's thread, as its reachability probe blocks.
	ScheduledExecutorService scheduleTaskExecutor = Executors
		.newScheduledThreadPool(5);

	// This schedules a task to run every 2 minutes:
	scheduleTaskExecutor.scheduleAtFixedRate(new Runnable() {
	    @Override
	    public void run() {

		Log.e("Called Method", "HIIIIIIIIIiiiiiiiiii.");
		// If this run throws, the scheduled executor suppresses all later runs, and the periodic
		// check stops for this pool.
		if (!isNetworkAvailable()) {
		    activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			    loadfootertext();
			}
		    });
		} else {
		    loadAdsFromGameServer();
		}

	    }
	}, 0, 2, TimeUnit.MINUTES);

    }

    /*
     * loadAdsFromGameServer
     */
    @Override
    public boolean loadAdsFromGameServer() {

	// Stays false unless the host answers in time, so false covers being offline, an unreachable
	// host and a failed lookup alike.
	boolean flagIsRechable = false;
	// Lets the calling thread do network work under StrictMode, so the blocking lookup and
	// reachability probe below do not trip the thread policy.
	if (android.os.Build.VERSION.SDK_INT > 9) {
	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		    .permitAll().build();
	    StrictMode.setThreadPolicy(policy);
	}

	// When StaticData.isOnline reports offline, nothing below runs and false is returned.
	if (StaticData.isOnline(activity)) {
	    String emlanguage, emcountry, localeCountry;
	    emlanguage = Locale.getDefault().getLanguage();
	    localeCountry = Locale.getDefault().getCountry();
	    emcountry = "";
	    // Country falls back from the SIM country to the locale country and then to ZZ; language
	    // falls back to ZZ. For example, an empty SIM country with locale en_US gives EN and US,
	    // and the URL then ends in EN-US/.
	    TelephonyManager tm = (TelephonyManager) activity
		    .getSystemService(Context.TELEPHONY_SERVICE);
	    if (tm != null) {
		emcountry = tm.getSimCountryIso();
	    }

	    if (emcountry == null || emcountry.equals("")) {
		emcountry = localeCountry;
	    }
	    if (emcountry == null || emcountry.equals("")) {
		emcountry = "ZZ";
	    }
	    if (emlanguage == null || emlanguage.equals("")) {
		emlanguage = "ZZ";
	    }

	    // Force Upper Case
	    emcountry = emcountry.toUpperCase(Locale.US);
	    emlanguage = emlanguage.toUpperCase(Locale.US);
	    // Stored in StaticData for the alert and ads requests made later by the dialog methods.
	    StaticData.country = emcountry;
	    StaticData.language = emlanguage;
	    final String webURL = activity.getResources().getString(
		    R.string.DBS_Prefix)
		    + emlanguage + "-" + emcountry + "/";

	    try {

		// Blocks this thread for up to 10000 ms while the host is probed.
		if (InetAddress.getByName("slotgames.example").isReachable(
			10000)) {
		    flagIsRechable = true;

		    // View changes must happen on the UI thread, while the probe above stays on the
		    // calling thread.
		    activity.runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
			    // When StaticData reports the WebView as likely broken, no banner is built and
			    // whatever view was visible stays as it is.
			    if (!StaticData.webViewIsProbablyCorrupt(activity)) {
				Log.e("TAG_WEBURL 1", webURL + "");
				// The container uses the application context, while the WebView itself is built
				// from the activity.
				if (adLinearLayoutBanner == null) {
				    adLinearLayoutBanner = new LinearLayout(
					    activity.getApplicationContext());
				}

				// The footer text and the banner hide each other, so only one of them shows.
				if (adLinearLayout != null)
				    adLinearLayout.setVisibility(View.GONE);

				adLinearLayoutBanner.setVisibility(View.VISIBLE);
				adLinearLayoutBanner.setGravity(Gravity.BOTTOM);
				adLinearLayoutBanner
					.setOrientation(LinearLayout.VERTICAL);
				// Display.getSize reports pixels, so the match is on exact pixel heights. A height
				// of 800 gives a 100 px banner, and any height not listed, such as 1920, gets 130.
				Display display = activity.getWindowManager()
					.getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				int height = size.y;
				LinearLayout.LayoutParams mLayoutParams;

				// banner height depends on the screen height
				if (height == 320) {
				    mLayoutParams = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.MATCH_PARENT,
					    60);
				} else if (height == 480) {
				    mLayoutParams = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.MATCH_PARENT,
					    80);
				} else if (height == 800) {
				    mLayoutParams = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.MATCH_PARENT,
					    100);
				} else if (height == 1280) {
				    mLayoutParams = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.MATCH_PARENT,
					    130);
				} else {
				    mLayoutParams = new LinearLayout.LayoutParams(
					    LinearLayout.LayoutParams.MATCH_PARENT,
					    130);
				}

				// A new WebView is built on every run, but it joins the layout only while
				// isBannerAdded is false; later runs just show the banner again. Id 256 is also
				// given to the footer TextView.
				WebView w = new WebView(activity);
				w.setId(256);
				w.setScrollContainer(false);
				w.setBackgroundColor(0x00000000);
				w.getSettings().setJavaScriptEnabled(true);
				// The cache is cleared before loading so each load fetches the page again.
				w.clearCache(true);
				w.loadUrl(webURL);
				w.setLayoutParams(mLayoutParams);

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

				try {
				    // An exception while adding is printed and not rethrown, which leaves
				    // isBannerAdded false so the next run tries again.
				    if (!isBannerAdded) {
					adLinearLayoutBanner.addView(w);
					activity.addContentView(
						adLinearLayoutBanner, layoutParams);
					isBannerAdded = true;
				    }
				} catch (Exception e2) {
				    e2.printStackTrace();
				}
			    }
			}
		    });
		} else {
		    flagIsRechable = false;
		}

	    } catch (UnknownHostException e) {
		e.printStackTrace();
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	}
	// Reports whether the probe reached the host, even though the banner itself is added later on
	// the UI thread.
	return flagIsRechable;

    }

    /*
     * loadfootertext
     */
    public void loadfootertext() {
	// Expects the UI thread, which isNetworkConnectionCheck provides by posting this call. It
	// mirrors the banner path: the banner is hidden, the footer shown, and the footer added to the
	// content view only once.
	if (adLinearLayout == null) {
	    adLinearLayout = new LinearLayout(activity);
	}
	if (adLinearLayoutBanner != null)
	    adLinearLayoutBanner.setVisibility(View.GONE);
	adLinearLayout.setVisibility(View.VISIBLE);
	adLinearLayout.setGravity(Gravity.BOTTOM);
	adLinearLayout.setOrientation(LinearLayout.VERTICAL);
	// A new TextView is built on each call, but only the first one is attached, while isTextAdded
	// is still false.
	TextView txt_footer = new TextView(activity);
	txt_footer.setId(256);
	txt_footer.setText(R.string.str_internetconnection);
	txt_footer.setTextColor(Color.rgb(255, 255, 255));

	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.MATCH_PARENT,
		LinearLayout.LayoutParams.MATCH_PARENT);
	try {
	    if (!isTextAdded) {
		adLinearLayout.addView(txt_footer);
		activity.addContentView(adLinearLayout, layoutParams);
		isTextAdded = true;
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}

    }

    /*
     * isNetworkAvailable
     */
    private boolean isNetworkAvailable() {
	// True only when there is an active network that reports connected; a null active network
	// counts as offline.
	ConnectivityManager connectivityManager = (ConnectivityManager) activity
		.getSystemService(Context.CONNECTIVITY_SERVICE);
	NetworkInfo activeNetworkInfo = connectivityManager
		.getActiveNetworkInfo();
	return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /* Show Alert */
    public Dialog onCreateDialog_exitappAlert() {
	// Lets this thread do network work under StrictMode, because the alert data request below runs
	// on the calling thread.
	if (android.os.Build.VERSION.SDK_INT > 9) {
	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		    .permitAll().build();
	    StrictMode.setThreadPolicy(policy);
	}

	final String appName = activity.getResources().getString(
		R.string.app_name);
	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	builder.setTitle(appName);

	// Asks RetriveData for alerts of kind 1 with the country and language stored by
	// loadAdsFromGameServer, then reads them back from AppAlertData.getArrayAlert.
	RetriveData rd = new RetriveData(activity);

	rd.getAlertData(1, StaticData.country, StaticData.language);
	ArrayList<AppAlertData> arrayalert = AppAlertData
		.getArrayAlert();

	int alertlengh = arrayalert.size();

	// One alert is picked at random; with 3 alerts, nextInt(3) returns 0, 1 or 2. With no alerts,
	// control goes straight to the exit check.
	if (alertlengh > 0) {
	    Random random = new Random();
	    final int alertposition = random.nextInt(alertlengh);

	    Log.i("Alert size : ", "size : " + alertlengh + "position : "
		    + alertposition);

	    final String strmessage = arrayalert.get(alertposition)
		    .getQuestion().toString();
	    final String stranswer1 = arrayalert.get(alertposition)
		    .getAnswer1().toString();
	    final String stranswer2 = arrayalert.get(alertposition)
		    .getAnswer2().toString();
	    final String straction = arrayalert.get(alertposition)
		    .getAction().toString();
	    Log.i("Data : ", strmessage + " " + stranswer1 + " " + stranswer2
		    + " " + straction);

	    builder.setMessage(strmessage);

	    builder.setIcon(R.drawable.ic_launcher);
	    // The first answer opens the alert's action string as a VIEW intent with request code
	    // 1111; a missing handler is caught and ignored.
	    builder.setPositiveButton(stranswer1,
		    new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			    dialog.cancel();

			    Uri uri = Uri.parse(straction);
			    Intent myAppLinkToMarket = new Intent(
				    Intent.ACTION_VIEW, uri);
			    try {
				activity.startActivityForResult(
					myAppLinkToMarket, 1111);
			    } catch (ActivityNotFoundException e) {
			    }

			}
		    });
	    // The second answer closes the alert and continues to the exit check.
	    builder.setNegativeButton(stranswer2,
		    new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			    dialog.cancel();

			    OnBackPressedCode();
			}
		    });
	    builder.show();
	} else {
	    OnBackPressedCode();

	}
	// Returns null on every path; the dialog is shown, not handed back.
	return null;
    }

    // Day of year from 1 to 366 in the default time zone.
    public int GetTheSystemDayNumber() {

	Calendar c = Calendar.getInstance();
	return c.get(Calendar.DAY_OF_YEAR);

    }

    // Returns the stored first-launch day, or 0 when nothing was stored.
    private int GetInstallationDate() {
	SharedPreferences prefs = activity
		.getSharedPreferences(FIRST_LAUNCH_DATE, 0);

	return prefs.getInt(FIRST_LAUNCH_DATE, 0);
    }

    public void OnBackPressedCode() {

	// The exit confirmation shows only when the stored day equals today's day of year, for example
	// stored 45 on day 45. On any other day, or with nothing stored (0 is never a day of year),
	// this does nothing.
	if (GetInstallationDate() == GetTheSystemDayNumber()) {
	    onCreateDialog(5);
	}

    }

    /* Show Alert */
    public Dialog onCreateDialog(final int whichDialog) {

	final String appName = activity.getResources().getString(
		R.string.app_name);
	final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	// Only code 5 sets a title and message; any other code shows an untitled dialog whose buttons
	// do nothing.
	switch (whichDialog) {
	case 5:
	    builder.setTitle("Exit " + appName);
	    builder.setMessage(R.string.leaveText);

	    break;
	}

	builder.setIcon(R.drawable.ic_launcher);
	// Yes on dialog 5 leaves the app through IntentAndKillApp.
	builder.setPositiveButton(R.string.Yes,
		new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
			switch (whichDialog) {
			case 5:
			    IntentAndKillApp();
			    break;
			default:
			    break;
			}
		    }
		});
	builder.setNegativeButton(R.string.No,
		new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
			switch (whichDialog) {
			case 5:
			    dialog.cancel();
			    break;
			default:
			    break;
			}

		    }
		});
	builder.show();
	return null;
    }

    /*
     * Goes to the home screen, finishes the activity and kills the process
     */
    private void IntentAndKillApp() {
	// Launches the home screen first so the user lands there, then finishes the activity and ends
	// the process.
	Intent intent = new Intent(Intent.ACTION_MAIN);
	intent.addCategory(Intent.CATEGORY_HOME);
	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	activity.startActivity(intent);
	activity.finish();
	System.exit(0);
	android.os.Process.killProcess(android.os.Process.myPid());

    }

    // Shows the promotional dialog at spin 50 and every 200 spins after that, for example 250, 450
    // and 650, but only when StaticData.isOnline agrees. The log line runs whether or not the
    // dialog was shown.
    public void takePrize(int spinCount) {
	if (spinCount == 50) {
	    if (StaticData.isOnline(activity)) {

		activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
			onCreateDialog_inappAlert();
		    }
		});
	    }
	    Log.i("Called : - ", " 50 successfully..");

	} else if ((spinCount - 50) % 200 == 0) {
	    if (StaticData.isOnline(activity)) {

		activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
			onCreateDialog_inappAlert();
		    }
		});
	    }
	    Log.i("Called : - ", " 200 successfully..");
	}
	spinCount++;
    }

    public Dialog onCreateDialog_inappAlert() {
	// Same StrictMode change as the exit alert, for the alert data request made on this thread.
	if (android.os.Build.VERSION.SDK_INT > 9) {
	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		    .permitAll().build();
	    StrictMode.setThreadPolicy(policy);
	}
	final String appName = activity.getResources().getString(
		R.string.app_name);
	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	builder.setTitle(appName);

	RetriveData rd = new RetriveData(activity);

	// Requests alert kind 0 here, where the exit dialog requests kind 1.
	rd.getAlertData(0, StaticData.country, StaticData.language);
	ArrayList<AppAlertData> arrayalert = AppAlertData
		.getArrayAlert();

	int alertlengh = arrayalert.size();

	if (alertlengh > 0) {
	    Random random = new Random();
	    final int alertposition = random.nextInt(alertlengh);

	    Log.i("Alert size : ", "size : " + alertlengh + "position : "
		    + alertposition);

	    final String strmessage = arrayalert.get(alertposition)
		    .getQuestion().toString();
	    final String stranswer1 = arrayalert.get(alertposition)
		    .getAnswer1().toString();
	    final String stranswer2 = arrayalert.get(alertposition)
		    .getAnswer2().toString();
	    final String straction = arrayalert.get(alertposition)
		    .getAction().toString();
	    Log.i("Data : ", strmessage + " " + stranswer1 + " " + stranswer2
		    + " " + straction);

	    builder.setMessage(strmessage);

	    builder.setIcon(R.drawable.ic_launcher);
	    // The first answer opens the action with startActivity, unlike the exit alert, which uses
	    // startActivityForResult with 1111.
	    builder.setPositiveButton(stranswer1,
		    new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			    dialog.cancel();

			    Uri uri = Uri.parse(straction);
			    Intent myAppLinkToMarket = new Intent(
				    Intent.ACTION_VIEW, uri);
			    try {
				activity.startActivity(myAppLinkToMarket);
			    } catch (ActivityNotFoundException e) {
			    }

			}
		    });
	    // The second answer only closes the dialog; unlike the exit alert, it does not lead to the
	    // exit check.
	    builder.setNegativeButton(stranswer2,
		    new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			    dialog.cancel();
			}
		    });
	    builder.show();
	}

	return null;
    }

    @Override
    public void spinCount(int spinCount) {
	// Delegates to takePrize, which decides from the count whether a promotional alert appears.
	takePrize(spinCount);
    }

    @Override
    public boolean isNetworkConnectedBannerAds() {
	// Same test as isNetworkAvailable: true only with an active network that reports connected.
	ConnectivityManager connectivityManager = (ConnectivityManager) activity
		.getSystemService(Context.CONNECTIVITY_SERVICE);
	NetworkInfo networkInfo = connectivityManager
		.getActiveNetworkInfo();
	return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public String isTapjoyAvailable() {
	// When the named preferences already hold tjIsEnabled, that stored string is returned.
	SharedPreferences preferences_Tapjoy = activity
		.getSharedPreferences("TAPJOY", 0);
	Log.e("Prefrence Value", "" + preferences_Tapjoy.getString("tjIsEnabled", ""));

	if (preferences_Tapjoy.contains("tjIsEnabled")) {
	    Log.e("Prefrence Value", "" + preferences_Tapjoy.getString("tjIsEnabled", ""));
	    return preferences_Tapjoy.getString("tjIsEnabled", "");

	} else {

	    // Without a stored flag, RetriveData.getAdsData is called with the stored country and
	    // language, and the value returned is read from a new AppAlertData.
	    RetriveData rd = new RetriveData(activity);
	    rd.getAdsData(StaticData.country, StaticData.language);
	    AppAlertData alertData = new AppAlertData();
	    System.out.println("" + alertData.getTjIsEnabled());
	    Log.e("New Value", "" + preferences_Tapjoy.getString("tjIsEnabled", ""));

	    return alertData.getTjIsEnabled();

	}
    }

    @Override
    public void showPrivacyPolicy() {
	// Opens the policy page in whichever app handles a VIEW intent for that address.
	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
		.parse("http://www.slotgames.example/Cute_Puppy_Slot_Machine_HD-Slot_Machine-Policy/"));
	activity.startActivity(browserIntent);

    }

    @Override
    public void postAchivementOnFacebook(final int score, final int imagePos) {
	// Posts only with an open session and a positive score, and otherwise returns silently;
	// gameScore is updated either way.
	gameScore = score;
	Session session = Session.getActiveSession();

	if (session != null && session.isOpened()) {
	    if (score > 0) {

		activity.runOnUiThread(new Runnable() {

		    public void run() {

			// A me request fetches the user's name first, and its callback builds and sends the
			// feed post, so the post depends on that lookup succeeding.
			RequestBatch requestBatch = new RequestBatch();
			Request meRequest = Request
				.newMeRequest(
					session,
					new Request.GraphUserCallback() {
					    @Override
					    public void onCompleted(
						    GraphUser user,
						    Response response) {
						FacebookRequestError error = response
							.getError();

						// Errors are logged and nothing is posted; the post is also skipped when
						// the active session has changed since the request was made.
						if (error != null) {
						    Log.i(TAG,
							    "JSON error "
								    + error.getErrorMessage());
						} else if (session == Session
							.getActiveSession()) {

						    Log.e("FACEBOOK_USERID",
							    user.getId());

						    String strFacebookmsg = "";

						    // The message joins first and last name with the score and app name; a
						    // score of 15000 appears as "with slot of 15000".
						    strFacebookmsg = user
							    .getFirstName()
							    + " "
							    + user.getLastName()
							    + " has just passed high score with slot of "
							    + score
							    + " in "
							    + activity
								    .getResources()
								    .getString(
									    R.string.app_name)
							    + ".";

						    final Bundle postParams = new Bundle();
						    postParams
							    .putString(
								    "message",
								    strFacebookmsg.toString());
						    postParams
							    .putString(
								    "name",
								    activity.getResources()
									    .getString(
										    R.string.app_name));
						    postParams
							    .putString(
								    "link",
								    activity.getResources()
									    .getString(
										    R.string.Google_Play_Secure_URL));

						    // The picture URL joins StaticData.hosturl with the image name chosen
						    // by imagePos and a .png suffix.
						    postParams
							    .putString(
								    "picture",
								    StaticData.hosturl
									    + score_post_image[imagePos]
									    + ".png");

						    // When a graph object is present, the callback reads the id of the new
						    // post and logs a JSON error if the field is missing.
						    Request.Callback callback = new Request.Callback() {
							public void onCompleted(
								Response response) {
							    GraphObject graphObject = response
								    .getGraphObject();
							    if (graphObject != null) {
								JSONObject graphResponse = graphObject
									.getInnerJSONObject();
								String postId = null;
								try {
								    postId = graphResponse
									    .getString("id");
								} catch (JSONException e) {
								    Log.i(TAG,
									    "JSON error "
										    + e.getMessage());
								}
							    }
							}
						    };

						    Request request = new Request(
							    session,
							    "me/feed",
							    postParams,
							    HttpMethod.POST,
							    callback);

						    // The feed post runs as its own async task, apart from the batch that
						    // carried the me request.
						    RequestAsyncTask task = new RequestAsyncTask(
							    request);
						    task.execute();
						}
					    }
					});
			requestBatch.add(meRequest);
			requestBatch.executeAsync();
		    }
		});

	    }

	}
    }

    @Override
    public void postAchivementOnGooglePlus(final int score, final int imagePos) {

	String strGooglePluskmsg = "";

	// getCurrentPlayer needs a signed-in games client, so this signs in first when needed. The
	// display name is upper-cased in the default locale.
	if (!mHelper.isSignedIn()) {
	    signIn(new LeaderboardCallback() {

		@Override
		public void succeed() {
		    postAchivementOnGooglePlus(score, imagePos);
		}

		@Override
		public void fail() {
		    Log.d(TAG, "Sign in fail..");
		}
	    });
	    return;
	}
	// The message starts with the player's display name in capitals, followed by the score and the
	// app name from resources.
	strGooglePluskmsg = mHelper.getGamesClient().getCurrentPlayer()
		.getDisplayName().toUpperCase(Locale.getDefault())
		+ " has just passed high score with slot of "
		+ score
		+ " in "
		+ activity.getResources().getString(R.string.app_name)
		+ ".";
	// Builds a Google+ share intent with the message text and the store link from resources, and
	// starts it with request code 0.
	Intent shareIntent = new PlusShare.Builder(activity).setType("text/plain")
		.setText(strGooglePluskmsg)
		.setContentUrl(
			Uri.parse(activity.getResources().getString(
				R.string.Google_Play_Secure_URL))).getIntent();

	activity.startActivityForResult(shareIntent, 0);

    }

    @Override
    public void postGooglePlusScore(final int score) {

	String strGooglePluskmsg = "";

	// getCurrentPlayer needs a signed-in games client, so this signs in first when needed.
	if (!mHelper.isSignedIn()) {
	    signIn(new LeaderboardCallback() {

		@Override
		public void succeed() {
		    postGooglePlusScore(score);
		}

		@Override
		public void fail() {
		    Log.d(TAG, "Sign in fail..");
		}
	    });
	    return;
	}

	// Same message as postAchivementOnGooglePlus apart from the capitalised words "High Score".
	strGooglePluskmsg = mHelper.getGamesClient().getCurrentPlayer()
		.getDisplayName().toUpperCase(Locale.getDefault())
		+ " has just passed High Score with slot of "
		+ score
		+ " in "
		+ activity.getResources().getString(R.string.app_name)
		+ ".";

	// Share intent with the message text and store link, started with request code 0.
	Intent shareIntent = new PlusShare.Builder(activity).setType("text/plain")
		.setText(strGooglePluskmsg)
		.setContentUrl(
			Uri.parse(activity.getResources().getString(
				R.string.Google_Play_Secure_URL))).getIntent();

	activity.startActivityForResult(shareIntent, 0);

    }

    @Override
    public void postHighScoreOnFacebook(final int score) {
	// Same flow as postAchivementOnFacebook, but the post carries no picture, and the callback may
	// go on to share on Google+.
	gameScore = score;
	Session session = Session.getActiveSession();

	if (session != null && session.isOpened()) {
	    if (score > 0) {

		activity.runOnUiThread(new Runnable() {

		    public void run() {

			RequestBatch requestBatch = new RequestBatch();
			Request meRequest = Request
				.newMeRequest(
					session,
					new Request.GraphUserCallback() {
					    @Override
					    public void onCompleted(
						    GraphUser user,
						    Response response) {
						FacebookRequestError error = response
							.getError();

						// Errors are logged and nothing is posted; the post is also skipped when
						// the active session has changed since the request.
						if (error != null) {
						    Log.i(TAG,
							    "JSON error "
								    + error.getErrorMessage());
						} else if (session == Session
							.getActiveSession()) {

						    Log.e("FACEBOOK_USERID",
							    user.getId());

						    String strFacebookmsg = "";

						    strFacebookmsg = user
							    .getFirstName()
							    + " "
							    + user.getLastName()
							    + " has just passed High Score with slot of "
							    + score
							    + " in "
							    + activity
								    .getResources()
								    .getString(
									    R.string.app_name)
							    + ".";

						    final Bundle postParams = new Bundle();
						    postParams
							    .putString(
								    "message",
								    strFacebookmsg.toString());
						    postParams
							    .putString(
								    "name",
								    activity.getResources()
									    .getString(
										    R.string.app_name));
						    postParams
							    .putString(
								    "link",
								    activity.getResources()
									    .getString(
										    R.string.Google_Play_Secure_URL));

						    Request.Callback callback = new Request.Callback() {
							public void onCompleted(
								Response response) {
							    GraphObject graphObject = response
								    .getGraphObject();
							    if (graphObject != null) {
								JSONObject graphResponse = graphObject
									.getInnerJSONObject();
								String postId = null;
								try {
								    postId = graphResponse
									    .getString("id");
								} catch (JSONException e) {
								    Log.i(TAG,
									    "JSON error "
										    + e.getMessage());
								}
							    }

							    // After the feed post responds, whether or not it succeeded, a
							    // true FLAG_POST preference chains a Google+ share of the same
							    // score, which may itself start a sign-in.
							    boolean post_flag = false;

							    post_flag = SavePrefs
								    .getPrefs("FLAG_POST");

							    if (post_flag) {
								postGooglePlusScore(score);
							    }

							}
						    };

						    Request request = new Request(
							    session,
							    "me/feed",
							    postParams,
							    HttpMethod.POST,
							    callback);

						    RequestAsyncTask task = new RequestAsyncTask(
							    request);
						    task.execute();
						}
					    }
					});
			requestBatch.add(meRequest);
			requestBatch.executeAsync();
		    }
		});

	    }

	}
    }

    // Result of a sign-in attempt; the helper listener calls succeed or fail on whichever callback
    // signIn stored last.
    public interface LeaderboardCallback {
	void succeed();

	void fail();
    }
}
