package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.Iterator;

/**
 * An iterator over the tags of a {@link TagList}.
 */
public final class TagIterator extends Iterator {

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    TagIterator(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private, so tag iterators are only built by code in this package.
        super(engine, reference);
    }
}
