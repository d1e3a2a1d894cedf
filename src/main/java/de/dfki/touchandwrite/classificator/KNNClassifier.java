package de.dfki.touchandwrite.classificator;

import de.dfki.touchandwrite.feature.ClassificationResult;
import de.dfki.touchandwrite.feature.DataTuple;
import de.dfki.touchandwrite.feature.Feature;
import de.dfki.touchandwrite.feature.Matrix;
import de.dfki.touchandwrite.utils.MathUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.math.linear.InvalidMatrixException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements the K-Nearest neighbor (k-NN) classifier which is neutral to all parameters. It simply stores all access training samples and
 * decides for classification based on the classes of the k nearest neighbors (class with most elements in the set).
 * 
 * 
 */
public class KNNClassifier implements Classification<Double> {

	private Logger log = LoggerFactory.getLogger(KNNClassifier.class);

	public static enum DistanceMeasure {
		EUCLIDEAN, MAHALANOBIS;
	}

	/**
	 * This class stores a resulting data set returned by the k-NN classifier.
	 */
	class ResultSet implements Comparable<ResultSet> {
		/**
		 * The resulting class.
		 */
		ClassificationResult clazz;

		/**
		 * The distance to the current search input data tuple
		 */
		double distance;

		public ResultSet(ClassificationResult c, double distance) {
			this.clazz = c;
			this.distance = distance;
		}

		@Override
		public int compareTo(ResultSet o) {
			// Equal distances with different classes always answer -1, so both stay in the set and
			// no tie is lost; equal distance and class counts as a duplicate and is dropped.
			if (o.distance < this.distance) {
				return 1;
			} else if (o.distance == this.distance && o.clazz.equals(this.clazz)) {
				return 0;
			} else {
				return -1;
			}
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("ResultSet [");
			if (clazz != null) {
				builder.append("c=");
				builder.append(clazz);
				builder.append(", ");
			}
			builder.append("distance=");
			builder.append(distance);
			builder.append("]");
			return builder.toString();
		}

	}

	/**
	 * The k in the classifier's name
	 */
	private final int K;

	/**
	 * Number of features per training sample.
	 */
	private int featureVectorSize = 0;

	private Map<String, Double> maximumFeatureValues = new HashMap<String, Double>();

	private DistanceMeasure selectedDistanceMeasure;

	/**
	 * Creates a new K-NN classifier. This classifier stores to each training sample its origin and uses the given distance measure to determine
	 * its k nearest neighbors and then casts a vote for the class of this sample.
	 * 
	 * @param k
	 */
	public KNNClassifier(int k, DistanceMeasure measure) {
		this.K = k;
		this.selectedDistanceMeasure = measure;
		this.memory = new ArrayList<DataTuple>();
	}

