package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;

/**
 * A subset knowledge resource.
 */
public final class SubsetKnowledge extends LinguisticKnowledge {

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    SubsetKnowledge(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private, so only code in this package wraps a native reference as this
        // knowledge.
        super(engine, reference);
    }
}
