/*
 * Base class for the modal popups: every frame it stretches itself to the configured screen size
 * and draws a half-transparent black rectangle over the whole screen before drawing its children,
 * so the game behind looks dimmed.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.game.framework.display.DisplayObject;
import com.garranix.cutepuppyslotmachine.utils.Config;

public class PopUp extends DisplayObject {
	
	/**
	 * Each popup owns one ShapeRenderer, which is reused every frame for the overlay.
	 */
	private ShapeRenderer fadeBackground = new ShapeRenderer();
	
	@Override
	public void draw(Batch batch, float parentAlpha) {

		// The size is reset on every draw so the popup always spans Config.SCREEN_WIDTH by
		// SCREEN_HEIGHT.
		this.setSize(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
		
		// dim the screen behind the popup with a translucent black overlay
		batch.end();
		// Without blending, the 0.5 alpha would be ignored and the overlay would be solid black.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		// Uses the batch's projection so the rectangle lines up with what the batch draws.
		fadeBackground.setProjectionMatrix(batch.getProjectionMatrix());
		fadeBackground.begin(ShapeType.Filled);
		fadeBackground.setColor(0, 0, 0, 0.5f);
		fadeBackground.rect(0, 0, Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
		fadeBackground.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
		batch.begin();
		
		// The batch is restarted first, so the children draw on top of the overlay.
		super.draw(batch, parentAlpha);
	}
	
}
