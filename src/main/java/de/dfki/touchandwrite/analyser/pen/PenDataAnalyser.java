package de.dfki.touchandwrite.analyser.pen;

import de.dfki.touchandwrite.analyser.InputAnalyser;
import de.dfki.touchandwrite.analyser.pen.gesture.GestureAnalyzer;
import de.dfki.touchandwrite.analyser.pen.hwr.HWRPenAnalyser;
import de.dfki.touchandwrite.analyser.pen.shape.ShapeAnalyser;
import de.dfki.touchandwrite.application.ApplicationProfile;
import de.dfki.touchandwrite.application.ModeArea;
import de.dfki.touchandwrite.cache.CacheManager;
import de.dfki.touchandwrite.classificator.KNNClassifier;
import de.dfki.touchandwrite.conf.OnlineModeDetectionConfig;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.input.InputDevice;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.event.GestureEvent;
import de.dfki.touchandwrite.input.pen.event.PenEventData;
import de.dfki.touchandwrite.input.pen.event.PenEventListener;
import de.dfki.touchandwrite.input.pen.gesture.GestureEventImpl;
import de.dfki.touchandwrite.input.pen.gesture.GestureRecognitionResultSet;
import de.dfki.touchandwrite.input.pen.hwr.HWRResultSet;
import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEventImpl;
import de.dfki.touchandwrite.input.pen.shape.BoundingBox;
import de.dfki.touchandwrite.input.pen.shape.ShapeEventImpl;
import de.dfki.touchandwrite.shape.ShapeDetectionResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Buffers pen events per device address and, once a device has been idle long enough, picks a mode
 * area, detects the input mode and runs the matching recognizer. Results go to the listener.
 */
public class PenDataAnalyser implements InputAnalyser<PenEventData> {

	/**
	 * Defines a worker to check the timelimit for the pen events per input
	 * device.
	 * 
	 */
	class RecognitionTrigger implements Runnable {

		public RecognitionTrigger() {
		}

		@Override
		public void run() {
			// Loops forever, and an interrupt only logs and keeps looping, so the thread lives as
			// long as the process.
			while (true) {
				checkCache();
				try {
					Thread.sleep(config.getEventmanagerConfig()
							.getIntervalCheck());
				} catch (InterruptedException e) {
					log.error("RecognitionTrigger loop: " + e);
				}
			}
		}
	}

	// Logger
	private Logger log = LoggerFactory.getLogger(PenDataAnalyser.class);

	// the pen cache for each sensor
	private Map<String, PenCache> penCache;
	// recognizers and mode detectors per mode area id
	private Map<String, HWRPenAnalyser> hwrRecognizer;
	private Map<String, ShapeAnalyser> shapeRecognizer;
	private Map<String, GestureAnalyzer> gestureAnalyser;
	private Map<String, ModeDetection> modes;
	private Map<String, List<ModeArea>> pageAreas;

	// used for configuration options
	private TouchAndWriteConfiguration config;
	// the listener to callback whenever new events are available
	private PenEventListener listener;
	// the associated input device
	private InputDevice input;

	/**
	 * Creates the analyser and starts the recognition trigger.
	 * 
	 * @param input
	 * @param conf
	 * @param applicationProfiles
	 * @param listener
	 */
	public PenDataAnalyser(InputDevice input, TouchAndWriteConfiguration conf,
			List<ApplicationProfile> applicationProfiles,
			PenEventListener listener) {
		this.input = input;
		this.listener = listener;

		penCache = new HashMap<String, PenCache>();

		// The conversion factors are static, so every analyser in the process shares the size of
		// the most recently built one.
		PenDataConversionUtil.setHeight(conf.getPenInputDevice().getHeight());
		PenDataConversionUtil.setWidth(conf.getPenInputDevice().getWidth());

		// This runs before the config field is set, so configureModeDetection must not read it.
		updateProfiles(applicationProfiles);

		this.config = conf;
		// startup worker for timer checks
		new Thread(new RecognitionTrigger(), "Recognition Trigger").start();
	}

