package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.CanceledException;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IAttachTarget;
import com.zensatro.myscript.engine.IProgress;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.IAttachTargetInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.shape.IShapeDocumentProcessorInvoker;
import com.zensatro.myscript.internal.shape.ServiceInitializer;
import com.zensatro.myscript.internal.shape.VO_SHAPE_T;

/**
 * The {@link ShapeRecognizer ShapeRecognizer} class represents a shape recognizer. Once a
 * {@linkplain ShapeKnowledge shape knowledge} is attached, it splits the ink of a shape document into
 * {@linkplain ShapeSegment segments} and gives each its {@linkplain ShapeCandidate candidates}.
 *
 * @see ShapeDocument
 */
public final class ShapeRecognizer extends EngineObject implements IAttachTarget, IShapeDocumentProcessor {

    /**
     * Creates a new shape recognizer.
     * @throws NullPointerException if {@code engine} is {@code null}
     * @throws IllegalStateException if the license is invalid or missing
     * @throws LimitExceededException if the maximum number of engine objects was reached
     * @throws OutOfMemoryException if there is not enough memory to perform the operation
     */
    public static final ShapeRecognizer create(final Engine engine) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {
        // Checked before engine.getNativeReference is called, so the caller gets this message.
        if (engine == null) {
            throw new NullPointerException("invalid parent engine: null is not allowed");
        }
        // The native object is created first and then wrapped with engine as its parent.
        return new ShapeRecognizer(engine, Library.createObject(engine.getNativeReference(), VO_SHAPE_T.VO_ShapeRecognizer.getValue()));
    }

    /**
     * {@inheritDoc}
     */
    public final void attach(final EngineObject object) throws IllegalStateException, NullPointerException, IllegalArgumentException, InvalidObjectException, ModificationAccessDeniedException {
        // The invokers are shared by all recognizers; each call passes this recognizer as the
        // target.
        iAttachTargetInvoker.attach(this, object);
    }

    /**
     * {@inheritDoc}
     */
    public final void detach(final EngineObject object) throws IllegalStateException, NullPointerException, IllegalArgumentException, InvalidObjectException, ModificationAccessDeniedException {
        iAttachTargetInvoker.detach(this, object);
    }

    public final int getAttachedCount() throws IllegalStateException {
        return iAttachTargetInvoker.getAttachedCount(this);
    }

    public final EngineObject getAttachedAt(final int index) throws IllegalStateException, IndexOutOfBoundsException, LimitExceededException {
        return iAttachTargetInvoker.getAttachedAt(this, index);
    }

    /**
     * Recognizes the shapes of the given shape document; the results are read from its segments.
     * @throws MissingShapeKnowledgeException if no shape knowledge is attached
     */
    public final void process(final ShapeDocument document) throws IllegalStateException, InvalidObjectException, MissingShapeKnowledgeException {
        // A null progress means no progress stub is set up for the call.
        iShapeDocumentProcessorInvoker.process(this, document, null);
    }

    /**
     * Recognizes the shapes of the given shape document, reporting to {@code progress} (may be {@code null}).
     * @throws MissingShapeKnowledgeException if no shape knowledge is attached
     * @throws CanceledException if the recognition was canceled through {@code progress}
     */
    public final void process(final ShapeDocument document, final IProgress progress) throws IllegalStateException, InvalidObjectException, MissingShapeKnowledgeException, CanceledException {
        // A non-null progress is called back through a native stub that exists only for this call.
        iShapeDocumentProcessorInvoker.process(this, document, progress);
    }

    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapeRecognizer(final Engine engine, final long reference) throws NullPointerException, IllegalArgumentException {
        // Package-private; callers go through create.
        super(engine, reference);
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */

    private static final IAttachTargetInvoker iAttachTargetInvoker = new IAttachTargetInvoker();
    /**
     * Holds no per-call state besides static constants, so one instance serves every recognizer.
     */
    private static final IShapeDocumentProcessorInvoker iShapeDocumentProcessorInvoker = new IShapeDocumentProcessorInvoker();

    static {
        // Runs when the class is initialized, so before create or any instance method can run.
        ServiceInitializer.initialize();
    }

}
