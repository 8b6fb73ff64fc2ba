/*
 * Plain local stand-in for the Parse Android SDK's ParseObject (com.parse). Objects are saved to and
 * fetched from the in-memory LocalStore; "background" calls answer at once on the calling thread.
 */
package com.parse;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ParseObject {
	final String className;
	String objectId;
	Date createdAt, updatedAt;
	final Map<String, Object> data = new HashMap<String, Object>();
	/** False for a pointer read from the store until it is fetched. */
	boolean dataAvailable = true;
	/** True while the object holds changes the store has not saved. */
	boolean dirty = true;

	public ParseObject(String theClassName) {
		className = theClassName;
	}

	public void put(String key, Object value) {
		data.put(key, value);
		dirty = true;
	}

	public Object get(String key) {
		return data.get(key);
	}

	public int getInt(String key) {
		Object value = data.get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String key) {
		Object value = data.get(key);
		return value instanceof String ? (String) value : null;
	}

	public boolean getBoolean(String key) {
		Object value = data.get(key);
		return value instanceof Boolean && (Boolean) value;
	}

	public ParseObject getParseObject(String key) {
		Object value = data.get(key);
		return value instanceof ParseObject ? (ParseObject) value : null;
	}

	public boolean containsKey(String key) {
		return data.containsKey(key);
	}

	public String getObjectId() {
		return objectId;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void saveInBackground() {
		saveInBackground(null);
	}

	/** Saves this object and, first, every changed or new object it points to. */
	public void saveInBackground(SaveCallback callback) {
		LocalStore.save(this, new HashSet<ParseObject>());
		if (callback != null) {
			callback.done(null);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends ParseObject> void fetchIfNeededInBackground(GetCallback<T> callback) {
		ParseException e = dataAvailable ? null : LocalStore.fetch(this);
		callback.done(e == null ? (T) this : null, e);
	}
}