	public KNNClassifier(int k) {
		this(k, DistanceMeasure.EUCLIDEAN);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized ClassificationResult classify(List<Feature<Double>> features) {
		SortedSet<ResultSet> set = new TreeSet<ResultSet>();
		double[] dist = null;

		// The first classify after training builds the matrices on its own.
		if (feature_matrix == null) {
			this.trainingDone();
		}

		switch (this.selectedDistanceMeasure) {
			case EUCLIDEAN:
				dist = euclidean(this.feature_matrix, toFeatureArray(features));
				break;
			case MAHALANOBIS:
				try {
					dist = mahalanobis(this.feature_matrix, covar_matrix, toFeatureMatrix(features));
				} catch (InvalidMatrixException e) {
					log.error("", e);
					log.warn("Falling back to euclidean distance, as we cannot calculate the mahalanobis distance.");
					// The switch stays in place, so later calls go straight to euclidean.
					this.selectedDistanceMeasure = DistanceMeasure.EUCLIDEAN;
					dist = euclidean(this.feature_matrix, toFeatureArray(features));
				}
				break;
			default:
				// wrong distance measure
				return null;
		}
		// Row i of the matrix matches memory entry i, because trainingDone fills rows in memory
		// order.
		for (int i = 0; i < dist.length; i++) {
			set.add(new ResultSet(memory.get(i).c, dist[i]));
		}
		return vote(set);
	}

	private double[] toFeatureArray(List<Feature<Double>> features) {

		double[] f = new double[features.size()];

		for (int i = 0; i < features.size(); i++) {
			// A feature name never seen in training has no maximum and throws here.
			double max = maximumFeatureValues.get(features.get(i).getNameOfFeature()).doubleValue();
			f[i] = features.get(i).normalize(max);
		}
		return f;
	}

	private Matrix toFeatureMatrix(List<Feature<Double>> features) {
		return new Matrix(toFeatureArray(features));
	}

	/**
	 * This method casts the votes to the data set and returns the class instance with most votes.
	 * 
	 * @param set set of elements sorted by their distance
	 * @return most probable class
	 */
	private ClassificationResult vote(SortedSet<ResultSet> set) {
		Map<String, Integer> count = new HashMap<String, Integer>();

		String guess = null;
		int best = 0;

		Iterator<ResultSet> iter = set.iterator();
		int i = 0;

		// Visits at most K nearest entries, closest first.
		while (i++ < K && iter.hasNext()) {
			ResultSet rs = iter.next();
			// vote
			if (!count.containsKey(rs.clazz.getResultingClass())) {
				count.put(rs.clazz.getResultingClass(), 1);
				if (best < 1) {
					guess = rs.clazz.getResultingClass();
					best = 1;
				}

			} else {
				Integer c = count.get(rs.clazz.getResultingClass());
				count.put(rs.clazz.getResultingClass(), ++c);
				// Among tied counts the class that reached the count first keeps the lead.
				if (best < c) {
					guess = rs.clazz.getResultingClass();
					best = c;
				}
			}
		}

		// Confidence is votes over K, e.g. 3 of K=5 gives 0.6; with fewer than K samples it stays
		// below 1.
		return new ClassificationResult(guess, count.get(guess) / (K * 1.0));
	}

	private double[] mahalanobis(Matrix a, Matrix covar, Matrix features) {

		Matrix covarInv = covar.inverse();
		int rows = a.getRowDimension();

		double dis[] = new double[rows];

		Matrix dif;
		Matrix difT;

		for (int row = 0; row < rows; row++) {
			dif = features.subtract(a.getRowMatrix(row).transpose());
			difT = dif.transpose();
			// Yields the squared form with no root, unlike euclidean; only the order matters for
			// voting.
			dis[row] = difT.multiply(covarInv).multiply(dif).getEntry(0, 0);
		}
		return dis;
	}

	private double[] euclidean(Matrix a, double[] feature) {
		int cols = a.getColumnDimension();
		int rows = a.getRowDimension();

		double dis[] = new double[rows];

		Matrix difT = new Matrix(cols, 1);
		Matrix dif;

		Matrix in; // temp row matrix

		for (int row = 0; row < rows; row++) {

			in = a.getRowMatrix(row);
			for (int col = 0; col < cols; col++) {
				difT.setEntry(col, 0, (in.getEntry(0, col) - feature[col]));
			}

			dif = difT.transpose();
			// dif is a row and difT a column, so this product is the 1x1 sum of squares.
			dis[row] = Math.sqrt(dif.multiply(difT).getEntry(0, 0));
		}
		return dis;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized void train(List<Feature<Double>> f, ClassificationResult c) {
		if (featureVectorSize == 0) {
			featureVectorSize = f.size();
		} else {
			// Only checked when assertions are on.
			assert featureVectorSize == f.size();
		}

		memory.add(new DataTuple(c, f));

		for (Feature<Double> d : f) {
			// Starting below every value, so the first sample of each feature always stores a
			// maximum.
			Double m_f = Double.NEGATIVE_INFINITY;
			if (maximumFeatureValues.containsKey(d.getNameOfFeature())) {
				m_f = maximumFeatureValues.get(d.getNameOfFeature());
			}

			if (m_f < d.getValue()) {
				maximumFeatureValues.put(d.getNameOfFeature(), d.getValue());
			}

		}
	}

	private Matrix feature_matrix;
	private Matrix covar_matrix;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized void trainingDone() {

		log.debug("Normalization of features.");
		// Each row has the width fixed by the first sample; a longer later sample overruns it.
		double[][] matrix = new double[memory.size()][featureVectorSize];

		int row = 0;
		for (DataTuple t : memory) {
			for (int i = 0; i < t.f.size(); i++) {
				double max = maximumFeatureValues.get(t.f.get(i).getNameOfFeature()).doubleValue();
				matrix[row][i] = t.f.get(i).normalize(max);
			}
			row++;
		}
		this.feature_matrix = new Matrix(matrix);
		this.covar_matrix = MathUtils.covar(this.feature_matrix);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized void clearClassifier() {
		// Maxima and the built matrices are kept, so classify after clearing still uses the old
		// matrix.
		featureVectorSize = 0;
		memory.clear();
	}

	private List<DataTuple> memory;

	/**
	 * @return the selectedDistanceMeasure
	 */
	public DistanceMeasure getSelectedDistanceMeasure() {
		return selectedDistanceMeasure;
	}

	/**
	 * @param selectedDistanceMeasure the selectedDistanceMeasure to set
	 */
	public void setSelectedDistanceMeasure(DistanceMeasure selectedDistanceMeasure) {
		this.selectedDistanceMeasure = selectedDistanceMeasure;
	}

	@Override
	public void serializeFeatures(File file) {
		try {
			FileWriter writer = new FileWriter(file);
			writer.write("mode;");
			for (Feature<Double> f : this.memory.get(0).f) {
				writer.write(f.getNameOfFeature() + ";");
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
	public int featureVectorDimension() {
		return featureVectorSize;
	}
}
