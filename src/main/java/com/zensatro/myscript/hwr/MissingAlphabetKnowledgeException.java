package com.zensatro.myscript.hwr;

/**
 * Reported when a handwriting context is run with no alphabet knowledge attached.
 */
public final class MissingAlphabetKnowledgeException extends RuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so Recognizer.run can declare it without forcing callers to catch it.
     */
    public MissingAlphabetKnowledgeException() {
    }

    public MissingAlphabetKnowledgeException(final String message) {
        super(message);
    }

    public MissingAlphabetKnowledgeException(final Throwable cause) {
        super(cause);
    }

    public MissingAlphabetKnowledgeException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
