package com.zensatro.myscript.internal.engine;

/**
 * <p>
 * A string passed to or filled by the engine: a byte buffer and its length.
 * </p>
 */
public final class voString extends Structure
{
	/**
	 * Creates an empty string. Callers set bytes and byteCount before they pass it to the engine.
	 */
	public voString()
	{
		super();
	}

	/** Points to the encoded bytes of the string; left null to ask the engine for the length. */
	public final Pointer bytes = new Pointer();

	/**
	 * The number of bytes of the string. It is a native size_t, pointer sized, hence an
	 * OpaquePointer member.
	 */
	public final OpaquePointer byteCount = new OpaquePointer();
}
