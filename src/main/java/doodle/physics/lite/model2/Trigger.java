/*
 * Entity variant with a sprite, an enabled flag, a radius, an angle, a hinged flag and a JTS point
 * that acts as a filter for geometry tests.
 */
package doodle.physics.lite.model2;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Point;

public class Trigger extends Entity {
    private org.anddev.andengine.b.d.c sprite;
    private boolean enabled;

    private float radius;
    private float angle;
    private Point filter;
    private boolean hinged;


    public org.anddev.andengine.b.d.c getSprite() {
        return this.sprite;
    }

    public void setRadius(float radius) {
    	this.radius = radius;
    }
    
    public void setFilter(Point filter) {
    	this.filter = filter;
    }
    
    public void setSprite(org.anddev.andengine.b.d.c sprite) {
        this.sprite = sprite;
    }

    public void setHinged(boolean hinged) {
        this.hinged = hinged;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * Delegates to JTS Geometry.intersects on the filter point, so setFilter must run first or
     * this throws NullPointerException; a fixture geometry that touches or contains the point
     * gives true.
     */
    public boolean accepts(Geometry fixture) {
    	return this.filter.intersects(fixture);
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public float getRadius() {
    	return this.radius;
    }
    
	public float getAngle() {
        return this.angle;
    }
}
