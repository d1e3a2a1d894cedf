package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;

/**
 * A recognizer of structured input.
 */
public final class StructuredInputRecognizer extends Recognizer {

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    StructuredInputRecognizer(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private, so only code in this package wraps a native reference as this
        // recognizer.
        super(engine, reference);
    }
}
