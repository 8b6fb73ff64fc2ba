/*
 * Plain local stand-in for the Parse Android SDK's LogInCallback (com.parse).
 */
package com.parse;

public interface LogInCallback {
	void done(ParseUser user, ParseException e);
}
