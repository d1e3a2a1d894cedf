/*
 * Callbacks for pen consumers, one method per event kind: gestures, handwriting results, shapes
 * and raw pen samples.
 */
package de.dfki.touchandwrite.input.pen.event;

import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEvent;

public interface PenEventListener {

	public void newGestureEvent(GestureEvent event);

	public void newHandwritingRecognitionEvent(HandwritingRecognitionEvent event);
	public void newShapeEvent(ShapeEvent event);

	public void newPenEvent(PenEventData event);

}
