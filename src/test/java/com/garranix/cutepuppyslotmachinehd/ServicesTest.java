/*
 * Checks the in-app billing, Fuse, Tapjoy and Facebook score paths of an online MainActivity
 * against local records. These are the purchases and events FuseAPI records, the ad view added to
 * the game layout, the language and country of the ad page, and the score LocalGraph stores. Each
 * test starts the activity itself, which lets one test run under a locale qualifier.
 */
package com.garranix.cutepuppyslotmachinehd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.LocalGraph;
import com.facebook.Session;
import com.fusepowered.fuseapi.FuseAPI;
import com.garranix.cutepuppyslotmachine.fuseboxx.FuseboxxSingleton;
import com.garranix.cutepuppyslotmachine.inapp.InAppBillingSingleton;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.tapjoy.TapjoySingleton;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

public class ServicesTest extends AndroidShell {
	@Test
	public void purchaseAnswersUnpaidAndAddsNoCredits() {
		start(true);
		// A one-element array lets the lambda change the count. The callback would add 5000, but
		// the count stays 2000 and no purchase reaches FuseAPI.
		int[] credits = { 2000 };

		InAppBillingSingleton.getInstance().purchase("coins_5000",
				(state, token, product, order, time, payload) -> credits[0] += 5000);

		assertEquals(2000, credits[0]);
		assertTrue(FuseAPI.getPurchases().isEmpty());
	}

	@Test
	public void fuseEventsArePassedOn() {
		start(true);
		assertTrue(FuseAPI.isSessionActive());

		FuseboxxSingleton.getInstance().trackEvent("DOUBLE_AMOUNT", "WIN_AMOUNT", "400");
		// trackIAP records one purchase, whereas the unpaid purchase test records none.
		FuseboxxSingleton.getInstance().trackIAP("0", "token", "coins_5000", "order", 1L, "");

		assertEquals(Arrays.asList(Arrays.asList("DOUBLE_AMOUNT", "WIN_AMOUNT", "400")), FuseAPI.getEvents());
		assertEquals(1, FuseAPI.getPurchases().size());
	}

	@Test
	public void bannerShowsInTheTapjoyLayoutOverTheGame() {
		start(true);
		assertFalse(TapjoySingleton.getInstance().isAdDisplayed());

		TapjoySingleton.getInstance().displayAd();

		ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(TapjoySingleton.getInstance().isAdDisplayed());
		// The ad view goes into the Tapjoy layout, which is the game layout's second child.
		assertEquals(1, ((ViewGroup) game.getChildAt(1)).getChildCount());
	}

	@Test
	@Config(qualifiers = "fr-rFR")
	public void adPageIsLoadedForTheDeviceLanguageAndCountry() {
		start(true);
		// With the fr-FR qualifier and SIM country ca, the page is the prefix plus FR-CA/, so the
		// second part comes from the SIM country in upper case.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("ca");

		TapjoySingleton.getInstance().loadDBSBanner();
		Intent ads = shadowOf(activity).getNextStartedActivity();
		WebView page = Robolectric.buildActivity(DBSAdsActivity.class, ads).setup().get().findViewById(R.id.webView1);

		assertEquals(activity.getString(R.string.DBS_Prefix) + "FR-CA/", shadowOf(page).getLastLoadedUrl());
		assertEquals(View.VISIBLE, page.getVisibility());
	}

	@Test
	public void postFacebookScorePostsOnlyAPositiveScore() {
		start(true);
		ParseSingleton.getInstance().loginToFacebook(() -> {});
		PostFacebookScore poster = Robolectric.buildActivity(PostFacebookScore.class).setup().get();

		// A score of 0 is not posted, while 1500 is.
		poster.postFacebookScore(0);
		assertNull(LocalGraph.getScore());
		poster.postFacebookScore(1500);
		assertEquals(Integer.valueOf(1500), LocalGraph.getScore());
	}

	@Test
	public void postFacebookScoreErrorShowsInTheGame() {
		start(true);
		// An open session, while Parse holds none: the post answers an error.
		Session session = new Session(activity);
		session.openForLocalAccount("app", Arrays.asList("public_profile"));
		Session.setActiveSession(session);

		// An instance made with new, not built by Robolectric, still reports its error in the
		// running game's dialog once the main looper runs.
		new PostFacebookScore().postFacebookScore(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.error_authentication_reopen),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
