package com.game.framework.display;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.framework.listeners.ActorClickListener;

/**
 * A scene2d group that draws an optional texture under its children and takes the texture's size.
 */
public class DisplayObject extends Group
{
	// Tween type 4, the one the popups' pop() uses, scales X and Y together. It is the only type.
	static
	{
		Tween.registerAccessor(DisplayObject.class, new TweenAccessor<DisplayObject>()
		{
			@Override
			public int getValues(DisplayObject target, int tweenType, float[] returnValues)
			{
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
				return 2;
			}

			@Override
			public void setValues(DisplayObject target, int tweenType, float[] newValues)
			{
				target.setScale(newValues[0], newValues[1]);
			}
		});
	}

	protected TextureRegion texture;

	public DisplayObject()
	{
	}

	public DisplayObject(TextureRegion texture)
	{
		setTexture(texture);
	}

	public void setTexture(TextureRegion texture)
	{
		this.texture = texture;
		setSize(texture.getRegionWidth(), texture.getRegionHeight());
	}

	/**
	 * listener.clicked(this) runs on every tap on this object or its children.
	 */
	public void setClickedListener(final ActorClickListener listener)
	{
		addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				listener.clicked(DisplayObject.this);
			}
		});
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if (texture != null)
		{
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		}
		super.draw(batch, parentAlpha);
	}
}
