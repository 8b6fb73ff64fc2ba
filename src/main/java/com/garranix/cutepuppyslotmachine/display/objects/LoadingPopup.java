/*
 * A popup holding one text label for progress messages, with a preferred width of 400; setText
 * replaces the message and recentres the label on the screen.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.display.DisplayText;

public class LoadingPopup extends PopUp
{

	private DisplayText text;

	public LoadingPopup()
	{

		String connectingToFbString = Assets.getInstance().getString("connecting to FB text");
		String connectingToGPlusString = Assets.getInstance().getString("connecting to Google plus text");

		text = new DisplayText("Loading...", getFont("Loading...", 40));

		String string = connectingToFbString + connectingToGPlusString;

		// The starting font, built for "Loading...", is replaced by one requested with both
		// connecting messages joined together.
		text.setFont(getFont(string, 40));
		text.setPreferedWidth(400);
		addActor(text);

	}

	public void setText(String newText)
	{
		text.setText(newText);
		// The label's position is set only here, from its size after the new text is applied.
		text.setPosition((Config.SCREEN_WIDTH - text.getWidth()) / 2, (Config.SCREEN_HEIGHT - text.getHeight()) / 2);
	}

	public BitmapFont getFont(String text, int size)
	{
		return Assets.getInstance().generateFont(size, text);
	}
}
