package com.zensatro.myscript.hwr;

/**
 * Reported when a regular expression opens a character set that is never closed.
 */
public final class RegexUnmatchedOpenSetException extends RuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so methods can throw it without declaring it; the four constructors match those
     * of RuntimeException.
     */
    public RegexUnmatchedOpenSetException() {
    }

    public RegexUnmatchedOpenSetException(final String message) {
        super(message);
    }

    public RegexUnmatchedOpenSetException(final Throwable cause) {
        super(cause);
    }

    public RegexUnmatchedOpenSetException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
