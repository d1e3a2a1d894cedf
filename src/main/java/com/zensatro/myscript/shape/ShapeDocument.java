package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IFloatStroke;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.shape.IShapeDocumentInvoker;
import com.zensatro.myscript.internal.shape.ServiceInitializer;
import com.zensatro.myscript.internal.shape.VO_SHAPE_T;

/**
 * Native-backed document that collects strokes and primitives and exposes the segments produced
 * from them. Every operation forwards to a single shared invoker, and the checks listed in each
 * method's documentation happen there rather than in this class.
 */
public final class ShapeDocument extends EngineObject {


    /*
       ---------------------------------------------------------------------------------------------------------------
       CREATE/CLOSE
       --------------------------------------------------------------------------------------------------------------- */
    /**
     * Creates a shape document object.
     * a non-null engine object
     * a non-null shape document object
     * @throws NullPointerException if {@code engine} is {@code null}
     * @throws IllegalStateException if the license is invalid or missing
     * @throws LimitExceededException if the license required for this operation has expired
     * @throws OutOfMemoryException if there is not enough memory to perform the operation
     */
    public static final ShapeDocument create(Engine engine) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {
        // The engine is checked first because its native reference is read on the next line.
        if (engine == null)
            throw new NullPointerException("invalid parent engine: null is not allowed");

        // The native object is created before the Java wrapper, and the type code VO_ShapeDocument
        // selects which kind of native object the engine allocates.
        return new ShapeDocument(engine, Library.createObject(engine.getNativeReference(), VO_SHAPE_T.VO_ShapeDocument.getValue()));
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       GROUP
       --------------------------------------------------------------------------------------------------------------- */

    /**
     * Removes all the strokes and primitives from this shape document.
     * @throws IllegalStateException if the shape document has already been closed
     */
    public final void clear() throws IllegalStateException {
        // Nothing is validated in this class; closed-state detection is left to the invoker.
        iShapeDocumentInvoker.clear(this);
    }

    /**
     * Adds a stroke to this shape document.
     * the non-null ink stroke to add
     * @throws NullPointerException if {@code stroke} is {@code null}
     * @throws IllegalStateException if either the shape document has already been closed, or the input mode is the active one
     */
    public final void addStroke(IFloatStroke stroke) throws IllegalStateException, NullPointerException {
        // Strokes are refused while the input mode is active, so segment capture must not be
        // running when this is called.
        iShapeDocumentInvoker.addStroke(this, stroke);
    }

    /**
     * Adds a stroke to this shape document.
     * the non-null array of abscissae
     * the non-null array of coordinates
     * @throws NullPointerException if {@code x} or {@code y} are {@code null}
     * @throws IllegalStateException if either the shape document has already been closed, or the input mode is the active one
     * @throws IllegalArgumentException if {@code x} is empty, or if {@code x} and {@code y} have different sizes
     */
    public final void addStroke(float[] x, float[] y) throws NullPointerException, IllegalArgumentException, IllegalStateException {
        // x and y must be non-empty and of equal length; each index i gives one point (x[i],
        // y[i]).
        iShapeDocumentInvoker.addStroke(this, x, y);
    }

    /**
     * Adds a stroke to this shape document.
     * the non-null array of abscissae
     * the start offset (in number of values) in {@code x}
     * the non-null array of coordinates
     * the start offset (in number of values) in {@code y}
     * the number of points to consider in {@code x} and {@code y}
     * @throws NullPointerException if {@code x} or {@code y} are {@code null}
     * @throws IllegalStateException if either the shape document has already been closed, or the input mode is the active one
     * @throws IllegalArgumentException if {@code xOffset} or {@code yOffset} are negative, or if {@code count} is negative or zero, or if {@code xOffset}, or
     *                                  {@code yOffset} plus {@code count} is greater than the size of {@code x} or {@code y}, respectively
     */
    public final void addStroke(float[] x, int xOffset, float[] y, int yOffset, int count) throws NullPointerException, IllegalArgumentException, IllegalStateException {
        // Points are read contiguously. For example, xOffset 2 and count 3 read x[2], x[3] and
        // x[4], so x needs at least 5 values; y follows the same rule with yOffset.
        iShapeDocumentInvoker.addStroke(this, x, xOffset, y, yOffset, count);
    }

    /**
     * Adds a stroke to this shape document.
     * the non-null array of abscissae
     * the start offset (in number of values) in {@code x}
     * the stride (in number of values) in {@code x}
     * the non-null array of coordinates
     * the start offset (in number of values) in {@code y}
     * the stride (in number of values) in {@code y}
     * the number of points to consider in {@code x} and {@code y}
     * @throws NullPointerException if {@code x} or {@code y} are {@code null}
     * @throws IllegalStateException if either the shape document has already been closed, or the input mode is the active one
     * @throws IllegalArgumentException if {@code xOffset} or {@code yOffset} are negative, if {@code xStride} or {@code yStride} are zero or negative, if {@code count}
     *                                  is negative or zero, or if {@code xOffset} or {@code yOffset} plus {@code count * xStride} or {@code yOffset} plus
     *                                  {@code count * xStride}, respectively, is greater than the size of {@code x} or {@code y}, respectively
     */
    public final void addStroke(float[] x, int xOffset, int xStride, float[] y, int yOffset, int yStride, int count) throws NullPointerException, IllegalArgumentException, IllegalStateException {
        // Successive points are stride values apart. For example, xOffset 1, xStride 2 and count 3
        // read x[1], x[3] and x[5]. Per the documented bound, 1 + 3 * 2 = 7 must not exceed
        // x.length.
        iShapeDocumentInvoker.addStroke(this, x, xOffset, xStride, y, yOffset, yStride, count);
    }
    
    /**
     * Adds a primitive to this shape document.
     * a non-null shape primitive
     * @throws NullPointerException if {@code primitive} is {@code null}
     * @throws InvalidObjectException if the specified shape primitive has a different value returned by {@link EngineObject#getParent() getParent} from the shape document
     * @throws IllegalStateException if the shape document has already been closed
     */
    public final void addPrimitive(ShapePrimitive primitive) throws NullPointerException, InvalidObjectException, IllegalStateException {
        iShapeDocumentInvoker.addPrimitive(this, primitive);
    }

    /**
     * Indicates that the shape to write is going to be captured by using the pen or another capturing device.
     * @throws IllegalStateException if either the shape document has already been closed, or the input mode is the active one
     */
    public final void startSegment() throws IllegalStateException {
        // Each call must later be matched by exactly one endSegment.
        iShapeDocumentInvoker.startSegment(this);
    }

    /**
     * Indicates that the current shape must be ended and added to this shape document.
     * @throws IllegalStateException if either the shape document has already been closed, or the input mode is the active one
     * @throws UnmatchedShapeSegmentException if a call to {@link #endSegment() endSegment} and to {@link #startSegment() startSegment} are not paired
     */
    public final void endSegment() throws IllegalStateException, UnmatchedShapeSegmentException {
        // A call without a preceding startSegment throws UnmatchedShapeSegmentException.
        iShapeDocumentInvoker.endSegment(this);
    }
    /**
     * Gets the number of segments stored in this shape document.
     * @throws IllegalStateException if either the shape document has already been closed, or the input mode is the active one
     */
    public final int getSegmentCount() throws IllegalStateException {
        return iShapeDocumentInvoker.getSegmentCount(this);
    }

    /**
     * Gets the segment in this shape document at the specified position. A shape document segment is a graphical group grouping
     * an unrecognized shape identified by the shape engine.
     * the zero-based index of the segment to return
     * the non-null shape segment object
     * @throws IllegalStateException if either the shape document has already been closed, or the input mode is the active one
     * @throws IndexOutOfBoundsException if {@code index} is out of range (index < 0 || index >= getSegmentCount())
     * @throws LimitExceededException if the license required for this operation has expired
     */
    public final ShapeSegment getSegmentAt(int index) throws IllegalStateException, IndexOutOfBoundsException, LimitExceededException {
        // Valid indices run from 0 to getSegmentCount() - 1; a document with no segments accepts
        // no index.
        return iShapeDocumentInvoker.getSegmentAt(this, index);
    }

    
    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapeDocument(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
        // Package-private, so external code obtains instances only through create.
        super(engine, reference);
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */

    private static final IShapeDocumentInvoker iShapeDocumentInvoker;

    static {
        // Runs once, when the class is first initialized, so the invoker exists and the service
        // initialization has happened before create or any instance method can run.
        iShapeDocumentInvoker = new IShapeDocumentInvoker();
        ServiceInitializer.initialize();
    }

}
