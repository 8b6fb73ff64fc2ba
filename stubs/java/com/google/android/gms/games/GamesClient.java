/*
 * Plain local stand-in for Google Play games' GamesClient (com.google.android.gms.games) for the
 * device's one player. Leaderboard scores (the best per leaderboard) and unlocked achievements are
 * kept in memory, shared by every client; tests read getScores and getUnlockedAchievements and
 * call reset between tests.
 */
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GamesClient {
	private static final Map<String, Long> scores = new HashMap<String, Long>();
	private static final Set<String> achievements = new LinkedHashSet<String>();
	private boolean connected;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public void submitScore(String leaderboardId, long score) {
		Long best = scores.get(leaderboardId);
		if (best == null || score > best) {
			scores.put(leaderboardId, score);
		}
	}

	public void unlockAchievement(String id) {
		achievements.add(id);
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}

	/** As in the real client, the player is known only while connected. */
	public Player getCurrentPlayer() {
		if (!connected) {
			throw new IllegalStateException("GamesClient must be connected.");
		}
		return new Player();
	}

	/** Best score by leaderboard id. */
	public static Map<String, Long> getScores() {
		return scores;
	}

	/** Unlocked achievement ids, in unlock order. */
	public static Set<String> getUnlockedAchievements() {
		return achievements;
	}

	public static void reset() {
		scores.clear();
		achievements.clear();
	}
}
