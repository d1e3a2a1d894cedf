package de.dfki.touchandwrite.shape;

/**
 * A quadrangle whose opposite sides are parallel. Corners in order around the border.
 */
public class Parallelogram extends Quadrangle {

    private static final long serialVersionUID = 271012981524506L;

    /**
     * Corners are stored as given; nothing here checks that opposite sides are parallel.
     */
    public Parallelogram(double x1, double y1, double x2, double y2, double x3, double y3, double x4,
            double y4) {
        super(x1, y1, x2, y2, x3, y3, x4, y4);
    }

    @Override
    public ShapeType getShapeType() {
        return ShapeType.PARALLELOGRAM;
    }
}
