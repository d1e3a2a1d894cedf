package com.zensatro.myscript.internal.engine;

public final class Float64 extends NativeType implements IFloat64 {
	/**
	 * Allocates one provider of length * SIZEOF, so a length of 2 yields 16 bytes with slots at 0
	 * and 8. The values are not written here, and a non-positive length throws.
	 */
	public static final Float64[] newArray(int length) throws IllegalArgumentException {
		if (length <= 0)
			throw new IllegalArgumentException("invalid length: must be > 0");
		Float64[] buffer = new Float64[length];
		BufferProvider bufferProvider = new BufferProvider(length * SIZEOF);
		for (int i = 0, offset = 0; i < length; i++, offset += SIZEOF) {
			Float64 element = new Float64();
			element.setOffset(offset);
			element.setBufferProvider(bufferProvider);
			buffer[i] = element;
		}
		return buffer;
	}

	/**
	 * Widens each float through set(float), so 0.1f is stored as the double nearest that float
	 * rather than as 0.1.
	 */
	public static final Float64[] newArray(float[] values) throws NullPointerException, IllegalArgumentException {
		if (values == null)
			throw new NullPointerException("invalid values: null is not allowed");
		if (values.length == 0)
			throw new IllegalArgumentException("invalid values: empty array is not allowed");
		Float64[] buffer = new Float64[values.length];
		BufferProvider bufferProvider = new BufferProvider(buffer.length * SIZEOF);
		for (int i = 0, offset = 0; i < buffer.length; i++, offset += SIZEOF) {
			Float64 element = new Float64();
			element.setOffset(offset);
			element.setBufferProvider(bufferProvider);
			element.set(values[i]);
			buffer[i] = element;
		}
		return buffer;
	}

	/**
	 * Writes each slot through set(double), so a NaN or infinite entry stops construction with
	 * IllegalArgumentException.
	 */
	public static final Float64[] newArray(double[] values) throws NullPointerException, IllegalArgumentException {
		if (values == null)
			throw new NullPointerException("invalid values: null is not allowed");
		if (values.length == 0)
			throw new IllegalArgumentException("invalid values: empty array is not allowed");
		Float64[] buffer = new Float64[values.length];
		BufferProvider bufferProvider = new BufferProvider(buffer.length * SIZEOF);
		for (int i = 0, offset = 0; i < buffer.length; i++, offset += SIZEOF) {
			Float64 element = new Float64();
			element.setOffset(offset);
			element.setBufferProvider(bufferProvider);
			element.set(values[i]);
			buffer[i] = element;
		}
		return buffer;
	}

	/**
	 * Copies a range of floats into a new block. With 4 values, offset 1 and length 3 pass (1 + 3
	 * = 4), and element i lands at byte offset i * 8.
	 */
	public static final Float64[] newArray(float[] values, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException {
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
		Float64[] buffer = new Float64[length];
		BufferProvider bufferProvider = new BufferProvider(buffer.length * SIZEOF);
		// i indexes the result, o steps by 8 bytes, and i2 walks the source range.
		for (int i = 0, o = 0, i2 = offset; i2 < (offset + length); i++, o += SIZEOF, i2++) {
			Float64 element = new Float64();
			element.setOffset(o);
			element.setBufferProvider(bufferProvider);
			element.set(values[i2]);
			buffer[i] = element;
		}
		return buffer;
	}

	/**
	 * Uses the same checks and layout as the float range factory, writing values through
	 * set(double).
	 */
	public static final Float64[] newArray(double[] values, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException {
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
		Float64[] buffer = new Float64[length];
		BufferProvider bufferProvider = new BufferProvider(buffer.length * SIZEOF);
		for (int i = 0, o = 0, i2 = offset; i2 < (offset + length); i++, o += SIZEOF, i2++) {
			Float64 element = new Float64();
			element.setOffset(o);
			element.setBufferProvider(bufferProvider);
			element.set(values[i2]);
			buffer[i] = element;
		}
		return buffer;
	}

	/**
	 * Copies every stored value out in order; an empty input gives an empty output.
	 */
	public static double[] toDoubleArray(Float64[] values) throws NullPointerException {
		if (values == null)
			throw new NullPointerException("invalid array: null is not allowed");
		double[] array = new double[values.length];
		for (int i = 0; i < values.length; i++)
			array[i] = values[i].get();
		return array;
	}

	/**
	 * Accepts a length of 0, but the offset must name an existing element, so an empty input
	 * always throws. With 4 elements, offset 2 and length 3 fail because 5 > 4.
	 */
	public static double[] toDoubleArray(Float64[] values, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException {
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
	 * Passes the 8-byte size up; the factories assign the offset and provider afterwards.
	 */
	public Float64() {
		super(SIZEOF);
    }

	@Override
	public final double get() {
		// Reads 8 bytes at this element's byte offset, using the buffer's own byte order.
		return getByteBuffer().getDouble(getOffset());
	}

	@Override
	public final void set(float value) throws IllegalArgumentException {
        // Only NaN and the infinities are rejected, because every finite float also lies within
        // the double range.
        if ((value < -Double.MAX_VALUE) || (value > Double.MAX_VALUE) || Float.isNaN(value) || Float.isInfinite(value))
            throw new IllegalArgumentException("invalid value: " + value + " does not lie in the " + (-Double.MAX_VALUE) + " ... " + Double.MAX_VALUE + " range");
		// The float widens to double exactly before the 8-byte write.
		getByteBuffer().putDouble(getOffset(), value);
	}

	@Override
	public final void set(double value) throws IllegalArgumentException {
        // Rejects NaN and both infinities; every finite double is accepted.
        if ((value < -Double.MAX_VALUE) || (value > Double.MAX_VALUE) || Double.isNaN(value) || Double.isInfinite(value))
            throw new IllegalArgumentException("invalid value: " + value + " does not lie in the " + (-Double.MAX_VALUE) + " ... " + Double.MAX_VALUE + " range");
		getByteBuffer().putDouble(getOffset(), value);
	}

	@Override
    public final String toString() {
		return String.valueOf(get());
    }

    /**
     * Gives the bytes per element, matching a 64-bit double, and the stride between slots.
     */
    private static final int SIZEOF = 8;
}
