/*
 * Unchecked exception for data that ends too early; the constructors keep no state of their own
 * and only pass message and cause to RuntimeException.
 */
package com.zensatro.myscript.engine;

/**
 * Reported when the end of data has been reached prematurely.
 */
public final class PrematureEndOfDataException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public PrematureEndOfDataException() {
		super();
	}

	public PrematureEndOfDataException(final String message) {
		super(message);
	}

	public PrematureEndOfDataException(final Throwable throwable) {
		super(throwable);
	}

	public PrematureEndOfDataException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
