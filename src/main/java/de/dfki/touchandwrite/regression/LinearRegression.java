/*
 * Fits a least-squares line with commons-math SimpleRegression and returns it as a segment from
 * the smallest to the largest x seen. Points persist across performRegression calls until clear()
 * resets both the regression and the x range, so each call fits everything added so far. For
 * example, adding (1,2) and (3,6) yields a segment from (1,2) to (3,6).
 */
package de.dfki.touchandwrite.regression;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.Collections;
import java.util.List;

import org.apache.commons.math.stat.regression.SimpleRegression;

public class LinearRegression implements Regression<Line2D.Double> {

	private SimpleRegression regression;
	/**
	 * These start at opposite extremes so that the first added point sets both bounds.
	 */
	private double minX = Double.MAX_VALUE;
	private double maxX = -Double.MAX_VALUE;

	public LinearRegression() {
		regression = new SimpleRegression();
	}

	@Override
	public void addPoint(float x, float y) {
		if (x < minX)
			minX = x;
		if (x > maxX)
			maxX = x;
		regression.addData(x, y);
	}

	@Override
	public Line2D.Double performRegression() {
		return performRegression(Collections.<Point2D.Float>emptyList());
	}

	@Override
	public Line2D.Double performRegression(List<Point2D.Float> points) {
		for (Point2D.Float p : points)
			addPoint(p.x, p.y);

		Line2D.Double line = new Line2D.Double();
		line.x1 = minX;
		line.x2 = maxX;
		line.y1 = regression.predict(minX);
		line.y2 = regression.predict(maxX);
		return line;
	}

	@Override
	public void clear() {
		regression.clear();
		minX = Double.MAX_VALUE;
		maxX = -Double.MAX_VALUE;
	}

}
