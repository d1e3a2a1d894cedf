package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.internal.engine.IRunnableInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.engine.UInt32;
import com.zensatro.myscript.internal.hwr.IRecognitionResultProviderInvoker;
import com.zensatro.myscript.internal.hwr.VO_RECOGNIZER_PROP;

/**
 * A handwriting recognizer: it recognizes its input source with the attached resources.
 * <p>
 * <b>This class is the base class for building recognizer types.</b>
 * </p>
 */
public abstract class Recognizer extends HandwritingContext {

    /**
     * The static instance of an interface invoker for running this recognizer.
     */
    private final static IRunnableInvoker iRunnableInvoker = new IRunnableInvoker();

    /**
     * The static instance of an interface invoker for the result of this recognizer.
     */
    private final static IRecognitionResultProviderInvoker iRecognitionResultProviderInvoker = new IRecognitionResultProviderInvoker();

    /**
     * Sets the maximum number of candidates kept per character.
     */
    public final void setCharacterCandidateListSize(final int size) throws IllegalStateException,
            IllegalArgumentException, ModificationAccessDeniedException {
        // All three list-size setters go through setListSize, so the negative check applies to
        // each; zero is accepted and passed on unchanged.
        setListSize(VO_RECOGNIZER_PROP.VO_CHAR_CANDIDATE_LIST_SIZE, size);
    }

    /**
     * Sets the maximum number of candidates kept per word.
     */
    public final void setWordCandidateListSize(final int size) throws IllegalStateException,
            IllegalArgumentException, ModificationAccessDeniedException {
        setListSize(VO_RECOGNIZER_PROP.VO_WORD_CANDIDATE_LIST_SIZE, size);
    }

    /**
     * Sets the maximum number of candidates kept for the whole text.
     */
    public final void setTextCandidateListSize(final int size) throws IllegalStateException,
            IllegalArgumentException, ModificationAccessDeniedException {
        setListSize(VO_RECOGNIZER_PROP.VO_TEXT_CANDIDATE_LIST_SIZE, size);
    }

    /**
     * Runs the recognition of the input source, with no progress notification.
     *
     * @throws IllegalStateException
     *             if the current object is in an invalid state
     */
    public final void run() throws IllegalStateException, MissingAlphabetKnowledgeException,
            MissingSourceException, CharStrokeLimitExceededException, InputLimitExceededException {
        // A null progress means the run reports nothing and cannot be canceled. An input source
        // and an alphabet knowledge must be attached first, or the matching Missing exception is
        // thrown.
        Recognizer.iRunnableInvoker.run(this, null);
    }

    /**
     * Gets the result of the last recognition run.
     *
     * @return the recognition result
     * @throws IllegalStateException
     *             if the current object is in an invalid state
     * @throws LimitExceededException
     *             if attempting to create more objects than the supported limit
     */
    public final RecognitionResult getResult() throws IllegalStateException, LimitExceededException {
        // This returns the result of the last run, so run() should be called first.
        return Recognizer.iRecognitionResultProviderInvoker.getResult(this);
    }

    /**
     * Stores a candidate list size in the given recognizer property.
     */
    private void setListSize(final VO_RECOGNIZER_PROP property, final int size) {
        // A negative size would turn into a huge unsigned 32-bit value.
        if (size < 0)
            throw new IllegalArgumentException("invalid candidate list size: must be >= 0");
        final UInt32 temp = new UInt32();
        // The size is non-negative here, so it fits the unsigned 32-bit field unchanged: 10 is
        // stored as 10, whereas -1 would have read as 4294967295.
        temp.set(size);
        // The property is addressed by both the engine's native reference and this recognizer's;
        // the value is handed over through a Pointer.
        Library.setProperty(getEngine().getNativeReference(), getNativeReference(),
                property.getValue(), new Pointer(temp));
    }

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    Recognizer(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private constructor on an abstract class, so every concrete recognizer must be
        // declared in this package.
        super(engine, reference);
    }
}
