/*
 * Turns one recognition result from the recognizer library into this program's own Shape objects.
 * The label of the result's model picks a branch of a string switch, and the SHAPE_LABEL constants
 * are the case values. Each branch reads primitives by index, copies their points or arc data into
 * a LineSegment, polygon, Triangle, quadrilateral, Ellipse, Circle or EllipticArc, and disposes
 * each primitive it fetched. After the switch the model itself is disposed and the shape is
 * returned, which is null for a label no case matches.
 */
package de.dfki.touchandwrite.analyser.pen.shape.vo;

import com.zensatro.myscript.shape.ShapeDecoratedEllipticArc;
import com.zensatro.myscript.shape.ShapeDecoratedLine;
import com.zensatro.myscript.shape.ShapeEllipticArc;
import com.zensatro.myscript.shape.ShapeEllipticArcData;
import com.zensatro.myscript.shape.ShapeLine;
import com.zensatro.myscript.shape.ShapeLineData;
import com.zensatro.myscript.shape.ShapeModel;
import com.zensatro.myscript.shape.ShapePointData;
import com.zensatro.myscript.shape.ShapePrimitive;
import com.zensatro.myscript.shape.ShapeRecognized;

import de.dfki.touchandwrite.shape.Circle;
import de.dfki.touchandwrite.shape.ClosedPolygon;
import de.dfki.touchandwrite.shape.Ellipse;
import de.dfki.touchandwrite.shape.EllipticArc;
import de.dfki.touchandwrite.shape.LineSegment;
import de.dfki.touchandwrite.shape.OpenPolygon;
import de.dfki.touchandwrite.shape.Parallelogram;
import de.dfki.touchandwrite.shape.Rectangle;
import de.dfki.touchandwrite.shape.Rhombus;
import de.dfki.touchandwrite.shape.Shape;
import de.dfki.touchandwrite.shape.Triangle;

/**
 * Conversion methods for VisionObject primitives to Shape objects.
 * Also contains VisionObject specific constants.
 *
 */
public abstract class VisionObjectShapes {

  /**
   * Matched against the model label with String equals in the switch, so spelling, case and inner
   * spaces must match exactly.
   */
  public static final String SHAPE_LABEL_LINE = "line";
  public static final String SHAPE_LABEL_POLYLINE = "polyline";
  public static final String SHAPE_LABEL_POLYGON = "polygon";

  /**
   * All five triangle labels become the same Triangle type, so the subtype in the label is not
   * kept.
   */
  public static final String SHAPE_LABEL_TRIANGLE = "triangle";
  public static final String SHAPE_LABEL_ISOSCELES_TRIANGLE = "isosceles triangle";
  public static final String SHAPE_LABEL_RIGHT_TRIANGLE = "right triangle";
  public static final String SHAPE_LABEL_RIGHT_ISOSCELES_TRIANGLE = "right isosceles triangle";
  public static final String SHAPE_LABEL_EQUILATERAL_TRIANGLE = "equilateral triangle";
  public static final String SHAPE_LABEL_QUADRILATERAL = "quadrilateral";
  public static final String SHAPE_LABEL_TRAPEZOID = "trapezoid";
  public static final String SHAPE_LABEL_PARALLELORGRAM = "parallelogram";
  public static final String SHAPE_LABEL_RHOMBUS = "rhombus";
  public static final String SHAPE_LABEL_RECTANGLE = "rectangle";
  public static final String SHAPE_LABEL_SQUARE = "square";

  /**
   * Circle-like labels; both arc labels and the curved arrow labels are built as an EllipticArc
   * around a full Ellipse.
   */
  public static final String SHAPE_LABEL_ELLIPSE = "ellipse";
  public static final String SHAPE_LABEL_CIRCLE = "circle";
  public static final String SHAPE_LABEL_ARC_OF_ELLIPSE = "arc of ellipse";
  public static final String SHAPE_LABEL_ARC_OF_CIRCLE = "arc of circle";

  /**
   * Arrow labels keep only their line or arc geometry; the heads do not appear in the resulting
   * shape.
   */
  public static final String SHAPE_LABEL_ARROW = "arrow";
  public static final String SHAPE_LABEL_DOUBLE_ARROW = "double arrow";
  public static final String SHAPE_LABEL_POLYLINE_ARROW = "polyline arrow";
  public static final String SHAPE_LABEL_POLYLINE_DOUBLE_ARROW = "polyline double arrow";
  public static final String SHAPE_LABEL_CURVED_ARROW = "curved arrow";
  public static final String SHAPE_LABEL_CURVED_DOUBLE_ARROW = "curved double arrow";


