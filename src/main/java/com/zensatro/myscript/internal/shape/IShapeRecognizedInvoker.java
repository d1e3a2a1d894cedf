/*
 * Reads the results of a recognized shape through the native IShapeRecognized interface, with one
 * InterfaceCalls helper per function index. The model and each primitive come back as engine
 * objects cast to ShapeModel or ShapePrimitive. The two scores are floats that fail on NaN or a
 * negative value, and the primitive count is an int where -1 signals failure.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.shape.ShapeModel;
import com.zensatro.myscript.shape.ShapePrimitive;

/**
 * Calls the native IShapeRecognized interface: the model, scores and primitives of a recognized shape.
 */
public final class IShapeRecognizedInvoker {

    private static final int IFACE = VO_SHAPE_I.VO_IShapeRecognized.getValue();

    private static final int GET_MODEL = 0;
    private static final int GET_RESEMBLANCE_SCORE = 1;
    private static final int GET_NORMALIZED_RECOGNITION_SCORE = 2;
    private static final int GET_PRIMITIVE_COUNT = 3;
    private static final int GET_PRIMITIVE_AT = 4;

    public final ShapeModel getModel(EngineObject target) throws NullPointerException, IllegalStateException {
        // Index -1 selects the call form that passes no index argument.
        return (ShapeModel)InterfaceCalls.object(target, IFACE, GET_MODEL, -1);
    }

    public final float getResemblanceScore(EngineObject target) throws NullPointerException, IllegalStateException {
        // Passing true makes a negative score, as well as NaN, raise the engine's error.
        return InterfaceCalls.value(target, IFACE, GET_RESEMBLANCE_SCORE, true);
    }

    public final float getNormalizedRecognitionScore(EngineObject target) throws NullPointerException, IllegalStateException {
        return InterfaceCalls.value(target, IFACE, GET_NORMALIZED_RECOGNITION_SCORE, true);
    }

    public final int getPrimitiveCount(EngineObject target) throws NullPointerException, IllegalStateException {
        return InterfaceCalls.count(target, IFACE, GET_PRIMITIVE_COUNT);
    }

    /**
     * The index range is checked on the native side.
     */
    public final ShapePrimitive getPrimitiveAt(EngineObject target, int index) throws NullPointerException, IllegalStateException, IndexOutOfBoundsException {
        // Negative indexes must be stopped here, because InterfaceCalls.object would treat them as
        // having no index.
        if (index < 0)
            throw new IndexOutOfBoundsException("invalid index: " + index);
        return (ShapePrimitive)InterfaceCalls.object(target, IFACE, GET_PRIMITIVE_AT, index);
    }
}
