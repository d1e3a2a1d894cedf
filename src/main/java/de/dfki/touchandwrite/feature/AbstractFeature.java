/*
 * Base for features that hold a fixed name and a value subclasses may reassign; normalize is still
 * left to subclasses.
 */
package de.dfki.touchandwrite.feature;

public abstract class AbstractFeature<T> implements Feature<T>
{

	protected final String name;
	protected T value;
	
	public AbstractFeature(String name, T value){
		this.name = name;
		this.value = value;
	}				
	
	@Override
	public String getNameOfFeature()
	{
		return name;
	}

	@Override
	public T getValue()
	{
		return value;
	}
		
}
