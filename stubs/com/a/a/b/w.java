/*
 * Stand-in for the obfuscated JTS Coordinate: a thin façade over org.locationtech.jts (jts-core 1.20.0).
 * Only the members this project calls: the constructor and the public x (a) and y (b).
 */
package com.a.a.b;

public class w {

	/** x */
	public double a;

	/** y */
	public double b;

	public w(double x, double y) {
		this.a = x;
		this.b = y;
	}

	/** The JTS coordinate with the same x and y. */
	org.locationtech.jts.geom.Coordinate toJts() {
		return new org.locationtech.jts.geom.Coordinate(this.a, this.b);
	}

	static w fromJts(org.locationtech.jts.geom.Coordinate c) {
		return new w(c.x, c.y);
	}
}
