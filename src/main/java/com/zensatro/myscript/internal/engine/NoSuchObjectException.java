package com.zensatro.myscript.internal.engine;

/**
 * Exception thrown when a specified object is invalid.
 * <p>
 * 
 */
public final class NoSuchObjectException extends RuntimeException {
    
    /**
     * Unchecked, like the other engine exceptions.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Default constructor.
     */
    public NoSuchObjectException() {
        // Raised when an object handle is unknown to its engine.
        super();
    }
    
    /**
     * Constructor specifying an error message.
     * 
     * @param message
     *            the detail message.
     */
    public NoSuchObjectException(String message) {
        super(message);
    }
    
    /**
     * Constructor specifying the cause of the exception.
     * 
     * @param cause
     *            of the exception.
     */
    public NoSuchObjectException(Throwable cause) {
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
    public NoSuchObjectException(String message, Throwable cause) {
        super(message, cause);
    }
    
}
