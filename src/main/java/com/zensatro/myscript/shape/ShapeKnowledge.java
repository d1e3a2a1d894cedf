package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.internal.shape.IShapeKnowledgeInvoker;

/**
 * Manages a group of shape models. A shape model groups a collection of symbols shapes
 *
 */

public final class ShapeKnowledge extends EngineObject {

    /**
     * Gets the number of shape models in this knowledge.
     * @return the number of shape models in this knowledge
     * @throws IllegalStateException if the knowledge object has already been closed
     */
    public final int getModelCount() throws IllegalStateException {
        // The count is read from the native object on each call rather than cached.
        return iShapeKnowledgeInvoker.getModelCount(this);
    }

    /**
     * Gets the shape model in this knowledge at the specified position.
     * the zero-based index of the shape model to return
     * the required shape model object
     * @throws IllegalStateException if the knowledge object has already been closed
     * @throws IndexOutOfBoundsException if {@code index} is out of range (index < 0 || index >= getModelCount())
     * @throws LimitExceededException if the license required for this operation has expired
     */
    public final ShapeModel getModelAt(int index) throws IllegalStateException, IndexOutOfBoundsException, LimitExceededException {
        // Valid indices run from 0 to getModelCount() - 1. The returned model is a separate engine
        // object obtained through the invoker.
        return iShapeKnowledgeInvoker.getModelAt(this, index);
    }

    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapeKnowledge(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
        // Package-private; knowledge objects are not created by external code through this
        // constructor.
        super(engine, reference);
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */

    private static final IShapeKnowledgeInvoker iShapeKnowledgeInvoker;

    static {
        iShapeKnowledgeInvoker = new IShapeKnowledgeInvoker();
    }

}
