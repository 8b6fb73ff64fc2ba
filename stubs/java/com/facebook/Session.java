/*
 * Plain local stand-in for the Facebook Android SDK 3's Session (com.facebook). It serves the one
 * local account of LocalGraph: the Parse Facebook login opens it, publish permissions are granted at
 * once, and no login screen or network is involved.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Session {
	private static Session activeSession;

	private String applicationId;
	private final List<String> permissions = new ArrayList<String>();
	private boolean opened, closed;

	public Session(Context currentContext) {
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	/**
	 * What the Facebook login screen does for the local account: opens this session for the app
	 * with the read permissions asked for. ParseFacebookUtils.logIn calls it.
	 */
	public void openForLocalAccount(String applicationId, List<String> readPermissions) {
		this.applicationId = applicationId;
		permissions.clear();
		permissions.addAll(readPermissions);
		opened = true;
		closed = false;
	}

	public boolean isOpened() {
		return opened;
	}

	public boolean isClosed() {
		return closed;
	}

	public List<String> getPermissions() {
		return Collections.unmodifiableList(permissions);
	}

	public String getAccessToken() {
		return opened ? "local-access-token" : null;
	}

	public String getApplicationId() {
		return applicationId;
	}

	/** The local account grants every publish permission asked for, at once. */
	public void requestNewPublishPermissions(NewPermissionsRequest newPermissionsRequest) {
		for (String permission : newPermissionsRequest.permissions) {
			if (!permissions.contains(permission)) {
				permissions.add(permission);
			}
		}
	}

	/** Nothing is ever pending here, so no result is handled. */
	public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void closeAndClearTokenInformation() {
		opened = false;
		closed = true;
		permissions.clear();
	}

	public static class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}

		public NewPermissionsRequest setDefaultAudience(SessionDefaultAudience defaultAudience) {
			return this;
		}

		public NewPermissionsRequest setRequestCode(int requestCode) {
			return this;
		}
	}
}
