/*
 * Wraps one unsigned 16-bit value held in a byte buffer reached through the NativeType base,
 * reading it back as a non-negative int and writing it from byte, short, int or long inputs.
 * newArray builds a run of wrappers that share a single BufferProvider at consecutive 2-byte
 * offsets, and the static converters copy the current values out of such an array into plain int
 * or long arrays.
 */
package com.zensatro.myscript.internal.engine;

/**
 * Wrapper of an unsigned short.
 */
public final class UInt16 extends NativeType implements IUInt16
{
	public static final UInt16[] newArray(int size) throws IllegalArgumentException
	{
		if(size <= 0)
		{
			throw new IllegalArgumentException("invalid length: must be > 0");
		}
		
		UInt16[] array = new UInt16[size];
		// All elements share one provider of 2 * size bytes, so for size 3 the buffer holds 6
		// bytes and element i uses offset 2 * i, that is 0, 2 and 4.
		BufferProvider provider = new BufferProvider(2 * size);
		
		int offset = 0;
		for(int i = 0; i < size; i++, offset += 2)
		{
			UInt16 instance = new UInt16();
			instance.setOffset(offset);
			instance.setBufferProvider(provider);
			array[i] = instance;	
		}
		return array;
	}

	public static int[] toIntArray(UInt16[] array) throws NullPointerException
	{
		if(array == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}
		int[] copy = new int[array.length];
		for(int i = 0; i < array.length; i++)
		{
			// A null element in the array makes this call throw NullPointerException.
			copy[i] = array[i].get();
		}
		return copy;
	}
	
	public static long[] toLongArray(UInt16[] array) throws NullPointerException
	{
		if(array == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}
		long[] copy = new long[array.length];
		for(int i = 0; i < array.length; i++)
		{
			copy[i] = array[i].get();
		}
		return copy;
	}

	public static int[] toIntArray(UInt16[] array, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
	{
		if(array == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}

		if(offset < 0)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		}
		// The offset must name an existing element even when length is 0, so an empty array is
		// always rejected here.
		if(offset >= array.length)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be < " + array.length);
		}
		
		if(length < 0)
		{
			throw new IllegalArgumentException("invalid length: must be >= 0");
		}
		if(length > array.length)
		{
			throw new IllegalArgumentException("invalid length: out of range");
		}
		// With 5 elements, offset 3 and length 2 copy elements 3 and 4, while length 3 would reach
		// index 5 and fail here.
		if(offset + length > array.length)
		{
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		}
		
		int[] copy = new int[length];
		for(int i = offset, j = 0; i < offset + length; i++)
		{
			copy[j++] = array[i].get();
		}
		return copy;
	}
	
	public static long[] toLongArray(UInt16[] array, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
	{
		if(array == null)
		{
			throw new NullPointerException("invalid array: null is not allowed");
		}

		if(offset < 0)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
		}
		if(offset >= array.length)
		{
			throw new IndexOutOfBoundsException("invalid offset: must be < " + array.length);
		}
		
		if(length < 0)
		{
			throw new IllegalArgumentException("invalid length: must be >= 0");
		}
		if(length > array.length)
		{
			throw new IllegalArgumentException("invalid length: out of range");
		}
		if(offset + length > array.length)
		{
			throw new IllegalArgumentException("invalid offset / length pair: out of range");
		}

		long[] copy = new long[length];
		for(int i = offset, j = 0; i < offset + length; i++)
		{
			copy[j++] = array[i].get();
		}
		return copy;
	}

	/**
	 * Constructor
	 */
	public UInt16()
	{
		super(2); // = sizeof(uint16)
	}

	/* (non-Javadoc)
	 * @see IUInt16#get()
	 */
	public final int get()
	{
		// The mask undoes sign extension: stored bits 0xFFFF come back from getShort as -1 and
		// leave here as 65535.
		return getByteBuffer().getShort(getOffset()) & 0xffff;
	}

	/* (non-Javadoc)
	 * @see IUInt16#set(byte)
	 */
	public final void set(byte value) throws IllegalStateException
	{
		// Masking with 0xff keeps the byte unsigned, so byte -1 is stored as 255 rather than
		// 65535.
		getByteBuffer().putShort(getOffset(), (short)(value & 0xff));
	}

	/* (non-Javadoc)
	 * @see IUInt16#set(short)
	 */
	public final void set(short value) throws IllegalStateException
	{
		// The short is stored as raw bits, so short -1 later reads back as 65535.
		getByteBuffer().putShort(getOffset(), value);
	}

	/* (non-Javadoc)
	 * @see IUInt16#set(int)
	 */
	public final void set(int value) throws IllegalStateException
	{
		// signed 16-bit values are accepted too and stored as their bit pattern
		if(value < -32768 || value > 65535)
		{
			throw new IllegalArgumentException("invalid value: " + value + " does not lie in the " + 0 + " ... " + 65535 + " range");
		}
		// The cast keeps the low 16 bits: 40000 is stored as 0x9C40 and -1 as 0xFFFF, which get
		// reads back as 40000 and 65535.
		getByteBuffer().putShort(getOffset(), (short) value);
	}

	/* (non-Javadoc)
	 * @see IUInt16#set(long)
	 */
	public final void set(long value) throws IllegalArgumentException
	{
		if(value < -32768L || value > 65535L)
		{
			throw new IllegalArgumentException("invalid value: " + value + " does not lie in the " + 0 + " ... " + 65535 + " range");
		}
		getByteBuffer().putShort(getOffset(), (short) value);
	}

	public final String toString()
	{
		return String.valueOf(get());
	}
	
}
