package com.garranix.cutepuppyslotmachine.facebook;

public class FacebookSingleton {

	private static FacebookSingleton instance;
	private FacebookFecade leaderboard;

	public static FacebookSingleton getInstance() {
		if (instance == null) {
			instance = new FacebookSingleton();
		}
		return instance;
	}

	public void init(FacebookFecade leaderboard) {
		this.leaderboard = leaderboard;
	}

	/**
	 * Does nothing until init has supplied a facade, so scores posted before then are dropped.
	 */
	public void postFacebookScore(int score) {
		if (leaderboard != null) {
			leaderboard.postFacebookScore(score);
		}
	}
}
