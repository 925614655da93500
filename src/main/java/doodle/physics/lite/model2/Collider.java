/*
 * Entity variant that carries an AndEngine sprite, a bounding box, a position vector and a list of
 * points, along with weight and simplified settings, all held as plain settable fields.
 */
package doodle.physics.lite.model2;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Collider extends Entity {

	private org.anddev.andengine.b.f.a sprite;
	private org.anddev.andengine.b.f.c boundingBox;
	/**
	 * Null until setPosition runs; getPosition returns this same vector object, so changes made
	 * through it are seen here.
	 */
	private Vector2 position;
	private List points = new ArrayList();
	private double weight;
	private boolean simplified;
	
	public Vector2 getPosition() {
		return this.position;
	}



	public void setWeight(double weight) {
		this.weight = weight;
	}
	
	public void setSimplified(boolean simplified) {
		this.simplified = simplified;
	}

	public void setPosition(Vector2 value) {
		this.position = value;
	}
	
	public void setSprite(org.anddev.andengine.b.f.a sprite) {
		this.sprite = sprite;
	}
	
	public void setBoundingBox(org.anddev.andengine.b.f.c boundingBox) {
		this.boundingBox = boundingBox;
	}
	
	
	

	public org.anddev.andengine.b.f.c getBoundingBox() {
		return boundingBox;
	}

	public void setPoints(List points) {
		this.points = points;
	}

	public org.anddev.andengine.b.f.a getSprite() {
		return this.sprite;
	}

	
}
