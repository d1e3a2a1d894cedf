package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;

/**
 * Base of the shape primitives (lines, elliptic arcs and their decorated forms) that make up a
 * recognized shape or that are added to a shape document.
 * @see ShapeRecognized#getPrimitiveAt(int)
 * @see ShapeDocument#addPrimitive(ShapePrimitive)
 */
public class ShapePrimitive extends EngineObject {

    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapePrimitive(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
        // Package-private and not final; the primitive kinds extend this class.
        super(engine, reference);
    }

}
