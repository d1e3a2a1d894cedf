/*
 * Distinct from java.lang.OutOfMemoryError: this is a RuntimeException declared by the input
 * create methods, with constructors that just forward message and cause.
 */
package com.zensatro.myscript.engine;

/**
 * Reported when no more memory can be allocated.
 */
public final class OutOfMemoryException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public OutOfMemoryException() {
		super();
	}

	public OutOfMemoryException(final String message) {
		super(message);
	}

	public OutOfMemoryException(final Throwable throwable) {
		super(throwable);
	}

	public OutOfMemoryException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
