/*
 * Lists interface identifiers for the shape objects as TypeSafeEnum constants, and only the first
 * is given an explicit code.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

/**
 * The VO_SHAPE_I enum type is the enumeration of the Shape Recognizer objects interfaces.
 */
public final class VO_SHAPE_I extends TypeSafeEnum
{
	private static final long serialVersionUID = 1L;

	private VO_SHAPE_I()
	{
	}

	private VO_SHAPE_I(int index)
	{
		super(index);
	}

	/**
	 * 4100 is fixed here, while VO_SHAPE_T starts its types at 4000, so the interface codes and
	 * type codes begin at different numbers.
	 */
	public static final VO_SHAPE_I VO_IShapeModel              = new VO_SHAPE_I(4100);
	/**
	 * From here on no index is passed, so TypeSafeEnum's no-argument constructor sets each
	 * constant's value rather than this class.
	 */
	public static final VO_SHAPE_I VO_IShapeKnowledge          = new VO_SHAPE_I();
	public static final VO_SHAPE_I VO_IShapeRecognizer         = new VO_SHAPE_I();
	public static final VO_SHAPE_I VO_IShapeDocument           = new VO_SHAPE_I();
	public static final VO_SHAPE_I VO_IShapeLine               = new VO_SHAPE_I();
	public static final VO_SHAPE_I VO_IShapeDecoratedLine      = new VO_SHAPE_I();
	public static final VO_SHAPE_I VO_IShapeEllipticArc        = new VO_SHAPE_I();
	public static final VO_SHAPE_I VO_IShapeDecoratedEllipticArc
		                                                       = new VO_SHAPE_I();
	public static final VO_SHAPE_I VO_IShapeSegment            = new VO_SHAPE_I();
	public static final VO_SHAPE_I VO_IShapeRecognized         = new VO_SHAPE_I();
	public static final VO_SHAPE_I VO_IShapeScratchOut         = new VO_SHAPE_I();
	public static final VO_SHAPE_I VO_IShapeDocumentProcessor  = new VO_SHAPE_I();
}
