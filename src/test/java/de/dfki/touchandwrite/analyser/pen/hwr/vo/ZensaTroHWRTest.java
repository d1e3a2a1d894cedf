package de.dfki.touchandwrite.analyser.pen.hwr.vo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zensatro.myscript.engine.InputUnit;
import com.zensatro.myscript.hwr.CandidateFlags;

import de.dfki.touchandwrite.conf.HandwritingEngineConfig;
import de.dfki.touchandwrite.license.FileStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Handwriting recognition start-up: a licence file is found in the licence folder, and the engine
 * refuses its certificate, which initialize logs.
 */
class ZensaTroHWRTest {

	@Test
	void initializeEndsLoggedAtCertificateRefusal(@TempDir Path dir) throws Exception {
		// FileStore reads its folder from the public LICENSE_STORE field when the singleton is
		// first built; the singleton is cleared so this folder is the one read.
		Path licenses = Files.createDirectory(dir.resolve("licenses"));
		Files.write(licenses.resolve("vo.license"), new byte[] { 1, 2, 3, 4 });
		File savedStore = FileStore.LICENSE_STORE;
		Field instance = FileStore.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		FileStore.LICENSE_STORE = licenses.toFile();

		List<LoggingEvent> events = new ArrayList<LoggingEvent>();
		Logger logger = Logger.getLogger(ZensaTroHWR.class);
		AppenderSkeleton appender = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent event) {
				events.add(event);
			}

			@Override
			public void close() {
			}

			@Override
			public boolean requiresLayout() {
				return false;
			}
		};
		logger.addAppender(appender);
		try {
			new ZensaTroHWR().initialize(new HandwritingEngineConfig());
		} finally {
			logger.removeAppender(appender);
			instance.set(null, null);
			FileStore.LICENSE_STORE = savedStore;
		}

		assertTrue(events.stream().anyMatch(e -> e.getLevel() == Level.ERROR
				&& String.valueOf(e.getMessage()).contains("InvalidCertificateException")), "logged: " + events);
	}

	@Test
	void candidateFlagsAndInputUnitsSurviveSerialization() throws Exception {
		assertEquals(CandidateFlags.OMITTED.getValue() | CandidateFlags.ERASED.getValue(),
				((CandidateFlags) roundTrip(CandidateFlags.OMITTED.combine(CandidateFlags.ERASED))).getValue());
		assertSame(InputUnit.WORD, roundTrip(InputUnit.WORD));
	}

	private static Object roundTrip(Object object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		}
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}
}
