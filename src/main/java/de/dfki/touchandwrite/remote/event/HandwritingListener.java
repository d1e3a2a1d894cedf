/*
 * Callbacks for pen input: recognised gestures and shapes, handwriting recognition results, and
 * raw pen samples carrying device address, instance id, pressure, distance, event type, timestamp
 * and window.
 */
package de.dfki.touchandwrite.remote.event;

import de.dfki.touchandwrite.input.pen.data.PenEventDataType;
import de.dfki.touchandwrite.input.pen.event.GestureEvent;
import de.dfki.touchandwrite.input.pen.event.ShapeEvent;
import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEvent;

public interface HandwritingListener {
    void onGestureEvent(GestureEvent gestureEvent);

    void onShapeEvent(ShapeEvent shapeEvent);

    void onPenEvent(String deviceAddress, int instanceId, int pressure, float distance, PenEventDataType type,
                    long timeStamp, String window);

    void onHandwritingResult(HandwritingRecognitionEvent recognitionEvent);
}
