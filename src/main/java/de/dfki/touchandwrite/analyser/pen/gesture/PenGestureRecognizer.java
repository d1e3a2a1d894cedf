package de.dfki.touchandwrite.analyser.pen.gesture;

import de.dfki.touchandwrite.analyser.pen.PenCache;
import de.dfki.touchandwrite.input.pen.gesture.GestureRecognitionResultSet;

/**
 * This interface abstracts from underlying implementation of gesture
 * recognition engines.
 * 
 */
public interface PenGestureRecognizer {
	/**
	 * Prepares the recognition engine; call it before recognize.
	 */
	public void init();

	/**
	 * Recognizes gestures in the traces held by the cache.
	 */
	public GestureRecognitionResultSet recognize(PenCache cache);

}
