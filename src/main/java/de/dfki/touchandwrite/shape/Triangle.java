/*
 * A three-cornered VertexShape whose geometry all comes from the base class; only the reported
 * shape type is its own.
 */
package de.dfki.touchandwrite.shape;

/**
 * A triangle given by its three corners.
 */
public class Triangle extends VertexShape {

    private static final long serialVersionUID = -1962467262018514471L;

    public Triangle(double x1, double y1, double x2, double y2, double x3, double y3) {
        super(x1, y1, x2, y2, x3, y3);
    }

    @Override
    public ShapeType getShapeType() {
        return ShapeType.TRIANGLE;
    }
}
