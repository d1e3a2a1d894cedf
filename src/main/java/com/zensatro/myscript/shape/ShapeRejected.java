package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;

/**
 * Shape candidate telling that the segment is ink that matches no shape model.
 */
public final class ShapeRejected extends ShapeCandidate {

    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapeRejected(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
        // Package-private, so candidates are created only from within this package, around a
        // reference of the given engine.
        super(engine, reference);
    }

}
