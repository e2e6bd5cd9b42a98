/*
 * Android wallpaper service that hosts the libGDX wallpaper. onCreateApplication builds the engine
 * configuration, loads the saved preferences into a MyLiveWallpaperListener, hands it this service
 * as its RunActivity, then starts the engine. The service answers the wallpaper's callbacks by
 * opening the settings or ad activity and by checking for a connected network, and it forwards
 * every preference change to the listener.
 */
package com.selladex.AutumnTime.lwp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.ConfigurationInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.selladex.AutumnTime.LwpGdx;

public class AndroidLauncher extends AndroidLiveWallpaperService implements OnSharedPreferenceChangeListener, LwpGdx.RunActivity {
	MyLiveWallpaperListener listener;
	
	static public class MyLiveWallpaperListener extends LwpGdx implements AndroidWallpaperListener {
		@Override
		public void offsetChange(float x, float y, float ax, float ay, int bx, int by) {

		}

		@Override
		public void previewStateChange(boolean isPreview) {

		}

		@Override
		public void iconDropped(int x, int y) {

		}
		
		public void onPreferenceChanged(SharedPreferences sp) {
			// A missing frequency key keeps the current value and a missing darker key means
			// false; the flag tells the screen that settings changed.
			frequency = sp.getInt("frequency", frequency);
			darker = sp.getBoolean("darker", false);
			settings_changed_flag = true;
		}

	}
		
	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
        
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo info = am.getDeviceConfigurationInfo();
		// reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 is OpenGL ES
		// 2.0; without it only a notice is shown and start-up continues.
		boolean supportsEs2 = info.reqGlEsVersion >= 0x20000;
		if (!supportsEs2) Toast.makeText(this, getResources().getString(R.string.GLES), Toast.LENGTH_LONG ).show();

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.disableAudio = true;
		// Touch events must reach the wallpaper for the double-tap gesture to work.
		config.getTouchEventsForLiveWallpaper = true;

		listener = new MyLiveWallpaperListener(); // use wallpaper event	
		mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		mySharedPreferences.registerOnSharedPreferenceChangeListener(this);
		// Applying the saved preferences once by hand sets frequency and darker before initialize
		// starts rendering.
		listener.onPreferenceChanged(mySharedPreferences);
		listener.setRunActivity(this);

		initialize(listener, config);
	}

	@Override
	public void onDestroy() {
		// Launches one more ad as the service is torn down, if a network is connected.
		if (isNetworkAvailable()) runAds();
		super.onDestroy();
	}


	static SharedPreferences mySharedPreferences;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void runSetings() {
		Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setClass(getApplicationContext(), Prefs.class);
		// NEW_TASK is required to start an activity from a service context.
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(myIntent);
	}
	

	@Override
	public void runAds() {
		Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setClass(getApplicationContext(), Ads.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(myIntent);
	}

	@Override 
	public boolean isNetworkAvailable() {
		boolean outcome = false;
		Context context = getApplicationContext();
		
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
	        
			// Returns true as soon as any network reports connected; returns false with no context
			// or no connected network.
			for(NetworkInfo tempNetworkInfo : networkInfos){
				if(tempNetworkInfo.isConnected()) {
					outcome = true;
					break;
				}
			}
		}
		return outcome;
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		listener.onPreferenceChanged(sharedPreferences);
	}
}
