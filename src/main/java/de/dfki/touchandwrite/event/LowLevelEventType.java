/*
 * Kinds of raw input events: pen data and touch.
 */
package de.dfki.touchandwrite.event;

public enum LowLevelEventType {

    PENDATA_EVENT,TOUCH_EVENT;

}
