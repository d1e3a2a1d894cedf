package com.zensatro.myscript.internal.engine;

/**
 * Read/write view of a 64-bit signed value. Every byte, short, int and long input lies inside
 * [Long.MIN_VALUE..Long.MAX_VALUE], so no setter has an out-of-range case. Narrower inputs keep
 * their value; for example, set((byte) -1) followed by get() gives -1L.
 */
public interface IInt64 {

	/**
	 * The size of a long value, in bytes.
	 */
	public static final int SIZE = 8;

	/**
	 * The minimum value for a long value. This value is equal to
	 * <code>Long.MIN_VALUE</code>.
	 */
	public static final long MIN_VALUE = Long.MIN_VALUE;

	/**
	 * The maximum value for a long value. This value is equal to
	 * <code>Long.MAX_VALUE</code>.
	 */
	public static final long MAX_VALUE = Long.MAX_VALUE;

	/**
	 * Gets the 64-bit signed integer value abstracted by this IInt64
	 * instance.
	 * @return The value of this IInt64.
	 */
	long get();

	/**
	 * Sets the 64-bit signed integer value abstracted by this IInt64
	 * instance.
	 * @param value The new value for this IInt64, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt64.get()</code> until this method is invoked again
	 *            with a different value.
	 */
	void set(byte value);

	/**
	 * Sets the 64-bit signed integer value abstracted by this IInt64
	 * instance.
	 * @param value The new value for this IInt64, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt64.get()</code> until this method is invoked again
	 *            with a different value.
	 */
	void set(short value);

	/**
	 * Sets the 64-bit signed integer value abstracted by this IInt64
	 * instance.
	 * @param value The new value for this IInt64, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt64.get()</code> until this method is invoked again
	 *            with a different value.
	 */
	void set(int value) throws IllegalArgumentException;

	/**
	 * Sets the 64-bit signed integer value abstracted by this IInt64
	 * instance.
	 * @param value The new value for this IInt64, i.e. <code>value</code> will
	 *            be the return value from future invocations to
	 *            <code>IInt64.get()</code> until this method is invoked again
	 *            with a different value.
	 */
	void set(long value) throws IllegalArgumentException;

}
