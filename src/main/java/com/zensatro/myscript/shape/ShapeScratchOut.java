package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;

/**
 * Shape candidate telling that the segment is a scratch-out gesture.
 */
public final class ShapeScratchOut extends ShapeCandidate {

    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapeScratchOut(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
        // Package-private, like every candidate type here; only this package wraps an engine
        // reference as a scratch-out.
        super(engine, reference);
    }

}
