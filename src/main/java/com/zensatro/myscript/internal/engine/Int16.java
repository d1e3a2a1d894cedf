package com.zensatro.myscript.internal.engine;

/**
 * Int16 is the class wrapping the native int16 values.
 */
public final class Int16 extends NativeType implements IInt16
{

	/**
	 * Allocates a new array of Int16 instances and their underlying memory buffer.
	 * 
	 * @param length
	 *            the length of the array
	 * @throws IllegalArgumentException
	 *             if length not > 0
	 */
	public final static Int16[] newArray(int length) throws IllegalArgumentException
	{
		// A length of zero is rejected, so every array owns a buffer of at least two bytes. All
		// elements share that buffer and element i sits at byte offset 2 * i, so length 3 uses
		// bytes 0, 2 and 4.
		if (length <= 0)
		{
			throw new IllegalArgumentException("invalid length: must be > 0");
		}

		// Result
		final Int16[] res = new Int16[length];

		// Buffer
		final BufferProvider bp = new BufferProvider(res.length * 2);

		// Values
		for (int i = 0, offset = 0; i < res.length; i++, offset += 2)
		{
			// Create
			final Int16 v = new Int16();

			// Set offset
			v.setOffset(offset);

			// Set buffer provider
			v.setBufferProvider(bp);

			// Store
			res[i] = v;
		}

		// Return
		return res;
	}

	/**
	 * Allocates a new array of Int16 instances and their underlying memory buffer from the specified values.
	 * 
	 * @param values
	 *            the byte values
	 */
	public final static Int16[] newArray(byte[] values) throws NullPointerException, IllegalArgumentException
	{
		// Each byte is widened with its sign into a 16-bit slot, so (byte) -1 is stored as -1, not
		// 255.
		if (values == null)
		{
			throw new NullPointerException("invalid values: null is not allowed");
		}
		if (values.length == 0)
		{
			throw new IllegalArgumentException("invalid values: empty array is not allowed");
		}

		// Result
		final Int16[] res = new Int16[values.length];

		// Buffer
		final BufferProvider bp = new BufferProvider(res.length * 2);

		// Values
		for (int i = 0, offset = 0; i < res.length; i++, offset += 2)
		{
			// Create
			final Int16 v = new Int16();

			// Set offset
			v.setOffset(offset);

			// Set buffer provider
			v.setBufferProvider(bp);

			// Set value
			v.set(values[i]);

			// Store
			res[i] = v;
		}

		// Return
		return res;
	}

	/**
	 * Allocates a new array of Int16 instances and their underlying memory buffer from the specified values.
	 * 
	 * @param values
	 *            the short values
	 */
	public final static Int16[] newArray(short[] values) throws NullPointerException, IllegalArgumentException
	{
		// Values are copied into a newly allocated buffer, so later changes to the source array do
		// not reach the result.
		if (values == null)
		{
			throw new NullPointerException("invalid values: null is not allowed");
		}
		if (values.length == 0)
		{
			throw new IllegalArgumentException("invalid values: empty array is not allowed");
		}

		// Result
		final Int16[] res = new Int16[values.length];

		// Buffer
		final BufferProvider bp = new BufferProvider(res.length * 2);

		// Values
		for (int i = 0, offset = 0; i < res.length; i++, offset += 2)
		{
			// Create
			final Int16 v = new Int16();

			// Set offset
			v.setOffset(offset);

			// Set buffer provider
			v.setBufferProvider(bp);

			// Set value
			v.set(values[i]);

			// Store
			res[i] = v;
		}

		// Return
		return res;
	}

