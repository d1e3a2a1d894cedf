package de.dfki.touchandwrite.feature;

/**
 * A named feature holding a raw value of type T, which normalize maps to a double.
 */
public interface Feature<T>
{

	/**
	 * Returns the name of this feature
	 * @return
	 */
	String getNameOfFeature();
	
	/**
	 * The raw value of the feature (disregarding the gesture context)
	 * @return
	 */
	T getValue();
	
	/**
	 * Normalize the values of this feature evaluated at a specific gesture data point.
	 * @param dp
	 * @return
	 */
	double normalize(T dp);
}
