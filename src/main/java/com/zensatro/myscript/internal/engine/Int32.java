package com.zensatro.myscript.internal.engine;

/**
 * This class provides a 32-bit integer wrapper.
 * 
 */
public final class Int32 extends NativeType implements IInt32
{
  /**
   * Constructs a new array of {@link Int32} of the length specified, supporting setting values through {@link Int32}
   * {@code set} method.
   * 
   * @param length the length of the array to retrieve.
   * 
   * @throws IllegalArgumentException if length is <= 0.
   * 
   * @return a new array of {@link Int32}.
   */
  public static final Int32[] newArray(int length) throws IllegalArgumentException
  {
    // Check parameter(s):
    if (length <= 0) {
      // Zero or negative lengths are rejected, so every returned array holds at least one element.
      throw new IllegalArgumentException("invalid length: must be > 0");
    }

    // Create the array of Int32s:
    final Int32[] array = new Int32[length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(length * 4);
    // Instantiate each array's element using the native buffer:
    for (int i = 0, offset = 0; i < length; i++, offset += 4) {
      // All elements share one buffer. Element i views its own 4-byte slot starting at byte 4*i,
      // so element 3 covers bytes 12 to 15.
      final Int32 value = new Int32();
      value.setOffset(offset);
      // The offset and buffer are attached before anything else touches the element, because get
      // and set read and write at getOffset() in getByteBuffer().
      value.setBufferProvider(bufferProvider);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of {@link Int32} with the values from the array of byte given, supporting setting values
   * through {@link Int32} {@code set} method.
   * <p>
   * The values are copied into the native buffer; they can be changed later on using {@link #set(int)}.
   * </p>
   * 
   * @param values the array of bytes to fill the new {@link Int32}s array with.
   * 
   * @throws NullPointerException if values is null.
   * @throws IllegalArgumentException if values is empty.
   * 
   * @return a new array of {@link Int32} filled with the data of values.
   */
  public static final Int32[] newArray(byte[] values) throws NullPointerException, IllegalArgumentException
  {
    // Check parameter(s):
    if (values == null) {
      // A null array is reported as NullPointerException, not IllegalArgumentException, matching
      // the other overloads.
      throw new NullPointerException("invalid values: null is not allowed");
    }
    if (values.length == 0) {
      // An empty source is rejected, so the result always has as many elements as values and never
      // zero.
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    }

    // Create the array of Int32s:
    final Int32[] array = new Int32[values.length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(array.length * 4);
    // Instantiate each array's element using the native buffer:
    for (int i = 0, offset = 0; i < array.length; i++, offset += 4) {
      // Each element gets its own 4-byte slot, and the buffer is sized as values.length * 4 bytes.
      final Int32 value = new Int32();
      value.setOffset(offset);
      value.setBufferProvider(bufferProvider);
      // The value is written only after the buffer and offset are set, because set writes through
      // them. A byte is sign-extended, so (byte) -1 is stored as -1.
      value.set(values[i]);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of {@link Int32} with the values from the array of short given, supporting setting values
   * through {@link Int32} {@code set} method.
   * <p>
   * The values are copied into the native buffer; they can be changed later on using {@link #set(int)}.
   * </p>
   * 
   * @param values the array of shorts to fill the new {@link Int32}s array with.
   * 
   * @throws NullPointerException if values is null.
   * @throws IllegalArgumentException if values is empty.
   * 
   * @return a new array of {@link Int32} filled with the data of values.
   */
  public static final Int32[] newArray(short[] values) throws NullPointerException, IllegalArgumentException
  {
    // Check parameter(s):
    if (values == null) {
      // Null and empty checks run in this order, so a null array never reaches the length test.
      throw new NullPointerException("invalid values: null is not allowed");
    }
    if (values.length == 0) {
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    }

    // Create the array of Int32s:
    final Int32[] array = new Int32[values.length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(array.length * 4);
    // Instantiate each array's element using the native buffer:
    for (int i = 0, offset = 0; i < array.length; i++, offset += 4) {
      // Each element gets its own 4-byte slot, and the buffer is sized as values.length * 4 bytes.
      final Int32 value = new Int32();
      value.setOffset(offset);
      value.setBufferProvider(bufferProvider);
      // The short is sign-extended to 32 bits, so (short) -2 is stored as -2, not 65534.
      value.set(values[i]);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of {@link Int32} with the values from the array of int given, supporting setting values
   * through {@link Int32} {@code set} method.
   * <p>
   * The values are copied into the native buffer; they can be changed later on using {@link #set(int)}.
   * </p>
   * 
   * @param values the array of ints to fill the new {@link Int32}s array with.
   * 
   * @throws NullPointerException if values is null.
   * @throws IllegalArgumentException if values is empty.
   * 
   * @return a new array of {@link Int32} filled with the data of values.
   */
  public static final Int32[] newArray(int[] values) throws NullPointerException, IllegalArgumentException
  {
    // Check parameter(s):
    if (values == null) {
      // Null and empty checks run in this order, so a null array never reaches the length test.
      throw new NullPointerException("invalid values: null is not allowed");
    }
    if (values.length == 0) {
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    }

    // Create the array of Int32s:
    final Int32[] array = new Int32[values.length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(array.length * 4);
    // Instantiate each array's element using the native buffer:
    for (int i = 0, offset = 0; i < array.length; i++, offset += 4) {
      final Int32 value = new Int32();
      value.setOffset(offset);
      value.setBufferProvider(bufferProvider);
      // An int fits the 4-byte slot exactly, so the value is stored unchanged.
      value.set(values[i]);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of {@link Int32} with the values from the array of byte given, from an offset to an
   * offset+length position, supporting setting values through {@link Int32} {@code set} method.
   * <p>
   * The values are copied into the native buffer; they can be changed later on using {@link #set(int)}.
   * </p>
   * 
   * @param values the array of bytes to fill the new {@link Int32}s array with.
   * @param offset offset in array of byte to start.
   * @param length length of the {@code Int32} array.
   * 
   * @throws NullPointerException if values is null.
   * @throws IndexOutOfBoundsException if offset is < 0 or offset >= array.length.
   * @throws IllegalArgumentException if values is empty or length is <= 0 or length > array.length or offset + length > array.length;
   * 
   * @return a new array of {@link Int32} filled with the data of values.
   */
  public static final Int32[] newArray(byte[] values, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
  {
    // Check parameter(s):
    if (values == null) {
      throw new NullPointerException("invalid values: null is not allowed");
    }
    if (values.length == 0) {
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    }
    // Offset must index an existing source element, so an offset equal to values.length is refused
    // even when the requested length would be zero.
    if (offset < 0) {
      throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
    }
    if (offset >= values.length) {
      throw new IndexOutOfBoundsException("invalid offset: must be < " + values.length);
    }
    // A zero length is rejected here, while the toIntArray and toLongArray slice variants accept
    // it.
    if (length <= 0) {
      throw new IllegalArgumentException("invalid length: must be > 0");
    }
    if (length > values.length) {
      throw new IllegalArgumentException("invalid length: out of range");
    }
    // Together with the checks above, this keeps every index j from offset to offset + length - 1
    // inside values. For example, values.length 5 with offset 2 allows a length of at most 3.
    if (offset + length > values.length) {
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    }

    // Create the array of Int32s:
    final Int32[] array = new Int32[length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(array.length * 4);
    // Instantiate each array's element using the native buffer:

    for (int i = 0, j = offset, offsetOfBuffer = 0; j < offset + length; i++, j++, offsetOfBuffer += 4) {
      final Int32 value = new Int32();
      value.setOffset(offsetOfBuffer);
      value.setBufferProvider(bufferProvider);
      // The byte is sign-extended into the 32-bit slot.
      value.set(values[j]);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of {@link Int32} with the values from the array of short given, from an offset to an
   * offset+length position, supporting setting values through {@link Int32} {@code set} method.
   * <p>
   * The values are copied into the native buffer; they can be changed later on using {@link #set(int)}.
   * </p>
   * 
   * @param values the array of shorts to fill the new {@link Int32}s array with.
   * @param offset offset in array of short to start.
   * @param length length of the {@code Int32} array.
   * 
   * @throws NullPointerException if values is null.
   * @throws IndexOutOfBoundsException if offset is < 0 or offset >= array.length.
   * @throws IllegalArgumentException if values is empty or length is <= 0 or length > array.length or offset + length > array.length;
   * 
   * @return a new array of {@link Int32} filled with the data of values.
   */
  public static final Int32[] newArray(short[] values, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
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
    // This keeps every read values[j] in range. For example, values.length 4 with offset 1 allows
    // a length of at most 3.
    if (offset + length > values.length) {
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    }

    // Create the array of Int32s:
    final Int32[] array = new Int32[length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(array.length * 4);
    // Instantiate each array's element using the native buffer:

    for (int i = 0, j = offset, offsetOfBuffer = 0; j < offset + length; i++, j++, offsetOfBuffer += 4) {
      final Int32 value = new Int32();
      value.setOffset(offsetOfBuffer);
      value.setBufferProvider(bufferProvider);
      // The short is sign-extended into the 32-bit slot.
      value.set(values[j]);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of {@link Int32} with the values from the array of int given, from an offset to an
   * offset+length position, supporting setting values through {@link Int32} {@code set} method.
   * <p>
   * The values are copied into the native buffer; they can be changed later on using {@link #set(int)}.
   * </p>
   * 
   * @param values the array of ints to fill the new {@link Int32}s array with.
   * @param offset offset in array of int to start.
   * @param length length of the {@code Int32} array.
   * 
   * @throws NullPointerException if values is null.
   * @throws IndexOutOfBoundsException if offset is < 0 or offset >= array.length.
   * @throws IllegalArgumentException if values is empty or length is <= 0 or length > array.length or offset + length > array.length;
   * 
   * @return a new array of {@link Int32} filled with the data of values.
   */
  public static final Int32[] newArray(int[] values, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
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
    // This keeps every read values[j] in range. For example, values.length 6 with offset 4 allows
    // a length of at most 2.
    if (offset + length > values.length) {
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    }

    // Create the array of Int32s:
    final Int32[] array = new Int32[length];

    // Create a single buffer to reduce memory footprint and optimise data access:
    final BufferProvider bufferProvider = new BufferProvider(array.length * 4);
    // Instantiate each array's element using the native buffer:

    for (int i = 0, j = offset, offsetOfBuffer = 0; j < offset + length; i++, j++, offsetOfBuffer += 4) {
      final Int32 value = new Int32();
      value.setOffset(offsetOfBuffer);
      value.setBufferProvider(bufferProvider);
      value.set(values[j]);
      array[i] = value;
    }

    // Return the created array:
    return array;
  }

  /**
   * Constructs a new array of int, containing all the values from the array of {@link Int32} given.
   * 
   * @param array the array of {@link Int32} to retrieve values from.
   * 
   * @throws NullPointerException if array is null.
   * 
   * @return the array of int.
   */
  public static int[] toIntArray(Int32[] array) throws NullPointerException
  {
    // Check parameter(s):
    if (array == null) {
      // An empty array passes and yields an empty int array, but a null element inside the array
      // fails on get().
      throw new NullPointerException("invalid array: null is not allowed");
    }

    final int[] result = new int[array.length];
    for (int i = 0; i < array.length; i++) {
      // The values are copied out, so later changes to the result do not reach the native buffer.
      result[i] = array[i].get();
    }

    return result;
  }

  /**
   * Constructs a new array of long, containing all the values from the array of {@link Int32} given.
   * 
   * @param array the array of {@link Int32} to retrieve values from.
   * 
   * @throws NullPointerException if array is null.
   * 
   * @return the array of long.
   */
  public static long[] toLongArray(Int32[] array) throws NullPointerException
  {
    // Check parameter(s):
    if (array == null) {
      throw new NullPointerException("invalid array: null is not allowed");
    }

    // Each 32-bit value is widened with its sign, so -1 becomes -1L.
    final long[] result = new long[array.length];
    for (int i = 0; i < array.length; i++) {
      result[i] = array[i].get();
    }

    return result;
  }

  /**
   * Constructs a new array of int, from an offset to an offset+length position, containing all the values from the
   * array of {@link Int32} given.
   * 
   * @param array the array of {@link Int32} to retrieve values from.
   * @param offset the offset to start.
   * @param length the number of value to retrieve.
   * 
   * @throws NullPointerException if array is null.
   * @throws IndexOutOfBoundsException if offset < 0 or offset >= array.length.
   * @throws IllegalArgumentException if length < 0 or offset + length > array.length or length > array.length.
   * 
   * @return the array of int.
   */
  public static int[] toIntArray(Int32[] array, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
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

    final int[] result = new int[length];
    // The index i fills the result from 0 while j reads the source from offset.
    for (int i = 0, j = offset; j < offset + length; i++, j++) {
      result[i] = array[j].get();
    }

    return result;
  }

  /**
   * Constructs a new array of long, from an offset to an offset+length position, containing all the values from the
   * array of {@link Int32} given.
   * 
   * @param array the array of {@link Int32} to retrieve values from.
   * @param offset the offset to start.
   * @param length the number of value to retrieve.
   * 
   * @throws NullPointerException if array is null.
   * @throws IndexOutOfBoundsException if offset < 0 or offset >= array.length.
   * @throws IllegalArgumentException if length < 0 or offset + length > array.length or length > array.length.
   * 
   * @return the array of long.
   */
  public static long[] toLongArray(Int32[] array, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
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
      // Each 32-bit value is widened with its sign into the long result.
      result[i] = array[j].get();
    }

    return result;
  }

  /**
   * Constructor. <br>
   * Creates a 32-bit integer wrapper occupying 4 bytes of native storage.
   */
  public Int32()
  {
    // The 4 here must match the stride of 4 bytes used by the newArray loops.
    super(4);
  }

  @Override
  public final int get()
  {
    // This is an absolute read at this element's offset, so the buffer's position is neither used
    // nor moved.
    return getByteBuffer().getInt(getOffset());
  }

  @Override
  public final void set(byte value)
  {
    // The byte is sign-extended to an int before being stored.
    getByteBuffer().putInt(getOffset(), value);
  }

  @Override
  public final void set(short value)
  {
    getByteBuffer().putInt(getOffset(), value);
  }

  @Override
  public final void set(int value)
  {
    getByteBuffer().putInt(getOffset(), value);
  }

  @Override
  public final void set(long value) throws IllegalArgumentException
  {
    // Only values that fit in 32 bits are accepted. For example, 2147483648L is rejected while
    // 2147483647L is stored.
    if ((value < Integer.MIN_VALUE) || (value > Integer.MAX_VALUE)) {
      throw new IllegalArgumentException("invalid value: " + value + " does not lie in the " + Integer.MIN_VALUE + " ... " + Integer.MAX_VALUE + " range");
    }
    // After the range check the cast loses no bits.
    getByteBuffer().putInt(getOffset(), (int) value);
  }

  @Override
  public final String toString()
  {
    return String.valueOf(get());
  }
}
