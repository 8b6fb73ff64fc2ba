/*
 * Contract for posting an integer score, which FacebookSingleton forwards calls to.
 */
package com.garranix.cutepuppyslotmachine.facebook;

public interface FacebookFecade {
	
	void postFacebookScore(int score);

}
