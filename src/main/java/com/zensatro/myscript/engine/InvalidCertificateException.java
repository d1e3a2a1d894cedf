/*
 * Unchecked exception signalling a rejected certificate; being a RuntimeException it needs no
 * throws clause, and each constructor only passes its optional message and cause upward.
 */
package com.zensatro.myscript.engine;

/**
 * Reported if the certificate is invalid.
 */
public final class InvalidCertificateException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public InvalidCertificateException() {
		super();
	}

	public InvalidCertificateException(final String message) {
		super(message);
	}

	public InvalidCertificateException(final Throwable throwable) {
		super(throwable);
	}

	public InvalidCertificateException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}
