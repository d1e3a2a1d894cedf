/*
 * Callbacks for touch input, delivering single touch events, batches of touch events that arrive
 * together, or recognised touch gestures.
 */
package de.dfki.touchandwrite.remote.event;

import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;

import java.util.List;

public interface TouchEventListener {
    void newTouchEvent(TouchEvent touchEvent);

    void newTouchEvents(List<TouchEvent> touchEvents);

    void newGestureEvent(TouchGestureEvent touchGestureEvent);
}
