/*
 * Contract for a two-finger zoom: a distance value, a ratio value, and the two touch events
 * involved.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.events;

import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;

public interface ZoomEvent extends TouchGestureEvent {

    float getZoomDistance();

    float getZoomRatio();

    TouchEvent getFirstTouch();

    TouchEvent getSecondTouch();

}
