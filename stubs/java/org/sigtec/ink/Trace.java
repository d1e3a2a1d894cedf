// Stands in for sigtec ink's Trace (not served by any registry): the points of one stroke.
package org.sigtec.ink;

import java.util.ArrayList;
import java.util.List;

public class Trace {

	private final List<Point> points = new ArrayList<Point>();

	public void add(Point point) {
		points.add(point);
	}

	public List<Point> getPoints() {
		return points;
	}
}
