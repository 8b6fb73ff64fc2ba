/*
 * Notified by the Google Plus facade on connection or when sign-in is needed.
 */
package com.garranix.cutepuppyslotmachine.gplus;

public interface GPlusCallback {

	void onConnect();
	void signInRequired();
}
