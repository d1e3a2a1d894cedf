package de.dfki.touchandwrite.shape;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.List;

/**
 * The base class for recognized shapes. rotate and scale are built from translate plus a subclass
 * helper that works about the origin.
 */
public abstract class Shape implements Serializable {

    private static final long serialVersionUID = -5775668438944171780L;

    public Shape() {
    }

    public abstract ShapeType getShapeType();

    public abstract boolean containsPoint(int x, int y);

    public abstract double getCircumference();

    public abstract List<Point> getPoints();

    public abstract Point2D.Float getCenterOfGravity();

    public abstract float getArea();

    /**
     * Moves the shape.
     *
     * @param translation
     */
    public abstract void translate(Point2D.Float translation);

    /**
     * Helper method.
     *
     * @param angleInRadians
     */
    protected abstract void rotateHelper(float angleInRadians);

    /**
     * Rotates the polygon around its center of gravity.
     *
     * @param angleInRadians
     */
    public void rotate(float angleInRadians) {
        // The center of gravity is computed once, before any point moves.
        rotate(angleInRadians, getCenterOfGravity());
    }

    /**
     * Rotates the polygon around pivot.
     *
     * @param angleInRadians
     * @param pivotPoint
     */
    public void rotate(float angleInRadians, Point2D.Float pivotPoint) {
        // Order matters: move the pivot to the origin, rotate, then move back. Example: point
        // (3,2) with pivot (2,2) and a quarter turn goes to (1,0), then (0,1), then (2,3).
        translate(new Point2D.Float(pivotPoint.x * (-1), pivotPoint.y * (-1)));
        rotateHelper(angleInRadians);
        translate(pivotPoint);
    }

    /**
     * Helper method.
     *
     * @param scaleFactor
     */
    protected abstract void scaleHelper(float scaleFactor);

    /**
     * Scales the polygon from its center of gravity.
     *
     * @param scaleFactor
     */
    public void scale(float scaleFactor) {
        scale(scaleFactor, getCenterOfGravity());
    }

    /**
     * Scales the polygon from a given axis.
     *
     * @param scaleFactor
     * @param scaleAxis
     */
    public void scale(float scaleFactor, Point2D.Float scaleAxis) {
        // The same pattern applies to scaling. Example: point (4,2) scaled by 2 about (2,2) goes
        // to (2,0), then (4,0), then (6,2).
        translate(new Point2D.Float(scaleAxis.x * (-1), scaleAxis.y * (-1)));
        scaleHelper(scaleFactor);
        translate(scaleAxis);
    }
}
