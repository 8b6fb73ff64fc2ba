/*
 * Wraps the libGDX Preferences store named by PREFS_NAME. init seeds every key with a default on a
 * fresh install, and the static getters and setters then read or write one key at a time. Each
 * method reopens the store by name instead of keeping a handle. Each setter flushes at once, so
 * the value is written out on every call. Keys missing from the store read back as false or 0
 * through the libGDX defaults, so init must run first for keys whose default is true or nonzero.
 */
package com.garranix.cutepuppyslotmachine.pref;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.utils.L;

public class SavePrefs {

    /**
     * Name of the preferences store; changing it points every method at a new, empty store, so
     * init would treat the next launch as a fresh install.
     */
    public final static String PREFS_NAME = "CutePuppySlotMachine";

    /**
     * Key strings used by the getters and setters below; each literal is the stored key, so
     * renaming one leaves values saved under the old text unread.
     */
    public final static String VERSION = "VERSION";
    public final static String SPIN_COUNT = "SPIN_COUNT";
    public final static String SPIN_COUNT_POST_SCORE_FB = "SPIN_COUNT_POST_SCORE_FB";
    public final static String SPIN_COUNT_POST_SCORE_GOOGLE = "SPIN_COUNT_POST_SCORE_GOOGLE";
    public final static String FLAG_POST = "FLAG_POST";
    public final static String IS_IN_APP_PURCHASE = "IS_IN_APP_PURCHASE";

    /**
     * init seeds these tutorial flags true, but FIRST_LOGIN false.
     */
    public final static String MAIN_MENU_TUTORIAL = "MAIN_MENU_TUTORIAL";
    public final static String SLOT_MACHINE_TUTORIAL_1 = "SLOT_MACHINE_TUTORIAL_1";
    public final static String SLOT_MACHINE_TUTORIAL_2 = "SLOT_MACHINE_TUTORIAL_2";
    public final static String DOUBLER_TUTORIAL = "DOUBLER_TUTORIAL";
    public final static String ROULETTE_TUTORIAL = "ROULETTE_TUTORIAL";
    public final static String FIRST_LOGIN = "FIRST_LOGIN";

    public final static String ACHIEVEMENT_BIG_SNACKS = "ACHIEVEMENT_BIG_SNACKS";
    public final static String ACHIEVEMENT_DOUBLE_TROUBLE = "ACHIEVEMENT_DOUBLE_TROUBLE";
    public final static String ACHIEVEMENT_HIGH_ROLLER = "ACHIEVEMENT_HIGH_ROLLER";
    public final static String ACHIEVEMENT_SOCIAL_PUPPY = "ACHIEVEMENT_SOCIAL_PUPPY";
    public final static String ACHIEVEMENT_WALK_THE_LINE = "ACHIEVEMENT_WALK_THE_LINE";

    /**
     * There are thirteen level flags in this group versus twelve in the ACHIEVEMENT_LEVEL group
     * below; init seeds all of them false.
     */
    public final static String FBACHIEVEMENT_LEVEL1 = "FBACHIEVEMENT_LEVEL1";
    public final static String FBACHIEVEMENT_LEVEL2 = "FBACHIEVEMENT_LEVEL2";
    public final static String FBACHIEVEMENT_LEVEL3 = "FBACHIEVEMENT_LEVEL3";
    public final static String FBACHIEVEMENT_LEVEL4 = "FBACHIEVEMENT_LEVEL4";
    public final static String FBACHIEVEMENT_LEVEL5 = "FBACHIEVEMENT_LEVEL5";
    public final static String FBACHIEVEMENT_LEVEL6 = "FBACHIEVEMENT_LEVEL6";
    public final static String FBACHIEVEMENT_LEVEL7 = "FBACHIEVEMENT_LEVEL7";
    public final static String FBACHIEVEMENT_LEVEL8 = "FBACHIEVEMENT_LEVEL8";
    public final static String FBACHIEVEMENT_LEVEL9 = "FBACHIEVEMENT_LEVEL9";
    public final static String FBACHIEVEMENT_LEVEL10 = "FBACHIEVEMENT_LEVEL10";
    public final static String FBACHIEVEMENT_LEVEL11 = "FBACHIEVEMENT_LEVEL11";
    public final static String FBACHIEVEMENT_LEVEL12 = "FBACHIEVEMENT_LEVEL12";
    public final static String FBACHIEVEMENT_LEVEL13 = "FBACHIEVEMENT_LEVEL13";

