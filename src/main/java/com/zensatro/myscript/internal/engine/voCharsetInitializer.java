package com.zensatro.myscript.internal.engine;

/**
 * <p>
 * Charset creation parameters.
 * </p>
 */
public final class voCharsetInitializer extends Structure
{
	/**
	 * Fields are public and final, so callers fill them through their setters rather than by
	 * reassignment. Field order is the order they are declared.
	 */
	public voCharsetInitializer()
	{
		super();
	}

	/** Defines the {@link VO_CodedCharacterSet} to be associated with the {@link VO_Charset} instance. */
	public final OpaquePointer ccs = new OpaquePointer();

	/**
	 * Field {@code ces} specifies the {@link VO_CHARACTER_ENCODING_SCHEME VO_CHARACTER_ENCODING_SCHEME} to be associated with the {@link VO_Charset} instance.
	 */
	public final Int32 ces = new Int32();

	/**
	 * Field {@code defaultChar} defines the default character of the {@link VO_Charset} instance.
	 */
	public final Int32 defaultChar = new Int32();
}
