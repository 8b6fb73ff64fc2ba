/*
 * Declares a single no-argument callback, spinEnded, for implementers to receive.
 */
package com.garranix.cutepuppyslotmachine.listeners;

public interface SlotMachineListener {
    void spinEnded();
}
