/*
 * Represents one reel symbol: it draws a symbol texture centred over its own background and moves
 * down while the roulette rolls. When the roulette stops, it snaps to a multiple of its height
 * above minY. Once it falls below minY, it takes itself off the stage and out of its column list,
 * then asks the listener to refill that column. Symbol types convert to and from the volumes 0 to
 * 8.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garranix.cutepuppyslotmachine.listeners.SlotListener;
import com.game.framework.display.DisplayObject;
import com.game.framework.utils.GameTimer;

import java.security.SecureRandom;
import java.util.ArrayList;

public class Slot extends DisplayObject {
	
	public enum SlotType{
		TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, TYPE6, TYPE7, TYPE8, TYPE9
	}
	
	/**
	 * Item-based slots leave type null and Volume at 0.
	 */
	public Slot(TextureRegion texture, TextureRegion stexture, RouletteItem.Item Item){
		super(texture);
		slotTexture = stexture;
		item = Item;
	}


	public Slot(TextureRegion texture, TextureRegion stexture, SlotType Type){
		super(texture);
		slotTexture = stexture;
		type = Type;
		Volume = getVolByType(Type);
	}
	
	/**
	 * Only this constructor sets slotTextures and animateTimer, so call animate() only on slots
	 * built here.
	 */
	public Slot(TextureRegion texture, TextureRegion[] stextures, SlotType Type){
		super(texture);
		slotTextures = stextures;
		slotTexture = slotTextures[0];
		type = Type;
		Volume = getVolByType(Type);
		animateTimer = new GameTimer(0.2f, true);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Centres the symbol: with a width of 100 and a region width of 80, it is drawn 10 to the
		// right of getX().
		batch.draw(slotTexture, getX() + (getWidth() - slotTexture.getRegionWidth()) / 2f, 
				getY() + (getHeight() - slotTexture.getRegionHeight()) / 2f);
	}
	
	@Override
	public void act(float delta) {
		// roulette, slotListener and slotList must be assigned before the first act, or this
		// throws NullPointerException.
		if(roulette.rolling)
			setY(getY() - slotSpeed);
		else{
			// Round Y to appropriate value
			int dy = (int)((getY() - minY) / getHeight());
			setY(minY + dy * getHeight());
		}
		
		if(getY() < minY){
			remove();
			// Add new slot
			slotList.remove(this);	
			// The listener receives the column after this slot has left it.
			slotListener.AddSlotToCol(slotList, ReelNumber);
		}
		
		// Animating slots
		if(isAnimate){
			animateTimer.act(delta);
			if(animateTimer.isDone()){
				index++;
				// Wraps back to the first frame after the last.
				if(index > slotTextures.length - 1) index = 0;
				slotTexture = slotTextures[index];
			}
		}
		
		super.act(delta);
	}

	// ===========================================================
	// Static methods
	// ===========================================================
	
	// Random enum generate
	private static final SecureRandom random = new SecureRandom();
	/**
	 * Picks each constant with equal chance using the shared SecureRandom.
	 */
	public static <T extends Enum<?>> T randomEnum(Class<T> clazz){
		int x = random.nextInt(clazz.getEnumConstants().length);
		return clazz.getEnumConstants()[x];
	}
	
	// Get enum type from volume
	public static SlotType getTypeFromVol(int vol){
		SlotType type;
		// Inverse of getVolByType; any volume outside 0 to 8 gives null.
		switch(vol){
		case 0:
			type = SlotType.TYPE1;
			break;
		case 1:
			type = SlotType.TYPE2;
			break;
		case 2:
			type = SlotType.TYPE3;
			break;
		case 3:
			type = SlotType.TYPE4;
			break;
		case 4:
			type = SlotType.TYPE5;
			break;
		case 5:
			type = SlotType.TYPE6;
			break;
		case 6:
			type = SlotType.TYPE7;
			break;
		case 7:
			type = SlotType.TYPE8;
			break;
		case 8:
			type = SlotType.TYPE9;
			break;
		default:
			type = null;
			break;
		}
	
		return type;
	}
	
	// Get volume from slot type
	public static int getVolByType(SlotType type){
    	int Volume = -1;
		// A null type throws NullPointerException here; -1 remains only for a constant without a
		// case.
		switch(type){
		case TYPE1:
			Volume = 0;
			break;
		case TYPE2:
			Volume = 1;
			break;
		case TYPE3:
			Volume = 2;
			break;
		case TYPE4:
			Volume = 3;
			break;
		case TYPE5:
			Volume = 4;
			break;
		case TYPE6:
			Volume = 5;
			break;
		case TYPE7:
			Volume = 6;
			break;
		case TYPE8:
			Volume = 7;
			break;
		case TYPE9:
			Volume = 8;
			break;
		default:
			break;
		}
		
	return Volume;
	}
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	// Slot references
	public Roulette roulette;
	public SlotListener slotListener;
	public ArrayList<Slot> slotList;
	
	/**
	 * Subtracted from Y on every act call while rolling, regardless of delta.
	 */
	public int slotSpeed = 30;
	public float minY;
	/**
	 * Passed to the listener so it knows which column to refill.
	 */
	public int ReelNumber;

	// Slot item type and volume reference
	public RouletteItem.Item item;	
	private int Volume;
	public SlotType type;

	// Slot texture stuffs
	private TextureRegion slotTexture;
	private TextureRegion[] slotTextures;

	// Animation state
	private boolean isAnimate = false;
	private GameTimer animateTimer;
	private int index = 0;
	
	// ===========================================================
	// Getters and Setters
	// ===========================================================
	
	// Animate an object
	public void animate(){
		isAnimate = true;
	}
	
	public int getVolume(){
		return Volume;
	}
	
	public SlotType getType(){
		return type;
	}
}
