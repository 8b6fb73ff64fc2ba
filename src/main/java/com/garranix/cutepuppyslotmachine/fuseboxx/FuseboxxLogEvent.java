/*
 * Fixed string labels grouped by game area: tutorial buttons, the bonus and double games, logins,
 * spins and bets, wins and losses, menu clicks, sign-in steps and session bounds.
 */
package com.garranix.cutepuppyslotmachine.fuseboxx;

public class FuseboxxLogEvent {
	
	public static final String BONUS_SCREEN_TUTORIAL_BUTTON = "BONUS_SCREEN_TUTORIAL_BUTTON";
	public static final String DOUBLER_SCREEN_TUTORIAL_BUTTON = "DOUBLER_SCREEN_TUTORIAL_BUTTON";
	public static final String LANDING_PAGE_TUTORIAL_BUTTON = "LANDING_PAGE_TUTORIAL_BUTTON";
	public static final String REEL_SCREEN1_TUTORIAL_BUTTON = "REEL_SCREEN1_TUTORIAL_BUTTON";
	public static final String REEL_SCREEN2_TUTORIAL_BUTTON = "REEL_SCREEN2_TUTORIAL_BUTTON";
	
	public static final String FIRST_BONUS = "FIRST_BONUS";
	public static final String BONUS_WIN = "BONUS_WIN";
	public static final String BONUS_AMOUNT = "BONUS_AMOUNT";
	
	public static final String FIRST_DOUBLE = "FIRST_DOUBLE";
	public static final String DOUBLE_WIN = "DOUBLE_WIN";
	public static final String DOUBLE_AMOUNT = "DOUBLE_AMOUNT";
	
	public static final String FIRST_LOGIN = "FIRST_LOGIN";
	public static final String USER_LOGIN = "USER_LOGIN";
	
	public static final String FIRST_SPIN = "FIRST_SPIN";
	public static final String SPINS = "SPINS";
	public static final String MAX_LINES = "MAX_LINES";
	public static final String MAX_BETS = "MAX_BETS";
	public static final String LINES_BET = "LINES_BET";
	public static final String BET_PER_LINE = "BET_PER_LINE";
	
	public static final String BONUS_GAME = "BONUS_GAME";
	public static final String DOUBLE_GAME = "DOUBLE_GAME";
	public static final String WIN_AMOUNT = "WIN_AMOUNT";
	public static final String LOSE_AMOUNT = "LOSE_AMOUNT";
	public static final String CREDITS_LOST = "CREDITS_LOST";
	public static final String CREDITS_WON = "CREDITS_WON";
	
	public static final String SETTINGS = "SETTINGS";
	public static final String MORE_GAMES = "MORE_GAMES";
	public static final String STICKER_BOOK = "STICKER_BOOK";
	public static final String IAP_CLICK = "IAP_CLICK";
	public static final String VIDEO_CLICK = "VIDEO_CLICK";
	
	public static final String GPLUS_START = "GPLUS_START";
	public static final String GPLUS_CONFIRMED = "GPLUS_CONFIRMED";
	public static final String FB_START = "FB_START";
	public static final String FB_CONFIRMED = "FB_CONFIRMED";
	
	public static final String SESSION_START = "SESSION_START";
	public static final String SESSION_END = "SESSION_END";
	
}
