package de.dfki.touchandwrite.tuio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import de.dfki.touchandwrite.conf.TUOIConfig;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.event.EventManager;
import de.dfki.touchandwrite.input.pen.event.GestureEvent;
import de.dfki.touchandwrite.input.pen.event.PenEventData;
import de.dfki.touchandwrite.input.pen.event.ShapeEvent;
import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.event.TouchState;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

public class TUIOTouchInputDeviceTest {

	/** Event manager that only records the touches it gets. */
	static class RecordingManager extends EventManager {
		final BlockingQueue<TouchEvent> touches = new LinkedBlockingQueue<TouchEvent>();
		RecordingManager() { super(true); }
		@Override protected void preStartUp() { }
		@Override public void newGestureEvent(TouchGestureEvent event) { }
		@Override public void newTouchEvent(TouchEvent event) { touches.add(event); }
		@Override public void newTouchEvents(List<TouchEvent> events) { touches.addAll(events); }
		@Override public void newGestureEvent(GestureEvent event) { }
		@Override public void newHandwritingRecognitionEvent(HandwritingRecognitionEvent event) { }
		@Override public void newShapeEvent(ShapeEvent event) { }
		@Override public void newPenEvent(PenEventData event) { }
	}

	@Test
	void cursorBundlesOverUdpBecomeTouchEvents() throws Exception {
		int port;
		try (DatagramSocket probe = new DatagramSocket(0)) {
			port = probe.getLocalPort();
		}
		TUOIConfig tuio = new TUOIConfig("localhost", port);
		tuio.setDelta(0.001);
		TouchAndWriteConfiguration conf = new TouchAndWriteConfiguration();
		conf.setTUIOConf(tuio);
		RecordingManager manager = new RecordingManager();
		new TUIOTouchInputDevice(conf).registerAtEventManager(manager);

		try (DatagramSocket sender = new DatagramSocket()) {
			TouchEvent birth = null;
			for (int i = 0; i < 50 && birth == null; i++) {
				send(sender, port, frame(0.2f, 1, 2));
				birth = manager.touches.poll(100, TimeUnit.MILLISECONDS);
			}
			assertNotNull(birth, "no touch arrived");
			assertEquals(TouchState.TOUCH_BIRTH, birth.getTouchState());
			assertEquals(1, birth.getID());
			manager.touches.clear();

			// an object bundle of its own neither ends the cursors nor becomes a touch
			send(sender, port, frame(Constants.MESSAGE_NAME_2D_OBJ, 0.7f, 7));
			send(sender, port, frame(0.4f, 1));
			TouchEvent move = manager.touches.poll(5, TimeUnit.SECONDS);
			assertEquals(TouchState.TOUCH_LIVING, move.getTouchState());
			assertEquals(0.5, move.getX(), 1e-6);
			TouchEvent deadTwo = manager.touches.poll(5, TimeUnit.SECONDS);
			assertEquals(TouchState.TOUCH_DEAD, deadTwo.getTouchState());
			assertEquals(2, deadTwo.getID());

			send(sender, port, frame(0, new int[0]));
			TouchEvent death = manager.touches.poll(5, TimeUnit.SECONDS);
			assertEquals(TouchState.TOUCH_DEAD, death.getTouchState());
			assertEquals(1, death.getID());
		}
	}

	public static void send(DatagramSocket socket, int port, byte[] data) throws IOException {
		socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
	}

	/** A TUIO cursor frame: alive with the ids, a set for each id at (x, 0.5), and fseq. */
	public static byte[] frame(float x, int... ids) throws IOException {
		return frame(Constants.MESSAGE_NAME_2D_CUR, x, ids);
	}

	static byte[] frame(String address, float x, int... ids) throws IOException {
		ByteArrayOutputStream bundle = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bundle);
		writeString(out, "#bundle");
		out.writeLong(1);
		Object[] alive = new Object[ids.length + 1];
		alive[0] = "alive";
		for (int i = 0; i < ids.length; i++) {
			alive[i + 1] = ids[i];
		}
		writeElement(out, address, alive);
		for (int id : ids) {
			writeElement(out, address, "set", id, x + id / 10f, 0.5f, 0f, 0f, 0f);
		}
		writeElement(out, address, "fseq", 1);
		return bundle.toByteArray();
	}

	private static void writeElement(DataOutputStream out, String address, Object... args) throws IOException {
		ByteArrayOutputStream message = new ByteArrayOutputStream();
		DataOutputStream m = new DataOutputStream(message);
		writeString(m, address);
		StringBuilder tags = new StringBuilder(",");
		for (Object a : args) {
			tags.append(a instanceof String ? 's' : a instanceof Integer ? 'i' : 'f');
		}
		writeString(m, tags.toString());
		for (Object a : args) {
			if (a instanceof String) {
				writeString(m, (String) a);
			} else if (a instanceof Integer) {
				m.writeInt((Integer) a);
			} else {
				m.writeFloat((Float) a);
			}
		}
		out.writeInt(message.size());
		message.writeTo(out);
	}

	private static void writeString(DataOutputStream out, String s) throws IOException {
		byte[] b = s.getBytes(StandardCharsets.US_ASCII);
		out.write(b);
		out.write(new byte[4 - b.length % 4]);
	}
}
