package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.shape.IShapeLineInvoker;
import com.zensatro.myscript.internal.shape.VO_SHAPE_T;
import com.zensatro.myscript.internal.shape.voShapeLineData;

/**
 * Shape primitive with support for a segment identified by its two end points.
 * @see ShapePrimitive
 *
 */

public final class ShapeLine extends ShapePrimitive {
    /**
     * Creates a shape primitive from the given object.
     * a non-null shape primitive object
     * @return the requested shape primitive value
     * @throws NullPointerException if either {@code engine} or {@code data} are {@code null}
     * @throws IllegalStateException if the license is invalid or missing
     * @throws LimitExceededException if the license required for this operation has expired
     * @throws OutOfMemoryException if there is not enough memory to perform the operation
     */
    public static final ShapeLine create(Engine engine, ShapeLineData data) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {
        // Both arguments are checked before anything is allocated on the native side.
        if (engine == null)
            throw new NullPointerException("invalid parent engine: null is not allowed");
        if (data == null)
            throw new NullPointerException("invalid data: null is not allowed");

        // Coordinates are copied by value into the native structure, so later edits to data or its
        // points leave the created line unchanged.
        final voShapeLineData nativeData = new voShapeLineData();
        final ShapePointData p1 = data.getP1();
        final ShapePointData p2 = data.getP2();
        nativeData.p1.x.set(p1.getX());
        nativeData.p1.y.set(p1.getY());
        nativeData.p2.x.set(p2.getX());
        nativeData.p2.y.set(p2.getY());
        // The type code VO_ShapeLine selects the native object kind, and the filled structure is
        // passed as its initial data.
        return new ShapeLine(engine, Library.createObject(engine.getNativeReference(), VO_SHAPE_T.VO_ShapeLine.getValue(), new Pointer(nativeData)));
    }

    /**
     * Gets the data describing this shape line
     * a non-null data describing this shape line.
     * @throws IllegalStateException if this shape line or the shape document which has created it has already been closed
     */
    public final ShapeLineData getData() throws IllegalStateException {
        // Builds a new ShapeLineData on each call from the native coordinates, so the caller owns
        // the result.
        final voShapeLineData nativeData = iShapeLineInvoker.getData(this);
        return new ShapeLineData(nativeData.p1.x.get(), nativeData.p1.y.get(), nativeData.p2.x.get(), nativeData.p2.y.get());
    }

    /**
     * Sets the data describing this shape line
     * a non-null data describing this shape line.
     * @throws IllegalStateException if the shape document which has created this shape line has already been closed
     * @throws NullPointerException if the value of {@code data} is {@code null}
     */
    public final void setData(ShapeLineData data) throws IllegalStateException, NullPointerException {
        if (data == null)
            throw new NullPointerException("invalid data: null is not allowed");

        // Same field-by-field conversion as create; keep the two in step.
        final voShapeLineData nativeData = new voShapeLineData();
        final ShapePointData p1 = data.getP1();
        final ShapePointData p2 = data.getP2();
        nativeData.p1.x.set(p1.getX());
        nativeData.p1.y.set(p1.getY());
        nativeData.p2.x.set(p2.getX());
        nativeData.p2.y.set(p2.getY());
        // The native line is updated only here, after every coordinate has been copied.
        iShapeLineInvoker.setData(this, nativeData);
    }

    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapeLine(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
        super(engine, reference);
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */

    private static final IShapeLineInvoker iShapeLineInvoker;

    static {
        iShapeLineInvoker = new IShapeLineInvoker();
    }

}
