/*
 * High-level event that carries a handwriting recognition result set together with the bounding
 * box and traces it covers.
 */
package de.dfki.touchandwrite.input.pen.hwr;

import de.dfki.touchandwrite.input.HighLevelEvent;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.shape.BoundingBox;

import java.util.Collection;

public interface HandwritingRecognitionEvent extends HighLevelEvent {

	public abstract HWRResultSet getHWRResultSet();

	public abstract BoundingBox getBoundingBox();

	public abstract Collection<Trace> getTraces();

}
