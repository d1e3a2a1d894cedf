package de.dfki.touchandwrite.analyser.touch.gestures.processors;

import de.dfki.touchandwrite.analyser.touch.gestures.events.PanEvent;
import de.dfki.touchandwrite.analyser.touch.gestures.events.PanEventImpl;
import de.dfki.touchandwrite.analyser.touch.gestures.listeners.PanGestureListener;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.math.Vector2f;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Pairs up two touches that start within detectRadius of each other and reports how their midpoint
 * moves. At most two touches are locked at once; the rest wait in unusedTouchEvents.
 */
public class PanGestureProcessor extends GestureProcessor<PanGestureListener, PanEvent> {

    private static final Logger logger = Logger.getLogger(PanGestureProcessor.class.getName());

    /**
     * Distance in touch coordinates within which two touches count as a pair; the default is 10.
     */
    private float detectRadius;

    /**
     * For each locked id, holds the touch before the latest one, used as the baseline for the
     * update translation.
     */
    protected final Map<Integer, TouchEvent> oldLockedTouchEvents;
    /**
     * Holds the pair being panned: zero or two entries between calls, and briefly one while
     * gestureEnd runs.
     */
    protected final Map<Integer, TouchEvent> currentLockedTouchEvents;
    /**
     * Touches waiting for a partner, or left over once two touches are locked.
     */
    protected final Map<Integer, TouchEvent> unusedTouchEvents;

    public PanGestureProcessor(float detectRadius) {
        this.detectRadius = detectRadius;
        this.oldLockedTouchEvents = Collections.synchronizedMap(new HashMap<Integer, TouchEvent>());
        this.currentLockedTouchEvents = Collections.synchronizedMap(new HashMap<Integer, TouchEvent>());
        this.unusedTouchEvents = Collections.synchronizedMap(new HashMap<Integer, TouchEvent>());
    }

    /**
     * Uses the default detect radius of 10.
     */
    public PanGestureProcessor() {
        this(10);
    }

    /**
     * If there is an old version of the event, it will be stored in <tt>oldLockedTouchEvents</tt> as an old event.
     * A newer event will replace the old version of the same event in <tt>unusedTouchEvents</tt>
     * @param event e
     */
    private void refreshEventMaps(TouchEvent event) {
        // Moves the previous locked touch to the baseline map before storing the new one. The
        // update delta then always covers exactly one step.
        if (currentLockedTouchEvents.containsKey(event.getID())) {
            oldLockedTouchEvents.put(event.getID(), currentLockedTouchEvents.get(event.getID()));
            currentLockedTouchEvents.put(event.getID(), event);
        }
        synchronized (unusedTouchEvents) {
            // Only ids that are already waiting get refreshed; unknown ids are not added here.
            if (unusedTouchEvents.containsKey(event.getID()) && !unusedTouchEvents.get(event.getID()).equals(event)) {
                unusedTouchEvents.put(event.getID(), event);
            }
        }
    }

