package de.dfki.touchandwrite.feature;

/**
 * A feature with a double value; normalize divides the value by a given maximum.
 */
public class DoubleFeature extends NumericFeatures<Double>
{

	public DoubleFeature(String name, double value) {
		super(name, Double.valueOf(value));
	}

	/**
	 * @param max the largest value of this feature seen in training
	 * @return the value divided by max, e.g. 2 with max 8 gives 0.25
	 */
	@Override
	public double normalize(Double max)
	{
		// A max of 0 gives Infinity or NaN instead of an exception, as with any double division.
		return value.doubleValue() / max.doubleValue();
	}

	@Override
	public String toString()
	{
		return name + "=" + value;
	}
}
