/*
 * Starts the full server through main in TUIO mode and checks each route to and from a remote
 * client. A window registration reaches a pen device, a profile change reaches a control listener,
 * and a pen event reaches the client. Touch frames sent over UDP come back to the client as a
 * touch and a drag gesture.
 */
package de.dfki.touchandwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dfki.touchandwrite.anoto.AnotoPageAddress;
import de.dfki.touchandwrite.analyser.touch.gestures.events.DragEvent;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.control.ControlManagerClient;
import de.dfki.touchandwrite.control.event.ChangeApplicationProfileEvent;
import de.dfki.touchandwrite.control.event.ControlEventListener;
import de.dfki.touchandwrite.control.event.RegisterWindowEvent;
import de.dfki.touchandwrite.event.EventManager;
import de.dfki.touchandwrite.event.EventManagerServer;
import de.dfki.touchandwrite.input.pen.PenDataListener;
import de.dfki.touchandwrite.input.pen.PenInputDevice;
import de.dfki.touchandwrite.input.pen.data.ConnectionHandler;
import de.dfki.touchandwrite.input.pen.data.PenEventDataImpl;
import de.dfki.touchandwrite.input.pen.data.PenEventDataType;
import de.dfki.touchandwrite.input.pen.event.GestureEvent;
import de.dfki.touchandwrite.input.pen.event.ShapeEvent;
import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.remote.RemoteTouchAndWriteApplication;
import de.dfki.touchandwrite.remote.event.HandwritingListener;
import de.dfki.touchandwrite.remote.event.TouchEventListener;
import de.dfki.touchandwrite.tuio.TUIOTouchInputDeviceTest;

import java.net.DatagramSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class TouchAndWriteServerTest {

	/** A remote application that queues what it receives. */
	static class Client extends RemoteTouchAndWriteApplication implements HandwritingListener, TouchEventListener {
		/**
		 * The listener callbacks may run on other threads, so a blocking queue is used; next reads
		 * it with a timeout.
		 */
		final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();
		Client(TouchAndWriteConfiguration config) {
			super(config);
			clientManager.addHWRListener(this);
			clientManager.addTouchListener(this);
		}
		@Override public ApplicationType getApplicationType() { return ApplicationType.REMOTE_APPLICATION; }
		@Override public void onGestureEvent(GestureEvent event) { events.add(event); }
		@Override public void onShapeEvent(ShapeEvent event) { events.add(event); }
		@Override public void onHandwritingResult(HandwritingRecognitionEvent event) { events.add(event); }
		/**
		 * Only the pen event's type is queued, so a test matches pen events by PenEventDataType.
		 */
		@Override public void onPenEvent(String device, int x, int y, float force, PenEventDataType type, long time,
				String page) { events.add(type); }
		@Override public void newTouchEvent(TouchEvent event) { events.add(event); }
		@Override public void newTouchEvents(List<TouchEvent> touches) { events.addAll(touches); }
		@Override public void newGestureEvent(TouchGestureEvent event) { events.add(event); }
		<T> T next(Class<T> type) throws InterruptedException {
			// Events of other types are dropped while searching. If no event arrives within 10
			// seconds of the previous one, the loop ends and the test fails.
			for (Object e = events.poll(10, TimeUnit.SECONDS); e != null; e = events.poll(10, TimeUnit.SECONDS)) {
				if (type.isInstance(e)) {
					return type.cast(e);
				}
			}
			throw new AssertionError("no " + type.getSimpleName() + " received");
		}
	}

	@Test
	void tuioServerStartedByMainServesRemoteClients() throws Exception {
		TouchAndWriteServer.main(new String[] { "TUIO" });
		TouchAndWriteConfiguration conf = TouchAndWriteConfiguration.getDefaultTWTableConfig();
		// Waits at most 300 × 100 ms = 30 s, until the server reports running and its control port
		// accepts a TCP connection.
		for (int i = 0; i < 300 && !(TouchAndWriteServer.twserver.running && accepts(conf)); i++) {
			Thread.sleep(100);
		}
		// Looks up the event manager server by the same configuration the running server was
		// started with.
		EventManagerServer server = EventManagerServer.getEventManagerServer(conf.getEventmanagerConfig());
		BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();
		server.addControlEventListener(new ControlEventListener() {
			@Override public void newApplicationProfileControlEvent(ChangeApplicationProfileEvent event) { received.add(event); }
			@Override public void newRegisterWindowEvent(RegisterWindowEvent event) { received.add(event); }
		});
		server.addPenInputDevice(new PenInputDevice() {
			@Override public void registerAtEventManager(EventManager em) { }
			@Override public void unregisterAtEventManager() { }
			@Override public void registerWindow(String window) { received.add(window); }
			@Override public void newPenConnection(ConnectionHandler<PenDataListener> ch) { }
		}, null);
		Client client = new Client(conf);
		// Pauses half a second after the client is built, before the first request is sent.
		Thread.sleep(500);

		client.registerWindow("Test");
		// The client's window registration has to arrive at the pen device's registerWindow.
		assertEquals("Test", received.poll(10, TimeUnit.SECONDS));
		// A profile change sent through the control client has to reach the control listener on
		// the server.
		ControlManagerClient.getInstance(conf).triggerEvent(new ChangeApplicationProfileEvent("table"));
		assertEquals("table", ((ChangeApplicationProfileEvent) received.poll(10, TimeUnit.SECONDS)).getParameter());

		// A pen-down injected at the server has to reach the client's onPenEvent.
		server.newPenEvent(new PenEventDataImpl("pen", new AnotoPageAddress(0, 0, 0, 0), 0.5f, 0.5f, 1f,
				PenEventDataType.PEN_DOWN, System.currentTimeMillis()));
		assertEquals(PenEventDataType.PEN_DOWN, client.next(PenEventDataType.class));

		try (DatagramSocket sender = new DatagramSocket()) {
			for (int i = 0; i < 5; i++) {
				// Five frames on UDP port 3333 carry touch 1, with the first argument growing by
				// 0.1 each frame. The final frame has no touches.
				TUIOTouchInputDeviceTest.send(sender, 3333, TUIOTouchInputDeviceTest.frame(0.1f * i, 1));
				Thread.sleep(100);
			}
			TUIOTouchInputDeviceTest.send(sender, 3333, TUIOTouchInputDeviceTest.frame(0, new int[0]));
		}
		// The first touch event must be touch 1, and a drag gesture must follow it.
		assertEquals(1, client.next(TouchEvent.class).getID());
		assertTrue(client.next(TouchGestureEvent.class) instanceof DragEvent);
	}

	private static boolean accepts(TouchAndWriteConfiguration conf) {
		// The socket only probes the port; closing it right away is enough.
		try (Socket probe = new Socket("localhost", conf.getEventmanagerConfig().getControlPort())) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
