/*
 * Holds the sound toggle, on by default; PlayerPrefs keeps one instance.
 */
package com.garranix.cutepuppyslotmachine.pref;

public class Setting {

    public boolean sound = true;

}
