/*
 * Declares one callback that receives a list of Slot objects paired with a column index.
 */
package com.garranix.cutepuppyslotmachine.listeners;

import com.garranix.cutepuppyslotmachine.display.objects.Slot;

import java.util.ArrayList;

public interface SlotListener {
    void AddSlotToCol(ArrayList<Slot> slot, int column);
}
