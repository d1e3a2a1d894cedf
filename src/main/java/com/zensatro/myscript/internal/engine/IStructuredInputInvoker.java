/*
 * Forwards structured-input calls on an engine object to its native IStructuredInput interface.
 * Each public method checks its arguments, reads the native references of the target's engine and
 * of the target, and looks up the interface with Library.getInterface. It then fills a
 * ParameterList subclass with those references plus one call-specific value and invokes a native
 * function chosen by a numeric index. When that call returns false, the engine is handed to
 * Library.getError. startInputUnit and endInputUnit share one parameter layout, and both addString
 * overloads share another.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.HandwritingRecommendations;
import com.zensatro.myscript.engine.InputUnit;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.UnmatchedInputUnitException;

import java.io.UnsupportedEncodingException;

/**
 * Internal invoker implementation of IStructuredInput.
 */
public class IStructuredInputInvoker extends IInputInvoker
{

	/**
	 * Interface identifier passed to Library.getInterface on every call, so each method resolves
	 * the IStructuredInput function table of its own target.
	 */
	private final static int IFACE = VO_ENGINE_I.VO_IStructuredInput.getValue();

	public IStructuredInputInvoker()
	{
	}

	/**
	 * Index handed to invokeBooleanInterfaceFunction to choose which function of the resolved
	 * interface runs; the four indices here are 1 to 4.
	 */
	final private static int SET_HANDWRITING_RECOMMENDATIONS = 1;

	public final void setHandwritingRecommendations(EngineObject target, HandwritingRecommendations hr)
			throws IllegalStateException, NullPointerException, InvalidOperationException
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (hr == null)
		{
			throw new NullPointerException("invalid handwriting recommendations: null is not allowed");
		}

		// The engine and target references are used twice: once to resolve the interface and again
		// as the first two fields of the parameter block sent to the native function.
		final long engine = target.getEngine().getNativeReference();
		final long o = target.getNativeReference();
		final long iface = Library.getInterface(engine, o, IFACE);

		final SetHandwritingRecommendationsParameters params = new SetHandwritingRecommendationsParameters();
		params.engine.set(engine);
		params.target.set(o);
		// The recommendations are sent as their integer value in an unsigned 32-bit field.
		params.flags.set(hr.getValue());

