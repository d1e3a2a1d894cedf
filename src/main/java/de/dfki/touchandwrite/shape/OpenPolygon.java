/*
 * Polygon with its closed flag set false, whose containsPoint always reports false.
 */
package de.dfki.touchandwrite.shape;

public class OpenPolygon extends Polygon {

    private static final long serialVersionUID = 8450190017475893171L;

    public OpenPolygon() {
        super.setClosed(false);
    }
    
    @Override
    public boolean containsPoint(int x, int y) {
        return false;
    }

}
