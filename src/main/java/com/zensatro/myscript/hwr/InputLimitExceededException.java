package com.zensatro.myscript.hwr;

/**
 * Reported when the input is larger than the supported size.
 */
public final class InputLimitExceededException extends RuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so Recognizer.run can declare it without forcing callers to catch it.
     */
    public InputLimitExceededException() {
    }

    public InputLimitExceededException(final String message) {
        super(message);
    }

    public InputLimitExceededException(final Throwable cause) {
        super(cause);
    }

    public InputLimitExceededException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
