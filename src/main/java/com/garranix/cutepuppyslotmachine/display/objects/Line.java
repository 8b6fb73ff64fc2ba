/*
 * An image that starts with its uncomplete texture; setComplete and setUncomplete swap between the
 * two regions given at construction.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.framework.display.DisplayObject;

public class Line extends DisplayObject
{

	private TextureRegion complete;
	private TextureRegion uncomplete;
	
	public Line(TextureRegion complete, TextureRegion uncomplete)
	{
		super(uncomplete);
		this.uncomplete = uncomplete;
		this.complete = complete;
	}
	
	public void setComplete()
	{
		setTexture(complete);
	}
	
	public void setUncomplete()
	{
		setTexture(uncomplete);
	}

}
