package de.dfki.touchandwrite.analyser.pen.shape.vo;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.shape.ShapeCandidate;
import com.zensatro.myscript.shape.ShapeDocument;
import com.zensatro.myscript.shape.ShapeRecognized;
import com.zensatro.myscript.shape.ShapeRecognizer;
import com.zensatro.myscript.shape.ShapeSegment;

import de.dfki.touchandwrite.analyser.pen.hwr.vo.VOCertificate;
import de.dfki.touchandwrite.analyser.pen.shape.ShapeRecognitionEngine;
import de.dfki.touchandwrite.conf.ShapeDetectionConfig;
import de.dfki.touchandwrite.shape.Shape;
import de.dfki.touchandwrite.shape.ShapeDetectionResult;

import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shape recognition engine built on the MyScript shape recognizer.
 */
public class ZensaTroShapeRecognition implements ShapeRecognitionEngine {

	private Logger log = LoggerFactory.getLogger(ZensaTroShapeRecognition.class);

	private Engine voEngine;
	private ShapeRecognizer recognizer;

	/**
	 * Creates the engine with the licence the handwriting engine loaded, and a recognizer with the
	 * shape knowledge resource from the class path attached.
	 */
	@Override
	public boolean init(ShapeDetectionConfig conf) {
		try {
			// The engine comes first. The recognizer, the knowledge and every document are created
			// from it.
			voEngine = Engine.create(CFG.ENGINE_VERSION, VOCertificate.getBytes());
			recognizer = ShapeRecognizer.create(voEngine);

			log.debug("Loading shape knowledge: " + CFG.SHAPE_KNOWLEDGE_RES);
			// A missing resource gives a null stream, which Channels.newChannel rejects, so init
			// then returns false.
			try (ReadableByteChannel channel = Channels.newChannel(
					getClass().getClassLoader().getResourceAsStream(CFG.SHAPE_KNOWLEDGE_RES))) {
				EngineObject knowledge = EngineObject.load(voEngine, channel);
				// The recognizer keeps its own reference to the attached knowledge.
				recognizer.attach(knowledge);
				knowledge.dispose();
			}
			return true;
		} catch (Exception e) {
			// A failure midway leaves the fields set as far as they got, and uninit disposes
			// whatever was created.
			log.error("Configuration of shape engine failed. [exception]=" + e, e);
			return false;
		}
	}

	@Override
	public void uninit() {
		// The recognizer is disposed before the engine that created it.
		if (recognizer != null) {
			recognizer.dispose();
		}
		if (voEngine != null) {
			voEngine.dispose();
		}
		// Cleared so that a second uninit, or one after a failed init, disposes nothing twice.
		recognizer = null;
		voEngine = null;
	}

	/**
	 * Recognizes the stroke alone in a new document and adds the selected candidate of each
	 * segment, if it is a recognized shape, to the result.
	 */
	@Override
	public boolean detectShape(float[] x_values, float[] y_values, ShapeDetectionResult result) {
		// Null until created, so finally disposes a document only if one exists.
		ShapeDocument document = null;
		boolean found = false;
		try {
			// A fresh document per call means segments of earlier strokes never reach this result.
			document = ShapeDocument.create(voEngine);
			document.addStroke(x_values, y_values);
			recognizer.process(document);

			int count = document.getSegmentCount();
			for (int i = 0; i < count; i++) {
				ShapeSegment segment = document.getSegmentAt(i);
				ShapeCandidate candidate = segment.getCandidateAt(segment.getSelectedCandidateIndex());
				if (candidate instanceof ShapeRecognized) {
					Shape shape = VisionObjectShapes.convertToShape((ShapeRecognized) candidate);
					// Unknown labels give no shape.
					if (shape != null) {
						result.addShape(shape);
						found = true;
					}
				}
				// Disposed on every pass, shape or not. If the loop throws first, these two are
				// skipped and only the document is disposed in finally.
				candidate.dispose();
				segment.dispose();
			}
		} catch (Exception e) {
			// After a failure the return value only tells whether a shape was added before it.
			log.error("Shape recognition failed. [exception]=" + e);
		} finally {
			if (document != null) {
				document.dispose();
			}
		}
		return found;
	}
}
