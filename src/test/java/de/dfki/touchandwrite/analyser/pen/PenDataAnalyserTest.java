/*
 * Sends one pen stroke through the event manager server to a real PenDataAnalyser and watches the
 * analyser's log output. The log must show that the stroke was matched to the profile's mode area
 * and given an input mode. With event storing on, exactly one InkML file holding one trace must
 * appear in the temporary cache folder.
 */
package de.dfki.touchandwrite.analyser.pen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dfki.touchandwrite.analyser.tools.InkMLReader;
import de.dfki.touchandwrite.anoto.AnotoPageAddress;
import de.dfki.touchandwrite.application.ApplicationProfile;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.event.EventManager;
import de.dfki.touchandwrite.event.EventManagerServer;
import de.dfki.touchandwrite.input.pen.PenDataListener;
import de.dfki.touchandwrite.input.pen.PenInputDevice;
import de.dfki.touchandwrite.input.pen.data.ConnectionHandler;
import de.dfki.touchandwrite.input.pen.data.PenEventDataImpl;
import de.dfki.touchandwrite.input.pen.data.PenEventDataType;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PenDataAnalyserTest {

	@Test
	void strokeThroughEventManagerIsAnalysedInItsModeAreaAndStoredAsInkML(@TempDir File cache) throws Exception {
		// Appender calls may come from the analyser's own threads, so the list must be safe for
		// concurrent writes.
		List<String> messages = new CopyOnWriteArrayList<String>();
		Logger logger = Logger.getLogger(PenDataAnalyser.class);
		logger.setLevel(Level.DEBUG);
		// The appender records only the rendered message text, which the assertions below match.
		logger.addAppender(new AppenderSkeleton() {
			@Override protected void append(LoggingEvent event) { messages.add(event.getRenderedMessage()); }
			@Override public boolean requiresLayout() { return false; }
			@Override public void close() { }
		});
		TouchAndWriteConfiguration conf = TouchAndWriteConfiguration.getDefaultEEESlateConfig();
		// Storing must be on for the analyser to write the .inkml file checked at the end.
		conf.setStoreevents(true);
		conf.setCacheDirectory(cache.getAbsolutePath());
		PenInputDevice pen = new PenInputDevice() {
			@Override public void registerAtEventManager(EventManager em) { }
			@Override public void unregisterAtEventManager() { }
			@Override public void registerWindow(String window) { }
			@Override public void newPenConnection(ConnectionHandler<PenDataListener> ch) { }
		};
		List<ApplicationProfile> profiles = Collections.singletonList(ApplicationProfile.loadAppProfile(
				getClass().getClassLoader().getResource("profiles/default.profile")));
		// The shipped training data as a folder, as the server finds it in its working directory.
		profiles.get(0).getModeAreas().get(0).getModeConfig().setTrainingData(
				new File(getClass().getClassLoader().getResource("trainingdata").toURI()).getPath());
		EventManagerServer manager = EventManagerServer.getEventManagerServer(conf.getEventmanagerConfig());
		// The analyser is attached as the processor for this device, so manager.newPenEvent
		// reaches it.
		manager.addPenInputDevice(pen, new PenDataAnalyser(pen, conf, profiles, manager));

		long time = System.currentTimeMillis();
		// One stroke of 20 events: down, 18 moves, then up. x runs from 0.2 to 0.58 in steps of
		// 0.02, y alternates between 0.5 and 0.51, and events are 10 ms apart.
		for (int i = 0; i < 20; i++) {
			PenEventDataType type = i == 0 ? PenEventDataType.PEN_DOWN
					: i == 19 ? PenEventDataType.PEN_UP : PenEventDataType.PEN_MOVE;
			manager.newPenEvent(new PenEventDataImpl("pen", new AnotoPageAddress(0, 0, 0, 0),
					0.2f + i * 0.02f, 0.5f + (i % 2) * 0.01f, 0.5f, type, time + i * 10));
		}
		// Analysis is asynchronous, so the test waits up to 15 s for the first "Input mode: "
		// message.
		long deadline = System.currentTimeMillis() + 15000;
		while (messages.stream().noneMatch(m -> m.startsWith("Input mode: ")) && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		// The full message list is passed as the failure text, so a failing run shows what was
		// logged.
		assertTrue(messages.contains("Best mode area: 0.0.0.0:pen-area"), messages.toString());
		assertTrue(messages.stream().anyMatch(m -> m.matches("Input mode: (HWR|DRAWING|GESTURE)_MODE")), messages.toString());
		// A single stroke must produce exactly one stored file containing one trace.
		File[] stored = cache.listFiles((dir, name) -> name.endsWith(".inkml"));
		assertEquals(1, stored.length);
		assertEquals(1, new InkMLReader().readInkML(stored[0]).getTraces().size());
	}
}
