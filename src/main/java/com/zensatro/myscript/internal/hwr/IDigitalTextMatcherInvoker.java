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
 * Invokes the methods provided by a {@link VO_HWR_I#VO_IDigitalTextMatcher} native
 * interface of an engine object.
 */
public final class IDigitalTextMatcherInvoker
{

    /**
     * Index of the digital text matcher interface. It is looked up on each target through
     * Library.getInterface.
     */
    private final static int IFACE = VO_HWR_I.VO_IDigitalTextMatcher.getValue();

    /**
     * Index of the matches function within that interface. It must follow the order of the native
     * functions.
     */
    private final static int MATCHES = 0;

    /**
     * Tests a Java string, sent as UTF-8 with no charset, against the attached digital strings.
     */
    public final boolean matches(EngineObject target, String string) //
            throws NullPointerException, IllegalStateException,
            IllegalArgumentException, InvalidOperationException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (string == null)
            throw new NullPointerException("invalid string: null is not allowed");

        try
        {
            // Passing 0 leaves the charset parameter unset, because no Charset object stands for
            // UTF-8 here.
            return matches(target, 0, string.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            // Every Java platform must support UTF-8, so this catch cannot fire.
            throw new AssertionError("unreachable code");
        }
    }

    /**
     * Tests a string encoded in the given charset against the attached digital strings.
     */
    public final boolean matches(EngineObject target, Charset charset, byte[] string) //
            throws NullPointerException, IllegalStateException, InvalidObjectException,
            IllegalArgumentException, InvalidOperationException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (charset == null)
            throw new NullPointerException("invalid charset: null is not allowed");
        if (string == null)
            throw new NullPointerException("invalid string: null is not allowed");

        // Runs before the native reference of the charset is read, so a target and charset
        // mismatch is handled before any native call.
        Library.checkEngine(target, charset);
        return matches(target, charset.getNativeReference(), string);
    }

    /**
     * Shared call of both overloads; a charset reference of 0 means UTF-8.
     */
    private boolean matches(EngineObject target, long charsetRef, byte[] bytes)
    {
        // An empty array has no first element to point the native string at.
        if (bytes.length == 0)
            throw new IllegalArgumentException("invalid string: empty string is not allowed");

        long engine = target.getEngine().getNativeReference();
        long targetRef = target.getNativeReference();
        long iface = Library.getInterface(engine, targetRef, IFACE);

        MatchesParameters parameters = new MatchesParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetRef);
        if (charsetRef != 0)
            parameters.charset.set(charsetRef);
        final voString string = new voString();
        // Only the first element is kept. The native string points at it and reads byteCount bytes
        // from there.
        string.bytes.set(Int8.newArray(bytes)[0]);
        string.byteCount.set(bytes.length);
        parameters.string.set(string);
        // The native answer is tri-state: -1 for an error, 1 for a match, 0 for no match.
        int result = Library.invokeIntInterfaceFunction(engine, iface, MATCHES, parameters);
        // If getError returns, -1 still maps to false below.
        if (result == -1)
            Library.getError(engine);

        // Any result other than 1, including -1, is reported as no match.
        return result == 1;
    }

    /**
     * Arguments of the native match function; the UTF-8 overload leaves charset unset.
     */
    private static final class MatchesParameters extends ParameterList
    {
        final OpaquePointer engine = new OpaquePointer();

        final OpaquePointer target = new OpaquePointer();

        final OpaquePointer charset = new OpaquePointer();

        final Pointer string = new Pointer();

    }

}
