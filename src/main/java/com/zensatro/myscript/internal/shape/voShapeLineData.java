package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.Structure;

/**
 * Read and written by IShapeLineInvoker through InterfaceCalls.data.
 */
public final class voShapeLineData extends Structure
{
	/**
	 * Both end points are nested parts of this structure, laid out in order.
	 */
	public final voShapePointData p1            = (voShapePointData)inner(new voShapePointData());
	public final voShapePointData p2            = (voShapePointData)inner(new voShapePointData());
}
