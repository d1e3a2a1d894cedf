package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

/**
 * The VO_SHAPE_DECORATION_TYPE enum type is the enumeration of {@linkplain VO_SHAPE_DECORATION_TYPE shape decoration types}.
 */
public final class VO_SHAPE_DECORATION_TYPE extends TypeSafeEnum 
{
	private static final long serialVersionUID = 1L;

	private VO_SHAPE_DECORATION_TYPE()
	{
	}

	/**
	 * Neither entry passes an index, so the values come from TypeSafeEnum's default numbering;
	 * reordering them changes what they map to.
	 */
	public static final VO_SHAPE_DECORATION_TYPE VO_SHAPE_DECORATION_NONE       = new VO_SHAPE_DECORATION_TYPE();

	public static final VO_SHAPE_DECORATION_TYPE VO_SHAPE_DECORATION_ARROW_HEAD = new VO_SHAPE_DECORATION_TYPE();
}
