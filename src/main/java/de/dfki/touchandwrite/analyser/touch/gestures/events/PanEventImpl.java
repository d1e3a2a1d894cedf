/*
 * Pan event that does not extend AbstractTouchEvent but repeats its fixed area, device address and
 * event type. It holds the midpoint translation and the two touches, all set once in the
 * constructor.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.events;

import de.dfki.touchandwrite.event.HighLevelEventType;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.math.Vector2f;

public class PanEventImpl implements PanEvent {

    private static final long serialVersionUID = 2911867214853332189L;
    /**
     * Shift of the midpoint between the two locked fingers; PanGestureProcessor passes a freshly
     * constructed vector on begin and end.
     */
    private final Vector2f translation;
    private final GestureState state;
    /**
     * Set at construction, so it marks when this event object was made.
     */
    private long timestamp = System.currentTimeMillis();
    /**
     * On begin and end, PanGestureProcessor passes the same touch as both first and second, so the
     * two may be one object.
     */
    private final TouchEvent firstTouch;
    private final TouchEvent secondTouch;

    public PanEventImpl(Vector2f translation, GestureState state, TouchEvent firstTouch, TouchEvent secondTouch) {
        this.translation = translation;
        this.state = state;
        this.firstTouch = firstTouch;
        this.secondTouch = secondTouch;
    }

    public TouchEvent getFirstTouch() {
        return firstTouch;
    }

    public TouchEvent getSecondTouch() {
        return secondTouch;
    }

    public GestureState getState() {
        return state;
    }

    public Vector2f getTranslation() {
        return translation;
    }

    public String getArea() {
        return "DEFAULT";
    }

    public String getDeviceAddress() {
        return "TOUCH";
    }

    public HighLevelEventType getEventType() {
        return HighLevelEventType.TOUCH_GESTURE_EVENT;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }
}
