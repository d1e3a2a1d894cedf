package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;

/**
 * Shape candidate telling that the segment is ink erased by a scratch-out.
 */
public final class ShapeErased extends ShapeCandidate {

    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapeErased(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
        // Package-private; instances are created inside this package and never by callers.
        super(engine, reference);
    }

}
