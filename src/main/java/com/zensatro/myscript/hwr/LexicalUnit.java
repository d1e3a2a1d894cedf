package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;

/**
 * A lexical unit resource.
 */
public final class LexicalUnit extends Vocabulary {

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    LexicalUnit(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private. A lexical unit adds no members and relies entirely on Vocabulary.
        super(engine, reference);
    }
}
