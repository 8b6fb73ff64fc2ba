/*
 * Base for the Robolectric tests of this package. Every test runs with the libGDX Android backend
 * instrumented, its GLES 2.0 check forced to true and native loading switched off, so MainActivity
 * can be built on the JVM. Before each test the local Parse store, Facebook graph, games client
 * and Fuse records are reset. After each test the server URL in StaticData is put back, because
 * some tests point it elsewhere. Subclasses call start to choose online or offline connectivity
 * and build the activity, which is kept in the activity field.
 */
package com.garranix.cutepuppyslotmachinehd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.net.ConnectivityManager;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.facebook.LocalGraph;
import com.fusepowered.fuseapi.FuseAPI;
import com.google.android.gms.games.GamesClient;
import com.parse.LocalStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Starts MainActivity under Robolectric, online or offline, with the stand-ins cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android", shadows = AndroidShell.DeviceGpu.class)
public abstract class AndroidShell {
	static {
		// Set in the static initializer, so it is in place before any libGDX class is loaded
		// during activity setup.
		GdxNativesLoader.disableNativesLoading = true;
	}

	/** The device's GPU: GLES 2.0 is there. */
	@Implements(AndroidGraphics.class)
	public static class DeviceGpu {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	/**
	 * Captured when the class is initialized, before any test changes StaticData.hosturl, so
	 * restoreServer always puts back the first value.
	 */
	private static final String SERVER = StaticData.hosturl;

	MainActivity activity;

	@Before
	public void clearStandIns() {
		LocalStore.reset();
		LocalGraph.reset();
		GamesClient.reset();
		FuseAPI.reset();
	}

	@After
	public void restoreServer() {
		StaticData.hosturl = SERVER;
	}

	static void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the offline case changes anything: a null active network is what the app sees as no
		// connection. Passing true keeps Robolectric's default network, so a later setOnline(true)
		// does not undo an earlier false within one test.
		if (!online)
			shadowOf(cm).setActiveNetworkInfo(null);
	}

	MainActivity start(boolean online) {
		setOnline(online);
		// An installed app is signed; Robolectric's package has no signature.
		Context app = RuntimeEnvironment.getApplication();
		// The package info is changed in place, so the activity built next finds a signature when
		// it reads its own package.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature("0123") };
		// setup drives the activity through create, start and resume. The result is kept in
		// activity for the subclass helpers and is also returned.
		return activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}
}
