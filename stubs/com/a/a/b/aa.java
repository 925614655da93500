/*
 * Stand-in for the obfuscated JTS Point: a thin façade over org.locationtech.jts (jts-core 1.20.0).
 * No members of its own; see c.
 */
package com.a.a.b;

public class aa extends c {

	aa(org.locationtech.jts.geom.Point point) {
		super(point);
	}
}
