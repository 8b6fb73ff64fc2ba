/*
 * Plain local stand-in for the Facebook Android SDK 3's Request (com.facebook). Requests go to the
 * in-memory LocalGraph, and "async" execution answers at once on the calling thread.
 */
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

public class Request {
	final Session session;
	final String graphPath;
	final Bundle parameters;
	final HttpMethod httpMethod;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod,
			Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, final GraphUserCallback callback) {
		return new Request(session, "me", null, HttpMethod.GET, new Callback() {
			@Override
			public void onCompleted(Response response) {
				callback.onCompleted((GraphUser) response.getGraphObject(), response);
			}
		});
	}

	public String getGraphPath() {
		return graphPath;
	}

	public void executeAsync() {
		executeBatchAsync(this);
	}

	public static Response executeAndWait(Request request) {
		return LocalGraph.execute(request);
	}

	/**
	 * Unlike the SDK, which runs requests in a background task it returns, this runs each at once
	 * on the calling thread and calls back before returning.
	 */
	public static void executeBatchAsync(Request... requests) {
		for (Request request : requests) {
			Response response = executeAndWait(request);
			if (request.callback != null) {
				request.callback.onCompleted(response);
			}
		}
	}

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}
}
