package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;

/**
 * An alphabet knowledge resource for hand printed handwriting.
 */
public final class HandPrintedAlphabetKnowledge extends AlphabetKnowledge {

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    HandPrintedAlphabetKnowledge(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private, so only this package wraps native references in this type; the class
        // adds nothing to AlphabetKnowledge.
        super(engine, reference);
    }
}
