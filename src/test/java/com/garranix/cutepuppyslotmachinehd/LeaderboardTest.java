/*
 * Drives LeaderboardSingleton against a MainActivity started online. It checks what the Android
 * side produces: activities started for a result, dialogs, local score and feed records, wake
 * locks and preference values. The helpers read the next started-for-result intent from the
 * activity shadow. Before reading the latest dialog they run the main looper, so work posted to it
 * has finished. Some tests change StaticData.hosturl or connectivity; AndroidShell puts the URL
 * back afterwards and clears the local records before each test.
 */
package com.garranix.cutepuppyslotmachinehd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.LocalGraph;
import com.garranix.cutepuppyslotmachine.leaderboard.Achievement;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardSingleton;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.pref.SavePrefs;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.plus.PlusShare;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

public class LeaderboardTest extends AndroidShell {
	/**
	 * Fetched when the test object is built, before startOnline runs. The activity sets its
	 * leaderboard helper into this same instance during setup, as MainActivityTest checks.
	 */
	private final LeaderboardSingleton games = LeaderboardSingleton.getInstance();

	@Before
	public void startOnline() {
		start(true);
	}

	private IntentForResult nextForResult() {
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	private AlertDialog latestDialog() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private CharSequence message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling after the click lets the button's handler, and anything it posts, run before the
		// test looks for the next dialog or started activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void loginToFacebook() {
		// The callback is empty because these tests only need the login's effects on
		// ParseSingleton and LocalGraph.
		ParseSingleton.getInstance().loginToFacebook(() -> {});
	}

	@Test
	public void leaderboardAndAchievementsOpenAfterSignIn() {
		games.showLeaderboard();
		IntentForResult board = nextForResult();
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", board.intent.getAction());
		assertEquals(AndroidLeaderboard.RC_UNUSED, board.requestCode);

		games.showAchievements();
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", nextForResult().intent.getAction());

		// Stopping disconnects the games client, so the next call signs in again.
		((AndroidLeaderboard) getField(activity, "leaderboard")).onStop();
		games.showAchievements();
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", nextForResult().intent.getAction());
	}

	@Test
	public void submittedScoreReachesTheLeaderboard() {
		games.submitScore(1234);

		// The score is recorded under the leaderboard id string resource and stored as a long, so
		// 1234 must equal 1234L.
		assertEquals(Collections.singletonMap(activity.getString(R.string.leaderboard), 1234L), GamesClient.getScores());
	}

	@Test
	public void achievementIsUnlockedOncePerInstall() {
		games.unlockAchievement(Achievement.HIGH_ROLLER);
		assertEquals(Collections.singleton(activity.getString(R.string.achievement_high_roller)),
				GamesClient.getUnlockedAchievements());

		// reset clears only the games client's record of unlocks. The empty result after a second
		// unlock therefore shows the game keeps its own record of the achievement across that
		// reset.
		GamesClient.reset();
		games.unlockAchievement(Achievement.HIGH_ROLLER);
		assertTrue(GamesClient.getUnlockedAchievements().isEmpty());
	}

	private CharSequence scoreboardLine() {
		// Each call takes the next started-for-result intent, builds ScoreboardActivity from it
		// and requires exactly one row in the scoreboard container.
		Intent shown = nextForResult().intent;
		assertEquals(ScoreboardActivity.class.getName(), shown.getComponent().getClassName());
		ViewGroup list = Robolectric.buildActivity(ScoreboardActivity.class, shown).setup().get()
				.findViewById(R.id.scoreboardContainer);
		assertEquals(1, list.getChildCount());
		return ((TextView) list.getChildAt(0)).getText();
	}

	@Test
	public void facebookScoreboardListsTheScores() {
		games.showFacebookLeaderboard();
		// With no scores posted, the single row is the no-scores message.
		assertEquals(activity.getString(R.string.error_no_scores), scoreboardLine().toString());

		loginToFacebook();
		games.postFacebookScore(1500);
		games.showFacebookLeaderboard();
		// After a login and a post of 1500, the row reads rank, first name, last name, two spaces,
		// then the score.
		assertEquals("1. " + LocalGraph.FIRST_NAME + " " + LocalGraph.LAST_NAME + "  1500", scoreboardLine().toString());
	}

	@Test
	public void facebookScoreIsPostedOncePublishingIsAllowed() {
		loginToFacebook();
		// A returning player's session has read permissions only.
		loginToFacebook();

		// With read permissions only, the post stores nothing at first. The score 1500 appears
		// only after the result for request code 103 comes back as RESULT_OK.
		games.postFacebookScore(1500);
		assertNull(LocalGraph.getScore());
		activity.onActivityResult(103, Activity.RESULT_OK, null);
		assertEquals(Integer.valueOf(1500), LocalGraph.getScore());

		// A later score of 0 leaves the stored 1500 unchanged.
		games.postFacebookScore(0);
		assertEquals(Integer.valueOf(1500), LocalGraph.getScore());
	}

	@Test
	public void facebookFeedPostsHighScoreAndAchievement() {
		loginToFacebook();
		SavePrefs.setPrefs(SavePrefs.FLAG_POST, true);
		String app = activity.getString(R.string.app_name);

		// The feed message names the local user, the score and the app name. Its link is the store
		// URL string resource.
		games.postHighScoreOnFacebook(5000);
		Bundle post = LocalGraph.getFeed().get(0);
		assertEquals("Local User has just passed High Score with slot of 5000 in " + app + ".", post.getString("message"));
		assertEquals(activity.getString(R.string.Google_Play_Secure_URL), post.getString("link"));
		// FLAG_POST shares the high score on Google+ as well.
		assertEquals(Intent.ACTION_SEND, nextForResult().intent.getAction());

		// For a 50000 achievement with index 2, the second feed entry's picture is
		// share_score_50k.png under the current server URL.
		games.postAchivementOnFacebook(50000, 2);
		assertEquals(StaticData.hosturl + "share_score_50k.png", LocalGraph.getFeed().get(1).getString("picture"));
	}

