/*
 * Unchecked exception for an unusable argument object, declared by addCharacter and
 * addString(Charset, byte[]); the constructors add no state and forward message and cause
 * unchanged.
 */
package com.zensatro.myscript.engine;

/**
 * Reported when an invalid object is passed as argument.
 */
public final class InvalidObjectException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public InvalidObjectException() {
		super();
	}

	public InvalidObjectException(final String message) {
		super(message);
	}

	public InvalidObjectException(final Throwable throwable) {
		super(throwable);
	}

	public InvalidObjectException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
