/*
 * Forwards shape document operations from Java to the engine: clearing, adding strokes and
 * primitives, opening and closing segments, and reading segments back. Every public method gets
 * the target's engine reference, its native reference and its IShapeDocument interface through
 * Library. It then fills a ParameterList subclass whose fields follow the native argument order
 * and invokes one function by its index; a failed call is passed to Library.getError with the
 * engine reference. All stroke overloads end in a private addStroke that takes a Float32 array of
 * interleaved coordinates. Segment reads wrap the returned native reference in a Java ShapeSegment
 * through EngineObjectFactory.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IFloatStroke;
import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.Float32;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;
import com.zensatro.myscript.shape.ShapePrimitive;
import com.zensatro.myscript.shape.ShapeSegment;

/**
 * Calls the native IShapeDocument interface; each method fills a parameter list and invokes the
 * function at its index in the interface.
 */
public final class IShapeDocumentInvoker {

    /**
     * Computed once when the class loads and passed to every Library.getInterface call below.
     */
    private static final int IFACE = VO_SHAPE_I.VO_IShapeDocument.getValue();

    /**
     * These indices pick native functions by position in the interface, so changing one makes the
     * invoke calls reach a different function.
     */
    private static final int CLEAR = 0;
    private static final int ADD_STROKE = 1;
    private static final int ADD_PRIMITIVE = 2;
    private static final int START_SEGMENT = 3;
    private static final int END_SEGMENT = 4;
    private static final int GET_SEGMENT_COUNT = 5;
    private static final int GET_SEGMENT_AT = 6;

    public final void clear(EngineObject target) throws NullPointerException, IllegalStateException {
        // Needs nothing beyond the document itself; invokeBoolean does the null check on target.
        invokeBoolean(target, CLEAR);
    }

    public final void addStroke(EngineObject target, IFloatStroke stroke) throws NullPointerException, IllegalStateException, IllegalArgumentException {
        if (stroke == null)
            throw new NullPointerException("invalid stroke: null is not allowed");
        // The point count is read once, and the copy loop relies on it; zero or a negative count
        // fails before any native memory is allocated.
        final int count = stroke.getPointCount();
        if (count <= 0)
            throw new IllegalArgumentException("invalid stroke: must have at least one point");
        // Two slots per point; for 3 points the six values are laid out as x0, y0, x1, y1, x2, y2.
        final Float32[] coordinates = Float32.newArray(2 * count);
        for (int i = 0, j = 0; i < count; i++) {
            coordinates[j++].set(stroke.getX(i));
            coordinates[j++].set(stroke.getY(i));
        }
        // The target is checked for null only inside the private addStroke, after the coordinates
        // have been copied.
        addStroke(target, coordinates, count);
    }

    public final void addStroke(EngineObject target, float[] x, float[] y) throws NullPointerException, IllegalStateException, IllegalArgumentException {
        if (x == null)
            throw new NullPointerException("invalid x coordinate array: null is not allowed");
        if (y == null)
            throw new NullPointerException("invalid y coordinate array: null is not allowed");
        // Equal lengths make x.length the point count; two empty arrays pass this check and then
        // fail the count > 0 check of the full overload.
        if (x.length != y.length)
            throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");
        // Offset 0 and stride 1 read every element in order.
        addStroke(target, x, 0, 1, y, 0, 1, x.length);
    }

    public final void addStroke(EngineObject target, float[] x, int xOffset, float[] y, int yOffset, int count) throws NullPointerException, IllegalStateException, IllegalArgumentException {
        // All range and null checks are done by the full overload.
        addStroke(target, x, xOffset, 1, y, yOffset, 1, count);
    }

    /**
     * All array forms end here: the points are copied interleaved, x then y, into native memory.
     */
    public final void addStroke(EngineObject target, float[] x, int xOffset, int xStride, float[] y, int yOffset, int yStride, int count) throws NullPointerException, IllegalStateException, IllegalArgumentException {
        if (x == null)
            throw new NullPointerException("invalid x coordinate array: null is not allowed");
        if (y == null)
            throw new NullPointerException("invalid y coordinate array: null is not allowed");
        if (count <= 0)
            throw new IllegalArgumentException("invalid count: must be > 0");
        if (xOffset < 0 || yOffset < 0)
            throw new IllegalArgumentException("invalid offset: must be >= 0");
        if (xStride < 1 || yStride < 1)
            throw new IllegalArgumentException("invalid stride: must be > 0");
        // The last index read is offset + (count - 1) * stride.
        if (xOffset + (count - 1) * xStride >= x.length)
            throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
        // With yOffset 1, yStride 2 and count 3 the reads are indices 1, 3 and 5, so y needs at
        // least 6 elements; a length of 5 gives 5 >= 5 and throws.
        if (yOffset + (count - 1) * yStride >= y.length)
            throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
        // The strides apply only to the Java arrays; the native side always gets a compact
        // interleaved array.
        final Float32[] coordinates = Float32.newArray(2 * count);
        for (int i = 0, j = 0; i < count; i++) {
            coordinates[j++].set(x[xOffset + i * xStride]);
            coordinates[j++].set(y[yOffset + i * yStride]);
        }
        addStroke(target, coordinates, count);
    }

