/*
 * Drives a TouchInputAnalyser with hand-made touch events and inspects the touch gestures it
 * passes to a recording event manager. Two touches moving apart must produce zoom updates followed
 * by an end. One moving touch must produce exactly three drag events.
 */
package de.dfki.touchandwrite.analyser.touch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dfki.touchandwrite.analyser.touch.gestures.events.DragEvent;
import de.dfki.touchandwrite.analyser.touch.gestures.events.ZoomEvent;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.event.EventManager;
import de.dfki.touchandwrite.input.pen.event.GestureEvent;
import de.dfki.touchandwrite.input.pen.event.PenEventData;
import de.dfki.touchandwrite.input.pen.event.ShapeEvent;
import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEventImpl;
import de.dfki.touchandwrite.input.touch.event.TouchState;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent.GestureState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class TouchInputAnalyserTest {

	/** Event manager that only records the touch gestures it gets. */
	static class RecordingManager extends EventManager {
		/**
		 * Filled in call order, so index 0 is the first gesture emitted.
		 */
		final List<TouchGestureEvent> gestures = new ArrayList<TouchGestureEvent>();
		RecordingManager() { super(true); }
		/**
		 * The startup hook is overridden to do nothing, so this manager stays a plain recorder.
		 */
		@Override protected void preStartUp() { }
		@Override public void newGestureEvent(TouchGestureEvent event) { gestures.add(event); }
		@Override public void newTouchEvent(TouchEvent event) { }
		@Override public void newTouchEvents(List<TouchEvent> events) { }
		@Override public void newGestureEvent(GestureEvent event) { }
		@Override public void newHandwritingRecognitionEvent(HandwritingRecognitionEvent event) { }
		@Override public void newShapeEvent(ShapeEvent event) { }
		@Override public void newPenEvent(PenEventData event) { }
	}

	private final RecordingManager manager = new RecordingManager();
	/**
	 * JUnit builds a new test instance for each test, so each test starts with a new manager and
	 * an empty gesture list.
	 */
	private final TouchInputAnalyser analyser = new TouchInputAnalyser(null, new TouchAndWriteConfiguration(), manager);

	private static TouchEvent touch(int id, double x, TouchState state) {
		// Only the id, the third argument and the state vary between calls; every other argument
		// is fixed.
		return new TouchEventImpl(0, id, x, 0.5, 0, 0, 0, 0.01, 0.01, state, System.currentTimeMillis());
	}

	@Test
	void twoTouchesMovingApartZoomIn() {
		// Frame 1 has touches at 0.45 and 0.55, frame 2 moves them to 0.35 and 0.65, and frame 3
		// ends both touches.
		analyser.update(Arrays.asList(touch(1, 0.45, TouchState.TOUCH_BIRTH), touch(2, 0.55, TouchState.TOUCH_BIRTH)));
		analyser.update(Arrays.asList(touch(1, 0.35, TouchState.TOUCH_LIVING), touch(2, 0.65, TouchState.TOUCH_LIVING)));
		analyser.update(Arrays.asList(touch(1, 0.35, TouchState.TOUCH_DEAD), touch(2, 0.65, TouchState.TOUCH_DEAD)));

		List<ZoomEvent> zooms = new ArrayList<ZoomEvent>();
		for (TouchGestureEvent g : manager.gestures) {
			if (g instanceof ZoomEvent) {
				zooms.add((ZoomEvent) g);
			}
		}
		assertEquals(GestureState.GESTURE_UPDATE, zooms.get(0).getState());
		// The first zoom must be an update with ratio 2, within 1e-4.
		assertEquals(2f, zooms.get(0).getZoomRatio(), 1e-4);
		assertTrue(zooms.get(1).getZoomRatio() > 1);
		assertEquals(GestureState.GESTURE_END, zooms.get(zooms.size() - 1).getState());
	}

	@Test
	void oneTouchMovingDrags() {
		// Birth at 0.2, a move to 0.3, then the end, which gives one gesture per update.
		analyser.update(touch(3, 0.2, TouchState.TOUCH_BIRTH));
		analyser.update(touch(3, 0.3, TouchState.TOUCH_LIVING));
		analyser.update(touch(3, 0.3, TouchState.TOUCH_DEAD));

		assertEquals(3, manager.gestures.size());
		for (TouchGestureEvent g : manager.gestures) {
			assertTrue(g instanceof DragEvent);
		}
		DragEvent move = (DragEvent) manager.gestures.get(1);
		assertEquals(GestureState.GESTURE_UPDATE, move.getState());
		// The update carries the step from 0.2 to 0.3 as a translation of 0.1.
		assertEquals(0.1f, move.getTranslation().x, 1e-6);
		assertEquals(GestureState.GESTURE_END, manager.gestures.get(2).getState());
	}
}
