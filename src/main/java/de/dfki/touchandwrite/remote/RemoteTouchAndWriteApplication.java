package de.dfki.touchandwrite.remote;

import de.dfki.touchandwrite.TouchAndWriteApplication;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.control.ControlManagerClient;
import de.dfki.touchandwrite.control.event.RegisterWindowEvent;
import de.dfki.touchandwrite.remote.event.HandwritingListener;
import de.dfki.touchandwrite.remote.event.TouchEventListener;

/**
 * Creating a subclass starts the client event manager and the control manager as a side effect of
 * construction.
 */
public abstract class RemoteTouchAndWriteApplication implements TouchAndWriteApplication {

	protected EventManagerClientRemote clientManager;

	/**
	 * The current configuration.
	 */
	protected TouchAndWriteConfiguration config;

	protected ControlManagerClient controlManager;

	public RemoteTouchAndWriteApplication(TouchAndWriteConfiguration config) {
		this.config = config;
		// This runs from the constructor, so subclass fields are not yet set while both managers
		// start up.
		initEventManager();
	}

	private void initEventManager() {
		// Both managers are singletons, so every remote application in this JVM shares them, along
		// with the configuration of the first one created.
		clientManager = EventManagerClientRemote.getInstance(config);
		clientManager.startUp();
		controlManager = ControlManagerClient.getInstance(config);
		controlManager.startUp();
	}

	/**
	 * Add a handwriting listener.
	 * 
	 * @param hwrListener
	 *            the handwriting listener to add.
	 */
	public void addHandwritingListener(HandwritingListener hwrListener) {
		clientManager.addHWRListener(hwrListener);
	}

	/**
	 * Remove a handwriting listener.
	 * 
	 * @param hwrListener
	 *            the hwr listener.
	 */
	public void removePenEventListener(HandwritingListener hwrListener) {
		// Despite its name, this removes a handwriting listener.
		clientManager.removeHWRListener(hwrListener);
	}

	/**
	 * Register a touch listener.
	 * 
	 * @param touchListener
	 *            the current touch listener.
	 */
	public void addTouchListener(TouchEventListener touchListener) {
		clientManager.addTouchListener(touchListener);
	}

	/**
	 * Removes a touch listener.
	 * 
	 * @param touchListener
	 *            the current touch listener.
	 */
	public void removeTouchListener(TouchEventListener touchListener) {
		clientManager.removeTouchListener(touchListener);
	}

	public void registerWindow(String title) {
		// The window title is sent to the control manager so that input can be routed to this
		// window; it has to match the frame title.
		controlManager.triggerEvent(new RegisterWindowEvent(title));
	}

	@Override
	public String getApplicationName() {
		// All subclasses report this name unless they override it.
		return "Remote Application";
	}
}
