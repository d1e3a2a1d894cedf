/*
 * Circle with a double centre and radius, from which every geometric value is computed directly.
 * Translation shifts the centre, scaling multiplies only the radius, and rotation changes nothing.
 */
package de.dfki.touchandwrite.shape;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class Circle extends Shape {

    private static final long serialVersionUID = -7345913493656652205L;

    private double cx;
    private double cy;
    private double radius;

    public Circle() {
        this(0, 0, 0);
    }

    public Circle(double cx, double cy, double radius) {
        this.cx = cx;
        this.cy = cy;
        this.radius = radius;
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

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    @Override
    public String toString() {
        return "(" + cx + "," + cy + ")," + radius;
    }

    @Override
    public ShapeType getShapeType() {
        return ShapeType.CIRCLE;
    }

    @Override
    public boolean containsPoint(int x, int y) {
        // Points on the edge count as inside: with centre (0,0) and radius 5, the point (3,4)
        // gives 9 + 16 = 25 <= 25, so it is contained.
        return Math.pow(cx - x, 2) + Math.pow(cy - y, 2) <= Math.pow(radius, 2);
    }

    @Override
    public double getCircumference() {
        return 2 * Math.PI * radius;
    }

    @Override
    public List<Point> getPoints() {
        // Returns five points: the centre, then the ends of the vertical and horizontal diameters,
        // where top is cy + radius. The int casts truncate toward zero, so cx 2.7 gives 2 and cy -
        // radius = -1.5 gives -1.
        List<Point> list = new ArrayList<>();
        final double top = cy + radius;
        final double bottom = cy - radius;
        final double left = cx - radius;
        final double right = cx + radius;
        
        list.add(new Point((int)cx,(int)cy));
        list.add(new Point((int)cx,(int)top));
        list.add(new Point((int)cx,(int)bottom));
        list.add(new Point((int)left,(int)cy));
        list.add(new Point((int)right,(int)cy));
        
        return list;
    }

    @Override
    public Point2D.Float getCenterOfGravity() {
        return new Point2D.Float((float)getCx(), (float)getCy());
    }

    @Override
    public float getArea() {
        // The result is narrowed to float, so radius 2 gives about 12.566f.
        return (float)(Math.PI*Math.pow( getRadius(), 2 ));
    }

    @Override
    public void translate(Point2D.Float translation) {
        // The offsets are added to the double centre without rounding, unlike Polygon, which
        // rounds them to whole pixels.
        setCx(getCx()+translation.x);
        setCy(getCy()+translation.y);
    }

    @Override
    protected void rotateHelper(float angleInRadians) {
        //Circle don't need to be rotated =)
    }

    @Override
    protected void scaleHelper(float scaleFactor) {
        // Only the radius changes; the centre is left where it is.
        setRadius( getRadius() * scaleFactor );
    }

}
