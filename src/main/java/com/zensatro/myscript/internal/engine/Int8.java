package com.zensatro.myscript.internal.engine;

/**
 * Wraps a single signed byte stored at an offset inside a buffer supplied by a BufferProvider; the
 * size passed to the superclass is 1 byte per element.
 */
public final class Int8 extends NativeType implements IInt8
{

    /**
     * Creates a new array of the specified length, backed by a single shared buffer.
     *
     * @param length The number of elements in the array to create.
     * @return The newly created array.
     * @throws IllegalArgumentException If length is less than or equal to zero.
     */
    public final static Int8[] newArray (int length) throws IllegalArgumentException
    {
        // check parameter(s)
        if (length <= 0)
        {
            throw new IllegalArgumentException ("invalid length: must be > 0");
        }

        // create array
        Int8[] array;
        array = new Int8[length];

        // create buffer provider
        BufferProvider bufferProv;
        // One provider sized length bytes backs every element, so writing through one element
        // never touches its neighbours but all elements share the buffer's lifetime.
        bufferProv = new BufferProvider (1 * length);

        // instantiate individual element(s)
        int bufferOff = 0;
        // bufferOff advances in step with arrayIdx, so element i sits at byte i; with length 3 the
        // offsets are 0, 1 and 2.
        for (int arrayIdx = 0; arrayIdx < array.length; arrayIdx++, bufferOff++)
        {
            Int8 element;
            element = new Int8 ();
            element.setOffset (bufferOff);
            element.setBufferProvider (bufferProv);

            array[arrayIdx] = element;
        }

        return array;
    }

    /**
     * Same layout as newArray(int), but each element is also seeded with the matching byte of
     * values; null is rejected with a NullPointerException and an empty array with an
     * IllegalArgumentException.
     */
    public final static Int8[] newArray (byte[] values) throws NullPointerException, IllegalArgumentException
    {
        // check parameters(s)
        if (values == null)
        {
            throw new NullPointerException ("invalid values: null is not allowed");
        }
        if (values.length == 0)
        {
            throw new IllegalArgumentException ("invalid values: empty array is not allowed");
        }

        // create array
        Int8[] array;
        array = new Int8[values.length];

        // create buffer provider
        BufferProvider bufferProv;
        bufferProv = new BufferProvider (1 * array.length);

        // instantiate individual element(s) + initialize buffer
        int bufferOff = 0;
        for (int arrayIdx = 0; arrayIdx < array.length; arrayIdx++, bufferOff++)
        {
            Int8 element;
            element = new Int8 ();
            element.setOffset (bufferOff);
            element.setBufferProvider (bufferProv);

            // The offset and provider must be set before this call, since set writes through
            // getByteBuffer at getOffset.
            element.set (values[arrayIdx]);

            array[arrayIdx] = element;
        }

        return array;
    }

    /**
     * Copies values[offset .. offset+length-1] into a fresh shared buffer; for example offset 2
     * and length 3 on a 6-byte array copy indexes 2, 3 and 4 into elements 0, 1 and 2.
     */
    public final static Int8[] newArray (byte[] values, int offset, int length) throws NullPointerException,
            IndexOutOfBoundsException, IllegalArgumentException
    {
        // check parameters(s)
        if (values == null)
        {
            throw new NullPointerException ("invalid values: null is not allowed");
        }
        if (values.length == 0)
        {
            throw new IllegalArgumentException ("invalid values: empty array is not allowed");
        }
        if (offset < 0)
        {
            throw new IndexOutOfBoundsException ("invalid offset: must be >= 0");
        }
        // Offset must point at an existing byte, so any non-empty request needs offset <
        // values.length.
        if (offset >= values.length)
        {
            throw new IndexOutOfBoundsException ("invalid offset: must be < " + Long.valueOf (values.length).toString ());
        }
        if (length <= 0)
        {
            throw new IllegalArgumentException ("invalid length: must be > 0");
        }
        if (length > values.length)
        {
            throw new IllegalArgumentException ("invalid length: out of range");
        }
        // This pair check is what keeps the copy loop in range; offset 4 and length 3 on 6 bytes
        // gives 7 > 6 and is rejected, even though each value passes on its own.
        if (offset + length > values.length)
        {
            throw new IllegalArgumentException ("invalid offset / length pair: out of range");
        }

        // create array
        Int8[] array;
        array = new Int8[length];

        // create buffer provider
        BufferProvider bufferProv;
        bufferProv = new BufferProvider (1 * array.length);

        // instantiate individual element(s) + initialize buffer
        int bufferOff = 0;
        // valuesIdx walks the source slice while arrayIdx and bufferOff both start from 0 in the
        // new array.
        for (int arrayIdx = 0, valuesIdx = offset; valuesIdx < offset + length; arrayIdx++, valuesIdx++, bufferOff++)
        {
            Int8 element;
            element = new Int8 ();
            element.setOffset (bufferOff);
            element.setBufferProvider (bufferProv);

            element.set (values[valuesIdx]);

            array[arrayIdx] = element;
        }

        return array;
    }

