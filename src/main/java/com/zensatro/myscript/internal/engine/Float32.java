package com.zensatro.myscript.internal.engine;

public final class Float32 extends NativeType implements IFloat32 {
	/**
	 * Allocates one shared provider of length * SIZEOF and gives element i the byte offset i *
	 * SIZEOF, so a length of 3 yields 12 bytes with slots at 0, 4 and 8. The values are not
	 * written here, and a zero or negative length throws.
	 */
	public static final Float32[] newArray(int length) throws IllegalArgumentException {
		if (length <= 0)
			throw new IllegalArgumentException("invalid length: must be > 0");
		Float32[] buffer = new Float32[length];
		BufferProvider bufferProvider = new BufferProvider(length * SIZEOF);
		for (int i = 0, offset = 0; i < length; i++, offset += SIZEOF) {
			Float32 element = new Float32();
			element.setOffset(offset);
			element.setBufferProvider(bufferProvider);
			buffer[i] = element;
		}
		return buffer;
	}

	/**
	 * Uses the same layout as the length factory, but writes each slot through set, so a NaN or
	 * infinite entry throws IllegalArgumentException partway and no array is returned.
	 */
	public static final Float32[] newArray(float[] values) throws NullPointerException, IllegalArgumentException {
		if (values == null)
			throw new NullPointerException("invalid values: null is not allowed");
		if (values.length == 0)
			throw new IllegalArgumentException("invalid values: empty array is not allowed");
		Float32[] buffer = new Float32[values.length];
		BufferProvider bufferProvider = new BufferProvider(buffer.length * SIZEOF);
		for (int i = 0, offset = 0; i < buffer.length; i++, offset += SIZEOF) {
			Float32 element = new Float32();
			element.setOffset(offset);
			element.setBufferProvider(bufferProvider);
			element.set(values[i]);
			buffer[i] = element;
		}
		return buffer;
	}

	/**
	 * Copies values[offset] through values[offset + length - 1] into a new block, where element i
	 * takes byte offset i * SIZEOF whatever the source offset is. With 5 values, offset 3 and
	 * length 2 pass (3 + 2 = 5), while length 3 fails the pair check because 6 > 5.
	 */
	public static final Float32[] newArray(float[] values, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException {
		if (values == null)
			throw new NullPointerException("invalid values: null is not allowed");
		if (values.length == 0)
			throw new IllegalArgumentException("invalid values: empty array is not allowed");
		if (offset < 0)
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		if (offset >= values.length)
			throw new IndexOutOfBoundsException("invalid offset: must be < " + values.length);
		if (length <= 0)
			throw new IllegalArgumentException("invalid length: must be > 0");
		if (length > values.length)
			throw new IllegalArgumentException("invalid length: out of range");
		if ((offset + length) > values.length)
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		Float32[] buffer = new Float32[length];
		BufferProvider bufferProvider = new BufferProvider(buffer.length * SIZEOF);
		// i indexes the result, o is the byte offset into the new block, and i2 reads the source
		// range.
		for (int i = 0, o = 0, i2 = offset; i2 < (offset + length); i++, o += SIZEOF, i2++) {
			Float32 element = new Float32();
			element.setOffset(o);
			element.setBufferProvider(bufferProvider);
			element.set(values[i2]);
			buffer[i] = element;
		}
		return buffer;
	}

	/**
	 * Reads each element through get, so elements from different providers may be mixed. The
	 * result has the input's length, and an empty input gives an empty array.
	 */
	public static float[] toFloatArray(Float32[] values) throws NullPointerException {
		if (values == null)
			throw new NullPointerException("invalid array: null is not allowed");
		float[] array = new float[values.length];
		for (int i = 0; i < values.length; i++)
			array[i] = values[i].get();
		return array;
	}

	/**
	 * Works like toFloatArray but widens each float to double, which is exact.
	 */
	public static double[] toDoubleArray(Float32[] values) throws NullPointerException {
		if (values == null)
			throw new NullPointerException("invalid array: null is not allowed");
		double[] array = new double[values.length];
		for (int i = 0; i < values.length; i++)
			array[i] = values[i].get();
		return array;
	}

	/**
	 * Unlike the newArray range factory, this accepts a length of 0 and returns an empty array.
	 * The offset must still index an existing element, so an empty input always throws
	 * IndexOutOfBoundsException.
	 */
	public static float[] toFloatArray(Float32[] values, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException {
		if (values == null)
			throw new NullPointerException("invalid array: null is not allowed");
		if (offset < 0)
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		if (offset >= values.length)
			throw new IndexOutOfBoundsException("invalid offset: must be < " + values.length);
		if (length < 0)
			throw new IllegalArgumentException("invalid length: must be >= 0");
		if (length > values.length)
			throw new IllegalArgumentException("invalid length: out of range");
		if ((offset + length) > values.length)
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		float[] array = new float[length];
		for (int i = 0, i2 = offset; i2 < (offset + length); i++, i2++)
			array[i] = values[i2].get();
		return array;
	}

	/**
	 * Applies the same range checks as the float version, widening each value to double.
	 */
	public static double[] toDoubleArray(Float32[] values, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException {
		if (values == null)
			throw new NullPointerException("invalid array: null is not allowed");
		if (offset < 0)
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		if (offset >= values.length)
			throw new IndexOutOfBoundsException("invalid offset: must be < " + values.length);
		if (length < 0)
			throw new IllegalArgumentException("invalid length: must be >= 0");
		if (length > values.length)
			throw new IllegalArgumentException("invalid length: out of range");
		if ((offset + length) > values.length)
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		double[] array = new double[length];
		for (int i = 0, i2 = offset; i2 < (offset + length); i++, i2++)
			array[i] = values[i2].get();
		return array;
	}

	/**
	 * Passes SIZEOF up to NativeType; the factories then assign the offset and provider.
	 */
	public Float32() {
		super(SIZEOF);
    }

	@Override
	public final float get() {
		// Reads 4 bytes at this element's byte offset, using the buffer's own byte order.
		return getByteBuffer().getFloat(getOffset());
	}

	@Override
	public final void set(float value) throws IllegalArgumentException {
        // Only NaN and the two infinities fail this test, because every finite float lies within
        // plus or minus Float.MAX_VALUE; zero and subnormals are stored.
        if ((value < -Float.MAX_VALUE) || (value > Float.MAX_VALUE) || Float.isNaN(value) || Float.isInfinite(value))
            throw new IllegalArgumentException("invalid value: " + value + " does not lie in the " + (-Float.MAX_VALUE) + " ... " + Float.MAX_VALUE + " range");
		getByteBuffer().putFloat(getOffset(), value);
	}

	@Override
    public final String toString() {
		return String.valueOf(get());
    }

    /**
     * Gives the bytes per element, matching a 32-bit float, and the stride between slots.
     */
    private static final int SIZEOF = 4;
}
