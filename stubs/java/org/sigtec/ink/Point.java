// Stands in for sigtec ink's Point (not served by any registry): one pen sample.
package org.sigtec.ink;

public class Point {

	private final double x;
	private final double y;
	private final long timestamp;
	private final double force;

	public Point(double x, double y, long timestamp, double force) {
		this.x = x;
		this.y = y;
		this.timestamp = timestamp;
		this.force = force;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
