/*
 * Broadcast receiver that deletes one flag from a preferences file when a matching alarm action
 * arrives, then prints a fixed message for every broadcast it gets.
 */
package com.garranix.cutepuppyslotmachinehd.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class MyScheduledReceiver extends BroadcastReceiver {
    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context aContext, Intent aIntent) {
        // The action is compared case-insensitively, and other broadcasts skip the removal.
        if(aIntent.getAction().equalsIgnoreCase("com.garranix.cutepuppyslotmachinehd.alarm.ACTION")){
        	// Mode 0 opens the file privately.
        	SharedPreferences sp = aContext.getSharedPreferences("TAPJOY", 0);
        	// commit writes the removal synchronously before returning.
        	sp.edit().remove("tjIsEnabled").commit();
        }
        
        /* Posts no notification: the message only goes to standard output. */
        String lMessage = "Hi Slot Game...!!!";
        
        this.printMessage(aContext, lMessage);
    }
    
    private void printMessage(Context aContext, String aMessage) {
        System.out.println(aMessage + "+++++++earrewr+++2");
    }
}
