package com.zensatro.myscript.engine;

/**
 * Reported when a resource needs to be compiled to be used.
 */
public final class NotCompiledException extends RuntimeException {
	/**
	 * Unchecked; raised when a resource must be compiled before it can be used.
	 */
	private static final long serialVersionUID = 1L;

	public NotCompiledException() {
		super();
	}

	public NotCompiledException(final String message) {
		super(message);
	}

	public NotCompiledException(final Throwable throwable) {
		super(throwable);
	}

	public NotCompiledException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
