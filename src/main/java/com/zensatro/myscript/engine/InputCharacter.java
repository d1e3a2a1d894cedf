/*
 * Wraps an engine input character. create asks the engine for a new object and wraps the returned
 * long reference. clear and both addAlternate forms forward to one static IInputCharacterInvoker,
 * passing this first. Alternates are given as a String or as Charset plus bytes, each with a float
 * probability.
 */
package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.IInputCharacterInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.VO_ENGINE_T;

public final class InputCharacter extends EngineObject {
	private final static IInputCharacterInvoker inputCharacterInvoker = new IInputCharacterInvoker();

	public final static InputCharacter create(Engine engine) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {
		// Checked before engine.getNativeReference() is called, so a null engine fails with this
		// message rather than a bare NullPointerException.
		if (engine == null) {
			throw new NullPointerException("invalid parent engine: null is not allowed");
		}
		// The object kind comes from VO_ENGINE_T.VO_InputCharacter, and the returned reference
		// goes to EngineObject through the package-private constructor.
		return new InputCharacter(engine, Library.createObject(engine.getNativeReference(), VO_ENGINE_T.VO_InputCharacter.getValue()));
	}

	public final void clear() throws IllegalStateException {
		inputCharacterInvoker.clear(this);
	}

	public final void addAlternate(String alternate, float probability) throws IllegalStateException,
			NullPointerException, IllegalArgumentException, InvalidOperationException {
		inputCharacterInvoker.addAlternate(this, alternate, probability);
	}

	public final void addAlternate(Charset charset, byte[] alternate, float probability) throws IllegalStateException, NullPointerException, IllegalArgumentException,
			InvalidOperationException {
		inputCharacterInvoker.addAlternate(this, charset, alternate, probability);
	}

	// package-protected constructor (not meant to be instantiable outside of the package)
	InputCharacter(Engine parent, long reference) throws NullPointerException, IllegalArgumentException {
		super(parent, reference);
	}
}
