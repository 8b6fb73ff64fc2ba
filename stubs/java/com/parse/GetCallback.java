/*
 * Plain local stand-in for the Parse Android SDK's GetCallback (com.parse).
 */
package com.parse;

public interface GetCallback<T extends ParseObject> {
	void done(T object, ParseException e);
}
