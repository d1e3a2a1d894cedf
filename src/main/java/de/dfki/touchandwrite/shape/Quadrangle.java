package de.dfki.touchandwrite.shape;

/**
 * A four-cornered shape given by its corners in order around the border.
 */
public abstract class Quadrangle extends VertexShape {

    private static final long serialVersionUID = 5580722127441735411L;

    /**
     * Passes the eight values on as four corners, in the order given, with no shape check.
     */
    public Quadrangle(double x1, double y1, double x2, double y2, double x3, double y3,
            double x4, double y4) {
        super(x1, y1, x2, y2, x3, y3, x4, y4);
    }
}
