package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.EngineObject;

/**
 * Calls the native IShapeLine interface of a shape primitive: reads and writes its voShapeLineData.
 */
public final class IShapeLineInvoker {

    private static final int IFACE = VO_SHAPE_I.VO_IShapeLine.getValue();

    /**
     * Function indexes within the native interface.
     */
    private static final int GET_DATA = 0;
    private static final int SET_DATA = 1;

    /**
     * Returns a new structure that the native side filled with the data of {@code target}.
     */
    public final voShapeLineData getData(EngineObject target) throws NullPointerException, IllegalStateException {
        // Each call fills a fresh structure, so callers never share one result.
        final voShapeLineData data = new voShapeLineData();
        InterfaceCalls.data(target, IFACE, GET_DATA, data);
        return data;
    }

    /**
     * The native side reads data from the given structure. A null data is rejected before any
     * native call; target is checked in InterfaceCalls.data.
     */
    public final void setData(EngineObject target, voShapeLineData data) throws NullPointerException, IllegalStateException {
        if (data == null)
            throw new NullPointerException("invalid data: null is not allowed");
        InterfaceCalls.data(target, IFACE, SET_DATA, data);
    }
}
