package com.game.framework.display;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * A text drawn with a BitmapFont in the font's colour. The actor's size is that of the laid-out
 * text, its position the text's bottom left. Lines are aligned within the widest line, or within
 * the prefered width, where they also wrap, once one is set.
 */
public class DisplayText extends Actor
{
	private final GlyphLayout layout = new GlyphLayout();
	private String text;
	private BitmapFont font;
	private int alignment = Align.left;
	private float preferedWidth;

	public DisplayText(String text, BitmapFont font)
	{
		this.text = text;
		this.font = font;
		layout();
	}

	public void setText(String text)
	{
		this.text = text;
		layout();
	}

	public void setFont(BitmapFont font)
	{
		this.font = font;
		layout();
	}

	/**
	 * alignment is one of Align.left, Align.center and Align.right.
	 */
	public void setAlignment(int alignment)
	{
		this.alignment = alignment;
		layout();
	}

	public void setPreferedWidth(float preferedWidth)
	{
		this.preferedWidth = preferedWidth;
		layout();
	}

	private void layout()
	{
		float targetWidth = preferedWidth;
		if (targetWidth == 0)
		{
			layout.setText(font, text);
			targetWidth = layout.width;
		}
		layout.setText(font, text, font.getColor(), targetWidth, alignment, preferedWidth > 0);
		setSize(layout.width, layout.height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		font.draw(batch, layout, getX(), getY() + getHeight());
	}
}
