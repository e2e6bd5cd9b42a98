/*
 * Animates one falling leaf: starter places it at a random x on the camera's top edge, and each
 * draw call moves it by the frame delta before drawing. Motion is a chain of sideways arcs; when
 * the leaf passes an arc's x target, setupParabola starts the next arc the other way. isFalled
 * reports when the leaf is below the view.
 */
package com.selladex.AutumnTime;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

public class Leaf extends Sprite {

	/**
	 * Scale shared by all leaves, taken from the screen size; e.g. 1080x1920 gives (540 + 1920) /
	 * 3500 ≈ 0.70 of the atlas size.
	 */
	private static float resizer = (Gdx.graphics.getWidth() / 2 + Gdx.graphics.getHeight()) / 3500f;
	
	private float parabolaStartX;
	private float parabolaStartY;

	private float parabolaStepX;
	private float parabolaStepY;

	private float parabolaFinishX;
	private float parabolaFinishY;
	
	private float startX;
	private float startY;
	private float angle = GetRandomIntNumber(0, 359);
	
	private float w;
	private float h;
	
	private int rotationMove; // 0 = decreasing rotation, 1 = increasing rotation
	
	private float fallSpeed;

	public Leaf(Sprite spr) {
		super(spr);
		w = spr.getWidth();
		h = spr.getHeight();
		
		rotationMove = GetRandomIntNumber(0, 1);
		fallSpeed = GetRandomIntNumber(20, 30);
	}
	
	public void starter(OrthographicCamera camera) {		
		startX = GetRandomIntNumber((int)(camera.position.x - Gdx.graphics.getWidth() / 2), 
				(int)(camera.position.x + Gdx.graphics.getWidth() / 2));
		startY = camera.position.y + Gdx.graphics.getHeight() / 2;
		
		setSize(resizer * w, resizer * h);
		setOrigin(getWidth() / 2, getHeight() / 2);
		
		setPosition(startX, startY);
		setRotation(angle);
		
		setupParabola();
	}
	
	private void setupParabola() {
		parabolaStartY = getY();
		// Arc depth and width are both a twelfth of (screen height minus leaf height plus half the
		// width); with 1920, 1080 and a 70-pixel leaf that is about 199, so the first downward
		// step is about 10.
		parabolaFinishY = parabolaStartY - (Gdx.graphics.getHeight() - getHeight() + Gdx.graphics.getWidth() / 2) / 12;
		parabolaStepY = (parabolaStartY - parabolaFinishY) / 20;
		
		//поправки на параболы
		
		if (parabolaFinishX > parabolaStartX) {
			parabolaStartX = getX();
			parabolaFinishX = parabolaStartX - (Gdx.graphics.getHeight() - getHeight() + Gdx.graphics.getWidth() / 2) / 12;
		}
		else {
			parabolaStartX = getX();
			parabolaFinishX = parabolaStartX + (Gdx.graphics.getHeight() - getHeight() + Gdx.graphics.getWidth() / 2) / 12;
		}
		
		parabolaStepX = 0;
	}

	public boolean isFalled(OrthographicCamera cam) {
		float minY = cam.position.y - (Gdx.graphics.getHeight() / 2 + getHeight());
		return (getY() < minY);
	}

	public void draw(SpriteBatch spriteBatch) {
		update(Gdx.graphics.getDeltaTime());
		super.draw(spriteBatch);
	}

	private void update(float delta) {
		setY(getY() - parabolaStepY * delta * fallSpeed);
		setX(getX() + parabolaStepX * delta * fallSpeed);

		// The downward step shrinks by 0.05 each frame and stops at zero, so vertical speed fades
		// until setupParabola resets it for the next arc.
		parabolaStepY -= 0.05;
		if (parabolaStepY < 0) parabolaStepY = 0;
		
		if (rotationMove == 0) setRotation((float) (getRotation() - 0.3));
		else setRotation((float) (getRotation() + 0.3));
			
		
		if (parabolaFinishX > parabolaStartX) {
			parabolaStepX += 0.05;
			if (getX() > parabolaFinishX) {
				setupParabola();
			}
		}
		else {
			parabolaStepX -= 0.05;
			if (getX() < parabolaFinishX) {
				setupParabola();
			}
		}
	}

	private int GetRandomIntNumber(int minimum, int maximum) {
		Random rn = new Random();
		int range = maximum - minimum + 1;
		// Both bounds are inclusive: range is max - min + 1, so (20, 30) yields one of 11 values.
		return rn.nextInt(range) + minimum;
	}

}