    /**
     * Returns the content of the specified array as an array of byte primitive data type.
     *
     * @param array The array whose content is to get.
     * @return The content of the specified array as an array of byte primitive data type.
     * @throws NullPointerException In case array is <code>null</code>.
     */
    public static byte[] toByteArray (Int8[] array) throws NullPointerException
    {
        // check parameter(s)
        if (array == null)
        {
            throw new NullPointerException ("invalid array: null is not allowed");
        }

        byte[] values;
        values = new byte[array.length];

        // Each element is read through its own buffer and offset, so a null element throws a
        // NullPointerException here; an empty array yields an empty result.
        for (int arrayIdx = 0; arrayIdx < array.length; arrayIdx++)
        {
            values[arrayIdx] = array[arrayIdx].get ();
        }

        return values;
    }

    /**
     * Returns the content of the specified array as an array of short primitive data type.
     *
     * @param array The array whose content is to get.
     * @return The content of the specified array as an array of short primitive data type.
     * @throws NullPointerException In case array is <code>null</code>.
     */
    public static short[] toShortArray (Int8[] array) throws NullPointerException
    {
        // check parameter(s)
        if (array == null)
        {
            throw new NullPointerException ("invalid array: null is not allowed");
        }

        short[] values;
        values = new short[array.length];

        for (int arrayIdx = 0; arrayIdx < array.length; arrayIdx++)
        {
            // The byte is sign-extended on widening, so a stored -1 becomes the short -1, not 255.
            values[arrayIdx] = array[arrayIdx].get ();
        }

        return values;
    }

    /**
     * Returns the content of the specified array as an array of int primitive data type.
     *
     * @param array The array whose content is to get.
     * @return The content of the specified array as an array of int primitive data type.
     * @throws NullPointerException In case array is <code>null</code>.
     */
    public static int[] toIntArray (Int8[] array) throws NullPointerException
    {
        // check parameters(s)
        if (array == null)
        {
            throw new NullPointerException ("invalid array: null is not allowed");
        }

        int[] values;
        values = new int[array.length];

        for (int arrayIdx = 0; arrayIdx < array.length; arrayIdx++)
        {
            // Sign extension applies here as well: a stored -128 becomes the int -128.
            values[arrayIdx] = array[arrayIdx].get ();
        }

        return values;
    }

    /**
     * Returns the content of the specified array as an array of long primitive data type.
     *
     * @param array The array whose content is to get.
     * @return The content of the specified array as an array of long primitive data type.
     * @throws NullPointerException In case array is <code>null</code>.
     */
    public static long[] toLongArray (Int8[] array) throws NullPointerException
    {
        // check parameter(s)
        if (array == null)
        {
            throw new NullPointerException ("invalid array: null is not allowed");
        }

        long[] values;
        values = new long[array.length];

        for (int arrayIdx = 0; arrayIdx < array.length; arrayIdx++)
        {
            // Sign extension applies here as well, so the values stay within -128 ... 127.
            values[arrayIdx] = array[arrayIdx].get ();
        }

        return values;
    }
    
