/*
 * Carries one drag step for a single touch ID. DragGestureProcessor builds it with a zero
 * translation on begin and end, and with the step difference on updates.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.events;

import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.math.Vector2f;

public class DragEventImpl extends AbstractTouchEvent implements DragEvent {

    private static final long serialVersionUID = 3837146306484908262L;
    /**
     * Current position minus the previously recorded one, e.g. from (10,10) to (13,14) gives
     * (3,4).
     */
    private Vector2f translation;
    /**
     * Point the translation is measured from: the previous recorded point on updates, and the
     * touch's own point on begin and end.
     */
    private Vector2f origin;
    private int touchID;

    public DragEventImpl(GestureState state, Vector2f translation, Vector2f origin, int touchID) {
        super(state);
        this.translation = translation;
        this.origin = origin;
        this.touchID = touchID;
    }

    public int getTouchID() {
        return touchID;
    }

    @Override
    public Vector2f getTranslation() {
        return translation;
    }

    @Override
    public Vector2f getOrigin() {
        return origin;
    }

    @Override
    public String toString() {
        return "DragEventImpl{" +
                "translation=" + translation +
                ", origin=" + origin +
                ", touchID=" + touchID +
                '}';
    }
}
