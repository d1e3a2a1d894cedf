/*
 * Returns a closed polygon holding only the first input point. Every later point is ignored, and
 * an empty input array throws.
 */
package de.dfki.touchandwrite.analyser.pen.algorithms;

import de.dfki.touchandwrite.shape.ClosedPolygon;
import de.dfki.touchandwrite.shape.Polygon;

/**
 * FIXME implementation not finished
 * 
 */
public class MinimaxAlgorithm implements PolygonSimplification {
	@Override
	public Polygon simplify(int[] x, int[] y) {
		assert x.length == y.length;
		Polygon poly = new ClosedPolygon();
		poly.addPoint(x[0], y[0]);
		return poly;
	}
}
