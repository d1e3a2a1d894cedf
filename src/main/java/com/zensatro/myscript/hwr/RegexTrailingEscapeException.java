package com.zensatro.myscript.hwr;

/**
 * Reported when a regular expression ends with an escape character.
 */
public final class RegexTrailingEscapeException extends RuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so code that parses a regular expression can throw it without a throws clause.
     */
    public RegexTrailingEscapeException() {
    }

    public RegexTrailingEscapeException(final String message) {
        super(message);
    }

    public RegexTrailingEscapeException(final Throwable cause) {
        super(cause);
    }

    public RegexTrailingEscapeException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
