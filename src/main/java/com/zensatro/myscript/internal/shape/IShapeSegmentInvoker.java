package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.shape.ShapeCandidate;

/**
 * Calls the native IShapeSegment interface: the candidates of a shape document segment.
 */
public final class IShapeSegmentInvoker {

    private static final int IFACE = VO_SHAPE_I.VO_IShapeSegment.getValue();

    /**
     * Function indexes within the native interface.
     */
    private static final int GET_SELECTED_CANDIDATE_INDEX = 0;
    private static final int GET_CANDIDATE_AT = 1;

    public final int getSelectedCandidateIndex(EngineObject target) throws NullPointerException, IllegalStateException {
        // An int call, so a result of -1 is treated as a failure.
        return InterfaceCalls.count(target, IFACE, GET_SELECTED_CANDIDATE_INDEX);
    }

    /**
     * The index range is checked on the native side.
     */
    public final ShapeCandidate getCandidateAt(EngineObject target, int index) throws NullPointerException, IllegalStateException, IndexOutOfBoundsException {
        // A negative index must not pass, because InterfaceCalls.object treats it as "no index"
        // and would drop the index argument.
        if (index < 0)
            throw new IndexOutOfBoundsException("invalid index: " + index);
        return (ShapeCandidate)InterfaceCalls.object(target, IFACE, GET_CANDIDATE_AT, index);
    }
}
