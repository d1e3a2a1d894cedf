package de.dfki.touchandwrite.classificator;

import de.dfki.touchandwrite.feature.ClassificationResult;
import de.dfki.touchandwrite.feature.Feature;

import java.io.File;
import java.util.List;

/**
 * This is the general interface of a multi-class classification algorithm.
 * 
 * @param <T> is the class of the given features, e.g., Double, Integer, etc.
 */
public interface Classification<T>{

	/**
	 * This method should be called to gather a prediction form this multi-class classifier. 
	 * The order of the given features must be the same as they were passed to the train method.
	 * 
	 * @param features an ordered list of features
	 * @return the classification result with a probability [0,1].
	 */
	public ClassificationResult classify(List<Feature<T>> features);

	/**
	 * This method returns the number of elements the feature vector is expected to contain. If this method returns 0, the feature vector can store any number
	 * of features.
	 */
	public int featureVectorDimension();

	/**
	 * This method adds a new training instance to the classifier to learn the different classes or stores the sample if training needs to be done in one step.
	 * 
	 * @param features
	 * @param clazz
	 */
	void train(List<Feature<T>> features, ClassificationResult clazz);

	/**
	 * Call this method when all samples are given to the classifier.
	 */
	public void trainingDone();


	/**
	 * Clear data structures of this classifier by dropping all previously collected data.
	 */
	public void clearClassifier();

	/**
	 * Training data set is serialized to file.
	 * @param file destination file 
	 */
	public void serializeFeatures(File file);
}
