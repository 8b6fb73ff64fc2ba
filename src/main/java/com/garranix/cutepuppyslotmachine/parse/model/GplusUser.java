/*
 * Holds three string constants that name a class and two of its fields.
 */
package com.garranix.cutepuppyslotmachine.parse.model;

public class GplusUser{

    public static final String CLASS = "GplusUser";

    public static final String USER = "User";

    public static final String USER_ID = "userID";

}
