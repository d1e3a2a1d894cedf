/*
 * Restricts the feature base to Number values and passes name and value straight through.
 */
package de.dfki.touchandwrite.feature;

public abstract class NumericFeatures<N extends Number> extends AbstractFeature<N>
{

	public NumericFeatures(String name, N value) {
		super(name, value);
	}

}
