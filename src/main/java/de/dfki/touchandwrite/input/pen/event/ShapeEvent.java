/*
 * High-level event that reports the shapes detected in pen input together with a queue of strokes.
 */
package de.dfki.touchandwrite.input.pen.event;

import de.dfki.touchandwrite.input.HighLevelEvent;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.shape.Shape;

import java.util.List;
import java.util.Queue;

public interface ShapeEvent extends HighLevelEvent {

	List<Shape> getDetectedShapes();

	Queue<Trace> getStrokes();

}
