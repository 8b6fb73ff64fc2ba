/*
 * Plain local stand-in for the Facebook Android SDK 3's RequestAsyncTask (com.facebook): execute
 * runs the requests at once on the calling thread.
 */
package com.facebook;

public class RequestAsyncTask {
	private final Request[] requests;

	public RequestAsyncTask(Request... requests) {
		this.requests = requests;
	}

	public void execute() {
		Request.executeBatchAsync(requests);
	}
}
