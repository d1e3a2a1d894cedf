/*
 * Classifies a cached set of pen strokes as handwriting, drawing, gesture or another mode.
 * batchTraining sets the behaviour. With one activated mode, every query gets that mode without
 * looking at features. With several, labelled InkML samples from a folder or from the running jar
 * are turned into feature vectors and fed to the wrapped classifier. detectMode extracts the
 * selected features from a PenCache, classifies them and maps the resulting class name back to an
 * InputMode, answering NONE whenever extraction, classification or a runtime error gives no
 * result.
 */
package de.dfki.touchandwrite.analyser.pen;

import de.dfki.touchandwrite.analyser.tools.InkMLReader;
import de.dfki.touchandwrite.classificator.Classification;
import de.dfki.touchandwrite.conf.OnlineModeDetectionConfig;
import de.dfki.touchandwrite.feature.ClassificationResult;
import de.dfki.touchandwrite.feature.DoubleFeature;
import de.dfki.touchandwrite.feature.Feature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mode detection. This implementation uses two different implementations, single and multi mode!
 * 
 * 
 */
public class ModeDetectionImpl implements ModeDetection {

	private Logger log = LoggerFactory.getLogger(ModeDetectionImpl.class);

	/**
	 * Receives all training and, in multi mode, all classification calls; clearClassifier,
	 * trainingDone and serializeFeatures pass straight through to it.
	 */
	private Classification<Double> classifier;

	/**
	 * Modes seen by train(PenCache, InputMode); only written here.
	 */
	private Set<InputMode> classes;

	/**
	 * Feature vector. <br>
	 * <ul>
	 * <li style="color:red;">NEVER CHANGE THE ORDER!!! Add new feature at the end.
	 * </ul>
	 * 
	 */
	protected final static String[] FEATURES = { "curvature", "length", "area", "compactness",
			"circular variance", "closure", "numberoftraces" };

	/**
	 * One flag per FEATURES entry at the same index; only selected features go into a vector.
	 */
	private boolean[] featureSelection;

	private int featureDimension;

	enum DetectionMode {
		MULTI_MODE, SINGLE_MODE
	};

	/**
	 * Starts in single mode; batchTraining switches to multi mode when more than one mode is
	 * activated.
	 */
	private DetectionMode detectionMode = DetectionMode.SINGLE_MODE;

	/**
	 * Class name returned for every classification in single mode; set only by batchTraining.
	 */
	private String SINGLE_MODE_CLASS;

	public ModeDetectionImpl(Classification<Double> classifier, boolean[] featureselector) {
		this.featureSelection = featureselector;
		// Checked only when assertions are enabled; otherwise a wrong length shows up later as a
		// null feature list from extractFeatures.
		assert featureselector.length == FEATURES.length;
		this.classifier = classifier;
		this.classes = new HashSet<>();

		log.debug("Classifier implementation used: " + classifier.getClass());
	}

	@Override
	public InputMode detectMode(PenCache strokes) {
		try {
			List<Feature<Double>> features = extractFeatures(strokes, featureSelection);
			// Null means the selector length did not match FEATURES.
			if (features == null) {
				return InputMode.NONE;
			}
			ClassificationResult result = classify(features);
			if (result == null) {
				return InputMode.NONE;
			}
			return convert2InputMode(result.getResultingClass());
		} catch (RuntimeException e) {
			log.error("", e);
		}
		return InputMode.NONE;
	}

	/**
	 * Matches the mode names case-insensitively, so "HWR-Mode" gives HWR_MODE; a name matching
	 * none, such as a training folder called "scribble", gives UNKNOWN.
	 */
	private InputMode convert2InputMode(String clazz) {
		for (InputMode input : InputMode.values()) {
			if (input.getName().equalsIgnoreCase(clazz)) {
				return input;
			}
		}
		return InputMode.UNKNOWN;
	}

