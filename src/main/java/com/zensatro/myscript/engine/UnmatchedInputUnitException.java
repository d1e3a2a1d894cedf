package com.zensatro.myscript.engine;

/**
 * Reported when an input unit does not match another input unit.
 */
public final class UnmatchedInputUnitException extends RuntimeException {
	/**
	 * Unchecked; raised by endInputUnit when the unit is not the latest one started.
	 */
	private static final long serialVersionUID = 1L;

	public UnmatchedInputUnitException() {
		super();
	}

	public UnmatchedInputUnitException(final String message) {
		super(message);
	}

	public UnmatchedInputUnitException(final Throwable throwable) {
		super(throwable);
	}

	public UnmatchedInputUnitException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
