package com.zensatro.myscript.engine;

/**
 * The <b>IEngineObject</b> interface is implemented by every object managed
 * by an engine.
 */
public interface IEngineObject {
	/**
	 * Gets the engine that owns this object.
	 * 
	 * @exception IllegalStateException
	 *                if this object has been disposed.
	 */
	public Engine getEngine() throws IllegalStateException;

	/**
	 * Gets the native reference of this object.
	 * 
	 * @exception IllegalStateException
	 *                if this object has been disposed.
	 */
	public long getNativeReference() throws IllegalStateException;
}
