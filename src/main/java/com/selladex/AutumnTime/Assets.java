/*
 * Loads and holds the wallpaper's shared textures: a background region and nine leaf regions, read
 * through the public fields. Both load methods must run before anything reads those fields, and
 * before dispose, which uses the manager and atlas they set.
 */
package com.selladex.AutumnTime;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable {
	public static int BG_WIDTH = 1024; 
	public static int BG_HEIGHT = 640;
	private static int LEAVES = 9;
	public static final Assets instance = new Assets();
	private AssetManager assetManager;
	private TextureAtlas atlas;
	public TextureRegion bg;
	public TextureRegion[] rLeaves = new TextureRegion[LEAVES];

	public void loadBG(AssetManager _assetManager) {
		assetManager = _assetManager;
		assetManager.load("bg.jpg", Texture.class);
		assetManager.finishLoading();
		// The region is the top-left 1024x640 of the loaded texture, and finishLoading makes the
		// load synchronous, so the texture is ready here.
		bg = new TextureRegion(assetManager.get("bg.jpg", Texture.class), BG_WIDTH, BG_HEIGHT);
	}
	public void loadLeaves(){
        atlas = new TextureAtlas("leaves.atlas");
        
      for(int i=0; i<LEAVES; i++){
        	// Regions are looked up by the names "0" to "8"; findRegion returns null if one is
        	// absent.
        	rLeaves[i] = atlas.findRegion(""+i);
        }
    }


	@Override
	public void dispose() {
		assetManager.clear();
		assetManager.dispose();
		atlas.dispose();
	}

}
