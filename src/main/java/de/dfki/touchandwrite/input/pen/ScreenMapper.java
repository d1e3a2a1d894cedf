/*
 * Converts pen coordinates on paper into screen positions using static state that all callers
 * share, so initMapper must run before mapping while the sizes still start at zero. Four
 * calibrated paper corners define a projective mapping, and its inverse takes paper points into a
 * unit square. That square is placed in the configured screen rectangle and divided by the full
 * screen size to give fractions, which mapRelativeScreenToAbsoluteScreen turns back into pixels.
 */
package de.dfki.touchandwrite.input.pen;

import de.dfki.touchandwrite.conf.PenCalibration;

import java.awt.Point;
import java.awt.geom.Point2D;

public class ScreenMapper
{
	private static int WIDTH = 0;
	private static int HEIGHT = 0;

	// transformation matrix
	protected static double a11 = 1;
	protected static double a12 = 0;
	protected static double a13 = 0;
	protected static double a21 = 0;
	protected static double a22 = 1;
	protected static double a23 = 0;
	protected static double a31 = 0;
	protected static double a32 = 0;
	protected static double a33 = 1;
	protected static LinearMapping mapping = new LinearMapping();
	// rectangle of the screen in the paper area
	private static int SCREENX;
	private static int SCREENY;
	private static int SCREEN_RECTANGLE_WIDTH;
	private static int SCREEN_RECTANGLE_HEIGHT;

	public static void initMapper(PenCalibration conf, int width, int height)
	{
		// Get stored coordinates
		Point[] points = new Point[4];
		// The corners are passed to createMapping in the order 0, 1, 3, 2, not in stored order.
		points[0] = new Point(conf.getX1(), conf.getY1());
		points[1] = new Point(conf.getX2(), conf.getY2());
		points[2] = new Point(conf.getX3(), conf.getY3());
		points[3] = new Point(conf.getX4(), conf.getY4());

		// Points are assumed to be stored clockwise such that ABDC is a square.

		ProjectiveMapping unitSquareToSource = ProjectiveMapping.createMapping(points[0],
				points[1], points[3], points[2]);
		// calculate mapping
		try
		{
			// If inversion throws, mapping keeps its previous value (the identity on the first
			// call), and the screen fields below are still updated.
			mapping = unitSquareToSource.getInverse();
		}
		catch (MapperException e)
		{
		}
		// set screen rectangle mapping
		SCREENX = conf.getScreenx1();
		SCREENY = conf.getScreeny1();
		// The screen rectangle is given by two corners, so x1 = 100 and x2 = 900 give a width of
		// 800.
		SCREEN_RECTANGLE_WIDTH = conf.getScreenx2() - conf.getScreenx1();
		SCREEN_RECTANGLE_HEIGHT = conf.getScreeny2() - conf.getScreeny1();
		WIDTH = width;
		HEIGHT = height;
	}

	public static Point2D.Float mapToRelativeScreen(float x, float y)
	{
		Point2D p = mapping.map(new Point2D.Double(x, y));
		// Example: p = (0.5, 0.5), SCREENX = 100, rectangle width 800 and WIDTH 1000 give (100 +
		// 400) / 1000 = 0.5 of the full screen.
		return new Point2D.Float(
				(float)((SCREENX + p.getX() * SCREEN_RECTANGLE_WIDTH) / WIDTH),
				(float)((SCREENY + p.getY() * SCREEN_RECTANGLE_HEIGHT) / HEIGHT));
	}

	public static Point mapRelativeScreenToAbsoluteScreen(float x, float y)
	{
		// Scales the fractions to pixels and truncates toward zero, so 0.5 with WIDTH 1000 gives
		// 500.
		return new Point((int)(x * WIDTH),(int)(y * HEIGHT));
	}

	public static int getWidth()
	{
		return WIDTH;
	}

	public static int getHeight()
	{
		return HEIGHT;
	}
}
