package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IAttachTarget;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.engine.UnsupportedSerializationException;
import com.zensatro.myscript.internal.engine.IAttachTargetInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.hwr.VO_HWR_T;

/**
 * An archive resource to which engine objects can be attached.
 *
 *
 */
public final class Archive extends Resource implements IAttachTarget {

    // ---[ Public static methods ]---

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
    public final static Archive create(final Engine engine) throws NullPointerException,
            IllegalStateException, LimitExceededException, OutOfMemoryException {
        // The engine is checked before getNativeReference() so a null engine gets the explicit
        // message. The native archive object is created first and then wrapped.
        if (engine == null)
            throw new NullPointerException("invalid parent engine: null is not allowed");
        else
            return new Archive(engine, Library.createObject(engine.getNativeReference(),
                    VO_HWR_T.VO_Archive.getValue()));
    }

    // ---[ Private attributes ]---

    /**
     * The static instance of an interface invoker for this type of {@link IAttachTarget}.
     */
    private final static IAttachTargetInvoker iAttachTargetInvoker = new IAttachTargetInvoker();

    // ---[ Public methods ]---

    @Override
    public final void attach(final EngineObject engineObject) throws IllegalStateException,
            NullPointerException, IllegalArgumentException, InvalidObjectException,
            UnsupportedSerializationException, ModificationAccessDeniedException {
        // Among the attach targets here, only this one declares UnsupportedSerializationException.
        // Callers attaching arbitrary objects should expect it.
        Archive.iAttachTargetInvoker.attach(this, engineObject);
    }

    @Override
    public final void detach(final EngineObject engineObject) throws IllegalStateException,
            NullPointerException, InvalidObjectException, ModificationAccessDeniedException {
        // Detaching from an archive declares ModificationAccessDeniedException, so contents may
        // not always be changed.
        Archive.iAttachTargetInvoker.detach(this, engineObject);
    }

    @Override
    public final int getAttachedCount() throws IllegalStateException {
        // The count bounds the indices accepted by getAttachedAt.
        return Archive.iAttachTargetInvoker.getAttachedCount(this);
    }

    @Override
    public final EngineObject getAttachedAt(final int index) throws IllegalStateException,
            IndexOutOfBoundsException, LimitExceededException {
        // Indices from 0 to getAttachedCount() - 1 are expected; others raise
        // IndexOutOfBoundsException. LimitExceededException is declared because returning an
        // attached object counts toward the object limit.
        return Archive.iAttachTargetInvoker.getAttachedAt(this, index);
    }

    // ---[ Package constructors ]---

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     * @throws NullPointerException
     *             if the specified engine is {@code null}
     * @throws IllegalArgumentException
     *             if the specified native reference is invalid
     */
    Archive(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        super(engine, reference);
    }
}
