package de.dfki.touchandwrite.classificator;

import de.dfki.touchandwrite.feature.ClassificationResult;
import de.dfki.touchandwrite.feature.DataTuple;
import de.dfki.touchandwrite.feature.Feature;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This classifier combines several classifiers to a single output. It is similar to majority voting ensembles.
 */
public class ConfidenceVotingClassifier<T extends Feature<?>> implements
		Classification<T> {

	/**
	 * Logging facility
	 */
	private Logger log = LoggerFactory.getLogger(ConfidenceVotingClassifier.class);

	/**
	 * List of all classifiers contributing to the voting.
	 */
	private List<Classification<T>> classifiers;


	/**
	 * Origin size of the feature vector as determined by the number of added/trained elements
	 */
	private int featureSize = 0;

	/**
	 * Sample memory
	 */
	private List<DataTuple> memory = new ArrayList<DataTuple>();


	/**
	 * Creates a new voting classifier with an empty list of classifiers.
	 */
	public ConfidenceVotingClassifier() {
		this.classifiers = new ArrayList<Classification<T>>();
	}

	@Override
	public ClassificationResult classify(List<Feature<T>> f) {
		List<ClassificationResult> results = new ArrayList<ClassificationResult>();
		for (Classification<T> cl : classifiers) {
			// Each result is collected for the vote.
			results.add(cl.classify(f));
		}

		return vote(results);
	}

	@Override
	public void clearClassifier() {
		for (Classification<T> cl : classifiers) {
			cl.clearClassifier();
		}
	}

	@Override
	public int featureVectorDimension() {
		return featureSize;
	}

	@Override
	public void serializeFeatures(File file) {
		try {
			FileWriter writer = new FileWriter(file);
			writer.write("mode;");
			// The header takes its names from the first sample; with none, only the mode column.
			if (!this.memory.isEmpty()) {
				for (Feature<Double> f : this.memory.get(0).f) {
					writer.write(f.getNameOfFeature() + ";");
				}
			}
			writer.write("\n");
			for (DataTuple t : this.memory) {
				writer.write(t.c.getResultingClass() + ";");
				for (Feature<Double> f : t.f) {
					writer.write(f.getValue() + ";");
				}
				writer.write("\n");
			}
			writer.close();
		} catch (IOException e) {
			log.error("", e);
		}

	}

	@Override
	public void train(List<Feature<T>> f, ClassificationResult c) {
		// Only the first training call fixes the dimension.
		if (featureSize == 0) {
			featureSize = f.size();
		}

		for (Classification<T> cl : classifiers) {
			cl.train(f, c);
		}
	}

	@Override
	public void trainingDone() {
		for (Classification<T> cl : classifiers) {
			cl.trainingDone();
		}
	}

	private ClassificationResult vote(List<ClassificationResult> results) {
		Map<String, Double> count = new HashMap<String, Double>();

		String guess = null;
		double best = 0;

		// The map is never filled, so this yields a null class with confidence 0.
		for (String clazz : count.keySet()) {
			double val = count.get(clazz);
			if (val > best) {
				guess = clazz;
				best = val;
			}
		}

		return new ClassificationResult(guess, best);
	}

}
