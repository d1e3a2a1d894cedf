/*
 * Wraps one pointer-sized native slot that holds a raw address value, and stores it as an int or a
 * long according to Library.SIZE_OF_POINTER.
 */
package com.zensatro.myscript.internal.engine;

public final class OpaquePointer extends NativeType
{
    public OpaquePointer()
    {
        super( Library.SIZE_OF_POINTER );
    }
    
    public OpaquePointer( long value )
    {
        super( Library.SIZE_OF_POINTER );
        set( value );
    }

    
    public final long get()
    {
        return getValue();
    }

    public final void set( long value )
    {
        switch ( Library.SIZE_OF_POINTER )
        {
        case 4:
            getByteBuffer().putInt( getOffset(), (int)value );
            break;
        case 8:
            getByteBuffer().putLong( getOffset(), value );
            break;
        default:
            assert ( false ) : "unreachable code";
        }
    }
    
    
    /**
     * With 4-byte pointers the stored int is sign-extended, so 0xFFFFFFFF comes back as -1. The
     * 4-byte case of set likewise keeps only the low 32 bits.
     */
    final long getValue()
    {
        switch ( Library.SIZE_OF_POINTER )
        {
        case 4:
            return getByteBuffer().getInt( getOffset() );
        case 8:
            return getByteBuffer().getLong( getOffset() );
        default:
            assert ( false ) : "unreachable code";
            return 0;
        }
    }
}
