package com.zensatro.myscript.internal.engine;

/**
 * Exception thrown when the specified type is invalid.
 * 
 * 
 */
public final class NoSuchTypeException extends RuntimeException {
    
    /**
     * Unchecked, like the other engine exceptions.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Default constructor.
     */
    public NoSuchTypeException() {
        // Raised when a type id is invalid.
        super();
    }
    
    /**
     * Constructor specifying an error message.
     * 
     * @param message
     *            the detail message.
     */
    public NoSuchTypeException(String message) {
        super(message);
    }
    
    /**
     * Constructor specifying the cause of the exception.
     * 
     * @param cause
     *            of the exception.
     */
    public NoSuchTypeException(Throwable cause) {
        super(cause);
    }
    
    /**
     * Constructor specifying an error message and a cause.
     * 
     * @param message
     *            the detail message.
     * @param cause
     *            of the exception.
     */
    public NoSuchTypeException(String message, Throwable cause) {
        super(message, cause);
    }
    
}
