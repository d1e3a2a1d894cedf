package com.zensatro.myscript.internal.engine;

/**
 * Exception thrown when a specified property is invalid.
 * <p>
 * 
 */
public final class NoSuchPropertyException extends RuntimeException {
    
    /**
     * Unchecked, like the other engine exceptions.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Default constructor.
     */
    public NoSuchPropertyException() {
        // Raised by the property getters and setters for an unknown property id.
        super();
    }
    
    /**
     * Constructor specifying an error message.
     * 
     * @param message
     *            the detail message.
     */
    public NoSuchPropertyException(String message) {
        super(message);
    }
    
    /**
     * Constructor specifying the cause of the exception.
     * 
     * @param cause
     *            of the exception.
     */
    public NoSuchPropertyException(Throwable cause) {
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
    public NoSuchPropertyException(String message, Throwable cause) {
        super(message, cause);
    }
    
}