	/**
	 * Builds the vector in FEATURES order from the cache's traces; with the selector true only at
	 * indexes 0 and 6, the list holds curvature then numberoftraces. The trace count is stored as
	 * a DoubleFeature value.
	 */
	private List<Feature<Double>> extractFeatures(PenCache strokes, boolean[] selector) {
		if (selector.length == FEATURES.length) {
			List<Feature<Double>> features = new ArrayList<Feature<Double>>();
			if (selector[0]) {
				features.add(new DoubleFeature(FEATURES[0], TraceToolbox.curvatureValue(strokes
						.getTraces())));
			}
			if (selector[1]) {
				features.add(new DoubleFeature(FEATURES[1], TraceToolbox.lengthOfTraces(strokes
						.getTraces())));
			}
			if (selector[2]) {
				features.add(new DoubleFeature(FEATURES[2], TraceToolbox.areaOfTraces(strokes
						.getTraces())));
			}
			if (selector[3]) {
				features.add(new DoubleFeature(FEATURES[3], TraceToolbox
						.compactnessOfTraces(strokes.getTraces())));
			}
			if (selector[4]) {
				features.add(new DoubleFeature(FEATURES[4], TraceToolbox.circularVariance(strokes
						.getTraces())));
			}
			if (selector[5]) {
				features.add(new DoubleFeature(FEATURES[5], TraceToolbox.closure(strokes
						.getTraces())));
			}
			if (selector[6]) {
				features.add(new DoubleFeature(FEATURES[6], strokes.numberOfTraces()));
			}
			return features;
		} else {
			this.log.error("Unsupported selector array length");
		}
		return null;
	}

	@Override
	public ClassificationResult classify(List<Feature<Double>> features) {
		// Single mode ignores the features and answers the configured class with confidence 1.0;
		// multi mode asks the classifier.
		switch (this.detectionMode) {
		case SINGLE_MODE:
			return new ClassificationResult(this.SINGLE_MODE_CLASS, 1.0);
		default:
			return classifier.classify(features);
		}
	}

	@Override
	public void train(List<Feature<Double>> features, ClassificationResult result) {
		classifier.train(features, result);
	}

	@Override
	public void train(PenCache data, InputMode mode) {
		// Each sample is labelled with the mode name and confidence 1.0.
		classes.add(mode);
		train(extractFeatures(data, featureSelection),
				new ClassificationResult(mode.getName(), 1.0));
	}

