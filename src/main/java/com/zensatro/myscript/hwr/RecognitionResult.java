package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.internal.hwr.IRecognitionResultInvoker;

/**
 * The result of a recognition run.
 */
public final class RecognitionResult extends EngineObject {

    /**
     * The static instance of an interface invoker for this type of object.
     */
    private final static IRecognitionResultInvoker iRecognitionResultInvoker = new IRecognitionResultInvoker();

    /**
     * Gets an iterator over the text candidates of this result, best candidate first.
     *
     * @return the candidate iterator
     * @throws IllegalStateException
     *             if the current object is in an invalid state
     * @throws LimitExceededException
     *             if attempting to create more objects than the supported limit
     */
    public final CandidateIterator getCandidates() throws IllegalStateException,
            LimitExceededException {
        // The iterator is obtained through the shared invoker. LimitExceededException is raised
        // when the engine allows no more objects to be created.
        return RecognitionResult.iRecognitionResultInvoker.getCandidates(this);
    }

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    RecognitionResult(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private, so callers get results from Recognizer.getResult rather than building
        // them.
        super(engine, reference);
    }
}
