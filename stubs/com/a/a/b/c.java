/*
 * Stand-in for the obfuscated JTS Geometry: a thin façade over org.locationtech.jts (jts-core 1.20.0).
 * Base of the point (aa), linear ring (u) and polygon (v) façades. Only the members this project calls:
 * a(double) buffer, a(c) intersects, i() area, j() length, e() coordinates.
 */
package com.a.a.b;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

public class c {

	/** The JTS geometry this façade hands on to. */
	final Geometry geometry;

	c(Geometry geometry) {
		this.geometry = geometry;
	}

	/** Wraps a JTS geometry in the façade type that matches it. */
	static c wrap(Geometry g) {
		if (g instanceof Polygon) {
			return new v((Polygon) g);
		} else if (g instanceof LinearRing) {
			return new u((LinearRing) g);
		} else if (g instanceof Point) {
			return new aa((Point) g);
		}
		return new c(g);
	}

	/** buffer(distance) */
	public c a(double distance) {
		return wrap(this.geometry.buffer(distance));
	}

	/** intersects(other) */
	public boolean a(c other) {
		return this.geometry.intersects(other.geometry);
	}

	/** getArea() */
	public double i() {
		return this.geometry.getArea();
	}

	/** getLength() */
	public double j() {
		return this.geometry.getLength();
	}

	/** getCoordinates() */
	public w[] e() {
		Coordinate[] coordinates = this.geometry.getCoordinates();
		w[] result = new w[coordinates.length];
		for (int i = 0; i < coordinates.length; i++) {
			result[i] = w.fromJts(coordinates[i]);
		}
		return result;
	}
}
