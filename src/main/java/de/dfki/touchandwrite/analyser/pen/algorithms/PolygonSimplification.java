package de.dfki.touchandwrite.analyser.pen.algorithms;

import de.dfki.touchandwrite.shape.Polygon;

/**
 * A polygon simplification algorithm has to simplify the input sequence to a
 * polygon, which is an approximation of the input sequence
 * 
 */
public interface PolygonSimplification {
	/**
	 * Returns a polygon as an approximation of the input sequence
	 * 
	 * @param x
	 *            x-coordinates of the input sequence
	 * @param y
	 *            y-coordinates of the input sequence
	 * @return an approximative polygon based on the input sequence
	 */
	public Polygon simplify(int[] x, int[] y);
}
