/*
 * Plain local stand-in for the Fuse SDK's FuseLoginError (com.fusepowered.util); the local FuseAPI
 * never reports one.
 */
package com.fusepowered.util;

public class FuseLoginError {
	private int errorCode;

	public int getErrorCode() {
		return errorCode;
	}
}
