/*
 * Builds the daily bonus popup from the dailybonus and buttons atlases: a background, five day
 * tiles, headings and an OK button. The session's day picks which tile gets a spinning light and
 * sets the reward to 100 per day, so day 3 gives 300. That reward is credited and saved as soon as
 * the popup is built. pop then animates the popup in and plays a sound when it finishes, and the
 * OK button detaches it.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.parse.model.Player;
import com.garranix.cutepuppyslotmachine.parse.model.PlayerSession;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.DisplayText;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;

public class DailyBonusPopUp extends PopUp
{

	public DailyBonusPopUp()
	{

		TextureAtlas atlas = Assets.getInstance().get("gfx/dailybonus.pack");
		TextureAtlas buttonsAtlas = Assets.getInstance().get("gfx/buttons.pack");
		final TextureRegion bg = atlas.findRegion("dailyBG");
		TextureRegion congrats = atlas.findRegion("congrats");
		TextureRegion day1 = atlas.findRegion("day1");
		TextureRegion day2 = atlas.findRegion("day2");
		TextureRegion day3 = atlas.findRegion("day3");
		TextureRegion day4 = atlas.findRegion("day4");
		TextureRegion day5 = atlas.findRegion("day5");

		TextureRegion ok = buttonsAtlas.findRegion("b2");
		TextureRegion ok_pressed = buttonsAtlas.findRegion("b2pressed");
		
		TextureRegion spinningLight = atlas.findRegion("spinning_light");
		
		DisplayObject bgDisplay = new DisplayObject(bg);
		bgDisplay.setPosition(36, 254);
		addActor(bgDisplay);

		DisplayObject congratsDisplay = new DisplayObject(congrats);
		congratsDisplay.setPosition(16, 806);
		addActor(congratsDisplay);

		DisplayObject day1Display = new DisplayObject(day1);
		day1Display.setPosition(20, 407);
		addActor(day1Display);

		DisplayObject day2Display = new DisplayObject(day2);
		day2Display.setPosition(176, 407);
		addActor(day2Display);

		DisplayObject day3Display = new DisplayObject(day3);
		day3Display.setPosition(336, 407);
		addActor(day3Display);

		DisplayObject day4Display = new DisplayObject(day4);
		day4Display.setPosition(496, 407);
		addActor(day4Display);

		DisplayObject day5Display = new DisplayObject(day5);
		day5Display.setPosition(650, 407);
		addActor(day5Display);

		String string = Assets.getInstance().getString("daily bonus ok button text");
		ImageTextButton okBtn = new ImageTextButton(ok, ok_pressed,ok, string);
		okBtn.setFont(getFont(string, 50));
		okBtn.setPosition(316, 180);
		// Clicking OK only detaches the popup; the credits were already granted in the
		// constructor.
		okBtn.setClickedListener(new ActorClickListener()
		{
			@Override
			public void clicked(DisplayObject object)
			{
				DailyBonusPopUp.this.remove();
			}
		});
		addActor(okBtn);
		
		string = Assets.getInstance().getString("you have received text");
		DisplayText text1 = new DisplayText(string, getFont(string, 40));
		text1.setAlignment(Align.center);
		// Each label is centred by halving the space its width leaves on the screen, so a label
		// 200 narrower than the screen starts 100 from the left.
		text1.setPosition((Config.SCREEN_WIDTH - text1.getWidth()) / 2, 769);
		addActor(text1);
		
		string = Assets.getInstance().getString("gold text");
		DisplayText text2 = new DisplayText(string, getFont(string, 30));
		text2.setAlignment(Align.center);
		text2.setPosition((Config.SCREEN_WIDTH - text2.getWidth()) / 2, 578);
		addActor(text2);
		
		string = Assets.getInstance().getString("come back tomorrow text");
		DisplayText text3 = new DisplayText(string, getFont(string, 40));
		text3.setAlignment(Align.center);
		text3.setPosition((Config.SCREEN_WIDTH - text3.getWidth()) / 2, 324);
		addActor(text3);
		
		PlayerSession session = ParseSingleton.getInstance().getUserSession();

		int day = session.day;
		int bonusReward = 0;
		
		final DisplayObject spinningLightObject = new DisplayObject(spinningLight);
		// The origin is set to the centre so the rotation below spins the light in place.
		spinningLightObject.setOrigin(spinningLightObject.getWidth() / 2, spinningLightObject.getHeight() / 2);
		// Keeps rotating the light behind the current day's reward
		spinningLightObject.addAction(new Action() 
		{
			@Override
			public boolean act(float delta)
			{
				// Adds 2 degrees per frame, whatever the delta, and wraps back to 1 once past 360.
				// Returning false keeps the action running, because libgdx removes an action only
				// when act returns true.
				spinningLightObject.setRotation(spinningLightObject.getRotation() + 2);
				if(spinningLightObject.getRotation() > 360)
				{
					spinningLightObject.setRotation(1);
				}
				return false;
			}
		});
		
		// Days 1 to 5 attach the light to the matching tile and set the reward to 100 times the
		// day; any other day leaves the reward at 0.
		switch (day)
		{
			case 1:
				day1Display.addActor(spinningLightObject);
				bonusReward = 100;
				break;
			case 2:
				day2Display.addActor(spinningLightObject);
				bonusReward = 200;
				break;
			case 3:
				day3Display.addActor(spinningLightObject);
				bonusReward = 300;
				break;
			case 4:
				day4Display.addActor(spinningLightObject);
				bonusReward = 400;
				break;
			case 5:
				day5Display.addActor(spinningLightObject);
				bonusReward = 500;
				break;

			default:
				break;
		}
		
		// Centres the light on the tile it was added to, using that tile's size as its parent.
		spinningLightObject.setPosition(spinningLightObject.getParent().getWidth() / 2, spinningLightObject.getParent().getHeight() / 2);
		// The amount is drawn with a font requested for all ten digits at size 200, so the same
		// request serves any reward value.
		string = "1234567890";
		DisplayText earnedGoldText = new DisplayText(bonusReward + "", getFont(string, 200)); 
		earnedGoldText.setAlignment(Align.center);
		earnedGoldText.setPosition((Config.SCREEN_WIDTH - earnedGoldText.getWidth()) / 2, 613);
		addActor(earnedGoldText);
		
		// Building the popup adds the reward to the stored player's credits and saves at once, so
		// each new instance grants the bonus again.
		Player player = PlayerPrefs.getInstance().getPlayer();
		player.credits += bonusReward;
		PlayerPrefs.getInstance().savePlayer();
		
		
	}

	public void pop()
	{
		// The popup must already be on a stage that is a DisplayScreen: the stage size sets the
		// origin, and its tween manager runs the animation.
		setOrigin(getStage().getWidth() / 2, getStage().getHeight() / 2);
		setScale(0, 0);
		
		// From zero scale, the tween moves two values to 1 over 0.5 s with a bounce-out ease,
		// after a 0.5 s delay.
		Tween.to(this, 4, 0.5f).target(1f, 1f).ease(Bounce.OUT).delay(.5f).setCallback(new TweenCallback()
		{
			@Override
			public void onEvent(int type, BaseTween<?> source)
			{
				// The popup sound plays only when the tween completes and the sound setting is on.
				if (type == TweenCallback.COMPLETE)
				{
					if (PlayerPrefs.getInstance().getSetting().sound)
					{
						Sound sound = Assets.getInstance().get("sfx/popup.wav");
						sound.play();
					}
				}
			}
		}).start(((DisplayScreen) getStage()).getManager());
	}
	
	/**
	 * Each font is requested with its size and the exact text it will render.
	 */
	public BitmapFont getFont(String text, int size)
	{
		return Assets.getInstance().generateFont(size, text);
	}

}
