/*
 * Builds a native argument block. Each inner parameter object reserves a slot at the end of the
 * outer buffer through declare when it is constructed, and declare records the slot's type code
 * and offset. Slots lie back to back from offset 0. They are followed by a table of absolute slot
 * addresses, one pointer-sized entry per parameter in declaration order, which applyOffsets fills
 * in. The typed wrappers read and write their own slot by offset and range-check wider Java values
 * before narrowing them. All parameters must be declared before applyOffsets runs, because it uses
 * the data size and count current at that moment.
 */
package com.zensatro.myscript.internal.engine;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

public abstract class ParameterList extends NativeType
{
    /**
     * Buffers of the objects that Pointer parameters currently reference. Pointer.set adds the new
     * pointee's buffer and removes the previous one, so each referenced buffer stays reachable
     * while this list holds it.
     */
    private final List pointees = new LinkedList();
    
    /**
     * Writes the address table that follows the data slots. Entry i, at byte getSize() + i *
     * SIZE_OF_POINTER, holds the base address plus offsets[i]. With 8-byte pointers, base 4096 and
     * slots at 0 and 4, bytes 8 and 16 receive 4096 and 4100. The entries use the getAddress()
     * value at the time of the call.
     */
    final void applyOffsets()
    {
        final IBufferProvider bufferProvider = getBufferProvider();
        final ByteBuffer byteBuffer = bufferProvider.getByteBuffer();
        final long address = bufferProvider.getAddress();
        // The table begins right after the last data slot, and declare has already sized the
        // provider to hold it.
        int size = getSize();
    
        for ( int i = 0; i < count; ++i )
        {
            switch ( Library.SIZE_OF_POINTER )
            {
            case 4:
                byteBuffer.putInt( size, (int)( address + offsets[i] ) );
                break;
            case 8:
                byteBuffer.putLong( size, address + offsets[i] );
                break;
            default:
                assert ( false ) : "unreachable code";
            }
            size += Library.SIZE_OF_POINTER;
        }
    }

    
    /**
     * Declares no slots itself; each inner parameter instance created against this list adds one.
     */
    protected ParameterList()
    {}
    

    // size is the slot size in bytes, type the native type code of the parameter
    private class Parameter
    {
        /**
         * Byte position of this parameter's slot inside the outer buffer. It is fixed at
         * construction by declare, and every accessor in the subclasses reads and writes at it.
         */
        protected final int offset;
        
        /**
         * Because the slot is declared in the constructor, slot order equals the order in which
         * parameter objects are constructed.
         */
        Parameter( final int size, final int type )
        {
            offset = declare( size, type );
        }
    }
    
    /**
     * Appends a slot of the given size at the current end of the data area and returns the slot's
     * start. For example, after an Int8 (4 bytes) and an Int64 (8 bytes), an Int32 gets offset 12
     * and the data size becomes 16. The arrays hold 32 entries, so a 33rd declaration throws
     * ArrayIndexOutOfBoundsException.
     */
    final int declare( final int size, final int type )
    {
        final int offset = getSize();
        setSize( offset + size );
        signature[count] = type;
        offsets[count] = offset;
        ++count;
        // The provider size covers the data plus one pointer per parameter for the address table.
        // With 16 data bytes, three parameters and 8-byte pointers, this is 16 + 24 = 40.
        getBufferProvider().setSize( offset + size + ( count * Library.SIZE_OF_POINTER ) );
        return offset;
    }
    
    /**
     * Pointer-sized slot with type code 9, the same code that Pointer uses. It holds only a number
     * and, unlike Pointer, keeps no object reachable.
     */
    public final class OpaquePointer extends Parameter
    {
        public OpaquePointer()
        {
            super( Library.SIZE_OF_POINTER, 9 );
        }
        
        public OpaquePointer( final long value )
        {
            super( Library.SIZE_OF_POINTER, 9 );
            set( value );
        }
        
        public final long get()
        {
            return getValue();
        }
        
