package de.dfki.touchandwrite.input.touch.event;

/**
 * These are the life stages of one touch contact, in order from first contact to release.
 */
public enum TouchState {
	TOUCH_BIRTH,   // first contact with the display
	TOUCH_LIVING,  // touch is moving over the surface / touch is still active
	TOUCH_DEAD	 // touch left the display
}
