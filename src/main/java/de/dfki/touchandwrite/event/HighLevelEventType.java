/*
 * Kinds of recognised high-level events from pen and touch input.
 */
package de.dfki.touchandwrite.event;

public enum HighLevelEventType {

    PEN_GESTURE_EVENT, PEN_HANDWRITING_EVENT, PEN_SHAPE_EVENT,TOUCH_GESTURE_EVENT;
	
}
