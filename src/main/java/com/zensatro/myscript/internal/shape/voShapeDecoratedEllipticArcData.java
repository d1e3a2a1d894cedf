package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.Structure;

public final class voShapeDecoratedEllipticArcData extends Structure
{
	/**
	 * The arc is nested first, followed by the two decoration values.
	 */
	public final voShapeEllipticArcData arc     = (voShapeEllipticArcData)inner(new voShapeEllipticArcData());
	/**
	 * VO_SHAPE_DECORATION_TYPE values, stored at the width of a native enum.
	 */
	public final Int32            firstDecoration = new Int32();
	public final Int32            lastDecoration  = new Int32();
}
