/*
 * Roulette icon that swaps between a selected and a normal texture; the Item tag records which
 * option it stands for.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.framework.display.DisplayObject;

public class RouletteItem extends DisplayObject {

	public static enum Item {
		DOG1,
		DOG2,
		DOG3,
		DOG4,
		DOG5,
		DOG6,
		EXIT
	}
	
	/**
	 * The tag is only stored here; it does not affect drawing.
	 */
	public Item item;
	
	private TextureRegion selected;
	private TextureRegion notSelected;
	
	public RouletteItem(TextureRegion notSelected, TextureRegion selected, Item item) {
		
		// Starts with the normal texture, so every item first appears unselected.
		super(notSelected);
		
		this.selected = selected;
		this.notSelected = notSelected;
		this.item = item;
	}

	public void setSelected()
	{
		// Only the texture changes; the stored tag is left as it is.
		setTexture(selected);
	}
	
	public void setNormal()
	{
		setTexture(notSelected);
	}
}
