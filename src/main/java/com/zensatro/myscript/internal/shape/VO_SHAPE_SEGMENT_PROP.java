package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

/**
 * The VO_SHAPE_SEGMENT_PROP enum type is the enumeration of {@linkplain VO_SHAPE_SEGMENT_PROP segment properties} for Shape documents.
 */
public final class VO_SHAPE_SEGMENT_PROP extends TypeSafeEnum 
{
	private static final long serialVersionUID = 1L;

	private VO_SHAPE_SEGMENT_PROP()
	{
	}

	private VO_SHAPE_SEGMENT_PROP(int index)
	{
		super(index);
	}

	/**
	 * Segment property ids start at the VO_ShapeSegment type value shifted left 16 bits; the
	 * beautification entry comes after it with no explicit index.
	 */
	public static final VO_SHAPE_SEGMENT_PROP VO_SHAPE_SEGMENT_FREEZE_RECOGNITION    = new VO_SHAPE_SEGMENT_PROP(VO_SHAPE_T.VO_ShapeSegment.getValue() << 16);

	public static final VO_SHAPE_SEGMENT_PROP VO_SHAPE_SEGMENT_FREEZE_BEAUTIFICATION = new VO_SHAPE_SEGMENT_PROP();
}
