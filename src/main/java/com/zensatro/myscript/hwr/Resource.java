package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.internal.hwr.ServiceInitializer;

/**
 * A handwriting resource, such as an alphabet knowledge, a linguistic knowledge or an archive.
 * <p>
 * <b>This class is the base class for building resource types.</b>
 * </p>
 */
public abstract class Resource extends EngineObject {

    static {
        // Registers the handwriting types, so a loaded resource is wrapped in its own class.
        ServiceInitializer.initialize();
    }

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    Resource(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private, so resource types can only be subclassed within this package. The
        // static block above registers the handwriting types before the first resource is built.
        super(engine, reference);
    }
}
