/*
 * Unchecked exception raised on a write to a read-only property; it needs no throws clause and its
 * constructors forward only message and cause.
 */
package com.zensatro.myscript.engine;

/**
 * Reported when trying to write a read-only property.
 */
public final class ReadOnlyPropertyException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ReadOnlyPropertyException() {
		super();
	}

	public ReadOnlyPropertyException(final String message) {
		super(message);
	}

	public ReadOnlyPropertyException(final Throwable throwable) {
		super(throwable);
	}

	public ReadOnlyPropertyException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
