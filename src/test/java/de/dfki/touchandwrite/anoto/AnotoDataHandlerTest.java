/*
 * Encodes framed Anoto messages into a byte stream and feeds them one at a time to
 * AnotoDataHandler, recording what reaches its listener. The session, both coordinates and the
 * pen-up must arrive in order, with positions mapped through the calibration. A second test checks
 * the device address format of a Bluetooth pen connection.
 */
package de.dfki.touchandwrite.anoto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.dfki.touchandwrite.anoto.pen.AnotoPenBluetoothConnectionHandler;
import de.dfki.touchandwrite.conf.PenCalibration;
import de.dfki.touchandwrite.input.pen.PenDataListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.bluetooth.RemoteDevice;
import javax.microedition.io.StreamConnection;

import org.junit.jupiter.api.Test;

public class AnotoDataHandlerTest {

	/**
	 * Each listener callback appends one formatted line, so the assertion checks both content and
	 * order.
	 */
	private final List<String> events = new ArrayList<String>();

	/**
	 * One frame: a type byte, the payload length as two big-endian bytes, then the payload. An
	 * 18-byte payload gives length bytes 0 and 18.
	 */
	private static void message(ByteArrayOutputStream out, int type, byte[] payload) {
		out.write(type);
		out.write(payload.length >> 8);
		out.write(payload.length & 0xFF);
		out.write(payload, 0, payload.length);
	}

	@Test
	public void packetsGiveCalibratedEvents() {
		// Paper rectangle (100,100)-(300,200) is calibrated onto the whole 1000x500 screen.
		PenCalibration cal = new PenCalibration(100, 300, 100, 100);
		cal.setX3(100);
		cal.setY3(200);
		cal.setX4(300);
		cal.setY4(200);
		cal.setScreenx2(1000);
		cal.setScreeny2(500);
		// The last two arguments give the 1000×500 screen size that the calibration maps onto.
		AnotoDataHandler handler = new AnotoDataHandler(cal, 1000, 500);
		handler.register(new PenDataListener() {
			public void fireNewCoordinateEvent(long timestamp, long sessionID, String deviceAddress, AnotoPageAddress pageAddress, float x, float y, float force) {
				events.add("xy " + sessionID + " " + deviceAddress + " " + pageAddress + " " + x + " " + y + " " + force);
			}
			public void fireNewSessionEvent(long timestamp, long sessionID, String deviceAddress, int width, int height, long duration) {
				events.add("session " + sessionID + " " + deviceAddress + " " + width + "." + height + " " + duration);
			}
			public void fireNewPenUpEvent(long timestamp, String deviceAddress, AnotoPageAddress pageAddress) {
				events.add("up " + deviceAddress + " " + pageAddress);
			}
		});

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// 1 + 1 + 8 + 8 = 18 bytes. The listener prints the first two bytes as "1.2", then session
		// 1234 and duration 99.
		message(out, AnotoMessage.TYPE_NEW_SESSION, ByteBuffer.allocate(18).put((byte) 1).put((byte) 2).putLong(1234L).putLong(99L).array());
		// Paper point (150,175) in 1/8 units; page address bytes 9..15 give segment 258, shelf 9, book 2, page 1287.
		byte[] coord = ByteBuffer.allocate(21).putLong(5678L).put((byte) 0).put(new byte[] { 1, 2, 0, 9, 0, 0x25, 7 })
				.putShort((short) 1200).putShort((short) 1400).put((byte) 90).array();
		// 8 + 1 + 7 + 2 + 2 + 1 = 21 bytes. The two shorts divided by 8 give (150,175), which maps
		// to (50/200, 75/100) = (0.25, 0.75).
		message(out, AnotoMessage.TYPE_COORDINATE, coord);
		// The book number is byte 13 and the high half of byte 14: 0x123 = 291.
		coord[13] = 0x12;
		coord[14] = 0x35;
		message(out, AnotoMessage.TYPE_COORDINATE, coord);
		message(out, AnotoMessage.TYPE_PEN_UP, new byte[0]);
		ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
		// Each handleData call reads exactly one message from the shared stream, so four calls
		// consume all four frames.
		for (int i = 0; i < 4; i++) {
			handler.handleData(in, "pen1");
		}

		// The pen-up has no payload yet reports the updated page address, so the handler carries
		// the last page over from the previous coordinate.
		assertEquals(List.of("session 1234 pen1 1.2 99", "xy 5678 pen1 258.9.2.1287 0.25 0.75 0.5",
				"xy 5678 pen1 258.9.291.1287 0.25 0.75 0.5", "up pen1 258.9.291.1287"), events);
	}

	@Test
	public void penConnectionAddressIsColonSeparated() {
		// The proxy answers every call with an empty input stream, so no pen data is read.
		StreamConnection connection = (StreamConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { StreamConnection.class }, (proxy, method, args) -> new ByteArrayInputStream(new byte[0]));
		// the BlueCove emulator, its registry in this JVM, stands in for Bluetooth hardware
		System.setProperty("bluecove.stack", "emulator");
		System.setProperty("bluecove.emu.rmiRegistry", "true");
		// An anonymous subclass is needed because RemoteDevice's constructor is protected.
		RemoteDevice pen = new RemoteDevice("0B1000000001") {
		};
		// The twelve-digit address comes back as colon-separated pairs with the "bt/" prefix.
		assertEquals("bt/0B:10:00:00:00:01", new AnotoPenBluetoothConnectionHandler(connection, pen, null, 10).getDeviceAddress());
	}
}
