/*
 * Plain local stand-in for the Parse Android SDK's ParseQuery (com.parse): equality constraints
 * over the saved objects of one class in LocalStore, answered at once on the calling thread.
 */
package com.parse;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParseQuery<T extends ParseObject> {
	private final String className;
	private final Map<String, Object> equalTo = new LinkedHashMap<String, Object>();

	private ParseQuery(String className) {
		this.className = className;
	}

	public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
		return new ParseQuery<T>(className);
	}

	/** A ParseObject value matches a pointer to the same object. */
	public ParseQuery<T> whereEqualTo(String key, Object value) {
		equalTo.put(key, value);
		return this;
	}

	/** The matching objects, in the order they were first saved. */
	public List<T> find() {
		return LocalStore.find(className, equalTo);
	}

	public void findInBackground(FindCallback<T> callback) {
		callback.done(find(), null);
	}
}
