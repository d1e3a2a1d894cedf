package com.zensatro.myscript.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeBitFlags;
import com.zensatro.myscript.internal.hwr.VO_CANDIDATE_FLAG;

/**
 * The possible bit flags representing a candidate information.
 *
 *
 */
public class CandidateFlags extends TypeSafeBitFlags {

    /**
     * An empty candidate. The candidate has no flag set.
     */
    public final static CandidateFlags NONE = new CandidateFlags();

    /**
     * An omitted candidate.
     */
    public final static CandidateFlags OMITTED = new CandidateFlags(VO_CANDIDATE_FLAG.OMITTED);

    /**
     * A superfluous candidate.
     */
    public final static CandidateFlags SUPERFLUOUS = new CandidateFlags(
            VO_CANDIDATE_FLAG.SUPERFLUOUS);

    /**
     * A substituted candidate.
     */
    public final static CandidateFlags SUBSTITUTED = new CandidateFlags(
            VO_CANDIDATE_FLAG.SUBSTITUTED);

    /**
     * An unknown candidate.
     */
    public final static CandidateFlags UNKNOWN = new CandidateFlags(VO_CANDIDATE_FLAG.UNKNOWN);

    /**
     * An erased candidate.
     */
    public final static CandidateFlags ERASED = new CandidateFlags(VO_CANDIDATE_FLAG.ERASED);

    /**
     * An emphasized candidate.
     */
    public final static CandidateFlags EMPHASIZED = new CandidateFlags(VO_CANDIDATE_FLAG.EMPHASIZED);

    /**
     * An out of lexicon candidate.
     */
    public final static CandidateFlags OUT_OF_LEXICON = new CandidateFlags(
            VO_CANDIDATE_FLAG.OUT_OF_LEXICON);

    // ---[ Private attributes ]---

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an empty candidate flags.
     */
    private CandidateFlags() {
    }

    /**
     * Creates a candidate flags from a bit value.
     *
     * @param bit
     *            the bit flag to be created
     */
    private CandidateFlags(final int bit) {
        // Builds a flag holding the given single bit. Flags are bit based, so one candidate can
        // carry several at once.
        super(bit);
    }

    /**
     * Creates a custom candidate flags.
     *
     * @param other
     *            the other type-safe bit flags to be created
     */
    private CandidateFlags(final TypeSafeBitFlags other) {
        // Builds a flag from an existing bit flags value. All constructors are private, so the
        // named constants are the only flags created here.
        super(other);
    }
}
