/*
 * Writes a pen cache holding two traces on different pages as InkML, reads the file back, and
 * compares each value in order.
 */
package de.dfki.touchandwrite.analyser.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.dfki.touchandwrite.analyser.pen.PenCache;
import de.dfki.touchandwrite.input.pen.Trace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class InkMLReaderTest {

	@Test
	public void storedCacheReadsBackWithSameTraces(@TempDir File dir) throws Exception {
		// The two traces hold 2 and 1 points, so the read cache must report 3 in total.
		PenCache cache = new PenCache("00:11:22:33:44:55");
		Trace a = new Trace("53.0.12.7");
		a.addPoint(0.125f, 0.3333f, 0.5f, 1000L);
		a.addPoint(0.25f, 0.4f, 0.75f, 1015L);
		Trace b = new Trace("53.0.12.8");
		b.addPoint(0.9f, 0.1f, 1f, 2000L);
		cache.addTrace(a);
		cache.addTrace(b);
		File file = new File(dir, "cache.inkml");
		cache.serializeAsInkML(file);

		PenCache read = new InkMLReader().readInkML(file);

		assertEquals("00:11:22:33:44:55", read.getDeviceAddress());
		assertEquals(3, read.getTotalNumberOfPoints());
		// Copied into a list so traces can be matched by position, first a and then b.
		List<Trace> traces = new ArrayList<Trace>(read.getTraces());
		assertEquals(2, traces.size());
		for (int i = 0; i < 2; i++) {
			Trace expected = i == 0 ? a : b;
			assertEquals(expected.getPageID(), traces.get(i).getPageID());
			// The x, y, force and timestamp lists are compared whole, so values, order and length
			// must all survive the round trip.
			assertEquals(expected.getX(), traces.get(i).getX());
			assertEquals(expected.getY(), traces.get(i).getY());
			assertEquals(expected.getForce(), traces.get(i).getForce());
			assertEquals(expected.getTimeStamps(), traces.get(i).getTimeStamps());
		}
	}
}
