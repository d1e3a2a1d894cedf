package de.dfki.touchandwrite.regression;

import java.awt.geom.Point2D;
import java.util.List;

/**
 * A fitting strategy that collects points and produces a result of type T.
 */
public interface Regression<T> {

	/**
	 * Adds a new point to the internal list.
	 * 
	 * @param x
	 *            the x component of the point
	 * @param y
	 *            the y component of the point
	 */
	public void addPoint(float x, float y);

	/**
	 * Clears the internal data structure.
	 * 
	 */
	public void clear();

	/**
	 * Performs the regression on a list of points.
	 * 
	 * @param points
	 *            the points.
	 * @return the resulting regression data.
	 */
	public T performRegression(List<Point2D.Float> points);

	/**
	 * Performs the regression on the internal data structure.
	 * 
	 * @return the resulting regression data.
	 */
	public T performRegression();
	
}
