/*
 * Callback that PanGestureProcessor calls when a pan begins, updates or ends.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.listeners;

import de.dfki.touchandwrite.analyser.touch.gestures.events.PanEvent;

public interface PanGestureListener extends GestureListener {

    void panActionPerformed(PanEvent event);

}
