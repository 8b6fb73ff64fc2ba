/*
 * Plain local stand-in for Google Play games' Player (com.google.android.gms.games): the device's
 * one player.
 */
package com.google.android.gms.games;

public class Player {
	public static final String LOCAL_DISPLAY_NAME = "Local Player";

	public String getDisplayName() {
		return LOCAL_DISPLAY_NAME;
	}
}
