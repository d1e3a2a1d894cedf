package com.zensatro.myscript.internal.engine;

/**
 * An unchecked exception that indicates an invalid size.
 */

public final class InvalidSizeException extends RuntimeException
{

    /**
     * This is a fixed serialization version; it has to change if the serialized form stops being
     * compatible.
     */
    private static final long serialVersionUID = 1L;


    /** Creates a new InvalidSizeException with null as its detail message. */
    public InvalidSizeException ()
    {
    }

    /** Creates a new InvalidSizeException with the specified detail message. */
    public InvalidSizeException (String message)
    {
        // This is unchecked, so code that checks sizes can throw it without a throws clause.
        super (message);
    }

    /** Creates a new InvalidSizeException with the specified throwable. */
    public InvalidSizeException (Throwable throwable)
    {
        super (throwable);
    }

    /** Creates a new InvalidSizeException with the specified detail message and throwable. */
    public InvalidSizeException (String message, Throwable throwable)
    {
        super (message, throwable);
    }

}