    /**
     * Returns the content of the specified array as an array of byte primitive data type.
     *
     * @param array The array whose content is to get.
     * @param offset The offset of the first element in array to get.
     * @param length The number of elements to get.
     * @return The content of the specified array as an array of byte primitive data type.
     * @throws NullPointerException In case array is <code>null</code>.
     * @throws IndexOutOfBoundsException In case offset is less than zero or not less than <code>array</code> size.
     * @throws IllegalArgumentException In case length is less than zero or greater than <code>array</code> size.
     * @throws IllegalArgumentException In case offset + length is greater than <code>array</code> size.
     */
    public static byte[] toByteArray (Int8[] array, int offset, int length) throws NullPointerException,
            IndexOutOfBoundsException, IllegalArgumentException
    {
        // check parameter(s)
        if (array == null)
        {
            throw new NullPointerException ("invalid array: null is not allowed");
        }
        if (offset < 0)
        {
            throw new IndexOutOfBoundsException ("invalid offset: must be >= 0");
        }
        // This check runs before the length checks, so on an empty array even a request with
        // length 0 fails here.
        if (offset >= array.length)
        {
            throw new IndexOutOfBoundsException ("invalid offset: must be < " + Long.valueOf (array.length).toString ());
        }
        if (length < 0)
        {
            throw new IllegalArgumentException ("invalid length: must be >= 0");
        }
        if (length > array.length)
        {
            throw new IllegalArgumentException ("invalid length: out of range");
        }
        // With offset 0 and length equal to array.length, the whole array is copied.
        if (offset + length > array.length)
        {
            throw new IllegalArgumentException ("invalid offset / length pair: out of range");
        }

        byte[] values;
        values = new byte[length];

        // Only the elements in the slice are dereferenced, so null entries outside it do not
        // throw.
        for (int valuesIdx = 0, arrayIdx = offset; arrayIdx < offset + length; valuesIdx++, arrayIdx++)
        {
            values[valuesIdx] = array[arrayIdx].get ();
        }

        return values;
    }

    /**
     * Returns the content of the specified array as an array of short primitive data type.
     *
     * @param array The array whose content is to get.
     * @param offset The offset of the first element in array to get.
     * @param length The number of elements to get.
     * @return The content of the specified array as an array of short primitive data type.
     * @throws NullPointerException In case array is <code>null</code>.
     * @throws IndexOutOfBoundsException In case offset is less than zero or not less than <code>array</code> size.
     * @throws IllegalArgumentException In case length is less than zero or greater than <code>array</code> size.
     * @throws IllegalArgumentException In case offset + length is greater than <code>array</code> size.
     */
    public static short[] toShortArray (Int8[] array, int offset, int length) throws NullPointerException,
            IndexOutOfBoundsException, IllegalArgumentException
    {
        // check parameter(s)
        if (array == null)
        {
            throw new NullPointerException ("invalid array: null is not allowed");
        }
        if (offset < 0)
        {
            throw new IndexOutOfBoundsException ("invalid offset: must be >= 0");
        }
        if (offset >= array.length)
        {
            throw new IndexOutOfBoundsException ("invalid offset: must be < " + Long.valueOf (array.length).toString ());
        }
        if (length < 0)
        {
            throw new IllegalArgumentException ("invalid length: must be >= 0");
        }
        if (length > array.length)
        {
            throw new IllegalArgumentException ("invalid length: out of range");
        }
        if (offset + length > array.length)
        {
            throw new IllegalArgumentException ("invalid offset / length pair: out of range");
        }

        short[] values;
        values = new short[length];

        // Same slice rules and sign extension as the byte variant.
        for (int valuesIdx = 0, arrayIdx = offset; arrayIdx < offset + length; valuesIdx++, arrayIdx++)
        {
            values[valuesIdx] = array[arrayIdx].get ();
        }

        return values;
    }

    /**
     * Returns the content of the specified array as an array of int primitive data type.
     *
     * @param array The array whose content is to get.
     * @param offset The offset of the first element in array to get.
     * @param length The number of elements to get.
     * @return The content of the specified array as an array of int primitive data type.
     * @throws NullPointerException In case array is <code>null</code>.
     * @throws IndexOutOfBoundsException In case offset is less than zero or not less than <code>array</code> size.
     * @throws IllegalArgumentException In case length is less than zero or greater than <code>array</code> size.
     * @throws IllegalArgumentException In case offset + length is greater than <code>array</code> size.
     */
    public static int[] toIntArray (Int8[] array, int offset, int length) throws NullPointerException,
            IndexOutOfBoundsException, IllegalArgumentException
    {
        // check parameter(s)
        if (array == null)
        {
            throw new NullPointerException ("invalid array: null is not allowed");
        }
        if (offset < 0)
        {
            throw new IndexOutOfBoundsException ("invalid offset: must be >= 0");
        }
        if (offset >= array.length)
        {
            throw new IndexOutOfBoundsException ("invalid offset: must be < " + Long.valueOf (array.length).toString ());
        }
        if (length < 0)
        {
            throw new IllegalArgumentException ("invalid length: must be >= 0");
        }
        if (length > array.length)
        {
            throw new IllegalArgumentException ("invalid length: out of range");
        }
        if (offset + length > array.length)
        {
            throw new IllegalArgumentException ("invalid offset / length pair: out of range");
        }

        int[] values;
        values = new int[length];

        // Same slice rules and sign extension as the byte variant.
        for (int valuesIdx = 0, arrayIdx = offset; arrayIdx < offset + length; valuesIdx++, arrayIdx++)
        {
            values[valuesIdx] = array[arrayIdx].get ();
        }

        return values;
    }

