/*
 * A recognized pen gesture as a high-level event, with its type, the recognizer's confidence and
 * the traces it came from.
 */
package de.dfki.touchandwrite.input.pen.event;

import de.dfki.touchandwrite.input.HighLevelEvent;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.gesture.GestureType;

import java.util.Collection;

public interface GestureEvent extends HighLevelEvent {

	GestureType getGestureType();

	double getConfidence();

	Collection<Trace> resultForTraces();
	
}
