package de.dfki.touchandwrite.shape;

/**
 * A parallelogram with right angles. Corners in order around the border.
 */
public class Rectangle extends Parallelogram {

    private static final long serialVersionUID = 143632028022361L;

    /**
     * Corners are stored as given; right angles are not checked here.
     */
    public Rectangle(double x1, double y1, double x2, double y2, double x3, double y3, double x4,
            double y4) {
        super(x1, y1, x2, y2, x3, y3, x4, y4);
    }

    @Override
    public ShapeType getShapeType() {
        return ShapeType.RECTANGLE;
    }
}
