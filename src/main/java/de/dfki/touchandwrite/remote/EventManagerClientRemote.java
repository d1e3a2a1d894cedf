/*
 * Client-side event manager that receives pen and touch events from a TCP channel and fans them
 * out to the application's listeners. preStartUp opens the channel with this object as its
 * listener. Incoming events arrive through receivedHighLevelEvent, receivedLowEvent and
 * receivedLowEvents, which switch on the event type, cast the event and call the matching
 * new*Event method. Handwriting, pen gesture, shape and pen events go to HandwritingListeners,
 * while touch events and touch gestures go to TouchEventListeners. A single shared instance is
 * created lazily by getInstance.
 */
package de.dfki.touchandwrite.remote;

import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.event.EventManager;
import de.dfki.touchandwrite.event.HighLevelEventType;
import de.dfki.touchandwrite.event.LowLevelEventType;
import de.dfki.touchandwrite.event.channel.ChannelListener;
import de.dfki.touchandwrite.event.channel.TCPChannelReceiver;
import de.dfki.touchandwrite.input.HighLevelEvent;
import de.dfki.touchandwrite.input.LowLevelEvent;
import de.dfki.touchandwrite.input.pen.event.GestureEvent;
import de.dfki.touchandwrite.input.pen.event.PenEventData;
import de.dfki.touchandwrite.input.pen.event.PenEventListener;
import de.dfki.touchandwrite.input.pen.event.ShapeEvent;
import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.remote.event.HandwritingListener;
import de.dfki.touchandwrite.remote.event.TouchEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManagerClientRemote extends EventManager implements ChannelListener, PenEventListener {

	/**
	 * The singleton instance.
	 */
	private static EventManagerClientRemote instance;

	/**
	 * The channel receiver.
	 */
	private TCPChannelReceiver receiver;

	/**
	 * The current configuration.
	 */
	private TouchAndWriteConfiguration config;

	/**
	 * All registered listener.
	 */
	private CopyOnWriteArrayList<HandwritingListener> hwrListeners;

	/**
	 * The registered touch listener.
	 */
	private CopyOnWriteArrayList<TouchEventListener> touchListeners;

	/**
	 * The constructor is private, so instances come only from getInstance. Both listener lists are
	 * copy-on-write, so the dispatch loops iterate over a snapshot while listeners are added or
	 * removed.
	 */
	private EventManagerClientRemote(TouchAndWriteConfiguration config) {
		super(true);
		this.config = config;
		hwrListeners = new CopyOnWriteArrayList<HandwritingListener>();
		touchListeners = new CopyOnWriteArrayList<TouchEventListener>();
	}

	@Override
	public void newGestureEvent(GestureEvent event) {
		for (HandwritingListener list : hwrListeners)
			list.onGestureEvent(event);
	}

	@Override
	public synchronized void newHandwritingRecognitionEvent(HandwritingRecognitionEvent event) {
		for (HandwritingListener list : hwrListeners)
			list.onHandwritingResult(event);
	}

	@Override
	public void newPenEvent(PenEventData data) {
		// Coordinates are multiplied by the configured pen device width and height and truncated
		// to int; for example, x 0.5 with a width of 1280 gives 640. The other fields pass through
		// unchanged.
		for (HandwritingListener list : hwrListeners)
			list.onPenEvent(data.getDeviceAddress(), (int)(data.getX()*config.getPenInputDevice().getWidth()), (int)(data.getY()*config.getPenInputDevice().getHeight()), data.getForce(), 
					data.getPenEventState(), data.getTimestamp(), data.getPageAddress());
		}

	@Override
	public void receivedHighLevelEvent(HighLevelEventType type, HighLevelEvent event) {
		// Each case casts the event to the type named by its tag, so a tag that disagrees with the
		// event's class throws ClassCastException. Unlisted types are dropped.
		switch (type) {
		case PEN_HANDWRITING_EVENT:
			newHandwritingRecognitionEvent((HandwritingRecognitionEvent) event);
			break;
		case PEN_GESTURE_EVENT:
			newGestureEvent((GestureEvent) event);
			break;
		case PEN_SHAPE_EVENT:
			newShapeEvent((ShapeEvent) event);
			break;
		case TOUCH_GESTURE_EVENT:
			// Touch gestures use the TouchGestureEvent overload, so they reach touch listeners
			// rather than handwriting listeners.
			newGestureEvent((TouchGestureEvent) event);
			break;
		default:
			break;
		}

	}

	@Override
	public void newShapeEvent(ShapeEvent event) {
		for (HandwritingListener list : hwrListeners)
			list.onShapeEvent(event);
	}

	@Override
	public void receivedLowEvent(LowLevelEventType type, LowLevelEvent event) {
		// Pen data goes through newPenEvent for coordinate scaling, and single touch events go to
		// touch listeners. Other low-level types are ignored.
		switch (type) {
		case PENDATA_EVENT:
			newPenEvent((PenEventData) event);
			break;
		case TOUCH_EVENT:
			newTouchEvent((TouchEvent) event);

		default:
			break;
		}

	}

	@Override
	protected void preStartUp() {
		// The receiver gets this manager as its ChannelListener, so events from the channel come
		// back through the received methods above.
		receiver = new TCPChannelReceiver(config, this);
		receiver.openChannel();
	}

	/**
	 * Creates the instance on the first call only. Later calls return that instance and ignore
	 * their config argument.
	 */
	public static EventManagerClientRemote getInstance(TouchAndWriteConfiguration config) {
		if (instance == null)
			instance = new EventManagerClientRemote(config);

		return instance;
	}

	@Override
	public void newGestureEvent(TouchGestureEvent event) {
		for (TouchEventListener list : touchListeners)
			list.newGestureEvent(event);
	}

	@Override
	public void newTouchEvent(TouchEvent event) {
		for (TouchEventListener list : touchListeners)
			list.newTouchEvent(event);
	}

	@Override
	public void receivedLowEvents(List<TouchEvent> events) {
		// A batch of touch events is passed on as one list rather than split into single events.
		newTouchEvents(events);
	}

	@Override
	public void newTouchEvents(List<TouchEvent> events) {
		for (TouchEventListener list : touchListeners)
			list.newTouchEvents(events);
	}

	/**
	 * Adds a handwriting listener.
	 * 
	 * @param l
	 *            the handwriting listener to be added.
	 */
	public synchronized void addHWRListener(HandwritingListener l) {
		// The check and the add both run under the instance lock, which keeps each listener
		// registered at most once, so repeated registration never causes duplicate callbacks.
		if (!hwrListeners.contains(l))
			hwrListeners.add(l);
	}

	/**
	 * Removes a handwriting listener.
	 * 
	 * @param hwrListener
	 *            the hwr listener to be removed.
	 */
	public synchronized void removeHWRListener(HandwritingListener hwrListener) {
		// Removing a listener that is not registered does nothing.
		if (hwrListeners.contains(hwrListener))
			hwrListeners.remove(hwrListener);
	}

	/**
	 * Adds a {@link TouchEventListener}.
	 * 
	 * @param touchListener
	 *            the listener to be added.
	 */
	public synchronized void addTouchListener(TouchEventListener touchListener) {
		// The same at-most-once rule applies as for handwriting listeners.
		if (!touchListeners.contains(touchListener))
			touchListeners.add(touchListener);
	}

	/**
	 * Removes a {@link TouchEventListener}.
	 * 
	 * @param touchListener
	 *            the listener to be removed.
	 */
	public synchronized void removeTouchListener(TouchEventListener touchListener) {
		if (touchListeners.contains(touchListener))
			touchListeners.remove(touchListener);
	}

}