    public final void addPrimitive(EngineObject target, ShapePrimitive primitive) throws NullPointerException, IllegalStateException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (primitive == null)
            throw new NullPointerException("invalid primitive: null is not allowed");
        // Library.checkEngine is called on target and primitive before any native reference is
        // read.
        Library.checkEngine(target, primitive);
        final long engine = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetReference, IFACE);
        final AddPrimitiveParameters parameters = new AddPrimitiveParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetReference);
        // Only the primitive's native reference is passed, not the Java object.
        parameters.primitive.set(primitive.getNativeReference());
        // A false return means the native call failed.
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_PRIMITIVE, parameters))
            Library.getError(engine);
    }

    public final void startSegment(EngineObject target) throws NullPointerException, IllegalStateException {
        // The Java side does not check that startSegment and endSegment calls come in pairs; any
        // order is left to the engine.
        invokeBoolean(target, START_SEGMENT);
    }

    public final void endSegment(EngineObject target) throws NullPointerException, IllegalStateException {
        invokeBoolean(target, END_SEGMENT);
    }

    public final int getSegmentCount(EngineObject target) throws NullPointerException, IllegalStateException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        final long engine = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetReference, IFACE);
        final Parameters parameters = new Parameters();
        parameters.engine.set(engine);
        parameters.target.set(targetReference);
        // This call returns an int, unlike the boolean functions, so failure has to be signalled
        // by a reserved value.
        final int result = Library.invokeIntInterfaceFunction(engine, iface, GET_SEGMENT_COUNT, parameters);
        // -1 signals a native failure, not a count.
        if (result == -1)
            Library.getError(engine);
        // Any value other than -1 is returned unchanged as the segment count.
        return result;
    }

    public final ShapeSegment getSegmentAt(EngineObject target, int index) throws NullPointerException, IllegalStateException, IndexOutOfBoundsException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        // The Engine object is kept, not just its reference, because EngineObjectFactory needs it
        // to wrap the segment.
        final Engine engine = target.getEngine();
        final long engineReference = engine.getNativeReference();
        final long targetReference = target.getNativeReference();
        final long iface = Library.getInterface(engineReference, targetReference, IFACE);
        final GetSegmentAtParameters parameters = new GetSegmentAtParameters();
        parameters.engine.set(engineReference);
        parameters.target.set(targetReference);
        // The range is checked on the native side.
        parameters.index.set(index);
        // The result is a native object reference, and 0 signals failure.
        final long segment = Library.invokeLongInterfaceFunction(engineReference, iface, GET_SEGMENT_AT, parameters);
        if (segment == 0L)
            Library.getError(engineReference);
        // The runtime type is asked of the engine so the factory can build the matching Java
        // class; the cast throws ClassCastException if that class is not a ShapeSegment.
        return (ShapeSegment)EngineObjectFactory.create(engine, Library.getType(engineReference, segment), segment);
    }

    /**
     * Callers always pass an array of 2 * count elements with count > 0, which x at slot 0 and y
     * at slot 1 rely on.
     */
    private static void addStroke(EngineObject target, Float32[] coordinates, int count) {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        final long engine = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetReference, IFACE);
        final AddStrokeParameters parameters = new AddStrokeParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetReference);
        // x and y alternate, so both strides span two 4-byte floats.
        parameters.x.set(coordinates[0]);
        parameters.xByteStride.set(8);
        // Starting y at the second slot and stepping 8 bytes from there visits y0, y1, y2 and so
        // on.
        parameters.y.set(coordinates[1]);
        parameters.yByteStride.set(8);
        // The point count goes to the native side, not the array length, which is twice as large.
        parameters.pointCount.set(count);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE, parameters))
            Library.getError(engine);
    }

    /**
     * Calls a function taking only the engine and the target, false meaning failure.
     */
    private static void invokeBoolean(EngineObject target, int function) {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        final long engine = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetReference, IFACE);
        final Parameters parameters = new Parameters();
        parameters.engine.set(engine);
        parameters.target.set(targetReference);
        // Here the function index is the only thing that varies between clear, startSegment and
        // endSegment.
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, function, parameters))
            Library.getError(engine);
    }

    /**
     * Used by invokeBoolean and getSegmentCount, whose native functions take only the engine and
     * the document.
     */
    private static final class Parameters extends ParameterList {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
    }

    /**
     * The field order mirrors the native addStroke arguments: a pointer and a byte stride for each
     * axis, then the point count.
     */
    private static final class AddStrokeParameters extends ParameterList {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Pointer x = new Pointer();
        final UInt32 xByteStride = new UInt32();
        final Pointer y = new Pointer();
        final UInt32 yByteStride = new UInt32();
        final UInt32 pointCount = new UInt32();
    }

    /**
     * The primitive is passed as an opaque native reference, like the engine and the target.
     */
    private static final class AddPrimitiveParameters extends ParameterList {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final OpaquePointer primitive = new OpaquePointer();
    }

    /**
     * The index is a signed 32-bit value, so a negative Java index reaches the native side
     * unchanged and is rejected there.
     */
    private static final class GetSegmentAtParameters extends ParameterList {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Int32 index = new Int32();
    }
}
