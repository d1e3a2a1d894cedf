/*
 * Contract for a two-finger rotation: the angle turned, the point turned around, and the two touch
 * events that produced it.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.events;

import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.math.Vector2f;

public interface RotationGestureEvent extends TouchGestureEvent {

    float getRotation();

    Vector2f getPivotPoint();
    
    TouchEvent getFirstTouch();

    TouchEvent getSecondTouch();
}
