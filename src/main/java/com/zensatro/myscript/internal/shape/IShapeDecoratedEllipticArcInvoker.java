package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.EngineObject;

/**
 * Calls the native IShapeDecoratedEllipticArc interface of a shape primitive: reads and writes its voShapeDecoratedEllipticArcData.
 */
public final class IShapeDecoratedEllipticArcInvoker {

    private static final int IFACE = VO_SHAPE_I.VO_IShapeDecoratedEllipticArc.getValue();

    /**
     * Function indexes within the native interface. They must keep the native declaration order,
     * or a call reaches the wrong function.
     */
    private static final int GET_DATA = 0;
    private static final int SET_DATA = 1;
    private static final int GET_FIRST_TANGENT_ANGLE = 2;
    private static final int GET_LAST_TANGENT_ANGLE = 3;

    /**
     * Returns a new structure that the native side filled with the data of {@code target}.
     */
    public final voShapeDecoratedEllipticArcData getData(EngineObject target) throws NullPointerException, IllegalStateException {
        final voShapeDecoratedEllipticArcData data = new voShapeDecoratedEllipticArcData();
        // The native call fills data in place, so the structure is returned only after the call.
        // Each call builds a new one.
        InterfaceCalls.data(target, IFACE, GET_DATA, data);
        return data;
    }

    public final void setData(EngineObject target, voShapeDecoratedEllipticArcData data) throws NullPointerException, IllegalStateException {
        // Only data is checked here; target goes straight to InterfaceCalls.data.
        if (data == null)
            throw new NullPointerException("invalid data: null is not allowed");
        InterfaceCalls.data(target, IFACE, SET_DATA, data);
    }

    /**
     * Gets the tangent angle of the arc at its first angle, where the first decoration sits.
     */
    public final float getFirstTangentAngle(EngineObject target) throws NullPointerException, IllegalStateException {
        return InterfaceCalls.value(target, IFACE, GET_FIRST_TANGENT_ANGLE, false);
    }

    /**
     * Counterpart of getFirstTangentAngle, taken at the last angle of the arc.
     */
    public final float getLastTangentAngle(EngineObject target) throws NullPointerException, IllegalStateException {
        return InterfaceCalls.value(target, IFACE, GET_LAST_TANGENT_ANGLE, false);
    }
}
