package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.IUnstructuredInput;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.IInputConsumerInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.engine.UInt8;
import com.zensatro.myscript.internal.hwr.VO_HWR_T;
import com.zensatro.myscript.internal.hwr.VO_UNSTRUCTUREDINPUTRECOGNIZER_PROP;

/**
 * A recognizer of unstructured input, that is strokes with no character or line structure.
 */
public final class UnstructuredInputRecognizer extends Recognizer {

    /**
     * Creates an instance of this class managed by the specified engine.
     *
     * @param engine
     *            the parent engine
     * @return a created instance of this class
     * @throws NullPointerException
     *             if the specified engine is {@code null}
     * @throws IllegalStateException
     *             if the specified engine is not running anymore
     * @throws LimitExceededException
     *             if attempting to create more objects than the supported limit
     * @throws OutOfMemoryException
     *             if attempting to create this object on an already out of memory engine
     */
    public final static UnstructuredInputRecognizer create(final Engine engine)
            throws NullPointerException, IllegalStateException, LimitExceededException,
            OutOfMemoryException {
        // The null check must come first because getNativeReference is called on the engine below.
        // The native object is created before the Java wrapper, and VO_UnstructuredInputRecognizer
        // selects its type.
        if (engine == null)
            throw new NullPointerException("invalid parent engine: null is not allowed");
        else
            return new UnstructuredInputRecognizer(engine, Library.createObject(
                    engine.getNativeReference(), VO_HWR_T.VO_UnstructuredInputRecognizer.getValue()));
    }

    /**
     * The static instance of an interface invoker for the input source of this recognizer.
     */
    private final static IInputConsumerInvoker iInputConsumerInvoker = new IInputConsumerInvoker();

    /**
     * Sets whether the input is taken as a single line of text.
     */
    public final void setDisableMultipleLines(final boolean value) throws IllegalStateException,
            ModificationAccessDeniedException {
        // The native property takes a one-byte unsigned flag, so the boolean is stored as 1 or 0.
        final UInt8 temp = new UInt8();
        temp.set(value ? 1 : 0);
        // The property is set through both the owning engine's reference and this object's
        // reference. The value is passed by pointer, not by value.
        Library.setProperty(getEngine().getNativeReference(), getNativeReference(),
                VO_UNSTRUCTUREDINPUTRECOGNIZER_PROP.VO_DISABLE_MULTIPLE_LINES.getValue(),
                new Pointer(temp));
    }

    /**
     * Sets the input to recognize; {@code null} removes the current source.
     *
     * @throws IllegalStateException
     *             if the current object is in an invalid state
     * @throws InvalidObjectException
     *             if the source belongs to another engine or is not valid
     */
    public final void setSource(final IUnstructuredInput source) throws IllegalStateException,
            InvalidObjectException {
        // All validation, including the null case and the other-engine check, happens inside the
        // shared invoker, not here.
        UnstructuredInputRecognizer.iInputConsumerInvoker.setSource(this, source);
    }

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    UnstructuredInputRecognizer(final Engine engine, final long reference)
            throws NullPointerException, IllegalArgumentException {
        // Package-private: outside callers go through create, which checks the engine and makes
        // the native object first.
        super(engine, reference);
    }
}
