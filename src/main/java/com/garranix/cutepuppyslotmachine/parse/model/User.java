/*
 * Declares only a class-name string constant and no instance fields.
 */
package com.garranix.cutepuppyslotmachine.parse.model;

public class User {

    public static final String CLASS = "User";

}
