/*
 * Plain local stand-in for the Parse server behind the Parse SDK stand-ins (com.parse): saved
 * objects kept in memory by object id, with pointers kept as pointers. A query or login answers
 * fresh copies whose pointers are fetched when asked. The "PayoutTable" class is filled from the
 * data file parse/PayoutTable.csv (stubs/data). Tests read objects with ParseQuery.find, may fix the
 * time saves stamp, and call reset between tests.
 */
package com.parse;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

public final class LocalStore {
	private static final Map<String, ParseObject> saved = new LinkedHashMap<String, ParseObject>();
	private static int lastId;
	/** Object id of the user linked to the local Facebook account, or null. */
	static String facebookUserId;

	/** When set, saves stamp createdAt and updatedAt with this time instead of the clock's. */
	public static Date time;

	static {
		reset();
	}

	private LocalStore() {
	}

	/**
	 * Drops every saved object but the payout table, the Facebook link, the current user and the
	 * Facebook session, and clears time.
	 */
	public static void reset() {
		saved.clear();
		lastId = 0;
		facebookUserId = null;
		time = null;
		ParseUser.currentUser = null;
		ParseFacebookUtils.session = null;
		InputStream in = LocalStore.class.getResourceAsStream("/parse/PayoutTable.csv");
		Scanner lines = new Scanner(in, "UTF-8");
		String[] keys = null;
		while (lines.hasNextLine()) {
			String line = lines.nextLine();
			if (line.startsWith("#") || line.isEmpty()) {
				continue;
			}
			String[] values = line.split(",", -1);
			if (keys == null) {
				keys = values;
				continue;
			}
			ParseObject row = new ParseObject("PayoutTable");
			for (int i = 0; i < keys.length; i++) {
				row.put(keys[i], values[i].matches("-?\\d+") ? (Object) Integer.valueOf(values[i]) : values[i]);
			}
			save(row, new HashSet<ParseObject>());
		}
		lines.close();
	}

	static void save(ParseObject object, Set<ParseObject> saving) {
		if (!saving.add(object)) {
			return;
		}
		for (Object value : object.data.values()) {
			if (value instanceof ParseObject) {
				save((ParseObject) value, saving);
			}
		}
		if (!object.dirty) {
			return;
		}
		Date now = time != null ? new Date(time.getTime()) : new Date();
		if (object.objectId == null) {
			object.objectId = Integer.toString(++lastId);
			object.createdAt = now;
		}
		object.updatedAt = now;
		object.dirty = false;
		ParseObject copy = pointer(object.className, object.objectId);
		copyInto(object, copy);
		saved.put(object.objectId, copy);
	}

	static ParseException fetch(ParseObject object) {
		ParseObject stored = saved.get(object.objectId);
		if (stored == null) {
			return new ParseException(ParseException.OBJECT_NOT_FOUND, "no results found for query");
		}
		copyInto(stored, object);
		return null;
	}

	@SuppressWarnings("unchecked")
	static <T extends ParseObject> List<T> find(String className, Map<String, Object> equalTo) {
		List<T> found = new ArrayList<T>();
		for (ParseObject stored : saved.values()) {
			if (stored.className.equals(className) && matches(stored, equalTo)) {
				found.add((T) get(stored.objectId));
			}
		}
		return found;
	}

	/** A fresh copy of a saved object, or null. */
	static ParseObject get(String objectId) {
		ParseObject stored = saved.get(objectId);
		if (stored == null) {
			return null;
		}
		ParseObject object = pointer(stored.className, objectId);
		copyInto(stored, object);
		return object;
	}

	private static boolean matches(ParseObject stored, Map<String, Object> equalTo) {
		for (Map.Entry<String, Object> constraint : equalTo.entrySet()) {
			Object value = stored.data.get(constraint.getKey());
			Object wanted = constraint.getValue();
			if (wanted instanceof ParseObject ? !(value instanceof ParseObject)
					|| !((ParseObject) wanted).objectId.equals(((ParseObject) value).objectId)
					: !wanted.equals(value)) {
				return false;
			}
		}
		return true;
	}

	/** An object of the class with only its id: its data comes with a fetch. */
	private static ParseObject pointer(String className, String objectId) {
		ParseObject object = className.equals("_User") ? new ParseUser() : new ParseObject(className);
		object.objectId = objectId;
		object.dataAvailable = false;
		object.dirty = false;
		return object;
	}

	/** Copies the data and times; pointed objects become pointers and byte arrays copies. */
	private static void copyInto(ParseObject from, ParseObject to) {
		to.createdAt = from.createdAt;
		to.updatedAt = from.updatedAt;
		to.data.clear();
		for (Map.Entry<String, Object> entry : from.data.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof ParseObject) {
				value = pointer(((ParseObject) value).className, ((ParseObject) value).objectId);
			} else if (value instanceof byte[]) {
				value = ((byte[]) value).clone();
			}
			to.data.put(entry.getKey(), value);
		}
		to.dataAvailable = true;
		to.dirty = false;
	}
}
