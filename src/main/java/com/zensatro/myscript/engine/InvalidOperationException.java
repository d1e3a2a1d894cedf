/*
 * Unchecked exception for an operation whose prerequisite is unmet; the constructors hand any
 * message and cause straight to RuntimeException.
 */
package com.zensatro.myscript.engine;

/**
 * Reported when the requirement for an operation was not fulfilled.
 */
public final class InvalidOperationException extends RuntimeException {
	/**
	 * A fixed serialization id keeps serialized instances of this exception readable while its
	 * shape stays unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public InvalidOperationException() {
		super();
	}

	public InvalidOperationException(final String message) {
		super(message);
	}

	public InvalidOperationException(final Throwable throwable) {
		super(throwable);
	}

	public InvalidOperationException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
