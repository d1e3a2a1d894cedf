/*
 * Polygon holding an ordered list of integer vertices, from which it derives bounds, containment,
 * perimeter, vertex mean and area. translate, rotateHelper and scaleHelper change the Point
 * objects in place, and Shape.rotate and Shape.scale call them in the order shift, transform,
 * shift back. A java.awt.Polygon copy is cached for containsPoint, and addPoint and each transform
 * clear it. The closed flag is only stored; none of the geometry here reads it.
 */
package de.dfki.touchandwrite.shape;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class Polygon extends Shape {

    private static final long serialVersionUID = -5783343329444149645L;

    /**
     * Vertices in insertion order; getPoints returns this same list, so callers share it.
     */
    private List<Point> P;
    /**
     * Lazily built copy of the vertices used by containsPoint; null means it must be rebuilt.
     */
    private java.awt.Polygon helperPolygon = null;
    private boolean closed;

    public Polygon() {
        this.P = new ArrayList<>();
    }

    public Polygon(List<Point> points) {
        // Copies the list but not the Point objects, so the in-place transforms also move the
        // points the caller passed in.
        this.P = new ArrayList<>(points);
    }

    public void addPoint(int x, int y) {
        P.add(new Point(x, y));
        helperPolygon = null;
    }

    public int numberOfPoints() {
        return P.size();
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    @Override
    public ShapeType getShapeType() {
        return ShapeType.POLYGON;
    }

    /**
     * With no points this returns Integer.MAX_VALUE (and getMaxX returns Integer.MIN_VALUE), so
     * check numberOfPoints first.
     */
    public int getMinX() {
        int min = Integer.MAX_VALUE;
        for (Point p : P) {
            if (p.x < min) {
                min = p.x;
            }
        }
        return min;
    }

    public int getMaxX() {
        int max = Integer.MIN_VALUE;
        for (Point p : P) {
            if (p.x > max) {
                max = p.x;
            }
        }
        return max;
    }

    public int getMinY() {
        int min = Integer.MAX_VALUE;
        for (Point p : P) {
            if (p.y < min) {
                min = p.y;
            }
        }
        return min;
    }

    public Point getMinPoint() {
        // Combines the smallest x with the smallest y, which need not be a vertex: for (0,5) and
        // (4,1) it gives (0,1).
        return new Point(getMinX(), getMinY());
    }

    public int getMaxY() {
        int max = Integer.MIN_VALUE;
        for (Point p : P) {
            if (p.y > max) {
                max = p.y;
            }
        }
        return max;
    }

    public boolean containsPoint(int x, int y) {
        // The java.awt.Polygon is built on the first call and reused until the points change.
        if (helperPolygon == null) {
            helperPolygon = new java.awt.Polygon();
            for (Point p : P) {
                helperPolygon.addPoint(p.x, p.y);
            }
        }
        // java.awt.Polygon.contains tests insideness with the even-odd rule over the cached
        // vertices.
        return helperPolygon.contains(x, y);
    }

    public double getCircumference() {
        //TODO: check if only border points are used
        double x = 0;
        if (P.isEmpty()) {
            return x;
        }
        // Starting with the first point as the previous point makes the first step add zero, so
        // the sum is the distances between successive points in list order: (0,0), (3,4), (3,0)
        // give 0 + 5 + 4 = 9.
        Point y = P.get(0);
        for (Point p : P) {
            x += p.distance(y);
            y = p;
        }
        return x;
    }

    @Override
    public List<Point> getPoints() {
        return P;
    }

    @Override
    public Point2D.Float getCenterOfGravity() {
        int sumX = 0;
        int sumY = 0;
        for (Point p : getPoints()) {
            sumX += p.x;
            sumY += p.y;
        }
        // Mean of the vertices rather than the area centroid: (0,0), (4,0), (4,2) give about
        // (2.67, 0.67). With no points, float 0/0 makes both coordinates NaN.
        return new Point2D.Float((float) sumX / numberOfPoints(), (float) sumY / numberOfPoints());
    }

    @Override
    public float getArea() {
        // sum of the triangles fanned out from the first point
        float totalArea = 0;
        // Fans triangles (0, i, i+1) out from vertex 0, and with fewer than three points the loop
        // never runs, so the result is 0. For the square (0,0), (2,0), (2,2), (0,2) the two
        // triangles give 2 + 2 = 4.
        for (int i = 1; i < numberOfPoints() - 1; i++) {
            float triangleArea = getAreaOfTriangle(getPoints().get(0), getPoints().get(i), getPoints().get(i + 1));
            totalArea += triangleArea;
        }
        return totalArea;
    }

    private float getAreaOfTriangle(Point a, Point b, Point c) {
        // Half the determinant of the three points; the absolute value makes the result
        // independent of vertex order.
        return Math.abs((a.x * (b.y - c.y) + b.x * (c.y - a.y) + c.x * (a.y - b.y)) / 2);
    }

    @Override
    public void translate(Point2D.Float translation) {
        // The cached java.awt.Polygon no longer matches once the points move.
        helperPolygon = null;
        for (Point p : getPoints()) {
            // Moves by the offset rounded half to even, so a move and its opposite cancel, as
            // rotate and scale need. Example: x = 3 with offset 0.6 becomes 4, and with -0.6 2.
            p.x = (int) (p.x + Math.rint(translation.x));
            p.y = (int) (p.y + Math.rint(translation.y));
        }
    }

    @Override
    protected void rotateHelper(float angleInRadians) {
        helperPolygon = null;
        for (Point p : getPoints()) {
            int ax = p.x;
            int ay = p.y;
            // Rotates about the origin, where Shape.rotate has already moved the pivot. The saved
            // ax and ay keep the y formula using the unrotated x, and results are rounded to int:
            // (10,0) turned by pi/2 becomes (0,10).
            p.x = (int) Math.round(ax * Math.cos(angleInRadians) - ay * Math.sin(angleInRadians));
            p.y = (int) Math.round(ax * Math.sin(angleInRadians) + ay * Math.cos(angleInRadians));
        }
    }

    @Override
    protected void scaleHelper(float scaleFactor) {
        helperPolygon = null;
        for (Point p : getPoints()) {
            // Scales about the origin with Math.round, which rounds halves upward: (3,-5) with
            // factor 1.5 becomes (5,-7).
            p.x = Math.round(p.x * scaleFactor);
            p.y = Math.round(p.y * scaleFactor);
        }
    }
}
