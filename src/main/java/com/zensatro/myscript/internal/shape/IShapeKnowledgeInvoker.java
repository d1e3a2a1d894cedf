package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.shape.ShapeModel;

/**
 * Calls the native IShapeKnowledge interface: the shape models a knowledge holds.
 */
public final class IShapeKnowledgeInvoker {

    private static final int IFACE = VO_SHAPE_I.VO_IShapeKnowledge.getValue();

    /**
     * Function indexes within the native interface.
     */
    private static final int GET_MODEL_COUNT = 0;
    private static final int GET_MODEL_AT = 1;

    public final int getModelCount(EngineObject target) throws NullPointerException, IllegalStateException {
        // A result of -1 is treated as a failure by InterfaceCalls.count.
        return InterfaceCalls.count(target, IFACE, GET_MODEL_COUNT);
    }

    /**
     * The index range is checked on the native side.
     */
    public final ShapeModel getModelAt(EngineObject target, int index) throws NullPointerException, IllegalStateException, IndexOutOfBoundsException {
        // A negative index must not pass, because InterfaceCalls.object treats it as "no index"
        // and would call the function without an index argument.
        if (index < 0)
            throw new IndexOutOfBoundsException("invalid index: " + index);
        return (ShapeModel)InterfaceCalls.object(target, IFACE, GET_MODEL_AT, index);
    }
}
