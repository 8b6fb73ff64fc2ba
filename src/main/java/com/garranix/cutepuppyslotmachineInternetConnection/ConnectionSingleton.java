/*
 * Lazily created global holder that forwards each NetworkConnection call to the ConnectionFecade
 * given to init.
 */
package com.garranix.cutepuppyslotmachineInternetConnection;

public class ConnectionSingleton {

	private static ConnectionSingleton instance;

	private ConnectionFecade connectionFecade;

	public static ConnectionSingleton getInstance() {
		if (instance == null)
			instance = new ConnectionSingleton();
		return instance;
	}

	public void init(ConnectionFecade connectionFecade) {
	    this.connectionFecade = connectionFecade;
	}
	
	/**
	 * init must run first, or connectionFecade is still null and this call throws
	 * NullPointerException.
	 */
	public void NetworkConnection(){
		
		this.connectionFecade.inNetworkConnection();
	}
	

}
