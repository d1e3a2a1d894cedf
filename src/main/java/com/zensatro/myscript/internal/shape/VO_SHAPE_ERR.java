/*
 * Defines the shape error codes that ServiceInitializer registers with ExceptionFactory.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.engine.VO_ENGINE_ERR;

/**
 * The VO_SHAPE_ERR enum type is the enumeration of shape errors.
 */
public final class VO_SHAPE_ERR extends TypeSafeEnum
{
	private static final long serialVersionUID = 1L;

	private VO_SHAPE_ERR()
	{
	}

	private VO_SHAPE_ERR(int index)
	{
		super(index);
	}

	/**
	 * ORing in 0x40000 sets bit 18 on top of the engine's invalid-state code, and the result keeps
	 * that code's own bits.
	 */
	public static final VO_SHAPE_ERR VO_MISSING_SHAPE_KNOWLEDGE = new VO_SHAPE_ERR(VO_ENGINE_ERR.VO_INVALID_STATE.getValue() | 0x40000);

	public static final VO_SHAPE_ERR VO_UNMATCHED_SHAPE_SEGMENT = new VO_SHAPE_ERR();
}
