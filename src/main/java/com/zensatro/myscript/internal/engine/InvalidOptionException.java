package com.zensatro.myscript.internal.engine;

/**
 * An unchecked exception that indicates an invalid option.
 */

public final class InvalidOptionException extends RuntimeException
{

    /**
     * This is a fixed serialization version; it has to change if the serialized form stops being
     * compatible.
     */
    private static final long serialVersionUID = 1L;


    /** Creates a new InvalidOptionException with null as its detail message. */
    public InvalidOptionException ()
    {
    }

    /** Creates a new InvalidOptionException with the specified detail message. */
    public InvalidOptionException (String message)
    {
        // This is unchecked, so code that validates options can throw it without a throws clause.
        super (message);
    }

    /** Creates a new InvalidOptionException with the specified throwable. */
    public InvalidOptionException (Throwable throwable)
    {
        super (throwable);
    }

    /** Creates a new InvalidOptionException with the specified detail message and throwable. */
    public InvalidOptionException (String message, Throwable throwable)
    {
        super (message, throwable);
    }

}
