/*
 * Contract for a one-finger drag: the movement since the last report, the point it started from,
 * and the touch's ID.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.events;

import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.math.Vector2f;

public interface DragEvent extends TouchGestureEvent {

    Vector2f getTranslation();

    Vector2f getOrigin();
    
    int getTouchID();

}
