/*
 * Animated puppy sprite whose animations are rows of a 2D texture array chosen by the IDLE to DUCK
 * constants.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.framework.display.AnimatedDisplayObject;

public class Puppy extends AnimatedDisplayObject{

	
	public static final int IDLE = 0, CLAP = 1, JUMP = 2, SCRATCH = 3, DUCK = 4;
	/**
	 * The first index picks the animation and the second the frame, for example
	 * puppyTextures[JUMP][0].
	 */
	private TextureRegion [][] puppyTextures;
	
	public Puppy(TextureRegion[][] textures) {
		
		// Starts on the IDLE row, so textures must have at least one row.
		super(textures[IDLE]);
		
		this.puppyTextures = textures;
	}

	public void setAnimation(int animationIndex)
	{
		// Keeps the inherited duration and swaps the frames. An index outside the array throws.
		this.setTextures(duration, puppyTextures[animationIndex]);
	}
	
}
