/*
 * Wraps the handwriting engine and can straighten the ink first. init creates the engine, and
 * creates a linear regression only when orientation correction is configured. recognize then
 * either passes the cache traces through unchanged or rotates them so the fitted writing line lies
 * horizontal. init must precede recognize.
 */
package de.dfki.touchandwrite.analyser.pen.hwr;

import de.dfki.touchandwrite.analyser.pen.PenCache;
import de.dfki.touchandwrite.analyser.pen.TraceToolbox;
import de.dfki.touchandwrite.analyser.pen.hwr.vo.ZensaTroHWR;
import de.dfki.touchandwrite.conf.HandwritingEngineConfig;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.hwr.HWRResultSet;
import de.dfki.touchandwrite.regression.LinearRegression;
import de.dfki.touchandwrite.regression.Regression;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.List;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class encapsulates the interface to the "my script" handwriting
 * recognition engine.
 * 
 */
public class HWRPenAnalyser {

	private Logger log = LoggerFactory.getLogger(HWRPenAnalyser.class);

	private HandwritingRecognitionEngine hwrEngine;
	private HandwritingEngineConfig config;

	private Regression<Line2D.Double> regression;

	public HWRPenAnalyser(HandwritingEngineConfig conf) {
		this.config = conf;
	}

	public void init() {
		hwrEngine = new ZensaTroHWR();
		hwrEngine.initialize(config);
		if (config.isOrientationCorrection()) {
			regression = new LinearRegression();
		}
		log.info("Handwriting recognition enigine intialized.");
	}

	public HWRResultSet recognize(PenCache cache) {
		if (config.isOrientationCorrection()) {
			return hwrEngine.recognize(normalizeOrientation(cache));
		}
		return hwrEngine.recognize(cache.getTraces());
	}

	private Queue<Trace> normalizeOrientation(PenCache cache) {
		List<Point2D.Float> points = TraceToolbox.toAbsPointList(cache.getTraces());
		// Fits one line through the absolute points of all traces. The line's first endpoint
		// becomes the rotation centre.
		Line2D line = regression.performRegression(points);

		TraceToolbox.WritingDirection writingdirection = TraceToolbox.determineWritingDirection(cache.getTraces());
		log.debug("Writing direction detection: " + writingdirection);

		// y-axis flip in java awt
		// -atan2() -> flip
		double rotation = -Math.atan2((line.getY2() - line.getY1()), (line.getX2() - line.getX1()));
		// AWT's y axis points down, which is why atan2 is negated above. Example: a line whose y
		// grows by 10 over 100 in x gives a rotation of about -5.7 degrees. For leftward writing,
		// 180 degrees are added, giving about 174.3.
		if (writingdirection == TraceToolbox.WritingDirection.LEFT) {
			rotation += Math.toRadians(180);
		}
		log.debug("Rotiation correction: " + Math.toDegrees(rotation) + ".");
		Queue<Trace> normalize = TraceToolbox.rotateTraces(cache.getTraces(), line.getX1(), line.getY1(), rotation);
		// The same regression instance serves every call, so it is cleared after each correction.
		regression.clear();
		return normalize;
	}
}
