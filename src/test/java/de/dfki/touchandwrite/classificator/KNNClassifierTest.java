package de.dfki.touchandwrite.classificator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.dfki.touchandwrite.classificator.KNNClassifier.DistanceMeasure;
import de.dfki.touchandwrite.feature.ClassificationResult;
import de.dfki.touchandwrite.feature.DoubleFeature;
import de.dfki.touchandwrite.feature.Feature;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class KNNClassifierTest {

	private static final double[][] SMALL = { { 1, 2 }, { 2, 1 }, { 1.5, 1.5 }, { 2, 2.5 } };
	private static final double[][] LARGE = { { 9, 10 }, { 10, 8 }, { 8, 9 }, { 10, 10.5 } };

	/** Features a, b and, when constant is true, a third one that never varies. */
	private static List<Feature<Double>> f(double a, double b, boolean constant) {
		List<Feature<Double>> list = new ArrayList<Feature<Double>>();
		list.add(new DoubleFeature("a", a));
		list.add(new DoubleFeature("b", b));
		if (constant) {
			list.add(new DoubleFeature("c", 5));
		}
		return list;
	}

	private static KNNClassifier trained(boolean constant) {
		KNNClassifier knn = new KNNClassifier(3, DistanceMeasure.MAHALANOBIS);
		for (int i = 0; i < SMALL.length; i++) {
			knn.train(f(SMALL[i][0], SMALL[i][1], constant), new ClassificationResult("small", 1.0));
			knn.train(f(LARGE[i][0], LARGE[i][1], constant), new ClassificationResult("large", 1.0));
		}
		knn.trainingDone();
		return knn;
	}

	@Test
	public void separatesTwoClasses() {
		KNNClassifier knn = trained(false);
		assertEquals("small", knn.classify(f(1.6, 1.4, false)).getResultingClass());
		assertEquals("large", knn.classify(f(9.2, 9.5, false)).getResultingClass());
		assertEquals(DistanceMeasure.MAHALANOBIS, knn.getSelectedDistanceMeasure());
	}

	@Test
	public void singularCovarianceFallsBackToEuclidean() {
		KNNClassifier knn = trained(true);
		assertEquals("large", knn.classify(f(9.2, 9.5, true)).getResultingClass());
		assertEquals(DistanceMeasure.EUCLIDEAN, knn.getSelectedDistanceMeasure());
		assertEquals("small", knn.classify(f(1.6, 1.4, true)).getResultingClass());
		// a lies nearer the large samples, b far nearer the small ones
		assertEquals("small", knn.classify(f(6, 1.2, true)).getResultingClass());
	}

	@Test
	public void votingClassifierWritesItsFeatureFile(@TempDir Path dir) throws Exception {
		File file = dir.resolve("features.csv").toFile();
		new ConfidenceVotingClassifier<DoubleFeature>().serializeFeatures(file);
		assertEquals("mode;\n", new String(Files.readAllBytes(file.toPath())));
	}
}