    public final static String ACHIEVEMENT_LEVEL1 = "ACHIEVEMENT_LEVEL1";
    public final static String ACHIEVEMENT_LEVEL2 = "ACHIEVEMENT_LEVEL2";
    public final static String ACHIEVEMENT_LEVEL3 = "ACHIEVEMENT_LEVEL3";
    public final static String ACHIEVEMENT_LEVEL4 = "ACHIEVEMENT_LEVEL4";
    public final static String ACHIEVEMENT_LEVEL5 = "ACHIEVEMENT_LEVEL5";
    public final static String ACHIEVEMENT_LEVEL6 = "ACHIEVEMENT_LEVEL6";
    public final static String ACHIEVEMENT_LEVEL7 = "ACHIEVEMENT_LEVEL7";
    public final static String ACHIEVEMENT_LEVEL8 = "ACHIEVEMENT_LEVEL8";
    public final static String ACHIEVEMENT_LEVEL9 = "ACHIEVEMENT_LEVEL9";
    public final static String ACHIEVEMENT_LEVEL10 = "ACHIEVEMENT_LEVEL10";
    public final static String ACHIEVEMENT_LEVEL11 = "ACHIEVEMENT_LEVEL11";
    public final static String ACHIEVEMENT_LEVEL12 = "ACHIEVEMENT_LEVEL12";

    /**
     * Integer keys: init seeds the sticker countdown from Config and the credits maximum with 0.
     */
    public final static String NUM_SPIN_TO_GET_STICKER = "NUM_SPIN_TO_GET_STICKER";
    public final static String MAXIMUM_CREDITS_SO_FAR = "MAXIMUM_CREDITS_SO_FAR";

    /**
     * Runs the one-time seeding; only an empty stored VERSION counts as a fresh install, and
     * getString returns an empty string for a missing key.
     */
    public static void init(){
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);

        String version = preferences.getString(VERSION);

