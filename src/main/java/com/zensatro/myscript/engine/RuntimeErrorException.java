/*
 * Unchecked exception for a run-time error; it adds nothing beyond the message and cause its
 * constructors pass to RuntimeException.
 */
package com.zensatro.myscript.engine;

/**
 * Reported when a run-time error has occurred.
 */
public final class RuntimeErrorException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public RuntimeErrorException() {
		super();
	}

	public RuntimeErrorException(final String message) {
		super(message);
	}

	public RuntimeErrorException(final Throwable throwable) {
		super(throwable);
	}

	public RuntimeErrorException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
