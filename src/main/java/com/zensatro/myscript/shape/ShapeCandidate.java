package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;

/**
 * One candidate of a shape segment: a recognized shape, a scratch-out, an erased or a rejected shape.
 * @see ShapeSegment#getCandidateAt(int)
 */
public class ShapeCandidate extends EngineObject {

    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapeCandidate(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
        // Package-private, so candidates are created inside this package; the class is not final
        // because ShapeErased extends it.
        super(engine, reference);
    }

}
