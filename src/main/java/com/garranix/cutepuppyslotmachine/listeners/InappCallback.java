/*
 * Declares a single no-argument callback, purchasedDone, for implementers to receive.
 */
package com.garranix.cutepuppyslotmachine.listeners;

public interface InappCallback {
    void purchasedDone();
}
