package com.zensatro.myscript.internal.engine;

/**
 * Read/write view of an 8-bit signed value. Only set(byte) always fits. The short, int and long
 * setters must reject values outside [-128..127]; for example, set(200) throws
 * IllegalArgumentException, and so does set((short) 128).
 */
public interface IInt8 {

	/**
	 * The size of a byte value, in bytes.
	 */
	public static final int SIZE = 1;

	/**
	 * The minimum value for a byte value. This value is equal to
	 * <code>Byte.MIN_VALUE</code>.
	 */
	public static final byte MIN_VALUE = Byte.MIN_VALUE;

	/**
	 * The maximum value for a byte value. This value is equal to
	 * <code>Byte.MAX_VALUE</code>.
	 */
	public static final byte MAX_VALUE = Byte.MAX_VALUE;

	/**
	 * Gets the 8-bit signed integer value abstracted by this IInt8
	 * instance.
	 * @return The value of this IInt8.
	 */
	byte get();

	/**
	 * Sets the 8-bit signed integer value abstracted by this IInt8
	 * instance.
	 * @param value The new value for this IInt8, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt8.get()</code> until this method is invoked again
	 *            with a different value.
	 */
	void set(byte value);

	/**
	 * Sets the 8-bit signed integer value abstracted by this IInt8
	 * instance.
	 * @param value The new value for this IInt8, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt8.get()</code> until this method is invoked again
	 *            with a different value.
	 * @throws IllegalArgumentException if <code>value</code> lies outside of
	 *             the [MIN_VALUE..MAX_VALUE] range
	 */
	void set(short value) throws IllegalArgumentException;

	/**
	 * Sets the 8-bit signed integer value abstracted by this IInt8
	 * instance.
	 * @param value The new value for this IInt8, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt8.get()</code> until this method is invoked again
	 *            with a different value.
	 * @throws IllegalArgumentException if <code>value</code> lies outside of
	 *             the [MIN_VALUE..MAX_VALUE] range
	 */
	void set(int value) throws IllegalArgumentException;

	/**
	 * Sets the 8-bit signed integer value abstracted by this IInt8
	 * instance.
	 * @param value The new value for this IInt8, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt8.get()</code> until this method is invoked again
	 *            with a different value.
	 * @throws IllegalArgumentException if <code>value</code> lies outside of
	 *             the [MIN_VALUE..MAX_VALUE] range
	 */
	void set(long value) throws IllegalArgumentException;

}
