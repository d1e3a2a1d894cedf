/*
 * Small runnable client that loads a configuration, sets up logging, and starts the remote
 * managers through its superclass. It prints every handwriting, gesture, shape and touch event it
 * receives to standard output. The constructor registers the instance with the client manager as
 * both a handwriting and a touch listener, then shows a window and registers its title with the
 * control manager. Raw pen events are received but ignored.
 */
package de.dfki.touchandwrite.remote;

import de.dfki.touchandwrite.ApplicationType;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.input.pen.data.PenEventDataType;
import de.dfki.touchandwrite.input.pen.event.GestureEvent;
import de.dfki.touchandwrite.input.pen.event.ShapeEvent;
import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.remote.event.HandwritingListener;
import de.dfki.touchandwrite.remote.event.TouchEventListener;

import java.io.File;
import java.util.List;

import javax.swing.JFrame;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.xml.DOMConfigurator;

public class TestRemoteApp extends RemoteTouchAndWriteApplication implements HandwritingListener, TouchEventListener {

	JFrame f;

	public TestRemoteApp(TouchAndWriteConfiguration config) {
		// The superclass constructor starts both managers before the next two lines register this
		// instance, so any event delivered before then reaches none of this app's handlers.
		super(config);
		clientManager.addHWRListener(this);
		clientManager.addTouchListener(this);
		createUI();
	}

	private void createUI() {
		f = new JFrame("Test");
		f.setAlwaysOnTop(true);
		f.setSize(1280, 800);
		f.setVisible(true);

		// The registered title is the same as the frame's title.
		registerWindow("Test");
	}

	@Override
	public ApplicationType getApplicationType() {
		return ApplicationType.REMOTE_APPLICATION;
	}

	public static void main(String[] args) {
		// Any exception thrown while loading the configuration or building the app is printed to
		// standard error, and main then returns.
		try {
			// Load the configuration and set up logging
			File twXML = new File("src/main/resources/conf/touchandwrite-eee-slate.xml");

			TouchAndWriteConfiguration conf = TouchAndWriteConfiguration.loadSettings(twXML);
			// Uses the log configuration file named in the settings if it is readable; otherwise
			// it falls back to log4j's basic console setup.
			if (new File(conf.getLogConfig()).canRead())
				DOMConfigurator.configure(new File(conf.getLogConfig()).getAbsolutePath());
			else
				BasicConfigurator.configure();
			new TestRemoteApp(conf);
		} catch (Exception e) {
			System.err.println(e);
		}
	}

	@Override
	public void onPenEvent(String device, int x, int y, float force,
			PenEventDataType penEventState, long timestamp,
			String eventPageID) {
		
		
	}

	@Override
	public void onGestureEvent(GestureEvent event) {
		System.out.println(event);
	}

	@Override
	public void onHandwritingResult(HandwritingRecognitionEvent set) {
		System.out.println(set);
	}

	@Override
	public void onShapeEvent(ShapeEvent event) {
		System.out.println(event);
	}

	@Override
	public void newGestureEvent(TouchGestureEvent event) {
		System.out.println(event);
	}

	@Override
	public void newTouchEvent(TouchEvent event) {
		System.out.println(event);
	}

	@Override
	public void newTouchEvents(List<TouchEvent> events) {
		System.out.println(events);
	}

}
