package com.zensatro.myscript.engine;

/**
 * The <b>IProgress</b> interface receives progress notifications from a long
 * running engine operation, and may cancel it.
 */
public interface IProgress {
	/**
	 * Called by the engine while an operation runs.
	 * 
	 * @param amountDone
	 *            the amount of work done so far.
	 * @param amountToDo
	 *            the total amount of work.
	 * @return <code>true</code> to cancel the operation, which then throws
	 *         {@link CanceledException}; <code>false</code> to go on.
	 */
	public boolean update(int amountDone, int amountToDo);
}
