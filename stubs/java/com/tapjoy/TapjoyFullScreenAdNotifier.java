/*
 * Plain local stand-in for the Tapjoy Android SDK's TapjoyFullScreenAdNotifier (com.tapjoy): tells
 * whether TapjoyConnect.getFullScreenAd fetched an ad that showFullScreenAd can show.
 */
package com.tapjoy;

public interface TapjoyFullScreenAdNotifier {
	void getFullScreenAdResponse();

	void getFullScreenAdResponseFailed(int error);
}
