/*
 * Keeps one lazily created LeaderboardSingleton and forwards game requests to the
 * LeaderboardFecade stored by init. Guarded void methods return silently without a facade, and the
 * two guarded queries fall back to false or an empty string instead.
 */
package com.garranix.cutepuppyslotmachine.leaderboard;

/**
 * Shared access point to the leaderboard facade. Most calls are skipped while no facade is set,
 * as when the game runs offline.
 */
public class LeaderboardSingleton {

	private static LeaderboardSingleton instance;
	private LeaderboardFecade leaderboard;

	public static LeaderboardSingleton getInstance() {
		if (instance == null) {
			instance = new LeaderboardSingleton();
		}
		return instance;
	}

	/**
	 * Replaces any earlier facade; passing null turns the guarded methods back into no-ops.
	 */
	public void init(LeaderboardFecade leaderboard) {
		this.leaderboard = leaderboard;
	}

	public void submitScore(int highScore) {
		if (leaderboard != null) {
			leaderboard.submitScore(highScore);
		}
	}

	public void showLeaderboard() {
		if (leaderboard != null) {
			leaderboard.showLeaderboard();
		}
	}
	
	public void showFacebookLeaderboard() {
		if (leaderboard != null) {
			leaderboard.showFacebookLeaderboard();
		}
	}

	public void postFacebookScore(int score) {
		if (leaderboard != null) {
			leaderboard.postFacebookScore(score);
		}
	}
	
	public void postGooglePlusScore(int score) {
		if (leaderboard != null) {
			leaderboard.postGooglePlusScore(score);
		}
	}

	public void unlockAchievement(Achievement achievement) {
		if (leaderboard != null) {
			leaderboard.unlockAchievement(achievement);
		}
	}

	public void showAchievements() {
		if (leaderboard != null) {
			leaderboard.showAchievements();
		}
	}
	
	public void exitGame() {
		if (leaderboard != null) {
			leaderboard.exitGame();
		}
	}
	/**
	 * Unguarded, like loadAdsFromGameServer and the three post methods at the end, so a facade
	 * must be set through init before this is called.
	 */
	public void ExitApp()
	{
		leaderboard.ExitApp();
	}

	public void wakeupScreen() {
		if (leaderboard != null) {
			leaderboard.wakeupScreen();
		}

	}

	public void releaseScreen() {
		if (leaderboard != null) {
			leaderboard.releaseScreen();
		}
	}

	public void isNetworkConnectionCheck() {
		if (leaderboard != null) {
			leaderboard.isNetworkConnectionCheck();
		}
	}
	
	/**
	 * Calls the facade directly, so this query has no offline fallback and requires init first.
	 */
	public boolean loadAdsFromGameServer() {
		return leaderboard.loadAdsFromGameServer();
	}
	
	public void spinCount(int spinCount) {
		if (leaderboard != null) {
			leaderboard.spinCount(spinCount);
		}
	}
	
	public boolean isNetworkConnectedBannerAds() {
		if(leaderboard!=null)
		{
			return leaderboard.isNetworkConnectedBannerAds();
		}
		else
		{
			// No facade means no connection to report, so the banner-ad check reads as false.
			return false;
		}
	}
	
	public String isTapjoyAvailable() {
		if (leaderboard != null) {
			return leaderboard.isTapjoyAvailable();
		}
		// Without a facade the answer is an empty string rather than null, so callers can compare
		// it without a null check.
		return "";
	}
	
	public void showPrivacyPolicy() {
		if (leaderboard != null) {
			leaderboard.showPrivacyPolicy();
		}
	}
	
	/**
	 * Passes score and imagePost through unchanged; requires a facade from init.
	 */
	public void postAchivementOnFacebook(int score,int imagePost) {
		leaderboard.postAchivementOnFacebook(score, imagePost);
	}
	
	/**
	 * Same as the Facebook variant: unchanged arguments, and a facade must already be set.
	 */
	public void postAchivementOnGooglePlus(int score,int imagePost) {
		leaderboard.postAchivementOnGooglePlus(score, imagePost);
	}
	
	/**
	 * Forwards the score directly with no null check, so init must run first.
	 */
	public void postHighScoreOnFacebook(int score) {
		leaderboard.postHighScoreOnFacebook(score);
	}
}
