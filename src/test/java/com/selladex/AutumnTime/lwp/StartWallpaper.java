package com.selladex.AutumnTime.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import com.badlogic.gdx.Gdx;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubs.StubGL;

// Shows the wallpaper as Android does and draws five seconds of frames: mvn -q test -Dtest=StartWallpaper
@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {
	/**
	 * The engine from the latest start call, kept so that tests can send it touch events.
	 */
	static WallpaperService.Engine engine;

	static AndroidLauncher start(int width, int height, int glEsVersion) {
		AndroidLauncher service = Robolectric.buildService(AndroidLauncher.class).create().get();
		ConfigurationInfo info = new ConfigurationInfo();
		// reqGlEsVersion keeps the major version in the high 16 bits, so 0x20000 is GLES 2.0 and
		// 0x10001 is 1.1.
		info.reqGlEsVersion = glEsVersion;
		shadowOf((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
		engine = service.onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		return service;
	}

	static void frame() {
		Gdx.graphics.requestRendering();
	}

	static void network(boolean up) {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setNetworkInfo(
				ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(up ? DetailedState.CONNECTED
						: DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, up));
	}

	static void assertStartedInNewTask(AndroidLauncher service, Class<?> activity) {
		Intent intent = shadowOf(service).getNextStartedActivity();
		assertEquals(activity.getName(), intent.getComponent().getClassName());
		// Masks the flags so that other flags may also be set; the second read checks that exactly
		// one activity was started.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		assertNull(shadowOf(service).getNextStartedActivity());
	}

	@Test
	public void run() throws InterruptedException {
		start(1080, 1920, 0x20000);
		long begin = System.currentTimeMillis();
		int frames = 0;
		for (int second = 1; second <= 5; second++) {
			// Draws about one frame every 16 ms until the current second ends, counting frames
			// across all five seconds.
			for (; System.currentTimeMillis() - begin < second * 1000L; frames++) {
				frame();
				Thread.sleep(16);
			}
			System.out.println(second + " s: " + frames + " frames drawn, " + StubGL.sprites
					+ " sprites in the last one (the background and the falling leaves)");
		}
	}
}
