package com.zensatro.myscript.internal.engine;

/**
 * An unchecked exception that indicates an invalid user buffer.
 */

public final class InvalidUserBufferException extends RuntimeException
{

    /**
     * This is a fixed serialization version; it has to change if the serialized form stops being
     * compatible.
     */
    private static final long serialVersionUID = 1L;


    /** Creates a new InvalidUserBufferException. */
    public InvalidUserBufferException ()
    {
    }

    /** Creates a new InvalidUserBufferException with the specified message. */
    public InvalidUserBufferException (String message)
    {
        // This is unchecked, so code that checks a user buffer can throw it without a throws
        // clause.
        super (message);
    }

    /** Creates a new InvalidUserBufferException with the specified cause. */
    public InvalidUserBufferException (Throwable cause)
    {
        super (cause);
    }

    /** Creates a new InvalidUserBufferException with the specified message and cause. */
    public InvalidUserBufferException (String message, Throwable cause)
    {
        super (message, cause);
    }

}
