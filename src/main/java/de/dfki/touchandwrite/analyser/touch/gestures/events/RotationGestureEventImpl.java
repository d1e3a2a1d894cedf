/*
 * Holds a rotation angle, a pivot point and the two touches for one rotation step. The gesture
 * state, the creation timestamp and the fixed area, device and type values come from
 * AbstractTouchEvent.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.events;

import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.math.Vector2f;

public class RotationGestureEventImpl extends AbstractTouchEvent implements RotationGestureEvent {

    private static final long serialVersionUID = -5030195433724692098L;
    /**
     * Stored exactly as the constructor's rotationAngle, and getRotation returns it unchanged.
     */
    private float angleRadians;
    private Vector2f pivotPoint;
    private final TouchEvent firstTouch;
    private final TouchEvent secondTouch;

    public RotationGestureEventImpl(float rotationAngle, Vector2f pivot, GestureState state, TouchEvent firstTouch, TouchEvent secondTouch) {
        super(state);
        this.angleRadians = rotationAngle;
        this.pivotPoint = pivot;
        this.firstTouch = firstTouch;
        this.secondTouch = secondTouch;
    }

    public TouchEvent getFirstTouch() {
        return firstTouch;
    }

    public TouchEvent getSecondTouch() {
        return secondTouch;
    }

    public Vector2f getPivotPoint() {
        return pivotPoint;
    }

    public float getRotation() {
        return this.angleRadians;
    }

    /**
     * Only the angle and the pivot appear in the text; the two touches are left out.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("RotationGestureEventImpl");
        sb.append(" [angleRadians=").append(angleRadians).append(", ");
        // A null pivot is skipped, giving text such as "RotationGestureEventImpl
        // [angleRadians=0.5, ]".
        if (pivotPoint != null) {
            sb.append("pivotPoint=").append(pivotPoint);
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public GestureState getState() {
        return state;
    }
}
