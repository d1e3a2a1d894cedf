/*
 * Replaces System.out with an in-memory buffer and runs App.main with no arguments. The original
 * stream is restored in finally, and the trimmed output must be exactly "Hello World!".
 */
package de.dfki.touchandwrite.touchandwritesdk;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class AppTest {

	@Test
	public void mainPrintsGreeting() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			App.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("Hello World!", buffer.toString().trim());
	}
}
