package com.zensatro.myscript.engine;

/**
 * The <b>IInput</b> interface is implemented by engine objects that store
 * input data.
 */
public interface IInput extends IEngineObject {
	/**
	 * Clears the input.
	 * 
	 * @param keepMemory
	 *            whether the memory held by the input is kept for reuse.
	 * @exception IllegalStateException
	 *                if this object has been disposed.
	 */
	public void clear(boolean keepMemory) throws IllegalStateException;
}
