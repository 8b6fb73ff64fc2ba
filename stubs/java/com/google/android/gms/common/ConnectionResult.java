/*
 * Plain local stand-in for Google Play services' ConnectionResult
 * (com.google.android.gms.common). The local client never fails, so only callers build these.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;

public class ConnectionResult {
	public static final int SIGN_IN_REQUIRED = 4;

	private final int statusCode;
	private final PendingIntent resolution;

	public ConnectionResult(int statusCode, PendingIntent pendingIntent) {
		this.statusCode = statusCode;
		resolution = pendingIntent;
	}

	public int getErrorCode() {
		return statusCode;
	}

	public PendingIntent getResolution() {
		return resolution;
	}
}
