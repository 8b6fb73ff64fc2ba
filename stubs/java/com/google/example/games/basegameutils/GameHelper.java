/*
 * Plain local stand-in for BaseGameUtils' GameHelper (com.google.example.games.basegameutils).
 * Signing in always succeeds at once, on the calling thread, and connects its games client, the
 * in-memory com.google.android.gms.games.GamesClient stand-in; onStop disconnects it.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;

public class GameHelper {
	private final GamesClient gamesClient = new GamesClient();
	private GameHelperListener listener;

	public GameHelper(Activity activity) {
	}

	public void enableDebugLog(boolean enabled, String tag) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	/** Signs in, or stays signed in, and tells the listener it succeeded. */
	public void beginUserInitiatedSignIn() {
		gamesClient.connect();
		listener.onSignInSucceeded();
	}

	public boolean isSignedIn() {
		return gamesClient.isConnected();
	}

	public void onStart(Activity act) {
	}

	public void onStop() {
		gamesClient.disconnect();
	}

	/** Sign-in needs no other activity here, so no result is ever pending. */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}
}
