/*
 * Kind of a shape, as each Shape subclass reports it through getShapeType.
 */
package de.dfki.touchandwrite.shape;

public enum ShapeType {

    ELLIPSE, ELLIPTIC_ARC, LINE, CIRCLE,
    TRIANGLE, RECTANGLE, PARALLELOGRAM, RHOMBUS,
    POLYGON;

}
