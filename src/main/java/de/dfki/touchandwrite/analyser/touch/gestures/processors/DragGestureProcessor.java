/*
 * Turns raw touch begin, update and end calls into drag events for each touch. A shared map keeps
 * each touch ID's last reported position. Begin records it, update measures the step from it and
 * moves it forward, and end drops it. All three methods lock that map, so for any one touch the
 * calls are handled one at a time. Updates or ends for an ID with no earlier begin are ignored.
 * Each event reaches listeners through fireGestureEvent.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.processors;

import de.dfki.touchandwrite.analyser.touch.gestures.events.DragEvent;
import de.dfki.touchandwrite.analyser.touch.gestures.events.DragEventImpl;
import de.dfki.touchandwrite.analyser.touch.gestures.listeners.DragGestureListener;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.math.Vector2f;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DragGestureProcessor extends GestureProcessor<DragGestureListener, DragEvent> {

    private static final Logger logger = LoggerFactory.getLogger(DragGestureProcessor.class);

    /**
     * Keyed by touch ID; holds the point the next translation is measured from.
     */
    protected final Map<Integer, Vector2f> previousTouchPositions = Collections.synchronizedMap(new HashMap<Integer, Vector2f>());

    public DragGestureProcessor() {
    }

    @Override
    public void gestureBegin(TouchEvent event) {
        synchronized (previousTouchPositions) {
            try {
                // A begin for an ID already present overwrites its stored point, and a begin event
                // with zero translation is still fired.
                previousTouchPositions.put(event.getID(), new Vector2f(event.getX(), event.getY()));
                fireGestureEvent(new DragEventImpl(TouchGestureEvent.GestureState.GESTURE_BEGIN, new Vector2f(0.0f, 0.0f), new Vector2f(event.getX(), event.getY()), event.getID()));
            } catch (ConcurrentModificationException e) {
                logger.error("", e);
            }
        }
    }

    @Override
    public void gestureUpdate(TouchEvent event) {
        synchronized (previousTouchPositions) {
            try {
                // An update with no earlier begin for this ID produces nothing.
                if (previousTouchPositions.containsKey(event.getID())) {
                    Vector2f currentPosition = new Vector2f(event.getX(), event.getY());
                    Vector2f previousPosition = previousTouchPositions.get(event.getID());

                    Vector2f translation = currentPosition.subtract(previousPosition);

                    // Zero movement fires nothing and keeps the stored point. For example, stored
                    // (5,5) and current (8,5) give translation (3,0) with origin (5,5), and (8,5)
                    // is then stored.
                    if (translation.x != 0 || translation.y != 0) {
                        fireGestureEvent(new DragEventImpl(TouchGestureEvent.GestureState.GESTURE_UPDATE, translation, new Vector2f(previousPosition.x, previousPosition.y), event.getID()));
                        // Stored only after a real move, so the next step is measured from this
                        // point.
                        previousTouchPositions.put(event.getID(), currentPosition);
                    }
                }
            } catch (ConcurrentModificationException e) {
                logger.error("", e);
            }
        }
    }

    @Override
    public void gestureEnd(TouchEvent event) {
        synchronized (previousTouchPositions) {
            try {
                // An unknown ID is ignored. Otherwise end fires once, with zero translation and
                // the final point as origin, then forgets the ID, so a repeated end does nothing.
                if (previousTouchPositions.containsKey(event.getID())) {
                    fireGestureEvent(new DragEventImpl(TouchGestureEvent.GestureState.GESTURE_END, new Vector2f(0.0f, 0.0f), new Vector2f(event.getX(), event.getY()), event.getID()));
                    previousTouchPositions.remove(event.getID());
                }
            } catch (ConcurrentModificationException e) {
                logger.error("", e);
            }
        }
    }

    @Override
    protected void fireGestureEvent(DragEvent gestureEvent) {
        // Listeners run on the calling thread while the caller holds the map lock, so a slow
        // listener delays every other gesture call.
        for (DragGestureListener listener : gestureListeners) {
            listener.dragActionPerformed(gestureEvent);
        }
    }
}