	/**
	 * Creates and configures a mode detector and the recognizers for each mode
	 * area of the given application profiles.
	 */
	private void configureModeDetection(
			List<ApplicationProfile> applicationProfiles) {
		modes = new HashMap<String, ModeDetection>();
		pageAreas = new HashMap<String, List<ModeArea>>();
		hwrRecognizer = new HashMap<String, HWRPenAnalyser>();
		gestureAnalyser = new HashMap<String, GestureAnalyzer>();
		shapeRecognizer = new HashMap<String, ShapeAnalyser>();

		for (ApplicationProfile app : applicationProfiles) {
			List<ModeArea> areas = null;
			if (pageAreas.containsKey(app.getPageID())) {
				areas = pageAreas.get(app.getPageID());
			} else {
				areas = new ArrayList<ModeArea>();
			}
			pageAreas.put(app.getPageID(), areas);
			System.out.println(app);
			for (ModeArea area : app.getModeAreas()) {
				System.err.println(area);
				OnlineModeDetectionConfig o_config = area.getModeConfig();

				// initialize mode detector and train it with the area's
				// configuration
				ModeDetection modedetector = new ModeDetectionImpl(
						new KNNClassifier(3,
								KNNClassifier.DistanceMeasure.MAHALANOBIS),
						new boolean[] { true, true, false, false, true, false,
								true });
				log.info("Configuring the area. [name]=" + area.getName());
				// Trains this area's detector right away, so building many areas can make
				// construction and profile updates slow.
				modedetector.batchTraining(o_config);
				// The key is "pageID:areaName". chooseMode builds the same string, and the modes
				// and recognizer maps are keyed by it. An area repeating an earlier key on the
				// same page replaces that earlier entry.
				String id = app.getPageID() + ":" + area.getName();
				modes.put(id, modedetector);
				areas.add(area);

				if (o_config.getHwrconfiguration() != null) {
					HWRPenAnalyser analyser = new HWRPenAnalyser(
							o_config.getHwrconfiguration());
					analyser.init();
					hwrRecognizer.put(id, analyser);
				}

				if (o_config.getShapeDetection() != null) {
					ShapeAnalyser analyser = new ShapeAnalyser(
							o_config.getShapeDetection());
					analyser.init();
					shapeRecognizer.put(id, analyser);
				}

				if (o_config.getGestureRecognition() != null) {
					GestureAnalyzer analyser = new GestureAnalyzer(
							o_config.getGestureRecognition());
					analyser.init();
					gestureAnalyser.put(id, analyser);
				}
			}
		}
	}

	/**
	 * Stores the given profiles and updates the pen analyser accordingly
	 * 
	 * @param applicationProfiles
	 */
	public void updateProfiles(List<ApplicationProfile> applicationProfiles) {
		// The maps are replaced, not merged, so areas from earlier profiles are dropped. This
		// method is not synchronized against checkCache.
		this.applicationProfiles = applicationProfiles;
		configureModeDetection(applicationProfiles);
		log.debug("Profiles updated.");
	}

	private List<ApplicationProfile> applicationProfiles;

	/**
	 * Simple getter for application profiles
	 * 
	 * @return
	 */
	public List<ApplicationProfile> getApplicationProfiles() {
		return applicationProfiles;
	}

	@Override
	public InputDevice getInputDevice() {
		return input;
	}

	/**
	 * Checks the caches if timeouts appeared. If so, the gathered data gets
	 * analyzed.
	 */
	private synchronized void checkCache() {
		for (PenCache cache : penCache.values()) {
			// A cache is analysed only after it has been idle longer than the analyzer delay,
			// holds more than 10 points and the pen is up. Smaller or still-drawing caches wait
			// for the next check.
			if (System.currentTimeMillis() - cache.lastUpdate() > config
					.getEventmanagerConfig().getAnalyzerDelay()
					&& cache.getTotalNumberOfPoints() > 10
					&& !cache.isPenDown()) {
				if (config.isStoreevents()) {
					cache.serializeAsInkML(CacheManager.getInstance(config)
							.getInkMLFile());
				}
				long start = System.currentTimeMillis();
				try {
					// first choose the mode area for this device
					String ID = chooseMode(cache);
					if (ID != null) {
						log.debug("Best mode area: " + ID);
						// run mode detection
						ModeDetection.InputMode result = modes.get(ID).detectMode(cache);
						log.debug("Input mode: " + result);
						switch (result) {
						case HWR_MODE:
							// These maps are never null once constructed. A mode area without this
							// recognizer gives null from get, and the resulting exception is
							// caught below.
							if (hwrRecognizer != null) {

								HWRResultSet set = hwrRecognizer.get(ID)
										.recognize(cache);
								if (set == null) {
									// No result keeps the data but refreshes its timestamp, so the
									// same cache is not retried on every interval check.
									cache.touch();
								} else {
									fireHWREvent(cache.getDeviceAddress(),
											TraceToolbox
													.calculateBoundingBox(set
															.getTraces()), set,
											cache.getTraces(), ID);
								}
							}
							break;
						case DRAWING_MODE:
							if (shapeRecognizer != null) {
								ShapeDetectionResult shape = shapeRecognizer
										.get(ID).recognize(cache);
								if (shape == null) {
									cache.touch();
								} else {
									fireShapeEvent(shape, ID);
								}
							}
							break;
						case GESTURE_MODE:
							if (gestureAnalyser != null) {
								GestureRecognitionResultSet gesture = gestureAnalyser
										.get(ID).recognize(cache);
								if (gesture == null) {
									cache.touch();
								} else {
									fireGestureEvent(cache.getDeviceAddress(),
											cache.getTraces(), gesture, ID);
								}
							}
							break;
						// With an unknown mode both shape and handwriting recognition run on the
						// same traces, so a listener can get two events for one input.
						case UNKNOWN:
							if (shapeRecognizer != null && shapeRecognizer.get(ID) != null) {
								ShapeDetectionResult shape = shapeRecognizer
										.get(ID).recognize(cache);
								if (shape == null) {
									cache.touch();
								} else {
									fireShapeEvent(shape, ID);
								}
							}
							if (hwrRecognizer != null) {

								HWRResultSet set = hwrRecognizer.get(ID)
										.recognize(cache);
								if (set == null) {
									cache.touch();
								} else {
									fireHWREvent(cache.getDeviceAddress(),
											TraceToolbox
													.calculateBoundingBox(set
															.getTraces()), set,
											cache.getTraces(), ID);
								}
							}
							break;
						default:
							break;
						}
					}
				} catch (RuntimeException e) {
					log.error("Check cache: " + e);
				} finally {
					// Always runs, so the cache is refreshed after every analysis attempt,
					// including failed ones.
					cache.refreshCache();
				}
				System.err.println("MEASUREMENT: "
						+ (System.currentTimeMillis() - start) + " ms");
			}
			// Keeps an empty cache's timestamp current, so the idle time counts from when data
			// arrives, not from the last flush.
			if (cache.getTotalNumberOfPoints() == 0)
				cache.touch();
		}
	}

