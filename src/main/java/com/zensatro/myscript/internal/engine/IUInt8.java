package com.zensatro.myscript.internal.engine;

/**
 * IUInt8 is the interface implemented by unsigned int8 numerics.
 */
public interface IUInt8
{

	/**
	 * One byte of native storage. 255 exceeds the Java byte maximum of 127, so values are read
	 * back as short.
	 */
	public final static int SIZE = 1;
	public final static short MIN_VALUE = 0;
	/**
	 * 255 is 2^8 - 1, the largest value one unsigned byte holds.
	 */
	public final static short MAX_VALUE = 255;

	/**
	 * Gets the underlying value of this unsigned int8.
	 * 
	 * @return the underlying value of this unsigned int8
	 */
	public short get();

	/**
	 * Sets the underlying value of this unsigned int8.
	 * 
	 * @param v
	 *            the new value to be assigned to this unsigned int8 represented natively as a byte.
	 */
	public void set(byte v) throws IllegalArgumentException;

	/**
	 * Sets the underlying value of this unsigned int8.
	 * 
	 * @param v
	 *            the new value to be assigned to this unsigned int8 represented natively as a short.
	 */
	public void set(short v) throws IllegalArgumentException;

	/**
	 * Sets the underlying value of this unsigned int8.
	 * 
	 * @param v
	 *            the new value to be assigned to this unsigned int8 represented natively as an int.
	 * @throws IllegalArgumentException
	 *             if the range of the signed equivalent is unsufficient to hold the new value
	 */
	public void set(int v) throws IllegalArgumentException;

	/**
	 * Sets the underlying value of this unsigned int8.
	 * 
	 * @param v
	 *            the new value to be assigned to this unsigned int8 represented natively as a long.
	 * @throws IllegalArgumentException
	 *             if the range of the signed equivalent is unsufficient to hold the new value
	 */
	public void set(long v) throws IllegalArgumentException;
}
