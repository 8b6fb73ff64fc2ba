/*
 * Declares one no-argument callback, done, which OfflineParse's Facebook login calls after setting
 * up its player.
 */
package com.garranix.cutepuppyslotmachine.parse;

public interface ParseCallback {
    void done();
}
