package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.engine.VO_HANDWRITING_RECOMMENDATION_FLAG;

/**
 * This enumeration defines how to write handwriting characters.
 * 
 * Handwriting recommendations are hints to the user on how to shape characters. Values are defined
 * in terms of bits that you can combine. For example, to ask users to separate letters and write
 * them in capitals you should use the following value:
 * 
 * <code><pre>
 * HandwritingRecommendations
 *     .SEPARATE_LETTERS_AND_WRITE_IN_CAPITALS
 * </pre></code>
 */

public final class HandwritingRecommendations extends TypeSafeEnum {

	/** No recommendation. */
	public static final HandwritingRecommendations NONE = new HandwritingRecommendations(
			VO_HANDWRITING_RECOMMENDATION_FLAG.VO_NONE);

	/** Letters are written separately. */
	public static final HandwritingRecommendations SEPARATE_LETTERS = new HandwritingRecommendations(
			VO_HANDWRITING_RECOMMENDATION_FLAG.VO_SEPARATE_LETTERS);

	/** Characters are hand-printed: all characters are written in a capital form. */
	public static final HandwritingRecommendations WRITE_IN_CAPITALS = new HandwritingRecommendations(
			VO_HANDWRITING_RECOMMENDATION_FLAG.VO_WRITE_IN_CAPITALS);

	/** Separate letters and write them in capitals. */
	public static final HandwritingRecommendations SEPARATE_LETTERS_AND_WRITE_IN_CAPITALS = new HandwritingRecommendations(
			VO_HANDWRITING_RECOMMENDATION_FLAG.VO_SEPARATE_LETTERS.getValue()
					| VO_HANDWRITING_RECOMMENDATION_FLAG.VO_WRITE_IN_CAPITALS.getValue());

	/**
	 * This constructor wraps an existing native flag as a single recommendation.
	 */
	private HandwritingRecommendations(TypeSafeEnum t) {
		super(t);
	}

	/**
	 * Combined recommendations are built from OR-ed bit values, as
	 * SEPARATE_LETTERS_AND_WRITE_IN_CAPITALS does, so the flags must stay disjoint bits.
	 */
	private HandwritingRecommendations(int v) {
		super(v);
	}

	/**
	 * The version is fixed at 1 so that the serialized form of these enum instances stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1;
}
