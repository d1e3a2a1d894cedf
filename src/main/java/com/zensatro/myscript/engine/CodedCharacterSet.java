package com.zensatro.myscript.engine;

/**
 * <p>This class stands for Coded Character Set identifier (CCS) used by {@linkplain Charset} objects.</p>
 */
public final class CodedCharacterSet extends EngineObject
{
	/**
	 * <p>Internal use only: constructs an EngineObject instance.</p>
	 * @param parent the parent engine
	 * @param reference native reference
	 * @throws NullPointerException if the parent engine is null
	 * @throws IllegalArgumentException if the specified
	 * reference is invalid
	 */
	CodedCharacterSet(final Engine parent, final long reference) 
		throws NullPointerException, IllegalArgumentException
	{
		// Package-private, so callers obtain coded character sets only from engine calls such as
		// Charset.getCodedCharacterSet.
		super(parent, reference);
	}
}
