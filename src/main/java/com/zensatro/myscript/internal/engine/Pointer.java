/*
 * Holds a Java reference to a NativeType and derives its address and size on demand, reporting 0
 * for both when empty. NULL is a shared instance created with no pointee.
 */
package com.zensatro.myscript.internal.engine;

public final class Pointer
{
    public static final Pointer NULL;

    
    static 
    {
        NULL = new Pointer();
    }

    
    public Pointer()
    {}
    
    public Pointer( final NativeType pointee )
    {
        set( pointee );
    }
    

    public final NativeType get()
    {
        return this.pointee;
    }

    public final void set( final NativeType pointee )
    {
        this.pointee = pointee;
    }

    
    private NativeType pointee;

    
    final long getValue()
    {
        return ( this.pointee != null ) ? this.pointee.getAddress() : 0;
    }
    
    final int getPointeeSize()
    {
        return ( this.pointee != null ) ? this.pointee.getSize() : 0;
    }
}
