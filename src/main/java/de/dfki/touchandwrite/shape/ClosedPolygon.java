/*
 * Polygon whose closed flag is set true by both constructors; all geometry is inherited unchanged.
 */
package de.dfki.touchandwrite.shape;

import java.awt.Point;
import java.util.List;

public class ClosedPolygon extends Polygon {

    private static final long serialVersionUID = -1355438162483164156L;

    public ClosedPolygon() {
        super.setClosed(true);
    }

    public ClosedPolygon(List<Point> points) {
        super(points);
        super.setClosed(true);
    }
}
