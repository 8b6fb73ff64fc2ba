/*
 * Plain local stand-in for the Tapjoy Android SDK's TapjoyConnect (com.tapjoy), holding only what
 * TapJoyAndroid calls. Connecting always succeeds, the display ad is a plain View, and the offer
 * wall, the full screen ad, actions and the session's pause and resume do nothing.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Hashtable;

public final class TapjoyConnect {
	private static TapjoyConnect instance;

	public static void requestTapjoyConnect(Context context, String appID, String secretKey,
			Hashtable<String, String> flags, TapjoyConnectNotifier notifier) {
		instance = new TapjoyConnect();
		notifier.connectSuccess();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void showOffers() {
	}

	public void getDisplayAd(Activity activity, TapjoyDisplayAdNotifier notifier) {
		notifier.getDisplayAdResponse(new View(activity));
	}

	public void getFullScreenAd(TapjoyFullScreenAdNotifier notifier) {
		notifier.getFullScreenAdResponse();
	}

	public void showFullScreenAd() {
	}

	public void actionComplete(String actionID) {
	}

	public void appPause() {
	}

	public void appResume() {
	}
}
