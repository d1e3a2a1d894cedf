/*
 * Base for gesture processors. Subclasses receive touch begin, update and end calls and report the
 * gestures they recognise to listeners of type L through fireGestureEvent. Listener registration
 * lives here, and the list is created on the first add.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.processors;

import de.dfki.touchandwrite.analyser.touch.gestures.listeners.GestureListener;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;

import java.util.ArrayList;
import java.util.List;

public abstract class GestureProcessor<L extends GestureListener, E extends TouchGestureEvent> {

    /**
     * Stays null until the first addGestureListener call.
     */
    protected List<L> gestureListeners;
    /**
     * This duration {@value} milliseconds defines the amount of time after which a gesture will be considered to have ended.
     */
    protected static final long MAX_EVENT_TIME = 1000;

    public abstract void gestureBegin(TouchEvent event);

    public abstract void gestureUpdate(TouchEvent event);

    public abstract void gestureEnd(TouchEvent event);

    protected abstract void fireGestureEvent(E gestureEvent);

    public void addGestureListener(L listener) {
        // Created on first use. The same listener added twice is kept twice and gets each event
        // twice.
        if (gestureListeners == null) {
            gestureListeners = new ArrayList<L>();
        }
        gestureListeners.add(listener);
    }

    public void removeGestureListener(L listener) {
        // Removing before any add does nothing; otherwise only the first matching copy is removed.
        if (gestureListeners != null) {
            gestureListeners.remove(listener);
        }
    }
}
