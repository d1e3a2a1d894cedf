package de.dfki.touchandwrite.feature;

/**
 * Represents a classification of a {@link DataTuple}.
 * 
 * 
 */
public class ClassificationResult implements Comparable<ClassificationResult>
{

	/**
	 * The value of the class
	 */
	private final String resultingClass;

	/**
	 * The confidence if this classification.
	 */
	private final double confidence;

	/**
	 * The confidence is taken as given; no range is enforced here.
	 */
	public ClassificationResult(String resultingClass, double confidence)
	{
		super();
		this.resultingClass = resultingClass;
		this.confidence = confidence;
	}

	public String getResultingClass()
	{
		return resultingClass;
	}

	public double getConfidence()
	{
		return confidence;
	}

	/**
	 * Two classificaiton results are considered equal if they have the same
	 * resulting calss and the same confidence.
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;
		// A null resulting class on either side makes equals false, even when compared with
		// itself.
		if (obj instanceof ClassificationResult)
		{
			ClassificationResult cr = (ClassificationResult)obj;
			if (cr.getResultingClass() != null && getResultingClass() != null)
			{
				// Confidence is compared with ==, so NaN never matches and results that differ
				// only in rounding are unequal. No hashCode override accompanies this equals.
				if (getResultingClass().equals(cr.getResultingClass())
						&& getConfidence() == cr.getConfidence())
				{
					result = true;
				}
			}
		}

		return result;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("ClassificationResult [confidence=");
		builder.append(confidence);
		builder.append(", ");
		if (resultingClass != null)
		{
			builder.append("resultingClass=");
			builder.append(resultingClass);
		}
		builder.append("]");
		return builder.toString();
	}

	
	/**
	 * Orders by confidence only, ascending, so two results with different classes but equal
	 * confidence compare as 0 while equals stays false.
	 */
	@Override
	public int compareTo(ClassificationResult o)
	{
		if(o.getConfidence() > confidence){
			return -1;
		}
		if(o.getConfidence() < confidence){
			return 1;
		}
		return 0;
	}

}
