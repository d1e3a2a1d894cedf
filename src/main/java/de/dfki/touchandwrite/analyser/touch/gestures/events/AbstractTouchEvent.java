/*
 * Base for touch gesture events. It fixes the area to "DEFAULT", the device address to "TOUCH" and
 * the event type to a touch gesture event. Subclasses pass the gesture state through the
 * constructor and add their own data.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.events;

import de.dfki.touchandwrite.event.HighLevelEventType;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;

public abstract class AbstractTouchEvent implements TouchGestureEvent {

    private static final long serialVersionUID = -2220691327144658817L;
    protected final GestureState state;

    /**
     * Set when the object is built, so getTimestamp reports when the event was created, not when
     * the touch happened.
     */
    private long timestamp = System.currentTimeMillis();

    public AbstractTouchEvent(GestureState state) {
        this.state = state;
    }

    public GestureState getState() {
        return state;
    }

    @Override
    public String getArea() {
        return "DEFAULT";
    }

    @Override
    public String getDeviceAddress() {
        return "TOUCH";
    }

    @Override
    public HighLevelEventType getEventType() {
        return HighLevelEventType.TOUCH_GESTURE_EVENT;
    }


    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
