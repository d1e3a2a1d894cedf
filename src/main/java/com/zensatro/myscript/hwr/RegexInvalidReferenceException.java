package com.zensatro.myscript.hwr;

/**
 * Reported when a regular expression refers to an unknown resource.
 */
public final class RegexInvalidReferenceException extends RuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so code that resolves regular expression references can throw it without a throws
     * clause.
     */
    public RegexInvalidReferenceException() {
    }

    public RegexInvalidReferenceException(final String message) {
        super(message);
    }

    public RegexInvalidReferenceException(final Throwable cause) {
        super(cause);
    }

    public RegexInvalidReferenceException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
