/*
 * Draws the wallpaper each frame: the scaled background sprite, then a set of leaves that gains
 * one leaf per spawn interval and loses each leaf once it has fallen out of view. Settings and
 * host callbacks (network check, ads, settings screen) are reached through the LwpGdx object.
 * Lifecycle flags stop drawing while the screen is hidden or paused, but ad timing is still
 * checked on every render call.
 */
package com.selladex.AutumnTime;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class WallpaperScreen implements Screen, GestureDetector.GestureListener  {
	private static float FRAME_WIDTH = 940;
	private static float FRAME_HEIGHT = 600;
	public static int FRAMES = 14;
	private static int FIRST_AD_DELAY = 28; // minutes
	private boolean screen_hided = false;
	private boolean screen_resting = false;
	private Color bgColor = Color.BLACK;
	private float BG_RATIO = FRAME_HEIGHT / FRAME_WIDTH;
	private Set<Leaf> leafs = new HashSet<Leaf>();
	private Calendar leafTime;
	private Calendar nextAdDay;
	private boolean showAdImmediately = false;

	private SpriteBatch batch;
	private OrthographicCamera camera;
	private Sprite sprite;
	protected LwpGdx lwp;

	public WallpaperScreen(LwpGdx lwp) {
		this.lwp=lwp;
	
		// The first ad is due 28 minutes after the screen is built; later ones are scheduled by
		// setNextAdTime.
		nextAdDay = Calendar.getInstance();
		nextAdDay.add(Calendar.MINUTE, FIRST_AD_DELAY);

		batch = new SpriteBatch();
		camera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera.translate(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getWidth() / 2f, 0f);
	
		sprite = new Sprite(Assets.instance.bg, 0, 0, Assets.BG_WIDTH, Assets.BG_HEIGHT);
		leafTime = Calendar.getInstance();
		leafTime.add(Calendar.SECOND, 1);

		Gdx.input.setInputProcessor(new GestureDetector(this));
	}

	private void createLeaf(OrthographicCamera cam) {
		// Indexes 0 to 8 inclusive cover all nine leaf regions.
		Leaf leaf = new Leaf(new Sprite(Assets.instance.rLeaves[GetRandomNumber(0, 8)]));
		leaf.starter(cam);
		leafs.add(leaf);
	}

	private void checkLeafTime() {
		Calendar curDate = Calendar.getInstance();
		if (leafTime.after(curDate)) return;
		else {
			createLeaf(camera);
			leafTime = Calendar.getInstance();
			// At most one leaf spawns per render call, then the next is due after 1000 / frequency
			// ms, e.g. 250 ms when frequency is 4; frequency must be nonzero or this throws
			// ArithmeticException.
			leafTime.add(Calendar.MILLISECOND, 1000 / lwp.frequency);
		}
	}
	
	private void checkAdsTime() {
		Calendar curDate = Calendar.getInstance();
		
		// ad that was due while the network was unavailable
		if (showAdImmediately && lwp.runActivity.isNetworkAvailable()) {
			setNextAdTime();
			lwp.runActivity.runAds();
			showAdImmediately = false;
		}
			
		// If the due time passes with no network, showAdImmediately defers the ad until a later
		// call finds a connection; showing an ad pushes the next one 8 to 16 hours out.
		if (nextAdDay.after(curDate)) return;
		else {
			if (lwp.runActivity.isNetworkAvailable()) {
				setNextAdTime();
				lwp.runActivity.runAds();
				showAdImmediately = false;
			}
			else {
				showAdImmediately = true;
			}
		}
	}
	
	private void setNextAdTime() {
		nextAdDay = Calendar.getInstance();
		nextAdDay.add(Calendar.HOUR, GetRandomNumber(8, 16));
	}
	
	private int GetRandomNumber(int minimum, int maximum) {
		Random rn = new Random();
		int range = maximum - minimum + 1;
		return rn.nextInt(range) + minimum;
	}

	@Override
	public void render(float delta) {
		if (lwp.settings_changed_flag) lwp.settings_changed_flag = false;
		
		// Ads are checked before the visibility test, so they can fire even while drawing is
		// skipped.
		checkAdsTime();	
		if (screen_hided || screen_resting || lwp.settings_changed_flag) return;

		camera.update();
		batch.setProjectionMatrix(camera.combined);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);

		checkLeafTime();

		batch.begin();

		sprite.draw(batch);
		batch.enableBlending();
		// With darker set, the source colour is multiplied by itself, which dims the leaves;
		// otherwise normal alpha blending applies.
		if (lwp.darker) batch.setBlendFunction(GL20.GL_SRC_COLOR, GL20.GL_ONE_MINUS_SRC_ALPHA);
		else batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// The iterator's remove lets a leaf be dropped mid-loop without a
		// ConcurrentModificationException; each leaf updates its own position inside draw.
		synchronized (leafs) {
            for (Iterator<Leaf> it = leafs.iterator(); it.hasNext();) {
            	Leaf leaf = it.next();
                leaf.draw(batch);
                if (leaf.isFalled(camera)) {
                    it.remove();
                }
            }
        }

		batch.end();
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		// A double or longer tap opens the settings; returning false leaves the event unconsumed.
		if (count >= 2) {
			lwp.runActivity.runSetings();
		}
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {

		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {

		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}


	@Override
	public void show() {
		// Called when this screen becomes the current screen for a Game.
		screen_hided = false;
		// Clearing both flags lets render draw again; hide and pause set them to stop drawing.
		screen_resting = false;
	}

	@Override
	public void resize(int width, int height) {
		// Called when the screen was resized.

		float displayRatio = (float)height / width;
		float scale;
		// The 940x600 frame is scaled to cover the display: a 1080x1920 portrait screen has ratio
		// 1.78, above 0.64, so scale = 1920 / 600 = 3.2 and the frame is 3008x1920; a 1920x1080
		// landscape screen scales by width to 1920x1225.
		if (displayRatio <= BG_RATIO) scale = width / FRAME_WIDTH;
		else scale = height / FRAME_HEIGHT;

		float w = FRAME_WIDTH * scale;
		float h = FRAME_HEIGHT * scale;
		sprite.setSize(w, h);

		// центрировать фон
		camera.viewportWidth = width;
		camera.viewportHeight = height;
		if (width <= height) { // портретная ориентация экрана
			float margX = w / 2;
			float margY = h / 2;
			// The camera centres on the scaled frame, so equal margins are cropped on opposite
			// sides; both branches set the same position.
			camera.position.set(margX, margY, 0);
		}
		else { // landscape
			float margX = w / 2;
			float margY = h / 2;	
			camera.position.set(margX, margY, 0);
		}
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

	@Override
	public void hide() {
		// Called when this screen is no longer the current screen for a Game.
		screen_hided = true;
	}

	@Override
	public void pause() {
		// Called when the Application is paused, usually when it's not active or
		// visible on-screen.
		screen_resting = true;
	}

	@Override
	public void resume() {
		// Called when the Application is resumed from a paused state, usually when it
		// regains focus.
		screen_hided = false;
		screen_resting = false;
	}
}
