package com.zensatro.myscript.internal.engine;

/**
 * Exception thrown when the specified engine is invalid.
 * 
 * 
 */
public final class NoSuchEngineException extends RuntimeException {
    
    /**
     * Unchecked, like the other engine exceptions.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Default constructor.
     */
    public NoSuchEngineException() {
        // Raised when an engine handle is invalid.
        super();
    }
    
    /**
     * Constructor specifying an error message.
     * 
     * @param message
     *            the detail message.
     */
    public NoSuchEngineException(String message) {
        super(message);
    }
    
    /**
     * Constructor specifying the cause of the exception.
     * 
     * @param cause
     *            of the exception.
     */
    public NoSuchEngineException(Throwable cause) {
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
    public NoSuchEngineException(String message, Throwable cause) {
        super(message, cause);
    }
    
}
