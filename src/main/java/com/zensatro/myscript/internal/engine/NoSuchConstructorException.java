package com.zensatro.myscript.internal.engine;

/**
 * Exception thrown when a specified constructable is invalid.
 * <p>
 * 
 */
public final class NoSuchConstructorException extends RuntimeException {
    
    /**
     * Exceptions here are unchecked, so they can pass through the native wrappers without being
     * declared.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Default constructor.
     */
    public NoSuchConstructorException() {
        // Raised when no constructor matches the initializer given to createObject.
        super();
    }
    
    /**
     * Constructor specifying an error message.
     * 
     * @param message
     *            the detail message.
     */
    public NoSuchConstructorException(String message) {
        super(message);
    }
    
    /**
     * Constructor specifying the cause of the exception.
     * 
     * @param cause
     *            of the exception.
     */
    public NoSuchConstructorException(Throwable cause) {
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
    public NoSuchConstructorException(String message, Throwable cause) {
        super(message, cause);
    }
    
}
