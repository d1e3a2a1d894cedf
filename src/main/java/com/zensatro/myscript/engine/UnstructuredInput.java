package com.zensatro.myscript.engine;

/**
 * <code>UnstructuredInput</code> defines an abstract unstructured input unit
 * that stores strokes of ink, such as drawings or diagrams.
 */
public abstract class UnstructuredInput extends Input implements IUnstructuredInput {
	/**
	 * Defines the object instance.
	 * 
	 * @param engine
	 *            The parent engine.
	 * @param nativeReference
	 *            The native pointer.
	 * @throws NullPointerException
	 *            If <code>null</code> is passed for <code>engine</code>.
	 * @throws IllegalArgumentException
	 *            If <code>nativeReference</code> is <code>0</code>.
	 */
	UnstructuredInput(final Engine engine, final long nativeReference) throws NullPointerException, IllegalArgumentException {
		// No checks are made here; rejecting a null engine or a zero reference is left to the
		// superclass constructor, as declared above.
		super(engine, nativeReference);
	}
}
