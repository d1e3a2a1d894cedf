/*
 * Unchecked exception for an unsupported version; like its sibling exceptions it carries no fields
 * of its own, only the message and cause given to RuntimeException.
 */
package com.zensatro.myscript.engine;

/**
 * Reported when a version is not supported.
 */
public final class InvalidVersionException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public InvalidVersionException() {
		super();
	}

	public InvalidVersionException(final String message) {
		super(message);
	}

	public InvalidVersionException(final Throwable throwable) {
		super(throwable);
	}

	public InvalidVersionException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
