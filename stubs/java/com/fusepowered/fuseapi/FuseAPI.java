/*
 * Plain local stand-in for the Fuse SDK's FuseAPI (com.fusepowered.fuseapi). It sends nothing: the
 * session calls keep the session state, a started session reports sessionStartReceived at once, and
 * registerEvent and registerInAppPurchase record what they get. Tests read isSessionActive,
 * getEvents and getPurchases and call reset between tests.
 */
package com.fusepowered.fuseapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.fusepowered.fuseactivities.FuseApiMoregamesBrowser;
import com.fusepowered.util.FuseCallback;
import com.fusepowered.util.VerifiedPurchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class FuseAPI {
	private static boolean sessionActive;
	private static final List<List<String>> events = new ArrayList<List<String>>();
	private static final List<VerifiedPurchase> purchases = new ArrayList<VerifiedPurchase>();

	private FuseAPI() {
	}

	public static void startSession(String key, Activity activity, Context context, FuseCallback callback) {
		sessionActive = true;
		callback.sessionStartReceived();
	}

	public static void suspendSession() {
		sessionActive = false;
	}

	public static void resumeSession(Activity activity, FuseCallback callback) {
		sessionActive = true;
	}

	public static void endSession() {
		sessionActive = false;
	}

	/** Records the event as [name, parameter name, value]; numeric values are not recorded. */
	public static void registerEvent(String name, String paramName, String paramValue,
			HashMap<String, Number> variables) {
		events.add(Arrays.asList(name, paramName, paramValue));
	}

	public static void registerInAppPurchase(VerifiedPurchase purchase, FuseCallback callback) {
		purchases.add(purchase);
	}

	/** There are no notifications to show. */
	public static void displayNotifications(AlertDialog.Builder alertDialogBuilder) {
	}

	/** There are no other games to show. */
	public static void displayMoreGames(FuseApiMoregamesBrowser moregamesBrowser) {
	}

	public static boolean isSessionActive() {
		return sessionActive;
	}

	public static List<List<String>> getEvents() {
		return events;
	}

	public static List<VerifiedPurchase> getPurchases() {
		return purchases;
	}

	public static void reset() {
		sessionActive = false;
		events.clear();
		purchases.clear();
	}
}
