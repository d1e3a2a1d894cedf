package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;

/**
 * A linguistic knowledge resource.
 * <p>
 * <b>This class is the base class for building linguistic knowledge types.</b>
 * </p>
 */
public abstract class LinguisticKnowledge extends Resource {

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    LinguisticKnowledge(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Abstract with a package-private constructor, so every linguistic knowledge type must be
        // declared in this package.
        super(engine, reference);
    }
}
