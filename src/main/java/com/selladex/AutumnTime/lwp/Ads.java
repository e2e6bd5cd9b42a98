/*
 * Activity that shows one full-screen ad and then closes. onCreate sets the ad library's static
 * configuration, registers the listener and requests the ad; once the ad is cached, the listener
 * shows it. Most later listener events call finish, and back presses are ignored, so the activity
 * closes through those events.
 */
package com.selladex.AutumnTime.lwp;

import android.app.Activity;
import android.os.Bundle;

import com.buksjzdm.ogqfcgtm107797.AdConfig;
import com.buksjzdm.ogqfcgtm107797.AdListener;

public class Ads extends Activity {
	private com.buksjzdm.ogqfcgtm107797.Main main;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdConfig.setAppId(0);
		AdConfig.setApiKey("YOUR_API_KEY");
		
		AdConfig.setCachingEnabled(true);
		AdConfig.setAdListener(adListener);
		AdConfig.setPlacementId(0);
		
		main = new com.buksjzdm.ogqfcgtm107797.Main(this);
		main.startInterstitialAd(AdConfig.AdType.smartwall);
	}
	
	@Override
    public void onBackPressed() {
        // do nothing - press back disabled!
	}
	
	/**
	 * Initialised along with the object, so it exists before onCreate passes it to AdConfig.
	 */
	AdListener adListener = new AdListener() {
        @Override
        public void onAdLoadingListener() {

        }

        @Override
        public void onAdLoadedListener() {

        }

        @Override
        public void onAdClickedListener() {
        	finish();
        }

        @Override
        public void onAdExpandedListner() {
        	finish();
        }

        @Override
        public void noAdListener() {
        	finish();
        }

        @Override
        public void onCloseListener() {
        	finish();
        }

        @Override
        public void onAdError(String error) {
        	finish();
        }
        @Override
        public void onAdShowing() {

        }

        @Override
        public void onAdClosed() {
        	finish();
        }

        @Override
        public void onIntegrationError(String msg) {
        	finish();
        }

        @Override
        public void onAdCached(AdConfig.AdType adType) {
            // Errors while showing the cached ad are only printed, leaving the activity open until
            // another event finishes it.
            try {
            	main.showCachedAd(AdConfig.AdType.smartwall);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	};
}
