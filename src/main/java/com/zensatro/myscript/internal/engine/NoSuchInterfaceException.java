package com.zensatro.myscript.internal.engine;

/**
 * Exception thrown when the specified interface does not exist.
 * 
 * 
 */
public final class NoSuchInterfaceException extends RuntimeException {
    
    /**
     * Unchecked, like the other engine exceptions.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Default constructor.
     */
    public NoSuchInterfaceException() {
        // Raised by interface lookups when the id has no matching interface.
        super();
    }
    
    /**
     * Constructor specifying an error message.
     * 
     * @param message
     *            the detail message.
     */
    public NoSuchInterfaceException(String message) {
        super(message);
    }
    
    /**
     * Constructor specifying the cause of the exception.
     * 
     * @param cause
     *            of the exception.
     */
    public NoSuchInterfaceException(Throwable cause) {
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
    public NoSuchInterfaceException(String message, Throwable cause) {
        super(message, cause);
    }
    
}
