/*
 * Shared holder of a GPlusFecade set through init. Without a facade, connect does nothing and
 * onStart calls signInRequired at once.
 */
package com.garranix.cutepuppyslotmachine.gplus;

import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;

public class GPlusSingleton {

	private static GPlusSingleton instance;
	private GPlusFecade gplus;

	public static GPlusSingleton getInstance() {
		if (instance == null) {
			instance = new GPlusSingleton();
		}
		return instance;
	}

	public void init(GPlusFecade gplus) {
		this.gplus = gplus;
	}

	/**
	 * Requires init first, since the facade is called without a null check; afterwards clears the
	 * login flag on ParseSingleton.
	 */
	public void SignOutGooglePlus() {
		gplus.SignOutGooglePlus();
		ParseSingleton.getInstance().isGPlusLogin = false;
	}

	public void connect(GPlusCallback callback) {
		if (gplus != null) {
			gplus.connect(callback);
		}
	}

	public void onStart(GPlusCallback callback) {
		if (gplus != null) {
			gplus.onStart(callback);
		} else {
			// Offline there is no Google Plus to reach, so the caller stops waiting for it.
			callback.signInRequired();
		}
	}
}
