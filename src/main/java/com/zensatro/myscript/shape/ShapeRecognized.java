package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.internal.shape.IShapeRecognizedInvoker;

/**
 * List of shape primitives recognized on writing.
 *
 */

public final class ShapeRecognized extends ShapeCandidate {

    /**
     * Gets the shape model bound to this candidate.
     * a non-null shape model object
     * @throws IllegalStateException if this shape recognized, the shape document which has created it, or the shape knowledge attached with this shape model has
     *                               already been closed
     * @throws LimitExceededException if the license required for this operation has expired
     */
    public final ShapeModel getModel() throws IllegalStateException, LimitExceededException {
        // The model is resolved through the invoker on each call and belongs to a shape knowledge;
        // it fails if that knowledge has been closed.
        return iShapeRecognizedInvoker.getModel(this);
    }

    /**
     * Gets the resemblance score between the shape defined by this recognition result and the model identified by this recognition result.
     * score between 0 and 1
     * @throws IllegalStateException if this shape recognized, the shape document that created it, or the shape knowledge attached to the model has already been closed
     */
    public final float getResemblanceScore() throws IllegalStateException {
        // Per its contract, the value lies between 0 and 1 and compares the shape with its model.
        // It is distinct from getNormalizedRecognitionScore.
        return iShapeRecognizedInvoker.getResemblanceScore(this);
    }

    /**
     * Gets the normalized recognition score of the shape defined by this recognized shape.
     * score between 0 and 1
     * @throws IllegalStateException if this shape recognized, or the shape document that created it has already been closed
     * @see #getResemblanceScore()
     */
    public final float getNormalizedRecognitionScore() throws IllegalStateException {
        // Also documented as lying between 0 and 1. Unlike the resemblance score, it does not
        // depend on the shape knowledge being open.
        return iShapeRecognizedInvoker.getNormalizedRecognitionScore(this);
    }

    /**
     * Gets the primitive count of this recognized shape.
     * @return the number of primitives of this recognized shape
     * @throws IllegalStateException if this shape recognized, or the shape document that created it has already been closed
     */
    public final int getPrimitiveCount() throws IllegalStateException {
        // Sets the upper bound for getPrimitiveAt indices.
        return iShapeRecognizedInvoker.getPrimitiveCount(this);
    }
    
    /**
     * Gets the primitive at the specified position identified by a shape document recognition result.
     * This may be useful for instance to typeset the recognition result together with additional graphical information
     * to reflect the structure identified from the handwritten version.
     * a non-null primitive object at the specified position
     * @throws IllegalStateException if either this shape recognized, or the shape document that has created it has already been closed
     * @throws IndexOutOfBoundsException if {@code index} is out of range (index < 0 || index >= getPrimitiveCount())
     * @throws LimitExceededException if the license required for this operation has expired
     * @see #getPrimitiveCount()
     */
    public final ShapePrimitive getPrimitiveAt(int index) throws IllegalStateException, IndexOutOfBoundsException, LimitExceededException {
        // Valid indices run from 0 to getPrimitiveCount() - 1. The returned primitive is typed as
        // ShapePrimitive, so callers cast it to the concrete kind such as ShapeLine or
        // ShapeEllipticArc.
        return iShapeRecognizedInvoker.getPrimitiveAt(this, index);
    }
    
    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapeRecognized(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
        super(engine, reference);
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */

    private static final IShapeRecognizedInvoker iShapeRecognizedInvoker;

    static {
        iShapeRecognizedInvoker = new IShapeRecognizedInvoker();
    }

}
