/*
 * Initialises ScreenMapper with a skewed four-corner pen calibration and a 1000x400 screen. It
 * then checks that each calibrated paper corner maps onto the matching corner of the calibration's
 * screen rectangle, given as fractions of the screen size.
 */
package de.dfki.touchandwrite.input.pen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.dfki.touchandwrite.conf.PenCalibration;

import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;

public class ScreenMapperTest {

	@Test
	public void calibrationCornersMapOntoScreenCorners() {
		// A skewed (not parallelogram) paper quadrangle: top-left, top-right, bottom-left,
		// bottom-right; the screen rectangle is (100,50)-(500,350) on a 1000x400 screen.
		PenCalibration cal = new PenCalibration(10, 200, 20, 40);
		cal.setX3(30);
		cal.setY3(150);
		cal.setX4(260);
		cal.setY4(220);
		cal.setScreenx1(100);
		cal.setScreeny1(50);
		cal.setScreenx2(500);
		cal.setScreeny2(350);
		ScreenMapper.initMapper(cal, 1000, 400);

		// Worked numbers: 100/1000 = 0.1, 50/400 = 0.125, 500/1000 = 0.5, 350/400 = 0.875; the
		// 1e-5 tolerance absorbs float rounding.
		assertMaps(10, 20, 0.1, 0.125);
		assertMaps(200, 40, 0.5, 0.125);
		assertMaps(30, 150, 0.1, 0.875);
		assertMaps(260, 220, 0.5, 0.875);
	}

	private static void assertMaps(float x, float y, double sx, double sy) {
		Point2D.Float p = ScreenMapper.mapToRelativeScreen(x, y);
		assertEquals(sx, p.x, 1e-5);
		assertEquals(sy, p.y, 1e-5);
	}
}
