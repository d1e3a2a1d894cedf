package de.dfki.touchandwrite.feature;

import java.util.List;

/**
 * A class that merges a number of features into a tuple. There is no mentioning
 * of a class here, since class illustrates the "answer" to the "question" of
 * features
 * 
 * 
 */
public class DataTuple
{

	//named classificationResult
	public ClassificationResult c;
	/**
	 * Both fields are public and stored as given; the list is neither copied nor null-checked.
	 */
	public List<Feature<Double>> f;

	public DataTuple(ClassificationResult c, List<Feature<Double>> f)
	{
		super();
		this.f = f;
		this.c = c;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("DataTuple [");
		// Null parts are left out of the text rather than printed as "null".
		if (c != null)
		{
			builder.append("c=");
			builder.append(c);
			builder.append(", ");
		}
		if (f != null)
		{
			builder.append("f=");
			builder.append(f);
		}
		builder.append("]");
		return builder.toString();
	}
	
		
}
