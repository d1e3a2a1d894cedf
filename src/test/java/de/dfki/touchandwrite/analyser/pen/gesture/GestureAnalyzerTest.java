/*
 * Feeds two strokes straight into a PenDataAnalyser, each from a different pen address, and
 * records the pen gestures it reports. A closed ellipse must yield no gesture, and a three-sided
 * bracket must be reported as ANNOTATION_LEFT for its own device.
 */
package de.dfki.touchandwrite.analyser.pen.gesture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.dfki.touchandwrite.analyser.pen.PenDataAnalyser;
import de.dfki.touchandwrite.anoto.AnotoPageAddress;
import de.dfki.touchandwrite.application.ApplicationProfile;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.input.pen.event.GestureEvent;
import de.dfki.touchandwrite.input.pen.event.PenEventData;
import de.dfki.touchandwrite.input.pen.event.PenEventListener;
import de.dfki.touchandwrite.input.pen.event.ShapeEvent;
import de.dfki.touchandwrite.input.pen.data.PenEventDataImpl;
import de.dfki.touchandwrite.input.pen.data.PenEventDataType;
import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

class GestureAnalyzerTest {

	/**
	 * The first point is PEN_DOWN, the last is PEN_UP, and the rest are PEN_MOVE, with timestamps
	 * 10 ms apart.
	 */
	private static void stroke(PenDataAnalyser analyser, String pen, float[][] points) {
		long time = System.currentTimeMillis();
		for (int i = 0; i < points.length; i++) {
			PenEventDataType type = i == 0 ? PenEventDataType.PEN_DOWN
					: i == points.length - 1 ? PenEventDataType.PEN_UP : PenEventDataType.PEN_MOVE;
			analyser.update(new PenEventDataImpl(pen, new AnotoPageAddress(0, 0, 0, 0), points[i][0], points[i][1], 0.5f,
					type, time + i * 10));
		}
	}

	@Test
	void bracketIsAnAnnotationGestureAndCircleIsNone() throws Exception {
		// The listener runs on analyser threads, so it uses a list that is safe for concurrent
		// writes.
		List<String> gestures = new CopyOnWriteArrayList<String>();
		List<ApplicationProfile> profiles = Collections.singletonList(ApplicationProfile.loadAppProfile(
				getClass().getClassLoader().getResource("profiles/default.profile")));
		profiles.get(0).getModeAreas().get(0).getModeConfig().setTrainingData(
				new File(getClass().getClassLoader().getResource("trainingdata").toURI()).getPath());
		// No pen device is needed because update is called directly. Each gesture is recorded as
		// "device gestureType".
		PenDataAnalyser analyser = new PenDataAnalyser(null, TouchAndWriteConfiguration.getDefaultEEESlateConfig(), profiles,
				new PenEventListener() {
					public void newGestureEvent(GestureEvent event) { gestures.add(event.getDeviceAddress() + " " + event.getGestureType()); }
					public void newHandwritingRecognitionEvent(HandwritingRecognitionEvent event) { }
					public void newShapeEvent(ShapeEvent event) { }
					public void newPenEvent(PenEventData event) { }
				});
		// "[": left, down, right; a circle, drawn before it, ends where it starts.
		float[][] bracket = { { 0.3f, 0.3f }, { 0.29f, 0.3f }, { 0.28f, 0.3f }, { 0.27f, 0.3f }, { 0.26f, 0.3f }, { 0.25f, 0.3f },
				{ 0.25f, 0.33f }, { 0.25f, 0.36f }, { 0.25f, 0.39f }, { 0.25f, 0.42f }, { 0.25f, 0.45f }, { 0.25f, 0.48f },
				{ 0.25f, 0.5f }, { 0.26f, 0.5f }, { 0.27f, 0.5f }, { 0.28f, 0.5f }, { 0.29f, 0.5f }, { 0.3f, 0.5f } };
		List<float[]> circle = new ArrayList<float[]>();
		for (int i = 0; i <= 24; i++) {
			// 25 points at steps of pi/12, so the last point equals the first. Centre (0.6,0.5),
			// half-widths 0.1 and 0.16.
			circle.add(new float[] { 0.6f + 0.1f * (float) Math.cos(i * Math.PI / 12), 0.5f + 0.16f * (float) Math.sin(i * Math.PI / 12) });
		}
		// The pen names double as device addresses, so a gesture can be traced back to the stroke
		// that made it.
		stroke(analyser, "circle", circle.toArray(new float[0][]));
		stroke(analyser, "bracket", bracket);
		// Waits up to 15 s for the first gesture to be reported.
		long deadline = System.currentTimeMillis() + 15000;
		while (gestures.isEmpty() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		// the circle is analysed in the same pass as the bracket, which holds the analyser's lock
		synchronized (analyser) {
			// The list must hold only the bracket's gesture, and nothing for the circle.
			assertEquals(List.of("bracket ANNOTATION_LEFT"), gestures);
		}
	}
}
