/*
 * Type-safe enumeration of recommendations about how to write by hand. VO_NONE is fixed at 0, and
 * the two later flags take whatever values TypeSafeEnum's no-argument constructor assigns. That
 * constructor is reached through the private constructor below.
 */
package com.zensatro.myscript.internal.engine;

/**
 * Handwriting recommendation flags.
 */
public final class VO_HANDWRITING_RECOMMENDATION_FLAG extends TypeSafeEnum
{
 	private static final long serialVersionUID = 1L;

	/** No recommendation. */
	public final static VO_HANDWRITING_RECOMMENDATION_FLAG VO_NONE = new VO_HANDWRITING_RECOMMENDATION_FLAG(0);
	/** Recommend writing separate letters. */
	public final static VO_HANDWRITING_RECOMMENDATION_FLAG VO_SEPARATE_LETTERS = new VO_HANDWRITING_RECOMMENDATION_FLAG();
	/** Recommend writing in capitals. */
	public final static VO_HANDWRITING_RECOMMENDATION_FLAG VO_WRITE_IN_CAPITALS = new VO_HANDWRITING_RECOMMENDATION_FLAG();
	
	private VO_HANDWRITING_RECOMMENDATION_FLAG()
	{
		super();
	}

	private VO_HANDWRITING_RECOMMENDATION_FLAG(final int value)
	{
		super(value);
	}
}
