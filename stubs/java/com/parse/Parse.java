/*
 * Plain local stand-in for the Parse Android SDK's Parse (com.parse). The local store needs no
 * keys, so initialize only takes them.
 */
package com.parse;

import android.content.Context;

public final class Parse {
	private Parse() {
	}

	public static void initialize(Context context, String applicationId, String clientKey) {
	}
}
