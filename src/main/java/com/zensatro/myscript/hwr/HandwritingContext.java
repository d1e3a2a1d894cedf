package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IAttachTarget;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.internal.engine.IAttachTargetInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.engine.UInt8;
import com.zensatro.myscript.internal.hwr.ServiceInitializer;
import com.zensatro.myscript.internal.hwr.VO_HANDWRITINGCONTEXT_PROP;

/**
 * A handwriting context, to which the resources used to process handwriting are attached.
 * <p>
 * <b>This class is the base class for building handwriting context types.</b>
 * </p>
 */
public abstract class HandwritingContext extends EngineObject implements IAttachTarget {

    /**
     * The static instance of an interface invoker for this type of {@link IAttachTarget}.
     */
    private final static IAttachTargetInvoker iAttachTargetInvoker = new IAttachTargetInvoker();

    static {
        // Registers the handwriting types, so objects this context returns get their own class.
        ServiceInitializer.initialize();
    }

    /**
     * The attach methods are final and all forward to one static invoker shared by every context,
     * with this context passed as the target.
     */
    @Override
    public final void attach(final EngineObject object) throws IllegalStateException,
            NullPointerException, InvalidObjectException, ModificationAccessDeniedException {
        HandwritingContext.iAttachTargetInvoker.attach(this, object);
    }

    @Override
    public final void detach(final EngineObject object) throws IllegalStateException,
            NullPointerException, InvalidObjectException, ModificationAccessDeniedException {
        HandwritingContext.iAttachTargetInvoker.detach(this, object);
    }

    @Override
    public final int getAttachedCount() throws IllegalStateException {
        return HandwritingContext.iAttachTargetInvoker.getAttachedCount(this);
    }

    /**
     * Valid indexes run from 0 to getAttachedCount() - 1. LimitExceededException comes from the
     * engine object limit when the attached object is returned.
     */
    @Override
    public final EngineObject getAttachedAt(final int index) throws IllegalStateException,
            IndexOutOfBoundsException, LimitExceededException {
        return HandwritingContext.iAttachTargetInvoker.getAttachedAt(this, index);
    }

    /**
     * Sets the compromise between processing speed and quality.
     *
     * @param value
     *            the compromise
     * @throws NullPointerException
     *             if the specified compromise is {@code null}
     * @throws IllegalStateException
     *             if the current object is in an invalid state
     */
    public final void setSpeedQualityCompromise(final SpeedQualityCompromise value)
            throws NullPointerException, IllegalStateException, ModificationAccessDeniedException {
        // Checked first so the error carries a clear message instead of failing later at
        // value.getValue().
        if (value == null)
            throw new NullPointerException("invalid speed quality compromise: null is not allowed");
        // The compromise lies on a 0 (speed) to 255 (quality) scale, stored in one unsigned byte.
        final UInt8 temp = new UInt8();
        temp.set(value.getValue());
        // The property is addressed by both the engine's native reference and this context's, and
        // the byte is handed over through a Pointer.
        Library.setProperty(getEngine().getNativeReference(), getNativeReference(),
                VO_HANDWRITINGCONTEXT_PROP.VO_SPEED_QUALITY_COMPROMISE.getValue(), new Pointer(temp));
    }

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    HandwritingContext(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private constructor on an abstract class, so every concrete context type, such
        // as Recognizer, must be declared in this package.
        super(engine, reference);
    }
}
