/*
 * Exposes the native candidate-iterator interface of an engine object. It reads the current
 * candidate's label, recognition and resemblance scores, spelling distortion ratio and flags, and
 * returns an iterator over its segments. The class extends IIteratorInvoker, and the function
 * indices used here start at 2. Each method resolves the interface handle from the engine and
 * target references, fills a parameter list and invokes one function by index. A sentinel result
 * (false, a zero handle, or a negative number) is treated as failure and passed to
 * Library.getError. Labels are read with a sizing call followed, when the label is not empty, by a
 * filling call.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.hwr.CandidateFlags;
import com.zensatro.myscript.hwr.SegmentIterator;
import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.IIteratorInvoker;
import com.zensatro.myscript.internal.engine.Int8;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;
import com.zensatro.myscript.internal.engine.TypeSafeBitFlags;
import com.zensatro.myscript.internal.engine.voString;

import java.io.UnsupportedEncodingException;
import java.util.NoSuchElementException;

/**
 * Invokes the methods provided by a {@link VO_HWR_I#VO_ICandidateIterator} native
 * interface of an engine object.
 * 
 */
public final class ICandidateIteratorInvoker extends IIteratorInvoker
{

    /**
     * Interface key given to Library.getInterface to find the candidate-iterator interface on a
     * target.
     */
    private final static int IFACE = VO_HWR_I.VO_ICandidateIterator.getValue();

    /**
     * Function indices within the interface, passed to the invoke calls; indices 0 and 1 are not
     * invoked by this class.
     */
    private final static int GET_LABEL = 2;

    private final static int GET_NORMALIZED_RECOGNITION_SCORE = 3;

    private final static int GET_SEGMENTS = 4;

    private final static int GET_RESEMBLANCE_SCORE = 5;

    private final static int GET_FLAGS = 6;

    private final static int GET_SPELLING_DISTORTION_RATIO = 7;

    /**
     * Gets the UTF-8 candidate label to which the iterator is pointing.
     */
    // need null check for 'target'
    public final String getLabel(EngineObject target) //
            throws NullPointerException, IllegalStateException,
            InvalidOperationException, NoSuchElementException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");

        long engine = target.getEngine().getNativeReference();
        long targetRef = target.getNativeReference();
        long iface = Library.getInterface(engine, targetRef, IFACE);

