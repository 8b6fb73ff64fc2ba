/*
 * Holds the name of the custom permission that the app defines for receiving remote (C2D)
 * messages.
 */
package com.garranix.cutepuppyslotmachinehd;

public final class Manifest
{
	public static final class permission
	{
		/**
		 * <p>Required to receive remote notifications
		 */
		public static final String C2D_MESSAGE = "com.garranix.cutepuppyslotmachinehd.permission.C2D_MESSAGE";
	}
}
