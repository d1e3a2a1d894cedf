package de.dfki.touchandwrite.math;

import java.io.Serializable;

/**
 * A two-dimensional float vector.
 */
public class Vector2f implements Serializable {

	private static final long serialVersionUID = 1L;

	public float x;

	public float y;

	public Vector2f() {
	}

	public Vector2f(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2f(double x, double y) {
		this((float) x, (float) y);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/** A new vector: this minus the other. */
	public Vector2f subtract(Vector2f v) {
		return new Vector2f(x - v.x, y - v.y);
	}

	public float length() {
		// Computed in float, so components beyond about 1.8e19 overflow to Infinity before the
		// root.
		return (float) Math.sqrt(x * x + y * y);
	}

	public float distance(Vector2f v) {
		return subtract(v).length();
	}

	/** Signed angle in radians turning this vector onto the other (-PI..PI). */
	public float angleBetween(Vector2f v) {
		// atan2 of cross and dot product. For example, (1,0) to (0,1) gives PI/2, and a zero
		// vector gives 0.
		return (float) Math.atan2(x * v.y - y * v.x, x * v.x + y * v.y);
	}

	/** Scales this vector in place and returns it. */
	public Vector2f multLocal(float scalar) {
		// Unlike subtract, this changes the vector itself, which every holder of a reference to it
		// sees.
		x *= scalar;
		y *= scalar;
		return this;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
