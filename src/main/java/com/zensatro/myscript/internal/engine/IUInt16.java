package com.zensatro.myscript.internal.engine;

/**
 * IUInt16 is the interface implemented by unsigned int16 numerics.
 */
public interface IUInt16
{

	/**
	 * Two bytes of native storage. The range 0 ... 65535 does not fit a Java short, so values are
	 * read back as int.
	 */
	public final static int SIZE = 2;
	public final static int MIN_VALUE = 0;
	/**
	 * 65535 is 2^16 - 1, the largest value two unsigned bytes hold.
	 */
	public final static int MAX_VALUE = 65535;

	/**
	 * Gets the underlying value of this unsigned int16.
	 * 
	 * @return the underlying value of this unsigned int16
	 */
	public int get();

	/**
	 * Sets the underlying value of this unsigned int16.
	 * 
	 * @param v
	 *            the new value to be assigned to this unsigned int16 represented natively as a byte.
	 */
	public void set(byte v) throws IllegalArgumentException;

	/**
	 * Sets the underlying value of this unsigned int16.
	 * 
	 * @param v
	 *            the new value to be assigned to this unsigned int16 represented natively as a short.
	 */
	public void set(short v) throws IllegalArgumentException;

	/**
	 * Sets the underlying value of this unsigned int16.
	 * 
	 * @param v
	 *            the new value to be assigned to this unsigned int16 represented natively as an int.
	 * @throws IllegalArgumentException
	 *             if the range of the signed equivalent is unsufficient to hold the new value
	 */
	public void set(int v) throws IllegalArgumentException;

	/**
	 * Sets the underlying value of this unsigned int16.
	 * 
	 * @param v
	 *            the new value to be assigned to this unsigned int16 represented natively as a long.
	 * @throws IllegalArgumentException
	 *             if the range of the signed equivalent is unsufficient to hold the new value
	 */
	public void set(long v) throws IllegalArgumentException;
}
