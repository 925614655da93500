/*
 * Stand-in for the obfuscated JTS GeometryFactory: a thin façade over org.locationtech.jts (jts-core 1.20.0).
 * Only the members this project calls: a(w) point, a(w[]) linear ring, a(u, u[]) polygon.
 */
package com.a.a.b;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LinearRing;

public class h {

	private final GeometryFactory factory = new GeometryFactory();

	public h() {
	}

	/** createPoint(coordinate) */
	public aa a(w coordinate) {
		return new aa(this.factory.createPoint(coordinate.toJts()));
	}

	/** createLinearRing(coordinates): the ring must be closed and have 0 or at least 4 points. */
	public u a(w[] coordinates) {
		Coordinate[] jts = new Coordinate[coordinates.length];
		for (int i = 0; i < coordinates.length; i++) {
			jts[i] = coordinates[i].toJts();
		}
		return new u(this.factory.createLinearRing(jts));
	}

	/** createPolygon(shell, holes); holes may be null. */
	public v a(u shell, u[] holes) {
		LinearRing[] jtsHoles = null;
		if (holes != null) {
			jtsHoles = new LinearRing[holes.length];
			for (int i = 0; i < holes.length; i++) {
				jtsHoles[i] = (LinearRing) holes[i].geometry;
			}
		}
		return new v(this.factory.createPolygon((LinearRing) shell.geometry, jtsHoles));
	}
}
