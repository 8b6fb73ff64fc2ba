/*
 * Plain local stand-in for the Facebook Android SDK 3's RequestBatch (com.facebook).
 */
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public class RequestBatch {
	private final List<Request> requests = new ArrayList<Request>();

	public void add(Request request) {
		requests.add(request);
	}

	public void executeAsync() {
		Request.executeBatchAsync(requests.toArray(new Request[requests.size()]));
	}
}
