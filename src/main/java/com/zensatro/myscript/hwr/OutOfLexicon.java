package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;

/**
 * A vocabulary resource for words out of any lexicon.
 */
public final class OutOfLexicon extends Vocabulary {

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    OutOfLexicon(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private. This type adds no members and relies entirely on Vocabulary.
        super(engine, reference);
    }
}
