/*
 * Holds one shared FacebookFecade set through init and forwards score posts to it; posts made
 * before init, or after init(null), are dropped.
 */
package com.garranix.cutepuppyslotmachine.facebook;

public class FacebookSingleton {

	private static FacebookSingleton instance;
	private FacebookFecade facebook;

	public static FacebookSingleton getInstance() {
		if (instance == null) {
			instance = new FacebookSingleton();
		}
		return instance;
	}

	public void init(FacebookFecade facebook) {
		this.facebook = facebook;
	}

	public void postFacebookScore(int score) {
		if (facebook != null) {
			facebook.postFacebookScore(score);
		}
	}
}
