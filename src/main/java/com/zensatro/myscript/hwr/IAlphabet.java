package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.IEngineObject;

/**
 * The <b>IAlphabet</b> interface gives access to the symbols of an alphabet.
 */
public interface IAlphabet extends IEngineObject {

    /**
     * Gets the number of symbols in the alphabet.
     */
    public int getSymbolCount() throws IllegalStateException;

    /**
     * Gets the symbol at the specified index.
     */
    public String getSymbolAt(int index) throws IllegalStateException, IndexOutOfBoundsException;

    /**
     * Gets the symbol at the specified index, encoded in the specified charset.
     */
    public byte[] getSymbolAt(int index, Charset charset) throws NullPointerException,
            IllegalStateException, IndexOutOfBoundsException;
}
