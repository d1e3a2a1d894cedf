/*
 * Holds a 3x3 matrix that acts on 2D points in homogeneous coordinates, so it can express
 * projective as well as affine maps. map applies the matrix and divides by the third row to get
 * back a plain point. getConcatenation and getInverse each clone this instance through duplicate
 * and then overwrite all nine entries, so the receiver is never changed.
 */
package de.dfki.touchandwrite.input.pen;

import java.awt.geom.Point2D;

public class LinearMapping implements Cloneable
{

	/**
	 * These defaults form the identity matrix, which the no-argument constructor keeps.
	 */
	protected double a11 = 1;
	protected double a12 = 0;
	protected double a13 = 0;
	protected double a21 = 0;
	protected double a22 = 1;
	protected double a23 = 0;
	protected double a31 = 0;
	protected double a32 = 0;
	protected double a33 = 1;

	/**
	 * Arguments are row-major: a11 to a13 form the first row, a31 to a33 the homogeneous row.
	 */
	public LinearMapping(double a11, double a12, double a13, double a21, double a22, double a23,
			double a31, double a32, double a33) {
		this.a11 = a11;
		this.a12 = a12;
		this.a13 = a13;
		this.a21 = a21;
		this.a22 = a22;
		this.a23 = a23;
		this.a31 = a31;
		this.a32 = a32;
		this.a33 = a33;
	}

	public LinearMapping() {
	}

	public Point2D map(Point2D source) {
		// h is the homogeneous weight; for an affine matrix (a31 = a32 = 0, a33 = 1) it is 1, so
		// identity with a13 = 5 maps (2, 3) to (7, 3). A zero h yields infinite or NaN
		// coordinates.
		double h = a31 * source.getX() + a32 * source.getY() + a33;
		double x = (a11 * source.getX() + a12 * source.getY() + a13) / h;
		double y = (a21 * source.getX() + a22 * source.getY() + a23) / h;
		Point2D target = new Point2D.Double(x, y);
		return target;
	}

	public LinearMapping getConcatenation(LinearMapping other) throws MapperException {
		LinearMapping result = duplicate();
		// Computes other times this, so the result applies this first and other second:
		// result.map(p) equals other.map(this.map(p)).
		result.a11 = other.a11 * this.a11 + other.a12 * this.a21 + other.a13 * this.a31;
		result.a12 = other.a11 * this.a12 + other.a12 * this.a22 + other.a13 * this.a32;
		result.a13 = other.a11 * this.a13 + other.a12 * this.a23 + other.a13 * this.a33;
		result.a21 = other.a21 * this.a11 + other.a22 * this.a21 + other.a23 * this.a31;
		result.a22 = other.a21 * this.a12 + other.a22 * this.a22 + other.a23 * this.a32;
		result.a23 = other.a21 * this.a13 + other.a22 * this.a23 + other.a23 * this.a33;
		result.a31 = other.a31 * this.a11 + other.a32 * this.a21 + other.a33 * this.a31;
		result.a32 = other.a31 * this.a12 + other.a32 * this.a22 + other.a33 * this.a32;
		result.a33 = other.a31 * this.a13 + other.a32 * this.a23 + other.a33 * this.a33;
		return result;
	}

	public LinearMapping getInverse() throws MapperException {
		LinearMapping result = duplicate();
		// Determinant by the rule of Sarrus; a singular matrix gives det 0, and the entries below
		// become infinite or NaN without an exception.
		double det = this.a11 * this.a22 * this.a33 + this.a12 * this.a23 * this.a31 + this.a13
				* this.a21 * this.a32 - this.a11 * this.a23 * this.a32 - this.a12 * this.a21
				* this.a33 - this.a13 * this.a22 * this.a31;
		// Each entry is the matching cofactor of the transposed matrix (the adjugate) divided by
		// det.
		result.a11 = (this.a22 * this.a33 - this.a23 * this.a32) / det;
		result.a12 = (this.a13 * this.a32 - this.a12 * this.a33) / det;
		result.a13 = (this.a12 * this.a23 - this.a13 * this.a22) / det;
		result.a21 = (this.a23 * this.a31 - this.a21 * this.a33) / det;
		result.a22 = (this.a11 * this.a33 - this.a13 * this.a31) / det;
		result.a23 = (this.a13 * this.a21 - this.a11 * this.a23) / det;
		result.a31 = (this.a21 * this.a32 - this.a22 * this.a31) / det;
		result.a32 = (this.a12 * this.a31 - this.a11 * this.a32) / det;
		result.a33 = (this.a11 * this.a22 - this.a12 * this.a21) / det;
		return result;
	}

	public LinearMapping duplicate() throws MapperException {
		try {
			// Object.clone copies the nine doubles; because the class implements Cloneable, the
			// catch branch is not reached.
			return (LinearMapping)this.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			throw new MapperException(
					"Transformation matrix could not be cloned, mapping unavailable.");
		}
	}
}
