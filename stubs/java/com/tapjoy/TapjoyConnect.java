/*
 * Plain local stand-in for the Tapjoy Android SDK's TapjoyConnect (com.tapjoy), holding only what
 * TapJoyAndroid calls. Connecting always succeeds, the display ad is a plain View, and the offer
 * wall and full screen ad show nothing: they only count that they were asked for.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class TapjoyConnect {
	private static TapjoyConnect instance;

	/** What was asked of this connection, for tests. */
	public int offersShown, fullScreenAdsShown;
	public final List<String> actionsCompleted = new ArrayList<String>();
	public boolean paused;

	public static void requestTapjoyConnect(Context context, String appID, String secretKey,
			Hashtable<String, String> flags, TapjoyConnectNotifier notifier) {
		instance = new TapjoyConnect();
		notifier.connectSuccess();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void showOffers() {
		offersShown++;
	}

	public void getDisplayAd(Activity activity, TapjoyDisplayAdNotifier notifier) {
		notifier.getDisplayAdResponse(new View(activity));
	}

	public void getFullScreenAd(TapjoyFullScreenAdNotifier notifier) {
		notifier.getFullScreenAdResponse();
	}

	public void showFullScreenAd() {
		fullScreenAdsShown++;
	}

	public void actionComplete(String actionID) {
		actionsCompleted.add(actionID);
	}

	public void appPause() {
		paused = true;
	}

	public void appResume() {
		paused = false;
	}
}
