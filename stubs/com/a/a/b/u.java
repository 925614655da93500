/*
 * Stand-in for the obfuscated JTS LinearRing: a thin façade over org.locationtech.jts (jts-core 1.20.0).
 * No members of its own; see c.
 */
package com.a.a.b;

public class u extends c {

	u(org.locationtech.jts.geom.LinearRing ring) {
		super(ring);
	}
}
