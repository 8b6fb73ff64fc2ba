package com.garranix.cutepuppyslotmachinehd;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.garranix.cutepuppyslotmachine.tapjoy.TapjoyAction;
import com.garranix.cutepuppyslotmachine.tapjoy.TapjoyFecade;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyDisplayAdNotifier;
import com.tapjoy.TapjoyFullScreenAdNotifier;

/**
 * Backs TapjoyFecade with the Tapjoy SDK. It connects when built; the display ad goes at the
 * bottom of its own layout, which MainActivity lays over the game view. onPause and onResume must
 * be forwarded from the activity.
 */
public class TapJoyAndroid implements TapjoyFecade, TapjoyConnectNotifier, TapjoyDisplayAdNotifier,
		TapjoyFullScreenAdNotifier {
	public static final String TAG = "TAPJOY ANDROID";
	// Keys of the app on the Tapjoy dashboard (placeholders)
	private static final String TAPJOY_APP_ID = "tapjoy-app-id";
	private static final String TAPJOY_SECRET_KEY = "tapjoy-secret-key";

	private Activity activity;
	private RelativeLayout layout;
	private boolean connected, adDisplayed;

	public TapJoyAndroid(Activity activity) {
		this.activity = activity;
		layout = new RelativeLayout(activity);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		TapjoyConnect.requestTapjoyConnect(activity, TAPJOY_APP_ID, TAPJOY_SECRET_KEY, null, this);
	}

	public RelativeLayout getLayout() {
		return layout;
	}

	public void onPause() {
		if (connected)
			TapjoyConnect.getTapjoyConnectInstance().appPause();
	}

	public void onResume() {
		if (connected)
			TapjoyConnect.getTapjoyConnectInstance().appResume();
	}

	@Override
	public void showOfferWall() {
		if (connected)
			TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}

	@Override
	public void showFullScreenAd() {
		// The ad is fetched first and shown when it arrives.
		if (connected)
			TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(this);
	}

	@Override
	public void actionEngage(TapjoyAction action) {
		// The action's name stands for its Tapjoy action id.
		if (connected)
			TapjoyConnect.getTapjoyConnectInstance().actionComplete(action.name());
	}

	@Override
	public boolean isConnected() {
		return connected;
	}

	@Override
	public void loadDBSBanner() {
		activity.startActivity(new Intent(activity, DBSAdsActivity.class));
	}

	@Override
	public void displayAd() {
		if (connected)
			TapjoyConnect.getTapjoyConnectInstance().getDisplayAd(activity, this);
	}

	@Override
	public boolean isAdDisplayed() {
		return adDisplayed;
	}

	@Override
	public void connectSuccess() {
		connected = true;
	}

	@Override
	public void connectFail() {
		Log.d(TAG, "Tapjoy connect failed");
	}

	@Override
	public void getDisplayAdResponse(final View adView) {
		// The answer may come on another thread; views change on the UI thread only.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layout.removeAllViews();
				layout.addView(adView, params);
				adDisplayed = true;
			}
		});
	}

	@Override
	public void getDisplayAdResponseFailed(String error) {
		Log.d(TAG, "No display ad: " + error);
	}

	@Override
	public void getFullScreenAdResponse() {
		TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();
	}

	@Override
	public void getFullScreenAdResponseFailed(int error) {
		Log.d(TAG, "No full screen ad: " + error);
	}
}