        GetLabelParameters parameters = new GetLabelParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetRef);
        // The voString starts with byteCount 0 and no buffer; after the first GET_LABEL call,
        // byteCount holds the label size that decides whether a second call is made.
        final voString string = new voString();
        string.byteCount.set(0);
        parameters.string.set(string);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_LABEL, parameters))
            Library.getError(engine);

        int length = (int)string.byteCount.get();
        // An empty label stops after one native call, so no zero-length buffer is built and no
        // element 0 is taken from one.
        if (length == 0)
            return "";

        Int8[] bytes = Int8.newArray(length);
        // bytes[0] marks the start of the new buffer, and the repeated call with the same
        // parameters fills it.
        string.bytes.set(bytes[0]);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_LABEL, parameters))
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
     * Gets the candidate label to which the iterator is pointing and converts it to the specified
     * character set.
     */
    // need null and engine checks for both 'target' and 'charset'
    public final byte[] getLabel(EngineObject target, Charset charset) //
            throws NullPointerException, IllegalStateException,
            InvalidObjectException, InvalidOperationException,
            NoSuchElementException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (charset == null)
            throw new NullPointerException("invalid charset: null is not allowed");

        // Library.checkEngine runs on target and charset before their native references are read.
        Library.checkEngine(target, charset);

        long engine = target.getEngine().getNativeReference();
        long targetRef = target.getNativeReference();
        long charsetRef = charset.getNativeReference();
        long iface = Library.getInterface(engine, targetRef, IFACE);

        GetLabelParameters parameters = new GetLabelParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetRef);
        // The charset slot is set only in this overload; the UTF-8 overload leaves it unset and
        // decodes the result in Java.
        parameters.charset.set(charsetRef);
        final voString string = new voString();
        string.byteCount.set(0);
        parameters.string.set(string);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_LABEL, parameters))
            Library.getError(engine);

        int length = (int)string.byteCount.get();
        if (length == 0)
            return new byte[0];

        Int8[] bytes = Int8.newArray(length);
        string.bytes.set(bytes[0]);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_LABEL, parameters))
            Library.getError(engine);

        // The raw bytes are returned as produced for the charset, with no decoding in Java.
        return Int8.toByteArray(bytes);
    }

    /**
     * Gets the normalized score of the candidate to which the iterator is
     * pointing.
     */
    // need null check for 'target'
    public final float getNormalizedRecognitionScore(EngineObject target) //
            throws NullPointerException, IllegalStateException,
            InvalidOperationException, NoSuchElementException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");

        long engine = target.getEngine().getNativeReference();
        long targetRef = target.getNativeReference();
        long iface = Library.getInterface(engine, targetRef, IFACE);

        GetParameters parameters = new GetParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetRef);
        float score;
        score = Library.invokeFloatInterfaceFunction(engine, iface, GET_NORMALIZED_RECOGNITION_SCORE, parameters);
        // Only negative scores mean failure, so 0 is a valid score and is returned unchanged.
        if (score < 0)
            Library.getError(engine);

        return score;
    }

    /**
     * Gets an iterator on the recognition segments where the candidate to which the iterator is
     * pointing was detected.
     */
    // need null check for 'target'
    public final SegmentIterator getSegments(EngineObject target) //
            throws NullPointerException, IllegalStateException,
            InvalidOperationException, NoSuchElementException,
            LimitExceededException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");

        // The Engine object itself is kept, not just its reference, because the factory needs it
        // to wrap the returned native iterator.
        Engine engine = target.getEngine();
        long engineRef = engine.getNativeReference();
        long targetRef = target.getNativeReference();
        long iface = Library.getInterface(engineRef, targetRef, IFACE);

        GetParameters parameters = new GetParameters();
        parameters.engine.set(engineRef);
        parameters.target.set(targetRef);
        long iteratorRef = Library.invokeLongInterfaceFunction(engineRef, iface, GET_SEGMENTS, parameters);
        // A zero handle is the failure value for GET_SEGMENTS.
        if (iteratorRef == 0)
            Library.getError(engineRef);

        // With assertions enabled, this checks that the native object really is a segment iterator
        // before it is wrapped as one; otherwise the line is skipped.
        assert VO_HWR_T.VO_SegmentIterator.getValue() == Library.getType(engineRef, iteratorRef);
        // The factory receives the engine, the segment-iterator type value and the handle, and the
        // cast depends on it building a SegmentIterator for that type.
        return (SegmentIterator)EngineObjectFactory.create(engine, VO_HWR_T.VO_SegmentIterator.getValue(), iteratorRef);
    }

    /**
     * Gets the resemblance score of the candidate to which the iterator is pointing.
     */
    // need null check for 'target'
    public final float getResemblanceScore(EngineObject target) //
            throws NullPointerException, IllegalStateException,
            InvalidOperationException, NoSuchElementException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");

        long engine = target.getEngine().getNativeReference();
        long targetRef = target.getNativeReference();
        long iface = Library.getInterface(engine, targetRef, IFACE);

        GetParameters parameters = new GetParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetRef);
        float score;
        score = Library.invokeFloatInterfaceFunction(engine, iface, GET_RESEMBLANCE_SCORE, parameters);
        // Same convention as the recognition score: negative means failure, and 0 or above is
        // returned.
        if (score < 0)
            Library.getError(engine);

        return score;
    }

    /**
     * Gets the bit flags that describe some properties of the candidate to which the iterator is
     * pointing. The bit flags is one or a combination of {@link CandidateFlags}.
     */
    // need null check for 'target'
    public final CandidateFlags getFlags(EngineObject target) //
            throws NullPointerException, IllegalStateException,
            InvalidOperationException, NoSuchElementException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");

        long engine = target.getEngine().getNativeReference();
        long targetRef = target.getNativeReference();
        long iface = Library.getInterface(engine, targetRef, IFACE);

        GetParameters parameters = new GetParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetRef);
        int flags;
        flags = Library.invokeIntInterfaceFunction(engine, iface, GET_FLAGS, parameters);
        // Negative means failure; otherwise the raw bits go unchanged to TypeSafeBitFlags.valueOf
        // to build the CandidateFlags result.
        if (flags < 0)
            Library.getError(engine);

        return (CandidateFlags)TypeSafeBitFlags.valueOf(CandidateFlags.class, flags);
    }

    /**
     * Gets the spelling distortion ratio of the candidate to which the iterator is pointing.
     */
    // need null check for 'target'
    public final float getSpellingDistortionRatio(EngineObject target) //
            throws NullPointerException, IllegalStateException,
            InvalidOperationException, NoSuchElementException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");

        long engine = target.getEngine().getNativeReference();
        long targetRef = target.getNativeReference();
        long iface = Library.getInterface(engine, targetRef, IFACE);

        GetParameters parameters = new GetParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetRef);
        float ratio;
        ratio = Library.invokeFloatInterfaceFunction(engine, iface, GET_SPELLING_DISTORTION_RATIO, parameters);
        // Negative means failure, so a ratio of 0 is returned as valid.
        if (ratio < 0)
            Library.getError(engine);

        return ratio;
    }

    /**
     * Argument holder for GET_LABEL, shared by both getLabel overloads; the class is public but
     * its constructor is package-private, so instances are created only inside this package.
     */
    public static final class GetLabelParameters extends ParameterList
    {
        final OpaquePointer engine = new OpaquePointer();

        final OpaquePointer target = new OpaquePointer();

        final OpaquePointer charset = new OpaquePointer();

        /**
         * Points to the voString whose byteCount and bytes carry the label size and content
         * between the two calls.
         */
        final Pointer string = new Pointer();

        GetLabelParameters()
        {
        }

    }

    /**
     * Argument holder shared by the five functions that take only the engine and target
     * references: both scores, the ratio, the flags and the segments.
     */
    private static final class GetParameters extends ParameterList
    {
        final OpaquePointer engine = new OpaquePointer();

        final OpaquePointer target = new OpaquePointer();

    }

}
