/*
 * Collects the shapes found for one pen device together with the strokes they came from. The
 * device address is fixed at construction, and shapes are appended in order to a list that
 * getShapes returns directly. Strokes stay null until setStrokes is called.
 */
package de.dfki.touchandwrite.shape;

import de.dfki.touchandwrite.input.pen.Trace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class ShapeDetectionResult implements Serializable {

    private static final long serialVersionUID = 6122336306086129303L;

    private List<Shape> shapes;
    private final String deviceAddress;
    private Queue<Trace> strokes;

    public ShapeDetectionResult(String device) {
        this.deviceAddress = device;
        shapes = new ArrayList<>();
    }

    public void setStrokes(Queue<Trace> strokes) {
        this.strokes = strokes;
    }

    public void addShape(Shape shape) {
        shapes.add(shape);
    }

    public List<Shape> getShapes() {
        return shapes;
    }

    public Queue<Trace> getStrokes() {
        return strokes;
    }

    public final String getDeviceAddress() {
        return deviceAddress;
    }
}
