package de.dfki.touchandwrite.input;

import de.dfki.touchandwrite.event.EventManager;

/**
 * Links an input source to an EventManager, which it is to deliver its events to.
 */
public interface InputDevice {
	/**
	 * Set the eventmanager which this object is supposed to communicate with.
	 */
	public void registerAtEventManager(EventManager em);
	
	/**
	 * Unregister the event manager.
	 */
	public void unregisterAtEventManager();
	
	/**
	 * register for the given window. The device is supposed to only send events
	 * which are fired by the given window. If this is not functionality that the given
	 * device does not compy to, it should just do nothing.
	 */
	public void registerWindow(String window);
}
