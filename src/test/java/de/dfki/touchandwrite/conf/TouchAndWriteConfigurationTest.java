/*
 * Round-trips the shipped slate configuration through disk. It copies the resource into a
 * temporary file and loads it. It then changes the event manager host and pen width, saves, and
 * loads again. The second load must show both edits, while values it never touched, such as the
 * touch device type and control port, come back as shipped.
 */
package de.dfki.touchandwrite.conf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TouchAndWriteConfigurationTest {

	/** loadSettings keeps a process-wide singleton; clear it so each load reads the file. */
	private static TouchAndWriteConfiguration load(File f) throws Exception {
		Field instance = TouchAndWriteConfiguration.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// A null target sets the field statically, which works only because "instance" is a static
		// field.
		instance.set(null, null);
		return TouchAndWriteConfiguration.loadSettings(f);
	}

	@Test
	public void shippedConfigurationSavesAndLoadsWithHost(@TempDir Path dir) throws Exception {
		File file = dir.resolve("conf.xml").toFile();
		// saveSettings is expected to write back to the loaded file, so the test works on a copy
		// in the temporary directory and leaves the classpath resource as it was.
		try (InputStream in = getClass().getClassLoader()
				.getResourceAsStream("conf/touchandwrite-eee-slate.xml")) {
			Files.copy(in, file.toPath());
		}
		TouchAndWriteConfiguration conf = load(file);
		assertEquals(100, conf.getEventmanagerConfig().getMaximumframerate());
		assertEquals("WM_PEN", conf.getPenInputDevice().getDevicetype());
		assertEquals(1280, conf.getPenInputDevice().getWidth());
		assertEquals(800, conf.getTouchInputDevice().getHeight());

		conf.getEventmanagerConfig().setHost("192.168.3.7");
		conf.getPenInputDevice().setWidth(1920);
		conf.saveSettings();

		TouchAndWriteConfiguration back = load(file);
		// The host is set through setHost and read back through getEventManagerHost, so this also
		// checks that both accessors refer to the same setting.
		assertEquals("192.168.3.7", back.getEventmanagerConfig().getEventManagerHost());
		assertEquals(1920, back.getPenInputDevice().getWidth());
		assertEquals("WM_TOUCH", back.getTouchInputDevice().getDevicetype());
		assertEquals(6667, back.getEventmanagerConfig().getControlPort());
	}
}
