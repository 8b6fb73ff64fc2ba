/*
 * Animates a display object by setting its texture each frame to whichever frame the elapsed time
 * selects, looping forever. setTextures replaces the frames and restarts the clock.
 */
package com.game.framework.display;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Loops through its frames, each shown for duration seconds.
 */
public class AnimatedDisplayObject extends DisplayObject
{
	protected float duration = 0.1f;
	private Animation<TextureRegion> animation;
	private float time;

	public AnimatedDisplayObject(TextureRegion[] textures)
	{
		super(textures[0]);
		setTextures(duration, textures);
	}

	/**
	 * Starts the new frames from the first one.
	 */
	public void setTextures(float duration, TextureRegion[] textures)
	{
		this.duration = duration;
		animation = new Animation<TextureRegion>(duration, textures);
		animation.setPlayMode(PlayMode.LOOP);
		time = 0;
		setTexture(textures[0]);
	}

	@Override
	public void act(float delta)
	{
		time += delta;
		// LOOP wraps the time. With 0.1 s per frame and four frames, time 0.45 gives frame 4 mod
		// 4, which is the first frame again.
		setTexture(animation.getKeyFrame(time));
		super.act(delta);
	}
}
