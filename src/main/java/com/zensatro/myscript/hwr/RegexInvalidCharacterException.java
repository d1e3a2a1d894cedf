package com.zensatro.myscript.hwr;

/**
 * Reported when a regular expression contains an invalid character.
 */
public final class RegexInvalidCharacterException extends RuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so code that parses a regular expression can throw it without a throws clause.
     */
    public RegexInvalidCharacterException() {
    }

    public RegexInvalidCharacterException(final String message) {
        super(message);
    }

    public RegexInvalidCharacterException(final Throwable cause) {
        super(cause);
    }

    public RegexInvalidCharacterException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
