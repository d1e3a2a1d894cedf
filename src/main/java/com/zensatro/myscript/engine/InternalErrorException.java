/*
 * Unchecked exception for an internal error; its four constructors only forward an optional
 * message and cause to RuntimeException, so callers need not declare it.
 */
package com.zensatro.myscript.engine;

/**
 * Reported when an internal error has occurred.
 */
public final class InternalErrorException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public InternalErrorException() {
		super();
	}

	public InternalErrorException(final String message) {
		super(message);
	}

	public InternalErrorException(final Throwable throwable) {
		super(throwable);
	}

	public InternalErrorException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
