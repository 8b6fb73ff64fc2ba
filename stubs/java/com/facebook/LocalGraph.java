/*
 * Plain local stand-in for the Facebook Graph API that the SDK 3 stand-ins (com.facebook) talk to:
 * one local account, kept in memory. GET "me" answers that user, POST "me/scores" stores the user's
 * score, POST "me/feed" stores a post and answers its id, GET "{app id}/scores" lists the stored
 * score. A request without an open session answers an error. Tests read getScore and getFeed and
 * call reset between tests.
 */
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalGraph {
	public static final String USER_ID = "100000000000001";
	public static final String FIRST_NAME = "Local", LAST_NAME = "User";

	private static Integer score;
	private static final List<Bundle> feed = new ArrayList<Bundle>();

	private LocalGraph() {
	}

	/** The score last posted to "me/scores", or null. */
	public static Integer getScore() {
		return score;
	}

	/** The parameters of each post to "me/feed", oldest first. */
	public static List<Bundle> getFeed() {
		return feed;
	}

	/** Forgets the score and the posts, and drops the active session. */
	public static void reset() {
		score = null;
		feed.clear();
		Session.setActiveSession(null);
	}

	static Response execute(Request request) {
		if (request.session == null || !request.session.isOpened()) {
			return new Response(null, new FacebookRequestError(
					FacebookRequestError.Category.AUTHENTICATION_REOPEN_SESSION, "The session is not open."));
		}
		String path = request.graphPath;
		boolean post = request.httpMethod == HttpMethod.POST;
		String name = FIRST_NAME + " " + LAST_NAME;
		if (!post && path.equals("me")) {
			return answer(json("id", USER_ID, "name", name, "first_name", FIRST_NAME, "last_name", LAST_NAME));
		}
		if (post && path.equals("me/scores")) {
			score = Integer.valueOf(request.parameters.getString("score"));
			return answer(json("success", true));
		}
		if (post && path.equals("me/feed")) {
			feed.add(new Bundle(request.parameters));
			return answer(json("id", USER_ID + "_" + feed.size()));
		}
		if (!post && path.equals(request.session.getApplicationId() + "/scores")) {
			List<JSONObject> data = new ArrayList<JSONObject>();
			if (score != null) {
				data.add(json("user", json("id", USER_ID, "name", name), "score", score));
			}
			return answer(json("data", data));
		}
		return new Response(null, new FacebookRequestError(FacebookRequestError.Category.BAD_REQUEST,
				"Unknown request " + request.httpMethod + " " + path));
	}

	private static Response answer(final JSONObject json) {
		return new Response(new GraphUser() {
			@Override
			public JSONObject getInnerJSONObject() {
				return json;
			}

			@Override
			public String getId() {
				return json.optString("id", null);
			}

			@Override
			public String getFirstName() {
				return json.optString("first_name", null);
			}

			@Override
			public String getLastName() {
				return json.optString("last_name", null);
			}
		}, null);
	}

	private static JSONObject json(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return new JSONObject(map);
	}
}
