package com.zensatro.myscript.hwr;

/**
 * Reported when a handwriting context is run with no input source set.
 */
public final class MissingSourceException extends RuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so Recognizer.run can declare it without forcing callers to catch it.
     */
    public MissingSourceException() {
    }

    public MissingSourceException(final String message) {
        super(message);
    }

    public MissingSourceException(final Throwable cause) {
        super(cause);
    }

    public MissingSourceException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
