package de.dfki.touchandwrite.analyser.pen.shape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.zensatro.myscript.engine.InvalidCertificateException;

import de.dfki.touchandwrite.analyser.pen.hwr.vo.VOCertificate;
import de.dfki.touchandwrite.analyser.pen.shape.vo.ZensaTroShapeRecognition;
import de.dfki.touchandwrite.conf.ShapeDetectionConfig;
import de.dfki.touchandwrite.shape.Polygon;

import java.awt.Point;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.Test;

class ShapeAnalyserTest {

	@Test
	void initEndsAtTheLicenceRefusal() throws Exception {
		// No licence ships; stand in for what the handwriting engine loaded with bytes that are no
		// certificate, which the engine refuses like any other.
		Field bytes = VOCertificate.class.getDeclaredField("BYTES");
		bytes.setAccessible(true);
		Object loaded = bytes.get(null);
		bytes.set(null, new byte[] { 1, 2, 3, 4 });

		List<LoggingEvent> errors = new ArrayList<>();
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				if (event.getLevel().isGreaterOrEqual(Level.ERROR))
					errors.add(event);
			}

			public boolean requiresLayout() {
				return false;
			}

			public void close() {
			}
		};
		Logger logger = Logger.getLogger(ZensaTroShapeRecognition.class);
		logger.addAppender(appender);
		try {
			ShapeDetectionConfig conf = new ShapeDetectionConfig();
			conf.initDefaults();
			new ShapeAnalyser(conf).init();
		} finally {
			logger.removeAppender(appender);
			bytes.set(null, loaded);
		}

		assertEquals(1, errors.size());
		assertInstanceOf(InvalidCertificateException.class, errors.get(0).getThrowableInformation().getThrowable());
	}

	@Test
	void polygonKeepsItsVerticesUnderIdentityRotateAndScale() {
		Polygon rectangle = new Polygon();
		rectangle.addPoint(0, 0);
		rectangle.addPoint(3, 0);
		rectangle.addPoint(3, 1);
		rectangle.addPoint(0, 1);
		// about the center of gravity (1.5, 0.5)
		rectangle.rotate(0);
		rectangle.scale(1);
		assertEquals(Arrays.asList(new Point(0, 0), new Point(3, 0), new Point(3, 1), new Point(0, 1)),
				rectangle.getPoints());
	}
}