    /**
     * Locks are taken in the order current, then unused, then old. gestureEnd takes old before
     * unused, so mixing these calls across threads can deadlock.
     */
    public void gestureBegin(TouchEvent event) {
        synchronized (currentLockedTouchEvents) {
            synchronized (unusedTouchEvents) {
                synchronized (oldLockedTouchEvents) {
                    refreshEventMaps(event);

                    // end every locked touch that is older than MAX_EVENT_TIME
                    List<TouchEvent> ends = new LinkedList<TouchEvent>();
                    for (TouchEvent lockedEvent : currentLockedTouchEvents.values()) {
                        // A locked touch whose last event is more than MAX_EVENT_TIME (1000 ms)
                        // old counts as stale and is ended, which frees a slot.
                        if (System.currentTimeMillis() - lockedEvent.getTimestamp() > MAX_EVENT_TIME) {
                            ends.add(lockedEvent);
                        }
                    }
                    // Collected first and ended after the loop, because gestureEnd changes
                    // currentLockedTouchEvents and would break iteration over its values.
                    for (TouchEvent lockedEvent : ends) {
                        gestureEnd(lockedEvent);
                    }

                    /*
                        There are already two events locked, so the new one may not be added to
                        currentLockedTouchEvents and should be added to unusedTouchEvents if not already added there.
                    */
                    if (currentLockedTouchEvents.size() >= 2 && !unusedTouchEvents.containsKey(event.getID()) && !currentLockedTouchEvents.containsKey(event.getID())) {
                        // Both slots are taken, so the new touch only waits.
                        unusedTouchEvents.put(event.getID(), event);

                        /*
                            A new pan gesture may start when one or zero touch events are involved
                            in the scrolling gesture in currentLockedEvents, but never on two.
                        */
                    } else if (!unusedTouchEvents.containsKey(event.getID()) && !currentLockedTouchEvents.containsKey(event.getID())) {
                        // A pair forms only when exactly one touch is waiting. With zero or
                        // several waiting, the new touch just waits as well.
                        if (unusedTouchEvents.size() == 1) {
                            // Relies on the map holding a single key, checked above.
                            TouchEvent otherEvent = unusedTouchEvents.get(unusedTouchEvents.keySet().iterator().next());

                            Vector2f pos1 = new Vector2f(event.getX(), event.getY());
                            Vector2f pos2 = new Vector2f(otherEvent.getX(), otherEvent.getY());
                            float newDistance = pos2.distance(pos1);

                            // For example, with touches at (0,0) and (6,8) the distance is 10,
                            // which is not below the default radius of 10, so no pair forms.
                            if (newDistance < this.detectRadius) {
                                currentLockedTouchEvents.put(otherEvent.getID(), otherEvent);
                                currentLockedTouchEvents.put(event.getID(), event);
                                // The baselines start equal to the current touches, so the first
                                // update measures from the starting positions.
                                oldLockedTouchEvents.put(otherEvent.getID(), otherEvent);
                                oldLockedTouchEvents.put(event.getID(), event);
                                unusedTouchEvents.remove(otherEvent.getID());
                                // The begin event is fired with the new touch in both slots and a
                                // zero translation.
                                fireGestureEvent(new PanEventImpl(new Vector2f(), TouchGestureEvent.GestureState.GESTURE_BEGIN, event, event));
                            } else {
                                // Touches that are too far apart go unpaired, and the new one
                                // waits as well.
                                unusedTouchEvents.put(event.getID(), event);
                            }
                        } else {
                            unusedTouchEvents.put(event.getID(), event);
                        }
                    }
                }
            }
        }
    }

    public void gestureUpdate(TouchEvent event) {
        synchronized (currentLockedTouchEvents) {
            synchronized (unusedTouchEvents) {
                refreshEventMaps(event);
            }

            // Only updates from one of the two locked touches produce pan events.
            if (currentLockedTouchEvents.size() == 2 && currentLockedTouchEvents.containsKey(event.getID())) {
                // The order of HashMap keys is arbitrary, so which touch is first is not stable.
                // The translation is worked out from whichever touch moved.
                Iterator<Integer> iterator = currentLockedTouchEvents.keySet().iterator();
                TouchEvent firstEvent = currentLockedTouchEvents.get(iterator.next());
                TouchEvent secondEvent = currentLockedTouchEvents.get(iterator.next());

                Vector2f distance;
                synchronized (oldLockedTouchEvents) {
                    // Only the touch in this event moved; the other is held still.
                    distance = firstEvent.equals(event) ? getTranslationVector(firstEvent, secondEvent) : getTranslationVector(secondEvent, firstEvent);
                }

                // A zero movement fires no update.
                if (distance.x != 0 || distance.y != 0) {
                    fireGestureEvent(new PanEventImpl(distance, TouchGestureEvent.GestureState.GESTURE_UPDATE, firstEvent, secondEvent));
                }
            }
        }
    }

    /**
     * Finds the midpoint shift when one finger moves, which is half of that finger's move. For
     * example, the other finger at (0,0) and the moving one going from (10,0) to (14,0) shift the
     * midpoint from (5,0) to (7,0), giving (2,0).
     */
    private Vector2f getTranslationVector(TouchEvent eventInMotion, TouchEvent otherEvent) {
        // Requires a baseline for the moving id, which both the pairing and refreshEventMaps
        // provide.
        TouchEvent oldEvent = oldLockedTouchEvents.get(eventInMotion.getID());
        Vector2f firstFingerOldPosition = new Vector2f(oldEvent.getX(), oldEvent.getY());
        Vector2f secondFingerPosition = new Vector2f(otherEvent.getX(), otherEvent.getY());
        Vector2f firstFingerNewPosition = new Vector2f(eventInMotion.getX(), eventInMotion.getY());
        Vector2f oldMidPoint = getMiddlePointBetweenFingers(secondFingerPosition, firstFingerOldPosition);
        Vector2f newMidPoint = getMiddlePointBetweenFingers(secondFingerPosition, firstFingerNewPosition);
        return newMidPoint.subtract(oldMidPoint);
    }

