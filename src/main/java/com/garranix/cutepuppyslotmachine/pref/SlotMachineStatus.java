/*
 * Tracks the current bet as indexes into two fixed tables, cycling each with wraparound, plus a
 * win total and spin counters held as plain fields with no persistence here.
 */
package com.garranix.cutepuppyslotmachine.pref;

public class SlotMachineStatus {

    /**
     * line and betPerLine index into these tables, so a new status starts at 1 line and 1 per
     * line.
     */
    public static final int[] lineSequence = {1, 3, 5, 7, 9};
    public static final int[] betPerLineSequence = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 15, 20, 25};

    /**
     * Returns the shared array itself, so writing into it changes the table for every caller.
     */
    public static final int[] getLineSequence(){
        return lineSequence;
    }

    private int line = 0;
    private int betPerLine = 0;

    public int getLine(){
        return lineSequence[line];
    }

    public int getBetPerLine(){
        return betPerLineSequence[betPerLine];
    }

    /**
     * Example: indexes 2 and 3 give 5 lines and 4 per line, a total bet of 20.
     */
    public int getTotalBet(){
        return getBetPerLine() * getLine();
    }

    /**
     * Advances and wraps to the first entry after the last, e.g. from 9 lines back to 1.
     */
    public void nextLine(){
        line++;
        if(line >= lineSequence.length){
            line = 0;
        }
    }

    public void nextBetPerLine(){
        betPerLine++;
        if(betPerLine >= betPerLineSequence.length){
            betPerLine = 0;
        }
    }

    private int winTotal;

    public int getWinTotal() {
        return winTotal;
    }

    public void setWinTotal(int winTotal) {
        this.winTotal = winTotal;
    }

    private int spinCount;
    private int spinCountForShareScoreFB;
    private int spinCountForShareScoreGOOGLE;

    public int getSpinCount(){
        return spinCount;
    }

    public int getSpinCountForShareScoreFB(){ return spinCountForShareScoreFB; }

    public int getSpinCountForShareScoreGOOGLE(){ return spinCountForShareScoreGOOGLE; }

    public void setSpinCountForShareScoreFB(int spinCount) {
        this.spinCountForShareScoreFB = spinCount;
    }

    public void setSpinCountForShareScoreGOOGLE(int spinCount) {
        this.spinCountForShareScoreGOOGLE = spinCount;
    }

    public void setSpinCount(int spinCount) {
        this.spinCount = spinCount;
    }

}
