/*
 * Stores the corners of a closed polygon in two parallel double arrays and derives the Shape
 * answers from them. The answers are bounding values, a hit test, perimeter, corner points, corner
 * mean and shoelace area. translate, rotateHelper and scaleHelper change the arrays in place. The
 * arrays' lengths are fixed at construction, so the corner count never changes afterwards.
 */
package de.dfki.touchandwrite.shape;

import java.awt.Point;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A closed shape with a fixed number of corners, stored as double coordinates. Shared base of
 * Triangle and Quadrangle.
 */
abstract class VertexShape extends Shape {

    private static final long serialVersionUID = 2470447931658766010L;

    /**
     * x[i] and y[i] together form corner i; both arrays always have the same length.
     */
    protected final double[] x;
    protected final double[] y;

    /**
     * @param coords x1, y1, x2, y2, ... in corner order
     */
    VertexShape(double... coords) {
        // Integer division drops a trailing odd value: six values give three corners, and seven
        // values also give three.
        x = new double[coords.length / 2];
        y = new double[coords.length / 2];
        for (int i = 0; i < x.length; i++) {
            x[i] = coords[2 * i];
            y[i] = coords[2 * i + 1];
        }
    }

    public double getMinX() {
        // With no corners the start values come back unchanged, so the minimum is Double.MAX_VALUE
        // and the maximum is -Double.MAX_VALUE.
        double min = Double.MAX_VALUE;
        for (double v : x) {
            min = Math.min(min, v);
        }
        return min;
    }

    public double getMaxX() {
        double max = -Double.MAX_VALUE;
        for (double v : x) {
            max = Math.max(max, v);
        }
        return max;
    }

    public double getMinY() {
        double min = Double.MAX_VALUE;
        for (double v : y) {
            min = Math.min(min, v);
        }
        return min;
    }

    public double getMaxY() {
        double max = -Double.MAX_VALUE;
        for (double v : y) {
            max = Math.max(max, v);
        }
        return max;
    }

    @Override
    public boolean containsPoint(int px, int py) {
        // Rebuilds the closed outline on every call. x[0] requires at least one corner.
        // Path2D.Double uses the non-zero winding rule by default.
        Path2D.Double path = new Path2D.Double();
        path.moveTo(x[0], y[0]);
        for (int i = 1; i < x.length; i++) {
            path.lineTo(x[i], y[i]);
        }
        path.closePath();
        return path.contains(px, py);
    }

    /**
     * The length of all edges, including the one from the last corner back to the first.
     */
    @Override
    public double getCircumference() {
        double length = 0;
        for (int i = 0; i < x.length; i++) {
            // The modulo wraps the last corner to corner 0. The unit square gives 1+1+1+1 = 4.
            int j = (i + 1) % x.length;
            length += Point2D.distance(x[i], y[i], x[j], y[j]);
        }
        return length;
    }

    /**
     * The corners, truncated toward zero; a new list each call.
     */
    @Override
    public List<Point> getPoints() {
        List<Point> list = new ArrayList<>();
        for (int i = 0; i < x.length; i++) {
            list.add(new Point((int) x[i], (int) y[i]));
        }
        return list;
    }

    /**
     * The mean of the corners.
     */
    @Override
    public Point2D.Float getCenterOfGravity() {
        double sumX = 0;
        double sumY = 0;
        for (int i = 0; i < x.length; i++) {
            sumX += x[i];
            sumY += y[i];
        }
        // This is the plain corner mean, not the area centroid; for a triangle the two coincide.
        return new Point2D.Float((float) (sumX / x.length), (float) (sumY / x.length));
    }

    /**
     * The enclosed area by the shoelace formula (corners in order, no self-crossing).
     */
    @Override
    public float getArea() {
        double sum = 0;
        for (int i = 0; i < x.length; i++) {
            int j = (i + 1) % x.length;
            // For (0,0),(2,0),(2,1),(0,1) the terms are 0, 2, 2 and 0, so the area is 4/2 = 2.
            // Taking the absolute value makes the result independent of corner direction.
            sum += x[i] * y[j] - x[j] * y[i];
        }
        return (float) Math.abs(sum / 2);
    }

    @Override
    public void translate(Point2D.Float translation) {
        for (int i = 0; i < x.length; i++) {
            x[i] += translation.x;
            y[i] += translation.y;
        }
    }

    @Override
    protected void rotateHelper(float angleInRadians) {
        double cos = Math.cos(angleInRadians);
        double sin = Math.sin(angleInRadians);
        for (int i = 0; i < x.length; i++) {
            // The old x is kept before x[i] is overwritten, because the new y[i] still needs it.
            // Rotation is about (0,0).
            double ax = x[i];
            x[i] = ax * cos - y[i] * sin;
            y[i] = ax * sin + y[i] * cos;
        }
    }

    @Override
    protected void scaleHelper(float scaleFactor) {
        for (int i = 0; i < x.length; i++) {
            x[i] *= scaleFactor;
            y[i] *= scaleFactor;
        }
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(getClass().getSimpleName());
        for (int i = 0; i < x.length; i++) {
            b.append(" (").append(x[i]).append(',').append(y[i]).append(')');
        }
        return b.toString();
    }
}
