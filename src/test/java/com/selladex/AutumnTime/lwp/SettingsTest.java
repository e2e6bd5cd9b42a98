/*
 * Checks how settings reach the running wallpaper and its user. A double tap on the engine opens
 * Prefs in a new task, and Prefs lists the frequency and darker preferences with a banner only
 * when online. A chosen value lands both in the shared preferences and on the LwpGdx fields.
 */
package com.selladex.AutumnTime.lwp;

import static com.selladex.AutumnTime.lwp.StartWallpaper.frame;
import static com.selladex.AutumnTime.lwp.StartWallpaper.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import com.selladex.AutumnTime.LwpGdx;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Sends one tap at (500, 800) as a down and then an up event, drawing a frame after each so
	 * the wallpaper handles the input; a single tap opens nothing.
	 */
	static void tap() {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			long now = SystemClock.uptimeMillis();
			StartWallpaper.engine.onTouchEvent(MotionEvent.obtain(now, now, action, 500, 800, 0));
			frame();
		}
	}

	@Test
	public void doubleTapOpensTheSettingsInANewTask() {
		AndroidLauncher service = start(1080, 1920, 0x20000);
		tap();
		assertNull(shadowOf(service).getNextStartedActivity());
		tap();
		StartWallpaper.assertStartedInNewTask(service, Prefs.class);
	}

	@Test
	public void settingsShowTheirPreferencesAndABannerOnlyOnline() {
		Prefs prefs = Robolectric.buildActivity(Prefs.class).setup().get();
		assertNotNull(prefs.findPreference("frequency"));
		assertNotNull(prefs.findPreference("darker"));
		assertEquals(1, ShadowLog.getLogsForTag("AdSdkStandIn").stream().filter(l -> l.msg.startsWith("start360BannerAd")).count());
		ShadowLog.reset();
		StartWallpaper.network(false);
		Robolectric.buildActivity(Prefs.class).setup();
		assertTrue(ShadowLog.getLogsForTag("AdSdkStandIn").isEmpty());
	}

	@Test
	public void chosenSettingsApplyToTheRunningWallpaper() {
		LwpGdx lwp = start(1080, 1920, 0x20000).listener;
		Prefs prefs = Robolectric.buildActivity(Prefs.class).setup().get();
		prefs.getListView().performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Item 3 of the frequency list is stored as the int 5 through IntListPreference, and the
		// running wallpaper then holds 5 with settings_changed_flag raised until its next frame.
		shadowOf(dialog).clickOnItem(3);
		dialog.dismiss(); // the click posts this to the dialog's view, where Robolectric never runs it
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(prefs).getInt("frequency", 0));
		assertEquals(5, lwp.frequency);
		assertTrue(lwp.settings_changed_flag);
		frame();
		assertFalse(lwp.settings_changed_flag);
		prefs.getListView().performItemClick(null, 1, 1);
		assertTrue(lwp.darker);
	}
}
