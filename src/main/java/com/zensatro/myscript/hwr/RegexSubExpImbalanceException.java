package com.zensatro.myscript.hwr;

/**
 * Reported when a regular expression has unbalanced sub-expression parentheses.
 */
public final class RegexSubExpImbalanceException extends RuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so code that parses a regular expression can throw it without a throws clause.
     */
    public RegexSubExpImbalanceException() {
    }

    public RegexSubExpImbalanceException(final String message) {
        super(message);
    }

    public RegexSubExpImbalanceException(final Throwable cause) {
        super(cause);
    }

    public RegexSubExpImbalanceException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
