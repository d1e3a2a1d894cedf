/*
 * Defines the shape object type codes, and ServiceInitializer registers each of them as the key
 * for an implementing class. The property enums shift some of these values left by 16 to derive
 * their own first property code, so a change to a type value also changes those property codes.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

/**
 * The VO_SHAPE_T enum type is the enumeration of shape initializer types.
 */
public final class VO_SHAPE_T extends TypeSafeEnum
{
	private static final long serialVersionUID = 1L;

	private VO_SHAPE_T()
	{
	}

	private VO_SHAPE_T(int index)
	{
		super(index);
	}

	/**
	 * Only this first type gets an explicit value, 4000. The rest take theirs from TypeSafeEnum's
	 * no-argument constructor.
	 */
	public static final VO_SHAPE_T VO_ShapeModel               = new VO_SHAPE_T(4000);
	public static final VO_SHAPE_T VO_ShapeKnowledge           = new VO_SHAPE_T();
	/**
	 * This value, shifted left by 16, becomes the first recognizer property code.
	 */
	public static final VO_SHAPE_T VO_ShapeRecognizer          = new VO_SHAPE_T();
	/**
	 * This value, shifted left by 16, becomes the first beautifier property code.
	 */
	public static final VO_SHAPE_T VO_ShapeBeautifier          = new VO_SHAPE_T();
	public static final VO_SHAPE_T VO_ShapeDocument            = new VO_SHAPE_T();
	public static final VO_SHAPE_T VO_ShapePrimitive           = new VO_SHAPE_T();
	public static final VO_SHAPE_T VO_ShapeLine                = new VO_SHAPE_T();
	public static final VO_SHAPE_T VO_ShapeDecoratedLine       = new VO_SHAPE_T();
	public static final VO_SHAPE_T VO_ShapeEllipticArc         = new VO_SHAPE_T();
	public static final VO_SHAPE_T VO_ShapeDecoratedEllipticArc
		                                                       = new VO_SHAPE_T();
	/**
	 * This value, shifted left by 16, becomes the first segment property code.
	 */
	public static final VO_SHAPE_T VO_ShapeSegment             = new VO_SHAPE_T();
	public static final VO_SHAPE_T VO_ShapeCandidate           = new VO_SHAPE_T();
	public static final VO_SHAPE_T VO_ShapeRecognized          = new VO_SHAPE_T();
	public static final VO_SHAPE_T VO_ShapeScratchOut          = new VO_SHAPE_T();
	public static final VO_SHAPE_T VO_ShapeErased              = new VO_SHAPE_T();
	public static final VO_SHAPE_T VO_ShapeRejected            = new VO_SHAPE_T();
}
