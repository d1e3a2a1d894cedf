package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.Structure;

public final class voShapeDecoratedLineData extends Structure
{
	/**
	 * The line is nested first, followed by the decorations of its end points p1 and p2.
	 */
	public final voShapeLineData  line          = (voShapeLineData)inner(new voShapeLineData());
	/**
	 * VO_SHAPE_DECORATION_TYPE values, stored at the width of a native enum.
	 */
	public final Int32            p1Decoration  = new Int32();
	public final Int32            p2Decoration  = new Int32();
}
