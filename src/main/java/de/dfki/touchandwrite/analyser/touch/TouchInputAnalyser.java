/*
 * Each touch event goes to the drag, pan, rotate and zoom processors, which receive a begin,
 * update or end call chosen by the event's touch state. The analyser registers itself as the
 * listener of all four processors, so any gesture they detect comes back through the four
 * callbacks at the end and is passed straight to the event manager. Logging of raw touches happens
 * after analysis, once per update call.
 */
package de.dfki.touchandwrite.analyser.touch;

import de.dfki.touchandwrite.analyser.InputAnalyser;
import de.dfki.touchandwrite.analyser.touch.gestures.events.DragEvent;
import de.dfki.touchandwrite.analyser.touch.gestures.events.PanEvent;
import de.dfki.touchandwrite.analyser.touch.gestures.events.RotationGestureEvent;
import de.dfki.touchandwrite.analyser.touch.gestures.events.ZoomEvent;
import de.dfki.touchandwrite.analyser.touch.gestures.listeners.DragGestureListener;
import de.dfki.touchandwrite.analyser.touch.gestures.listeners.PanGestureListener;
import de.dfki.touchandwrite.analyser.touch.gestures.listeners.RotateGestureListener;
import de.dfki.touchandwrite.analyser.touch.gestures.listeners.ZoomGestureListener;
import de.dfki.touchandwrite.analyser.touch.gestures.processors.DragGestureProcessor;
import de.dfki.touchandwrite.analyser.touch.gestures.processors.GestureProcessor;
import de.dfki.touchandwrite.analyser.touch.gestures.processors.PanGestureProcessor;
import de.dfki.touchandwrite.analyser.touch.gestures.processors.RotateGestureProcessor;
import de.dfki.touchandwrite.analyser.touch.gestures.processors.ZoomGestureProcessor;
import de.dfki.touchandwrite.cache.TouchLog;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.event.EventManager;
import de.dfki.touchandwrite.input.InputDevice;
import de.dfki.touchandwrite.input.touch.TouchInputDevice;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;

import java.util.Collections;
import java.util.List;

/**
 * Feeds every touch to the drag, pan, rotate and zoom processors and hands their gesture events
 * to the event manager. Touches are logged through {@link TouchLog} when storeTouchEvents is set.
 */
public class TouchInputAnalyser implements InputAnalyser<TouchEvent>, DragGestureListener,
		PanGestureListener, RotateGestureListener, ZoomGestureListener {

	/**
	 * Touch coordinates run from 0 to 1, so two fingers of a pan lie within a tenth of the surface.
	 */
	private static final float PAN_RADIUS = 0.1f;

	private final TouchInputDevice device;
	private final TouchAndWriteConfiguration conf;
	private final EventManager eventManager;

	private final DragGestureProcessor drag = new DragGestureProcessor();
	private final PanGestureProcessor pan = new PanGestureProcessor(PAN_RADIUS);
	private final RotateGestureProcessor rotate = new RotateGestureProcessor();
	private final ZoomGestureProcessor zoom = new ZoomGestureProcessor();
	/**
	 * Fixes the order in which every event reaches the processors: drag first, zoom last.
	 */
	private final GestureProcessor<?, ?>[] processors = { drag, pan, rotate, zoom };

	public TouchInputAnalyser(TouchInputDevice device, TouchAndWriteConfiguration conf, EventManager eventManager) {
		this.device = device;
		this.conf = conf;
		this.eventManager = eventManager;
		// Registering in the constructor means the callbacks below already receive gestures from
		// the very first touch.
		drag.addGestureListener(this);
		pan.addGestureListener(this);
		rotate.addGestureListener(this);
		zoom.addGestureListener(this);
	}

	@Override
	public InputDevice getInputDevice() {
		return device;
	}

	@Override
	public void update(TouchEvent event) {
		// Analysis runs first, so an exception thrown by a processor leaves the event unlogged.
		analyse(event);
		if (conf.isStoreTouchEvents()) {
			TouchLog.logEvents(conf, Collections.singletonList(event));
		}
	}

	@Override
	public void update(List<TouchEvent> events) {
		// Every event of the batch is analysed in list order before the whole list is logged in
		// one call rather than once per event.
		for (TouchEvent event : events) {
			analyse(event);
		}
		if (conf.isStoreTouchEvents()) {
			TouchLog.logEvents(conf, events);
		}
	}

	private void analyse(TouchEvent event) {
		for (GestureProcessor<?, ?> processor : processors) {
			// The state is switched on separately for each processor; a state other than the three
			// listed reaches no processor at all.
			switch (event.getTouchState()) {
			case TOUCH_BIRTH:
				processor.gestureBegin(event);
				break;
			case TOUCH_LIVING:
				processor.gestureUpdate(event);
				break;
			case TOUCH_DEAD:
				processor.gestureEnd(event);
				break;
			}
		}
	}

	@Override
	public void dragActionPerformed(DragEvent event) {
		// All four callbacks forward the gesture event unchanged, so the event manager sees them
		// in the order the processors raise them.
		eventManager.newGestureEvent(event);
	}

	@Override
	public void panActionPerformed(PanEvent event) {
		eventManager.newGestureEvent(event);
	}

	@Override
	public void rotateActionPerformed(RotationGestureEvent event) {
		eventManager.newGestureEvent(event);
	}

	@Override
	public void zoomActionPerformed(ZoomEvent event) {
		eventManager.newGestureEvent(event);
	}
}
