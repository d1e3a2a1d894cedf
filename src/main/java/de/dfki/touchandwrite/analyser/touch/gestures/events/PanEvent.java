/*
 * Contract for a two-finger pan: the shift of the midpoint between the fingers, plus the two touch
 * events involved.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.events;

import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.math.Vector2f;

public interface PanEvent extends TouchGestureEvent {

    Vector2f getTranslation();

    TouchEvent getFirstTouch();

    TouchEvent getSecondTouch();
}
