package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.CanceledException;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.IProgress;
import com.zensatro.myscript.engine.IRunnable;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.IRunnableInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.hwr.IDigitalInkTaggerInvoker;
import com.zensatro.myscript.internal.hwr.VO_HWR_T;

/**
 * The digital ink tagger service.
 *
 *
 */
public final class DigitalInkTagger extends HandwritingContext implements
        IRunnable {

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
    public final static DigitalInkTagger create(final Engine engine) throws NullPointerException,
            IllegalStateException, LimitExceededException, OutOfMemoryException {
        // The engine is checked first so that a null engine gets the explicit message rather than
        // failing on getNativeReference(). The native tagger object is created before the wrapper.
        if (engine == null)
            throw new NullPointerException("invalid parent engine: null is not allowed");
        else
            return new DigitalInkTagger(engine, Library.createObject(
                    engine.getNativeReference(), VO_HWR_T.VO_DigitalInkTagger.getValue()));
    }

    // ---[ Private attributes ]---

    /**
     * The static instance of an interface invoker for this type of {@link IRunnable}.
     */
    private final static IRunnableInvoker iRunnableInvoker = new IRunnableInvoker();

    /**
     * The static instance of an interface invoker for this type of {@link DigitalInkTagger}.
     */
    private final static IDigitalInkTaggerInvoker iDigitalInkTaggerInvoker = new IDigitalInkTaggerInvoker();

    // ---[ Public methods ]---

    /**
     * Gets the detection sensitivity level for a given tag type.
     *
     * @param tagType
     *            the tag type
     * @return the sensitivity
     * @throws IllegalStateException
     *             if the current object is in an invalid state
     */
    public final float getDetectionSensitivity(final TagType tagType) throws IllegalStateException {
        // Sensitivity is stored per tag type, so each tag type must be read separately.
        return DigitalInkTagger.iDigitalInkTaggerInvoker.getDetectionSensitivity(this, tagType);
    }

    /**
     * Sets the detection sensitivity level for a given tag type.
     *
     * @param tagType
     *            the tag type
     * @param sensitivity
     *            the sensitivity value
     * @throws IllegalStateException
     *             if the current object is in an invalid state
     * @throws IllegalArgumentException
     *             if the specified sensitivity is invalid
     */
    public final void setDetectionSensitivity(final TagType tagType, final float sensitivity)
            throws IllegalStateException, IllegalArgumentException {
        // Range checks on the sensitivity are left to the invoker. A rejected value raises
        // IllegalArgumentException.
        DigitalInkTagger.iDigitalInkTaggerInvoker.setDetectionSensitivity(this, tagType,
                sensitivity);
    }

    /**
     * Gets the last generated list of tags.
     *
     * @return the list of tags
     * @throws IllegalStateException
     *             if the current object is in an invalid state
     * @throws LimitExceededException
     *             if attempting to create more objects than the supported limit
     */
    public final TagList getTags() throws IllegalStateException, LimitExceededException {
        // Returns the tags produced by the last run, so it is meant to be called after run() or
        // run(IProgress). Building the list can hit the object limit.
        return DigitalInkTagger.iDigitalInkTaggerInvoker.getTags(this);
    }

    @Override
    public final void run() throws IllegalStateException, MissingAlphabetKnowledgeException,
            MissingSourceException, CharStrokeLimitExceededException, InputLimitExceededException {
        // Passes a null progress, so this run reports no progress and cannot be canceled. It
        // declares CharStrokeLimitExceededException, which is unchecked.
        DigitalInkTagger.iRunnableInvoker.run(this, null);
    }

    @Override
    public final void run(final IProgress progress) throws IllegalStateException,
            MissingAlphabetKnowledgeException, MissingSourceException, CanceledException,
            InputLimitExceededException {
        // With a progress callback, the run can be interrupted, which surfaces as
        // CanceledException.
        DigitalInkTagger.iRunnableInvoker.run(this, progress);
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
    DigitalInkTagger(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Built only inside this package, from a native reference owned by the given engine.
        super(engine, reference);
    }
}
