package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.Iterator;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.internal.hwr.ICandidateIteratorInvoker;

import java.util.NoSuchElementException;

/**
 * An iterator which enables to retrieve and browse the different candidates associated with an
 * object.
 *
 *
 */
public final class CandidateIterator extends Iterator {

    // ---[ Private attributes ]---

    /**
     * The static instance of an interface invoker for this type of {@link Iterator}.
     */
    private final static ICandidateIteratorInvoker iCandidateIteratorInvoker = new ICandidateIteratorInvoker();

    // ---[ Public methods ]---

    /**
     * Gets the string label of the current iterator candidate.
     *
     * @return the candidate label
     * @throws IllegalStateException
     *             if the iterator is in an invalid state
     * @throws NoSuchElementException
     *             if the current element is invalid or the iterator has no current element
     */
    public final String getLabel() throws IllegalStateException, NoSuchElementException {
        // Reads the candidate the iterator currently points at. If it has not been positioned, or
        // has moved past the end, this throws NoSuchElementException.
        return CandidateIterator.iCandidateIteratorInvoker.getLabel(this);
    }

    /**
     * Gets the string label of the current iterator candidate.
     *
     * @param charset
     *            the charset to encode
     * @return the candidate label in the specified charset
     * @throws NullPointerException
     *             if the specified charset is {@code null}
     * @throws IllegalStateException
     *             if the iterator is in an invalid state
     * @throws InvalidObjectException
     *             if the iterator is no longer valid
     * @throws NoSuchElementException
     *             if the current element is invalid or the iterator has no current element
     */
    public final byte[] getLabel(final Charset charset) throws NullPointerException,
            IllegalStateException, InvalidObjectException, NoSuchElementException {
        // Same label as getLabel(), but encoded in the given charset. Unlike the String variant,
        // this one also declares InvalidObjectException for an iterator that is no longer valid.
        return CandidateIterator.iCandidateIteratorInvoker.getLabel(this, charset);
    }

    /**
     * Gets the normalized score of the current iterator candidate.
     *
     * @return the normalized candidate score
     * @throws IllegalStateException
     *             if the iterator is in an invalid state
     * @throws NoSuchElementException
     *             if the current element is invalid or the iterator has no current element
     */
    public final float getNormalizedRecognitionScore() throws IllegalStateException,
            NoSuchElementException {
        // The score is returned as produced by the engine; this class applies no scaling or bounds
        // check.
        return CandidateIterator.iCandidateIteratorInvoker.getNormalizedRecognitionScore(this);
    }

    /**
     * Gets a segment iterator to browse segments of the current string candidate.
     *
     * @return the segment iterator
     * @throws IllegalStateException
     *             if the iterator is in an invalid state
     * @throws NoSuchElementException
     *             if the current element is invalid or the iterator has no current element
     * @throws LimitExceededException
     *             if attempting to create more objects than the supported limit
     */
    public final SegmentIterator getSegments() throws IllegalStateException,
            NoSuchElementException, LimitExceededException {
        // Each call yields a new SegmentIterator object, so it can hit the engine's object limit
        // and throw LimitExceededException.
        return CandidateIterator.iCandidateIteratorInvoker.getSegments(this);
    }

    /**
     * Gets the resemblance score of the current iterator candidate.
     *
     * @return the candidate resemblance score
     * @throws IllegalStateException
     *             if the iterator is in an invalid state
     * @throws NoSuchElementException
     *             if the current element is invalid or the iterator has no current element
     */
    public final float getResemblanceScore() throws IllegalStateException, NoSuchElementException {
        // Only valid while the iterator has a current candidate, like every other accessor here.
        return CandidateIterator.iCandidateIteratorInvoker.getResemblanceScore(this);
    }

    /**
     * Gets the flags of the current iterator candidate.
     *
     * @return the set of flags of the candidate
     * @throws IllegalStateException
     *             if the iterator is in an invalid state
     * @throws NoSuchElementException
     *             if the current element is invalid or the iterator has no current element
     */
    public final CandidateFlags getFlags() throws IllegalStateException, NoSuchElementException {
        // Returns a combination of the CandidateFlags bits. It may equal CandidateFlags.NONE when
        // no bit is set.
        return CandidateIterator.iCandidateIteratorInvoker.getFlags(this);
    }

    /**
     * Gets the spelling distortion ratio of the current iterator candidate.
     *
     * @return the spelling distortion ratio of the candidate
     * @throws IllegalStateException
     *             if the iterator is in an invalid state
     * @throws NoSuchElementException
     *             if the current element is invalid or the iterator has no current element
     */
    public final float getSpellingDistortionRatio() throws IllegalStateException,
            NoSuchElementException {
        // Reads the distortion ratio of the current candidate, with the same positioning rules as
        // the other accessors.
        return CandidateIterator.iCandidateIteratorInvoker.getSpellingDistortionRatio(this);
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
    CandidateIterator(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Built only inside this package, from a native reference owned by the given engine.
        super(engine, reference);
    }
}
