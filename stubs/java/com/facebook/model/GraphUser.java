/*
 * Plain local stand-in for the Facebook Android SDK 3's GraphUser (com.facebook.model).
 */
package com.facebook.model;

public interface GraphUser extends GraphObject {
	String getId();

	String getFirstName();

	String getLastName();
}
