/*
 * Stand-in for the obfuscated JTS Polygon: a thin façade over org.locationtech.jts (jts-core 1.20.0).
 * No members of its own; see c.
 */
package com.a.a.b;

public class v extends c {

	v(org.locationtech.jts.geom.Polygon polygon) {
		super(polygon);
	}
}
