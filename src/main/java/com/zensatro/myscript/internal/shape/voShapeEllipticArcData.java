/*
 * Lays out an elliptic arc as a Structure: a center point, two radii, an orientation, first and
 * last angles, and a one-byte clockwise field.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.Structure;

public final class voShapeEllipticArcData extends Structure
{
	/**
	 * The center is a nested point structure passed through Structure.inner, unlike the scalar
	 * members below.
	 */
	public final voShapePointData center        = (voShapePointData)inner(new voShapePointData());
	public final Float32          minRadius     = new Float32();
	public final Float32          maxRadius     = new Float32();
	public final Float32          orientation   = new Float32();
	public final Float32          firstAngle    = new Float32();
	public final Float32          lastAngle     = new Float32();
	public final Int8             clockwise     = new Int8();
}
