/*
 * Settings screen built from the prefs XML resource; values saved there reach the wallpaper
 * through the launcher's shared-preference listener. A banner ad is set up only when a network is
 * connected.
 */
package com.selladex.AutumnTime.lwp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.buksjzdm.ogqfcgtm107797.AdConfig;

public class Prefs extends PreferenceActivity {
	private com.buksjzdm.ogqfcgtm107797.Main main;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);

		// Without a connection no ad object is created, so main stays null.
		if (isNetworkAvailable()) {
			AdConfig.setAppId(0);
			AdConfig.setApiKey("YOUR_API_KEY");
			AdConfig.setPlacementId(0);
			main = new com.buksjzdm.ogqfcgtm107797.Main(this);
			main.start360BannerAd(this);
		}
	}
	
	@Override
    public void onBackPressed() {
        super.onBackPressed();
    }
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }

	public boolean isNetworkAvailable() {
		boolean outcome = false;
		Context context = getApplicationContext();
		
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
	        
			// Same check as the launcher's: any connected network makes this true.
			for(NetworkInfo tempNetworkInfo : networkInfos){
				if(tempNetworkInfo.isConnected()) {
					outcome = true;
					break;
				}
			}
		}
		return outcome;
	}
}
