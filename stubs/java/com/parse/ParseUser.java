/*
 * Plain local stand-in for the Parse Android SDK's ParseUser (com.parse): a ParseObject of class
 * "_User" and the current user, which ParseFacebookUtils.logIn sets.
 */
package com.parse;

public class ParseUser extends ParseObject {
	static ParseUser currentUser;
	boolean isNew;

	public ParseUser() {
		super("_User");
	}

	/** True when the login that gave this user also created it. */
	public boolean isNew() {
		return isNew;
	}

	public static ParseUser getCurrentUser() {
		return currentUser;
	}

	public static void logOut() {
		currentUser = null;
	}
}
