/*
 * Holds one payout row for a symbol: an id, a display string, five payout values and a chance
 * value. The constructor also derives the matching Slot.SlotType from the id.
 * PayoutTable.addCombination creates these rows, and OfflineParse adds one per symbol type.
 */
package com.garranix.cutepuppyslotmachine.parse.model;

import com.garranix.cutepuppyslotmachine.display.objects.Slot;

public class Combination {

    /**
     * Ids 1 to 9 map one-to-one onto Slot.SlotType.TYPE1 to TYPE9 in the constructor's switch.
     */
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE3 = 3;
    public static final int TYPE4 = 4;
    public static final int TYPE5 = 5;
    public static final int TYPE6 = 6;
    public static final int TYPE7 = 7;
    public static final int TYPE8 = 8;
    public static final int TYPE9 = 9;
    public int symbolID;
    public String symbol;
    public int one;
    public int two;
    public int three;
    public int four;
    public int five;
    public int chance;
    /**
     * Set only from symbolID, and left null for any id outside 1 to 9.
     */
    public Slot.SlotType slotType;

    public Combination(int symbolID, String symbol, int one, int two,
                       int three, int four, int five, int chance) {
        this.symbolID = symbolID;
        this.symbol = symbol;
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.five = five;
        this.chance = chance;

        // For example, symbolID 4 matches case TYPE4 and sets slotType to Slot.SlotType.TYPE4,
        // while an id of 0 or 10 matches no case.
        switch (symbolID) {
            case TYPE1:
                slotType = Slot.SlotType.TYPE1;
                break;
            case TYPE2:
                slotType = Slot.SlotType.TYPE2;
                break;
            case TYPE3:
                slotType = Slot.SlotType.TYPE3;
                break;
            case TYPE4:
                slotType = Slot.SlotType.TYPE4;
                break;
            case TYPE5:
                slotType = Slot.SlotType.TYPE5;
                break;
            case TYPE6:
                slotType = Slot.SlotType.TYPE6;
                break;
            case TYPE7:
                slotType = Slot.SlotType.TYPE7;
                break;
            case TYPE8:
                slotType = Slot.SlotType.TYPE8;
                break;
            case TYPE9:
                slotType = Slot.SlotType.TYPE9;
                break;

        }
    }
}
