package de.dfki.touchandwrite.analyser.pen.gesture;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dfki.touchandwrite.analyser.pen.PenCache;
import de.dfki.touchandwrite.conf.GestureRecognitionConfig;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.gesture.GestureRecognitionResultSet;

import org.junit.jupiter.api.Test;

class GestureAnalyzerTest {

	@Test
	void gestureModeAnswersTheCachedTracesWithoutRecognisedGestures() throws Exception {
		PenCache cache = new PenCache("pen");
		Trace trace = new Trace("0.0.0.0");
		trace.addPoint(0.1f, 0.1f);
		trace.addPoint(0.2f, 0.2f);
		cache.addTrace(trace);
		GestureAnalyzer analyzer = new GestureAnalyzer(new GestureRecognitionConfig());
		analyzer.init();
		GestureRecognitionResultSet set = analyzer.recognize(cache);
		assertSame(cache.getTraces(), set.getTraces());
		assertTrue(set.getGestures().isEmpty());
	}
}
