/*
 * Unchecked exception declared by the input create methods when too many input units exist; its
 * constructors forward only a message and cause.
 */
package com.zensatro.myscript.engine;

/**
 * Reported when a limitation has been exceeded.
 */
public final class LimitExceededException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public LimitExceededException() {
		super();
	}

	public LimitExceededException(final String message) {
		super(message);
	}

	public LimitExceededException(final Throwable throwable) {
		super(throwable);
	}

	public LimitExceededException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
