/*
 * Unchecked exception for a forbidden modification attempt; it adds no fields, and each of its
 * four constructors hands an optional message and cause directly to RuntimeException.
 */
package com.zensatro.myscript.engine;

/**
 * Reported if the attempted modification operation is forbidden.
 */
public final class ModificationAccessDeniedException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ModificationAccessDeniedException() {
		super();
	}

	public ModificationAccessDeniedException(final String message) {
		super(message);
	}

	public ModificationAccessDeniedException(final Throwable throwable) {
		super(throwable);
	}

	public ModificationAccessDeniedException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
