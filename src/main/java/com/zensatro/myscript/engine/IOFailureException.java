/*
 * Unchecked failure type, since it extends RuntimeException; its four constructors take nothing, a
 * message, a cause, or both, and hand them straight to the superclass.
 */
package com.zensatro.myscript.engine;

public final class IOFailureException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public IOFailureException() {
	}

	public IOFailureException(String message) {
		super(message);
	}

	public IOFailureException(Throwable cause) {
		super(cause);
	}

	public IOFailureException(String message, Throwable cause) {
		super(message, cause);
	}
}
