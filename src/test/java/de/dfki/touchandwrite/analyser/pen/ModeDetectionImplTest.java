/*
 * Checks that pen mode detection trains on the data of a profile's first mode area and classifies
 * a drawn circle. It also checks that a configuration with no training data always answers gesture
 * mode.
 */
package de.dfki.touchandwrite.analyser.pen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.dfki.touchandwrite.analyser.pen.ModeDetection.InputMode;
import de.dfki.touchandwrite.application.ApplicationProfile;
import de.dfki.touchandwrite.classificator.KNNClassifier;
import de.dfki.touchandwrite.conf.GestureRecognitionConfig;
import de.dfki.touchandwrite.conf.OnlineModeDetectionConfig;
import de.dfki.touchandwrite.feature.ClassificationResult;
import de.dfki.touchandwrite.feature.Feature;
import de.dfki.touchandwrite.input.pen.Trace;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class ModeDetectionImplTest {

	/**
	 * The feature mask passed to ModeDetectionImpl; its seven entries are used as they stand.
	 */
	private static final boolean[] FEATURES = { true, true, false, false, true, false, true };

	/**
	 * Sets the conversion size to 1280×800 once, before all tests, because the circle is built in
	 * normalised units of that size.
	 */
	@BeforeAll
	static void penSize() {
		PenDataConversionUtil.setWidth(1280);
		PenDataConversionUtil.setHeight(800);
	}

	private static PenCache circle() throws Exception {
		// 25 points for i = 0..24, so the last point repeats the first and the outline closes. The
		// circle has a 180-unit radius around (640,400), divided by 1280 and 800.
		Trace t = new Trace("0.0.0.0");
		for (int i = 0; i <= 24; i++) {
			double a = 2 * Math.PI * i / 24;
			t.addPoint((float) ((640 + 180 * Math.cos(a)) / 1280), (float) ((400 + 180 * Math.sin(a)) / 800));
		}
		PenCache cache = new PenCache("pen");
		cache.addTrace(t);
		return cache;
	}

	@Test
	public void trainsOnShippedDataForEveryActivatedMode() throws Exception {
		OnlineModeDetectionConfig conf = ApplicationProfile.loadAppProfile(getClass().getClassLoader()
				.getResource("profiles/default-profile-table.profile")).getModeAreas().get(0).getModeConfig();
		// The shipped folder as a path, as batchTraining finds it in the working directory.
		conf.setTrainingData(new File(getClass().getClassLoader().getResource(conf.getTrainingData()).toURI())
				.getPath());
		// Collects every class label that batchTraining trains with, through the overridden train.
		Set<String> labels = new HashSet<String>();
		ModeDetectionImpl detection = new ModeDetectionImpl(new KNNClassifier(3,
				KNNClassifier.DistanceMeasure.MAHALANOBIS) {
			@Override
			public synchronized void train(List<Feature<Double>> f, ClassificationResult c) {
				labels.add(c.getResultingClass());
				super.train(f, c);
			}
		}, FEATURES);
		detection.batchTraining(conf);
		// The trained labels must match the profile's activated modes exactly, with no extra
		// labels and none missing.
		assertEquals(new HashSet<String>(Arrays.asList(conf.getActivatedModes())), labels);
		assertEquals(InputMode.DRAWING_MODE, detection.detectMode(circle()));
	}

	@Test
	public void singleActivatedModeAlwaysAnswersIt() throws Exception {
		// A fresh configuration with training data "none" and a default gesture config. The
		// assertion relies on gesture mode being the single mode it activates.
		OnlineModeDetectionConfig conf = new OnlineModeDetectionConfig();
		conf.setTrainingData("none");
		conf.setGestureRecognition(new GestureRecognitionConfig());
		ModeDetectionImpl detection = new ModeDetectionImpl(new KNNClassifier(3), FEATURES);
		detection.batchTraining(conf);
		assertEquals(InputMode.GESTURE_MODE, detection.detectMode(circle()));
	}
}
