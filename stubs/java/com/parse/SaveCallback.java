/*
 * Plain local stand-in for the Parse Android SDK's SaveCallback (com.parse).
 */
package com.parse;

public interface SaveCallback {
	void done(ParseException e);
}