        /**
         * With 4-byte pointers, only the low 32 bits of value are stored.
         */
        public final void set( final long value )
        {
            switch ( Library.SIZE_OF_POINTER )
            {
            case 4:
                ParameterList.this.getByteBuffer().putInt( this.offset, (int)value );
                break;
            case 8:
                ParameterList.this.getByteBuffer().putLong( this.offset, value );
                break;
            default:
                assert ( false ) : "unreachable code";
            }
        }
        
        /**
         * A 4-byte slot is read as a signed int and widened, so a stored 0xFFFFFFFF comes back as
         * -1.
         */
        final long getValue()
        {
            switch ( Library.SIZE_OF_POINTER )
            {
            case 4:
                return ParameterList.this.getByteBuffer().getInt( this.offset );
            case 8:
                return ParameterList.this.getByteBuffer().getLong( this.offset );
            default:
                assert ( false ) : "unreachable code";
                return 0;
            }
        }
    }
    
    /**
     * Slot that stores the address of another NativeType and also keeps the object itself, so get
     * returns the object rather than a number.
     */
    public final class Pointer extends Parameter
    {
        public Pointer()
        {
            super( Library.SIZE_OF_POINTER, 9 );
        }
        
        public Pointer( final NativeType pointee )
        {
            super( Library.SIZE_OF_POINTER, 9 );
            set( pointee );
        }
        
        public final NativeType get()
        {
            return this.pointee;
        }
        
        /**
         * Replacing a pointee first drops the old pointee's buffer from pointees and then records
         * the new one. Passing null clears the reference and writes address 0. The address written
         * is the pointee's getAddress() at this moment.
         */
        public final void set( final NativeType pointee )
        {
            if ( this.pointee != null )
            {
                ParameterList.this.pointees.remove( this.pointee.getByteBuffer() );
                this.pointee = null;
            }
            
            long address = 0;
            if ( pointee != null )
            {
                address = pointee.getAddress();
                ParameterList.this.pointees.add( pointee.getByteBuffer() );
                this.pointee = pointee;
            }
            
            switch ( Library.SIZE_OF_POINTER )
            {
            case 4:
                ParameterList.this.getByteBuffer().putInt( this.offset, (int)address );
                break;
            case 8:
                ParameterList.this.getByteBuffer().putLong( this.offset, address );
                break;
            default:
                assert ( false ) : "unreachable code";
            }
        }
        
        
        /**
         * Null until set receives a non-null value; while it is null, getValue and getSize report
         * 0.
         */
        private NativeType pointee;
        
        
        final long getValue()
        {
            return ( this.pointee != null ) ? this.pointee.getAddress() : 0;
        }
        
        /**
         * Reports the pointee's size, not the pointer-sized width of this slot.
         */
        final int getSize()
        {
            return ( this.pointee != null ) ? this.pointee.getSize() : 0;
        }
    }
    
    /**
     * Signed 8-bit value in a 4-byte slot with type code 0. The accessors touch only the slot's
     * first byte and leave the other three bytes as they were.
     */
    public final class Int8 extends Parameter implements IInt8
    {
        public Int8()
        {
            super( 4, 0 );
        }

        
        public final byte get()
        {
            return ParameterList.this.getByteBuffer().get( this.offset );
        }
        
        public final void set( final byte value )
        {
            ParameterList.this.getByteBuffer().put( this.offset, value );
        }
        
