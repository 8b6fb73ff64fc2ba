/*
 * Plain local stand-in for BaseGameUtils' GameHelper (com.google.example.games.basegameutils).
 * Signing in always succeeds at once, on the calling thread, and stays signed in; its games client
 * is the in-memory com.google.android.gms.games.GamesClient stand-in.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;

public class GameHelper {
	private final GamesClient gamesClient = new GamesClient();
	private GameHelperListener listener;
	private boolean signedIn;

	public GameHelper(Activity activity) {
	}

	public void enableDebugLog(boolean enabled, String tag) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	/** Signs in, or stays signed in, and tells the listener it succeeded. */
	public void beginUserInitiatedSignIn() {
		signedIn = true;
		listener.onSignInSucceeded();
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void onStart(Activity act) {
	}

	public void onStop() {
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
