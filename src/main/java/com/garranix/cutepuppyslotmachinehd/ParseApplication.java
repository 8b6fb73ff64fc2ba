package com.garranix.cutepuppyslotmachinehd;

import android.app.Application;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.parse.Parse;
import com.parse.ParseFacebookUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Initializes Parse and its Facebook login with the app's keys, and keeps the Facebook friends'
 * scores that ScoreboardActivity shows.
 */
public class ParseApplication extends Application {
	private ArrayList<ScoreboardEntry> scoreboardEntriesList = new ArrayList<ScoreboardEntry>();

	@Override
	public void onCreate() {
		super.onCreate();

		Parse.initialize(this, getString(R.string.parse_app_id), getString(R.string.parse_client_key));
		ParseFacebookUtils.initialize(getString(R.string.facebook_app_id));
	}

	public ArrayList<ScoreboardEntry> getScoreboardEntriesList() {
		return scoreboardEntriesList;
	}

	/**
	 * Adds the scores of the player and the player's friends, as the Graph API's "{app id}/scores"
	 * lists them, to the list. It waits for the answer, so it must not run on the UI thread. Without
	 * an open Facebook session nothing is added.
	 */
	public void RefreshScoreboardEntriesList() {
		Session session = ParseFacebookUtils.getSession();
		if (session == null || !session.isOpened())
			return;

		Request scoresRequest = new Request(session, getString(R.string.facebook_app_id) + "/scores", null,
				HttpMethod.GET, null);
		Response response = Request.executeAndWait(scoresRequest);
		if (response.getError() != null || response.getGraphObject() == null) {
			Log.e("SCOREBOARD", "Fetching scores failed: " + response.getError());
			return;
		}

		try {
			JSONArray data = response.getGraphObject().getInnerJSONObject().getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject entry = data.getJSONObject(i);
				scoreboardEntriesList.add(new ScoreboardEntry(entry.getJSONObject("user").getString("name"),
						entry.getInt("score")));
			}
		} catch (JSONException e) {
			Log.e("SCOREBOARD", "Bad scores answer", e);
		}
	}

	/** One player's name and score. */
	public static class ScoreboardEntry {
		private String name;
		private int score;

		public ScoreboardEntry(String name, int score) {
			this.name = name;
			this.score = score;
		}

		public String getName() {
			return name;
		}

		public int getScore() {
			return score;
		}
	}
}
