package com.garranix.cutepuppyslotmachinehd;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the game server's alerts and ads switch from StaticData.hosturl into AppAlertData. Each
 * is a JSON file looked up first for the language and country, then in its general version:
 * alert_TYPE_LANGUAGE-COUNTRY.json, then alert_TYPE.json, holding an array of objects with
 * question, answer1, answer2 and action; ads_LANGUAGE-COUNTRY.json, then ads.json, holding an
 * object with tjIsEnabled ("Y" or "N").
 */
public class RetriveData {
	private static final String TAG = "RetriveData";

	private Context context;

	public RetriveData(Context context) {
		this.context = context;
	}

	/** Replaces AppAlertData.getArrayAlert() with the alerts of the type; empty when none is read. */
	public void getAlertData(int type, String country, String language) {
		AppAlertData.getArrayAlert().clear();
		String text = read("alert_" + type, country, language);
		if (text == null)
			return;
		try {
			JSONArray alerts = new JSONArray(text);
			for (int i = 0; i < alerts.length(); i++) {
				JSONObject alert = alerts.getJSONObject(i);
				AppAlertData.getArrayAlert().add(new AppAlertData(alert.getString("question"),
						alert.getString("answer1"), alert.getString("answer2"), alert.getString("action")));
			}
		} catch (JSONException e) {
			Log.w(TAG, "bad alert data", e);
		}
	}

	/**
	 * Sets AppAlertData's ads switch ("" when none is read) and keeps a read value in the "TAPJOY"
	 * preferences under "tjIsEnabled".
	 */
	public void getAdsData(String country, String language) {
		AppAlertData.setTjIsEnabled("");
		String text = read("ads", country, language);
		if (text == null)
			return;
		try {
			String enabled = new JSONObject(text).getString("tjIsEnabled");
			AppAlertData.setTjIsEnabled(enabled);
			context.getSharedPreferences("TAPJOY", 0).edit().putString("tjIsEnabled", enabled).commit();
		} catch (JSONException e) {
			Log.w(TAG, "bad ads data", e);
		}
	}

	private String read(String name, String country, String language) {
		String text = null;
		if (country != null && language != null)
			text = read(name + "_" + language + "-" + country + ".json");
		return text != null ? text : read(name + ".json");
	}

	/** The file's text, or null when it cannot be read. */
	private String read(String file) {
		try {
			InputStream in = new URL(StaticData.hosturl + file).openStream();
			try {
				Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
				return scanner.hasNext() ? scanner.next() : "";
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.d(TAG, "no " + file + ": " + e);
			return null;
		}
	}
}
