/*
 * Contract for connecting, starting and signing out of Google Plus, used by GPlusSingleton.
 */
package com.garranix.cutepuppyslotmachine.gplus;

public interface GPlusFecade {
	
	void connect(GPlusCallback callback);
	
    void onStart(GPlusCallback callback);
    
    void SignOutGooglePlus();
}
