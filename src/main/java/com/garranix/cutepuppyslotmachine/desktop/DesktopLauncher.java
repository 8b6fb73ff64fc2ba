package com.garranix.cutepuppyslotmachine.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.garranix.cutepuppyslotmachine.CutePuppySlotMachineMain;
import com.garranix.cutepuppyslotmachine.parse.OfflineParse;
import com.garranix.cutepuppyslotmachine.utils.Config;

/**
 * Starts the game in a desktop window, offline, as MainActivity does without a network.
 */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("Cute Puppy Slot Machine");
		cfg.setWindowedMode(Config.WINDOW_WIDTH, Config.WINDOW_HEIGHT);
		// The game steps by Config.DELTA_TIME each frame, so the window runs at that rate, as a device does.
		cfg.setForegroundFPS(60);
		new Lwjgl3Application(new CutePuppySlotMachineMain(new OfflineParse(), null, null, null, null, null), cfg);
	}
}
