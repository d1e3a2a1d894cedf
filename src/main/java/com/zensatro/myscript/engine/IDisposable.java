package com.zensatro.myscript.engine;

/**
 * The <b>IDisposable</b> interface is implemented by objects holding native
 * resources that are released explicitly.
 */
public interface IDisposable {
	/**
	 * Releases the native resources of this object; later calls do nothing.
	 */
	public void dispose();

	/**
	 * Tells whether this object has been disposed.
	 */
	public boolean isDisposed();
}
