/*
 * Native structure holding a shape point's x and y coordinates as Float32 fields.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.Structure;

public final class voShapePointData extends Structure
{
	public final Float32          x             = new Float32();
	public final Float32          y             = new Float32();
}
