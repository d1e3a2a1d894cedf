/*
 * Adapts a native library's pen and touch input into manager events. getInstance builds one shared
 * object after a one-time startup step. registerWindow hands the native side a window title. The
 * native side's calls go to the static callbacks, which forward events to the registered manager.
 * A shutdown hook deregisters the native listener when the JVM exits.
 */
package de.dfki.touchandwrite.win7;

import de.dfki.touchandwrite.analyser.pen.PenDataConversionUtil;
import de.dfki.touchandwrite.conf.PenInputDeviceConfig;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.conf.TouchInputDeviceConfig;
import de.dfki.touchandwrite.event.EventManager;
import de.dfki.touchandwrite.input.pen.PenDataListener;
import de.dfki.touchandwrite.input.pen.PenInputDevice;
import de.dfki.touchandwrite.input.pen.data.ConnectionHandler;
import de.dfki.touchandwrite.input.pen.data.PenEventDataImpl;
import de.dfki.touchandwrite.input.pen.data.PenEventDataType;
import de.dfki.touchandwrite.input.touch.TouchInputDevice;
import de.dfki.touchandwrite.input.touch.event.TouchEventImpl;
import de.dfki.touchandwrite.input.touch.event.TouchState;

import java.awt.Dimension;
import java.awt.Toolkit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Win7Input implements PenInputDevice, TouchInputDevice {
	/**
	 * Type codes passed to both callbacks to mark down, move and up.
	 */
	private static final int DOWN_EVENT = 0;
	private static final int MOVE_EVENT = 1;
	private static final int UP_EVENT = 2;
	
	private static Logger log = LoggerFactory.getLogger(Win7Input.class);

	private TransparentWindow hack;

	/**
	 * The single shared object the callbacks forward to; until it exists, callback calls are
	 * dropped.
	 */
	private static Win7Input instance;

	private static final Object initGuard = new Object();
	/**
	 * Guarded by initGuard and set before the shutdown hook is added, so the startup step runs
	 * only once.
	 */
	private static boolean loaded;

	/**
	 * Read once at startup and used by mtcallback to turn pixels into fractions of the screen.
	 */
	private static Dimension screenDimension;

	private EventManager manager;

	private TouchInputDeviceConfig touchconfig;

	private PenInputDeviceConfig penconfig;

	private boolean registered;

	private boolean penInput;

	private boolean touchInput;

	static {
		// Loads the native library when the class is loaded, before any native method can be
		// called.
		System.loadLibrary("Win7InputAdapter");
	}

	/**
	 * Registers the shutdown hook and reads the screen size, once.
	 */
	private static void startupNative() {
		synchronized  (initGuard) {
			if (!loaded) {
				loaded = true;

				// Register a shutdown hook so that the native listener is deregistered nicely
				ShutdownHook shutdownHook = new ShutdownHook();
				Runtime.getRuntime().addShutdownHook(shutdownHook);
				
				screenDimension = Toolkit.getDefaultToolkit().getScreenSize();

			}
		}
	}

	/**
	 * <p>Shutdown hook to tidy up the library.</p>
	 *
	 */
	static class ShutdownHook extends Thread {

		/**
		 * <p>A shutdown hook to deregister the native listener.</p>
		 */
		@Override
		public void run() {
			shutdownNative();
		}
	}

	/**
	 * <p>Called when exiting to free all resources.</p>
	 */
	private static void shutdownNative() {

		deregisterListener();
	}

	/**
	 * Both native calls are treated as successful only when they return 1.
	 */
	static native int registerListener(String title, boolean penInput, boolean touchInput);

	static native int deregisterListener();
	
	/**
	 * Maps the type code to a pen event type; an unknown code leaves it null. Coordinates go
	 * through PenDataConversionUtil before reaching the manager.
	 */
	public static void pencallback(int id, int type, int x, int y, int pressure) {
		if (instance!= null) {
			PenEventDataType pdt = null;
			switch (type) {
			case DOWN_EVENT: pdt = PenEventDataType.PEN_DOWN; break;
			case MOVE_EVENT: pdt = PenEventDataType.PEN_MOVE; break;
			case UP_EVENT: pdt = PenEventDataType.PEN_UP; break;
			}
			instance.manager.newPenEvent(new PenEventDataImpl(id, pdt, PenDataConversionUtil.convertXtoRel(x), PenDataConversionUtil.convertYtoRel(y), pressure));
		}
	}
	
	/**
	 * Divides pixel coordinates by the screen size; for example, x = 960 on a 1920-pixel-wide
	 * screen gives 0.5. Width and height are set to the full screen size, and velocity and
	 * acceleration are 0.
	 */
	public static void mtcallback(int id, int type, int x, int y) {
		if (instance!=null) {
			TouchState tstate = null;
			switch (type) {
			case DOWN_EVENT: tstate = TouchState.TOUCH_BIRTH; break;
			case MOVE_EVENT: tstate = TouchState.TOUCH_LIVING; break;
			case UP_EVENT: tstate = TouchState.TOUCH_DEAD; break;
			}
			double xRel = x/screenDimension.getWidth();
			double yRel = y/screenDimension.getHeight();
			instance.manager.newTouchEvent(new TouchEventImpl(0,id, xRel, yRel,0,0,0,screenDimension.getWidth(),screenDimension.getHeight(), tstate, System.currentTimeMillis()));
		}
	}

	private Win7Input(TouchAndWriteConfiguration conf) throws Exception {
		penconfig = conf.getPenInputDevice();
		touchconfig = conf.getTouchInputDevice();
		// The device type names are matched ignoring case; each match turns on that input channel
		// in registerListener.
		penInput = "WM_PEN".equalsIgnoreCase(penconfig.getDevicetype());
		touchInput = "WM_TOUCH".equalsIgnoreCase(touchconfig.getDevicetype());
		if (penInput)
			log.info("WM_PEN adater used. Window needs to be registered.");
		if (touchInput)
			log.info("WM_TOUCH adapter used. Window needs to be registered.");
		
	}
	
	/**
	 * startupNative runs before the constructor, so the screen size is known before any callback
	 * can use it. Later calls ignore conf and return the existing object.
	 */
	public static Win7Input getInstance(TouchAndWriteConfiguration conf) throws Exception {
		if (instance == null) {
			startupNative();
			instance = new Win7Input(conf);
		}
		return instance;
	}
	
	@Override
	public void registerAtEventManager(EventManager eventManager) {
		this.manager = eventManager;
	}

	@Override
	public void unregisterAtEventManager() {
		// unregisterWindow still needs the manager
		if (registered) unregisterWindow();
		this.manager = null;
	}

	@Override
	public void newPenConnection(ConnectionHandler<PenDataListener> connection) {

	}

	/**
	 * The registered flag makes repeat calls do nothing. With a manager that is not in process,
	 * the transparent window is shown and its title replaces the one passed in. A failed native
	 * registration throws and leaves the flag false.
	 */
	@Override
	public void registerWindow(String title) {
		if (registered) return;

		if (manager != null && !manager.isInProcess()) {
			title = TransparentWindow.startWindow();
		}
		if (registerListener(title, penInput, touchInput) != 1) {
			throw new RuntimeException("Registration of window failed");
		}
		registered = true;
		log.info("Window " + title +" is successfully registered for Windows 7 events.");
	}
	/**
	 * Needs a non-null manager to decide whether to hide the transparent window. A failed
	 * deregistration throws and leaves registered true.
	 */
	public void unregisterWindow() {
		if (!manager.isInProcess()) TransparentWindow.stopWindow();
		if (deregisterListener() != 1) {
			throw  new RuntimeException("Unregistration of window failed");
		}
		registered = false;
	}

	
}
