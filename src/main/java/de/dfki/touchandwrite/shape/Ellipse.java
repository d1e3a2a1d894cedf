/*
 * Ellipse with a double centre, a major and a minor radius and an orientation value, stored in
 * package-visible fields that same-package code can read or write directly. The circumference is
 * estimated from both radii, while the sample points and the centre of gravity come from the
 * centre and the major radius. No setter checks its value, so negative radii are stored as given.
 */
package de.dfki.touchandwrite.shape;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class Ellipse extends Shape {

    private static final long serialVersionUID = 7599698776676516813L;

    /**
     * Package-private, not private, so other classes in this package can read and change these
     * fields directly.
     */
    double cx;
    double cy;
    double majorRadius;
    double minorRadius;
    double orientation;

    public Ellipse() {
        this(0, 0, 0, 0, 0);
    }

    public Ellipse(double cx, double cy, double majorRadius, double minorRadius, double orientation) {
        this.cx = cx;
        this.cy = cy;
        this.majorRadius = majorRadius;
        this.minorRadius = minorRadius;
        this.orientation = orientation;
    }

    public double getCx() {
        return cx;
    }

    public void setCx(double cx) {
        this.cx = cx;
    }

    public double getCy() {
        return cy;
    }

    public void setCy(double cy) {
        this.cy = cy;
    }

    public double getMajorRadius() {
        return majorRadius;
    }

    public void setMajorRadius(double majorRadius) {
        this.majorRadius = majorRadius;
    }

    public double getMinorRadius() {
        return minorRadius;
    }

    public void setMinorRadius(double minorRadius) {
        this.minorRadius = minorRadius;
    }

    public double getOrientation() {
        return orientation;
    }

    public void setOrientation(double orientation) {
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        // Prints the centre and both radii; the orientation is not included.
        return "(" + cx + "," + cy + ") , " + majorRadius + "," + minorRadius;
    }

    @Override
    public ShapeType getShapeType() {
        return ShapeType.ELLIPSE;
    }

    @Override
    public boolean containsPoint(int x, int y) {
        // not implemented
        return false;
        
    }

    @Override
    public double getCircumference() {
        // The approximation pi * sqrt(2(a^2 + b^2)) is exact when a = b = r, giving 2 * pi * r as
        // for Circle; with a = 3 and b = 4 it gives pi * sqrt(50), about 22.21.
        return Math.PI * Math.sqrt(2*(majorRadius*majorRadius+minorRadius*minorRadius));
    }

    @Override
    public List<Point> getPoints() {
        List<Point> list = new ArrayList<>();
        // All four offsets use majorRadius, so minorRadius and orientation do not change the
        // points, which match those of a Circle with that radius; the casts below truncate toward
        // zero.
        final double top = cy + majorRadius;
        final double bottom = cy - majorRadius;
        final double left = cx - majorRadius;
        final double right = cx + majorRadius;
        
        list.add(new Point((int)cx,(int)cy));
        list.add(new Point((int)cx,(int)top));
        list.add(new Point((int)cx,(int)bottom));
        list.add(new Point((int)left,(int)cy));
        list.add(new Point((int)right,(int)cy));
        
        return list;
    }

    @Override
    public Point2D.Float getCenterOfGravity() {
        // The centre is narrowed from double to float.
        return new Point2D.Float((float)getCx(), (float)getCy());
    }

    @Override
    public float getArea() {
        // not implemented
        return 0;
    }

    @Override
    public void translate(Point2D.Float translation) {
        // not implemented
        
    }

    @Override
    protected void rotateHelper(float angleInRadians) {
        // not implemented
    }

    @Override
    protected void scaleHelper(float scaleFactor) {
        // not implemented
    }
}
