package com.garranix.cutepuppyslotmachine;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.garranix.cutepuppyslotmachine.display.screens.LoadingScreen;
import com.garranix.cutepuppyslotmachine.parse.OfflineParse;
import com.garranix.cutepuppyslotmachine.pref.SavePrefs;

/**
 * libGDX's headless backend with a GL stand-in, for tests that drive the game frame by frame on
 * their own thread.
 */
public final class GdxTestSupport
{
	private static HeadlessApplication app;

	public static void boot()
	{
		if (app != null)
			return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// No render loop: the tests call frame() themselves.
		config.updatesPerSecond = -1;
		config.preferencesDirectory = ".prefs-test/";
		app = new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Shaders compile and programs link; they have no attributes or uniforms to list.
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = gl;
		Gdx.gl20 = gl;
	}

	/** Clears the saved preferences, as on a fresh install. */
	public static void freshInstall()
	{
		boot();
		Gdx.app.getPreferences(SavePrefs.PREFS_NAME).clear();
		Gdx.app.getPreferences(SavePrefs.PREFS_NAME).flush();
	}

	/** The game as the desktop start builds it, run frame by frame until its first screen has passed. */
	public static CutePuppySlotMachineMain startGame()
	{
		boot();
		CutePuppySlotMachineMain game = new CutePuppySlotMachineMain(new OfflineParse(), null, null, null, null, null);
		game.create();
		// The asset manager loads on its own threads, so the frames go on until it is done.
		long end = System.currentTimeMillis() + 60000;
		while (game.getScreen() instanceof LoadingScreen && System.currentTimeMillis() < end)
			frame(game);
		return game;
	}

	/** One frame: the posted runnables, then the game's render. */
	public static void frame(CutePuppySlotMachineMain game)
	{
		app.executeRunnables();
		game.render();
	}

	/** A touch down and up on whatever the actor's stage shows at the actor's centre. */
	public static void tap(Actor actor)
	{
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(actor.getStage(), point.x, point.y);
	}

	/** A touch down and up on whatever the stage shows at (x, y), as Stage fires them. */
	public static void tap(Stage stage, float x, float y)
	{
		Actor target = stage.hit(x, y, true);
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp })
		{
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(stage);
			event.setStageX(x);
			event.setStageY(y);
			target.fire(event);
		}
	}
}
