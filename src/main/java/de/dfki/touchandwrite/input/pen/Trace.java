package de.dfki.touchandwrite.input.pen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One pen stroke: parallel lists of x and y (relative 0..1), force and time
 * stamps, on the page with the given id.
 */
public class Trace implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * May be null, as InkMLReader passes it when a group has no page annotation. InkMLToolbox then
	 * writes no page annotation.
	 */
	private final String pageID;

	private final List<Float> x = new ArrayList<Float>();

	private final List<Float> y = new ArrayList<Float>();

	private final List<Float> force = new ArrayList<Float>();

	private final List<Long> timeStamps = new ArrayList<Long>();

	public Trace(String pageID) {
		this.pageID = pageID;
	}

	public void addPoint(Float x, Float y, Float force, Long ts) {
		this.x.add(x);
		this.y.add(y);
		this.force.add(force);
		this.timeStamps.add(ts);
	}

	/** Adds a point with force 0 and time stamp 0, keeping the lists the same length. */
	public void addPoint(Float x, Float y) {
		addPoint(x, y, Float.valueOf(0f), Long.valueOf(0L));
	}

	/**
	 * Live lists, not copies: adding through one of them alone breaks the equal lengths that
	 * size() and the other lists rely on.
	 */
	public List<Float> getX() {
		return x;
	}

	public List<Float> getY() {
		return y;
	}

	public List<Float> getForce() {
		return force;
	}

	public List<Long> getTimeStamps() {
		return timeStamps;
	}

	public int size() {
		return x.size();
	}

	public String getPageID() {
		return pageID;
	}

	/**
	 * beginX to endY throw IndexOutOfBoundsException on a trace without points.
	 */
	public float beginX() {
		return x.get(0);
	}

	public float beginY() {
		return y.get(0);
	}

	public float endX() {
		return x.get(x.size() - 1);
	}

	public float endY() {
		return y.get(y.size() - 1);
	}

	/** A new trace with this trace's points followed by the other's. */
	public Trace merge(Trace other) {
		// The merged trace keeps this trace's page id and drops the other's.
		Trace merged = new Trace(pageID);
		merged.append(this);
		merged.append(other);
		return merged;
	}

	/** A new trace with the points in reverse order. */
	public Trace reverse() {
		Trace reversed = new Trace(pageID);
		// Time stamps move with their points, so they run backwards in the result.
		for (int i = size() - 1; i >= 0; i--) {
			reversed.addPoint(x.get(i), y.get(i), force.get(i), timeStamps.get(i));
		}
		return reversed;
	}

	/**
	 * Called only from merge with a new trace as target, so a trace is never appended to itself.
	 */
	private void append(Trace t) {
		x.addAll(t.x);
		y.addAll(t.y);
		force.addAll(t.force);
		timeStamps.addAll(t.timeStamps);
	}

	@Override
	public String toString() {
		return "Trace[page=" + pageID + ", points=" + size() + "]";
	}
}
