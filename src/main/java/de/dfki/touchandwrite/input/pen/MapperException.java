/*
 * Checked exception for mapping failures, constructible only inside this package.
 */
package de.dfki.touchandwrite.input.pen;

public class MapperException extends Exception
{

	private static final long serialVersionUID = 1L;

	MapperException(String msg) {
		super(msg);
	}
}
