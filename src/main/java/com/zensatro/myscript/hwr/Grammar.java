package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;

/**
 * A grammar resource.
 */
public final class Grammar extends Vocabulary {

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    Grammar(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private. A grammar adds no members and relies entirely on Vocabulary for its
        // behaviour.
        super(engine, reference);
    }
}
