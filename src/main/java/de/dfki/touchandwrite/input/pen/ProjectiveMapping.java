package de.dfki.touchandwrite.input.pen;

import java.awt.geom.Point2D;

/**
 * A projective mapping of the unit square onto a quadrilateral.
 */
public class ProjectiveMapping extends LinearMapping
{

	public ProjectiveMapping(double a11, double a12, double a13, double a21, double a22,
			double a23, double a31, double a32) {
		// The ninth coefficient is fixed at 1, which leaves eight free values for the four point
		// pairs.
		super(a11, a12, a13, a21, a22, a23, a31, a32, 1);
	}

	/**
	 * Maps (0,0) to a, (1,0) to b, (1,1) to c and (0,1) to d. For a parallelogram the
	 * projective terms are 0 and the mapping is affine.
	 */
	public static ProjectiveMapping createMapping(Point2D a, Point2D b, Point2D c, Point2D d) {
		double dx1 = b.getX() - c.getX();
		double dx2 = d.getX() - c.getX();
		// For a parallelogram a - b + c - d is 0, so g and h are 0. The unit square itself gives
		// a11 = a22 = 1 and all else 0: the identity.
		double dx3 = a.getX() - b.getX() + c.getX() - d.getX();
		double dy1 = b.getY() - c.getY();
		double dy2 = d.getY() - c.getY();
		double dy3 = a.getY() - b.getY() + c.getY() - d.getY();
		// det is 0 when b, c and d lie on one line. g and h then become infinite or NaN.
		double det = dx1 * dy2 - dx2 * dy1;
		double g = (dx3 * dy2 - dx2 * dy3) / det;
		double h = (dx1 * dy3 - dx3 * dy1) / det;
		return new ProjectiveMapping(
				b.getX() - a.getX() + g * b.getX(), d.getX() - a.getX() + h * d.getX(), a.getX(),
				b.getY() - a.getY() + g * b.getY(), d.getY() - a.getY() + h * d.getY(), a.getY(),
				g, h);
	}
}
