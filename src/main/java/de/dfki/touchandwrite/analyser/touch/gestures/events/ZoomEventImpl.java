/*
 * Holds one zoom step: its distance and ratio values plus the two touches. The gesture state, the
 * timestamp and the fixed device data come from AbstractTouchEvent. All of its own fields are
 * final and set only in the constructor.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.events;

import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;

public class ZoomEventImpl extends AbstractTouchEvent implements ZoomEvent {

    private static final long serialVersionUID = 6835263872220287075L;
    private final float zoomDistance;
    private final float zoomRatio;
    private final TouchEvent firstTouch;
    private final TouchEvent secondTouch;

    public ZoomEventImpl(float zoomDistance, float zoomRatio, GestureState state, TouchEvent firstTouch, TouchEvent secondTouch) {
        super(state);
        this.zoomDistance = zoomDistance;
        this.zoomRatio = zoomRatio;
        this.firstTouch = firstTouch;
        this.secondTouch = secondTouch;
    }

    public float getZoomDistance() {
        return zoomDistance;
    }

    /**
     * Only the distance and the ratio appear in the text; the two touches are left out.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ZoomEventImpl");
        sb.append(" [zoomDistance=").append(zoomDistance);
        sb.append(", zoomRatio=").append(zoomRatio);
        sb.append("]");
        return sb.toString();
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public TouchEvent getFirstTouch() {
        return firstTouch;
    }

    public TouchEvent getSecondTouch() {
        return secondTouch;
    }
}
