package com.zensatro.myscript.shape;

/**
 * This runtime exception is thrown by an {@linkplain ShapeBeautifier shape beautifier} when no shape knowledge can be
 * found during a beautification process.
 */
public final class MissingShapeKnowledgeException extends RuntimeException {
    
    //$DEEPCODE_OFF$
    
    /**
     * Constructor that creates an empty new {@link MissingShapeKnowledgeException MissingShapeKnowledgeException}
     * instance.
     */
    public MissingShapeKnowledgeException() {}

    /**
     * Constructor that creates a new {@link MissingShapeKnowledgeException MissingShapeKnowledgeException} instance
     * using the given error message.
     *
     * @param message
     *            the error message to use.
     *
     * @see #getMessage
     */
    public MissingShapeKnowledgeException(final String message) {
        // The message is passed unchanged to RuntimeException and is returned by getMessage.
        super(message);
    }

    /**
     * Constructor that creates a new {@link MissingShapeKnowledgeException MissingShapeKnowledgeException} instance
     * using the given cause. The error message is composed using the cause.
     *
     * @param cause
     *            the cause of the exception to use.
     *
     * @see #getMessage
     */
    public MissingShapeKnowledgeException(final Throwable cause) {
        // With only a cause, RuntimeException builds the message from the cause's toString, or
        // leaves it null when the cause is null.
        super(cause);
    }

    /**
     * Constructor that creates a new {@link MissingShapeKnowledgeException MissingShapeKnowledgeException} instance
     * using the given error message and cause.
     *
     * @param message
     *            the error message to use.
     * @param cause
     *            the cause of the exception to use.
     *
     * @see #getMessage
     */
    public MissingShapeKnowledgeException(final String message, final Throwable cause) {
        // Both values are kept as given; a null cause is accepted and simply leaves getCause
        // returning null.
        super(message, cause);
    }
    
    //$DEEPCODE_ON$
    
    /**
     * @exclude
     */
    private static final long serialVersionUID = 1L;

}
