package com.zensatro.myscript.engine;

/**
 * An unsupported serialization exception thrown when a serialization is not supported.
 *
 */
public final class UnsupportedSerializationException extends RuntimeException {

    // ---[ Private attributes ]---

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    // ---[ Public constructors ]---

    /**
     * The default constructor.
     */
    public UnsupportedSerializationException() {
    }

    /**
     * A custom constructor.
     *
     * @param message
     *            the exception details
     */
    public UnsupportedSerializationException(final String message) {
        // Unchecked, so methods such as Archive.attach can list it without forcing callers to
        // catch it.
        super(message);
    }

    /**
     * A custom constructor.
     *
     * @param cause
     *            the initial cause
     */
    public UnsupportedSerializationException(final Throwable cause) {
        // The detail message is taken from the cause's toString(), or stays null when the cause is
        // null.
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
    public UnsupportedSerializationException(final String message, final Throwable cause) {
        // Keeps both the explicit message and the chained cause.
        super(message, cause);
    }
}
