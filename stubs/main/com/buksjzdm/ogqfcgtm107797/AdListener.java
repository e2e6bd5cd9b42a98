// Stand-in for the ad SDK's listener: the callbacks that the app handles.
package com.buksjzdm.ogqfcgtm107797;

public interface AdListener {
	void onAdLoadingListener();
	void onAdLoadedListener();
	void onAdClickedListener();
	void onAdExpandedListner();
	void noAdListener();
	void onCloseListener();
	void onAdError(String error);
	void onAdShowing();
	void onAdClosed();
	void onIntegrationError(String msg);
	void onAdCached(AdConfig.AdType adType);
}
