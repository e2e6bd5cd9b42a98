/*
 * Holds the wallpaper's live settings and a callback to its Android host. On create it loads the
 * background and then the leaves before it sets the wallpaper screen. Dispose releases that screen
 * before the shared assets.
 */
package com.selladex.AutumnTime;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;

public class LwpGdx extends Game {
	public int frequency = 2; // leaves per second
	public boolean darker = false;
	public boolean settings_changed_flag = false;
	public RunActivity runActivity;

	public interface RunActivity {
		void runSetings();
		void runAds();
		boolean isNetworkAvailable();
	}

	public void setRunActivity(RunActivity runActivity) {
		this.runActivity = runActivity;
	}

	@Override
	public void create() {
		Assets.instance.loadBG(new AssetManager());
		Assets.instance.loadLeaves();
		setScreen(new WallpaperScreen(this));
	}

	@Override
	public void dispose() {
		super.dispose();
		getScreen().dispose();
		Assets.instance.dispose();
	}
}
