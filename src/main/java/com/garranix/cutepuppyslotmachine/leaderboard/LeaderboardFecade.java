/*
 * Contract for platform services reached through LeaderboardSingleton: score submission,
 * leaderboard and achievement screens, social posting, screen wake and release, network and ad
 * checks, privacy policy and exit. Only loadAdsFromGameServer, isNetworkConnectedBannerAds and
 * isTapjoyAvailable return values; the rest are fire-and-forget.
 */
package com.garranix.cutepuppyslotmachine.leaderboard;

public interface LeaderboardFecade {

	void submitScore(int highScore);
	
	public void wakeupScreen();

	public void releaseScreen();

	public void isNetworkConnectionCheck();
	
	public boolean loadAdsFromGameServer();
	
	public boolean isNetworkConnectedBannerAds();
	
	public String isTapjoyAvailable();
	
	public void  showPrivacyPolicy();

	void showLeaderboard();

	void showAchievements();

	void unlockAchievement(Achievement achievement);

	void ExitApp();
	
	void showFacebookLeaderboard();
	
	void postFacebookScore(int score);
	
	void postGooglePlusScore(int score);
	
	void exitGame();
	
	void spinCount(int count);
	
	void postAchivementOnFacebook(int score,int imagePost);
	
	void postAchivementOnGooglePlus(int score,int imagePost);

	void postHighScoreOnFacebook(int highScore);
}
