/*
 * Calls Win7Input's static pen and touch callbacks directly and checks that they reach an event
 * manager as pen and touch events with normalised coordinates. Reflection marks the native library
 * as loaded and sets the screen to 1000 by 500. PenDataConversionUtil gets the same size, so the
 * expected fractions hold for pen and touch alike. The anonymous manager records only pen events
 * and single touch events, in arrival order, and ignores every other callback. Registration comes
 * before the callbacks so they have a manager to reach.
 */
package de.dfki.touchandwrite.win7;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.dfki.touchandwrite.analyser.pen.PenDataConversionUtil;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.event.EventManager;
import de.dfki.touchandwrite.input.pen.data.PenEventDataType;
import de.dfki.touchandwrite.input.pen.event.GestureEvent;
import de.dfki.touchandwrite.input.pen.event.PenEventData;
import de.dfki.touchandwrite.input.pen.event.ShapeEvent;
import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.event.TouchState;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;

import java.awt.Dimension;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class Win7InputTest {

	private final List<PenEventData> pens = new ArrayList<PenEventData>();
	private final List<TouchEvent> touches = new ArrayList<TouchEvent>();

	/**
	 * preStartUp is empty, so the manager does no start-up work; the two lists keep events in
	 * arrival order for the index-based assertions.
	 */
	private final EventManager manager = new EventManager(true) {
		protected void preStartUp() {}
		public void newGestureEvent(GestureEvent event) {}
		public void newHandwritingRecognitionEvent(HandwritingRecognitionEvent event) {}
		public void newShapeEvent(ShapeEvent event) {}
		public void newPenEvent(PenEventData event) { pens.add(event); }
		public void newGestureEvent(TouchGestureEvent event) {}
		public void newTouchEvent(TouchEvent event) { touches.add(event); }
		public void newTouchEvents(List<TouchEvent> event) {}
	};

	/**
	 * A null target works only for static fields, which both names used here must be.
	 */
	private static void setStatic(String name, Object value) throws Exception {
		Field f = Win7Input.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	@Test
	public void nativeCallbacksReachEventManager() throws Exception {
		// Headless tests have no screen: give Win7Input the screen size it would read.
		Dimension screen = new Dimension(1000, 500);
		setStatic("loaded", true);
		setStatic("screenDimension", screen);
		PenDataConversionUtil.setWidth(1000);
		PenDataConversionUtil.setHeight(500);
		Win7Input input = Win7Input.getInstance(TouchAndWriteConfiguration.getDefaultWMInputConfig(screen, "localhost", "localhost"));
		input.registerAtEventManager(manager);
		input.registerWindow("EventCatcher");

		// Types 0, 1 and 2 are expected to mean down, move and up for the pen (id 7) and birth,
		// living and dead for the touch (id 3).
		for (int type = 0; type < 3; type++) {
			Win7Input.pencallback(7, type, 500, 250, 90);
			Win7Input.mtcallback(3, type, 250, 400);
		}
		input.unregisterAtEventManager();

		PenEventDataType[] penStates = { PenEventDataType.PEN_DOWN, PenEventDataType.PEN_MOVE, PenEventDataType.PEN_UP };
		TouchState[] touchStates = { TouchState.TOUCH_BIRTH, TouchState.TOUCH_LIVING, TouchState.TOUCH_DEAD };
		assertEquals(3, pens.size());
		assertEquals(3, touches.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(penStates[i], pens.get(i).getPenEventState());
			// Worked numbers: pen 500/1000 = 0.5 and 250/500 = 0.5; touch 250/1000 = 0.25 and
			// 400/500 = 0.8; the force of 90 passes through unchanged.
			assertEquals(0.5f, pens.get(i).getX());
			assertEquals(0.5f, pens.get(i).getY());
			assertEquals(90f, pens.get(i).getForce());
			assertEquals(touchStates[i], touches.get(i).getTouchState());
			assertEquals(3, touches.get(i).getID());
			assertEquals(0.25, touches.get(i).getX());
			assertEquals(0.8, touches.get(i).getY());
		}
	}
}
