package com.zensatro.myscript.shape;

/**
 * This runtime exception is thrown by a {@linkplain ShapeDocument shape document} when calls to
 * {@link ShapeDocument#startSegment() startSegment} and {@link ShapeDocument#endSegment() endSegment} are not paired.
 */
public final class UnmatchedShapeSegmentException extends RuntimeException {

    /**
     * Creates an exception without a message.
     */
    public UnmatchedShapeSegmentException() {}

    /**
     * Creates an exception with the given message.
     */
    public UnmatchedShapeSegmentException(final String message) {
        // Unchecked, so callers of startSegment and endSegment need not declare it.
        super(message);
    }

    /**
     * Creates an exception with the given cause.
     */
    public UnmatchedShapeSegmentException(final Throwable cause) {
        // getMessage() then returns cause.toString(), or null without a cause, as
        // RuntimeException(Throwable) defines.
        super(cause);
    }

    /**
     * Creates an exception with the given message and cause.
     */
    public UnmatchedShapeSegmentException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * @exclude
     */
    private static final long serialVersionUID = 1L;

}