        // A stored version that differs from Config.VERSION is neither rewritten nor reseeded, so
        // keys added to this block later stay unset on existing installs and read as false or 0.
        if(version.isEmpty()){
            preferences.putString(VERSION, Config.VERSION);
            preferences.putInteger(SPIN_COUNT, 0);
            preferences.putInteger(SPIN_COUNT_POST_SCORE_FB, 0);
            preferences.putInteger(SPIN_COUNT_POST_SCORE_GOOGLE, 0);
            preferences.putBoolean(FLAG_POST,false);
            preferences.putBoolean(IS_IN_APP_PURCHASE,false);

            preferences.putBoolean(MAIN_MENU_TUTORIAL, true);
            preferences.putBoolean(SLOT_MACHINE_TUTORIAL_1, true);
            preferences.putBoolean(SLOT_MACHINE_TUTORIAL_2, true);
            preferences.putBoolean(DOUBLER_TUTORIAL, true);
            preferences.putBoolean(ROULETTE_TUTORIAL, true);
            preferences.putBoolean(FIRST_LOGIN, false);

            preferences.putBoolean(ACHIEVEMENT_BIG_SNACKS, false);
            preferences.putBoolean(ACHIEVEMENT_DOUBLE_TROUBLE, false);
            preferences.putBoolean(ACHIEVEMENT_HIGH_ROLLER, false);
            preferences.putBoolean(ACHIEVEMENT_SOCIAL_PUPPY, false);
            preferences.putBoolean(ACHIEVEMENT_WALK_THE_LINE, false);

            preferences.putBoolean(ACHIEVEMENT_LEVEL1, false);
            preferences.putBoolean(ACHIEVEMENT_LEVEL2, false);
            preferences.putBoolean(ACHIEVEMENT_LEVEL3, false);
            preferences.putBoolean(ACHIEVEMENT_LEVEL4, false);
            preferences.putBoolean(ACHIEVEMENT_LEVEL5, false);
            preferences.putBoolean(ACHIEVEMENT_LEVEL6, false);
            preferences.putBoolean(ACHIEVEMENT_LEVEL7, false);
            preferences.putBoolean(ACHIEVEMENT_LEVEL8, false);
            preferences.putBoolean(ACHIEVEMENT_LEVEL9, false);
            preferences.putBoolean(ACHIEVEMENT_LEVEL10, false);
            preferences.putBoolean(ACHIEVEMENT_LEVEL11, false);
            preferences.putBoolean(ACHIEVEMENT_LEVEL12, false);

            preferences.putBoolean(FBACHIEVEMENT_LEVEL1, false);
            preferences.putBoolean(FBACHIEVEMENT_LEVEL2, false);
            preferences.putBoolean(FBACHIEVEMENT_LEVEL3, false);
            preferences.putBoolean(FBACHIEVEMENT_LEVEL4, false);
            preferences.putBoolean(FBACHIEVEMENT_LEVEL5, false);
            preferences.putBoolean(FBACHIEVEMENT_LEVEL6, false);
            preferences.putBoolean(FBACHIEVEMENT_LEVEL7, false);
            preferences.putBoolean(FBACHIEVEMENT_LEVEL8, false);
            preferences.putBoolean(FBACHIEVEMENT_LEVEL9, false);
            preferences.putBoolean(FBACHIEVEMENT_LEVEL10, false);
            preferences.putBoolean(FBACHIEVEMENT_LEVEL11, false);
            preferences.putBoolean(FBACHIEVEMENT_LEVEL12, false);
            preferences.putBoolean(FBACHIEVEMENT_LEVEL13, false);

            // The threshold is copied from Config once, so the stored value reflects Config at
            // install time, not any later change to it.
            preferences.putInteger(NUM_SPIN_TO_GET_STICKER, Config.NUMBER_OF_SPIN_TO_ACQUIRE_FIRST_STICKER_FIRST);
            preferences.putInteger(MAXIMUM_CREDITS_SO_FAR, 0);

            L.wtf("fresh install");

        } else {
            L.wtf("not fresh install");
        }

        // Flushes on both branches; on the else branch nothing was put, so there is nothing new to
        // write.
        preferences.flush();

    }

    /**
     * Reads a boolean key; a key never written returns false, which for the tutorial keys differs
     * from the true seeded by init.
     */
    public static boolean getPrefs(String key) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean(key);
    }

    /**
     * Reads an integer key, returning 0 when the key was never written.
     */
    public static int getIntPrefs(String key) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger(key);
    }

    /**
     * Each setter flushes immediately, so a run of many setter calls writes the store once per
     * call.
     */
    public static void setPrefs(String key, boolean value){
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean(key, value);
        preferences.flush();
    }

    public static void setIntPrefs(String key, int value){
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger(key, value);
        preferences.flush();
    }

    /**
     * Same write as setIntPrefs but returns the stored value, letting a caller update its
     * in-memory count in one expression, e.g. count = setSpinCountPrefs(SPIN_COUNT, count + 1).
     */
    public static int setSpinCountPrefs(String key, int value){
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger(key, value);
        preferences.flush();

        return value;
    }
    /**
     * Behaves exactly like setSpinCountPrefs; the two differ only in name.
     */
    public static int setSpinCountPrefsForPostScore(String key, int value){
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger(key, value);
        preferences.flush();

        return value;
    }
}