		// A false return is the only failure signal checked here; the error details are then
		// requested from the engine.
		if (!Library.invokeBooleanInterfaceFunction(engine, iface, SET_HANDWRITING_RECOMMENDATIONS, params))
		{
			Library.getError(engine);
		}
	}

	/**
	 * Parameter block for SET_HANDWRITING_RECOMMENDATIONS: two opaque native references followed
	 * by an unsigned 32-bit flag word.
	 */
	private final static class SetHandwritingRecommendationsParameters extends ParameterList
	{
		final OpaquePointer engine;
		final OpaquePointer target;
		final UInt32 flags;

		public SetHandwritingRecommendationsParameters()
		{
			this.engine = new OpaquePointer();
			this.target = new OpaquePointer();
			this.flags = new UInt32();
		}
	}

	final private static int START_INPUT_UNIT = 2;

	public final void startInputUnit(EngineObject target, InputUnit u) throws IllegalStateException,
			NullPointerException, InvalidOperationException
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (u == null)
		{
			throw new NullPointerException("invalid input unit: null is not allowed");
		}

		final long engine = target.getEngine().getNativeReference();
		final long o = target.getNativeReference();
		final long iface = Library.getInterface(engine, o, IFACE);

		// This is the same parameter class that endInputUnit uses, and it is filled the same way;
		// only the function index differs between the two calls.
		final StartEndInputUnitParameters params = new StartEndInputUnitParameters();
		params.engine.set(engine);
		params.target.set(o);
		params.type.set(u.getValue());

		if (!Library.invokeBooleanInterfaceFunction(engine, iface, START_INPUT_UNIT, params))
		{
			Library.getError(engine);
		}
	}

	final private static int END_INPUT_UNIT = 3;

	/**
	 * Mirrors startInputUnit with END_INPUT_UNIT; nothing on the Java side records earlier starts,
	 * so pairing a start with its end is left to the native call.
	 */
	public final void endInputUnit(EngineObject target, InputUnit u) throws IllegalStateException, NullPointerException,
			UnmatchedInputUnitException, InvalidOperationException
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (u == null)
		{
			throw new NullPointerException("invalid input unit: null is not allowed");
		}

		final long engine = target.getEngine().getNativeReference();
		final long o = target.getNativeReference();
		final long iface = Library.getInterface(engine, o, IFACE);

		final StartEndInputUnitParameters params = new StartEndInputUnitParameters();
		params.engine.set(engine);
		params.target.set(o);
		params.type.set(u.getValue());

		if (!Library.invokeBooleanInterfaceFunction(engine, iface, END_INPUT_UNIT, params))
		{
			Library.getError(engine);
		}
	}

	/**
	 * The unit type is carried as a signed Int32, unlike the unsigned flags of the recommendations
	 * call.
	 */
	private final static class StartEndInputUnitParameters extends ParameterList
	{
		final OpaquePointer engine;
		final OpaquePointer target;
		final Int32 type;

		public StartEndInputUnitParameters()
		{
			this.engine = new OpaquePointer();
			this.target = new OpaquePointer();
			this.type = new Int32();
		}
	}

	final private static int ADD_STRING = 4;

	public final void addString(EngineObject target, String s) throws IllegalStateException, NullPointerException,
			IllegalArgumentException, IllegalStateException, InvalidOperationException
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (s == null)
		{
			throw new NullPointerException("invalid text: null is not allowed");
		}
		// The empty string is rejected before any native lookup, so neither getInterface nor the
		// native function ever sees zero-length text.
		if (s.length() == 0)
		{
			throw new IllegalArgumentException("invalid text: empty string is not allowed");
		}

		final long engine = target.getEngine().getNativeReference();
		final long o = target.getNativeReference();
		final long iface = Library.getInterface(engine, o, IFACE);

		final AddStringParameters params = new AddStringParameters();
		params.engine.set(engine);
		params.target.set(o);

		// The text goes native as UTF-8 bytes, and byteCount is the byte length, not the char
		// count: "é" has length() 1 but yields 2 bytes.
		final voString string = new voString();
		try
		{
			final byte[] bytes = s.getBytes("UTF-8");
			// Only the first element of the Int8 array is assigned, marking the start of the bytes
			// handed to the native string.
			string.bytes.set(Int8.newArray(bytes)[0]);
			string.byteCount.set(bytes.length);
		}
		catch (final UnsupportedEncodingException e)
		{
			// Every Java platform must support UTF-8, so this branch is not expected to run.
			throw new AssertionError("i hate Java checked exceptions !");
		}
		params.string.set(string);

		if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STRING, params))
		{
			Library.getError(engine);
		}
	}

	/**
	 * Raw-bytes form: the caller supplies an encoding object, whose native reference fills
	 * params.charset, which the String overload leaves unset.
	 */
	public final void addString(EngineObject target, Charset charset, byte[] bytes) throws IllegalStateException,
			NullPointerException, InvalidObjectException, IllegalArgumentException, InvalidOperationException
	{
		if (target == null)
		{
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (charset == null)
		{
			throw new NullPointerException("invalid charset: null is not allowed");
		}
		if (bytes == null)
		{
			throw new NullPointerException("invalid word: null is not allowed");
		}
		if (bytes.length == 0)
		{
			throw new IllegalArgumentException("invalid word: empty string is not allowed");
		}

		// Runs before any native reference is read, so it applies to the target and charset
		// together ahead of the interface lookup.
		Library.checkEngine(target, charset);

		final long engine = target.getEngine().getNativeReference();
		final long o = target.getNativeReference();
		final long c = charset.getNativeReference();
		final long iface = Library.getInterface(engine, o, IFACE);

		final AddStringParameters params = new AddStringParameters();
		params.engine.set(engine);
		params.target.set(o);
		params.charset.set(c);

		final voString string = new voString();
		string.bytes.set(Int8.newArray(bytes)[0]);
		string.byteCount.set(bytes.length);
		params.string.set(string);

		if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STRING, params))
		{
			Library.getError(engine);
		}
	}

	/**
	 * Parameter block shared by both addString overloads; string holds the length-prefixed byte
	 * buffer and charset stays unset for the String form.
	 */
	private final static class AddStringParameters extends ParameterList
	{
		final OpaquePointer engine;
		final OpaquePointer target;
		final OpaquePointer charset;
		final Pointer string;

		public AddStringParameters()
		{
			this.engine = new OpaquePointer();
			this.target = new OpaquePointer();
			this.charset = new OpaquePointer();
			this.string = new Pointer();
		}
	}
}
