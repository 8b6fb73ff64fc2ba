package com.garranix.cutepuppyslotmachine.display.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.DisplayText;
import com.game.framework.manager.ScreenManager;

/**
 * First screen. It queues every asset through Assets.initialize, shows the loading progress as a
 * bar and a percentage, and opens the main menu once the manager has loaded everything. The
 * atlases are not loaded yet here, so it draws only shapes and a generated font.
 */
public class LoadingScreen extends DisplayScreen {

	private static final float BAR_WIDTH = 600;
	private static final float BAR_HEIGHT = 40;

	private ShapeRenderer shape;
	private BitmapFont font;

	public LoadingScreen() {
		super(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);

		Assets.getInstance().initialize();

		shape = new ShapeRenderer();
		DisplayObject progressBar = new DisplayObject() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);

				batch.end();
				shape.setProjectionMatrix(batch.getProjectionMatrix());
				shape.begin(ShapeType.Filled);
				shape.setColor(0.3f, 0.3f, 0.3f, 1f);
				shape.rect(getX(), getY(), BAR_WIDTH, BAR_HEIGHT);
				shape.setColor(1f, 0.72f, 0.3f, 1f);
				shape.rect(getX(), getY(), BAR_WIDTH * Assets.getInstance().manager.getProgress(), BAR_HEIGHT);
				shape.end();
				batch.begin();
			}
		};
		progressBar.setPosition((Config.SCREEN_WIDTH - BAR_WIDTH) / 2, 560);
		addActor(progressBar);

		font = Assets.getInstance().generateFont(40, "0123456789%");
		final DisplayText percentText = new DisplayText("0%", font);
		// Never finishes, so the percentage follows the manager every frame, centred above the bar.
		percentText.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				percentText.setText((int) (Assets.getInstance().manager.getProgress() * 100) + "%");
				percentText.setPosition((Config.SCREEN_WIDTH - percentText.getWidth()) / 2, 620);
				return false;
			}
		});
		addActor(percentText);
	}

	@Override
	protected void update(float delta) {
		// Each call loads a step and answers true once everything queued has loaded.
		if (Assets.getInstance().manager.update())
			ScreenManager.getInstance().setScreen(MainMenuScreen.class);

		super.update(delta);
	}

	@Override
	public void dispose() {
		super.dispose();
		shape.dispose();
		font.dispose();
	}
}
