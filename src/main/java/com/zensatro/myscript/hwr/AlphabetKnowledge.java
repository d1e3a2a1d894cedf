package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.internal.hwr.IAlphabetInvoker;

/**
 * An alphabet knowledge resource.
 * <p>
 * <b>This class is the base class for building alphabet knowledge types.</b>
 * </p>
 *
 *
 */
public abstract class AlphabetKnowledge extends Resource implements IAlphabet {

    // ---[ Private attributes ]---

    /**
     * The static instance of an interface invoker for this alphabet resource.
     */
    private static final IAlphabetInvoker iAlphabetInvoker = new IAlphabetInvoker();

    // ---[ Public methods ]---

    @Override
    public final int getSymbolCount() throws IllegalStateException {
        // One shared invoker serves every alphabet resource. The resource itself is passed on each
        // call.
        return AlphabetKnowledge.iAlphabetInvoker.getSymbolCount(this);
    }

    @Override
    public final String getSymbolAt(final int index) throws IllegalStateException,
            IndexOutOfBoundsException {
        return AlphabetKnowledge.iAlphabetInvoker.getSymbolAt(this, index);
    }

    /**
     * Returns the symbol encoded in the given charset instead of a String. A null charset raises
     * NullPointerException.
     */
    @Override
    public final byte[] getSymbolAt(final int index, final Charset charset)
            throws NullPointerException, IllegalStateException, IndexOutOfBoundsException {
        return AlphabetKnowledge.iAlphabetInvoker.getSymbolAt(this, index, charset);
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
    AlphabetKnowledge(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // This constructor is package-private, so subclasses of this abstract class can only be
        // declared in this package.
        super(engine, reference);
    }
}
