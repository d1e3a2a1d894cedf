/*
 * Wraps the native character-input interface. clear empties a target, and the two addAlternate
 * overloads add a candidate word with a probability: one takes a Java String and encodes it as
 * UTF-8, the other takes bytes already encoded in a given charset. Each call checks its arguments
 * in Java, turns the engine and target into native handles, looks up the IFACE interface on the
 * target, packs the values into a fresh parameter object and invokes one numbered function. A
 * false result leads to Library.getError for that engine.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;

import java.io.UnsupportedEncodingException;

/**
 * Has no instance fields, so one instance can serve any number of targets and calls.
 */
public final class IInputCharacterInvoker {

	// INTERFACE

	private final static int IFACE = VO_ENGINE_I.VO_IInputCharacter.getValue();

	// METHODS

	private static final int CLEAR = 0;

	public final void clear(EngineObject target) throws NullPointerException, IllegalStateException,
		InvalidOperationException {
		// CHECK OBJECT
		if (target == null) throw new NullPointerException("invalid target: null is not allowed");
		// GET OPAQUE POINTERS
		final Engine engine = target.getEngine();
		// The engine handle comes from the target's own engine, so the interface lookup and the
		// call below run against the engine that owns the target.
		final long $engine = engine.getNativeReference();
		final long $target = target.getNativeReference();
		// GET ENGINE INTERFACE
		final long iface = Library.getInterface($engine, $target, IFACE);
		// SET PARAMETERS
		final ClearParameters parameters = new ClearParameters();
		parameters.engine.set($engine);
		parameters.target.set($target);
		// CALL FUNCTION
		if (!Library.invokeBooleanInterfaceFunction($engine, iface, CLEAR, parameters)) {
			// Reached only when the native function returns false; the error is fetched through
			// the engine handle, not the target handle.
			Library.getError($engine);
		}
	}

	/**
	 * Holds the two handles the native clear function receives, filled just before the call.
	 */
	private static final class ClearParameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();

		ClearParameters() {
		}
	}

	/**
	 * Both addAlternate overloads use this function number and AddAlternateParameters; they differ
	 * in how the bytes are produced and in whether charset is filled.
	 */
	private static final int ADD_ALTERNATE = 1;

	public final void addAlternate(EngineObject target, String str, float probability) throws IllegalStateException,
		NullPointerException, IllegalArgumentException, InvalidOperationException {
		// CHECK OBJECT
		if (target == null) throw new NullPointerException("invalid target: null is not allowed");
		// CHECK STRING
		if (str == null) throw new NullPointerException("invalid word: null is not allowed");
		// Emptiness is judged on chars here: "a" passes, while "" is rejected before any native
		// work.
		if (str.length() == 0) throw new IllegalArgumentException("invalid word: empty string is not allowed");
		// CHECK PROBABILITY
		if (Float.isNaN(probability)) throw new IllegalArgumentException("invalid probability: NaN is not allowed");
		// NaN is tested first because every comparison with NaN is false, so the range test below
		// would let it through.
		if (Float.isInfinite(probability))
			throw new IllegalArgumentException("invalid probability: infinitely large magnitude is not allowed");
		// Both bounds are inclusive: 0.0f and 1.0f pass, while -0.1f and 1.0001f are rejected.
		if (probability < 0.f || probability > 1.f)
			throw new IllegalArgumentException("invalid probability: must lie in the 0.0f ... 1.0f range");
		// GET OPAQUE POINTERS
		final Engine engine = target.getEngine();
		final long $engine = engine.getNativeReference();
		final long $target = target.getNativeReference();
		// GET ENGINE INTERFACE
		final long iface = Library.getInterface($engine, $target, IFACE);
		// SET PARAMETERS
		final AddAlternateParameters parameters = new AddAlternateParameters();
		parameters.engine.set($engine);
		parameters.target.set($target);
		// SET STRING NATIVE VALUE
		final voString string = new voString();
		// ENCODE STRING INTO UTF-8
		try {
			// The count is in bytes, not chars. "é" has length 1 but encodes to 2 UTF-8 bytes, so
			// byteCount becomes 2.
			final byte[] utf8 = str.getBytes("UTF-8");
			// The native string's byte field is set from the first element of an Int8 array built
			// from the encoded bytes.
			string.bytes.set(Int8.newArray(utf8)[0]);
			string.byteCount.set(utf8.length);
		} catch (final UnsupportedEncodingException uee) {
			// UTF-8 is always supported
			throw new AssertionError("i hate Java checked exceptions !");
		}
		parameters.string.set(string);
		// SET PROBABILITY
		parameters.probability.set(probability);
		// CALL FUNCTION
		if (!Library.invokeBooleanInterfaceFunction($engine, iface, ADD_ALTERNATE, parameters)) {
			Library.getError($engine);
		}
	}

	public final void addAlternate(EngineObject target, Charset charset, byte[] data, float probability)
		throws IllegalStateException, NullPointerException, InvalidObjectException, IllegalArgumentException,
		InvalidOperationException {
		// CHECK OBJECT
		if (target == null) throw new NullPointerException("invalid target: null is not allowed");
		// CHECK CHARSET
		if (charset == null) throw new NullPointerException("invalid charset: null is not allowed");
		// CHECK DATA
		if (data == null) throw new NullPointerException("invalid word: null is not allowed");
		// Only emptiness is checked. The bytes are not decoded or checked against charset in this
		// method.
		if (data.length == 0) throw new IllegalArgumentException("invalid word: empty string is not allowed");
		// CHECK PROBABILITY
		if (Float.isNaN(probability)) throw new IllegalArgumentException("invalid probability: NaN is not allowed");
		if (Float.isInfinite(probability))
			throw new IllegalArgumentException("invalid probability: infinitely large magnitude is not allowed");
		if (probability < 0.f || probability > 1.f)
			throw new IllegalArgumentException("invalid probability: must lie in the 0.0f ... 1.0f range");
		// CHECK ENGINE
		Library.checkEngine(target, charset);
		// GET OPAQUE POINTERS
		final Engine engine = target.getEngine();
		final long $engine = engine.getNativeReference();
		final long $target = target.getNativeReference();
		// Library.checkEngine has already run on target and charset when the charset handle is
		// read.
		final long $charset = charset.getNativeReference();
		// GET ENGINE INTERFACE
		final long iface = Library.getInterface($engine, $target, IFACE);
		// SET PARAMETERS
		final AddAlternateParameters parameters = new AddAlternateParameters();
		parameters.engine.set($engine);
		parameters.target.set($target);
		parameters.charset.set($charset);
		// SET STRING NATIVE VALUE
		final voString string = new voString();
		// USE THE BYTES AS ENCODED IN THE GIVEN CHARSET
		string.bytes.set(Int8.newArray(data)[0]);
		// byteCount is the caller's array length as given, so a 3-byte buffer yields 3.
		string.byteCount.set(data.length);
		parameters.string.set(string);
		// SET PROBABILITY
		parameters.probability.set(probability);
		// CALL FUNCTION
		if (!Library.invokeBooleanInterfaceFunction($engine, iface, ADD_ALTERNATE, parameters)) {
			Library.getError($engine);
		}
	}

	/**
	 * One parameter layout serves both overloads, and only the byte[] overload sets charset.
	 */
	private static final class AddAlternateParameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final OpaquePointer charset = new OpaquePointer();
		final Pointer string = new Pointer();
		final Float32 probability = new Float32();

		public AddAlternateParameters() {
		}
	}

	// END OF INTERFACE

}
