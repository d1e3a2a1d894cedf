/*
 * Gives a native value a region of a direct byte buffer whose address native code can use. The
 * buffer comes from a provider made on first use: by default a BufferProvider sized to this value,
 * or one supplied through setBufferProvider, in which this value sits at its offset. Addresses and
 * offsets add this value's offset to the provider's, so the size must be set before the first
 * buffer or address request.
 */
package com.zensatro.myscript.internal.engine;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class NativeType implements IBufferProvider {
    
    /**
     * Allocates on first use one direct buffer of size bytes and caches its native address; its
     * own offset is 0.
     */
    static final class BufferProvider implements IBufferProvider {
        
        private int size;
        
        private long address;
        
        private ByteBuffer buffer;
        
        BufferProvider() {
        }

        BufferProvider(int size) {
            this.size = size;
        }
        
        public final void setSize(int size) {
            // Once the buffer exists its capacity is fixed, so the size may only change before
            // allocation.
            assert buffer == null;
            this.size = size;
        }
        
        public final int getOffset() {
            return 0;
        }
        
        public final ByteBuffer getByteBuffer() {
            if (buffer == null) {
                allocateBuffer();
            }
            return buffer;
        }
        
        public final long getAddress() {
            // An address of 0 means nothing was allocated yet; with a size of 0 or less
            // allocateBuffer allocates nothing, so this returns 0 and getByteBuffer returns null.
            if (address == 0L) {
                allocateBuffer();
            }
            assert address == Library.voGetDirectBufferAddress(buffer);
            return address;
        }
        
        private final void allocateBuffer() {
            assert buffer == null;
            assert address == 0L;
            if (size > 0) {
                buffer = ByteBuffer.allocateDirect(size);
                // Native byte order makes values written through the buffer match what native code
                // reads at the address.
                buffer.order(ByteOrder.nativeOrder());
                address = Library.voGetDirectBufferAddress(buffer);
            }
        }
        
    }
    
    private IBufferProvider bufferProvider;
    
    private int offset;
    
    private int size;
    
    /**
     * Specialized constructor used for POJO.
     */
    NativeType() {
    }
        
    /**
     * Specialized constructor used for buffer's owner.
     */
    NativeType(int size) {
        assert size > 0: "invalid size: must be > 0";
        this.offset = 0;
        this.size = size;
    }
    
    /**
     * Returns the buffer provider on demand.
     */
    final IBufferProvider getBufferProvider() {
        // The provider takes the size current at this first call; a later setSize does not change
        // it.
        if (bufferProvider == null) {
            bufferProvider = new BufferProvider(size);
        }
        return bufferProvider;
    }
    
    /**
     * Sets the buffer provider.
     */
    final void setBufferProvider(IBufferProvider provider) {
        bufferProvider = provider; 
    }

    /* (non-Javadoc)
     * @see com.zensatro.myscript.internal.engine.IBufferProvider#getByteBuffer()
     */
    public final ByteBuffer getByteBuffer() {
        return getBufferProvider().getByteBuffer();
    }
    
    /* (non-Javadoc)
     * @see com.zensatro.myscript.internal.engine.IBufferProvider#getAddress()
     */
    public final long getAddress() {
        // For example, a provider buffer at address A and an offset of 8 gives A + 8.
        return getBufferProvider().getAddress() + offset;
    }
    
    /**
     * Gets the size of the native type.
     */
    public final int getSize() {
        return size;
    }
    
    /**
     * Sets the byte buffer offset.
     */
    void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Gets the byte buffer offset.
     */
    public int getOffset() {
        // With the default BufferProvider the provider's offset is 0, so this equals the offset
        // set here.
        return offset + getBufferProvider().getOffset();
    }

    public void setSize(int size) {
        this.size = size;
    }
    
}
