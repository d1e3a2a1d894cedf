package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.Iterator;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.internal.hwr.ISegmentIteratorInvoker;

import java.util.NoSuchElementException;

/**
 * An iterator over the segments of a candidate, for instance the words of a text candidate.
 */
public final class SegmentIterator extends Iterator {

    /**
     * The static instance of an interface invoker for this type of {@link Iterator}.
     */
    private final static ISegmentIteratorInvoker iSegmentIteratorInvoker = new ISegmentIteratorInvoker();

    /**
     * Gets the part of the input covered by the current segment.
     *
     * @return the input range of the segment
     * @throws IllegalStateException
     *             if the iterator is in an invalid state
     * @throws NoSuchElementException
     *             if the iterator has no current element
     */
    public final InputRange getInputRange() throws IllegalStateException, NoSuchElementException {
        // A new InputRange wraps the invoker's result on every call, so two calls never return the
        // same object. The invalid-state and no-element checks happen in the invoker.
        return new InputRange(SegmentIterator.iSegmentIteratorInvoker.getInputRange(this));
    }

    /**
     * Gets an iterator over the candidates of the current segment.
     *
     * @return the candidate iterator
     * @throws IllegalStateException
     *             if the iterator is in an invalid state
     * @throws NoSuchElementException
     *             if the iterator has no current element
     * @throws LimitExceededException
     *             if attempting to create more objects than the supported limit
     */
    public final CandidateIterator getCandidates() throws IllegalStateException,
            NoSuchElementException, LimitExceededException {
        // Each call makes a new candidate iterator in the engine, and that object counts toward
        // the engine's object limit, which is why LimitExceededException is declared.
        return SegmentIterator.iSegmentIteratorInvoker.getCandidates(this);
    }

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     */
    SegmentIterator(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Package-private, so segment iterators are only built by code in this package.
        super(engine, reference);
    }
}
