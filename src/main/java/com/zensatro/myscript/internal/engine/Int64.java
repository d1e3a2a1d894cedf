package com.zensatro.myscript.internal.engine;

/**
 * This class provides a 64-bit integer wrapper.
 * 
 */
public final class Int64 extends NativeType implements IInt64
{
  /**
   * Constructs a new array of {@link Int64} of the length specified, supporting setting values through {@link Int64}
   * {@code set} method.
   * 
   * @param length the length of the array to retrieve.
   * 
   * @throws IllegalArgumentException if length is <= 0.
   * 
   * @return a new array of {@link Int64}.
   */
  public static final Int64[] newArray(int length) throws IllegalArgumentException
  {
    // Check parameter(s):
    if (length <= 0) {
      // Zero or negative lengths are rejected, so every returned array holds at least one element.
      throw new IllegalArgumentException("invalid length: must be > 0");
    }

    // Create the array of Int64s:
    final Int64[] array = new Int64[length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(length * 8);
    // Instantiate each array's element using the native buffer:
    for (int i = 0, offset = 0; i < length; i++, offset += 8) {
      // All elements share one buffer. Element i views its own 8-byte slot starting at byte 8*i,
      // so element 2 covers bytes 16 to 23.
      final Int64 value = new Int64();
      value.setOffset(offset);
      // The offset and buffer are attached before use, because get and set go through getOffset()
      // and getByteBuffer().
      value.setBufferProvider(bufferProvider);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of {@link Int64} with the values from the array of byte given, supporting setting values
   * through {@link Int64} {@code set} method.
   * <p>
   * The values are copied into the native buffer; they can be changed later on using {@link #set(int)}.
   * </p>
   * 
   * @param values the array of bytes to fill the new {@link Int64}s array with.
   * 
   * @throws NullPointerException if values is null.
   * @throws IllegalArgumentException if values is empty.
   * 
   * @return a new array of {@link Int64} filled with the data of values.
   */
  public static final Int64[] newArray(byte[] values) throws NullPointerException, IllegalArgumentException
  {
    // Check parameter(s):
    if (values == null) {
      // A null array is reported as NullPointerException, before the empty check.
      throw new NullPointerException("invalid values: null is not allowed");
    }
    if (values.length == 0) {
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    }

    // Create the array of Int64s:
    final Int64[] array = new Int64[values.length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(array.length * 8);
    // Instantiate each array's element using the native buffer:
    for (int i = 0, offset = 0; i < array.length; i++, offset += 8) {
      // The buffer is sized as values.length * 8 bytes, one 8-byte slot per element.
      final Int64 value = new Int64();
      value.setOffset(offset);
      value.setBufferProvider(bufferProvider);
      // The value is written only after the buffer and offset are set. A byte is sign-extended, so
      // (byte) -1 is stored as -1L.
      value.set(values[i]);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of {@link Int64} with the values from the array of short given, supporting setting values
   * through {@link Int64} {@code set} method.
   * <p>
   * The values are copied into the native buffer; they can be changed later on using {@link #set(int)}.
   * </p>
   * 
   * @param values the array of shorts to fill the new {@link Int64}s array with.
   * 
   * @throws NullPointerException if values is null.
   * @throws IllegalArgumentException if values is empty.
   * 
   * @return a new array of {@link Int64} filled with the data of values.
   */
  public static final Int64[] newArray(short[] values) throws NullPointerException, IllegalArgumentException
  {
    // Check parameter(s):
    if (values == null) {
      throw new NullPointerException("invalid values: null is not allowed");
    }
    if (values.length == 0) {
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    }

    // Create the array of Int64s:
    final Int64[] array = new Int64[values.length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(array.length * 8);
    // Instantiate each array's element using the native buffer:
    for (int i = 0, offset = 0; i < array.length; i++, offset += 8) {
      final Int64 value = new Int64();
      value.setOffset(offset);
      value.setBufferProvider(bufferProvider);
      // The short is sign-extended to 64 bits.
      value.set(values[i]);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of {@link Int64} with the values from the array of int given, supporting setting values
   * through {@link Int64} {@code set} method.
   * <p>
   * The values are copied into the native buffer; they can be changed later on using {@link #set(int)}.
   * </p>
   * 
   * @param values the array of ints to fill the new {@link Int64}s array with.
   * 
   * @throws NullPointerException if values is null.
   * @throws IllegalArgumentException if values is empty.
   * 
   * @return a new array of {@link Int64} filled with the data of values.
   */
  public static final Int64[] newArray(int[] values) throws NullPointerException, IllegalArgumentException
  {
    // Check parameter(s):
    if (values == null) {
      throw new NullPointerException("invalid values: null is not allowed");
    }
    if (values.length == 0) {
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    }

    // Create the array of Int64s:
    final Int64[] array = new Int64[values.length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(array.length * 8);
    // Instantiate each array's element using the native buffer:
    for (int i = 0, offset = 0; i < array.length; i++, offset += 8) {
      final Int64 value = new Int64();
      value.setOffset(offset);
      value.setBufferProvider(bufferProvider);
      // An int is widened with its sign, so any int value is stored exactly.
      value.set(values[i]);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of {@link Int64} with the values from the array of byte given, from an offset to an
   * offset+length position, supporting setting values through {@link Int64} {@code set} method.
   * <p>
   * The values are copied into the native buffer; they can be changed later on using {@link #set(int)}.
   * </p>
   * 
   * @param values the array of bytes to fill the new {@link Int64}s array with.
   * @param offset offset in array of byte to start.
   * @param length length of the {@code Int64} array.
   * 
   * @throws NullPointerException if values is null.
   * @throws IndexOutOfBoundsException if offset is < 0 or offset >= array.length.
   * @throws IllegalArgumentException if values is empty or length is <= 0 or length > array.length or offset + length > array.length;
   * 
   * @return a new array of {@link Int64} filled with the data of values.
   */
  public static final Int64[] newArray(byte[] values, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
  {
    // Check parameter(s):
    if (values == null) {
      throw new NullPointerException("invalid values: null is not allowed");
    }
    if (values.length == 0) {
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    }
    // Offset must index an existing source element, so an offset equal to values.length is
    // refused.
    if (offset < 0) {
      throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
    }
    if (offset >= values.length) {
      throw new IndexOutOfBoundsException("invalid offset: must be < " + values.length);
    }
    if (length <= 0) {
      throw new IllegalArgumentException("invalid length: must be > 0");
    }
    if (length > values.length) {
      throw new IllegalArgumentException("invalid length: out of range");
    }
    // This keeps every values[j] in range. For example, values.length 5 with offset 2 allows a
    // length of at most 3.
    if (offset + length > values.length) {
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    }

    // Create the array of Int64s:
    final Int64[] array = new Int64[length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(array.length * 8);
    // Instantiate each array's element using the native buffer:

    for (int i = 0, j = offset, offsetOfBuffer = 0; j < offset + length; i++, j++, offsetOfBuffer += 8) {
      final Int64 value = new Int64();
      value.setOffset(offsetOfBuffer);
      value.setBufferProvider(bufferProvider);
      // The byte is sign-extended into the 64-bit slot.
      value.set(values[j]);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of {@link Int64} with the values from the array of short given, from an offset to an
   * offset+length position, supporting setting values through {@link Int64} {@code set} method.
   * <p>
   * The values are copied into the native buffer; they can be changed later on using {@link #set(int)}.
   * </p>
   * 
   * @param values the array of shorts to fill the new {@link Int64}s array with.
   * @param offset offset in array of short to start.
   * @param length length of the {@code Int64} array.
   * 
   * @throws NullPointerException if values is null.
   * @throws IndexOutOfBoundsException if offset is < 0 or offset >= array.length.
   * @throws IllegalArgumentException if values is empty or length is <= 0 or length > array.length or offset + length > array.length;
   * 
   * @return a new array of {@link Int64} filled with the data of values.
   */
  public static final Int64[] newArray(short[] values, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
  {
    // Check parameter(s):
    if (values == null) {
      throw new NullPointerException("invalid values: null is not allowed");
    }
    if (values.length == 0) {
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    }
    if (offset < 0) {
      throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
    }
    if (offset >= values.length) {
      throw new IndexOutOfBoundsException("invalid offset: must be < " + values.length);
    }
    if (length <= 0) {
      throw new IllegalArgumentException("invalid length: must be > 0");
    }
    if (length > values.length) {
      throw new IllegalArgumentException("invalid length: out of range");
    }
    // For example, values.length 4 with offset 1 allows a length of at most 3.
    if (offset + length > values.length) {
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    }

    // Create the array of Int64s:
    final Int64[] array = new Int64[length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(array.length * 8);
    // Instantiate each array's element using the native buffer:

    for (int i = 0, j = offset, offsetOfBuffer = 0; j < offset + length; i++, j++, offsetOfBuffer += 8) {
      final Int64 value = new Int64();
      value.setOffset(offsetOfBuffer);
      value.setBufferProvider(bufferProvider);
      value.set(values[j]);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of {@link Int64} with the values from the array of int given, from an offset to an
   * offset+length position, supporting setting values through {@link Int64} {@code set} method.
   * <p>
   * The values are copied into the native buffer; they can be changed later on using {@link #set(int)}.
   * </p>
   * 
   * @param values the array of ints to fill the new {@link Int64}s array with.
   * @param offset offset in array of int to start.
   * @param length length of the {@code Int64} array.
   * 
   * @throws NullPointerException if values is null.
   * @throws IndexOutOfBoundsException if offset is < 0 or offset >= array.length.
   * @throws IllegalArgumentException if values is empty or length is <= 0 or length > array.length or offset + length > array.length;
   * 
   * @return a new array of {@link Int64} filled with the data of values.
   */
  public static final Int64[] newArray(int[] values, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
  {
    // Check parameter(s):
    if (values == null) {
      throw new NullPointerException("invalid values: null is not allowed");
    }
    if (values.length == 0) {
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    }
    if (offset < 0) {
      throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
    }
    if (offset >= values.length) {
      throw new IndexOutOfBoundsException("invalid offset: must be < " + values.length);
    }
    if (length <= 0) {
      throw new IllegalArgumentException("invalid length: must be > 0");
    }
    if (length > values.length) {
      throw new IllegalArgumentException("invalid length: out of range");
    }
    // For example, values.length 6 with offset 4 allows a length of at most 2.
    if (offset + length > values.length) {
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    }

    // Create the array of Int64s:
    final Int64[] array = new Int64[length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(array.length * 8);
    // Instantiate each array's element using the native buffer:

    for (int i = 0, j = offset, offsetOfBuffer = 0; j < offset + length; i++, j++, offsetOfBuffer += 8) {
      final Int64 value = new Int64();
      value.setOffset(offsetOfBuffer);
      value.setBufferProvider(bufferProvider);
      value.set(values[j]);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of long, containing all the values from the array of {@link Int64} given.
   * 
   * @param array the array of {@link Int64} to retrieve values from.
   * 
   * @throws NullPointerException if array is null.
   * 
   * @return the array of long.
   */
  public static long[] toLongArray(Int64[] array) throws NullPointerException
  {

    // Check parameter(s):
    if (array == null) {
      throw new NullPointerException("invalid array: null is not allowed");
    }

    // An empty array passes and yields an empty long array. The values are copied out of the
    // native buffer.
    final long[] result = new long[array.length];
    for (int i = 0; i < array.length; i++) {
      result[i] = array[i].get();
    }

    return result;
  }

  /**
   * Constructs a new array of long, from an offset to an offset+length position, containing all the values from the
   * array of {@link Int64} given.
   * 
   * @param array the array of {@link Int64} to retrieve values from.
   * @param offset the offset to start.
   * @param length the number of value to retrieve.
   * 
   * @throws NullPointerException if array is null.
   * @throws IndexOutOfBoundsException if offset < 0 or offset >= array.length.
   * @throws IllegalArgumentException if length < 0 or offset + length > array.length or length > array.length.
   * 
   * @return the array of long.
   */
  public static long[] toLongArray(Int64[] array, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
  {

    // Check parameter(s):
    if (array == null) {
      throw new NullPointerException("invalid array: null is not allowed");
    }
    // Offset must index an existing element, so an empty source array always fails here, even with
    // length 0.
    if (offset < 0) {
      throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
    }
    if (offset >= array.length) {
      throw new IndexOutOfBoundsException("invalid offset: must be < " + array.length);
    }
    // A length of 0 is accepted once the offset is valid and yields an empty result.
    if (length < 0) {
      throw new IllegalArgumentException("invalid length: must be >= 0");
    }
    if (length > array.length) {
      throw new IllegalArgumentException("invalid length: out of range");
    }
    // For example, array.length 5 with offset 3 allows a length of at most 2.
    if (offset + length > array.length) {
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    }

    final long[] result = new long[length];
    for (int i = 0, j = offset; j < offset + length; i++, j++) {
      result[i] = array[j].get();
    }

    return result;
  }

  /**
   * Constructor. <br>
   * Creates a 64-bit integer wrapper occupying 8 bytes of native storage.
   */
  public Int64()
  {
    // The 8 here must match the stride of 8 bytes used by the newArray loops.
    super(8);
  }

  @Override
  public final long get()
  {
    // This is an absolute read at this element's offset, so the buffer's position is not moved.
    return getByteBuffer().getLong(getOffset());
  }

  @Override
  public final void set(byte value)
  {
    getByteBuffer().putLong(getOffset(), value);
  }

  @Override
  public final void set(short value)
  {
    getByteBuffer().putLong(getOffset(), value);
  }

  @Override
  public final void set(int value)
  {
    getByteBuffer().putLong(getOffset(), value);
  }

  /**
   * Every long fits in 64 bits, so unlike Int32 no range check is needed.
   */
  @Override
  public final void set(long value)
  {
    getByteBuffer().putLong(getOffset(), value);
  }

  @Override
  public final String toString()
  {
    return String.valueOf(get());
  }
}
