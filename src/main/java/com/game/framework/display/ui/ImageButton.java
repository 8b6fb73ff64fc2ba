/*
 * Picks the image on every draw from a listener that tracks presses, then draws through
 * DisplayObject. Subclasses choose other images by overriding getCurrentTexture.
 */
package com.game.framework.display.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.framework.display.DisplayObject;

/**
 * Shows the down image while pressed.
 */
public class ImageButton extends DisplayObject
{
	private TextureRegion up;
	private TextureRegion down;
	/**
	 * This listener only tracks the press state; tap handlers come from other listeners.
	 */
	private ClickListener press = new ClickListener();

	public ImageButton(TextureRegion up, TextureRegion down)
	{
		super(up);
		this.up = up;
		this.down = down;
		addListener(press);
	}

	protected TextureRegion getCurrentTexture()
	{
		return press.isVisualPressed() ? down : up;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		texture = getCurrentTexture();
		super.draw(batch, parentAlpha);
	}
}
