/*
 * Plain local stand-in for the Parse Android SDK's ParseException (com.parse).
 */
package com.parse;

public class ParseException extends Exception {
	public static final int OBJECT_NOT_FOUND = 101;

	private final int code;

	public ParseException(int theCode, String theMessage) {
		super(theMessage);
		code = theCode;
	}

	public int getCode() {
		return code;
	}
}
