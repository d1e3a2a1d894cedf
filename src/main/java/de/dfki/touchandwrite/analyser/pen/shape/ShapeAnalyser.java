package de.dfki.touchandwrite.analyser.pen.shape;

import de.dfki.touchandwrite.analyser.pen.PenCache;
import de.dfki.touchandwrite.analyser.pen.PenDataConversionUtil;
import de.dfki.touchandwrite.analyser.pen.TraceToolbox;
import de.dfki.touchandwrite.analyser.pen.shape.vo.ZensaTroShapeRecognition;
import de.dfki.touchandwrite.conf.ShapeDetectionConfig;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.shape.LineSegment;
import de.dfki.touchandwrite.shape.Shape;
import de.dfki.touchandwrite.shape.ShapeDetectionResult;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates all methods and information for shape detection.
 *
 */
public class ShapeAnalyser {

	/**
	 * Maximum gap between two stroke end points, per axis, for the strokes to be merged; both axes
	 * must be within range.
	 */
	private final float DELTA_X;
	private final float DELTA_Y;

	/**
	 * Two line strokes whose gradient angles differ by less than this are treated as parallel and
	 * never merged.
	 */
	private static final double ANGLE_DELTA = 11;

	private ShapeRecognitionEngine recognitionEngine;
	private Logger log = LoggerFactory.getLogger(ShapeAnalyser.class);
	private ShapeDetectionConfig conf;

	/*
	 * Constructor using the default merge distances.
	 */
	public ShapeAnalyser(ShapeDetectionConfig conf) {
		// Default merge distances: 1/70 horizontally and 1/99 vertically, in the raw pen
		// coordinate units of the traces.
		this(conf, (float) 1 / 70, (float) 1 / 99);
	}
	
	public ShapeAnalyser(ShapeDetectionConfig conf, float delta_x, float delta_y) {		
		this.conf = conf;
		this.DELTA_X = delta_x;
		this.DELTA_Y = delta_y;
		
		// Hard-coded to the MyScript engine
		recognitionEngine = new ZensaTroShapeRecognition();
		
	}

	/**
	 * Intentionally empty; no weights need to be initialised.
	 */
	private void initialiseWeights() {
	}

	/**
	 * Initializes the shape recognition engine.
	 */
	public void init() {
		recognitionEngine.init(conf);
		initialiseWeights();
	}

	/**
	 * Tries to recognize multiple shapes in the given pen data. This method is
	 * synchronized, hence it can only handle one case at a time.
	 * 
	 * @param cache
	 *            the cache with the strokes to detect the shapes for.
	 * @return a ShapeDetectionResult containing all shapes recognized by the
	 *         engine.
	 */
	public synchronized ShapeDetectionResult recognize(PenCache cache)  {

		// The result carries the device address of the cache so that callers can tell which pen
		// the shapes came from.
		ShapeDetectionResult result = new ShapeDetectionResult(
				cache.getDeviceAddress());

		Queue<Trace> strokes = cache.getTraces();

		Queue<Trace> recognized = new LinkedList<Trace>();
		List<Trace> strokeList = null;

		if (conf.isCombineStrokes()) {
			// Merging runs on the raw coordinates, so DELTA_X and DELTA_Y must be in the same
			// units as the traces.
			strokeList = preprocessing(strokes);
		} else {
			strokeList = new ArrayList<Trace>(strokes);
		}

		// Try to detect shape for each separate stroke
		for (Trace stroke : strokeList) {

			List<Float> x = stroke.getX();
			List<Float> y = stroke.getY();

			float[] x_values = new float[x.size()];
			float[] y_values = new float[y.size()];

			for (int j = 0; j < stroke.size(); j++) {
				x_values[j] = x.get(j);
				y_values[j] = y.get(j);
				
				// The raw values stored just above are overwritten here; the engine receives only
				// the converted coordinates.
				x_values[j] = PenDataConversionUtil.convertX2int(x.get(j));
				y_values[j] = PenDataConversionUtil.convertY2int(y.get(j));
			}
			
			// An empty stroke has produced zero-length arrays; it is skipped so that the engine
			// never sees them.
			if(stroke.size() == 0) {
				log.warn("Empty trace.");
				continue;
			}

			// Only strokes that yielded a shape are kept, so the result lists just the strokes
			// that were consumed.
			if(recognitionEngine.detectShape(x_values, y_values, result)) {
				recognized.add(stroke);
			}
		}

		// Set strokes only that have been used
		result.setStrokes(recognized);		
		return result;
	}

