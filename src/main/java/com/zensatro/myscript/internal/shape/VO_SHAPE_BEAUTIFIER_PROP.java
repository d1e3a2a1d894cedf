/*
 * Enumerates beautifier property codes as TypeSafeEnum constants, and only the first is tied to
 * the beautifier's shape type value.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

/**
 * The VO_SHAPE_BEAUTIFIER_PROP enum type is the enumeration of {@linkplain VO_SHAPE_BEAUTIFIER_PROP beautifier} properties for Shape documents.
 */
public final class VO_SHAPE_BEAUTIFIER_PROP extends TypeSafeEnum 
{
	private static final long serialVersionUID = 1L;

	private VO_SHAPE_BEAUTIFIER_PROP()
	{
	}

	private VO_SHAPE_BEAUTIFIER_PROP(int index)
	{
		super(index);
	}

	/**
	 * Shifting left by 16 moves the type value into the upper half of the int, so a type value of
	 * 4000 would give 262,144,000. The constants below pass no index, so TypeSafeEnum sets their
	 * values.
	 */
	public static final VO_SHAPE_BEAUTIFIER_PROP VO_SHAPE_BEAUTIFIER_ALIGNMENT_STRENGTH = new VO_SHAPE_BEAUTIFIER_PROP(VO_SHAPE_T.VO_ShapeBeautifier.getValue() << 16);

	public static final VO_SHAPE_BEAUTIFIER_PROP VO_SHAPE_BEAUTIFIER_CONGRUENCE_STRENGTH = new VO_SHAPE_BEAUTIFIER_PROP();

	public static final VO_SHAPE_BEAUTIFIER_PROP VO_SHAPE_BEAUTIFIER_CONNECTION_STRENGTH = new VO_SHAPE_BEAUTIFIER_PROP();
}
