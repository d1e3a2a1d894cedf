/*
 * Records batches of touch events into XML log files through JAXB, so they can be read back and
 * analysed later. The static logEvents entry point keeps one current log in a static field and
 * appends each batch to that log's in-memory list. It starts a new timestamped file when a new
 * touch begins after a configured pause. A log reaches disk only through saveSettings, which
 * logEvents calls on the previous log just before replacing it; loadFile builds a log from an
 * existing file or returns an empty one.
 */
package de.dfki.touchandwrite.cache;

import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEventImpl;
import de.dfki.touchandwrite.input.touch.event.TouchState;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used to store touches for later reuse and analysis.
 * 
 */
@XmlRootElement
public class TouchLog {

	private static final Logger log = LoggerFactory.getLogger(TouchLog.class
			.getName());
	private File logFile;

	/**
	 * Time of the last non-empty batch, shared by all logs; compared with the configured delay to
	 * decide when a new file starts.
	 */
	private static long lastTouch = Long.MIN_VALUE;

	private List<TouchEventImpl> touchEvent;

	public TouchLog(File file) {
		this.logFile = file;
		this.touchEvent = new ArrayList<TouchEventImpl>();
	}

	// Needed for JAXB
	public TouchLog() {
	}

	/**
	 * Reads the touch log from the file if the file exists and can be parsed.
	 * Otherwise a new empty log for this file is created.
	 * 
	 * @param file
	 */
	public static TouchLog loadFile(File file) {
		TouchLog result;
		try {

			if (file == null || !file.canRead()) {
				log.info("Cannot find file " + file.getAbsolutePath()
						+ ". Creating a new one...");
				return new TouchLog(file);
			}

			JAXBContext jc = JAXBContext.newInstance(TouchLog.class);

			Unmarshaller u = jc.createUnmarshaller();

			result = (TouchLog) u.unmarshal(file);
			// The file is a private field with no accessor, so JAXB does not restore it from the
			// XML; it is set here so that saveSettings can write back to the same file.
			result.logFile = file;

			log.info("Log file " + file.getAbsolutePath()
					+ " loaded successfully");

		} catch (JAXBException e) {
			log.info("JAXB error while loading file: " + file.getAbsolutePath()
					+ ". Creating a new one...");

			result = new TouchLog(file);
		}

		return result;
	}

	/**
	 * Save the touch log to its file.
	 */
	public void saveSettings() {
		try {

			JAXBContext jc = JAXBContext.newInstance(TouchLog.class);
			Marshaller m = jc.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

			// The writer is closed after marshalling, so buffered output reaches the file.
			try (FileWriter w = new FileWriter(logFile)) {
				m.marshal(this, w);
			}
			log.info("file " + logFile.getAbsolutePath() + " saved successfully.");
		} catch (JAXBException e) {
			log.error("", e);
		} catch (IOException e) {
			log.error("", e);
		}
	}

	/**
	 * Sets the touches stored in this log.
	 * 
	 * @param touchEvents
	 */
	public void setTouchEvent(List<TouchEventImpl> touchEvents) {
		this.touchEvent = touchEvents;
	}

	/**
	 * Retrieves the touches
	 */
	@XmlElement
	public List<TouchEventImpl> getTouchEvent() {
		return touchEvent;
	}

	static TouchLog touchLog = null;

	public static void logEvents(TouchAndWriteConfiguration configuration,
			List<TouchEvent> events) {

		if (events.isEmpty())
			return;
		
		File logDirectory = new File(
				configuration.getTouchEventsLogDirectory());

		if (!logDirectory.exists() || !logDirectory.isDirectory()){
			logDirectory.mkdirs();
		}

		// Parsed as (pause longer than the delay AND first event is TOUCH_BIRTH) OR no current
		// log. Example: with a delay of 1000 ms, a previous batch 1500 ms ago and a first event of
		// TOUCH_BIRTH, a new file starts; the same gap with any other first state keeps appending
		// to the current log.
		if ((System.currentTimeMillis() - lastTouch > configuration
				.getTouchLogDelay())
				&& events.get(0).getTouchState() == TouchState.TOUCH_BIRTH
				|| touchLog == null) {
			if (touchLog != null) {
				touchLog.saveSettings();
			}

			String currentLogFileLocation = logDirectory.getAbsolutePath()
					+ "/touches" + System.currentTimeMillis() + ".xml";
			touchLog = TouchLog.loadFile(new File(currentLogFileLocation));
		}

		touchLog.appendEvents(events);

		lastTouch = System.currentTimeMillis();
	}

	private void appendEvents(List<TouchEvent> events) {
		// Every event is cast before any is added, so one event that is not a TouchEventImpl
		// throws and leaves the stored list unchanged.
		List<TouchEventImpl> serializableEvents = new ArrayList<TouchEventImpl>();
		for (TouchEvent event : events) {
			serializableEvents.add((TouchEventImpl) event);
		}

		touchEvent.addAll(serializableEvents);
	}

}
