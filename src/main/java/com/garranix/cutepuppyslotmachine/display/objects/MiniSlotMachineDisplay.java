/*
 * Draws a three-reel slot display: each reel is a list of Slot actors tied to one Roulette, which
 * holds a stop time and a rolling flag. spin() sets every rolling flag, and act() adds up the
 * frame time and stops each reel once the time reaches that reel's Roulette time. The third reel
 * can be held longer, until the RouletteScreen's current item matches a target. Slots call back
 * AddSlotToCol through SlotListener to add a new random slot on top of their column.
 * setRouletteScreen must be called before any spin that uses firstSpin or forceExit.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garranix.cutepuppyslotmachine.display.screens.RouletteScreen;
import com.garranix.cutepuppyslotmachine.listeners.SlotListener;
import com.garranix.cutepuppyslotmachine.listeners.SlotMachineListener;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.game.framework.display.DisplayObject;

import java.util.ArrayList;

public class MiniSlotMachineDisplay extends DisplayObject implements SlotListener{
	
	
	/**
	 * True from spin() until the third reel stops; while it is false, act keeps time at 0, so each
	 * spin is timed from its own start.
	 */
	private boolean isRolling = false;
	/**
	 * When set, the third reel keeps running until the screen's current item equals the item under
	 * the first reel's middle slot.
	 */
	private boolean firstSpin = false;
	private Slot targetSlot = null;
	/**
	 * Public so callers can set it; the third reel then keeps running until the screen's current
	 * item is EXIT, and the flag is cleared once it stops.
	 */
	public boolean forceExit = false;
	
	private SlotMachineListener slotMachineListener;
	
	
	private ArrayList<Slot> col1;
	private ArrayList<Slot> col2;
	private ArrayList<Slot> col3;
	
	private Roulette rollete1;
	private Roulette rollete2;
	private Roulette rollete3;
	
	private float time;
	private RouletteScreen screen;
	

	public MiniSlotMachineDisplay(SlotMachineListener slotMachineListener) {
		
		this.slotMachineListener = slotMachineListener;
		
		col1 = new ArrayList<Slot>();
		col2 = new ArrayList<Slot>();
		col3 = new ArrayList<Slot>();
		
		
		rollete1 = new Roulette(2);
		rollete2 = new Roulette(4);
		rollete3 = new Roulette(6);
		
		
		populateColumn(col1,rollete1,171,561);
		populateColumn(col2,rollete2,336,561);
		populateColumn(col3,rollete3,496,561);
	}
	
	private void populateColumn(ArrayList<Slot> col, Roulette roullete, int x, int y)
	{
		// minY is taken from the starting y before the loop, so all three slots share minY = 561 -
		// height. Example with height h: positions 561, 561+h, 561+2h. Index 1 is the middle slot.
		float minY = y;
		for(int i = 0; i < 3; ++i)
		{
			Slot slot = generateRandomSlot();
			slot.minY = minY - slot.getHeight();
			slot.setPosition(x, y);
			slot.roulette = roullete;
			col.add(slot);
			
			addActor(slot);
			
			slot.slotList = col;
			slot.slotListener = this;
			
			y += slot.getHeight();
		}
	}
	
	
	private Slot generateRandomSlot()
	{
		RouletteItem.Item item = Slot.randomEnum(RouletteItem.Item.class);
		
		// Rolls again until the item is not EXIT, so EXIT never appears on these reels.
		while(item == RouletteItem.Item.EXIT)
		{
			item = Slot.randomEnum(RouletteItem.Item.class);
		}
		
		TextureAtlas atlas = Assets.getInstance().get("gfx/roulette.pack");
		TextureRegion slotTexture = null;
		
		TextureRegion rouletteSlotBG = atlas.findRegion("rouletteslot");
		
		switch(item)
		{
		case DOG1:
			slotTexture = atlas.findRegion("r1");
			break;
		case DOG2:
			slotTexture = atlas.findRegion("r2");
			break;
		case DOG3:
			slotTexture = atlas.findRegion("r3");
			break;
		case DOG4:
			slotTexture = atlas.findRegion("r4");
			break;
		case DOG5:
			slotTexture = atlas.findRegion("r5");
			break;
		case DOG6:
			slotTexture = atlas.findRegion("r6");
			break;
		default:
			break;
		}
		
		return new Slot(rouletteSlotBG, slotTexture, item);
	}
	
	@Override
	public void act(float delta) 
	{
		if(isRolling)
		{
			time += delta;
			if(time >= rollete1.time && rollete1.rolling)
			{
				rollete1.rolling = false;
				playStopSound();
				
				// Captures the target only at the moment reel 1 stops, which is before reel 3 is
				// tested in the same frame.
				if(firstSpin)
					targetSlot = col1.get(1);
			}
			
			if(time >= rollete2.time && rollete2.rolling)
			{
				rollete2.rolling = false;
				playStopSound();
			}
			
			if(time >= rollete3.time && rollete3.rolling)
			{
				if(firstSpin)
				{
					// If the items never match, reel 3 keeps rolling and spinEnded is never
					// called.
					if(screen.getCurrentItem().item == targetSlot.item)
					{
						rollete3.rolling = false;
						isRolling = false;
						playStopSound();
						slotMachineListener.spinEnded();
						firstSpin = false;
					}	
				}
				else
				{
					if(forceExit)
					{
						if(screen.getCurrentItem().item == RouletteItem.Item.EXIT)
						{
							rollete3.rolling = false;
							isRolling = false;
							playStopSound();
							slotMachineListener.spinEnded();
							forceExit = false;
						}	
					}
					else
					{
						rollete3.rolling = false;
						isRolling = false;
						playStopSound();
						slotMachineListener.spinEnded();
					}
					
				}	
			}
		}
		else
			time = 0;
		
		super.act(delta);
		
	}
	
	private void playStopSound() 
    {
		if(PlayerPrefs.getInstance().getSetting().sound)
		{
	        Sound sound = Assets.getInstance().get("sfx/stop.wav");
	        sound.play();
		}
    }
	
	@Override
	public void AddSlotToCol(ArrayList<Slot> col, int reelNumber)
	{
		// The new slot is placed relative to the current last slot: its y is the last slot's y
		// plus the new slot's width minus lastSlot.slotSpeed. It takes the last slot's minY and
		// Roulette.
		Slot lastSlot = col.get(col.size() - 1);
		
		Slot slot = generateRandomSlot();
		slot.minY = lastSlot.minY;
		slot.setPosition(lastSlot.getX(), lastSlot.getY() + slot.getWidth() - lastSlot.slotSpeed);
		
		slot.slotList = col;
		slot.slotListener = this;
		slot.roulette = lastSlot.roulette;
		
		col.add(slot);
		addActor(slot);
	}
	
	public void spin()
	{
		// Does not reset time; act already set it to 0 on every frame while the reels were idle.
		isRolling = true;
		rollete1.rolling = true;
		rollete2.rolling = true;
		rollete3.rolling = true;
	}
	
	/**
	 * Returns the middle slot (index 1) of each column, in reel order.
	 */
	public ArrayList<Slot> getSlotItems()
	{
		ArrayList<Slot> items = new ArrayList<Slot>();
		items.add(col1.get(1));
		items.add(col2.get(1));
		items.add(col3.get(1));
		
		return items;
	}
	
	public void setFirstSpin()
	{
		this.firstSpin = true;
	}
	public void setRouletteScreen(RouletteScreen screen)
	{
		this.screen = screen;
	}

}
