/*
 * When the device is online, builds an address from the DBS_Prefix string resource plus an
 * upper-cased language-country code, stores both codes in StaticData, and loads that address into
 * a transparent, JavaScript-enabled WebView. The load is skipped when StaticData reports the
 * WebView as probably corrupt. Offline, only the layout is shown.
 */
package com.garranix.cutepuppyslotmachinehd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;

import java.util.Locale;

public class DBSAdsActivity extends Activity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dbsads);

		if (StaticData.isOnline(this)) {

			String emlanguage = Locale.getDefault().getLanguage();
			String localeCountry = Locale.getDefault().getCountry();

			String emcountry = "";

			TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

			if (tm != null) {
				emcountry = tm.getSimCountryIso();
			}

			// The country comes from the SIM first, then from the default locale, and finally
			// falls back to ZZ.
			if (emcountry == null || emcountry.equals("")) {
				emcountry = localeCountry;
			}

			// if country code is null use wildcard redirect
			if (emcountry == null || emcountry.equals("")) {
				emcountry = "ZZ";
			}

			// if language code is null use wildcard redirect
			if (emlanguage == null || emlanguage.equals("")) {
				emlanguage = "ZZ";
			}

			// use upper-case codes in the URL
			emcountry = emcountry.toUpperCase(Locale.US);
			emlanguage = emlanguage.toUpperCase(Locale.US);

			StaticData.country = emcountry;
			StaticData.language = emlanguage;

			// Example: language en with SIM country us gives the prefix followed by EN-US/.
			final String webURL = getResources().getString(R.string.DBS_Prefix) + emlanguage + "-" + emcountry + "/";

			runOnUiThread(new Runnable() {

				public void run() {

					if (!StaticData.webViewIsProbablyCorrupt(DBSAdsActivity.this)) {

						WebView webview = (WebView) findViewById(R.id.webView1);
						webview.setBackgroundColor(0x00000000);
						webview.getSettings().setJavaScriptEnabled(true);
						// Passing true also clears disk-cached files, so each opening fetches the
						// page again.
						webview.clearCache(true);
						webview.loadUrl(webURL);
						webview.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}
}
