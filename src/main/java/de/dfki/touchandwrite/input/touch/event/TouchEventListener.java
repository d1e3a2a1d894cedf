package de.dfki.touchandwrite.input.touch.event;

import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;

import java.util.List;

public interface TouchEventListener {

	/**
	 * This is called for touch gestures, which are high-level events, not raw contacts.
	 */
	void newGestureEvent(TouchGestureEvent event);

	/**
	 * Is called if a new TouchEvent arrives
	 * 
	 * @param event
	 *            the TouchEvent which has arrived
	 */
	void newTouchEvent(TouchEvent event);

	/**
	 * Is called if a new list of {@link TouchEvent} arrives.
	 * 
	 * @param event
	 *            the TouchEvents which have arrived
	 */
	void newTouchEvents(List<TouchEvent> event);

}
