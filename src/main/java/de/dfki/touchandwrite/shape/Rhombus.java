package de.dfki.touchandwrite.shape;

/**
 * A parallelogram with four sides of equal length. Corners in order around the border.
 */
public class Rhombus extends Parallelogram {

    private static final long serialVersionUID = 130482349925163L;

    /**
     * Corners are stored as given; equal side lengths are not checked here.
     */
    public Rhombus(double x1, double y1, double x2, double y2, double x3, double y3, double x4,
            double y4) {
        super(x1, y1, x2, y2, x3, y3, x4, y4);
    }

    @Override
    public ShapeType getShapeType() {
        return ShapeType.RHOMBUS;
    }
}
