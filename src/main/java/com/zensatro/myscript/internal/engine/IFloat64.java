package com.zensatro.myscript.internal.engine;

/**
 * 64-bit IEEE 754 floating point numbers (double precision).
 */
public interface IFloat64 {

  /**
   * Number of bytes for the memory representation of a 64-bit floating point number. The size and
   * the format are platform and implementation dependent.
   */
  public static final int SIZE = java.lang.Double.SIZE / 8;

  /**
   * Smallest negative value that can be represented by double precision floating point numbers.
   */
  public static final double MIN_VALUE = -java.lang.Double.MAX_VALUE;

  /**
   * Greatest value that can be represented by double precision floating point numbers.
   */
  public static final double MAX_VALUE = java.lang.Double.MAX_VALUE;

  /**
   * @return the double precision floating point value, which is stored as an 64-bit floating point
   *         number in this interface, regardless of the endianness.
   */
  public double get();

  /**
   * Set the single precision floating point value to be stored as an 64-bit floating point number
   * in this interface, regardless of the endianness.
   * 
   * @param value
   *          a single precision floating point value.
   * 
   * @throws IllegalArgumentException
   *           if {@code value} is not a number, is an infinite value, or if {@code value} is
   *           outside the range of valid numbers for a 32-bit floating point number (see
   *           {@link IFloat32#MIN_VALUE} to {@link IFloat32#MAX_VALUE}).
   */
  public void set(float value) throws IllegalArgumentException;

  /**
   * Set the double precision floating point value to be stored as an 64-bit floating point number
   * in this interface, regardless of the endianness.
   * 
   * @param value
   *          a double precision floating point value.
   * 
   * @throws IllegalArgumentException
   *           if {@code value} is not a number, is an infinite value, or if {@code value} is
   *           outside the range of valid numbers for a 64-bit floating point number (see
   *           {@link IFloat64#MIN_VALUE} to {@link IFloat64#MAX_VALUE}).
   */
  public void set(double value) throws IllegalArgumentException;
}
