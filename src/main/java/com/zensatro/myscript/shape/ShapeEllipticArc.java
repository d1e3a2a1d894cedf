package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.shape.IShapeEllipticArcInvoker;
import com.zensatro.myscript.internal.shape.VO_SHAPE_T;
import com.zensatro.myscript.internal.shape.voShapeEllipticArcData;

/**
 * Shape primitive with support for an ellipse with radius on each axis, an orientation angle, first angle and last angle.
 * @see ShapePrimitive
 *
 */

public final class ShapeEllipticArc extends ShapePrimitive {

    /**
     * Creates a shape primitive for a given object.
     * @return a non-null shape elliptic arc object
     * @throws NullPointerException if the value of {@code engine} or {@code data} is {@code null}
     * @throws IllegalStateException if the license is invalid or missing
     * @throws LimitExceededException if the license required for this operation has expired
     * @throws OutOfMemoryException if there is not enough memory to perform the operation
     */
    public static final ShapeEllipticArc create(Engine engine, ShapeEllipticArcData data) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {
        // Both arguments are checked before any native structure is built or any native object is
        // allocated.
        if (engine == null)
            throw new NullPointerException("invalid parent engine: null is not allowed");
        if (data == null)
            throw new NullPointerException("invalid data: null is not allowed");

        // Every field is copied by value into the native structure. Changing data after this call
        // does not affect the created primitive.
        final voShapeEllipticArcData nativeData = new voShapeEllipticArcData();
        final ShapePointData center = data.getCenter();
        nativeData.center.x.set(center.getX());
        nativeData.center.y.set(center.getY());
        nativeData.minRadius.set(data.getMinRadius());
        nativeData.maxRadius.set(data.getMaxRadius());
        nativeData.orientation.set(data.getOrientation());
        nativeData.firstAngle.set(data.getFirstAngle());
        nativeData.lastAngle.set(data.getLastAngle());
        // The native field is an integer, so the boolean is stored as 1 or 0; getData reads any
        // non-zero value as true.
        nativeData.clockwise.set(data.isClockwise() ? 1 : 0);
        return new ShapeEllipticArc(engine, Library.createObject(engine.getNativeReference(), VO_SHAPE_T.VO_ShapeEllipticArc.getValue(), new Pointer(nativeData)));
    }

    /**
     * Gets the data describing this shape elliptic arc.
     * a non-null data describing this shape elliptic arc
     * @throws IllegalStateException if this shape elliptic arc or the shape document which has created it has already been closed
     */
    public final ShapeEllipticArcData getData() throws IllegalStateException {
        // A fresh data object is built on every call. Editing it has no effect on this primitive
        // until it is passed back through setData.
        final voShapeEllipticArcData nativeData = iShapeEllipticArcInvoker.getData(this);
        return new ShapeEllipticArcData(new ShapePointData(nativeData.center.x.get(), nativeData.center.y.get()), nativeData.minRadius.get(), nativeData.maxRadius.get(), nativeData.orientation.get(), nativeData.firstAngle.get(), nativeData.lastAngle.get(), nativeData.clockwise.get() != 0);
    }

    /**
     * Sets the data describing this shape elliptic arc.
     * the non-null data describing this shape elliptic arc
     * @throws NullPointerException if the value of {@code data} is {@code null}
     * @throws IllegalStateException if the shape document that has created this shape elliptic arc has already been closed
     */
    public final void setData(ShapeEllipticArcData data) throws IllegalStateException, NullPointerException {
        if (data == null)
            throw new NullPointerException("invalid data: null is not allowed");

        // This conversion duplicates the one in create; if a field is added to either, the other
        // must change too.
        final voShapeEllipticArcData nativeData = new voShapeEllipticArcData();
        final ShapePointData center = data.getCenter();
        nativeData.center.x.set(center.getX());
        nativeData.center.y.set(center.getY());
        nativeData.minRadius.set(data.getMinRadius());
        nativeData.maxRadius.set(data.getMaxRadius());
        nativeData.orientation.set(data.getOrientation());
        nativeData.firstAngle.set(data.getFirstAngle());
        nativeData.lastAngle.set(data.getLastAngle());
        nativeData.clockwise.set(data.isClockwise() ? 1 : 0);
        iShapeEllipticArcInvoker.setData(this, nativeData);
    }
    
    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapeEllipticArc(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
        super(engine, reference);
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */

    private static final IShapeEllipticArcInvoker iShapeEllipticArcInvoker;

    static {
        iShapeEllipticArcInvoker = new IShapeEllipticArcInvoker();
    }

}
