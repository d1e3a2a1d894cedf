package com.zensatro.myscript.internal.engine;

/**
 * An unchecked exception that indicates an invalid callback.
 */

public final class InvalidCallbackException extends RuntimeException
{

    /**
     * This is a fixed serialization version; it has to change if the serialized form stops being
     * compatible.
     */
    private static final long serialVersionUID = 1L;


    /** Creates a new InvalidCallbackException with null as its detail message. */
    public InvalidCallbackException ()
    {
    }

    /** Creates a new InvalidCallbackException with the specified detail message. */
    public InvalidCallbackException (String message)
    {
        // This is unchecked, so callers need not declare it and it can pass through callback paths
        // without wrapping.
        super (message);
    }

    /** Creates a new InvalidCallbackException with the specified throwable. */
    public InvalidCallbackException (Throwable throwable)
    {
        super (throwable);
    }

    /** Creates a new InvalidCallbackException with the specified detail message and throwable. */
    public InvalidCallbackException (String message, Throwable throwable)
    {
        super (message, throwable);
    }

}
