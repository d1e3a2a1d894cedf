/*
 * Pen sample states: session start, pen up, pen down and pen move.
 */
package de.dfki.touchandwrite.input.pen.data;

public enum PenEventDataType {
	NEW_SESSION, PEN_UP, PEN_DOWN, PEN_MOVE;
}
