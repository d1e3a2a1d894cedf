/*
 * Maps an unsigned 8-bit value onto one byte of a buffer reached through the NativeType base. get
 * reads that byte back as a short in 0..255, and the set overloads write it. newArray packs many
 * instances into one shared buffer at one byte each, so each element reads and writes only its own
 * byte. The static toShortArray, toIntArray and toLongArray overloads copy the unsigned values of
 * such an array, or of a start/count slice of it, into a plain Java array.
 */
package com.zensatro.myscript.internal.engine;

/**
 * UInt8 is an 8-bit unsigned integer.
 * It can be used as if it was a short in the [0 ... 255]
 * range.
 */
public final class UInt8 extends NativeType
implements IUInt8
{
	/**
	 * Helper for allocating arrays of UInt8.
	 * 
	 * @param length the length of the array
	 * 
	 * @throws IllegalArgumentException if length <= 0
	 * 
	 * @return a non null {@link UInt8} array instance
	 */
	public static final UInt8[] newArray(final int length)
	throws IllegalArgumentException
	{
		// Zero is rejected as well as negatives, so the shared provider is never created for a
		// zero-length array.
		if (length <= 0)
		{
			throw new IllegalArgumentException("invalid length: must be > 0");
		}
		
		final UInt8[] uis = new UInt8[length];

		// One provider serves every element, and each element takes one byte of it. For example,
		// length 3 gives elements at offsets 0, 1 and 2 of the same provider.
		final BufferProvider provider = new BufferProvider(1 * length);
		
		int offset = 0;

		for (int index = 0; index < length; index++)
		{
			final UInt8	ui = new UInt8();
			
			// Both offset and provider are set before the element is handed out, because get and
			// set locate their byte through getOffset() and getByteBuffer().
			ui.setOffset(offset);
			ui.setBufferProvider(provider);
			
			uis[index] = ui;
			
			offset += 1;
		}		

		return uis;
	}

	public static short[] toShortArray(final UInt8[] uis)
	throws NullPointerException
	{
		if (uis == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}
		
		final short[] ss = new short[uis.length];

		for (int index = 0; index < uis.length; index++)
		{
			// A null element throws NullPointerException here, while an empty array yields an
			// empty result.
			ss[index] = uis[index].get();
		}
		
		return ss;
	}

	public static int[] toIntArray(final UInt8[] uis)
	throws NullPointerException
	{
		if (uis == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}
		
		final int[] is = new int[uis.length];

		for (int index = 0; index < uis.length; index++)
		{
			is[index] = uis[index].get();
		}
		
		return is;
	}

	public static long[] toLongArray(final UInt8[] uis)
	throws NullPointerException
	{
		if (uis == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}
		
		final long[] ls = new long[uis.length];

		for (int index = 0; index < uis.length; index++)
		{
			ls[index] = uis[index].get();
		}
		
		return ls;
	}


	public static short[] toShortArray(final UInt8[] uis, final int start, final int count)
	throws	NullPointerException,
			IndexOutOfBoundsException,
			IllegalArgumentException
	{
		if (uis == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}

		if (start < 0)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		}

		// Because start must be below uis.length, an empty array always throws here, even when
		// count is 0.
		if (start >= uis.length)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be < " + uis.length);
		}

		if (count < 0)
		{
			throw new IllegalArgumentException("invalid length: must be >= 0");
		}

		if (count > uis.length)
		{
			throw new IllegalArgumentException("invalid length: out of range");
		}
	
		// Catches slices that run past the end. With length 5, start 3 and count 3 the sum is 6 >
		// 5, so it throws. Start 3 with count 2 passes and copies elements 3 and 4.
		if (start + count > uis.length)
		{
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		}

		final short[] ss = new short[count];
		
		int out = 0;
		
		for (int pos = start; pos < start + count; pos++)
		{
			ss[out++] = uis[pos].get();
		}
		
		return ss;
	}

	public static int[] toIntArray(final UInt8[] uis, final int start, final int count)
	throws	NullPointerException,
			IndexOutOfBoundsException,
			IllegalArgumentException
	{
		if (uis == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}

		if (start < 0)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		}

		if (start >= uis.length)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be < " + uis.length);
		}

		if (count < 0)
		{
			throw new IllegalArgumentException("invalid length: must be >= 0");
		}

		if (count > uis.length)
		{
			throw new IllegalArgumentException("invalid length: out of range");
		}
	
		if (start + count > uis.length)
		{
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		}

		final int[] is = new int[count];
		
		int out = 0;
		
		for (int pos = start; pos < start + count; pos++)
		{
			is[out++] = uis[pos].get();
		}
		
		return is;
	}

	public static long[] toLongArray(final UInt8[] uis, final int start, final int count)
	throws	NullPointerException,
			IndexOutOfBoundsException,
			IllegalArgumentException
	{
		if (uis == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}

		if (start < 0)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		}

		if (start >= uis.length)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be < " + uis.length);
		}

		if (count < 0)
		{
			throw new IllegalArgumentException("invalid length: must be >= 0");
		}

		if (count > uis.length)
		{
			throw new IllegalArgumentException("invalid length: out of range");
		}
	
		if (start + count > uis.length)
		{
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		}

		final long[] ls = new long[count];
		
		int out = 0;
		
		for (int pos = start; pos < start + count; pos++)
		{
			ls[out++] = uis[pos].get();
		}
		
		return ls;
	}


	public UInt8()
	{
		super(1);
	}

	@Override
	public final short get()
	{
		// The stored byte is signed in Java, so masking with 0xFF restores the unsigned value. For
		// example, a stored -1 reads as 255 and -56 reads as 200.
		return (short) (((int) getByteBuffer().get(getOffset())) & 0xFF);
	}
	
	@Override
	public final void set(final byte value)
	throws IllegalStateException
	{
		// There is no range check here, so any byte value is written as it is. set((byte) -1)
		// later reads back as 255.
		getByteBuffer().put(getOffset(), value);
	}

	@Override
	public final void set(final short value)
	throws IllegalStateException
	{
		if (value < ((int) Byte.MIN_VALUE) || value > 0xFF)
		{
			throw new IllegalArgumentException(
				"invalid value: " + value + 
				" does not lie in the " +
				0 + " ... " + 0xFF +
				" range");
		}
		
		// The cast keeps only the low 8 bits. For example, 200 is stored as the byte -56, and get
		// turns it back into 200.
		getByteBuffer().put(getOffset(), (byte) value);
	}

	@Override
	public final void set(final int value)
	throws IllegalStateException
	{
		if (value < ((int) Byte.MIN_VALUE) || value > 0xFF)
		{
			throw new IllegalArgumentException(
				"invalid value: " + value + 
				" does not lie in the " +
				0 + " ... " + 0xFF +
				" range");
		}
		
		getByteBuffer().put(getOffset(), (byte) value);
	}
	
	@Override
	public final void set(final long value)
	throws IllegalArgumentException
	{
		// Only 0 to 255 pass, so the cast below never drops set bits.
		if (value < 0 || value > 0xFF)
		{
			throw new IllegalArgumentException(
				"invalid value: " + value + 
				" does not lie in the " +
				0 + " ... " + 0xFF +
				" range");
		}
		
		getByteBuffer().put(getOffset(), (byte) value);
	}
	
	@Override
	public final String toString()
	{
		// Prints the unsigned decimal value from get, so the result is never negative.
		return String.valueOf(get());
	}
}