    /**
     * Returns the midpoint; the variable called unitVector is only half the difference between the
     * fingers, not of unit length.
     */
    private Vector2f getMiddlePointBetweenFingers(Vector2f firstFinger, Vector2f secondFinger) {
        Vector2f unitVector = secondFinger.subtract(firstFinger);
        // Changes the vector in place; this is fine because subtract returned a new vector.
        unitVector.multLocal(0.5f);
        return new Vector2f(firstFinger.getX() + unitVector.getX(), firstFinger.getY() + unitVector.getY());

    }

    public void gestureEnd(TouchEvent event) {
        synchronized (currentLockedTouchEvents) {
            synchronized (oldLockedTouchEvents) {
                synchronized (unusedTouchEvents) {

                    /*
                        currentLockedTouchEvents.size() is 2 at this point, if the map contains the end event.
                        If the event was locked then first of all it should be removed from currentLockedTouchEvents and
                        oldLockedTouchEvents maps. Now remainingEvent is the Touch Event there is not affected by the end event.

                        If unusedTouchEvents.size() > 0 and one other event comes within detectRadius distance from
                        remainingEvent, currentLockedTouchEvents will be added by this new event as a replacement
                        for the end event.

                        If unusedTouchEvents.size() == 0 or no other event comes within detectRadius distance from
                        remainingEvent, remainingEvent will be added to unusedTouchEvents and all maps except
                        unusedTouchEvents will be cleared, because we have no active scrolling gesture then.
                    */
                    if (currentLockedTouchEvents.size() == 2 && currentLockedTouchEvents.containsKey(event.getID())) {
                        // Removing the id leaves exactly one locked touch, which is read next.
                        currentLockedTouchEvents.remove(event.getID());
                        oldLockedTouchEvents.remove(event.getID());

                        TouchEvent remainingEvent = currentLockedTouchEvents.get(currentLockedTouchEvents.keySet().iterator().next());
                        if (unusedTouchEvents.size() > 0) {
                            // Only the first waiting touch in map order is tried as a partner.
                            TouchEvent futureEvent = unusedTouchEvents.get(unusedTouchEvents.keySet().iterator().next());

                            Vector2f pos1 = new Vector2f(remainingEvent.getX(), remainingEvent.getY());
                            Vector2f pos2 = new Vector2f(futureEvent.getX(), futureEvent.getY());
                            float newDistance = pos2.distance(pos1);

                            if (newDistance < detectRadius) {
                                // The replacement has no baseline in oldLockedTouchEvents, so an
                                // update from it before a refresh fails in getTranslationVector.
                                currentLockedTouchEvents.put(futureEvent.getID(), futureEvent);
                                unusedTouchEvents.remove(futureEvent.getID());
                            } else {
                                // The remaining touch goes back to waiting, so it can pair again
                                // later.
                                unusedTouchEvents.put(remainingEvent.getID(), remainingEvent);
                                currentLockedTouchEvents.clear();
                                oldLockedTouchEvents.clear();
                                // The end event carries the lifted touch in both slots.
                                fireGestureEvent(new PanEventImpl(new Vector2f(), TouchGestureEvent.GestureState.GESTURE_END, event, event));
                            }
                        } else {
                            unusedTouchEvents.put(remainingEvent.getID(), remainingEvent);
                            currentLockedTouchEvents.clear();
                            oldLockedTouchEvents.clear();
                            fireGestureEvent(new PanEventImpl(new Vector2f(), TouchGestureEvent.GestureState.GESTURE_END, event, event));
                        }

                    /*
                     * In this case, the end event was added to unusedTouchEvents only, because it was not locked.
                     * No gesture event will be thrown here and the end event will be removed
                     * from unusedTouchEvents as well.
                     */
                    } else {
                        // Touches that were never locked fire nothing; they just stop waiting.
                        if (unusedTouchEvents.containsKey(event.getID())) {
                            unusedTouchEvents.remove(event.getID());
                        }
                    }
                }
            }
        }
    }

    protected void fireGestureEvent(PanEvent gestureEvent) {
        // Throws NullPointerException when no listener has been added.
        for (PanGestureListener listener : gestureListeners) {
            listener.panActionPerformed(gestureEvent);
        }
    }
}