	/**
	 * Simple voting structure
	 * 
	 */
	static class Vote {
		int votes = 0;
		ModeArea area;
		String pageID;

		public Vote(ModeArea area, int vote, String id) {
			this.area = area;
			this.votes = vote;
			this.pageID = id;
		}
	}

	/**
	 * Each point of the cached traces votes for every mode area of its page
	 * that is sensitive at that point. The id of the area with most votes is
	 * returned, or null if no area got a vote.
	 * 
	 * @param cache
	 * @return
	 */
	private String chooseMode(PenCache cache) {
		// Every point votes once for each sensitive area on its page, so overlapping areas each
		// get the vote. For example, 30 points inside both A and B give each 30 votes.
		Vote bestVote = null;
		// vote for the best matching area
		Map<String, Vote> votes = new HashMap<String, Vote>();

		Queue<Trace> traces = cache.getTraces();
		for (Trace t : traces) {
			List<ModeArea> areas = pageAreas.get(t.getPageID());
			if (areas != null) {
				List<Float> x = t.getX();
				List<Float> y = t.getY();
				for (int i = 0; i < x.size(); i++) {
					for (int j = 0; j < areas.size(); j++) {
						if (areas.get(j).isSensitive(
								PenDataConversionUtil.convertX2int(x.get(i)),
								PenDataConversionUtil.convertY2int(y.get(i)))) {
							String id = t.getPageID() + ":"
									+ areas.get(j).getName();
							if (votes.containsKey(id)) {
								Vote v = votes.get(id);
								v.votes++;
							} else {
								votes.put(id, new Vote(areas.get(j), 1, t
										.getPageID()));
							}
						}
					}
				}
			}
		}
		// calculate best voting result
		for (Vote v : votes.values()) {
			if (bestVote == null) {
				bestVote = v;
			} else {
				if (bestVote.votes < v.votes)
					bestVote = v;
			}
		}
		if (bestVote != null) {
			return bestVote.pageID + ":" + bestVote.area.getName();
		}
		return null;
	}

	@Override
	public synchronized void update(PenEventData penEventData) {
		if (penCache.containsKey(penEventData.getDeviceAddress())) {
			PenCache cache = penCache.get(penEventData.getDeviceAddress());
			cache.addEvent(penEventData);
		} else {
			PenCache cache = new PenCache(penEventData.getDeviceAddress());
			cache.addEvent(penEventData);
			penCache.put(penEventData.getDeviceAddress(), cache);
		}
	}

	/**
	 * Notifies the listener about a new handwriting recognition result.
	 * 
	 * @param deviceAddress
	 * @param bb
	 * @param set
	 * @param traces
	 * @param area
	 * 
	 */
	protected void fireHWREvent(String deviceAddress, BoundingBox bb,
			HWRResultSet set, Collection<Trace> traces, String area) {
		listener.newHandwritingRecognitionEvent(new HandwritingRecognitionEventImpl(
				deviceAddress, set, bb, traces, area));
	}

	private void fireShapeEvent(ShapeDetectionResult shape, String area) {
		listener.newShapeEvent(new ShapeEventImpl(shape, area));

	}

	/**
	 * Notifies the listener about each recognized gesture.
	 * 
	 * @param deviceAddress
	 * @param traces
	 * @param event
	 * @param area
	 */
	private void fireGestureEvent(String deviceAddress,
			Collection<Trace> traces, GestureRecognitionResultSet event,
			String area) {
		for (GestureEvent e : event.getGestures()) {
			// One listener call per gesture in the result set, with a null trace argument.
			listener.newGestureEvent(new GestureEventImpl(deviceAddress, e
					.getGestureType(), e.getConfidence(), null, area));
		}
	}

	@Override
	public void update(List<PenEventData> events) {
		for (PenEventData event : events) {
			update(event);
		}
	}
}
