/*
 * Plain local stand-in for the Tapjoy Android SDK's TapjoyConnectNotifier (com.tapjoy): the
 * outcome of TapjoyConnect.requestTapjoyConnect.
 */
package com.tapjoy;

public interface TapjoyConnectNotifier {
	void connectSuccess();

	void connectFail();
}
