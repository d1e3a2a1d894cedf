package de.dfki.touchandwrite.analyser.pen.algorithms;

import de.dfki.touchandwrite.analyser.pen.TraceToolbox;
import de.dfki.touchandwrite.shape.ClosedPolygon;
import de.dfki.touchandwrite.shape.OpenPolygon;
import de.dfki.touchandwrite.shape.Polygon;

/**
 * TODO Algorithm to simplify a sequence of points to a (closed) polygon by a
 * naive search of angles (this is a very first approach and needs refinement)
 * 
 */
public class NaiveAngleSimplification implements PolygonSimplification {

	/**
	 * Minimum change in gradient angle between consecutive sampled segments that makes the segment
	 * start a polygon vertex.
	 */
	private static final double THRESHOLD = 20d;
	/**
	 * Start and end points closer than this on both axes produce a closed polygon.
	 */
	private static final int DISTANCE_TRESHOLD = 30;

	/**
	 * Tries to estimate whether a closed or open polygon should be generated
	 * depending on the distance between start and end points
	 */
	@Override
	public Polygon simplify(int[] x, int[] y) {
		assert x.length == y.length;
		int step = 5;
		// Far from any angle the gradient helper returns, so the first sampled segment always adds
		// the starting point.
		double old = 10000;
		Polygon poly = null;
		boolean closed;
		// Both coordinate differences must be under the threshold; e.g. start (0,0) and end
		// (25,29) closes the polygon, while (0,0) and (31,0) leaves it open.
		if (Math.abs(x[0] - x[x.length - 1]) < DISTANCE_TRESHOLD && Math.abs(y[0] - y[y.length - 1]) < DISTANCE_TRESHOLD) {
			poly = new ClosedPolygon();
			closed = true;
		} else {
			poly = new OpenPolygon();
			closed = false;
		}
		// Samples every fifth point; a trailing sample without a full step ahead is skipped, so
		// fewer than six points yield no vertices from this loop.
		for (int i = 0; i < x.length; i += step) {
			if (i + step < x.length) {
				double angle = TraceToolbox.gradientAngle(x[i], y[i], x[i + step], y[i + step]);
				if (Math.abs(old - angle) > THRESHOLD) {
					poly.addPoint(x[i], y[i]);
				}
				// Compared with the previous sampled segment rather than the last added vertex, so
				// a slow curve can drift without adding points.
				old = angle;
			}
		}

		// An open polygon needs its real endpoint; a closed one ends back near its start.
		if (!closed) {
			poly.addPoint(x[x.length - 1], y[y.length - 1]);
		}

		return poly;
	}
}
