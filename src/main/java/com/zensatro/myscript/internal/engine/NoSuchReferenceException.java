package com.zensatro.myscript.internal.engine;

/**
 * Exception thrown when a reference is invalid.
 * <p>
 * 
 */
public final class NoSuchReferenceException extends RuntimeException {
    
    /**
     * Unchecked, like the other engine exceptions.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Default constructor.
     */
    public NoSuchReferenceException() {
        // Raised when a reference is invalid.
        super();
    }
    
    /**
     * Constructor specifying an error message.
     * 
     * @param message
     *            the detail message.
     */
    public NoSuchReferenceException(String message) {
        super(message);
    }
    
    /**
     * Constructor specifying the cause of the exception.
     * 
     * @param cause
     *            of the exception.
     */
    public NoSuchReferenceException(Throwable cause) {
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
    public NoSuchReferenceException(String message, Throwable cause) {
        super(message, cause);
    }
    
}
