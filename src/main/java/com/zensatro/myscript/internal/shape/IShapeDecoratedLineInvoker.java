package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.EngineObject;

/**
 * Calls the native IShapeDecoratedLine interface of a shape primitive: reads and writes its voShapeDecoratedLineData.
 */
public final class IShapeDecoratedLineInvoker {

    private static final int IFACE = VO_SHAPE_I.VO_IShapeDecoratedLine.getValue();

    /**
     * Function indexes in native interface order. GET_DATA and SET_DATA share one structure type.
     */
    private static final int GET_DATA = 0;
    private static final int SET_DATA = 1;
    private static final int GET_P1_TANGENT_ANGLE = 2;
    private static final int GET_P2_TANGENT_ANGLE = 3;

    /**
     * Returns a new structure that the native side filled with the data of {@code target}.
     */
    public final voShapeDecoratedLineData getData(EngineObject target) throws NullPointerException, IllegalStateException {
        final voShapeDecoratedLineData data = new voShapeDecoratedLineData();
        // The call fills data in place. A fresh structure per call means callers never share one.
        InterfaceCalls.data(target, IFACE, GET_DATA, data);
        return data;
    }

    public final void setData(EngineObject target, voShapeDecoratedLineData data) throws NullPointerException, IllegalStateException {
        // Only data is checked here; target goes straight to InterfaceCalls.data.
        if (data == null)
            throw new NullPointerException("invalid data: null is not allowed");
        InterfaceCalls.data(target, IFACE, SET_DATA, data);
    }

    /**
     * Gets the angle of the line at its first end point, where the decoration sits.
     */
    public final float getP1TangentAngle(EngineObject target) throws NullPointerException, IllegalStateException {
        return InterfaceCalls.value(target, IFACE, GET_P1_TANGENT_ANGLE, false);
    }

    /**
     * Counterpart of getP1TangentAngle, taken at the second end point.
     */
    public final float getP2TangentAngle(EngineObject target) throws NullPointerException, IllegalStateException {
        return InterfaceCalls.value(target, IFACE, GET_P2_TANGENT_ANGLE, false);
    }
}
