/*
 * Stand-in for the obfuscated AndEngine EarClippingTriangulator (GLES1, 2011, Box2D extension):
 * only the members this project calls. It hands on to libGDX's EarClippingTriangulator.
 */
package org.anddev.andengine.g.a.a.a.a;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ShortArray;

public class b {

	private final EarClippingTriangulator triangulator = new EarClippingTriangulator();

	/**
	 * computeTriangles: a list of Vector2 vertices of a polygon in, its triangles out, three
	 * vertices each. A closing vertex equal to the first is dropped.
	 */
	public List a(List pVertices) {
		int count = pVertices.size();
		if (count > 1 && pVertices.get(0).equals(pVertices.get(count - 1))) {
			count--;
		}
		final float[] coordinates = new float[2 * count];
		for (int i = 0; i < count; i++) {
			final Vector2 vertex = (Vector2) pVertices.get(i);
			coordinates[2 * i] = vertex.x;
			coordinates[2 * i + 1] = vertex.y;
		}
		final ShortArray indices = triangulator.computeTriangles(coordinates);
		final List<Vector2> triangles = new ArrayList<Vector2>(indices.size);
		for (int i = 0; i < indices.size; i++) {
			final int index = indices.get(i);
			triangles.add(new Vector2(coordinates[2 * index], coordinates[2 * index + 1]));
		}
		return triangles;
	}
}