	/**
	 * Prepares the strokes for analysis. This might merge strokes if they
	 * belong together.
	 * 
	 * @param strokes
	 *            the strokes to prepare
	 * @return the list of (possibly merged) strokes
	 */
	private List<Trace> preprocessing(Queue<Trace> strokes) {
		// The strokes are walked in queue order and each one is compared only with the current
		// accumulated stroke, so merges chain forward and never look back.
		List<Trace> list = new ArrayList<Trace>();

		// poll removes the first stroke from the cache queue itself, so the caller's queue loses
		// it. On an empty queue old is null and the empty list is returned.
		Trace old = strokes.poll();
		if (old == null) {
			return list;
		}

		boolean merged = false;
		// cause is counted but never read.
		int cause = 0;
		for (Trace trace : strokes) {
			cause++;
			merged = false;

			// Parallel line pairs are checked first, so two touching parallel strokes stay
			// separate.
			if (isLine(trace) && (isLine(old))
					&& Math.abs(calculateAngle(trace) - calculateAngle(old)) < ANGLE_DELTA) {
				log.debug("Assuming parallel lines.");
				// do not merge because of parallel (long stroke) lines
			} else if ((Math.abs(old.endX() - trace.beginX()) < DELTA_X)
					&& (Math.abs(old.endY() - trace.beginY()) < DELTA_Y)) {
				// End of old meets start of trace: trace is appended after old.
				old = old.merge(trace);
				merged = true;
			} else if ((Math.abs(old.beginX() - trace.endX()) < DELTA_X)
					&& (Math.abs(old.beginY() - trace.endY()) < DELTA_Y)) {
				// Start of old meets end of trace: old is appended after trace, which keeps the
				// point order continuous.
				old = trace.merge(old);
				merged = true;
			} else if ((Math.abs(old.beginX() - trace.beginX()) < DELTA_X)
					&& (Math.abs(old.beginY() - trace.beginY()) < DELTA_Y)) {
				// Both strokes start at the same point, so trace is reversed to end there before
				// old follows it.
				old = trace.reverse().merge(old);
				merged = true;
			} else if ((Math.abs(old.endX() - trace.endX()) < DELTA_X)
					&& (Math.abs(old.endY() - trace.endY()) < DELTA_Y)) {
				// Both strokes end at the same point, so the reversed trace continues from the end
				// of old.
				old = old.merge(trace.reverse());
				merged = true;
			}

			if (!merged) {
				list.add(old);
				// The finished stroke is emitted and the current one becomes the new merge base.
				old = trace; // set old trace to next old one
			}
		}

		// add the last stroke
		list.add(old);

		return list;
	}

	/**
	 * Non-line strokes give 0, but this method is reached only after isLine has succeeded for both
	 * strokes.
	 */
	private double calculateAngle(Trace trace) {
		LineSegment l = line(trace);
		if (l == null) {
			return 0;
		}

		return TraceToolbox.gradientAngle(l.getAx(), l.getAy(), l.getBx(),
				l.getBy());
	}

	private boolean isLine(Trace trace) {
		return line(trace) != null;
	}

	/**
	 * Runs a full engine recognition on raw, unconverted coordinates and returns the first line
	 * segment found, or null. In preprocessing it can run several times per stroke pair.
	 */
	private LineSegment line(Trace trace) {
		List<Float> x = trace.getX();
		List<Float> y = trace.getY();

		float[] x_values = new float[x.size()];
		float[] y_values = new float[y.size()];

		for (int j = 0; j < trace.size(); j++) {
			x_values[j] = x.get(j);
			y_values[j] = y.get(j);
		}

		// A throwaway result; the device address does not matter here.
		ShapeDetectionResult result = new ShapeDetectionResult("none");		
		recognitionEngine.detectShape(x_values, y_values, result);

		for (Shape shape : result.getShapes()) {
			if (shape instanceof LineSegment) {
				return (LineSegment) shape;
			}
		}
		return null;
	}

	/**
	 * Uninitializes the shape recognizer and frees up memory.
	 */
	public void unInitialize() {
		recognitionEngine.uninit();
	}
}
