/*
 * Plain local stand-in for the Facebook Android SDK 3's SessionDefaultAudience (com.facebook).
 */
package com.facebook;

public enum SessionDefaultAudience {
	FRIENDS
}
