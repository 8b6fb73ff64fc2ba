/*
 * Checks what MainActivity sets up when started online or offline: the helpers it hands to the
 * game singletons, the ad layout, the first launch day and a daily alarm. It also checks how the
 * activity routes activity results by request code, and how handleError turns Facebook request
 * errors into dialogs. Reflection reads the activity's private helper fields and replaces three of
 * them with mocks, so the routing can be verified. The alarm and dialog shadows record what the
 * activity scheduled or showed.
 */
package com.garranix.cutepuppyslotmachinehd;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.FacebookRequestError;
import com.facebook.FacebookRequestError.Category;
import com.facebook.Session;
import com.garranix.cutepuppyslotmachine.fuseboxx.FuseboxxSingleton;
import com.garranix.cutepuppyslotmachine.gplus.GPlusSingleton;
import com.garranix.cutepuppyslotmachine.inapp.InAppBillingSingleton;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardSingleton;
import com.garranix.cutepuppyslotmachine.parse.OfflineParse;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.tapjoy.TapjoySingleton;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AndroidShell {
	/**
	 * These are the activity's field names. assertHelpersHanded matches them by index with the
	 * singletons and their own field names; the Google+ singleton's field is gplus.
	 */
	private static final String[] HELPERS = { "inapp", "googlePlus", "tapjoy", "leaderboard", "fuseboxx" };

	/** Each helper of the activity, null offline, is the one its game singleton holds. */
	private void assertHelpersHanded(boolean online) {
		Object[] singletons = { InAppBillingSingleton.getInstance(), GPlusSingleton.getInstance(),
				TapjoySingleton.getInstance(), LeaderboardSingleton.getInstance(), FuseboxxSingleton.getInstance() };
		String[] fields = { "inapp", "gplus", "tapjoy", "leaderboard", "fuseboxx" };
		// For each index, online means a non-null helper, and the singleton must hold that exact
		// object, or null as well when offline.
		for (int i = 0; i < HELPERS.length; i++) {
			Object helper = getField(activity, HELPERS[i]);
			assertEquals(HELPERS[i], online, helper != null);
			assertSame(helper, getField(singletons[i], fields[i]));
		}
	}

	private ViewGroup gameLayout() {
		// The game's root view is the first child of the content frame. Online it has two
		// children, and the second is Tapjoy's layout.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void onlineStartHandsEveryHelperToTheGame() {
		start(true);

		assertTrue(ParseSingleton.getInstance().getParse() instanceof ParseAndroid);
		assertHelpersHanded(true);
		assertEquals(2, gameLayout().getChildCount());
		assertSame(((TapJoyAndroid) getField(activity, "tapjoy")).getLayout(), gameLayout().getChildAt(1));
		// The first launch day is stored as today's day of the year.
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR),
				activity.getSharedPreferences("FirstLaunchDate", 0).getInt("FirstLaunchDate", 0));
		ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
		assertEquals(1, alarms().getScheduledAlarms().size());
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// The schedule is a single repeating RTC_WAKEUP alarm with an interval of 24*60*60*1000 =
		// 86400000 ms, one day.
		assertEquals(24 * 60 * 60 * 1000L, alarm.interval);

		// The next start finds the alarm set already.
		((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
		// After the cancel the shadow lists no alarm, so an empty list after the second start
		// means that start scheduled nothing.
		start(true);
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void offlineStartUsesOfflineParseOnly() {
		start(false);

		assertTrue(ParseSingleton.getInstance().getParse() instanceof OfflineParse);
		assertHelpersHanded(false);
		// Offline, the game layout holds only its own view, with no ad layout added.
		assertEquals(1, gameLayout().getChildCount());
	}

	@Test
	public void alarmBroadcastClearsTheAdsSwitch() {
		start(true);
		SharedPreferences tapjoy = activity.getSharedPreferences("TAPJOY", 0);
		tapjoy.edit().putString("tjIsEnabled", "Y").commit();

		// Firing the alarm delivers its broadcast, and idling the main looper lets the receiver
		// remove the tjIsEnabled key.
		alarms().fireAlarm(alarms().getScheduledAlarms().get(0));
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(tapjoy.contains("tjIsEnabled"));
	}

	@Test
	public void activityResultsReachTheirHelperByRequestCode() {
		start(true);
		InAppBillingAndroid billing = mock(InAppBillingAndroid.class);
		GooglePlusAndroid plus = mock(GooglePlusAndroid.class);
		AndroidLeaderboard games = mock(AndroidLeaderboard.class);
		setField(activity, "inapp", billing);
		setField(activity, "googlePlus", plus);
		setField(activity, "leaderboard", games);

		// Codes 10001, 1003, 9001 and 5001 go to billing, Google+ and the leaderboard. The last
		// two codes reach no mock, as verifyNoMoreInteractions confirms.
		for (int code : new int[] { 10001, 1003, 9001, 5001, 11223, 7 })
			activity.onActivityResult(code, Activity.RESULT_OK, null);

		verify(billing).onActivityResult(10001, Activity.RESULT_OK, null);
		verify(plus).onActivityResult(1003, Activity.RESULT_OK, null);
		verify(games).onActivityResult(9001, Activity.RESULT_OK, null);
		verify(games).onActivityResult(5001, Activity.RESULT_OK, null);
		verifyNoMoreInteractions(billing, plus, games);
	}

	private CharSequence errorText(FacebookRequestError error) {
		// handleError is called with false, and the latest dialog's message is read without idling
		// the looper.
		activity.handleError(error, false);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	@Test
	public void handleErrorShowsTheTextOfEachCategory() {
		start(true);
		// The texts are indexed by Category ordinal. SERVER and THROTTLING both give the server
		// error, OTHER and BAD_REQUEST include the message "boom", and CLIENT gives the network
		// error. The retry text is formatted with an empty string.
		String[] texts = { activity.getString(R.string.error_authentication_retry, ""),
				activity.getString(R.string.error_authentication_reopen), activity.getString(R.string.error_permission),
				activity.getString(R.string.error_server), activity.getString(R.string.error_server),
				activity.getString(R.string.error_unknown, "boom"), activity.getString(R.string.error_bad_request, "boom"),
				activity.getString(R.string.network_error) };

		// A null error falls back to the default dialog text.
		assertEquals(activity.getString(R.string.error_dialog_default_text), errorText(null));
		for (Category category : Category.values())
			assertEquals(category.name(), texts[category.ordinal()],
					errorText(new FacebookRequestError(category, "boom")).toString());
		assertEquals(activity.getString(R.string.error_dialog_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void errorButtonsOpenMobileFacebookOrCloseTheSession() {
		start(true);
		// The login opens a session, so the reopen case has a session to close.
		ParseSingleton.getInstance().loginToFacebook(() -> {});

		errorText(new FacebookRequestError(Category.AUTHENTICATION_RETRY, "retry"));
		// The retry dialog's positive button starts a view intent for the mobile Facebook site.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent site = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://m.facebook.com", site.getDataString());

		errorText(new FacebookRequestError(Category.AUTHENTICATION_REOPEN_SESSION, "reopen"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Session.getActiveSession().isClosed());
	}
}
