/*
 * Lazily created singleton holding in-memory slot machine status and settings; the player is not
 * stored here but fetched from ParseSingleton on each call, and savePlayer writes that same object
 * back.
 */
package com.garranix.cutepuppyslotmachine.pref;

import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.parse.model.Player;
import com.game.framework.utils.L;

public class PlayerPrefs {

    private static PlayerPrefs instance;

    /**
     * Creates the instance on the first call only; the null check has no locking.
     */
    public static PlayerPrefs getInstance(){
        if(instance == null){
            instance = new PlayerPrefs();
        }

        return instance;
    }

    private PlayerPrefs(){}

    private SlotMachineStatus slotMachineStatus = new SlotMachineStatus();

    private Setting setting = new Setting();

    public SlotMachineStatus getSlotMachineStatus() {
        return slotMachineStatus;
    }

    public Player getPlayer(){
        return ParseSingleton.getInstance().getPlayer();
    }

    public void savePlayer(){
        ParseSingleton.getInstance().savePlayer(getPlayer());
        L.wtf("saving player...");
        System.out.println("TAG_SAVING_PLAYER**************************");
    }

    public Setting getSetting(){
        return setting;
    }

}
