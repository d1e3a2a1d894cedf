package com.zensatro.myscript.engine;

/**
 * The <b>IRunnable</b> interface is implemented by engine objects that process
 * their input when run.
 */
public interface IRunnable extends IEngineObject {
	/**
	 * Runs the processing, with no progress notification.
	 * 
	 * @exception IllegalStateException
	 *                if this object has been disposed.
	 */
	public void run() throws IllegalStateException;

	/**
	 * Runs the processing, notifying <code>progress</code>, which may cancel it.
	 * 
	 * @exception IllegalStateException
	 *                if this object has been disposed.
	 * @exception CanceledException
	 *                if the progress canceled the processing.
	 */
	public void run(IProgress progress) throws IllegalStateException, CanceledException;
}
