/*
 * Wraps the native input-consumer interface of a target. clear resets the target under a
 * keepMemory flag, setSource attaches an IInput as its source, and getSource returns the current
 * source as a Java wrapper. All three follow the same path: null-check the target, take the engine
 * and target handles, look up the IFACE interface on the target, fill a new parameter object, and
 * invoke a numbered native function. When that function signals failure, they call
 * Library.getError for the engine.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IInput;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;

public final class IInputConsumerInvoker {

	// INTERFACE

	private final static int IFACE = VO_ENGINE_I.VO_IInputConsumer.getValue();

	// METHODS

	private static final int CLEAR = 0;

	public final void clear(EngineObject target, boolean keepMemory) throws NullPointerException, IllegalStateException,
		InvalidOperationException {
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
		// The flag is sent as an unsigned byte: true becomes 1 and false becomes 0.
		parameters.keepMemory.set(keepMemory ? 1 : 0);
		// CALL FUNCTION
		if (!Library.invokeBooleanInterfaceFunction($engine, iface, CLEAR, parameters)) {
			Library.getError($engine);
		}
	}

	/**
	 * Holds the same two handles as the other calls, plus the keepMemory byte.
	 */
	private static final class ClearParameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final UInt8 keepMemory = new UInt8();

		public ClearParameters() {
		}
	}

	private static final int SET_SOURCE = 1;

	public final void setSource(EngineObject target, IInput source) throws NullPointerException,
		IllegalStateException, InvalidObjectException, InvalidOperationException {
		// CHECK OBJECT
		if (target == null) throw new NullPointerException("invalid target: null is not allowed");
		// GET OPAQUE POINTERS
		final Engine engine = target.getEngine();
		final long $engine = engine.getNativeReference();
		final long $target = target.getNativeReference();
		// GET ENGINE INTERFACE
		final long iface = Library.getInterface($engine, $target, IFACE);
		// SET PARAMETERS
		final SetSourceParameters parameters = new SetSourceParameters();
		parameters.engine.set($engine);
		parameters.target.set($target);
		// A null source is not rejected; the call still goes out, with the source field left as it
		// was constructed.
		if (source != null) {
			final long $source = source.getNativeReference();
			// Only a non-null source goes through Library.checkEngine together with the target.
			Library.checkEngine(target, source);
			parameters.source.set($source);
		}
		// CALL FUNCTION
		if (!Library.invokeBooleanInterfaceFunction($engine, iface, SET_SOURCE, parameters)) {
			Library.getError($engine);
		}
	}

	private static final class SetSourceParameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final OpaquePointer source = new OpaquePointer();

		public SetSourceParameters() {
		}
	}

	/**
	 * Unlike functions 0 and 1, this one returns a long handle through invokeLongInterfaceFunction
	 * instead of a boolean.
	 */
	private static final int GET_SOURCE = 2;

	public final IInput getSource(EngineObject target) throws NullPointerException, IllegalStateException,
		InvalidOperationException, LimitExceededException {
		// CHECK OBJECT
		if (target == null) throw new NullPointerException("invalid target: null is not allowed");
		// GET OPAQUE POINTERS
		final Engine engine = target.getEngine();
		final long $engine = engine.getNativeReference();
		final long $target = target.getNativeReference();
		// GET ENGINE INTERFACE
		final long iface = Library.getInterface($engine, $target, IFACE);
		// SET PARAMETERS
		final GetSourceParameters parameters = new GetSourceParameters();
		parameters.engine.set($engine);
		parameters.target.set($target);
		// CALL FUNCTION
		final long $source = Library.invokeLongInterfaceFunction($engine, iface, GET_SOURCE, parameters);
		// -1 is the failure value of the long call, and 0 means there is no source, so null is
		// returned. Any other handle is wrapped by EngineObjectFactory using the type the engine
		// reports for it, then cast to IInput.
		if ($source == -1) {
			Library.getError($engine);
		}
		// CHECK RESULT
		if ($source == 0) return null;
		// CREATE AND RETURN SOURCE
		return (IInput) EngineObjectFactory.create(engine, Library.getType($engine, $source), $source);
	}

	/**
	 * Holds only the two handles, since getSource takes no other input.
	 */
	private static final class GetSourceParameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();

		public GetSourceParameters() {
		}
	}

	// END OF INTERFACE

}
