package com.zensatro.myscript.hwr;

/**
 * Reported when a regular expression closes a reference that was never opened.
 */
public final class RegexUnmatchedCloseRefException extends RuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so code that parses a regular expression can throw it without a throws clause.
     */
    public RegexUnmatchedCloseRefException() {
    }

    public RegexUnmatchedCloseRefException(final String message) {
        super(message);
    }

    public RegexUnmatchedCloseRefException(final Throwable cause) {
        super(cause);
    }

    public RegexUnmatchedCloseRefException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
