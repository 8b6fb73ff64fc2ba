/*
 * Plain local stand-in for the Facebook Android SDK 3's HttpMethod (com.facebook).
 */
package com.facebook;

public enum HttpMethod {
	GET, POST
}
