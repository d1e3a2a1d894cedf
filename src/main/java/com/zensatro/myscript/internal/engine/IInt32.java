package com.zensatro.myscript.internal.engine;

/**
 * Read/write view of a 32-bit signed value. Byte, short and int inputs always fit, so only the
 * long setter has values to reject. For example, set(2147483648L), one above Integer.MAX_VALUE,
 * throws IllegalArgumentException.
 */
public interface IInt32 {

	/**
	 * The size of an int value, in bytes.
	 */
	public static final int SIZE = 4;

	/**
	 * The minimum value for an int value. This value is equal to
	 * <code>Integer.MIN_VALUE</code>.
	 */
	public static final int MIN_VALUE = Integer.MIN_VALUE;

	/**
	 * The maximum value for an int value. This value is equal to
	 * <code>Integer.MAX_VALUE</code>.
	 */
	public static final int MAX_VALUE = Integer.MAX_VALUE;

	/**
	 * Gets the 32-bit signed integer value abstracted by this IInt32
	 * instance.
	 * @return The value of this IInt32.
	 */
	int get();

	/**
	 * Sets the 32-bit signed integer value abstracted by this IInt32
	 * instance.
	 * @param value The new value for this IInt32, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt32.get()</code> until this method is invoked again
	 *            with a different value.
	 */
	void set(byte value);

	/**
	 * Sets the 32-bit signed integer value abstracted by this IInt32
	 * instance.
	 * @param value The new value for this IInt32, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt32.get()</code> until this method is invoked again
	 *            with a different value.
	 */
	void set(short value);

	/**
	 * Sets the 32-bit signed integer value abstracted by this IInt32
	 * instance.
	 * @param value The new value for this IInt32, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt32.get()</code> until this method is invoked again
	 *            with a different value.
	 */
	void set(int value) throws IllegalArgumentException;

	/**
	 * Sets the 32-bit signed integer value abstracted by this IInt32
	 * instance.
	 * @param value The new value for this IInt32, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt32.get()</code> until this method is invoked again
	 *            with a different value.
	 * @throws IllegalArgumentException if <code>value</code> lies outside of
	 *             the [MIN_VALUE..MAX_VALUE] range
	 */
	void set(long value) throws IllegalArgumentException;

}
