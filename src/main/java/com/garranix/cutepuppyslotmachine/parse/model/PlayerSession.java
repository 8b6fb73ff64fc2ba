/*
 * Data holder for a session date, a day count and a bonus flag, with two string key constants.
 */
package com.garranix.cutepuppyslotmachine.parse.model;

import java.util.Date;

public class PlayerSession{

    public static final String CLASS = "PlayerSession";

    public static final String LAST_LOGIN = "lastLogin";
    public static final String DAY = "day";

    public Date date;
    public int day;
    public boolean receivedBonus;
}
