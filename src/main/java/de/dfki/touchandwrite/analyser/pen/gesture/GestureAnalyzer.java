package de.dfki.touchandwrite.analyser.pen.gesture;

import de.dfki.touchandwrite.analyser.pen.PenCache;
import de.dfki.touchandwrite.conf.GestureRecognitionConfig;
import de.dfki.touchandwrite.input.pen.gesture.GestureRecognitionResultSet;

/**
 * This class provides gesture analysis for the traces of a pen cache. The
 * recognizer is currently not invoked, so the result set contains no gestures.
 * 
 */
public class GestureAnalyzer {
	/**
	 * Created in the constructor but never initialized or called by recognize.
	 */
	protected PenGestureRecognizer recognizer;
	protected GestureRecognitionConfig conf;

	public GestureAnalyzer(GestureRecognitionConfig gestureRecognition) {
		this.conf = gestureRecognition;
		// TODO create factory, by which a recognition engine can be produced
		this.recognizer = new IGestureRecognizer();
	}

	public void init() {
		// XXX add initializing stuff at this place
	}

	/**
	 * Wraps the cache's traces in a result set without running any recognition, so the set holds
	 * no gestures.
	 */
	public GestureRecognitionResultSet recognize(PenCache cache) {
		GestureRecognitionResultSet set = new GestureRecognitionResultSet(cache.getTraces());
		return set;
	}

}
