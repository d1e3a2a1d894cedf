/*
 * Keeps each training sample in memory but never uses it: classify always returns an empty class
 * name with probability 1. clearClassifier drops the stored samples, while trainingDone and
 * serializeFeatures do nothing.
 */
package de.dfki.touchandwrite.classificator;

import de.dfki.touchandwrite.feature.ClassificationResult;
import de.dfki.touchandwrite.feature.DataTuple;
import de.dfki.touchandwrite.feature.Feature;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder classifier: it stores the training samples and always returns an empty class with probability 1.
 */
public class SVMClassifier implements Classification<Double> {

	/**
	 * Sample memory
	 */
	private List<DataTuple> memory = new ArrayList<DataTuple>();

	@Override
	public ClassificationResult classify(List<Feature<Double>> f) {
		return new ClassificationResult("", 1d);
	}

	@Override
	public void train(List<Feature<Double>> f, ClassificationResult c) {
		memory.add(new DataTuple(c, f));
	}

	@Override
	public void clearClassifier() {
		memory.clear();
	}

	@Override
	public void trainingDone() {

	}

	@Override
	public void serializeFeatures(File file) {

	}

	@Override
	public int featureVectorDimension() {
		// Per the interface, 0 means feature vectors of any length are accepted.
		return 0;
	}
}
