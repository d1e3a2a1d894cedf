package com.zensatro.myscript.internal.engine;

/**
 * 32-bit IEEE 754 floating point numbers (single precision).
 */
public interface IFloat32 {

  /**
   * Number of bytes for the memory representation of a 32-bit floating point number. The size and
   * the format are platform and implementation dependent.
   */
  public static final int SIZE = java.lang.Float.SIZE / 8;

  /**
   * Smallest negative value that can be represented by single precision floating point numbers.
   */
  public static final float MIN_VALUE = -java.lang.Float.MAX_VALUE;

  /**
   * Greatest value that can be represented by single precision floating point numbers.
   */
  public static final float MAX_VALUE = java.lang.Float.MAX_VALUE;

  /**
   * @return the single precision floating point value, which is stored as an 32-bit floating point
   *         number by this interface, regardless of the endianness.
   */
  public float get();

  /**
   * Set the single precision floating point value to be stored as an 32-bit floating point number
   * in this interface, regardless of the endianness.
   * 
   * @param value
   *          a single precision floating point value.
   * 
   * @throws IllegalArgumentException
   *           if {@code value} is not a number, is an infinite value, or if {@code value} is ouside
   *           the range of valid numbers for a 32-bit floating point number (see
   *           {@link IFloat32#MIN_VALUE} to {@link IFloat32#MAX_VALUE}).
   */
  public void set(float value) throws IllegalArgumentException;
}
