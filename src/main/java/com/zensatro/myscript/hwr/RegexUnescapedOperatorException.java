package com.zensatro.myscript.hwr;

/**
 * Reported when a regular expression uses an operator character that should be escaped.
 */
public final class RegexUnescapedOperatorException extends RuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so code that parses a regular expression can throw it without a throws clause.
     */
    public RegexUnescapedOperatorException() {
    }

    public RegexUnescapedOperatorException(final String message) {
        super(message);
    }

    public RegexUnescapedOperatorException(final Throwable cause) {
        super(cause);
    }

    public RegexUnescapedOperatorException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
