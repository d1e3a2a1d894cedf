package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.internal.shape.IShapeModelInvoker;

/**
 * Manages models for shape primitive.
 *
 */

public final class ShapeModel extends EngineObject {

    /**
     * Gets the label (unicode) corresponding to this shape model.
     * @return a unicode label corresponding to this shape model.
     * @throws IllegalStateException if the shape model has already been closed
     */
    public final String getLabel() throws IllegalStateException {
        // Returns the label as a Java string, with no charset involved.
        return iShapeModelInvoker.getLabel(this);
    }

    /**
     * Gets the label (encoded in the specified charset) corresponding to this shape model.
     * the charset used to encode the label to return
     * a non-null buffer containing a label corresponding to this shape model using the provided charset.
     * @throws NullPointerException if the value of {@code charset} is {@code null}
     * @throws IllegalStateException if the shape model has already been closed
     * @throws InvalidObjectException if the charset specified by {@code charset} cannot be encoded by any available converter
     */
    public final byte[] getLabel(Charset charset) throws NullPointerException, IllegalStateException, InvalidObjectException {
        // The returned bytes are encoded with the given charset. The charset must be non-null and
        // supported by an available converter, or an exception is thrown.
        return iShapeModelInvoker.getLabel(this, charset);
    }
    
    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    // @exclude
    ShapeModel(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
        // Package-private; models are obtained through ShapeKnowledge.getModelAt or
        // ShapeRecognized.getModel.
        super(engine, reference);
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */

    private static final IShapeModelInvoker iShapeModelInvoker;

    static {
        iShapeModelInvoker = new IShapeModelInvoker();
    }

}
