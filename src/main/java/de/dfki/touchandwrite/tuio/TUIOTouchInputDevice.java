/*
 * Feeds TUIO touch input to an event manager. It starts an OSC server thread as soon as it is
 * built, and registration sets or clears the server's listener.
 */
package de.dfki.touchandwrite.tuio;

import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.event.EventManager;
import de.dfki.touchandwrite.input.touch.TouchInputDevice;

public class TUIOTouchInputDevice implements TouchInputDevice {
	
	
	
	private EventManager manager;
	private OscServerAdapter adapter;
	
	/**
	 * The receiving thread starts here, before any manager is registered.
	 */
	public TUIOTouchInputDevice(TouchAndWriteConfiguration conf) {
		adapter = new OscServerAdapter(conf.getTUIOConf());
		adapter.start();
	}

	/**
	 * The manager itself becomes the adapter's listener, so batched touch events go to it
	 * directly.
	 */
	@Override
	public void registerAtEventManager(EventManager eventManager) {
		this.manager = eventManager;
		adapter.setListener(manager);
	}

	@Override
	public void unregisterAtEventManager() {
		// The adapter drops the old listener, so events no longer reach the manager after this call.
		manager = null;
		adapter.setListener(manager);
	}

	/**
	 * TUIO input needs no window, so this does nothing.
	 */
	@Override
	public void registerWindow(String window) {

	}
	
	

}
