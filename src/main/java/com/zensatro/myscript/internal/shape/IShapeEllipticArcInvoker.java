package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.EngineObject;

/**
 * Calls the native IShapeEllipticArc interface of a shape primitive: reads and writes its voShapeEllipticArcData.
 */
public final class IShapeEllipticArcInvoker {

    private static final int IFACE = VO_SHAPE_I.VO_IShapeEllipticArc.getValue();

    /**
     * Function indexes within the native interface; reading and writing use the same structure
     * type.
     */
    private static final int GET_DATA = 0;
    private static final int SET_DATA = 1;

    /**
     * Returns a new structure that the native side filled with the data of {@code target}.
     */
    public final voShapeEllipticArcData getData(EngineObject target) throws NullPointerException, IllegalStateException {
        // Each call fills a fresh structure, so callers never share one result.
        final voShapeEllipticArcData data = new voShapeEllipticArcData();
        InterfaceCalls.data(target, IFACE, GET_DATA, data);
        return data;
    }

    /**
     * The native side reads data from the given structure. A null data is rejected before any
     * native call; target is checked later in InterfaceCalls.data.
     */
    public final void setData(EngineObject target, voShapeEllipticArcData data) throws NullPointerException, IllegalStateException {
        if (data == null)
            throw new NullPointerException("invalid data: null is not allowed");
        InterfaceCalls.data(target, IFACE, SET_DATA, data);
    }
}
