/*
 * Loads the table profile from the test classpath and checks three things: it has exactly one mode
 * area, that area activates handwriting, gesture and drawing modes with "trainingdata" as its
 * training data, and the area's sensitivity test accepts its corner points but rejects points
 * outside.
 */
package de.dfki.touchandwrite.application;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dfki.touchandwrite.conf.OnlineModeDetectionConfig;

import org.junit.jupiter.api.Test;

public class ApplicationProfileTest {

	@Test
	public void tableProfileLoadsFromClasspathWithSensitiveArea() {
		ApplicationProfile profile = ApplicationProfile.loadAppProfile(getClass().getClassLoader()
				.getResource("profiles/default-profile-table.profile"));
		assertEquals(1, profile.getModeAreas().size());
		ModeArea area = profile.getModeAreas().get(0);
		OnlineModeDetectionConfig modes = area.getModeConfig();
		// assertArrayEquals compares element by element, so the profile must list the modes in
		// this order.
		assertArrayEquals(new String[] { OnlineModeDetectionConfig.HWR_MODE,
				OnlineModeDetectionConfig.GESTURE_MODE, OnlineModeDetectionConfig.DRAWING_MODE },
				modes.getActivatedModes());
		assertEquals("trainingdata", modes.getTrainingData());
		assertTrue(area.isSensitive(0, 0));
		// Both (0,0) and (1280,800) count as inside, so the bounds are inclusive at each end; x =
		// 1300 lies past the right edge and x = -1 left of the origin.
		assertTrue(area.isSensitive(1280, 800));
		assertFalse(area.isSensitive(1300, 400));
		assertFalse(area.isSensitive(-1, 400));
	}
}
