package com.zensatro.myscript.internal.engine;

/**
 * Read/write view of a 16-bit signed value. The byte and short setters always fit. The int and
 * long setters must reject anything outside [-32768..32767]; for example, set(40000) or
 * set(-32769L) throws IllegalArgumentException.
 */
public interface IInt16 {

	/**
	 * The size of a short value, in bytes.
	 */
	public static final int SIZE = 2;

	/**
	 * The minimum value for a short value. This value is equal to
	 * <code>Short.MIN_VALUE</code>.
	 */
	public static final short MIN_VALUE = Short.MIN_VALUE;

	/**
	 * The maximum value for a short value. This value is equal to
	 * <code>Short.MAX_VALUE</code>.
	 */
	public static final short MAX_VALUE = Short.MAX_VALUE;

	/**
	 * Gets the 16-bit signed integer value abstracted by this IInt16
	 * instance.
	 * @return The value of this IInt16.
	 */
	short get();

	/**
	 * Sets the 16-bit signed integer value abstracted by this IInt16
	 * instance.
	 * @param value The new value for this IInt16, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt16.get()</code> until this method is invoked again
	 *            with a different value.
	 */
	void set(byte value);

	/**
	 * Sets the 16-bit signed integer value abstracted by this IInt16
	 * instance.
	 * @param value The new value for this IInt16, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt16.get()</code> until this method is invoked again
	 *            with a different value.
	 */
	void set(short value);

	/**
	 * Sets the 16-bit signed integer value abstracted by this IInt16
	 * instance.
	 * @param value The new value for this IInt16, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt16.get()</code> until this method is invoked again
	 *            with a different value.
	 * @throws IllegalArgumentException if <code>value</code> lies outside of
	 *             the [MIN_VALUE..MAX_VALUE] range
	 */
	void set(int value) throws IllegalArgumentException;

	/**
	 * Sets the 16-bit signed integer value abstracted by this IInt16
	 * instance.
	 * @param value The new value for this IInt16, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt16.get()</code> until this method is invoked again
	 *            with a different value.
	 * @throws IllegalArgumentException if <code>value</code> lies outside of
	 *             the [MIN_VALUE..MAX_VALUE] range
	 */
	void set(long value) throws IllegalArgumentException;

}
