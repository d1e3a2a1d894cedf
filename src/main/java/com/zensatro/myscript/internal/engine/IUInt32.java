package com.zensatro.myscript.internal.engine;

/**
 * IUInt32 is the interface implemented by unsigned int32 numerics.
 */
public interface IUInt32
{

	/**
	 * Four bytes of native storage. 4294967295 (2^32 - 1) exceeds int, so get returns long and the
	 * bounds are long.
	 */
	public final static int SIZE = 4;
	public final static long MIN_VALUE = 0;
	public final static long MAX_VALUE = 4294967295L;

	/**
	 * Gets the underlying value of this unsigned int32.
	 * 
	 * @return the underlying value of this unsigned int32
	 */
	public long get();

	/**
	 * Sets the underlying value of this unsigned int32.
	 * 
	 * @param v
	 *            the new value to be assigned to this unsigned int32 represented natively as a byte.
	 */
	public void set(byte v) throws IllegalArgumentException;

	/**
	 * Sets the underlying value of this unsigned int32.
	 * 
	 * @param v
	 *            the new value to be assigned to this unsigned int32 represented natively as a short.
	 */
	public void set(short v) throws IllegalArgumentException;

	/**
	 * Sets the underlying value of this unsigned int32.
	 * 
	 * @param v
	 *            the new value to be assigned to this unsigned int32 represented natively as an int.
	 */
	public void set(int v) throws IllegalArgumentException;

	/**
	 * Sets the underlying value of this unsigned int32.
	 * 
	 * @param v
	 *            the new value to be assigned to this unsigned int32 represented natively as a long.
	 * @throws IllegalArgumentException
	 *             if the range of the signed equivalent is unsufficient to hold the new value
	 */
	public void set(long v) throws IllegalArgumentException;
}
