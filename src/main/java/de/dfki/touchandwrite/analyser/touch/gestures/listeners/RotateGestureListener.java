/*
 * Callback for rotation events, fitting GestureProcessor's listener bound through GestureListener.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.listeners;

import de.dfki.touchandwrite.analyser.touch.gestures.events.RotationGestureEvent;

public interface RotateGestureListener extends GestureListener {

    void rotateActionPerformed(RotationGestureEvent event);
}
