package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

/**
 * The VO_SHAPE_RECOGNIZER_PROP enum type is the enumeration of {@linkplain VO_SHAPE_RECOGNIZER_PROP recognizer properties} for Shape documents.
 */
public final class VO_SHAPE_RECOGNIZER_PROP extends TypeSafeEnum 
{
	private static final long serialVersionUID = 1L;

	private VO_SHAPE_RECOGNIZER_PROP()
	{
	}

	private VO_SHAPE_RECOGNIZER_PROP(int index)
	{
		super(index);
	}

	/**
	 * Recognizer property ids start at the VO_ShapeRecognizer type value shifted left 16 bits,
	 * placing the type in the upper half; the scratch-out entry follows without an explicit index.
	 */
	public static final VO_SHAPE_RECOGNIZER_PROP VO_SHAPE_RECOGNIZER_REJECT_DETECTION_SENSITIVITY      = new VO_SHAPE_RECOGNIZER_PROP(VO_SHAPE_T.VO_ShapeRecognizer.getValue() << 16);

	public static final VO_SHAPE_RECOGNIZER_PROP VO_SHAPE_RECOGNIZER_SCRATCH_OUT_DETECTION_SENSITIVITY = new VO_SHAPE_RECOGNIZER_PROP();
}
