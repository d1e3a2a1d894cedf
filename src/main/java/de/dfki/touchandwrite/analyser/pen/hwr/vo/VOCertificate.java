/*
 * Keeps license bytes read from a file path in static state. load reads the file only while no
 * earlier load has succeeded. getBytes returns null until a load succeeds.
 */
package de.dfki.touchandwrite.analyser.pen.hwr.vo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class VOCertificate {

	private static boolean loaded = false;
	private static byte[] BYTES;

	public static byte[] getBytes() {
		return BYTES;
	}

	static void load(String licenseFile) {
		if (!loaded) {
			Path path = Paths.get(licenseFile);
			try {
				BYTES = Files.readAllBytes(path);
				loaded = true;
			} catch (IOException ex) {
				// The working directory is logged to help resolve a relative path. Because loaded
				// stays false, a later load call tries to read the file again.
				Logger.getLogger(VOCertificate.class.getName()).log(Level.INFO, "[Working directory] : {0}", System.getProperty("user.dir"));
				Logger.getLogger(VOCertificate.class.getName()).log(Level.SEVERE, null, ex);
			}
		}
	}
}
