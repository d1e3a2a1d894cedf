package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.IStructuredInputInvoker;

/**
 * <code>StructuredInput</code> defines an abstract handwriting structured input
 * unit that stores strokes of ink and other input data.
 */
public abstract class StructuredInput extends Input implements IStructuredInput {
	/**
	 * Shared by all structured inputs; it holds no per-input state.
	 */
	private static final IStructuredInputInvoker iStructuredInputInvoker = new IStructuredInputInvoker();

	/**
	 * Sets the handwriting recommendations of the current input.
	 * 
	 * @param handwritingRecommendations
	 *            {@link HandwritingRecommendations} to be used.
	 * @throws IllegalStateException
	 *             If the engine was deleted or the input was closed (only
	 *             provided for languages that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for
	 *             <code>handwritingRecommendations</code>.
	 */
	public final void setHandwritingRecommendations(final HandwritingRecommendations handwritingRecommendations) throws IllegalStateException, NullPointerException {
		// Applies to the whole input; a null value is rejected rather than clearing the setting.
		iStructuredInputInvoker.setHandwritingRecommendations(this, handwritingRecommendations);
	}

	/**
	 * Starts an input unit.
	 * 
	 * @param inputUnit
	 *            The input unit to start.
	 * @throws IllegalStateException
	 *             If the engine was deleted or the input was closed (only
	 *             provided for languages that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>inputUnit</code>.
	 */
	public final void startInputUnit(final InputUnit inputUnit) throws IllegalStateException, NullPointerException {
		// Units nest: each startInputUnit must later be closed by endInputUnit with the same unit.
		iStructuredInputInvoker.startInputUnit(this, inputUnit);
	}

	/**
	 * Ends an input unit.
	 * 
	 * @param inputUnit
	 *            The input unit to end.
	 * @throws IllegalStateException
	 *             If the engine was deleted or the input was closed (only
	 *             provided for languages that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>inputUnit</code>.
	 * @throws UnmatchedInputUnitException
	 *             If the input unit does not match the latest input unit that
	 *             was started.
	 */
	public final void endInputUnit(final InputUnit inputUnit) throws IllegalStateException, NullPointerException, UnmatchedInputUnitException {
		// Only the most recently started unit may be ended, so units close in reverse order of
		// opening; any other unit throws UnmatchedInputUnitException.
		iStructuredInputInvoker.endInputUnit(this, inputUnit);
	}

	/**
	 * Adds a string to the input.
	 * 
	 * @param string
	 *            The string to be added.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>string</code>.
	 * @throws IllegalArgumentException
	 *             If <code>string</code> is empty.
	 */
	public final void addString(final String string) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		// An empty string is rejected; add text only, with no ink.
		iStructuredInputInvoker.addString(this, string);
	}

	/**
	 * Adds a string, given as encoded bytes, to the input.
	 * 
	 * @param charset
	 *            The charset in which the given string data is encoded
	 * @param bytes
	 *            The encoded string to be added.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>charset</code> or
	 *             <code>bytes</code>.
	 * @throws InvalidObjectException
	 *             If <code>charset</code> is not a valid object.
	 * @throws IllegalArgumentException
	 *             If <code>bytes</code> is empty.
	 */
	public final void addString(final Charset charset, final byte[] bytes) throws IllegalStateException, NullPointerException, InvalidObjectException, IllegalArgumentException {
		// The bytes are decoded with the given charset; an empty array is rejected and an invalid
		// charset throws InvalidObjectException.
		iStructuredInputInvoker.addString(this, charset, bytes);
	}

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
	StructuredInput(final Engine engine, final long nativeReference) throws NullPointerException, IllegalArgumentException {
		// Package-private, so only the concrete short and int variants in this package can
		// subclass it.
		super(engine, nativeReference);
	}
}
