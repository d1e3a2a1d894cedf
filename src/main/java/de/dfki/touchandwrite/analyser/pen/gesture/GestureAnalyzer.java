package de.dfki.touchandwrite.analyser.pen.gesture;

import de.dfki.touchandwrite.analyser.pen.PenCache;
import de.dfki.touchandwrite.conf.GestureRecognitionConfig;
import de.dfki.touchandwrite.input.pen.gesture.GestureRecognitionResultSet;

/**
 * This class provides gesture analysis for the traces of a pen cache.
 * 
 */
public class GestureAnalyzer {
	protected PenGestureRecognizer recognizer;
	protected GestureRecognitionConfig conf;

	public GestureAnalyzer(GestureRecognitionConfig gestureRecognition) {
		this.conf = gestureRecognition;
		// TODO create factory, by which a recognition engine can be produced
		this.recognizer = new IGestureRecognizer();
	}

	public void init() {
		recognizer.init();
	}

	public GestureRecognitionResultSet recognize(PenCache cache) {
		return recognizer.recognize(cache);
	}

}
