/*
 * Single-method callback through which ConnectionSingleton hands off a network-connection request.
 */
package com.garranix.cutepuppyslotmachineInternetConnection;

public interface ConnectionFecade {
	
	public void inNetworkConnection();

}
