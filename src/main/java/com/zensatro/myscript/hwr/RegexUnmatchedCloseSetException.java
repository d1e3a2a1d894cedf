package com.zensatro.myscript.hwr;

/**
 * Reported when a regular expression closes a character set that was never opened.
 */
public final class RegexUnmatchedCloseSetException extends RuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so code that parses a regular expression can throw it without a throws clause.
     */
    public RegexUnmatchedCloseSetException() {
    }

    public RegexUnmatchedCloseSetException(final String message) {
        super(message);
    }

    public RegexUnmatchedCloseSetException(final Throwable cause) {
        super(cause);
    }

    public RegexUnmatchedCloseSetException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
