package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.CanceledException;
import com.zensatro.myscript.engine.IProgress;
import com.zensatro.myscript.engine.InvalidObjectException;

/**
 * An engine object that processes a whole {@linkplain ShapeDocument shape document}, such as a
 * {@linkplain ShapeRecognizer shape recognizer} or a {@linkplain ShapeBeautifier shape beautifier}.
 */
public interface IShapeDocumentProcessor {

    /**
     * Processes the given shape document.
     * @throws MissingShapeKnowledgeException if no shape knowledge is attached
     */
    public void process(ShapeDocument document) throws IllegalStateException, InvalidObjectException, MissingShapeKnowledgeException;

    /**
     * Processes the given shape document, reporting to {@code progress} (may be {@code null}).
     * @throws CanceledException if the processing was canceled through {@code progress}
     */
    public void process(ShapeDocument document, IProgress progress) throws IllegalStateException, InvalidObjectException, MissingShapeKnowledgeException, CanceledException;

}
