// Stand-in for the ad SDK's configuration: there is no ad server here. It keeps what Main needs and logs each call.
package com.buksjzdm.ogqfcgtm107797;

import android.util.Log;

public class AdConfig {
	public enum AdType { smartwall }

	static boolean cachingEnabled;
	static AdListener adListener;

	static void log(String call) {
		Log.i("AdSdkStandIn", call);
	}

	public static void setAppId(int appId) {
		log("setAppId " + appId);
	}

	public static void setApiKey(String apiKey) {
		log("setApiKey " + apiKey);
	}

	public static void setPlacementId(int placementId) {
		log("setPlacementId " + placementId);
	}

	public static void setCachingEnabled(boolean enabled) {
		log("setCachingEnabled " + enabled);
		cachingEnabled = enabled;
	}

	public static void setAdListener(AdListener listener) {
		log("setAdListener");
		adListener = listener;
	}
}
