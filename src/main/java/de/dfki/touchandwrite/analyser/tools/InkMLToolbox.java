package de.dfki.touchandwrite.analyser.tools;

import de.dfki.touchandwrite.input.pen.Trace;

import java.util.List;

/**
 * Conversion of pen traces to InkML traces.
 */
public class InkMLToolbox {

	/** Annotation type holding the pen's device address. */
	public static final String DEVICE = "device";

	/** Annotation type holding the trace's page id. */
	public static final String PAGE = "page";

	/**
	 * One InkML sample (X Y F T) per point; the device address and page id become annotations
	 * when present.
	 */
	public static com.hp.hpl.inkml.Trace trace2inkMLTrace(String deviceAddress, Trace trace) {
		com.hp.hpl.inkml.Trace inkTrace = new com.hp.hpl.inkml.Trace();
		// Null values are left out instead of written empty, so InkMLReader reads them back as
		// null.
		if (deviceAddress != null) {
			inkTrace.setAnnotation(DEVICE, deviceAddress);
		}
		if (trace.getPageID() != null) {
			inkTrace.setAnnotation(PAGE, trace.getPageID());
		}
		List<Float> x = trace.getX();
		List<Float> y = trace.getY();
		List<Float> force = trace.getForce();
		List<Long> ts = trace.getTimeStamps();
		// The four lists are indexed together. Trace.addPoint keeps them the same length.
		for (int i = 0; i < trace.size(); i++) {
			inkTrace.addSample(x.get(i), y.get(i), force.get(i), ts.get(i));
		}
		return inkTrace;
	}
}
