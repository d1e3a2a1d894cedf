/*
 * Callback for zoom events, fitting GestureProcessor's listener bound through GestureListener.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.listeners;

import de.dfki.touchandwrite.analyser.touch.gestures.events.ZoomEvent;

public interface ZoomGestureListener extends GestureListener {

    void zoomActionPerformed(ZoomEvent event);
}
