/*
 * Models a straight segment between two points held as double coordinates, and answers the Shape
 * queries for it: hit test, length, corner points, midpoint and zero area. The endpoints change in
 * place through translate, rotateHelper and scaleHelper. Rotation and scaling work about the
 * coordinate origin, not about the segment's midpoint. The rest of the class reads the current
 * endpoints directly, so each answer reflects the latest change.
 */
package de.dfki.touchandwrite.shape;

import java.awt.Point;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A straight line from A to B.
 */
public class LineSegment extends Shape {

    private static final long serialVersionUID = 3650391845216473508L;

    /**
     * Endpoint coordinates: A is (ax, ay) and B is (bx, by). They are not final because the
     * transform methods rewrite them.
     */
    private double ax;
    private double ay;
    private double bx;
    private double by;

    public LineSegment(double ax, double ay, double bx, double by) {
        this.ax = ax;
        this.ay = ay;
        this.bx = bx;
        this.by = by;
    }

    public double getAx() {
        return ax;
    }

    public double getAy() {
        return ay;
    }

    public double getBx() {
        return bx;
    }

    public double getBy() {
        return by;
    }

    @Override
    public ShapeType getShapeType() {
        return ShapeType.LINE;
    }

    /**
     * A point is on the line when it lies within half a unit of it.
     */
    @Override
    public boolean containsPoint(int x, int y) {
        // ptSegDist measures to the finite segment, not to the infinite line through it. For
        // (0,0)-(10,0), point (5,0) is at 0 and counts as inside, while (11,0) is at 1 and does
        // not.
        return Line2D.ptSegDist(ax, ay, bx, by, x, y) <= 0.5;
    }

    /**
     * The length of the line.
     */
    @Override
    public double getCircumference() {
        return Point2D.distance(ax, ay, bx, by);
    }

    @Override
    public List<Point> getPoints() {
        List<Point> list = new ArrayList<>();
        // The int cast truncates toward zero, so (2.7, -1.5) becomes (2, -1).
        list.add(new Point((int) ax, (int) ay));
        list.add(new Point((int) bx, (int) by));
        return list;
    }

    @Override
    public Point2D.Float getCenterOfGravity() {
        // The midpoint of A and B, narrowed to float.
        return new Point2D.Float((float) ((ax + bx) / 2), (float) ((ay + by) / 2));
    }

    @Override
    public float getArea() {
        return 0;
    }

    @Override
    public void translate(Point2D.Float translation) {
        ax += translation.x;
        ay += translation.y;
        bx += translation.x;
        by += translation.y;
    }

    @Override
    protected void rotateHelper(float angleInRadians) {
        double cos = Math.cos(angleInRadians);
        double sin = Math.sin(angleInRadians);
        double x = ax;
        // The old x is kept in a local because ax is overwritten before the new ay needs it. This
        // is the standard rotation about (0,0): with an angle of pi/2, (1,0) goes to about (0,1).
        ax = x * cos - ay * sin;
        ay = x * sin + ay * cos;
        x = bx;
        bx = x * cos - by * sin;
        by = x * sin + by * cos;
    }

    @Override
    protected void scaleHelper(float scaleFactor) {
        // Multiplies the raw coordinates, so the segment scales about the origin. By 2,
        // (1,1)-(3,1) becomes (2,2)-(6,2) and its midpoint moves as well.
        ax *= scaleFactor;
        ay *= scaleFactor;
        bx *= scaleFactor;
        by *= scaleFactor;
    }

    @Override
    public String toString() {
        return "(" + ax + "," + ay + ")-(" + bx + "," + by + ")";
    }
}
