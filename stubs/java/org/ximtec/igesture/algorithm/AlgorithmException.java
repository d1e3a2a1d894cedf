// Stands in for iGesture's AlgorithmException (not served by any registry): a recognition
// algorithm could not be created or set up.
package org.ximtec.igesture.algorithm;

public class AlgorithmException extends Exception {

	private static final long serialVersionUID = 1L;

	public AlgorithmException(String message, Throwable cause) {
		super(message, cause);
	}
}
