/*
 * Plain local stand-in for the Tapjoy Android SDK's TapjoyDisplayAdNotifier (com.tapjoy): the
 * banner view answered by TapjoyConnect.getDisplayAd.
 */
package com.tapjoy;

import android.view.View;

public interface TapjoyDisplayAdNotifier {
	void getDisplayAdResponse(View adView);

	void getDisplayAdResponseFailed(String error);
}