  /**
   * Throws when a line, polyline or polygon result has no primitives; the other branches read
   * fixed indices without checking the count.
   */
  public static Shape convertToShape(ShapeRecognized recognized) throws Exception {
    Shape shape = null;

    ShapeModel model = recognized.getModel();
    String label = model.getLabel();


    // A String switch throws NullPointerException if the label is null.
    switch (label) {
      case SHAPE_LABEL_LINE:
        if (recognized.getPrimitiveCount() < 1) {
          throw new Exception("No primitves to reconstruct line!");
        }

        // Only the first primitive is read; any further primitives are neither converted nor
        // disposed here.
        ShapePrimitive primitive = recognized.getPrimitiveAt(0);

        if (!(primitive instanceof ShapeLine)) {
          throw new Exception("Unable to reconstruct line!");
        }

        ShapeLineData shapeLineData = ((ShapeLine) primitive).getData();
        shape = new LineSegment(shapeLineData.getP1().getX(), shapeLineData.getP1().getY(),
            shapeLineData.getP2().getX(), shapeLineData.getP2().getY());

        primitive.dispose();

        break;

      case SHAPE_LABEL_POLYLINE:
        int primitiveCount = recognized.getPrimitiveCount();
        if (primitiveCount < 1) {
          throw new Exception("No primitves to reconstruct line!");
        }

        OpenPolygon polygon = new OpenPolygon();
        // Each ShapeLine adds its start point, and the last index also adds its end point. For
        // example, lines A-B, B-C, C-D give the points A, B, C, D. Coordinates are truncated to
        // int. Non-line primitives add nothing but are still disposed.
        for (int i = 0; i < primitiveCount; i++) {
          ShapePrimitive primitive1 = recognized.getPrimitiveAt(i);
          if (primitive1 instanceof ShapeLine) {
            ShapeLineData data = ((ShapeLine) primitive1).getData();

            ShapePointData p1 = data.getP1();

            polygon.addPoint((int) p1.getX(), (int) p1.getY());
            if (i == primitiveCount - 1) {
              ShapePointData p2 = data.getP2();
              polygon.addPoint((int) p2.getX(), (int) p2.getY());
            }
          }

          primitive1.dispose();
        }

        shape = polygon;
        break;

      case SHAPE_LABEL_POLYGON:
      case SHAPE_LABEL_QUADRILATERAL:
      case SHAPE_LABEL_TRAPEZOID:
        primitiveCount = recognized.getPrimitiveCount();
        if (primitiveCount < 1) {
          throw new Exception("No primitves to reconstruct line!");
        }

        // Only start points are added because the polygon is closed. Four edges A-B, B-C, C-D, D-A
        // give four vertices A, B, C, D, and no end point is repeated.
        ClosedPolygon polygon1 = new ClosedPolygon();
        for (int i = 0; i < primitiveCount; i++) {
          ShapePrimitive primitive1 = recognized.getPrimitiveAt(i);
          if (primitive1 instanceof ShapeLine) {
            ShapeLineData data = ((ShapeLine) primitive1).getData();
            ShapePointData p1 = data.getP1();
            polygon1.addPoint((int) p1.getX(), (int) p1.getY());
          }

          primitive1.dispose();
        }

        shape = polygon1;
        break;

      case SHAPE_LABEL_TRIANGLE:
      case SHAPE_LABEL_ISOSCELES_TRIANGLE:
      case SHAPE_LABEL_RIGHT_TRIANGLE:
      case SHAPE_LABEL_RIGHT_ISOSCELES_TRIANGLE:
      case SHAPE_LABEL_EQUILATERAL_TRIANGLE:
        ShapePointData[] points = new ShapePointData[4];

        // The start points of the first three primitives become the corners, in primitive order.
        // The cast throws ClassCastException if any of them is not a ShapeLine.
        for (int i = 0; i < 3; i++) {
          ShapePrimitive primitive1 = recognized.getPrimitiveAt(i);
          points[i] = ((ShapeLine) primitive1).getData().getP1();
          primitive1.dispose();
        }

        shape = new Triangle(points[0].getX(), points[0].getY(), points[1].getX(), points[1].getY(),
            points[2].getX(), points[2].getY());
        break;

      case SHAPE_LABEL_PARALLELORGRAM:
        points = new ShapePointData[4];
        // The start points of four line primitives become the corners in primitive order, so the
        // corner order of the Parallelogram follows the recognizer's edge order.
        for (int i = 0; i < 4; i++) {
          ShapePrimitive primitive1 = recognized.getPrimitiveAt(i);
          points[i] = ((ShapeLine) primitive1).getData().getP1();
          primitive1.dispose();
        }

        shape = new Parallelogram(points[0].getX(), points[0].getY(), points[1].getX(),
            points[1].getY(), points[2].getX(), points[2].getY(),
            points[3].getX(), points[3].getY());
        break;

      case SHAPE_LABEL_RHOMBUS:
        points = new ShapePointData[4];
        for (int i = 0; i < 4; i++) {
          ShapePrimitive primitive1 = recognized.getPrimitiveAt(i);
          points[i] = ((ShapeLine) primitive1).getData().getP1();
          primitive1.dispose();
        }

        shape = new Rhombus(points[0].getX(), points[0].getY(), points[1].getX(),
            points[1].getY(), points[2].getX(), points[2].getY(),
            points[3].getX(), points[3].getY());
        break;

      case SHAPE_LABEL_RECTANGLE:
      // A square is built as a Rectangle from the same four edge start points.
      case SHAPE_LABEL_SQUARE:
        points = new ShapePointData[4];
        for (int i = 0; i < 4; i++) {
          ShapePrimitive primitive1 = recognized.getPrimitiveAt(i);
          points[i] = ((ShapeLine) primitive1).getData().getP1();
          primitive1.dispose();
        }

        shape = new Rectangle(points[0].getX(), points[0].getY(), points[1].getX(),
            points[1].getY(), points[2].getX(), points[2].getY(),
            points[3].getX(), points[3].getY());

        break;

      case SHAPE_LABEL_ELLIPSE:
        primitive = recognized.getPrimitiveAt(0);
        // The arc data is fetched before the primitive is disposed, and only that data object is
        // read afterwards.
        ShapeEllipticArcData data = ((ShapeEllipticArc) primitive).getData();
        primitive.dispose();

        shape = new Ellipse(data.getCenter().getX(), data.getCenter().getY(),
            data.getMinRadius(), data.getMaxRadius(), data.getOrientation());
        break;

      case SHAPE_LABEL_CIRCLE:
        primitive = recognized.getPrimitiveAt(0);
        data = ((ShapeEllipticArc) primitive).getData();
        primitive.dispose();

        // Only the min radius is used as the circle radius.
        shape = new Circle(data.getCenter().getX(), data.getCenter().getY(),
            data.getMinRadius());
        break;

      case SHAPE_LABEL_ARC_OF_ELLIPSE:
      case SHAPE_LABEL_ARC_OF_CIRCLE:
        primitive = recognized.getPrimitiveAt(0);
        data = ((ShapeEllipticArc) primitive).getData();
        primitive.dispose();

        // First and last angle bound the arc on the ellipse built from center, both radii and
        // orientation.
        shape = new EllipticArc(
            new Ellipse(data.getCenter().getX(), data.getCenter().getY(),
                data.getMinRadius(), data.getMaxRadius(), data.getOrientation()),
            data.getFirstAngle(), data.getLastAngle());
        break;

      case SHAPE_LABEL_ARROW:
      case SHAPE_LABEL_DOUBLE_ARROW:
        primitive = recognized.getPrimitiveAt(0);
        // The decorated line is reduced to its underlying shaft, so a single or double arrow
        // becomes a plain LineSegment from P1 to P2.
        shapeLineData = ((ShapeDecoratedLine) primitive).getData().getLine();
        shape = new LineSegment(shapeLineData.getP1().getX(),
            shapeLineData.getP1().getY(), shapeLineData.getP2().getX(),
            shapeLineData.getP2().getY());

        primitive.dispose();
        break;

      case SHAPE_LABEL_POLYLINE_ARROW:
      case SHAPE_LABEL_POLYLINE_DOUBLE_ARROW:
        primitiveCount = recognized.getPrimitiveCount();
        // Unlike the plain polyline, this branch does not check for zero primitives. With zero it
        // returns an empty OpenPolygon.
        OpenPolygon polygon2 = new OpenPolygon();
        for (int i = 0; i < primitiveCount; i++) {
          ShapePrimitive primitive1 = recognized.getPrimitiveAt(i);
          ShapeLineData data1;
          ShapePointData p1, p2;

          // arrow heads are ignored, only the line parts form the polyline
          if (primitive1 instanceof ShapeLine) {
            data1 = ((ShapeLine) primitive1).getData();
            p1 = data1.getP1();

            polygon2.addPoint((int) p1.getX(), (int) p1.getY());
            if (i == primitiveCount - 1) {
              p2 = data1.getP2();
              polygon2.addPoint((int) p2.getX(), (int) p2.getY());
            }
          } else if (primitive1 instanceof ShapeDecoratedLine) {
            data1 = ((ShapeDecoratedLine) primitive1).getData().getLine();
            p1 = data1.getP1();

            polygon2.addPoint((int) p1.getX(), (int) p1.getY());
            if (i == primitiveCount - 1) {
              p2 = data1.getP2();
              polygon2.addPoint((int) p2.getX(), (int) p2.getY());
            }
          }

          primitive1.dispose();
        }

        shape = polygon2;
        break;

      case SHAPE_LABEL_CURVED_ARROW:
      case SHAPE_LABEL_CURVED_DOUBLE_ARROW:
        primitive = recognized.getPrimitiveAt(0);
        // The arc is taken out of the decorated arc, so the curved arrow keeps only its curve.
        data = ((ShapeDecoratedEllipticArc) primitive).getData().getArc();

        primitive.dispose();

        shape = new EllipticArc(
            new Ellipse(data.getCenter().getX(), data.getCenter().getY(),
                data.getMinRadius(), data.getMaxRadius(), data.getOrientation()),
            data.getFirstAngle(), data.getLastAngle());
        break;

      // The label is printed to standard error and shape stays null, so callers get null for
      // unsupported labels.
      default:
        // TODO: we should log this
        System.err.println("UNKNOWN LABEL FOR RECOGNITION: " + label);
    }

    // Reached for every label that does not throw, including unknown ones, so the model is
    // disposed once per successful call.
    model.dispose();

    return shape;
  }
}
