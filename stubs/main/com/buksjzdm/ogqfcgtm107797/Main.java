// Stand-in for the ad SDK: there is no ad server here, so it shows no ad. It answers the set listener as an SDK
// would, on the main thread after the call has returned: a cached interstitial is a blank ad that closes at once.
package com.buksjzdm.ogqfcgtm107797;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Main {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public Main(Activity activity) {
		AdConfig.log("Main " + activity.getLocalClassName());
	}

	public void start360BannerAd(Activity activity) {
		AdConfig.log("start360BannerAd: no banner without an ad server");
	}

	public void startInterstitialAd(final AdConfig.AdType adType) {
		AdConfig.log("startInterstitialAd " + adType);
		handler.post(() -> {
			if (AdConfig.cachingEnabled) AdConfig.adListener.onAdCached(adType);
			else AdConfig.adListener.noAdListener();
		});
	}

	public void showCachedAd(AdConfig.AdType adType) {
		AdConfig.log("showCachedAd " + adType);
		handler.post(() -> {
			AdConfig.adListener.onAdShowing();
			AdConfig.adListener.onAdClosed();
		});
	}
}
