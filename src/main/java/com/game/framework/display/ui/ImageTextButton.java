package com.game.framework.display.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.game.framework.display.DisplayText;

/**
 * An image button with a label centred on it. The label shows once setFont gives it a font. A
 * disabled button shows its disabled image and ignores taps.
 */
public class ImageTextButton extends ImageButton
{
	private TextureRegion disabled;
	private String text;
	private DisplayText label;

	public ImageTextButton(TextureRegion up, TextureRegion down, String text)
	{
		this(up, down, up, text);
	}

	public ImageTextButton(TextureRegion up, TextureRegion down, TextureRegion disabled, String text)
	{
		super(up, down);
		this.disabled = disabled;
		this.text = text;
	}

	public void setFont(BitmapFont font)
	{
		if (label == null)
		{
			label = new DisplayText(text, font);
			addActor(label);
		}
		else
			label.setFont(font);
		centreLabel();
	}

	public void setText(String text)
	{
		this.text = text;
		if (label != null)
		{
			label.setText(text);
			centreLabel();
		}
	}

	public void enabled()
	{
		setTouchable(Touchable.enabled);
	}

	public void disabled()
	{
		setTouchable(Touchable.disabled);
	}

	private void centreLabel()
	{
		label.setPosition((getWidth() - label.getWidth()) / 2, (getHeight() - label.getHeight()) / 2);
	}

	@Override
	protected TextureRegion getCurrentTexture()
	{
		return getTouchable() == Touchable.disabled ? disabled : super.getCurrentTexture();
	}
}
