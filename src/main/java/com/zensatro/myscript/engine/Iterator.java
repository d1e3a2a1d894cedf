package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.IIteratorInvoker;

import java.util.NoSuchElementException;

/**
 * <code>Iterator</code> is a read-only iterator abstract object holder.
 */
public abstract class Iterator extends EngineObject {
	/**
	 * Shared invoker; the iteration position lives in the native object, not in Java fields.
	 */
	private static final IIteratorInvoker iIteratorInvoker = new IIteratorInvoker();

	/**
	 * Tests if it is the iterator's end.
	 * 
	 * @return <code>true</code> if it is the iterator's end, or
	 *         <code>false</code> otherwise.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 */
	public final boolean isAtEnd() throws IllegalStateException {
		// Check this before calling next; next at the end throws NoSuchElementException instead of
		// returning a flag.
		return iIteratorInvoker.isAtEnd(this);
	}

	/**
	 * Moves the iterator to the next position.
	 * 
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws NoSuchElementException
	 *             If the iterator is at the end of the data.
	 */
	public final void next() throws IllegalStateException, NoSuchElementException {
		// Advances the native cursor in place; there is no separate value accessor here, so
		// subclasses expose the current element.
		iIteratorInvoker.next(this);
	}

	/**
	 * Defines the object instance.
	 * 
	 * @param engine
	 *            The parent engine.
	 * @param nativeReference
	 *            The native pointer.
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>engine</code>.
	 * @throws IllegalArgumentException
	 *             If <code>nativeReference</code> is <code>0</code>.
	 */
	protected Iterator(final Engine engine, final long nativeReference) throws NullPointerException, IllegalArgumentException {
		// Protected so that only concrete iterator types can wrap a native reference; a null
		// engine or a zero reference is rejected.
		super(engine, nativeReference);
	}

}
