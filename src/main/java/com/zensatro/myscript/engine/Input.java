/*
 * Abstract base for engine inputs. clear is implemented by forwarding to one static IInputInvoker
 * shared by all instances, passing the instance itself.
 */
package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.IInputInvoker;

public abstract class Input extends EngineObject implements IInput {
	private final static IInputInvoker inputInvoker = new IInputInvoker();

	@Override
	public final void clear(boolean recursive) throws IllegalStateException {
		inputInvoker.clear(this, recursive);
	}

	protected Input(Engine parent, long reference) throws NullPointerException, IllegalArgumentException {
		super(parent, reference);
	}
}
