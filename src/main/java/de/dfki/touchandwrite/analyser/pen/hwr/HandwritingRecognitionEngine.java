/*
 * Declares the contract for a handwriting engine: initialize it from a configuration, preprocess
 * traces, recognize a trace queue into a result set, and release it with unInitialize.
 */
package de.dfki.touchandwrite.analyser.pen.hwr;

import de.dfki.touchandwrite.conf.HandwritingEngineConfig;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.hwr.HWRResultSet;

import java.util.Queue;

/**
 * This interface abstracts from underlying implementations of handwriting
 * recognition engines.
 * 
 */
public interface HandwritingRecognitionEngine {

	Queue<Trace> preprocessing(Queue<Trace> traces);

	HWRResultSet recognize(Queue<Trace> traces);

	void initialize(HandwritingEngineConfig conf);
	
	void unInitialize();
}
