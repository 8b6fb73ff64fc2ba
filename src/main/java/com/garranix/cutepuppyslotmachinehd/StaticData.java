package com.garranix.cutepuppyslotmachinehd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Values shared by the Android classes: the device's country and language codes (set when the ad
 * banner loads) and the game server's base URL.
 */
public class StaticData {

	/** Upper-case codes, "ZZ" when unknown; null until a banner has been loaded. */
	public static String country, language;

	/**
	 * Base URL of the game server, ending in "/". It holds the alert and ads files RetriveData reads
	 * and the score images of the Facebook posts. Set by the system property "gameserver.hosturl";
	 * the default is the local data folder stubs/data/server/ under the working directory.
	 */
	public static String hosturl = System.getProperty("gameserver.hosturl", "file:stubs/data/server/");

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * A WebView whose cache database cannot be opened crashes when it loads a page, so this answers
	 * true when that database fails to open.
	 */
	public static boolean webViewIsProbablyCorrupt(Context context) {
		try {
			context.openOrCreateDatabase("webviewCache.db", 0, null).close();
			return false;
		} catch (Exception e) {
			Log.w("StaticData", "WebView cache database cannot be opened", e);
			return true;
		}
	}
}
