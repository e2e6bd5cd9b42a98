package com.selladex.AutumnTime.lwp;

import static com.selladex.AutumnTime.lwp.StartWallpaper.assertStartedInNewTask;
import static com.selladex.AutumnTime.lwp.StartWallpaper.frame;
import static com.selladex.AutumnTime.lwp.StartWallpaper.network;
import static com.selladex.AutumnTime.lwp.StartWallpaper.start;
import static com.selladex.AutumnTime.lwp.WallpaperTest.field;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Turns the gap between a Calendar and now into hours; for example, 1 680 000 ms ahead gives
	 * about 0.467, the 28/60 checked right after start.
	 */
	static float hoursAhead(Calendar time) {
		return (time.getTimeInMillis() - System.currentTimeMillis()) / 3600000f;
	}

	@Test
	public void adsComeWhenDueAndOnlineOrAsSoonAsTheNetworkIsBack() throws ReflectiveOperationException {
		AndroidLauncher service = start(1080, 1920, 0x20000);
		Object screen = service.listener.getScreen();
		Calendar nextAd = (Calendar) field(screen, "nextAdDay");
		assertEquals(28 / 60f, hoursAhead(nextAd), 0.01f);
		frame();
		assertNull(shadowOf(service).getNextStartedActivity());
		// Time zero makes the ad overdue, so the very next frame must start Ads and set the next
		// one between 8 and 16 hours ahead.
		nextAd.setTimeInMillis(0);
		frame();
		assertStartedInNewTask(service, Ads.class);
		nextAd = (Calendar) field(screen, "nextAdDay");
		assertTrue(hoursAhead(nextAd) > 7.99f && hoursAhead(nextAd) <= 16);
		nextAd.setTimeInMillis(0);
		// Offline, two frames with an overdue ad start nothing, and the due time stays in the
		// past, so the first frame back online starts the ad.
		network(false);
		frame();
		frame();
		assertNull(shadowOf(service).getNextStartedActivity());
		network(true);
		frame();
		assertStartedInNewTask(service, Ads.class);
	}

	@Test
	public void destroyingTheServiceShowsAnAdOnlyOnline() {
		AndroidLauncher service = start(1080, 1920, 0x20000);
		service.onDestroy();
		assertStartedInNewTask(service, Ads.class);
		network(false);
		service = start(1080, 1920, 0x20000);
		service.onDestroy();
		assertNull(shadowOf(service).getNextStartedActivity());
	}

	@Test
	public void adScreenShowsTheCachedAdThenFinishesButNotOnBack() {
		Ads ads = Robolectric.buildActivity(Ads.class).create().get();
		ads.onBackPressed();
		assertFalse(ads.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		List<String> calls = ShadowLog.getLogsForTag("AdSdkStandIn").stream().map(log -> log.msg).collect(Collectors.toList());
		assertTrue(calls.containsAll(List.of("setCachingEnabled true", "setAdListener", "startInterstitialAd smartwall",
				"showCachedAd smartwall")));
		assertTrue(ads.isFinishing());
	}

	@Test
	public void noAdOrAnErrorFinishesTheAdScreen() {
		Ads ads = Robolectric.buildActivity(Ads.class).create().get();
		ads.adListener.noAdListener();
		assertTrue(ads.isFinishing());
		ads = Robolectric.buildActivity(Ads.class).create().get();
		ads.adListener.onAdError("timeout");
		assertTrue(ads.isFinishing());
	}
}
