package com.game.framework.display;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.game.framework.utils.BackKeyCatcher;

/**
 * A screen that is a stage of a fixed virtual size, fitted into the window. Each frame runs the
 * tweens, then update, then the actors' act and draw.
 */
public class DisplayScreen extends Stage implements Screen
{
	public float width;
	public float height;

	private TweenManager manager = new TweenManager();

	public DisplayScreen(float width, float height)
	{
		super(new FitViewport(width, height));
		this.width = width;
		this.height = height;
	}

	public TweenManager getManager()
	{
		return manager;
	}

	/**
	 * Runs every frame before the actors act.
	 */
	protected void update(float delta)
	{
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		manager.update(delta);
		update(delta);
		act(delta);
		draw();
	}

	@Override
	public void resize(int screenWidth, int screenHeight)
	{
		getViewport().update(screenWidth, screenHeight, true);
	}

	@Override
	public void show()
	{
		Gdx.input.setCatchKey(Keys.BACK, true);
		Gdx.input.setInputProcessor(new InputMultiplexer(BackKeyCatcher.getInstance(), this));
	}

	@Override
	public void hide()
	{
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}
}