        /**
         * Wider values must fit -128..127: 127 is stored, while 128 throws
         * IllegalArgumentException.
         */
        public final void set( final short value ) throws IllegalArgumentException
        {
            if ( ( value < Byte.MIN_VALUE ) || ( value > Byte.MAX_VALUE ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the " + Byte.MIN_VALUE
                        + " ... " + Byte.MAX_VALUE + " range" );
            ParameterList.this.getByteBuffer().put( this.offset, (byte)value );
        }
        
        public final void set( final int value ) throws IllegalArgumentException
        {
            if ( ( value < Byte.MIN_VALUE ) || ( value > Byte.MAX_VALUE ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the " + Byte.MIN_VALUE
                        + " ... " + Byte.MAX_VALUE + " range" );
            ParameterList.this.getByteBuffer().put( this.offset, (byte)value );
        }
        
        public final void set( final long value ) throws IllegalArgumentException
        {
            if ( ( value < Byte.MIN_VALUE ) || ( value > Byte.MAX_VALUE ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the " + Byte.MIN_VALUE
                        + " ... " + Byte.MAX_VALUE + " range" );
            ParameterList.this.getByteBuffer().put( this.offset, (byte)value );
        }
        
        
        public final String toString()
        {
            return String.valueOf( get() );
        }
    }
    
    /**
     * Signed 16-bit value with code 1, also given a 4-byte slot; only the first two bytes are read
     * or written.
     */
    public final class Int16 extends Parameter implements IInt16
    {
        public Int16()
        {
            super( 4, 1 );
        }

        
        public final short get()
        {
            return ParameterList.this.getByteBuffer().getShort( this.offset );
        }
        
        public final void set( final byte value )
        {
            ParameterList.this.getByteBuffer().putShort( this.offset, (short)value );
        }
        
        public final void set( final short value )
        {
            ParameterList.this.getByteBuffer().putShort( this.offset, value );
        }
        
        /**
         * Accepts -32768..32767 and narrows by cast only after the check passes.
         */
        public final void set( final int value ) throws IllegalArgumentException
        {
            if ( ( value < Short.MIN_VALUE ) || ( value > Short.MAX_VALUE ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the " + Short.MIN_VALUE
                        + " ... " + Short.MAX_VALUE + " range" );
            ParameterList.this.getByteBuffer().putShort( this.offset, (short)value );
        }
        
        public final void set( final long value ) throws IllegalArgumentException
        {
            if ( ( value < Short.MIN_VALUE ) || ( value > Short.MAX_VALUE ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the " + Short.MIN_VALUE
                        + " ... " + Short.MAX_VALUE + " range" );
            ParameterList.this.getByteBuffer().putShort( this.offset, (short)value );
        }
        
        
        public final String toString()
        {
            return String.valueOf( get() );
        }
    }
    
    /**
     * Type code 2. The byte and short setters sign-extend into all 4 bytes, so only the long
     * setter needs a range check.
     */
    public final class Int32 extends Parameter implements IInt32
    {
        public Int32()
        {
            super( 4, 2 );
        }

        
        public final int get()
        {
            return ParameterList.this.getByteBuffer().getInt( this.offset );
        }
        
        public final void set( final byte value )
        {
            ParameterList.this.getByteBuffer().putInt( this.offset, value );
        }
        
        public final void set( final short value )
        {
            ParameterList.this.getByteBuffer().putInt( this.offset, value );
        }

        public final void set( final int value )
        {
            ParameterList.this.getByteBuffer().putInt( this.offset, value );
        }
        
        /**
         * 2147483648L is one past the upper bound and is rejected.
         */
        public final void set( final long value ) throws IllegalArgumentException
        {
            if ( ( value < Integer.MIN_VALUE ) || ( value > Integer.MAX_VALUE ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the "
                        + Integer.MIN_VALUE + " ... " + Integer.MAX_VALUE + " range" );
            ParameterList.this.getByteBuffer().putInt( this.offset, (int)value );
        }
        
        
        public final String toString()
        {
            return String.valueOf( get() );
        }
    }
    
    /**
     * Type code 3 in an 8-byte slot. Every setter sign-extends, so no input can be out of range.
     */
    public final class Int64 extends Parameter implements IInt64
    {
        public Int64()
        {
            super( 8, 3 );
        }

        
        public final long get()
        {
            return ParameterList.this.getByteBuffer().getLong( this.offset );
        }
        
        public final void set( final byte value )
        {
            ParameterList.this.getByteBuffer().putLong( this.offset, (long)value );
        }
        
        public final void set( final short value )
        {
            ParameterList.this.getByteBuffer().putLong( this.offset, (long)value );
        }

        public final void set( final int value )
        {
            ParameterList.this.getByteBuffer().putLong( this.offset, (long)value );
        }
        
        public final void set( final long value )
        {
            ParameterList.this.getByteBuffer().putLong( this.offset, value );
        }
        
        
        public final String toString()
        {
            return String.valueOf( get() );
        }
    }
    

    // Unsigned setters also accept the signed representation of the same bit width
    public final class UInt8 extends Parameter implements IUInt8
    {
        /**
         * Type code 4 in a 4-byte slot, of which one byte holds the value.
         */
        public UInt8()
        {
            super( 4, 4 );
        }

        
        /**
         * Masking with 0xFF turns the stored byte back into 0..255, so a stored -56 reads as 200.
         */
        public final short get()
        {
            return (short)( 0xFF & ParameterList.this.getByteBuffer().get( this.offset ) );
        }
        
        public final void set( final byte value ) throws IllegalStateException
        {
            ParameterList.this.getByteBuffer().put( this.offset, value );
        }
        
        /**
         * The range -128..255 admits both the signed and the unsigned form of the same byte: 200
         * and -56 both store bits that read back as 200.
         */
        public final void set( final short value ) throws IllegalStateException
        {
            if ( ( value < Byte.MIN_VALUE ) || ( value > 0xFF ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the " + 0
                        + " ... " + 0xFF + " range" );
            ParameterList.this.getByteBuffer().put( this.offset, (byte)value );
        }
        
        public final void set( final int value ) throws IllegalStateException
        {
            if ( ( value < Byte.MIN_VALUE ) || ( value > 0xFF ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the " + 0
                        + " ... " + 0xFF + " range" );
            ParameterList.this.getByteBuffer().put( this.offset, (byte)value );
        }

        public final void set( final long value ) throws IllegalArgumentException
        {
            if ( ( value < Byte.MIN_VALUE ) || ( value > 0xFF ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the " + 0
                        + " ... " + 0xFF + " range" );
            ParameterList.this.getByteBuffer().put( this.offset, (byte)value );
        }
        
        
        public final String toString()
        {
            return String.valueOf( get() );
        }
    }
    
    /**
     * Type code 5. Two bytes are stored in a 4-byte slot, and get masks them into 0..65535.
     */
    public final class UInt16 extends Parameter implements IUInt16
    {
        public UInt16()
        {
            super( 4, 5 );
        }

        
        public final int get()
        {
            return (int)( 0xFFFF & ParameterList.this.getByteBuffer().getShort( this.offset ) );
        }
        
        /**
         * The byte is masked to 0..255 before it is stored, so byte -1 becomes 255, not 65535.
         */
        public final void set( final byte value ) throws IllegalStateException
        {
            ParameterList.this.getByteBuffer().putShort( this.offset, (short)( 0xFF & (short)value ) );
        }
        
        public final void set( final short value ) throws IllegalStateException
        {
            ParameterList.this.getByteBuffer().putShort( this.offset, value );
        }
        
        /**
         * Accepts -32768..65535. Both 40000 and -25536 store the bits that get reads back as
         * 40000.
         */
        public final void set( final int value ) throws IllegalStateException
        {
            if ( ( value < Short.MIN_VALUE ) || ( value > 0xFFFF ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the " + 0
                        + " ... " + 0xFFFF + " range" );
            ParameterList.this.getByteBuffer().putShort( this.offset, (short)value );
        }
        
        public final void set( final long value ) throws IllegalArgumentException
        {
            if ( ( value < Short.MIN_VALUE ) || ( value > 0xFFFF ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the " + 0
                        + " ... " + 0xFFFF + " range" );
            ParameterList.this.getByteBuffer().putShort( this.offset, (short)value );
        }
        
        
        public final String toString()
        {
            return String.valueOf( get() );
        }
    }
    
    /**
     * Type code 6. get masks the stored int with 0xFFFFFFFFL, so a stored -1 reads as 4294967295.
     */
    public final class UInt32 extends Parameter implements IUInt32
    {
        public UInt32()
        {
            super( 4, 6 );
        }

        
        public final long get()
        {
            return (long)( 0xFFFFFFFFL & ParameterList.this.getByteBuffer().getInt( this.offset ) );
        }
        
        /**
         * Byte and short inputs are zero-extended by masking: byte -1 becomes 255 here, and short
         * -1 becomes 65535 in the short setter.
         */
        public final void set( final byte value ) throws IllegalStateException
        {
            ParameterList.this.getByteBuffer().putInt( this.offset, 0xFF & (int)value );
        }
        
        public final void set( final short value ) throws IllegalStateException
        {
            ParameterList.this.getByteBuffer().putInt( this.offset, 0xFFFF & (int)value );
        }

        public final void set( final int value ) throws IllegalStateException
        {
            ParameterList.this.getByteBuffer().putInt( this.offset, value );
        }
        
        /**
         * Accepts Integer.MIN_VALUE..4294967295. The cast keeps the low 32 bits, so 4294967295L is
         * stored as -1 and read back as 4294967295.
         */
        public final void set( final long value ) throws IllegalArgumentException
        {
            if ( ( value < Integer.MIN_VALUE ) || ( value > 0xFFFFFFFFL ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the "
                        + 0 + " ... " + 0xFFFFFFFFL + " range" );
            ParameterList.this.getByteBuffer().putInt( this.offset, (int)value );
        }
        
        
        public final String toString()
        {
            return String.valueOf( get() );
        }
    }
    

    /**
     * Type code 7 in a 4-byte slot.
     */
    public final class Float32 extends Parameter implements IFloat32
    {
        public Float32()
        {
            super( 4, 7 );
        }

        
        public final float get()
        {
            return ParameterList.this.getByteBuffer().getFloat( this.offset );
        }
        
        /**
         * The bounds reject positive and negative infinity, since every finite float lies within
         * plus or minus Float.MAX_VALUE.
         */
        public final void set( final float value ) throws IllegalArgumentException
        {
            if ( ( value < -Float.MAX_VALUE ) || ( value > Float.MAX_VALUE ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the "
                        + -Float.MAX_VALUE + " ... " + Float.MAX_VALUE + " range" );
            ParameterList.this.getByteBuffer().putFloat( this.offset, value );
        }
        
        
        public final String toString()
        {
            return String.valueOf( get() );
        }
    }
    

    /**
     * Type code 8 in an 8-byte slot.
     */
    public final class Float64 extends Parameter implements IFloat64
    {
        public Float64()
        {
            super( 8, 8 );
        }

        
        public final double get()
        {
            return ParameterList.this.getByteBuffer().getDouble( this.offset );
        }
        
        /**
         * Both setters reject NaN and the infinities. A finite float always passes the bound check
         * and widens to double exactly.
         */
        public final void set( final float value ) throws IllegalArgumentException
        {
            if ( ( value < -Double.MAX_VALUE ) || ( value > Double.MAX_VALUE )
                    || Float.isNaN( value ) || Float.isInfinite( value ) )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the "
                        + -Double.MAX_VALUE + " ... " + Double.MAX_VALUE + " range" );
            ParameterList.this.getByteBuffer().putDouble( this.offset, value );
        }

        public final void set( final double value ) throws IllegalArgumentException
        {
            if ( ( value < -Double.MAX_VALUE ) || ( value > Double.MAX_VALUE )
                    || Double.isNaN( value ) || Double.isInfinite( value )  )
                throw new IllegalArgumentException( "invalid value: " + value + " does not lie in the "
                        + -Double.MAX_VALUE + " ... " + Double.MAX_VALUE + " range" );
            ParameterList.this.getByteBuffer().putDouble( this.offset, value );
        }
        
        
        public final String toString()
        {
            return String.valueOf( get() );
        }
    }
    

    /**
     * Type codes of the parameters in declaration order, indexed 0..count-1 and filled by declare.
     * The 32 entries cap the number of parameters.
     */
    final int[] signature = new int[32];
    /**
     * Start of each parameter's slot relative to the buffer; applyOffsets turns these into
     * absolute addresses.
     */
    final int[] offsets = new int[32];
    /**
     * Number of declared parameters, which is also the number of table entries that applyOffsets
     * writes.
     */
    int count = 0;
}
