/*
 * Collects Combination rows in a public list, in the order that addCombination is called. The
 * string constants name the table and its fields and match Combination's field names.
 */
package com.garranix.cutepuppyslotmachine.parse.model;

import java.util.ArrayList;

public class PayoutTable {
    
    public static final String CLASS = "PayoutTable";
    
    public static final String SYMBOL_ID = "symbolID";
    public static final String SYMBOL = "symbol";
    public static final String ONE = "one";
    public static final String TWO = "two";
    public static final String THREE = "three";
    public static final String FOUR = "four";
    public static final String FIVE = "five";
    public static final String CHANCE = "chance";

    public ArrayList<Combination> combinations = new ArrayList<Combination>();

    /**
     * Passes all eight arguments in the same order to Combination, so slotType is derived from
     * symolID. Duplicate ids are kept as separate entries.
     */
    public void addCombination(int symolID, String simbol, int one, int two,
            int three, int four, int five, int chance) {
        Combination combination = new Combination(symolID, simbol, one, two,
                three, four, five, chance);
        combinations.add(combination);
    }
}