	/**
	 * Allocates a new array of Int16 instances and their underlying memory buffer from the specified values.
	 * 
	 * @param values
	 *            the byte values
	 * @param offset
	 *            the offset of the first value from the values array
	 * @param length
	 *            the length of the desired array
	 */
	public final static Int16[] newArray(byte[] values, int offset, int length) throws NullPointerException,
			IndexOutOfBoundsException, IllegalArgumentException
	{
		// Bounds: offset in 0 ... values.length - 1, length in 1 ... values.length, and offset +
		// length <= values.length. With 5 values, offset 3 with length 2 is accepted, but offset 3
		// with length 3 is rejected.
		if (values == null)
		{
			throw new NullPointerException("invalid values: null is not allowed");
		}
		if (values.length == 0)
		{
			throw new IllegalArgumentException("invalid values: empty array is not allowed");
		}
		if (offset < 0)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		}
		if (offset >= values.length)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be < " + values.length);
		}
		if (length <= 0)
		{
			throw new IllegalArgumentException("invalid length: must be > 0");
		}
		if (length > values.length)
		{
			throw new IllegalArgumentException("invalid length: out of range");
		}
		// This check bounds the window; the earlier length check only gives a more specific
		// message.
		if (offset + length > values.length)
		{
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		}

		// Result
		final Int16[] res = new Int16[length];

		// Buffer
		final BufferProvider bp = new BufferProvider(res.length * 2);

		// Values
		for (int i = offset, j = 0, o = 0; i < offset + length; i++, j++, o += 2)
		{
			// Create
			final Int16 v = new Int16();

			// Set offset
			v.setOffset(o);

			// Set buffer provider
			v.setBufferProvider(bp);

			// Set value
			v.set(values[i]);

			// Store
			res[j] = v;
		}

		// Return
		return res;
	}

	/**
	 * Allocates a new array of Int16 instances and their underlying memory buffer from the specified values.
	 * 
	 * @param values
	 *            the short values
	 * @param offset
	 *            the offset of the first value from the values array
	 * @param length
	 *            the length of the desired array
	 */
	public final static Int16[] newArray(short[] values, int offset, int length) throws NullPointerException,
			IndexOutOfBoundsException, IllegalArgumentException
	{
		// Same rules as the byte overload. values[offset] lands in element 0 at buffer offset 0,
		// not at 2 * offset.
		if (values == null)
		{
			throw new NullPointerException("invalid values: null is not allowed");
		}
		if (values.length == 0)
		{
			throw new IllegalArgumentException("invalid values: empty array is not allowed");
		}
		if (offset < 0)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		}
		if (offset >= values.length)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be < " + values.length);
		}
		if (length <= 0)
		{
			throw new IllegalArgumentException("invalid length: must be > 0");
		}
		if (length > values.length)
		{
			throw new IllegalArgumentException("invalid length: out of range");
		}
		if (offset + length > values.length)
		{
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		}

		// Result
		final Int16[] res = new Int16[length];

		// Buffer
		final BufferProvider bp = new BufferProvider(res.length * 2);

		// Values
		for (int i = offset, j = 0, o = 0; i < offset + length; i++, j++, o += 2)
		{
			// Create
			final Int16 v = new Int16();

			// Set offset
			v.setOffset(o);

			// Set buffer provider
			v.setBufferProvider(bp);

			// Set value
			v.set(values[i]);

			// Store
			res[j] = v;
		}

		// Return
		return res;
	}

	/**
	 * Returns a new short array containing the values of the elements in the specified array.
	 * 
	 * @param array
	 *            the array whose values to retrieve
	 * @return a new array containing the elements' value
	 */
	public final static short[] toShortArray(Int16[] array) throws NullPointerException
	{
		// An empty array yields an empty result, since unlike newArray there is no emptiness
		// check. A null element fails with NullPointerException.
		if (array == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}

		// Result
		final short[] res = new short[array.length];

		// Values
		for (int i = 0; i < array.length; i++)
		{
			res[i] = array[i].get();
		}

		// Return
		return res;
	}

	/**
	 * Returns a new int array containing the values of the elements in the specified array.
	 * 
	 * @param array
	 *            the array whose values to retrieve
	 * @return a new array containing the elements' value
	 */
	public final static int[] toIntArray(Int16[] array) throws NullPointerException
	{
		if (array == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}

		// Result
		final int[] res = new int[array.length];

		// Values
		for (int i = 0; i < array.length; i++)
		{
			// Widening keeps the sign, so a stored -1 comes back as -1, not 65535.
			res[i] = array[i].get();
		}

		// Return
		return res;
	}

	/**
	 * Returns a new long array containing the values of the elements in the specified array.
	 * 
	 * @param array
	 *            the array whose values to retrieve
	 * @return a new array containing the elements' value
	 */
	public final static long[] toLongArray(Int16[] array) throws NullPointerException
	{
		if (array == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}

		// Result
		final long[] res = new long[array.length];

		// Values
		for (int i = 0; i < array.length; i++)
		{
			res[i] = array[i].get();
		}

		// Return
		return res;
	}

	/**
	 * Returns a new short array containing the values of the elements in the specified array.
	 * 
	 * @param array
	 *            the array whose values to retrieve
	 * @param offset
	 *            the offset of the first value from the values array
	 * @param length
	 *            the length of the desired array
	 * @return a new array containing the elements' value
	 */
	public final static short[] toShortArray(Int16[] array, int offset, int length) throws NullPointerException,
			IndexOutOfBoundsException, IllegalArgumentException
	{
		// Unlike newArray, length 0 is allowed and gives an empty result. offset must still be
		// below array.length, so an empty source array is rejected even when length is 0.
		if (array == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}
		if (offset < 0)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		}
		if (offset >= array.length)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be < " + array.length);
		}
		if (length < 0)
		{
			throw new IllegalArgumentException("invalid length: must be >= 0");
		}
		if (length > array.length)
		{
			throw new IllegalArgumentException("invalid length: out of range");
		}
		if (offset + length > array.length)
		{
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		}

		// Result
		final short[] res = new short[length];

		// Values
		for (int i = offset, j = 0; i < offset + length; i++, j++)
		{
			res[j] = array[i].get();
		}

		// Return
		return res;
	}

	/**
	 * Returns a new int array containing the values of the elements in the specified array.
	 * 
	 * @param array
	 *            the array whose values to retrieve
	 * @param offset
	 *            the offset of the first value from the values array
	 * @param length
	 *            the length of the desired array
	 * @return a new array containing the elements' value
	 */
	public final static int[] toIntArray(Int16[] array, int offset, int length) throws NullPointerException,
			IndexOutOfBoundsException, IllegalArgumentException
	{
		// Same bounds as toShortArray(Int16[], int, int), including length 0 and the empty-array
		// case.
		if (array == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}
		if (offset < 0)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		}
		if (offset >= array.length)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be < " + array.length);
		}
		if (length < 0)
		{
			throw new IllegalArgumentException("invalid length: must be >= 0");
		}
		if (length > array.length)
		{
			throw new IllegalArgumentException("invalid length: out of range");
		}
		if (offset + length > array.length)
		{
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		}

		// Result
		final int[] res = new int[length];

		// Values
		for (int i = offset, j = 0; i < offset + length; i++, j++)
		{
			res[j] = array[i].get();
		}

		// Return
		return res;
	}

	/**
	 * Returns a new long array containing the values of the elements in the specified array.
	 * 
	 * @param array
	 *            the array whose values to retrieve
	 * @param offset
	 *            the offset of the first value from the values array
	 * @param length
	 *            the length of the desired array
	 * @return a new array containing the elements' value
	 */
	public final static long[] toLongArray(Int16[] array, int offset, int length) throws NullPointerException,
			IndexOutOfBoundsException, IllegalArgumentException
	{
		if (array == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}
		if (offset < 0)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		}
		if (offset >= array.length)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be < " + array.length);
		}
		if (length < 0)
		{
			throw new IllegalArgumentException("invalid length: must be >= 0");
		}
		if (length > array.length)
		{
			throw new IllegalArgumentException("invalid length: out of range");
		}
		if (offset + length > array.length)
		{
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		}

		// Result
		final long[] res = new long[length];

		// Values
		for (int i = offset, j = 0; i < offset + length; i++, j++)
		{
			res[j] = array[i].get();
		}

		// Return
		return res;
	}

	// ---

	/**
	 * Constructs and initialise a new Int16 instance.
	 */
	public Int16()
	{
		// The array factories move instances into a shared buffer with setOffset and
		// setBufferProvider.
		super(2); // Int16 requires 2 bytes to be stored
	}

	/**
	 * @see com.zensatro.myscript.internal.engine.IInt16#get()
	 */
	public final short get()
	{
		// Reads at this instance's offset, which for arrays from newArray is 2 * index into the
		// shared buffer.
		return getByteBuffer().getShort(getOffset());
	}

	/**
	 * @see com.zensatro.myscript.internal.engine.IInt16#set(byte)
	 */
	public final void set(byte v)
	{
		// The byte is widened with its sign, so (byte) 0x80 is stored as -128.
		getByteBuffer().putShort(getOffset(), v);
	}

	/**
	 * @see com.zensatro.myscript.internal.engine.IInt16#set(short)
	 */
	public final void set(short v)
	{
		getByteBuffer().putShort(getOffset(), v);
	}

	/**
	 * @see com.zensatro.myscript.internal.engine.IInt16#set(int)
	 */
	public final void set(int v) throws IllegalArgumentException
	{
		// Without this check the cast below would wrap silently: 40000 would be stored as 40000 -
		// 65536 = -25536.
		if (v < -32768 || v > 32767)
		{
			throw new IllegalArgumentException("invalid value: " + v + " does not lie in the " + -32768 + " ... "
					+ 32767 + " range");
		}
		getByteBuffer().putShort(getOffset(), (short) v);
	}

	/**
	 * @see com.zensatro.myscript.internal.engine.IInt16#set(long)
	 */
	public final void set(long v) throws IllegalArgumentException
	{
		// Same range as set(int), checked on the long before narrowing. 70000L would otherwise
		// wrap to 4464.
		if (v < -32768L || v > 32767L)
		{
			throw new IllegalArgumentException("invalid value: " + v + " does not lie in the " + -32768 + " ... "
					+ 32767 + " range");
		}
		getByteBuffer().putShort(getOffset(), (short) v);
	}

	/**
	 * Returns a String object representing this Int16's value. The value is converted to signed decimal representation
	 * and returned as a string exactly as if it were converted by the toString(short) method of class Short.
	 */
	public final String toString()
	{
		// Formats the signed value, so a stored 0xFFFF prints as "-1".
		return String.valueOf(get());
	}
}
