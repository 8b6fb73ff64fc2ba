/*
 * Plain data holder for a player's credits, four first-time flags and two provider IDs, with a
 * string key constant for each field.
 */
package com.garranix.cutepuppyslotmachine.parse.model;

public class Player{

    public static final String CLASS = "Player";

    public static final String CREDITS = "playerCredits";
    public static final String IS_FIRST_STICKER = "isFirstSticker";
    public static final String IS_FIRST_DOUBLE = "isFirstDouble";
    public static final String IS_FIRST_BONUS = "isFirstBonus";
    public static final String IS_FIRST_SPIN = "isFirstSpin";
    public static final String GOOGLE_ID = "playerGoogleID";
    public static final String FB_ID = "playerFBID";

    /**
     * OfflineParse logins set this to Config.DEFAULT_CREDITS, and the other fields keep Java
     * defaults of false or null.
     */
    public int credits;
    public boolean isFirstSticker;
    public boolean isFirstDouble;
    public boolean isFirstBonus;
    public boolean isFirstSpin;
    public String fbID;
    public String googleID;
}
