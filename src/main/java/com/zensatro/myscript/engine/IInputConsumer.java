/*
 * Declares an input that reads from another IInput set as its source, with a clear taking a
 * recursive flag.
 */
package com.zensatro.myscript.engine;

public interface IInputConsumer extends IInput {
	void clear(boolean recursive);

	void setSource(IInput source) throws IllegalStateException, InvalidObjectException;

	IInput getSource() throws IllegalStateException, LimitExceededException;
}
