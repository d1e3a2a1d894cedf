/*
 * The single gesture kind that gesture events carry.
 */
package de.dfki.touchandwrite.input.pen.gesture;

public enum GestureType {
	ANNOTATION_LEFT
}
