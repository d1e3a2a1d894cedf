/*
 * Unchecked exception whose four constructors pass the message and cause straight to
 * RuntimeException; it holds no state of its own.
 */
package com.zensatro.myscript.internal.engine;

public final class TypeNotConcreteException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public TypeNotConcreteException() {
		super();
	}
	
	public TypeNotConcreteException(String pString) {
		super(pString);
	}
	
	public TypeNotConcreteException(Throwable pThrowable) {
		super(pThrowable);
	}
	
	public TypeNotConcreteException(String pString, Throwable pThrowable) {
		super(pString, pThrowable);
	}
}
