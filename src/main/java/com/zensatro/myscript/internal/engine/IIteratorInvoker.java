package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidOperationException;

import java.util.NoSuchElementException;

/**
 * Java side of the engine's IIterator interface (IS_AT_END, NEXT); the invokers of
 * derived iterator interfaces extend it and use the slots that follow.
 */
public class IIteratorInvoker {

	// INTERFACE

	private final static int IFACE = VO_ENGINE_I.VO_IIterator.getValue();

	// METHODS

	private static final int IS_AT_END = 0;

	/**
	 * Derived iterator invokers number their own functions from 2, so these two indices must stay
	 * fixed.
	 */
	private static final int NEXT = 1;

	/**
	 * Asks the engine whether the iterator has passed its last element. Only a result of exactly 1
	 * yields true. A result of -1 goes to Library.getError first.
	 */
	public final boolean isAtEnd(EngineObject target) throws NullPointerException, IllegalStateException,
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
		final TargetParameters parameters = new TargetParameters();
		parameters.engine.set($engine);
		parameters.target.set($target);
		// CALL FUNCTION: -1 on failure, 1 at the end, any other value not at the end
		final int result = Library.invokeIntInterfaceFunction($engine, iface, IS_AT_END, parameters);
		if (result == -1) {
			Library.getError($engine);
		}
		return result == 1;
	}

	/**
	 * Advances the target by one element. Any false return goes to Library.getError; past the end
	 * the engine reports VO_NO_SUCH_ELEMENT.
	 */
	public final void next(EngineObject target) throws NullPointerException, IllegalStateException,
		InvalidOperationException, NoSuchElementException {
		// CHECK OBJECT
		if (target == null) throw new NullPointerException("invalid target: null is not allowed");
		// GET OPAQUE POINTERS
		final Engine engine = target.getEngine();
		final long $engine = engine.getNativeReference();
		final long $target = target.getNativeReference();
		// GET ENGINE INTERFACE
		final long iface = Library.getInterface($engine, $target, IFACE);
		// SET PARAMETERS
		final TargetParameters parameters = new TargetParameters();
		parameters.engine.set($engine);
		parameters.target.set($target);
		// CALL FUNCTION: at the end the engine reports VO_NO_SUCH_ELEMENT
		if (!Library.invokeBooleanInterfaceFunction($engine, iface, NEXT, parameters)) {
			Library.getError($engine);
		}
	}

	/**
	 * Both iterator functions take only the engine and target references.
	 */
	private static final class TargetParameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();

		public TargetParameters() {
		}
	}

	// END OF INTERFACE

}