    /**
     * Returns the content of the specified array as an array of long primitive data type.
     *
     * @param array The array whose content is to get.
     * @param offset The offset of the first element in array to get.
     * @param length The number of elements to get.
     * @return The content of the specified array as an array of long primitive data type.
     * @throws NullPointerException In case array is <code>null</code>.
     * @throws IndexOutOfBoundsException In case offset is less than zero or not less than <code>array</code> size.
     * @throws IllegalArgumentException In case length is less than zero or greater than <code>array</code> size.
     * @throws IllegalArgumentException In case offset + length is greater than <code>array</code> size.
     */
    public static long[] toLongArray (Int8[] array, int offset, int length) throws NullPointerException,
            IndexOutOfBoundsException, IllegalArgumentException
    {
        // check parameter(s)
        if (array == null)
        {
            throw new NullPointerException ("invalid array: null is not allowed");
        }
        if (offset < 0)
        {
            throw new IndexOutOfBoundsException ("invalid offset: must be >= 0");
        }
        if (offset >= array.length)
        {
            throw new IndexOutOfBoundsException ("invalid offset: must be < " + Long.valueOf (array.length).toString ());
        }
        if (length < 0)
        {
            throw new IllegalArgumentException ("invalid length: must be >= 0");
        }
        if (length > array.length)
        {
            throw new IllegalArgumentException ("invalid length: out of range");
        }
        if (offset + length > array.length)
        {
            throw new IllegalArgumentException ("invalid offset / length pair: out of range");
        }

        long[] values;
        values = new long[length];

        // Same slice rules and sign extension as the byte variant.
        for (int valuesIdx = 0, arrayIdx = offset; arrayIdx < offset + length; valuesIdx++, arrayIdx++)
        {
            values[valuesIdx] = array[arrayIdx].get ();
        }

        return values;
    }


    /**
     * The element has no buffer or offset until setOffset and setBufferProvider are called, as
     * newArray does.
     */
    public Int8 ()
    {
        super (1);
    }

    public final byte get ()
    {
        // This is an absolute read at the element's offset, so the buffer position is left as it
        // was.
        return getByteBuffer ().get (getOffset ());
    }

    public final void set (byte value)
    {
        // This is an absolute write, so elements that share a buffer do not disturb each other's
        // position.
        getByteBuffer ().put (getOffset (), value);
    }

    public final void set (short value) throws IllegalArgumentException
    {
        // The range is checked before the narrowing cast, because the cast alone would silently
        // wrap; for example 200 would be stored as -56.
        if (value >= -128 && value <= 127)
        {
            getByteBuffer ().put (getOffset (), (byte) value);
        }
        else
        {
            throw new IllegalArgumentException ("invalid value: " + value + " does not lie in the " + -128 +
                                                " ... " + 127 + " range");
        }
    }

    public final void set (int value) throws IllegalArgumentException
    {
        if (value >= -128 && value <= 127)
        {
            getByteBuffer ().put (getOffset (), (byte) value);
        }
        else
        {
            throw new IllegalArgumentException ("invalid value: " + value + " does not lie in the " + -128 +
                                                " ... " + 127 + " range");
        }
    }

    public final void set (long value) throws IllegalArgumentException
    {
        // The bounds are long literals here, so the comparison happens in 64 bits before the value
        // is narrowed.
        if (value >= -128L && value <= 127L)
        {
            getByteBuffer ().put (getOffset (), (byte) value);
        }
        else
        {
            throw new IllegalArgumentException ("invalid value: " + value + " does not lie in the " + -128 +
                                                " ... " + 127 + " range");
        }
    }

    /**
     * The text is the decimal signed value, for example "-5".
     */
    public final String toString ()
    {
        return String.valueOf (get ());
    }

}