	@Test
	public void googlePlusSharesTheAchievement() {
		// Google+ sharing starts an intent rather than writing a feed entry. Its text names the
		// local player in upper case and carries the store URL as its content URL.
		games.postAchivementOnGooglePlus(20000, 1);

		Intent share = nextForResult().intent;
		assertEquals("LOCAL PLAYER has just passed high score with slot of 20000 in " + activity.getString(R.string.app_name)
				+ ".", share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(activity.getString(R.string.Google_Play_Secure_URL),
				share.getParcelableExtra(PlusShare.EXTRA_CONTENT_URL).toString());
	}

	@Test
	public void exitShowsTheServerAlertThenTheLeavePrompt() {
		// With the server reachable, exitGame first shows the server's offer text. Only the
		// offer's negative button leads to the leave prompt, which is a separate dialog titled
		// Exit plus the app name.
		games.exitGame();
		AlertDialog offer = latestDialog();
		assertEquals("Leaving already? Try another of our slot games for free.", message(offer));

		click(offer, AlertDialog.BUTTON_NEGATIVE);
		AlertDialog leave = latestDialog();
		assertNotSame(offer, leave);
		assertEquals(activity.getString(R.string.leaveText), message(leave));
		assertEquals("Exit " + activity.getString(R.string.app_name), shadowOf(leave).getTitle());
	}

	@Test
	public void withoutServerAlertExitAsksOnlyOnTheInstallDay() {
		// A file URL with no alert behind it makes the server alert unavailable, so exitGame goes
		// straight to the leave prompt.
		StaticData.hosturl = "file:target/no-server/";
		games.exitGame();
		assertEquals(activity.getString(R.string.leaveText), message(latestDialog()));

		ShadowAlertDialog.reset();
		// Calendar day-of-year values start at 1, so storing 0 as the first launch day makes today
		// differ from the install day. The second exit then shows no dialog at all.
		activity.getSharedPreferences("FirstLaunchDate", 0).edit().putInt("FirstLaunchDate", 0).commit();
		games.exitGame();
		assertNull(latestDialog());
	}

	@Test
	public void prizeAlertComesAtSpins50And250Online() {
		String prize = "You have a free prize waiting! Collect your bonus coins now?";
		// Spin counts 50 and 250 bring the prize alert and 150 does not. The alert's positive
		// button opens the prize page as a view intent.
		games.spinCount(50);
		AlertDialog alert = latestDialog();
		assertEquals(prize, message(alert));
		click(alert, AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://www.slotgames.example/prize/", shadowOf(activity).getNextStartedActivity().getDataString());

		// Clearing the recorded dialogs makes latestDialog return null unless a new dialog
		// appears.
		ShadowAlertDialog.reset();
		games.spinCount(150);
		assertNull(latestDialog());
		games.spinCount(250);
		assertEquals(prize, message(latestDialog()));

		ShadowAlertDialog.reset();
		// With no active network, even spin 50 shows no alert.
		setOnline(false);
		games.spinCount(50);
		assertNull(latestDialog());
	}

	@Test
	public void adsSwitchComesFromTheServerThenFromThePreferences() {
		// Online, the switch value comes from the server and is also saved in the TAPJOY
		// preferences under tjIsEnabled.
		assertEquals("Y", games.isTapjoyAvailable());
		assertEquals("Y", activity.getSharedPreferences("TAPJOY", 0).getString("tjIsEnabled", null));

		// With the server unreachable, the value saved by the first call is what comes back.
		StaticData.hosturl = "file:target/no-server/";
		assertEquals("Y", games.isTapjoyAvailable());
	}

	@Test
	public void privacyPolicyOpensItsPage() {
		games.showPrivacyPolicy();

		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("www.slotgames.example", page.getData().getHost());
	}

	@Test
	public void wakeLockIsHeldUntilReleased() {
		games.wakeupScreen();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());

		// After a second wakeupScreen and a single releaseScreen, the lock taken by the first call
		// is no longer held.
		games.wakeupScreen();
		games.releaseScreen();
		assertFalse(lock.isHeld());
	}

	@Test
	public void networkCheckLoadsTheBannerOffTheMainThread() throws InterruptedException {
		// Clearing country lets the loop below notice when the check's own thread sets it.
		StaticData.country = null;
		games.isNetworkConnectionCheck();

		// The main looper is not run: the check's own thread reads the country.
		for (int i = 0; i < 100 && StaticData.country == null; i++)
			Thread.sleep(50);
		// The wait is bounded by 100 polls of 50 ms, 5 seconds in all, before the assertion runs.
		assertNotNull(StaticData.country);
	}

	@Test
	public void offlineFooterSaysThereIsNoConnection() {
		// Static fields outlive each test, so they are cleared to make loadfootertext build its
		// footer from the start.
		AndroidLeaderboard.isTextAdded = false;
		AndroidLeaderboard.adLinearLayout = null;

		// The body of the periodic network check when offline.
		((AndroidLeaderboard) getField(activity, "leaderboard")).loadfootertext();

		TextView footer = activity.findViewById(256);
		assertEquals(activity.getString(R.string.str_internetconnection), footer.getText().toString());
	}
}
