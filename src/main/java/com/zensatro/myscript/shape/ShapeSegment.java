package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.internal.shape.IShapeSegmentInvoker;

/**
 * A group of ink of a shape document that the recognizer identified as one shape, with its
 * ordered list of candidates.
 * @see ShapeDocument#getSegmentAt(int)
 */
public final class ShapeSegment extends EngineObject {

    /**
     * Gets the index of the candidate selected for this segment (the best one, unless changed).
     * @throws IllegalStateException if this segment or the shape document that created it has already been closed
     */
    public final int getSelectedCandidateIndex() throws IllegalStateException {
        // Delegates to the one shared invoker. The result is an index meant for getCandidateAt of
        // this same segment.
        return iShapeSegmentInvoker.getSelectedCandidateIndex(this);
    }

    /**
     * Gets the candidate of this segment at the specified position.
     * @return a non-null shape candidate, typically a {@link ShapeRecognized}
     * @throws IllegalStateException if this segment or the shape document that created it has already been closed
     * @throws IndexOutOfBoundsException if {@code index} is out of range
     * @throws LimitExceededException if the license required for this operation has expired
     */
    public final ShapeCandidate getCandidateAt(int index) throws IllegalStateException, IndexOutOfBoundsException, LimitExceededException {
        // Combined with getSelectedCandidateIndex this yields the selected candidate. Any other
        // index picks one of the alternatives, in the recognizer's order.
        return iShapeSegmentInvoker.getCandidateAt(this, index);
    }

    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapeSegment(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
        // Package-private: client code gets segments from the shape document and never creates
        // them.
        super(engine, reference);
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */

    private static final IShapeSegmentInvoker iShapeSegmentInvoker;

    static {
        // One invoker serves every segment and is created once, when the class loads. Each call
        // passes the segment as an argument.
        iShapeSegmentInvoker = new IShapeSegmentInvoker();
    }

}
