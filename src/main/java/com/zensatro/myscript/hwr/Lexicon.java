package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.ICompilableInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.hwr.ILexiconInvoker;
import com.zensatro.myscript.internal.hwr.VO_HWR_T;

/**
 * A lexicon resource: a list of words, compiled before it is used for recognition.
 */
public final class Lexicon extends Vocabulary {

    /**
     * Creates an empty lexicon managed by the specified engine.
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
    public final static Lexicon create(final Engine engine) throws NullPointerException,
            IllegalStateException, LimitExceededException, OutOfMemoryException {
        // Checked before the native call, so no native object is created for a null engine. An
        // engine that is no longer running is reported as IllegalStateException, as documented
        // above.
        if (engine == null)
            throw new NullPointerException("invalid parent engine: null is not allowed");
        else
            return new Lexicon(engine, Library.createObject(engine.getNativeReference(),
                    VO_HWR_T.VO_Lexicon.getValue()));
    }

    /**
     * The static instance of an interface invoker for this type of object.
     */
    private final static ILexiconInvoker iLexiconInvoker = new ILexiconInvoker();

    /**
     * The static instance of an interface invoker for compiling this lexicon.
     */
    private final static ICompilableInvoker iCompilableInvoker = new ICompilableInvoker();

    /**
     * Adds a word to this lexicon.
     *
     * @param word
     *            the word
     * @throws NullPointerException
     *             if the specified word is {@code null}
     * @throws IllegalArgumentException
     *             if the specified word is empty
     */
    public final void addWord(final String word) throws IllegalStateException,
            NullPointerException, IllegalArgumentException, ModificationAccessDeniedException {
        // Null and empty words are rejected by the shared invoker, not by this method.
        Lexicon.iLexiconInvoker.addWord(this, word);
    }

    /**
     * Compiles this lexicon, with no progress notification.
     *
     * @throws IllegalStateException
     *             if the current object is in an invalid state
     */
    public final void compile() throws IllegalStateException {
        // A null progress gives no notification and no way to cancel, so this call cannot end with
        // CanceledException. Words are added before compiling, since the lexicon is compiled
        // before it is used.
        Lexicon.iCompilableInvoker.compile(this, null);
    }

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    Lexicon(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private, so outside code gets a lexicon only through create(Engine).
        super(engine, reference);
    }
}
