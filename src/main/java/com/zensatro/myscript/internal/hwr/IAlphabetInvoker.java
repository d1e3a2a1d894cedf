/*
 * Wraps the native alphabet interface of an engine object so Java callers can read the symbol
 * count and the symbol at an index. Each method validates its arguments in Java and resolves the
 * interface handle from the engine and target references. It then fills a parameter list and
 * invokes one function by its index within that interface. Symbol lookups make two native calls on
 * the same parameter list: the first learns the byte size and the second fills a buffer of that
 * size.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.internal.engine.Int8;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;
import com.zensatro.myscript.internal.engine.voString;

import java.io.UnsupportedEncodingException;

/**
 * Invokes the methods provided by a {@link VO_HWR_I#VO_IAlphabet} native
 * interface of an engine object.
 * 
 */
public final class IAlphabetInvoker
{

    /**
     * Interface key given to Library.getInterface to find the alphabet interface on a target.
     */
    private final static int IFACE = VO_HWR_I.VO_IAlphabet.getValue();

    /**
     * Function indices inside the interface, passed to the invoke calls; GET_SYMBOL_AT serves both
     * the sizing call and the filling call.
     */
    private final static int GET_SYMBOL_COUNT = 0;

    private final static int GET_SYMBOL_AT = 1;

    /**
     * Gets the number of symbols in the alphabet.
     */
    // need null check for 'target'
    public final int getSymbolCount(EngineObject target) //
            throws NullPointerException, IllegalStateException,
            InvalidOperationException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");

        long engine = target.getEngine().getNativeReference();
        long targetRef = target.getNativeReference();
        // The handle is resolved on every call; the same engine and target references are also
        // copied into the parameter list below.
        long iface = Library.getInterface(engine, targetRef, IFACE);

        GetSymbolCountParameters parameters = new GetSymbolCountParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetRef);
        int count;
        count = Library.invokeIntInterfaceFunction(engine, iface, GET_SYMBOL_COUNT, parameters);
        // Only -1 is treated as failure, so a count of 0 is returned as an empty alphabet.
        if (count == -1)
            Library.getError(engine);

        return count;
    }

    /**
     * Gets the UTF-8 symbol at the specified index in the alphabet.
     */
    // need null check for 'target'
    public final String getSymbolAt(EngineObject target, int index) //
            throws NullPointerException, IllegalStateException,
            InvalidOperationException, IndexOutOfBoundsException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        // Negative indices are rejected before any native work; an index at or past the count is
        // left to the native call to report.
        if (index < 0)
            throw new IndexOutOfBoundsException("invalid index: must be >= 0");

        long engine = target.getEngine().getNativeReference();
        long targetRef = target.getNativeReference();
        long iface = Library.getInterface(engine, targetRef, IFACE);

        GetSymbolAtParameters parameters = new GetSymbolAtParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetRef);
        parameters.index.set(index);
        // The voString starts with byteCount 0 and no byte buffer; the size read back from
        // byteCount after the first call decides the buffer for the second call.
        final voString string = new voString();
        string.byteCount.set(0);
        parameters.string.set(string);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_SYMBOL_AT, parameters))
            Library.getError(engine);

        // The buffer has exactly byteCount elements, e.g. a symbol reported as 3 bytes gives a
        // 3-element Int8 array, and bytes[0] is handed over as the start of that buffer.
        Int8[] bytes = Int8.newArray((int)string.byteCount.get());
        string.bytes.set(bytes[0]);
        // The second call reuses the same parameters, now with the buffer attached, so the symbol
        // bytes land in bytes.
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_SYMBOL_AT, parameters))
            Library.getError(engine);

        try
        {
            return new String(Int8.toByteArray(bytes), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            // Every Java platform must support UTF-8, so this catch cannot run.
            throw new AssertionError("unreachable code");
        }
    }

    /**
     * Gets the symbol at the specified index in the alphabet and converts it to the specified
     * character set.
     */
    // need null and engine checks for both 'target' and 'charset'
    public final byte[] getSymbolAt(EngineObject target, int index, Charset charset) //
            throws IllegalStateException, NullPointerException,
            InvalidObjectException, IndexOutOfBoundsException,
            InvalidOperationException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (charset == null)
            throw new NullPointerException("invalid charset: null is not allowed");
        if (index < 0)
            throw new IndexOutOfBoundsException("invalid index: must be >= 0");

        // Library.checkEngine runs on target and charset before any native reference is read from
        // either.
        Library.checkEngine(target, charset);

        long engine = target.getEngine().getNativeReference();
        long targetRef = target.getNativeReference();
        // Only this overload sets the charset slot; the UTF-8 overload leaves it unset and decodes
        // the bytes in Java instead.
        long charsetRef = charset.getNativeReference();
        long iface = Library.getInterface(engine, targetRef, IFACE);

        GetSymbolAtParameters parameters = new GetSymbolAtParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetRef);
        parameters.index.set(index);
        parameters.charset.set(charsetRef);
        final voString string = new voString();
        string.byteCount.set(0);
        parameters.string.set(string);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_SYMBOL_AT, parameters))
            Library.getError(engine);

        Int8[] bytes = Int8.newArray((int)string.byteCount.get());
        string.bytes.set(bytes[0]);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_SYMBOL_AT, parameters))
            Library.getError(engine);

        // The bytes are returned as produced for the charset, with no decoding in Java.
        return Int8.toByteArray(bytes);
    }

    /**
     * Argument holder for GET_SYMBOL_COUNT, carrying only the engine and target references.
     */
    private static final class GetSymbolCountParameters extends ParameterList
    {
        final OpaquePointer engine = new OpaquePointer();

        final OpaquePointer target = new OpaquePointer();

    }

    /**
     * Argument holder shared by both getSymbolAt overloads; charset stays unset in the UTF-8 one.
     */
    private static final class GetSymbolAtParameters extends ParameterList
    {
        final OpaquePointer engine = new OpaquePointer();

        final OpaquePointer target = new OpaquePointer();

        final UInt32 index = new UInt32();

        final OpaquePointer charset = new OpaquePointer();

        /**
         * Points to the voString whose byteCount and bytes are read and set around the two native
         * calls.
         */
        final Pointer string = new Pointer();

    }

}
