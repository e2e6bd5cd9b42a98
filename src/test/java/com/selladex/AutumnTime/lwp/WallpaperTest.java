/*
 * Checks the wallpaper's startup, its GLES warning, how the background is scaled to the view, what
 * each frame draws and blends, and when a leaf counts as fallen. Draw counts come from
 * StubGL.sprites, which each requested frame resets and then fills.
 */
package com.selladex.AutumnTime.lwp;

import static com.selladex.AutumnTime.lwp.StartWallpaper.frame;
import static com.selladex.AutumnTime.lwp.StartWallpaper.start;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.selladex.AutumnTime.Assets;
import com.selladex.AutumnTime.Leaf;
import com.selladex.AutumnTime.LwpGdx;
import com.selladex.AutumnTime.WallpaperScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.StubGL;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	/**
	 * Reads a private field declared on the owner's own class, not an inherited one; AdsTest uses
	 * it too.
	 */
	static Object field(Object owner, String name) throws ReflectiveOperationException {
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void startsWithItsAssetsAndScreen() {
		// Clearing the shared Assets instance first shows that start itself loads the background
		// and all nine leaves.
		Assets.instance.bg = null;
		java.util.Arrays.fill(Assets.instance.rLeaves, null);
		AndroidLauncher service = start(1080, 1920, 0x20000);
		LwpGdx lwp = service.listener;
		assertSame(service, lwp.runActivity);
		assertTrue(lwp.getScreen() instanceof WallpaperScreen);
		assertEquals(1024, Assets.instance.bg.getTexture().getWidth());
		for (int i = 0; i < 9; i++) assertNotNull(Assets.instance.rLeaves[i]);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void warnsWithoutGles2AndStillStarts() {
		AndroidLauncher service = start(1080, 1920, 0x10001);
		assertEquals(service.getString(R.string.GLES), ShadowToast.getTextOfLatestToast());
		assertTrue(service.listener.getScreen() instanceof WallpaperScreen);
	}

	@Test
	public void fitsTheFrameByWidthOnAWideScreenAndByHeightOnATallOne() throws ReflectiveOperationException {
		WallpaperScreen screen = (WallpaperScreen) start(1920, 1080, 0x20000).listener.getScreen();
		Sprite background = (Sprite) field(screen, "sprite");
		// The scaling keeps a 940 by 600 aspect. On a 1920 by 1080 view the width fills: 1920 wide
		// and 600*1920/940, about 1225.5, high. On 1080 by 1920 the height fills: 1920 high and
		// about 3008 wide.
		assertEquals(1920, background.getWidth(), 0.01f);
		assertEquals(600 * 1920 / 940f, background.getHeight(), 0.01f);
		screen.resize(1080, 1920);
		assertEquals(940 * 1920 / 600f, background.getWidth(), 0.01f);
		assertEquals(1920, background.getHeight(), 0.01f);
	}

	@Test
	public void drawsFallingLeavesOverTheBackgroundBlendedAsSet() throws InterruptedException {
		LwpGdx lwp = start(1080, 1920, 0x20000).listener;
		frame();
		// Right after start only the background is drawn; after more than a second, leaves have
		// appeared, and darker switches the source blend factor from GL_SRC_ALPHA to GL_SRC_COLOR.
		assertEquals(1, StubGL.sprites);
		Thread.sleep(1100);
		lwp.darker = true;
		frame();
		assertTrue(StubGL.sprites > 1);
		assertEquals(GL20.GL_SRC_COLOR, StubGL.blendSrc);
		lwp.darker = false;
		frame();
		assertEquals(GL20.GL_SRC_ALPHA, StubGL.blendSrc);
	}

	@Test
	public void pausedOrHiddenDrawsNothingUntilResumedOrShown() {
		LwpGdx lwp = start(1080, 1920, 0x20000).listener;
		lwp.pause();
		frame();
		assertEquals(0, StubGL.sprites);
		lwp.resume();
		frame();
		assertEquals(1, StubGL.sprites);
		lwp.getScreen().hide();
		frame();
		assertEquals(0, StubGL.sprites);
		lwp.getScreen().show();
		frame();
		assertEquals(1, StubGL.sprites);
	}

	@Test
	public void aLeafHasFallenOnlyOnceWhollyBelowTheView() {
		start(1080, 1920, 0x20000);
		OrthographicCamera camera = new OrthographicCamera(1080, 1920);
		Leaf leaf = new Leaf(new Sprite(Assets.instance.rLeaves[0]));
		leaf.starter(camera);
		// The view's bottom here is at -960, so a leaf one pixel short of being wholly below it is
		// not fallen, and one pixel past it is.
		leaf.setY(-960 - leaf.getHeight() + 1);
		assertFalse(leaf.isFalled(camera));
		leaf.setY(-960 - leaf.getHeight() - 1);
		assertTrue(leaf.isFalled(camera));
	}
}
