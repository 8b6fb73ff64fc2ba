/*
 * Plain local stand-in for the Parse Android SDK's ParseFacebookUtils (com.parse). logIn signs in
 * the local Facebook account (com.facebook.LocalGraph) at once, with no login screen: the first
 * login creates its ParseUser (isNew), later ones answer that user again.
 */
package com.parse;

import android.app.Activity;
import android.content.Intent;

import com.facebook.Session;

import java.util.HashSet;
import java.util.List;

public final class ParseFacebookUtils {
	private static String applicationId;
	static Session session;

	private ParseFacebookUtils() {
	}

	public static void initialize(String appId) {
		applicationId = appId;
	}

	public static void logIn(List<String> permissions, Activity activity, int activityCode,
			LogInCallback callback) {
		session = new Session(activity);
		session.openForLocalAccount(applicationId, permissions);
		Session.setActiveSession(session);
		ParseUser user;
		if (LocalStore.facebookUserId == null) {
			user = new ParseUser();
			LocalStore.save(user, new HashSet<ParseObject>());
			LocalStore.facebookUserId = user.getObjectId();
			user.isNew = true;
		} else {
			user = (ParseUser) LocalStore.get(LocalStore.facebookUserId);
		}
		ParseUser.currentUser = user;
		callback.done(user, null);
	}

	/** The Facebook session of the last login, or null. */
	public static Session getSession() {
		return session;
	}

	public static boolean isLinked(ParseUser user) {
		return user.getObjectId() != null && user.getObjectId().equals(LocalStore.facebookUserId);
	}

	/** logIn finishes at once, so no result is ever pending here. */
	public static void finishAuthentication(int requestCode, int resultCode, Intent data) {
	}
}