	@Override
	public void batchTraining(OnlineModeDetectionConfig conf) {
		// The same path is tried first as a folder on disk, then as a classpath resource inside a
		// jar.
		File trainingDataDir = new File(conf.getTrainingData().trim());
		String[] modes = conf.getActivatedModes();
		// Needs at least one activated mode; an empty array reaches modes[0] in the single-mode
		// branch and throws.
		if (modes.length > 1) {
			// MULTI MODE
			log.info("Mode detection set to multi mode.");
			this.detectionMode = DetectionMode.MULTI_MODE;
			InkMLReader reader = new InkMLReader();
			// check if training data folder is in the jar
			URL dirURL = getClass().getClassLoader().getResource(conf.getTrainingData());

			if (trainingDataDir != null && trainingDataDir.exists()
					&& trainingDataDir.isDirectory()) {
				log.info("Load training data for mode detection from folder");
				for (String mode : modes) {
					// only handle label (folder) in the set of activated modes
					File dir = new File(trainingDataDir.getAbsolutePath() + File.separator + mode);
					int samples = 0;
					if (dir.isDirectory() && !dir.getName().startsWith(".")) {
						String label = dir.getName();
						for (File sketch : dir.listFiles()) {
							if (sketch.getName().endsWith(".inkml")) {
								try {
									PenCache cache = reader.readInkML(sketch);
									// Files that parse to no traces are deleted from disk instead
									// of being trained on.
									if (cache.numberOfTraces() == 0) {
										sketch.delete();
									} else {
										train(cache, convert2InputMode(label));
										samples++;
									}
								} catch (Exception e) {
									// A file that fails to parse is logged and skipped, so one bad
									// sample does not stop training.
									log.error(e.getLocalizedMessage());
								}
							}
						}

						log.debug("Training label: " + label + " with " + samples + " instances.");

					}
				}
			} else if (dirURL != null && dirURL.getProtocol().equals("jar")) {

				try {
					/* A JAR path */
					log.info("Load training data for mode detection from jar...");
					ClassLoader loader = getClass().getClassLoader();
					String dir = conf.getTrainingData();
					dirURL = loader.getResource(dir);
					// A jar URL path looks like file:/opt/app.jar!/training. Cutting from index 5
					// to the ! leaves /opt/app.jar, which is then URL-decoded so escapes such as
					// %20 become spaces.
					String jarPath = dirURL.getPath().substring(5,
							dirURL.getPath().indexOf("!"));
					JarFile jar = new JarFile(URLDecoder.decode(jarPath, "UTF-8"));

					// gives ALL entries in jar
					Enumeration<JarEntry> entries = jar.entries();
					File sketch;
					Map<String, Integer> samples = new HashMap<String, Integer>();
					while (entries.hasMoreElements()) {

						String name = entries.nextElement().getName();

						// only load samples with labels from activated modes
						for (String mode : modes) {
							// Entries under training/<mode> for an activated mode are copied to
							// the same relative path under the working directory before parsing.
							dir = conf.getTrainingData() + "/" + mode;
							if (name != null && name.startsWith(dir)) {

								// Create the folder
								File folder = new File(conf.getTrainingData());
								if (!folder.exists() || !folder.isDirectory()) {
									folder.mkdir();
								}

								// Create the folder
								folder = new File(dir);
								if (!folder.exists() || !folder.isDirectory()) {
									folder.mkdir();
								}

								// copy resources from jar to flat file system
								sketch = new File(name);

								// An already copied file is reused and not overwritten.
								if (!sketch.exists()) {
									try (InputStream inputStream = loader.getResourceAsStream(name);
											OutputStream out = new FileOutputStream(sketch)) {
										byte[] buf = new byte[1024];
										int len;
										while ((len = inputStream.read(buf)) > 0) {
											out.write(buf, 0, len);
										}
									}
								}

								if (sketch != null && sketch.getName().endsWith(".inkml")) {
									try {
										PenCache cache = reader.readInkML(sketch);
										if (cache.numberOfTraces() == 0) {
											sketch.delete();
										} else {
											// Here the label comes from the mode string rather
											// than a folder name, and per-mode counts are kept in
											// samples for the log below.
											train(cache, convert2InputMode(mode));
											if (!samples.containsKey(mode)) {
												samples.put(mode, 1);
											} else {
												samples.put(mode, samples.get(mode) + 1);
											}
										}
									} catch (Exception e) {
										log.error(e.getLocalizedMessage());
									}
								}
							}
						}
					}
					// Modes with no samples log a count of 0.
					for (String mode : modes) {
						int count;
						if (!samples.containsKey(mode)) {
							count = 0;
						} else {
							count = samples.get(mode);
						}
						log.debug("Training label: " + mode + " with " + count + " instances.");
					}

				} catch (IOException ex) {
					this.log.error(ex.getLocalizedMessage());
				}
			} else {
				log.info("No training data found for mode detection");
			}

		} else {
			// SINGLE MODE
			log.info("Mode detection set to single mode. [mode]=" + modes[0]);
			this.detectionMode = DetectionMode.SINGLE_MODE;
			// No samples are read in single mode.
			this.SINGLE_MODE_CLASS = modes[0];
		}
	}

	@Override
	public void clearClassifier() {
		classifier.clearClassifier();
	}

	@Override
	public void trainingDone() {
		classifier.trainingDone();
	}

	@Override
	public void serializeFeatures(File file) {
		classifier.serializeFeatures(file);
	}

	@Override
	public int featureVectorDimension() {
		return this.featureDimension;
	}

}
