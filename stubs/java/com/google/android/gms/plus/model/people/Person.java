/*
 * Plain local stand-in for Google Play services' Person (com.google.android.gms.plus.model.people):
 * the device's one signed-in account.
 */
package com.google.android.gms.plus.model.people;

public class Person {
	public static final String LOCAL_ID = "100000000000000000001";

	public boolean hasId() {
		return true;
	}

	public String getId() {
		return LOCAL_ID;
	}
}
