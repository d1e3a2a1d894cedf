package com.zensatro.myscript.hwr;

/**
 * A character stroke limit exceeded exception indicating that a given stroke input is larger than
 * the supported size.
 *
 *
 */
public final class CharStrokeLimitExceededException extends RuntimeException {

    // ---[ Private attributes ]---

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    // ---[ Public constructors ]---

    /**
     * The default constructor.
     */
    public CharStrokeLimitExceededException() {
    }

    /**
     * A custom constructor.
     *
     * @param message
     *            the exception details
     */
    public CharStrokeLimitExceededException(final String message) {
        // Unchecked, so a run method can throw it whether or not it is listed in its throws
        // clause.
        super(message);
    }

    /**
     * A custom constructor.
     *
     * @param cause
     *            the initial cause
     */
    public CharStrokeLimitExceededException(final Throwable cause) {
        // The detail message comes from the cause's toString(), or is null when the cause is null.
        super(cause);
    }

    /**
     * A custom constructor.
     *
     * @param message
     *            the exception details
     * @param cause
     *            the initial cause
     */
    public CharStrokeLimitExceededException(final String message, final Throwable cause) {
        // Keeps both the explicit message and the chained cause.
        super(message, cause);
    }
}
