/*
 * Declares a single no-argument callback, closed, for implementers to receive.
 */
package com.garranix.cutepuppyslotmachine.listeners;

public interface PopupCallback {
    void closed();
}
