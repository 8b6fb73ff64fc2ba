/*
 * Plain local stand-in for the Facebook Android SDK 3's GraphObject (com.facebook.model).
 */
package com.facebook.model;

import org.json.JSONObject;

public interface GraphObject {
	JSONObject getInnerJSONObject();
}
