/*
 * Callback that DragGestureProcessor calls once for each drag begin, update and end.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.listeners;

import de.dfki.touchandwrite.analyser.touch.gestures.events.DragEvent;

public interface DragGestureListener extends GestureListener {

    void dragActionPerformed(DragEvent event);
}
