/*
 * Wraps one unsigned 32-bit value held in a byte buffer reached through the NativeType base,
 * returning it as a non-negative long. newArray lays out wrappers over one shared BufferProvider
 * at consecutive 4-byte offsets, and toLongArray copies their current values into a plain long
 * array, either whole or for an offset and length range checked the same way as the UInt16
 * converters.
 */
package com.zensatro.myscript.internal.engine;

/**
 * Wrapper of an unsigned int.
 */
public final class UInt32 extends NativeType implements IUInt32
{
	public static final UInt32[] newArray(int size) throws IllegalArgumentException
	{
		if(size <= 0)
		{
			throw new IllegalArgumentException("invalid length: must be > 0");
		}
		
		UInt32[] array = new UInt32[size];
		// One provider of 4 * size bytes backs every element, and element i uses byte offset 4 *
		// i.
		BufferProvider provider = new BufferProvider(4 * size);
		
		int offset = 0;
		for(int i = 0; i < size; i++, offset += 4)
		{
			UInt32 instance = new UInt32();
			instance.setOffset(offset);
			instance.setBufferProvider(provider);
			array[i] = instance;
		}
		return array;
	}
	
	public static long[] toLongArray(UInt32[] array) throws NullPointerException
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

	public static long[] toLongArray(UInt32[] array, int offset, int length) throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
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
			// As in UInt16, an empty array or an offset equal to the array length is rejected even
			// when length is 0.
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
	public UInt32()
	{
		super(4); // = sizeof(uint32)
	}

	/* (non-Javadoc)
	 * @see IUInt32#get()
	 */
	public final long get()
	{
		// Masking with 0xffffffffL widens without sign extension, so stored bits 0xFFFFFFFF read
		// as 4294967295 instead of -1.
		return getByteBuffer().getInt(getOffset()) & 0xffffffffL;
	}

	/* (non-Javadoc)
	 * @see IUInt32#set(byte)
	 */
	public final void set(byte value) throws IllegalStateException
	{
		getByteBuffer().putInt(getOffset(), value & 0xff);
	}

	/* (non-Javadoc)
	 * @see IUInt32#set(short)
	 */
	public final void set(short value) throws IllegalStateException
	{
		// Masking with 0xffff keeps a negative short unsigned: short -1 is stored as 65535, not
		// 4294967295.
		getByteBuffer().putInt(getOffset(), value & 0xffff);
	}

	/* (non-Javadoc)
	 * @see IUInt32#set(int)
	 */
	public final void set(int value) throws IllegalStateException
	{
		getByteBuffer().putInt(getOffset(), value);
	}

	/* (non-Javadoc)
	 * @see IUInt32#set(long)
	 */
	public final void set(long value) throws IllegalArgumentException
	{
		// signed 32-bit values are accepted too and stored as their bit pattern
		if(value < -2147483648L || value > 4294967295L)
		{
			throw new IllegalArgumentException("invalid value: " + value + " does not lie in the " + 0L + " ... " + 4294967295L + " range");
		}
		// The cast keeps the low 32 bits, so 3000000000L is stored as the int -1294967296 and get
		// returns 3000000000 again.
		getByteBuffer().putInt(getOffset(), (int) value);
	}

	public final String toString()
	{
		return String.valueOf(get());
	}
	
}
