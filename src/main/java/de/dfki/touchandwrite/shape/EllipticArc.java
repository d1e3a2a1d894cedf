/*
 * Arc of an ellipse, given by a referenced Ellipse plus a start angle and a range angle, which are
 * stored as given with no checks or unit conversion.
 */
package de.dfki.touchandwrite.shape;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class EllipticArc extends Shape {

    private static final long serialVersionUID = -8268571841297660833L;

    Ellipse ellipse;
    double startAngle;
    double rangeAngle;

    public EllipticArc() {
        // Uses a fresh all-zero Ellipse and zero angles.
        this(new Ellipse(), 0, 0);
    }

    public EllipticArc(Ellipse ellipse, double startAngle, double rangeAngle) {
        // Stores the reference, not a copy, so changes made through the original Ellipse or
        // through getEllipse also change this arc.
        this.ellipse = ellipse;
        this.startAngle = startAngle;
        this.rangeAngle = rangeAngle;
    }

    public Ellipse getEllipse() {
        return ellipse;
    }

    public void setEllipse(Ellipse ellipse) {
        this.ellipse = ellipse;
    }

    public double getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(double startAngle) {
        this.startAngle = startAngle;
    }

    public double getRangeAngle() {
        return rangeAngle;
    }

    public void setRangeAngle(double rangeAngle) {
        this.rangeAngle = rangeAngle;
    }

    @Override
    public ShapeType getShapeType() {
        return ShapeType.ELLIPTIC_ARC;
    }

    @Override
    public boolean containsPoint(int x, int y) {
        // not implemented
        return false;
        
    }

    @Override
    public double getCircumference() {
        // not implemented
        return 0;
    }

    @Override
    public List<Point> getPoints() {
        // Returns a new empty list on each call, so a caller may change it without affecting the
        // arc.
        return new ArrayList<>();
    }

    @Override
    public Point2D.Float getCenterOfGravity() {
        // Uses the ellipse centre whatever the angles are; it throws NullPointerException if the
        // ellipse has been set to null.
        return new Point2D.Float((float)getEllipse().getCx(), (float)getEllipse().getCy());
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
