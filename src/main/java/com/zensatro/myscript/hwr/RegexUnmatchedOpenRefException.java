package com.zensatro.myscript.hwr;

/**
 * Reported when a regular expression opens a reference that is never closed.
 */
public final class RegexUnmatchedOpenRefException extends RuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so code that parses a regular expression can throw it without a throws clause.
     */
    public RegexUnmatchedOpenRefException() {
    }

    public RegexUnmatchedOpenRefException(final String message) {
        super(message);
    }

    public RegexUnmatchedOpenRefException(final Throwable cause) {
        super(cause);
    }

    public RegexUnmatchedOpenRefException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
