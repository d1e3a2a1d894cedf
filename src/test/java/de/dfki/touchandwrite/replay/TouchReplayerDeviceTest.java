/*
 * Logs one touch with id 7 through TouchLog into a temporary directory, passing through birth,
 * living and dead states. That log is then replayed by a TouchReplayerDevice registered with an
 * event manager on free TCP ports. A socket client reads serialised event lists until TOUCH_DEAD
 * arrives, requiring id 7 and the states in birth, living, dead order. The finally block removes
 * the replayer both as an application event listener and as an input device.
 */
package de.dfki.touchandwrite.replay;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.dfki.touchandwrite.analyser.touch.TouchInputAnalyser;
import de.dfki.touchandwrite.cache.TouchLog;
import de.dfki.touchandwrite.conf.EventManagerConfig;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.event.EventManagerServer;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEventImpl;
import de.dfki.touchandwrite.input.touch.event.TouchState;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TouchReplayerDeviceTest {

	@TempDir
	File dir;

	private static List<TouchEvent> touch(int id, double x, TouchState state, long ts) {
		// Each call wraps one event in a list for logEvents; y is fixed at 0.5 and the touch size
		// is 0.01 by 0.01.
		return Collections.<TouchEvent>singletonList(new TouchEventImpl(0, id, x, 0.5, 0, 0, 0, 0.01, 0.01, state, ts));
	}

	private static int freePort() throws IOException {
		// Port 0 makes the OS choose a free port; the socket is closed on return so the manager
		// can bind it.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@Test
	void loggedTouchesAreReplayedToAConnectingClient() throws Exception {
		TouchAndWriteConfiguration conf = new TouchAndWriteConfiguration();
		conf.setTouchEventsLogDirectory(dir.getPath());
		conf.setTouchLogDelay(100);
		TouchLog.logEvents(conf, touch(7, 0.2, TouchState.TOUCH_BIRTH, 1000));
		TouchLog.logEvents(conf, touch(7, 0.3, TouchState.TOUCH_LIVING, 1050));
		TouchLog.logEvents(conf, touch(7, 0.3, TouchState.TOUCH_DEAD, 1100));
		// 200 ms is more than the 100 ms log delay, so touch 8 counts as the start of a new log.
		Thread.sleep(200);
		// a new touch after the delay starts the next log and writes out the first one
		TouchLog.logEvents(conf, touch(8, 0.5, TouchState.TOUCH_BIRTH, 2000));
		File[] logs = dir.listFiles();
		// Exactly one file exists here, which the replayer then reads as the first log.
		assertEquals(1, logs.length);

		EventManagerConfig emc = new EventManagerConfig();
		emc.setChanneltype("tcp");
		emc.setEventPort(freePort());
		emc.setControlPort(freePort());
		EventManagerServer manager = EventManagerServer.getEventManagerServer(emc);
		TouchReplayerDevice replayer = new TouchReplayerDevice(logs[0].getPath());
		manager.addTouchInputDevice(replayer, new TouchInputAnalyser(replayer, conf, manager));
		manager.startUp();
		// connect retries because the event port may not accept connections at once after startUp.
		try (Socket client = connect(manager.getConfiguration().getEventPort())) {
			// The 10 s read timeout makes a missing TOUCH_DEAD fail with an exception instead of
			// looping forever.
			client.setSoTimeout(10000);
			List<TouchState> states = new ArrayList<TouchState>();
			while (!states.contains(TouchState.TOUCH_DEAD)) {
				// A new ObjectInputStream per message reads a fresh stream header each time, so
				// the sender is expected to write one before each message; the leading byte is
				// read and discarded, and objects that are not lists are skipped.
				ObjectInputStream in = new ObjectInputStream(client.getInputStream());
				in.readByte();
				Object o = in.readObject();
				if (o instanceof List) {
					for (Object e : (List<?>) o) {
						assertEquals(7, ((TouchEvent) e).getID());
						states.add(((TouchEvent) e).getTouchState());
					}
				}
			}
			assertEquals(List.of(TouchState.TOUCH_BIRTH, TouchState.TOUCH_LIVING, TouchState.TOUCH_DEAD), states);
		} finally {
			manager.removeNewApplicationEventListener(replayer);
			manager.removeInputDevice(replayer);
		}
	}

	private static Socket connect(int port) throws Exception {
		// Tries up to 51 times, 100 ms apart (about five seconds in all), then rethrows the last
		// IOException.
		for (int i = 0; ; i++) {
			try {
				return new Socket("localhost", port);
			} catch (IOException e) {
				if (i == 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}
}
