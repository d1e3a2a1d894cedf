/*
 * Wraps the native clear function of a target's input interface. It passes the engine and target
 * handles plus a keepMemory flag, and calls Library.getError for the engine when the native call
 * returns false.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidOperationException;

public class IInputInvoker {

	// INTERFACE

	private final static int IFACE = VO_ENGINE_I.VO_IInput.getValue();

	// METHODS

	private static final int CLEAR = 0;

	public final void clear(EngineObject target, boolean keepMemory) throws NullPointerException,
		IllegalStateException, InvalidOperationException {
		// CHECK OBJECT
		if (target == null) throw new NullPointerException("invalid target: null is not allowed");
		// GET OPAQUE POINTERS
		final Engine engine = target.getEngine();
		final long $engine = engine.getNativeReference();
		final long $target = target.getNativeReference();
		// GET ENGINE INTERFACE
		final long iface = Library.getInterface($engine, $target, IFACE);
		// SET PARAMETERS
		final ClearParameters parameters = new ClearParameters();
		parameters.engine.set($engine);
		parameters.target.set($target);
		// The boolean is sent as an unsigned byte: true becomes 1 and false becomes 0.
		parameters.keepMemory.set(keepMemory ? 1 : 0);
		// CALL FUNCTION
		if (!Library.invokeBooleanInterfaceFunction($engine, iface, CLEAR, parameters)) {
			Library.getError($engine);
		}
	}

	/**
	 * Holds the values for the native clear function: two handles and the flag byte.
	 */
	private static final class ClearParameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final UInt8 keepMemory = new UInt8();

		public ClearParameters() {
		}
	}

	// END OF INTERFACE

}
