/*
 * Marker type with no methods that bounds the listener type GestureProcessor accepts.
 */
package de.dfki.touchandwrite.analyser.touch.gestures.listeners;

public interface GestureListener {
}
