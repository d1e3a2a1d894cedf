/*
 * Connects pen caches to the iGesture library. init imports a gesture configuration from the
 * classpath, adds the Siger algorithm to it and builds one Recogniser. recognize turns the cache's
 * non-empty traces into an ink note, runs that recogniser and maps each result to a gesture event.
 * init must run before recognize, because the recogniser field is only assigned there. recognize
 * is synchronized, so concurrent callers take turns on the single recogniser.
 */
package de.dfki.touchandwrite.analyser.pen.gesture;

import de.dfki.touchandwrite.analyser.pen.PenCache;
import de.dfki.touchandwrite.analyser.pen.PenDataConversionUtil;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.gesture.GestureEventImpl;
import de.dfki.touchandwrite.input.pen.gesture.GestureRecognitionResultSet;
import de.dfki.touchandwrite.input.pen.gesture.GestureType;

import java.util.List;
import java.util.Queue;

import org.sigtec.ink.Note;
import org.sigtec.ink.Point;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.ximtec.igesture.Recogniser;
import org.ximtec.igesture.algorithm.AlgorithmException;
import org.ximtec.igesture.algorithm.siger.SigerRecogniser;
import org.ximtec.igesture.configuration.Configuration;
import org.ximtec.igesture.core.GestureSet;
import org.ximtec.igesture.core.Result;
import org.ximtec.igesture.core.ResultSet;
import org.ximtec.igesture.util.XMLTools;

public class IGestureRecognizer implements PenGestureRecognizer {
	private Logger log = LoggerFactory.getLogger(IGestureRecognizer.class);

	protected GestureSet gestureSet;
	private Recogniser recogniser;


	@Override
	public void init() {
		// This empty configuration is replaced by the one imported below, so only the imported
		// configuration reaches the recogniser.
		Configuration configuration = new Configuration();

		// Gesture Set
		this.gestureSet = new GestureSet();

		// Load ms_application_gestures.xml
		configuration = XMLTools.importConfiguration(getClass().getClassLoader()
				.getResource("resources/gesturesets/ms_application_gestures.xml"));

		// The algorithm must be registered on the configuration before the Recogniser is built
		// from it on the next lines.
		configuration.addAlgorithm(SigerRecogniser.class.getName());

		try {
			recogniser = new Recogniser(configuration);
		} catch (AlgorithmException e) {
			// A construction error is logged rather than rethrown, so init returns normally either
			// way.
			log.error("", e);
		}
	}

	@Override
	synchronized public GestureRecognitionResultSet recognize(PenCache cache) {
		Note note = toNote(cache);
		ResultSet set = recogniser.recognise(note);
		return toGestureEvents(set, cache.getTraces(), cache.getDeviceAddress());
	}

	/**
	 * Each result becomes one event carrying the device address, the result's confidence and the
	 * whole trace queue. The result's gesture class name must equal a GestureType constant
	 * exactly, or valueOf throws IllegalArgumentException.
	 */
	private GestureRecognitionResultSet toGestureEvents(ResultSet set, Queue<Trace> traces, String deviceAddress) {
		GestureRecognitionResultSet events = new GestureRecognitionResultSet(traces);
		for (Result r : set.getResults()) {
			events.getGestures().add(new GestureEventImpl(deviceAddress, GestureType.valueOf(r.getGestureClass()),
					r.getConfidence(), traces, null));
		}
		return events;
	}

	/**
	 * Builds one ink trace per non-empty pen trace, in queue order. Each point gets converted
	 * coordinates plus its timestamp and force. The x, y, force and timestamp lists are read at
	 * the same index i, so each must hold at least trace.size() entries.
	 */
	private Note toNote(PenCache cache) {
		Note note = new org.sigtec.ink.Note();
		for (Trace trace : cache.getTraces()) {
			// Empty traces are skipped so the note never receives a stroke without points.
			if (trace.size() == 0) {
				log.warn("Empty trace.");
				continue;
			}
			org.sigtec.ink.Trace inkTrace = new org.sigtec.ink.Trace();
			List<Float> x = trace.getX();
			List<Float> y = trace.getY();
			List<Float> force = trace.getForce();
			List<Long> ts = trace.getTimeStamps();
			for (int i = 0; i < trace.size(); i++) {
				org.sigtec.ink.Point point = new Point(PenDataConversionUtil.convertX(x.get(i)),
						PenDataConversionUtil.convertY(y.get(i)), ts.get(i), force.get(i));
				inkTrace.add(point);
			}
			note.add(inkTrace);
		}
		return note;
	}
}
